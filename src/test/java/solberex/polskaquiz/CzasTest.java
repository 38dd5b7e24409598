/*
 * Drives the three timed quiz screens, moving the shadow clock by hand and then draining due tasks
 * through Gra.krok, so the clock text is read at known elapsed times. It checks the intro
 * hand-off, a full run with its saved score, time and coins, the hour display, and ending a run by
 * back, destroy or pause. start() keeps the latest ActivityController in c for later lifecycle
 * steps.
 */
package solberex.polskaquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collection;

/** The three timed quizzes, from their intro screen to the saved time. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CzasTest {

    @Parameters(name = "{0}")
    public static Collection<Object[]> tryby() {
        return Tryb.jako(Tryb.FLAGI_CZAS, Tryb.PANSTWA_CZAS, Tryb.STOLICE_CZAS);
    }

    private final Tryb tryb;
    private ActivityController<? extends Activity> c;

    public CzasTest(String nazwa, Tryb tryb) {
        this.tryb = tryb;
    }

    private Activity start() {
        // Each call replaces c, so later pause or destroy steps act on the screen started last.
        c = Robolectric.buildActivity(tryb.ekran).setup();
        return c.get();
    }

    /** Lets time pass on the screen and its clock, then repaints. */
    private static void czekaj(long sekundy) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(sekundy));
        Gra.krok();
    }

    @Test
    public void theIntroShowsTheModeAndStartsItsQuiz() {
        Intent i = new Intent().putExtra("klucz", tryb.klucz);
        StartCzasActivity a = Robolectric.buildActivity(StartCzasActivity.class, i).setup().get();
        int[] teksty = {R.string.tvTrybCzasFlagi_1, R.string.tvTrybCzasPanstwa_1, R.string.tvTrybCzasStolice_1};
        // Modes other than the first two fall to index 2, which fits because only these three are
        // run.
        int k = tryb == Tryb.FLAGI_CZAS ? 0 : tryb == Tryb.PANSTWA_CZAS ? 1 : 2;
        assertEquals(a.getString(teksty[k]), Gra.tekst(a, R.id.tvTrybCzas1));
        Gra.klik(a, R.id.btnStart);
        assertEquals(tryb.ekran.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * E.g. 3725000 ms gives 3725 s, so 01:02:05; the fixed zero-padded width lets the test compare
     * these strings in order.
     */
    private static String hms(long ms) {
        long s = ms / 1000;
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    @Test
    public void sixteenAnswersAgainstTheClockSaveTheTime() {
        Activity a = start();
        // The run's time counts from after this first step, so the reference zegar is taken here
        // while the display still reads 00:00:00.
        czekaj(1);
        long zegar = SystemClock.uptimeMillis();
        assertEquals("00:00:00", Gra.tekst(a, R.id.tvCzas));
        for (int n = 1; n <= 16; n++) {
            // Lower bound: the elapsed time after the coming two-second wait, e.g. 2000 ms,
            // 00:00:02, for n = 1; the upper bound uses the clock after the wait.
            long od = SystemClock.uptimeMillis() + 2000 - zegar;
            czekaj(2);
            // The button animations move the test clock a little while the screen repaints.
            String pokazany = Gra.tekst(a, R.id.tvCzas);
            assertTrue(pokazany, hms(od).compareTo(pokazany) <= 0
                    && pokazany.compareTo(hms(SystemClock.uptimeMillis() - zegar)) <= 0);
            assertEquals(n + "/16", Gra.tekst(a, R.id.tvLicznik));
            Gra.wpisz(a, Gra.tekst(a, tryb.odp + n), 0);
            assertTrue(Gra.widac(a, R.id.btnDalej));
            Gra.klik(a, R.id.btnDalej);
        }
        String czas = Gra.tekst(a, R.id.tvCzas);
        assertEquals(16, Gra.dane().getInt(tryb.klucz + "WynikTime", 0));
        assertEquals(czas, Gra.dane().getString(tryb.klucz + "CzasTime", null));
        // 168 = the starting 120 coins plus 3 for each of the 16 answers.
        assertEquals(168, Gra.dane().getInt("coins", 0));
        assertEquals(a.getString(tryb.gratulacje), Gra.tekst(a, R.id.tvGratulacje));
        Gra.klik(a, R.id.btnDalej);
        assertTrue(a.isFinishing());

        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // E.g. flagi becomes Flagi, giving the field id tvWynikFlagiTime.
        String nazwa = tryb.klucz.substring(0, 1).toUpperCase() + tryb.klucz.substring(1);
        int wynik = m.getResources().getIdentifier("tvWynik" + nazwa + "Time", "id", m.getPackageName());
        int pole = m.getResources().getIdentifier("tvCzas" + nazwa + "Time", "id", m.getPackageName());
        assertEquals("16/16", Gra.tekst(m, wynik));
        assertEquals(czas, Gra.tekst(m, pole));
        assertEquals("16/16", Gra.tekst(start(), R.id.tvLicznik));
    }

    @Test
    public void theClockReadsRightPastAnHour() {
        Activity a = start();
        czekaj(1);
        // 3725 s is 1 h 2 min 5 s.
        czekaj(3725);
        assertEquals("01:02:05", Gra.tekst(a, R.id.tvCzas));
    }

    @Test
    public void backAsksOnEveryUnsolvedQuestionAndLeavingEndsTheRunKeepingTheCoins() {
        Activity a = start();
        czekaj(1);
        // Back asks on each of the first two questions; declining keeps the screen, then the
        // question is solved.
        for (int n = 1; n <= 2; n++) {
            a.onBackPressed();
            assertEquals(a.getString(R.string.czyWyjdz), Gra.komunikat());
            Gra.odpowiedz(false);
            assertFalse(a.isFinishing());
            Gra.wpisz(a, Gra.tekst(a, tryb.odp + n), 0);
            Gra.klik(a, R.id.btnDalej);
        }
        a.onBackPressed();
        assertEquals(a.getString(R.string.czyWyjdz), Gra.komunikat());
        Gra.odpowiedz(false);
        // With the third answer typed in full, back closes the screen without asking.
        Gra.wpisz(a, Gra.tekst(a, tryb.odp + 3), 0);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        c.pause();
        // 129 = 120 + 3 for each of three solved answers, kept after leaving.
        assertEquals(129, Gra.dane().getInt("coins", 0));

        start();
        // A screen destroyed at once must leave no clock task queued two seconds later.
        c.pause().stop().destroy();
        czekaj(2);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

        a = start();
        czekaj(1);
        czekaj(3);
        // Pausing finishes a running timed quiz and stops its clock at the three seconds counted.
        c.pause();
        assertTrue(a.isFinishing());
        czekaj(5);
        assertEquals("00:00:03", Gra.tekst(a, R.id.tvCzas));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
