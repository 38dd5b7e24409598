/*
 * Runs every quiz screen with the Russian resource qualifier, checking that each of the sixteen
 * answers can be spelled, that the lower buttons left over all show letters from CYRYLICA, and
 * that the title view keeps a plain TextView's default typeface.
 */
package solberex.polskaquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Collection;

/** The quizzes with the Russian resources. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "ru")
public class RuTest {

    /**
     * The letters a decoy may show; any other leftover character fails the test with its code
     * point.
     */
    private static final String CYRYLICA = "\u0410\u0411\u0412\u0413\u0414\u0415\u0416\u0417\u0418\u041a\u041b\u041c\u041d"
            + "\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042a\u042c\u042d\u042e\u042f";

    @Parameters(name = "{0}")
    public static Collection<Object[]> tryby() {
        return Tryb.jako(Tryb.FLAGI, Tryb.PANSTWA, Tryb.STOLICE, Tryb.FLAGI_CZAS, Tryb.PANSTWA_CZAS, Tryb.STOLICE_CZAS);
    }

    private final Tryb tryb;

    public RuTest(String nazwa, Tryb tryb) {
        this.tryb = tryb;
    }

    @Test
    public void russianAnswersAreSpelledAmongCyrillicDecoys() {
        Activity a = Robolectric.buildActivity(tryb.ekran).setup().get();
        // Confirms the Russian resources are in effect.
        assertEquals("ru", a.getString(R.string.Jezyk));
        for (int n = 1; n <= 16; n++) {
            String odp = Gra.tekst(a, tryb.odp + n);
            StringBuilder wabiki = new StringBuilder();
            for (int id : Gra.DOL) wabiki.append(Gra.tekst(a, id));
            // Removes one occurrence per answer letter, so repeated letters need repeated buttons;
            // a letter shown on no button makes indexOf return -1 and deleteCharAt throw.
            for (char c : odp.replace(" ", "").toCharArray()) wabiki.deleteCharAt(wabiki.indexOf(String.valueOf(c)));
            for (char c : wabiki.toString().toCharArray())
                assertTrue(odp + ": decoy " + c + " (U+" + Integer.toHexString(c) + ")", CYRYLICA.indexOf(c) >= 0);
            Gra.wpisz(a, odp, 0);
            assertTrue(odp, Gra.widac(a, R.id.btnDalej));
            Gra.klik(a, R.id.btnDalej);
        }
        assertEquals(a.getString(tryb.gratulacje), Gra.tekst(a, R.id.tvGratulacje));
    }

    @Test
    public void theTitleKeepsTheDefaultTypeface() {
        Activity a = Robolectric.buildActivity(tryb.ekran).setup().get();
        // Picks the title view by key, so timed and untimed screens of one kind use the same title
        // id.
        int id = tryb.klucz.equals("flagi") ? R.id.tvTitleFlagi
                : tryb.klucz.equals("panstwa") ? R.id.tvTitlePanstwa : R.id.tvTitleStolice;
        assertEquals(new TextView(a).getTypeface(), ((TextView) a.findViewById(id)).getTypeface());
    }
}
