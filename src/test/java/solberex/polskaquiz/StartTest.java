/*
 * Tests the main screen, the options screen and the zoom screen. The main screen shows saved
 * results and times and rereads them on resume, opens a screen per mode image, passing the key
 * klucz only to the timed intro, and refuses a finished mode with a toast; the options reset asks
 * first, then restores 120 coins with zeroed results and times.
 */
package solberex.polskaquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallShowsZeroResultsAndSavedOnesAfterResume() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        for (int id : new int[]{R.id.tvWynikFlagi, R.id.tvWynikPanstwa, R.id.tvWynikStolice,
                R.id.tvWynikFlagiTime, R.id.tvWynikPanstwaTime, R.id.tvWynikStoliceTime})
            assertEquals("0/16", Gra.tekst(a, id));
        // Without saved times each timed mode shows 00:00:00.
        for (int id : new int[]{R.id.tvCzasFlagiTime, R.id.tvCzasPanstwaTime, R.id.tvCzasStoliceTime})
            assertEquals("00:00:00", Gra.tekst(a, id));

        Gra.dane().edit().putInt("panstwa", 7).putInt("stoliceWynikTime", 16)
                .putString("stoliceCzasTime", "00:03:41").commit();
        // Pausing and resuming makes the screen reread the values written to preferences after it
        // was created.
        c.pause().resume();
        assertEquals("7/16", Gra.tekst(a, R.id.tvWynikPanstwa));
        assertEquals("16/16", Gra.tekst(a, R.id.tvWynikStoliceTime));
        assertEquals("00:03:41", Gra.tekst(a, R.id.tvCzasStoliceTime));
    }

    @Test
    public void eachModeImageOpensItsScreen() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row: image id, the screen it must open, and the klucz extra expected, null where it
        // is not checked.
        Object[][] tryby = {{R.id.imgFlagi, FlagiActivity.class, null}, {R.id.imgPanstwa, PanstwaActivity.class, null},
                {R.id.imgStolice, StoliceActivity.class, null}, {R.id.imgFlagiTime, StartCzasActivity.class, "flagi"},
                {R.id.imgPanstwaTime, StartCzasActivity.class, "panstwa"},
                {R.id.imgStoliceTime, StartCzasActivity.class, "stolice"}, {R.id.imgOpcje, OpcjeActivity.class, null}};
        for (Object[] t : tryby) {
            Gra.klik(a, (Integer) t[0]);
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(((Class<?>) t[1]).getName(), i.getComponent().getClassName());
            // Rows with null compare null to null, so the extra is only checked for the timed
            // modes.
            assertEquals(t[2], t[2] == null ? null : i.getStringExtra("klucz"));
        }
    }

    @Test
    public void aFinishedModeShowsToastAndStartsNothing() {
        // 16 answers mark a mode finished, untimed under its bare key and timed under key plus
        // WynikTime.
        Gra.dane().edit().putInt("flagi", 16).putInt("panstwaWynikTime", 16).commit();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : new int[]{R.id.imgFlagi, R.id.imgPanstwaTime}) {
            Gra.klik(a, id);
            assertNull(shadowOf(a).getNextStartedActivity());
            assertEquals(a.getString(R.string.s100), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void resetAsksAndTakClearsEverything() {
        Gra.dane().edit().putInt("coins", 7).putInt("flagi", 5).putInt("panstwa", 3).putInt("stolice", 9)
                .putInt("flagiWynikTime", 16).putInt("panstwaWynikTime", 16).putInt("stoliceWynikTime", 16)
                .putString("flagiCzasTime", "00:01:00").putString("panstwaCzasTime", "00:02:00")
                .putString("stoliceCzasTime", "00:03:00").commit();
        OpcjeActivity a = Robolectric.buildActivity(OpcjeActivity.class).setup().get();

        Gra.klik(a, R.id.imgReset);
        assertEquals(a.getString(R.string.sCzyReset), Gra.komunikat());
        // Declining leaves the saved values as they were, e.g. flagi stays 5 and coins 7.
        Gra.odpowiedz(false);
        assertEquals(5, Gra.dane().getInt("flagi", 0));
        assertEquals(7, Gra.dane().getInt("coins", 0));

        Gra.klik(a, R.id.imgReset);
        Gra.odpowiedz(true);
        assertEquals(120, Gra.dane().getInt("coins", 0));
        for (String k : new String[]{"flagi", "panstwa", "stolice", "flagiWynikTime", "panstwaWynikTime", "stoliceWynikTime"})
            assertEquals(k, 0, Gra.dane().getInt(k, -1));
        for (String k : new String[]{"flagiCzasTime", "panstwaCzasTime", "stoliceCzasTime"})
            assertEquals("00:00:00", Gra.dane().getString(k, null));
        assertEquals(a.getString(R.string.sZresetowano), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zoomActivityShowsItsLayout() {
        ZoomActivity a = Robolectric.buildActivity(ZoomActivity.class).setup().get();
        // The zoom layout must load with its image drawable and the tap area rlZoom in place.
        assertNotNull(((ImageView) a.findViewById(R.id.ivZoomFlaga)).getDrawable());
        assertNotNull(a.findViewById(R.id.rlZoom));
    }
}
