/*
 * Checks the letter and hint rules on question one of each of the six quiz screens. The player
 * fills upper slots by tapping lower letter buttons; tests cover a wrong full entry, taking a
 * letter back, the paid reveal and bomb hints, clearing the entry and refusing hints when coins
 * run short, reading coins both on screen and from saved preferences.
 */
package solberex.polskaquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collection;

/** Letters and hints, the same rules in each of the six quiz screens (timed ones before their clock starts). */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LiteryTest {

    @Parameters(name = "{0}")
    public static Collection<Object[]> tryby() {
        return Tryb.jako(Tryb.FLAGI, Tryb.PANSTWA, Tryb.STOLICE, Tryb.FLAGI_CZAS, Tryb.PANSTWA_CZAS, Tryb.STOLICE_CZAS);
    }

    private final Tryb tryb;

    public LiteryTest(String nazwa, Tryb tryb) {
        this.tryb = tryb;
    }

    private Activity start() {
        return Robolectric.buildActivity(tryb.ekran).setup().get();
    }

    private String odp(Activity a) {
        // Reads question one's answer from the string resource named by the mode's prefix, e.g.
        // odpFlagi1_1.
        return Gra.tekst(a, tryb.odp + "1");
    }

    private int monety(Activity a) {
        return Integer.parseInt(Gra.tekst(a, R.id.tvCoins));
    }

    private int kolor(Activity a, int id) {
        return ((Button) a.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void aFullWrongAnswerShakesAndIsNotTaken() {
        Activity a = start();
        String litery = odp(a).replace(" ", "");
        // Moves the first letter to the end, e.g. ABCD becomes BCDA: the same letters fill every
        // slot in the wrong order.
        Gra.wpisz(a, litery.substring(1) + litery.charAt(0), 0);
        assertFalse(Gra.widac(a, R.id.btnDalej));
        // The shake shows as an animation on the first upper slot; coins stay at 120 and nothing
        // is saved, timed modes keeping progress under the key plus WynikTime.
        assertNotNull(a.findViewById(R.id.btn0Up).getAnimation());
        assertEquals(120, monety(a));
        assertEquals(0, Gra.dane().getInt(tryb.czas ? tryb.klucz + "WynikTime" : tryb.klucz, 0));
    }

    @Test
    public void anUpperLetterTappedGoesBackToItsOwnButton() {
        Activity a = start();
        char pierwsza = odp(a).charAt(0);
        Button dolny = Gra.dolny(a, pierwsza);
        dolny.performClick();
        // The tapped lower button is emptied and its letter fills the first upper slot.
        assertEquals("", dolny.getText().toString());
        assertEquals(String.valueOf(pierwsza), Gra.tekst(a, R.id.btn0Up));
        Gra.klik(a, R.id.btn0Up);
        assertEquals("", Gra.tekst(a, R.id.btn0Up));
        assertEquals(String.valueOf(pierwsza), dolny.getText().toString());
    }

    @Test
    public void aRevealedLetterCostsFiveIsBlueAndTheSolvePaysTwo() {
        Activity a = start();
        String odp = odp(a);
        Gra.klik(a, R.id.btnLiteraRight);
        assertEquals(a.getString(R.string.sLiterka), Gra.komunikat());
        Gra.odpowiedz(true);
        // Revealing costs 5: 120 - 5 = 115, on screen and saved alike.
        assertEquals(115, monety(a));
        assertEquals(115, Gra.dane().getInt("coins", 0));
        assertEquals(String.valueOf(odp.charAt(0)), Gra.tekst(a, R.id.btn0Up));
        assertEquals(a.getColor(R.color.kolor_niebieski), kolor(a, R.id.btn0Up));
        // Only the letters from position 1 on are typed, since the revealed first letter already
        // sits in its slot.
        Gra.wpisz(a, odp, 1);
        assertTrue(Gra.widac(a, R.id.btnDalej));
        // Solving after a reveal adds 2: 115 + 2 = 117.
        assertEquals(117, monety(a));
    }

    @Test
    public void theBombRemovesOneDecoyEachTimeAndChargesNothingWhenNoneIsLeft() {
        Activity a = start();
        // Decoys are the lower buttons the answer does not use: 20 buttons minus its letters, e.g.
        // 14 for a six-letter answer.
        int wabiki = 20 - odp(a).replace(" ", "").length();
        for (int n = 1; n <= wabiki; n++) {
            Gra.klik(a, R.id.btnBombaLeft);
            assertEquals(a.getString(R.string.sCzyBomba), Gra.komunikat());
            Gra.odpowiedz(true);
            int czerwone = 0;
            for (int id : Gra.DOL)
                if (kolor(a, id) == a.getColor(R.color.kolor_czerwony)) {
                    assertEquals("", Gra.tekst(a, id));
                    czerwone++;
                }
            // Each bomb leaves exactly one more red, empty button and costs 3 coins, so after n
            // bombs 120 - 3n remain.
            assertEquals(n, czerwone);
            assertEquals(120 - 3 * n, monety(a));
        }
        int przed = monety(a);
        // With no decoy left, confirming the bomb only shows a toast and charges nothing.
        Gra.klik(a, R.id.btnBombaLeft);
        Gra.odpowiedz(true);
        assertEquals(a.getString(R.string.sZleLiterki), ShadowToast.getTextOfLatestToast());
        assertEquals(przed, monety(a));
        assertEquals(przed, Gra.dane().getInt("coins", 0));
        Gra.wpisz(a, odp(a), 0);
        assertTrue(Gra.widac(a, R.id.btnDalej));
    }

    @Test
    public void clearingTheEntryKeepsRevealedLetters() {
        Activity a = start();
        String odp = odp(a);
        Gra.klik(a, R.id.btnLiteraRight);
        Gra.odpowiedz(true);
        // The second letter is typed by hand, to show that reset clears it but not the revealed
        // one.
        Gra.dolny(a, odp.charAt(1)).performClick();
        Gra.klik(a, R.id.btnResetLeft);
        assertEquals(a.getString(R.string.sResetWpis), Gra.komunikat());
        Gra.odpowiedz(true);
        assertEquals(String.valueOf(odp.charAt(0)), Gra.tekst(a, R.id.btn0Up));
        assertEquals("", Gra.tekst(a, R.id.btn1Up));
        Gra.wpisz(a, odp, 1);
        assertTrue(Gra.widac(a, R.id.btnDalej));
    }

    @Test
    public void tooFewCoinsRefusesBothPaidHints() {
        Gra.dane().edit().putInt("coins", 2).commit();
        Activity a = start();
        for (int id : new int[]{R.id.btnLiteraRight, R.id.btnBombaLeft}) {
            // Clearing the dialog record lets komunikat return null when a click opens no dialog.
            ShadowAlertDialog.reset();
            Gra.klik(a, id);
            assertEquals(a.getString(R.string.sBrakMonet), ShadowToast.getTextOfLatestToast());
            assertNull(Gra.komunikat());
        }
        assertEquals(2, monety(a));
    }
}
