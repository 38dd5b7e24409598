/*
 * Checks that tapping the picture on the flag and country screens, timed and untimed, opens a
 * dialog with the same image that a tap on rlZoom closes, and that with the sw720dp qualifier no
 * dialog opens.
 */
package solberex.polskaquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Tapping the picture of a flag or country, untimed and timed. */
@RunWith(RobolectricTestRunner.class)
public class ZoomTest {

    /**
     * Only the screens with a picture; the capitals screens are left out.
     */
    private static final Class<?>[] OBRAZKI = {FlagiActivity.class, PanstwaActivity.class,
            FlagiCzasActivity.class, PanstwaCzasActivity.class};

    private static int piksel(ImageView v) {
        // The top-left pixel serves as a cheap check that the dialog shows the same bitmap as the
        // screen.
        return ((BitmapDrawable) v.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void tappingThePictureShowsItEnlarged() {
        for (Class<?> ekran : OBRAZKI) {
            Activity a = Robolectric.buildActivity(ekran.asSubclass(Activity.class)).setup().get();
            Gra.klik(a, R.id.ivLogoKlubu);
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(ekran.getSimpleName(), d.isShowing());
            assertEquals(piksel(a.findViewById(R.id.ivLogoKlubu)), piksel(d.findViewById(R.id.ivZoomFlaga)));
            d.findViewById(R.id.rlZoom).performClick();
            assertFalse(d.isShowing());
        }
    }

    @Test
    @Config(qualifiers = "sw720dp")
    public void largeScreensDoNotZoom() {
        for (Class<?> ekran : OBRAZKI) {
            Activity a = Robolectric.buildActivity(ekran.asSubclass(Activity.class)).setup().get();
            Gra.klik(a, R.id.ivLogoKlubu);
            // The dialog record starts empty in each test, so null here means none of the four
            // screens opened a dialog.
            assertNull(ekran.getSimpleName(), ShadowDialog.getLatestDialog());
        }
    }
}
