/*
 * Describes a quiz mode for the parameterized tests: its screen class, answer resource prefix,
 * preferences key, congratulation text and whether it is timed; jako turns chosen modes into
 * runner rows.
 */
package solberex.polskaquiz;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

/** One quiz mode as the tests drive it. */
final class Tryb {

    final Class<? extends Activity> ekran;
    /**
     * Answer n is the string resource named by this prefix plus n, e.g. odpFlagi1_ plus 3.
     */
    final String odp;
    /**
     * Timed and untimed modes of one kind share the key; timed ones save under it plus WynikTime
     * and CzasTime.
     */
    final String klucz;
    final int gratulacje;
    final boolean czas;

    private Tryb(Class<? extends Activity> ekran, String odp, String klucz, int gratulacje, boolean czas) {
        this.ekran = ekran;
        this.odp = odp;
        this.klucz = klucz;
        this.gratulacje = gratulacje;
        this.czas = czas;
    }

    static final Tryb FLAGI = new Tryb(FlagiActivity.class, "odpFlagi1_", "flagi", R.string.sGratulacjeFlagi, false);
    static final Tryb PANSTWA = new Tryb(PanstwaActivity.class, "odp1_", "panstwa", R.string.sGratulacjePanstwa, false);
    static final Tryb STOLICE = new Tryb(StoliceActivity.class, "odpStolice1_", "stolice", R.string.sGratulacjeStolice, false);
    static final Tryb FLAGI_CZAS = new Tryb(FlagiCzasActivity.class, "odpFlagiCzas1_", "flagi", R.string.sGratulacjeFlagiCzas, true);
    static final Tryb PANSTWA_CZAS = new Tryb(PanstwaCzasActivity.class, "odpPanstwaCzas1_", "panstwa", R.string.sGratulacjePanstwaCzas, true);
    static final Tryb STOLICE_CZAS = new Tryb(StoliceCzasActivity.class, "odpStoliceCzas1_", "stolice", R.string.sGratulacjeStoliceCzas, true);

    static List<Object[]> jako(Tryb... tryby) {
        // Each row is the screen's simple name, used by the {0} test name, and the mode itself.
        return Arrays.asList(Arrays.stream(tryby).map(t -> new Object[]{t.ekran.getSimpleName(), t}).toArray(Object[][]::new));
    }

    @Override
    public String toString() {
        return ekran.getSimpleName();
    }
}
