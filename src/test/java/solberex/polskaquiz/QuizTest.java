/*
 * Plays the three untimed quiz screens: a full run of sixteen spelled answers with coins and
 * progress saved at each solve, resuming from saved progress, and back, which closes at once
 * unless a hint was used on the current question.
 */
package solberex.polskaquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

import java.util.Collection;

/** The three untimed quizzes: play to the end, resume, leave. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class QuizTest {

    @Parameters(name = "{0}")
    public static Collection<Object[]> tryby() {
        return Tryb.jako(Tryb.FLAGI, Tryb.PANSTWA, Tryb.STOLICE);
    }

    private final Tryb tryb;

    public QuizTest(String nazwa, Tryb tryb) {
        this.tryb = tryb;
    }

    private Activity start() {
        return Robolectric.buildActivity(tryb.ekran).setup().get();
    }

    @Test
    public void sixteenAnswersSpelledLeadToTheEndScreen() {
        Activity a = start();
        for (int n = 1; n <= 16; n++) {
            assertEquals(n + "/16", Gra.tekst(a, R.id.tvLicznik));
            // For the capitals mode the question text is also checked, against resource
            // pytanieStolice1_n.
            if (tryb == Tryb.STOLICE)
                assertEquals(Gra.tekst(a, "pytanieStolice1_" + n), Gra.tekst(a, R.id.tvPytanie));
            assertFalse(Gra.widac(a, R.id.btnDalej));
            Gra.wpisz(a, Gra.tekst(a, tryb.odp + n), 0);
            assertTrue(Gra.widac(a, R.id.btnDalej));
            // A solved question hides the lower letter row and shows the next button.
            assertFalse(Gra.widac(a, R.id.llButtonDown));
            // Each solve adds 3 coins and saves n as progress before next is clicked, e.g. 129
            // after question 3.
            assertEquals(String.valueOf(120 + 3 * n), Gra.tekst(a, R.id.tvCoins));
            assertEquals(120 + 3 * n, Gra.dane().getInt("coins", 0));
            assertEquals(n, Gra.dane().getInt(tryb.klucz, 0));
            Gra.klik(a, R.id.btnDalej);
        }
        assertTrue(Gra.widac(a, R.id.tvGratulacje));
        assertEquals(a.getString(tryb.gratulacje), Gra.tekst(a, R.id.tvGratulacje));
        // After the last answer the congratulation text replaces the frame.
        assertFalse(Gra.widac(a, R.id.rlRamka));
        Gra.klik(a, R.id.btnDalej);
        assertTrue(a.isFinishing());
        // Reopening shows the saved 16/16 instead of starting over.
        assertEquals("16/16", Gra.tekst(start(), R.id.tvLicznik));
    }

    @Test
    public void aSavedFourResumesAtQuestionFive() {
        // Four saved answers make the screen open on question five, and solving it saves 5.
        Gra.dane().edit().putInt(tryb.klucz, 4).commit();
        Activity a = start();
        assertEquals("5/16", Gra.tekst(a, R.id.tvLicznik));
        Gra.wpisz(a, Gra.tekst(a, tryb.odp + 5), 0);
        assertEquals(5, Gra.dane().getInt(tryb.klucz, 0));
    }

    @Test
    public void backClosesUnlessAHintWasUsedOnTheQuestion() {
        Activity a = start();
        a.onBackPressed();
        assertTrue(a.isFinishing());

        a = start();
        // A confirmed bomb counts as a used hint, so back now asks before leaving.
        Gra.klik(a, R.id.btnBombaLeft);
        Gra.odpowiedz(true);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(a.getString(R.string.sCzwyjscieGra), Gra.komunikat());
        Gra.odpowiedz(true);
        assertTrue(a.isFinishing());
    }
}
