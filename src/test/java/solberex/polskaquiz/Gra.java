package solberex.polskaquiz;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Test helpers: the player's taps on the quiz screens. */
final class Gra {

    /**
     * Twenty lower buttons. LiteryTest counts decoys as 20 minus the answer's letters.
     */
    static final int[] DOL = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6,
            R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn10, R.id.btn11, R.id.btn12, R.id.btn13, R.id.btn14,
            R.id.btn15, R.id.btn16, R.id.btn17, R.id.btn18, R.id.btn19};

    private Gra() {
    }

    static SharedPreferences dane() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("polskaquiz", 0);
    }

    static String tekst(Context c, String nazwa) {
        return c.getString(c.getResources().getIdentifier(nazwa, "string", c.getPackageName()));
    }

    static String tekst(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The lower button that shows this letter. */
    static Button dolny(Activity a, char litera) {
        for (int id : DOL) {
            Button b = a.findViewById(id);
            // The first match wins. A tapped button's text becomes empty, so a repeated letter is
            // found on its next button.
            if (b.getText().toString().equals(String.valueOf(litera))) return b;
        }
        // fail throws, so the return below is never reached.
        fail("no lower button shows " + litera);
        return null;
    }

    /** Taps the letters of the answer, spaces left out, from position od on. */
    static void wpisz(Activity a, String odp, int od) {
        String litery = odp.replace(" ", "");
        // od counts letters with spaces already removed.
        for (int i = od; i < litery.length(); i++) dolny(a, litery.charAt(i)).performClick();
    }

    static void klik(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static boolean widac(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Answers the latest dialog with its positive (true) or negative button. */
    static AlertDialog odpowiedz(boolean tak) {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        d.getButton(tak ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the tasks the click posted, so the result of the answer shows before the next
        // assert.
        krok();
        return d;
    }

    /**
     * Runs the tasks due now. A running quiz clock reposts itself at once, so the looper never
     * becomes idle then: the count bounds the run, and the clock itself does not move.
     */
    static void krok() {
        ShadowLooper l = shadowOf(Looper.getMainLooper());
        // The cap of 50 ends the loop while a clock keeps reposting.
        for (int n = 0; n < 50 && !l.isIdle(); n++) l.runOneTask();
    }

    static String komunikat() {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Gives null when no dialog was shown or the latest one was dismissed.
        return d == null || !d.isShowing() ? null : shadowOf(d).getMessage().toString();
    }
}
