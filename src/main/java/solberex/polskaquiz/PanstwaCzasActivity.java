/*
 * Runs a timed word puzzle over 16 countries: for each one it shows a flag image, scatters the
 * answer's letters among random filler letters on 20 lower buttons, and lets the player tap them
 * into one or two rows of answer slots. onCreate and Nastepny build a round the same way from
 * string resources keyed by the country number, while onClick, Wiersz1Down, Wiersz2Down and the
 * upper-slot listeners move letters between tablica_down, tablica_up and the buttons. spr and
 * wpiszLiterke then check the answer through Sprawdz_odp. Hints cost coins kept in
 * SharedPreferences: one writes a correct letter in blue, the other blanks a filler letter in red,
 * and czysc uses those colours to decide what a reset keeps. A stopwatch starts one second after
 * onCreate and runs on a Handler until czas_koniec stops it, and the final time and progress are
 * saved only after the 16th country.
 */
package solberex.polskaquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Clicks on the 20 lower letter buttons, the hint and reset buttons, the flag image and the next
 * button all go through the shared onClick below. The upper answer slots get their own anonymous
 * listeners instead.
 */
public class PanstwaCzasActivity extends Activity implements View.OnClickListener {

    private TextView tv_Title_Panstwa;

    private TextView tv_Coins;

    /**
     * Preferences file "polskaquiz" holds the coin balance under "coins", the progress under
     * "panstwaWynikTime" and the formatted finishing time under "panstwaCzasTime".
     */
    private SharedPreferences dane_zpliku;
    /**
     * Coin balance. It is read with a default of 120, lowered by hints, raised by correct answers
     * and written back after each of these changes.
     */
    private int Coins;
    /**
     * Level index, kept at 0 on this screen, so every resource name built from ktory_lvl + 1 uses
     * the number 1.
     */
    private int ktory_lvl;
    /**
     * Current country number from 1 to 16. It selects the resource names and the counter text, and
     * reaching 16 makes a correct answer save the result.
     */
    private int ktore_panstwo;

    private TextView tv_Licznik;
    private TextView tv_czas;

    private ImageView ivLoga;
    private Button btn_Litera_Right;
    private Button btn_Bomba_Left;
    private Button btn_Reset_Left;
    private Button btn_dalej;

    private LinearLayout ll_Uklad_Up_1;
    private LinearLayout ll_Uklad_Up_2;

    /**
     * Upper answer slots for row 1 and row 2. dodajButtonyUp1 and dodajButtonyUp2 append ten more
     * buttons on every call, but the first ten entries stay btn0Up..btn9Up and btn10Up..btn19Up,
     * so lookups at indices 0 to 9 are unaffected by the repeated calls.
     */
    private ArrayList<Button> listButtonsUp1 = new ArrayList<>();
    private ArrayList<Button> listButtonsUp2 = new ArrayList<>();

    /**
     * Lower letter buttons. onCreate first adds btn0..btn9 and btn10..btn19, then appends
     * btn1..btn9 and btn10..btn19 again. In listButtonsDown2, indices 0..9 and 10..19 therefore
     * both reach btn10..btn19, so that list can be indexed either by row position or by the
     * overall slot number 10..19.
     */
    private ArrayList<Button> listButtonsDown1 = new ArrayList<>();
    private ArrayList<Button> listButtonsDown2 = new ArrayList<>();

    /**
     * tekst is the answer from resources, possibly with a space. tekst_bez_space is the same text
     * without spaces and is what the answer is checked against. tekst1 and tekst2 are the letters
     * laid out on row 1 and row 2.
     */
    private String tekst = "";
    private String tekst_bez_space = "";
    private String tekst1 = "";
    private String tekst2 = "";

    /**
     * Letters currently in the answer slots, joined in order. spr and wpiszLiterke compare its
     * length with the letter count to decide whether a full but wrong answer should shake.
     */
    private String wynik = "";

    /**
     * Concatenation of all 20 tablica_up entries, rebuilt by Sprawdz_odp on each check.
     */
    private String wynik_odp = "";

    /**
     * tablica_down keeps the letter first placed on each of the 20 lower buttons (0..9 on row 1,
     * 10..19 on row 2) and is used to send letters back and to refill on reset. tablica_up holds
     * the letter in each answer slot, row 1 first with row 2 continuing from tekst1.length(), and
     * "" marks an empty slot.
     */
    private String[] tablica_down = new String[20];
    private String[] tablica_up = new String[20];

    /**
     * Filler letters made for this round, in creation order. Bomba looks them up on the lower
     * buttons and overwrites a used one with a space so it cannot match again.
     */
    private char[] tablica_zle_literki = new char[20];

    /**
     * These counters are fields shared across methods. listenerUp1BTN and listenerUp2BTN read i to
     * pick the button to wire, and Wiersz1Up, Wiersz2Up and Bomba loop over x, so a caller can
     * only keep its own loop going across a call when the callee uses local copies.
     */
    private int i = 0;
    /**
     * los is the last random slot or letter code. poprzedni_los is the slot of the previous answer
     * letter, so the next one is not placed beside it. ile_zostalo is how many slots are left for
     * fillers, 20 minus the answer length.
     */
    private int los = 0;
    private int poprzedni_los = 0;
    private int ile_zostalo = 0;

    /**
     * Index of the first space in tekst, or -1 when there is none.
     */
    private int gdzie_spacja;

    /**
     * Number of answer letters without spaces, which is also how many of the 20 lower slots hold
     * correct letters.
     */
    private int dlugosc_tekst_bez_spc;

    private int x = 0;
    /**
     * Number of filler letters, equal to ile_zostalo. Bomba scans this many entries of
     * tablica_zle_literki.
     */
    private int ile_zlych_literek = 0;

    private Random r = new Random();

    /**
     * Coin cost of the letter hint (5) and of the bomb hint (3). onClick refuses a hint with a
     * toast when Coins is below its cost.
     */
    private final int Podp1 = 5;
    private final int Podp2 = 3;

    /**
     * Set once a hint letter has been written in this round, which lowers the reward for a correct
     * answer. Nastepny clears it.
     */
    private Boolean podpowiedz = false;
    /**
     * Shared flag. Loops use it as a found or keep-going marker, and onClick sets it to false
     * before Wiersz1Down or Wiersz2Down. After the letter setup it marks a first word cut at 10
     * letters.
     */
    private Boolean jest;

    /**
     * czasStart becomes true when the one-second countdown ends, after which onResume starts the
     * stopwatch. pozwol_wyjsc becomes true once the current answer is solved, so Back then closes
     * the screen without asking.
     */
    private Boolean czasStart = false;
    private Boolean pozwol_wyjsc = false;

    Typeface font;

    private AdView mAdView;

    /********       OBSŁUGA CZASU         **********/
    private long startTime = 0L;

    /**
     * Posts updateTimerThread on the main thread. czas_koniec removes it to stop the stopwatch.
     */
    private Handler customHandler = new Handler();
    /**
     * One-second delay timer created in czas_ladowania and cancelled in onDestroy.
     */
    private CountDownTimer odliczanie;

    /**
     * Stopwatch state. timeInMilliseconds is the time since startTime, timeSwapBuff is the time
     * collected from earlier runs by czas_koniec, and updatedTime is their sum, which is what gets
     * shown.
     */
    long timeInMilliseconds = 0L;
    long timeSwapBuff = 0L;
    long updatedTime = 0L;
    /**
     * Last "hh:mm:ss" text written by the timer runnable; zapiszWynik stores it.
     */
    private String czas_koncowy = "";
    /********       OBSŁUGA CZASU         **********/

    private char[] znaki_ruskie = {'А', 'Б', 'В', 'Г', 'Д', 'Е', 'Ж', 'З', 'И', 'К', 'Л', 'М', 'Н', 'О', 'П', 'Р',
            'С', 'Т', 'У', 'Ф', 'Х', 'Ц', 'Ч', 'Ш', 'Щ', 'Ъ', 'Ь', 'Э', 'Ю', 'Я'};

    /**
     * Builds the first round. It reads coins and progress, loads the flag and answer for the
     * current country, lays out the letters and answer slots, starts the one-second delay before
     * the stopwatch and loads the ad. Nastepny repeats most of these steps for later rounds, so a
     * change to the round layout here usually needs the same change there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panstwa_czas);

        // Font from assets used for titles and buttons in every language except Russian, where the
        // default typeface is kept.
        font = Typeface.createFromAsset(getAssets(), "fonts/alegreya.ttf");

        tv_Title_Panstwa = (TextView) findViewById(R.id.tvTitlePanstwa);
        if(!getResources().getString(R.string.Jezyk).equals("ru")) {
            tv_Title_Panstwa.setTypeface(font);
        }

        tv_Coins = (TextView) findViewById(R.id.tvCoins);

        dane_zpliku = getSharedPreferences("polskaquiz", Context.MODE_PRIVATE);
        // Only level 0 is used by this screen.
        ktory_lvl = 0;

        // ktore_panstwo comes back as the last country solved. A stored 0 means start at 1; a
        // stored 5 resumes at 6. There are 16 countries in total, so a stored 16 stays on 16.
        odczytWynik();
        if (ktore_panstwo > 0 && ktore_panstwo < 16) {
            ktore_panstwo = ktore_panstwo + 1;
        }
        if (ktore_panstwo == 0) {
            ktore_panstwo = 1;
        }

        tv_Licznik = (TextView) findViewById(R.id.tvLicznik);
        // Shows, for example, "6/16" for the sixth country.
        tv_Licznik.setText(String.valueOf(ktore_panstwo) + "/" + 16);

        tv_Coins.setText(String.valueOf(Coins));

        // Lower row 1 buttons btn0..btn9. Their list index equals their slot number in
        // tablica_down.
        listButtonsDown1.add((Button) findViewById(R.id.btn0));
        listButtonsDown1.add((Button) findViewById(R.id.btn1));
        listButtonsDown1.add((Button) findViewById(R.id.btn2));
        listButtonsDown1.add((Button) findViewById(R.id.btn3));
        listButtonsDown1.add((Button) findViewById(R.id.btn4));
        listButtonsDown1.add((Button) findViewById(R.id.btn5));
        listButtonsDown1.add((Button) findViewById(R.id.btn6));
        listButtonsDown1.add((Button) findViewById(R.id.btn7));
        listButtonsDown1.add((Button) findViewById(R.id.btn8));
        listButtonsDown1.add((Button) findViewById(R.id.btn9));

        // Lower row 2 buttons btn10..btn19 at list indices 0..9. onClick passes their overall slot
        // number 10..19 to Wiersz2Down instead.
        listButtonsDown2.add((Button) findViewById(R.id.btn10));
        listButtonsDown2.add((Button) findViewById(R.id.btn11));
        listButtonsDown2.add((Button) findViewById(R.id.btn12));
        listButtonsDown2.add((Button) findViewById(R.id.btn13));
        listButtonsDown2.add((Button) findViewById(R.id.btn14));
        listButtonsDown2.add((Button) findViewById(R.id.btn15));
        listButtonsDown2.add((Button) findViewById(R.id.btn16));
        listButtonsDown2.add((Button) findViewById(R.id.btn17));
        listButtonsDown2.add((Button) findViewById(R.id.btn18));
        listButtonsDown2.add((Button) findViewById(R.id.btn19));

        // ustawiamy że jest to wskaźnik reagujący na kliknięcie, czyli nasz listener
        for(i = 0; i < 10; i++) {
            listButtonsDown1.get(i).setOnClickListener(this);
        }
        for(i = 0; i < 10; i++) {
            listButtonsDown2.get(i).setOnClickListener(this);
        }

        // The hint and reset buttons all route to onClick, which checks the coin balance before
        // any dialog opens.
        btn_Litera_Right = (Button) findViewById(R.id.btnLiteraRight);
        btn_Litera_Right.setOnClickListener(this);

        btn_Reset_Left = (Button) findViewById(R.id.btnResetLeft);
        btn_Bomba_Left = (Button) findViewById(R.id.btnBombaLeft);

        btn_Reset_Left.setOnClickListener(this);
        btn_Bomba_Left.setOnClickListener(this);

        String NazwaTxt;
        // Name of a string resource that itself holds the drawable name. For example, country 3
        // gives "pytaniePanstwaCzas1_3".
        NazwaTxt = "pytaniePanstwaCzas" + Integer.toString(ktory_lvl + 1) + "_" + Integer.toString(ktore_panstwo);

        ivLoga = (ImageView) findViewById(R.id.ivLogoKlubu);
        ivLoga.setOnClickListener(this);
        // Two lookups are made: the string resource supplies the image name, then getIdentifier
        // finds the drawable of that name in this package.
        int id = getResources().getIdentifier(getStringResourceByName(NazwaTxt), "drawable", getPackageName());
        Drawable res = getResources().getDrawable(id);
        ivLoga.setImageDrawable(res);

        // Answer text for the same country. For example, country 3 reads "odpPanstwaCzas1_3".
        tekst = getStringResourceByName("odpPanstwaCzas" + Integer.toString(ktory_lvl + 1) + "_" + Integer.toString(ktore_panstwo));

        // Both letter arrays are emptied first, because the placement loops below treat "" as a
        // free slot.
        for(i = 0; i < 20; i++) {
            tablica_down[i] = "";
        }

        for(i = 0; i < 20; i++) {
            tablica_up[i] = "";
        }

        // Removes every space when the first one is past index 0; otherwise the text is used
        // unchanged.
        if(tekst.indexOf(" ") > 0) {
            tekst_bez_space = tekst.replace(" ", "");
        } else {
            tekst_bez_space = tekst;
        }

        // robimy bazowe literki a potem losujemy dodatkowe
        dlugosc_tekst_bez_spc = tekst_bez_space.length();
        // Puts each answer letter on a random free slot from 0 to 19, retrying while the slot is
        // taken or lies directly next to the previous letter's slot. poprzedni_los starts at 0, so
        // the first letter never lands on slot 1.
        for(i = 0; i < dlugosc_tekst_bez_spc; i++) {
            jest = true;
            while(jest) {
                los = r.nextInt(20); // zwraca losową liczbę całkowitą z przedziału 0-19
                if(tablica_down[los].equals("")) { // czy dane miej szca w tablicy jest puste
                    if(los != poprzedni_los + 1 && los != poprzedni_los - 1) { // nie stawiamy kolejnych literek obok siebie
                        jest = false; // false - przerwij wykonywanie pętli
                    }
                }
            }
            poprzedni_los = los;
            tablica_down[los] = Character.toString(tekst_bez_space.charAt(i));
        }
        // For example, a 6-letter answer leaves 14 slots for filler letters.
        ile_zostalo = 20 - dlugosc_tekst_bez_spc;

        los = 0;
        ile_zlych_literek = ile_zostalo;

        // tworzenie nieprawidłowych literek
        if(dlugosc_tekst_bez_spc <= 20 && ile_zostalo > 0) {
            // 65 - wielka litera 'A', 90 - wielka litera 'Z', ale założyłem że Q i X mi tu nie potrzebne
            for(i = 0; i < ile_zostalo; i++) {
                // In Russian, los becomes an index 0..29 into znaki_ruskie. In other languages it
                // is a character code, so los means different things in the two branches below.
                if(getResources().getString(R.string.Jezyk).equals("ru")) {
                    los = r.nextInt(30); // zwraca losową liczbę całkowitą z przedziału 0-29
                } else {
                    do {
                        los = r.nextInt(26) + 65;  // zwraca losową liczbę całkowitą z przedziału 0-25 + 65
                    } while (los == 81 || los == 88);
                }

                if(getResources().getString(R.string.Jezyk).equals("ru")) {
                    tablica_zle_literki[i] = znaki_ruskie[los];  // zapisuję do tablicy char
                } else {
                    tablica_zle_literki[i] = (char) los;  // zapisuję do tablicy char
                }

                // Puts the filler into the first empty slot, scanning from 0, so fillers fill the
                // gaps from left to right. The x < 20 branch ends the scan if no slot is free.
                jest = true;
                x = 0;
                while(jest) {
                    if(x < 20) {
                        if(tablica_down[x] == "") {
                            if(getResources().getString(R.string.Jezyk).equals("ru")) {
                                tablica_down[x] = Character.toString(znaki_ruskie[los]);
                            } else {
                                tablica_down[x] = Character.toString((char) los);
                            }
                            jest = false;
                        }
                    } else {
                        jest = false;
                    }
                    x++;
                }
            }
        }

        // przydziela tekst1 i tekst2 jeśli jest więcej niż 10 liter(razem ze spacja) to tekst2 > 0
        gdzie_spacja = tekst.indexOf(" ");
        if(gdzie_spacja > 0) { // czyli jest on(spacja) w tekście

            // For example, "ABCD EFGH" gives tekst1 "ABCD" and tekst2 "EFGH". Without a space,
            // tekst1 is the whole answer and tekst2 keeps the "" it started with.
            tekst1 = tekst.substring(0, gdzie_spacja);
            tekst2 = tekst.substring(gdzie_spacja + 1, tekst.length());
        } else {
            tekst1 = tekst_bez_space;
        }
        // A first word longer than the 10 buttons of row 1 is cut at 10. For example, a 12-letter
        // word without a space gives 10 letters plus 2. The cut is taken from tekst_bez_space, so
        // no space lands on row 2. jest marks this case for the row-2 alignment.
        if(tekst1.length() > 10) {
            tekst1 = tekst_bez_space.substring(0, 10);
            tekst2 = tekst_bez_space.substring(10, tekst_bez_space.length());
            jest = true;
        }

        ll_Uklad_Up_1 = (LinearLayout) findViewById(R.id.llUkladUpLinia1);
        ll_Uklad_Up_1.setGravity(Gravity.CENTER_HORIZONTAL);
        ll_Uklad_Up_2 = (LinearLayout) findViewById(R.id.llUkladUpLinia2);

        // The loops above leave jest false, so only the 10-letter cut aligns row 2 to the left,
        // where it continues the word from row 1. Otherwise row 2 is centred.
        if(!jest) {
            ll_Uklad_Up_2.setGravity(Gravity.CENTER_HORIZONTAL); // centrujemy napis
        } else {
            ll_Uklad_Up_2.setGravity(Gravity.LEFT);
        }

        // The upper button lists are filled before they are indexed below.
        dodajButtonyUp1();
        dodajButtonyUp2();

        // Only as many answer slots as there are letters are made visible. listenerUp1BTN wires
        // the button at the current value of the field i, which is why it is called inside this
        // loop.
        for(i = 0; i < tekst1.length(); i++) {
            listButtonsUp1.get(i).setVisibility(View.VISIBLE);

            // !!!!!!!!!!!!        W przypadku jeśli mamy czcionki z polskimi znakami !!!!!!!!!!!!!!!
            if(!getResources().getString(R.string.Jezyk).equals("ru")) {
                listButtonsUp1.get(i).setTypeface(font);
            }

            // dobieramy się do naszej Ramki, czyli powstałych pustych polach
            listenerUp1BTN();
        }
        // Row 2 slots are indexed from 0 within the row, while their letters live in tablica_up
        // from tekst1.length() onwards.
        for(i = 0; i < tekst2.length(); i++) {
            listButtonsUp2.get(i).setVisibility(View.VISIBLE);

            // !!!!!!!!!!!!        W przypadku jeśli mamy czcionki z polskimi znakami !!!!!!!!!!!!!!!
            if(!getResources().getString(R.string.Jezyk).equals("ru")) {
                listButtonsUp2.get(i).setTypeface(font);
            }

            // dobieramy się do naszej Ramki, czyli powstałych pustych polach
            listenerUp2BTN();
        }

        // Second set of additions to the lower lists. In listButtonsDown2, indices 10..19 now
        // reach btn10..btn19 again, which the loop over 10..19 below relies on.
        listButtonsDown1.add((Button) findViewById(R.id.btn1));
        listButtonsDown1.add((Button) findViewById(R.id.btn2));
        listButtonsDown1.add((Button) findViewById(R.id.btn3));
        listButtonsDown1.add((Button) findViewById(R.id.btn4));
        listButtonsDown1.add((Button) findViewById(R.id.btn5));
        listButtonsDown1.add((Button) findViewById(R.id.btn6));
        listButtonsDown1.add((Button) findViewById(R.id.btn7));
        listButtonsDown1.add((Button) findViewById(R.id.btn8));
        listButtonsDown1.add((Button) findViewById(R.id.btn9));

        listButtonsDown2.add((Button) findViewById(R.id.btn10));
        listButtonsDown2.add((Button) findViewById(R.id.btn11));
        listButtonsDown2.add((Button) findViewById(R.id.btn12));
        listButtonsDown2.add((Button) findViewById(R.id.btn13));
        listButtonsDown2.add((Button) findViewById(R.id.btn14));
        listButtonsDown2.add((Button) findViewById(R.id.btn15));
        listButtonsDown2.add((Button) findViewById(R.id.btn16));
        listButtonsDown2.add((Button) findViewById(R.id.btn17));
        listButtonsDown2.add((Button) findViewById(R.id.btn18));
        listButtonsDown2.add((Button) findViewById(R.id.btn19));

        // Shows the placed letters for slots 0..9 on lower row 1.
        for(i = 0; i < 10; i++) {

            // !!!!!!!!!!!!        W przypadku jeśli mamy czcionki z polskimi znakami !!!!!!!!!!!!!!!
            if(!getResources().getString(R.string.Jezyk).equals("ru")) {
                listButtonsDown1.get(i).setTypeface(font);
            }

            listButtonsDown1.get(i).setText(tablica_down[i]);
        }
        // i runs from 10 to 19 here, reaching btn10..btn19 through the second set of entries in
        // listButtonsDown2 and matching tablica_down 10..19.
        for(i = 10; i < 20; i++) {

            // !!!!!!!!!!!!        W przypadku jeśli mamy czcionki z polskimi znakami !!!!!!!!!!!!!!!
            if(!getResources().getString(R.string.Jezyk).equals("ru")) {
                listButtonsDown2.get(i).setTypeface(font);
            }

            listButtonsDown2.get(i).setText(tablica_down[i]);
        }

        // Starts the one-second delay; the stopwatch begins only when it ends.
        czas_ladowania();

        // Sterowanie reklamami od Google
        mAdView = (AdView) findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
    }

    /**
     * Also called directly by the countdown in czas_ladowania when it ends, which is how the
     * stopwatch is first started.
     */
    @Override
    protected void onResume() {
        super.onResume();

        /********       OBSŁUGA CZASU         **********/
        tv_czas = (TextView) findViewById(R.id.tvCzas);
        // Before the countdown ends, czasStart is false and nothing starts. After that, each call
        // resets startTime, and time from earlier runs survives in timeSwapBuff through
        // czas_koniec.
        if(czasStart) {
            startTime = SystemClock.uptimeMillis();
            customHandler.postDelayed(updateTimerThread, 0);
        }
        /********       OBSŁUGA CZASU         **********/

        // Sterowanie reklamami od Google
        mAdView.resume();
    }

    /**
     * Moves to the next country without recreating the activity. It raises the counter, clears the
     * round state, hides the old slots and builds a new layout the same way onCreate does. onClick
     * calls it only while ktore_panstwo is below 16.
     */
    public void Nastepny() {
        ktore_panstwo = ktore_panstwo + 1;
        tv_Licznik.setText(String.valueOf(ktore_panstwo) + "/" + 16);

        // Resets the counters, the hint flag and the exit permission, so the new round starts as
        // unsolved.
        i = 0;
        los = 0;
        dlugosc_tekst_bez_spc = 0;
        poprzedni_los = 0;
        ile_zostalo = 0;
        gdzie_spacja = 0;
        x = 0;
        ile_zlych_literek = 0;

        podpowiedz = false;
        pozwol_wyjsc = false;

        tekst = "";
        tekst_bez_space = "";
        wynik = "";
        wynik_odp = "";

        // The old tekst1 and tekst2 lengths are still needed here to hide exactly the slots the
        // previous answer used; they are cleared only after this.
        dodajButtonyUp1();
        dodajButtonyUp2();

        for(i = 0; i < tekst1.length(); i++) {
            listButtonsUp1.get(i).setVisibility(View.GONE);

            // Black text also removes the blue hint colour, which czysc would otherwise treat as a
            // letter to keep.
            listButtonsUp1.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
            listButtonsUp1.get(i).setText("");

        }

        if(tekst2.length() > 0) {
            for (i = 0; i < tekst2.length(); i++) {
                listButtonsUp2.get(i).setVisibility(View.GONE);

                listButtonsUp2.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
                listButtonsUp2.get(i).setText("");

            }
        }

        // Cleared so that a one-word answer leaves row 2 empty; the split below sets tekst2 only
        // when there is a space or a cut.
        tekst1 = "";
        tekst2 = "";

        // Shows again the control rows that Dlg_Wynik hid, then hides the next button.
        LinearLayout btn_layout_right=(LinearLayout) findViewById(R.id.btnRight);
        btn_layout_right.setVisibility(View.VISIBLE);
        LinearLayout btn_layout_left=(LinearLayout) findViewById(R.id.btnLeft);
        btn_layout_left.setVisibility(View.VISIBLE);
        LinearLayout btn_layout_down=(LinearLayout) findViewById(R.id.llButtonDown);
        btn_layout_down.setVisibility(View.VISIBLE);

        btn_dalej = (Button) findViewById(R.id.btnDalej);
        btn_dalej.setVisibility(View.GONE);

        ktory_lvl = 0;

        String NazwaTxt;
        NazwaTxt = "pytaniePanstwaCzas" + Integer.toString(ktory_lvl + 1) + "_" + Integer.toString(ktore_panstwo);

        ivLoga = (ImageView) findViewById(R.id.ivLogoKlubu);
        ivLoga.setOnClickListener(this);
        // Clears the previous image before the new flag is loaded.
        ivLoga.setImageResource(0);
        ivLoga.destroyDrawingCache();

        int id = getResources().getIdentifier(getStringResourceByName(NazwaTxt), "drawable", getPackageName());
        Drawable res = getResources().getDrawable(id);
        ivLoga.setImageDrawable(res);

        tekst = getStringResourceByName("odpPanstwaCzas" + Integer.toString(ktory_lvl + 1) + "_" + Integer.toString(ktore_panstwo));

        // Both arrays are emptied so the placement loops see 20 free slots.
        for(i = 0; i < 20; i++) {
            tablica_down[i] = "";
        }

        for(i = 0; i < 20; i++) {
            tablica_up[i] = "";
        }

        if(tekst.indexOf(" ") > 0) {
            tekst_bez_space = tekst.replace(" ", "");
        } else {
            tekst_bez_space = tekst;
        }

        // robimy bazowe literki a potem losujemy dodatkowe
        dlugosc_tekst_bez_spc = tekst_bez_space.length();
        // Same placement rule as the first round: a random free slot not next to the previous
        // letter's slot. poprzedni_los was reset to 0 above.
        for(i = 0; i < dlugosc_tekst_bez_spc; i++) {
            jest = true;
            while(jest) {
                los = r.nextInt(20); // zwraca losową liczbę całkowitą z przedziału 0-19
                if(tablica_down[los].equals("")) { // czy dane miej szca w tablicy jest puste
                    if(los != poprzedni_los + 1 && los != poprzedni_los - 1) { // nie stawiamy kolejnych literek obok siebie
                        jest = false; // false - przerwij wykonywanie pętli
                    }
                }
            }
            poprzedni_los = los;
            tablica_down[los] = Character.toString(tekst_bez_space.charAt(i));
        }
        ile_zostalo = 20 - dlugosc_tekst_bez_spc;

        los = 0;
        ile_zlych_literek = ile_zostalo;

        // tworzenie nieprawidłowych literek
        if(dlugosc_tekst_bez_spc <= 20 && ile_zostalo > 0) {
            // 65 - wielka litera 'A', 90 - wielka litera 'Z', ale założyłem że Q i X mi tu nie potrzebne
            for(i = 0; i < ile_zostalo; i++) {
                if(getResources().getString(R.string.Jezyk).equals("ru")) {
                    los = r.nextInt(30); // zwraca losową liczbę całkowitą z przedziału 0-29
                } else {
                    do {
                        los = r.nextInt(26) + 65;  // zwraca losową liczbę całkowitą z przedziału 0-25 + 65
                    } while (los == 81 || los == 88);
                }

                if(getResources().getString(R.string.Jezyk).equals("ru")) {
                    tablica_zle_literki[i] = znaki_ruskie[los];  // zapisuję do tablicy char
                } else {
                    tablica_zle_literki[i] = (char) los;  // zapisuję do tablicy char
                }

                jest = true;
                x = 0;
                while(jest) {
                    if(x < 20) {
                        if(tablica_down[x] == "") {
                            if(getResources().getString(R.string.Jezyk).equals("ru")) {
                                tablica_down[x] = Character.toString(znaki_ruskie[los]);
                            } else {
                                tablica_down[x] = Character.toString((char) los);
                            }
                            jest = false;
                        }
                    } else {
                        jest = false;
                    }
                    x++;
                }
            }
        }

        // przydziela tekst1 i tekst2 jeśli jest więcej niż 10 liter(razem ze spacja) to tekst2 > 0
        gdzie_spacja = tekst.indexOf(" ");
        if(gdzie_spacja > 0) { // czyli jest on(spacja) w tekście

            tekst1 = tekst.substring(0, gdzie_spacja);
            tekst2 = tekst.substring(gdzie_spacja + 1, tekst.length());
        } else {
            tekst1 = tekst_bez_space;
        }
        // A first word longer than ten letters is cut at ten, and the rest goes to row 2, aligned
        // left.
        if(tekst1.length() > 10) {
            tekst1 = tekst_bez_space.substring(0, 10);
            tekst2 = tekst_bez_space.substring(10, tekst_bez_space.length());
            jest = true;
        }

        ll_Uklad_Up_1 = (LinearLayout) findViewById(R.id.llUkladUpLinia1);
        ll_Uklad_Up_1.setGravity(Gravity.CENTER_HORIZONTAL);
        ll_Uklad_Up_2 = (LinearLayout) findViewById(R.id.llUkladUpLinia2);

        if(!jest) {
            ll_Uklad_Up_2.setGravity(Gravity.CENTER_HORIZONTAL); // centrujemy napis
        } else {
            ll_Uklad_Up_2.setGravity(Gravity.LEFT);
        }

        dodajButtonyUp1();
        dodajButtonyUp2();

        // Each visible slot's listener is wired again through the field i, as in onCreate.
        for(i = 0; i < tekst1.length(); i++) {
            listButtonsUp1.get(i).setVisibility(View.VISIBLE);

            // !!!!!!!!!!!!        W przypadku jeśli mamy czcionki z polskimi znakami !!!!!!!!!!!!!!!
            if(!getResources().getString(R.string.Jezyk).equals("ru")) {
                listButtonsUp1.get(i).setTypeface(font);
            }

            listenerUp1BTN();
        }

        for(i = 0; i < tekst2.length(); i++) {
            listButtonsUp2.get(i).setVisibility(View.VISIBLE);

            // !!!!!!!!!!!!        W przypadku jeśli mamy czcionki z polskimi znakami !!!!!!!!!!!!!!!
            if(!getResources().getString(R.string.Jezyk).equals("ru")) {
                listButtonsUp2.get(i).setTypeface(font);
            }

            listenerUp2BTN();
        }

        listButtonsDown1.add((Button) findViewById(R.id.btn1));
        listButtonsDown1.add((Button) findViewById(R.id.btn2));
        listButtonsDown1.add((Button) findViewById(R.id.btn3));
        listButtonsDown1.add((Button) findViewById(R.id.btn4));
        listButtonsDown1.add((Button) findViewById(R.id.btn5));
        listButtonsDown1.add((Button) findViewById(R.id.btn6));
        listButtonsDown1.add((Button) findViewById(R.id.btn7));
        listButtonsDown1.add((Button) findViewById(R.id.btn8));
        listButtonsDown1.add((Button) findViewById(R.id.btn9));

        listButtonsDown2.add((Button) findViewById(R.id.btn10));
        listButtonsDown2.add((Button) findViewById(R.id.btn11));
        listButtonsDown2.add((Button) findViewById(R.id.btn12));
        listButtonsDown2.add((Button) findViewById(R.id.btn13));
        listButtonsDown2.add((Button) findViewById(R.id.btn14));
        listButtonsDown2.add((Button) findViewById(R.id.btn15));
        listButtonsDown2.add((Button) findViewById(R.id.btn16));
        listButtonsDown2.add((Button) findViewById(R.id.btn17));
        listButtonsDown2.add((Button) findViewById(R.id.btn18));
        listButtonsDown2.add((Button) findViewById(R.id.btn19));

        // Black text clears any red mark left by Bomba, and each lower button gets the letter for
        // its slot.
        for(i = 0; i < 10; i++) {
            listButtonsDown1.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
            listButtonsDown1.get(i).setText(tablica_down[i]);
        }
        // As in onCreate, indices 10..19 of listButtonsDown2 reach btn10..btn19.
        for(i = 10; i < 20; i++) {
            listButtonsDown2.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
            listButtonsDown2.get(i).setText(tablica_down[i]);
        }
    }

    /**
     * Before the answer is solved, Back asks for confirmation through boxEnd; afterwards it closes
     * the screen at once.
     */
    @Override
    public void onBackPressed()  {
        if(!pozwol_wyjsc) {
            boxEnd();
        } else {
            finish();
        }
    }

    /**
     * Single handler for the lower letters, the controls and the flag. jest is set to false first
     * because Wiersz1Down and Wiersz2Down place a letter only while it is false.
     */
    @Override
    public void onClick(View v) {

        jest = false;
        switch (v.getId()) {

            //buttonsDown1
            case R.id.btn0:
                Wiersz1Down(0);
                spr();
                break;
            case R.id.btn1:
                Wiersz1Down(1);
                spr();
                break;
            case R.id.btn2:
                Wiersz1Down(2);
                spr();
                break;
            case R.id.btn3:
                Wiersz1Down(3);
                spr();
                break;
            case R.id.btn4:
                Wiersz1Down(4);
                spr();
                break;
            case R.id.btn5:
                Wiersz1Down(5);
                spr();
                break;
            case R.id.btn6:
                Wiersz1Down(6);
                spr();
                break;
            case R.id.btn7:
                Wiersz1Down(7);
                spr();
                break;
            case R.id.btn8:
                Wiersz1Down(8);
                spr();
                break;
            case R.id.btn9:
                Wiersz1Down(9);
                spr();
                break;

            // buttonsDown2
            case R.id.btn10:
                Wiersz2Down(10);
                spr();
                break;
            case R.id.btn11:
                Wiersz2Down(11);
                spr();
                break;
            case R.id.btn12:
                Wiersz2Down(12);
                spr();
                break;
            case R.id.btn13:
                Wiersz2Down(13);
                spr();
                break;
            case R.id.btn14:
                Wiersz2Down(14);
                spr();
                break;
            case R.id.btn15:
                Wiersz2Down(15);
                spr();
                break;
            case R.id.btn16:
                Wiersz2Down(16);
                spr();
                break;
            case R.id.btn17:
                Wiersz2Down(17);
                spr();
                break;
            case R.id.btn18:
                Wiersz2Down(18);
                spr();
                break;
            case R.id.btn19:
                Wiersz2Down(19);
                spr();
                break;

            // buttonszSterowanie
            case R.id.btnDalej: {
                // At 16, the next button shows the final screen instead of another round.
                if(ktore_panstwo < 16) {
                    Nastepny();
                } else {
                    Koniec();
                }
            }
            break;
            case R.id.btnResetLeft: {
                CzyUsunacWpis();
            }
            break;
            case R.id.btnLiteraRight: {
                // The hint dialog opens only when the balance covers the cost; otherwise a toast
                // reports the shortage.
                if(Coins >= Podp1) {
                    CzyWpisacLiterke();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.sBrakMonet), Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case R.id.btnBombaLeft: {
                if(Coins >= Podp2) {
                    CzyBomba();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.sBrakMonet), Toast.LENGTH_SHORT).show();
                }
            }
            break;

            case R.id.ivLogoKlubu: {
                // The enlarged flag is not offered when the screen resource reads "10".
                if(!getResources().getString(R.string.screen).equals("10")) {
                    Zoom();
                }
            }
            break;
        }
    }

    /**
     * A correct answer pays 3 coins, or 2 if a hint letter was used, and the coins are saved at
     * once. Progress and time are written only after the 16th country. An incorrect answer
     * shakes the rows only once every slot is filled.
     */
    public void spr() {
        if(Sprawdz_odp()) {
            if(podpowiedz) {
                Coins = Coins + 2;
            } else {
                Coins = Coins + 3;
            }
            zapiszCoins();

            // On the last country the stopwatch is stopped first, so czas_koncowy holds the final
            // time when zapiszWynik stores it.
            if(ktore_panstwo >= 16) {
                /********       OBSŁUGA CZASU         **********/
                czas_koniec();
                /********       OBSŁUGA CZASU         **********/

                zapiszWynik();
            }
            Dlg_Wynik();
        } else {
            // Sprawdz_odp set wynik to the joined slots, where empty slots add nothing, so its
            // length counts the filled slots. For example, with a 6-letter answer and 5 letters
            // placed the length is 5 and nothing shakes.
            if(wynik.length() == (tekst1.length() + tekst2.length())) {
                zlaOdp();
            }
        }
    }

    /**
     * Sends the letter in row 1 slot wybrane_miejsce back to a lower button whose tablica_down
     * entry is the same object (==) as the slot's text, then clears the slot and rebuilds the row
     * 1 part of tablica_up and all of wynik from the buttons.
     */
    public void Wiersz1Up(int wybrane_miejsce) {
        for(x = 0; x < 20; x++) {
            if ((listButtonsUp1.get(wybrane_miejsce).getText() == tablica_down[x])) {
                // Slots 0..9 are on lower row 1. Slots 10..19 are reached through indices 10..19
                // of listButtonsDown2.
                if (x < 10) {
                    listButtonsDown1.get(x).setText(listButtonsUp1.get(wybrane_miejsce).getText());

                    listButtonsUp1.get(wybrane_miejsce).setText("");

                    // odświeżamy tablicę górnych literek i wynik
                    for (int i = 0; i < tekst1.length(); i++) {
                        tablica_up[i] = listButtonsUp1.get(i).getText().toString();
                    }
                    wynik = "";
                    // tablica_up beyond row 1 still holds the row 2 letters, so wynik covers the
                    // whole answer.
                    for (int i = 0; i < tekst_bez_space.length(); i++) {
                        wynik = wynik + tablica_up[i];
                    }

                } else if (x >= 10) {
                    listButtonsDown2.get(x).setText(listButtonsUp1.get(wybrane_miejsce).getText());

                    listButtonsUp1.get(wybrane_miejsce).setText("");

                    // odświeżamy tablicę górnych literek i wynik
                    for (int i = 0; i < tekst1.length(); i++) {
                        tablica_up[i] = listButtonsUp1.get(i).getText().toString();
                    }
                    wynik = "";
                    for (int i = 0; i < tekst_bez_space.length(); i++) {
                        wynik = wynik + tablica_up[i];
                    }
                }
            }
        }
    }

    /**
     * Moves the letter on lower row 1 button wybrane_miejsce into the first empty answer slot,
     * trying row 1 before row 2, then empties the lower button. jest must be false on entry. It
     * turns true after one placement so later empty slots are skipped, and if every slot is full
     * nothing changes.
     */
    public void Wiersz1Down(int wybrane_miejsce) {
        for(i = 0; i < tekst1.length(); i++) {
            if(tablica_up[i] == "" ) {
                if(!jest) {
                    tablica_up[i] = listButtonsDown1.get(wybrane_miejsce).getText().toString();
                    listButtonsUp1.get(i).setText(tablica_up[i]);
                    jest = true;
                    listButtonsDown1.get(wybrane_miejsce).setText("");
                }
            }
        }
        if(!jest) {
            for (i = tekst1.length(); i < tekst1.length() + tekst2.length(); i++) {
                if (tablica_up[i] == "") {
                    if (!jest) {
                        tablica_up[i] = listButtonsDown1.get(wybrane_miejsce).getText().toString();
                        // Row 2 buttons are indexed from 0, so the tablica_up index is shifted
                        // back by tekst1.length(). For example, with a 4-letter tekst1, slot 5 is
                        // row 2 button 1.
                        listButtonsUp2.get(i - tekst1.length()).setText(tablica_up[i]);
                        jest = true;
                        listButtonsDown1.get(wybrane_miejsce).setText("");
                    }
                }
            }
        }
    }

    /**
     * Same placement as Wiersz1Down, for a lower row 2 button. wybrane_miejsce is 10..19 and
     * indexes listButtonsDown2 through its second set of entries.
     */
    public void Wiersz2Down(int wybrane_miejsce) {
        for(i = 0; i < tekst1.length(); i++) {
            if(tablica_up[i] == "") {
                if(!jest) {
                    tablica_up[i] = listButtonsDown2.get(wybrane_miejsce).getText().toString();
                    listButtonsUp1.get(i).setText(tablica_up[i]);
                    jest = true;
                    listButtonsDown2.get(wybrane_miejsce).setText("");
                }
            }
        }
        if(!jest) {
            for (i = tekst1.length(); i < tekst1.length() + tekst2.length(); i++) {
                if (tablica_up[i] == "") {
                    if (!jest) {
                        tablica_up[i] = listButtonsDown2.get(wybrane_miejsce).getText().toString();
                        listButtonsUp2.get(i - tekst1.length()).setText(tablica_up[i]);
                        jest = true;
                        listButtonsDown2.get(wybrane_miejsce).setText("");
                    }
                }
            }
        }
    }

    /**
     * Row 2 counterpart of Wiersz1Up. wybrane_miejsce is the button index within row 2, from 0 to
     * 9.
     */
    public void Wiersz2Up(int wybrane_miejsce) {
        for(x = 0; x < 20; x++) {
            if ((listButtonsUp2.get(wybrane_miejsce).getText() == tablica_down[x])) {
                if (x < 10) {
                    listButtonsDown1.get(x).setText(listButtonsUp2.get(wybrane_miejsce).getText());

                    listButtonsUp2.get(wybrane_miejsce).setText("");

                    // odświeżamy tablicę górnych literek i wynik
                    int i = 0;
                    // The local x and i declared here shadow the fields, so the outer scan over
                    // the field x goes on normally. i walks the row 2 buttons while this x walks
                    // tablica_up from tekst1.length().
                    for(int x = tekst1.length(); x < tekst_bez_space.length(); x++) {
                        tablica_up[x] = listButtonsUp2.get(i).getText().toString();
                        i++;
                    }
                    wynik = "";
                    for (i = 0; i < tekst_bez_space.length(); i++) {
                        wynik = wynik + tablica_up[i];
                    }

                } else if (x >= 10) {
                    listButtonsDown2.get(x).setText(listButtonsUp2.get(wybrane_miejsce).getText());

                    listButtonsUp2.get(wybrane_miejsce).setText("");

                    // odświeżamy tablicę górnych literek i wynik
                    int i = 0;
                    for(int x = tekst1.length(); x < tekst_bez_space.length(); x++) {
                        tablica_up[x] = listButtonsUp2.get(i).getText().toString();
                        i++;
                    }
                    wynik = "";
                    for (i = 0; i < tekst_bez_space.length(); i++) {
                        wynik = wynik + tablica_up[i];
                    }
                }
            }
        }
    }

    /**
     * Finds a string resource by name in this package and returns its text. getIdentifier returns
     * 0 for an unknown name, and getText then throws Resources.NotFoundException.
     */
    public String getStringResourceByName(String aString) {
        int resId = getResources().getIdentifier(aString, "string", getPackageName());
        return (String) getResources().getText(resId);
    }

    /**
     * Joins all 20 tablica_up entries, where unused or empty slots are "", so the result is the
     * placed letters in order. It stores that in wynik and returns whether it equals
     * tekst_bez_space. For example, answer "ABC" with slots "A", "" and "C" gives "AC" and false.
     */
    public Boolean Sprawdz_odp() {
        Boolean odpowiedz = false;

        wynik_odp = "";
        for(int i = 0; i < 20; i++) {
            wynik_odp = wynik_odp + tablica_up[i];
        }
        wynik = wynik_odp;

        if (tekst_bez_space.equals(wynik_odp)) { // jeśli jest równe
            odpowiedz = true;
        }
        return odpowiedz;
    }

    /**
     * Switches the screen to the solved state: it hides the hint, reset and lower rows, shows the
     * animated next button, locks the answer slots and refreshes the coin label. Setting
     * pozwol_wyjsc lets Back close the screen without a dialog.
     */
    public void Dlg_Wynik() {
        pozwol_wyjsc = true;

        LinearLayout btn_layout_right=(LinearLayout) findViewById(R.id.btnRight);
        btn_layout_right.setVisibility(View.GONE);
        LinearLayout btn_layout_left=(LinearLayout) findViewById(R.id.btnLeft);
        btn_layout_left.setVisibility(View.GONE);
        LinearLayout btn_layout_down=(LinearLayout) findViewById(R.id.llButtonDown);
        btn_layout_down.setVisibility(View.GONE);

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.button_anim);
        btn_dalej = (Button) findViewById(R.id.btnDalej);
        btn_dalej.setVisibility(View.VISIBLE);

        // !!!!!!!!!!!!        W przypadku jeśli mamy czcionki z polskimi znakami !!!!!!!!!!!!!!!
        if(!getResources().getString(R.string.Jezyk).equals("ru")) {
            btn_dalej.setTypeface(font);
        }

        btn_dalej.setText(getResources().getString(R.string.sDalej));
        btn_dalej.startAnimation(anim);
        btn_dalej.setOnClickListener(this);

        dodajButtonyUp1();
        dodajButtonyUp2();

        // All ten slots of each row are made unclickable, hidden ones included.
        for(i = 0; i < 10; i++) {
            listButtonsUp1.get(i).setClickable(false);
        }
        for(i = 0; i < 10; i++) {
            listButtonsUp2.get(i).setClickable(false);
        }

        tv_Coins = (TextView) findViewById(R.id.tvCoins);
        tv_Coins.setText(String.valueOf(Coins));
    }

    /**
     * A missing coins entry gives the starting balance of 120. A missing progress entry gives 0,
     * which onCreate turns into country 1.
     */
    private void odczytWynik() {
        Coins = dane_zpliku.getInt("coins", 120);
        ktore_panstwo = dane_zpliku.getInt("panstwaWynikTime", 0);
    }

    /**
     * commit writes synchronously, so the balance is stored before the method returns.
     */
    private void zapiszCoins() {
        SharedPreferences.Editor editor = dane_zpliku.edit();
        editor.putInt("coins", Coins);
        editor.commit();
    }

    /**
     * Stores the coins, the country number and the last shown time in one commit. It is called
     * only once ktore_panstwo has reached 16.
     */
    private void zapiszWynik() {
        SharedPreferences.Editor editor = dane_zpliku.edit();
        editor.putInt("coins", Coins);
        editor.putInt("panstwaWynikTime", ktore_panstwo);
        editor.putString("panstwaCzasTime", czas_koncowy);
        editor.commit();
    }

    /**
     * Appends the ten row 1 answer buttons each time it is called. Callers use it before indexing
     * the list.
     */
    private void dodajButtonyUp1() {
        listButtonsUp1.add((Button) findViewById(R.id.btn0Up));
        listButtonsUp1.add((Button) findViewById(R.id.btn1Up));
        listButtonsUp1.add((Button) findViewById(R.id.btn2Up));
        listButtonsUp1.add((Button) findViewById(R.id.btn3Up));
        listButtonsUp1.add((Button) findViewById(R.id.btn4Up));
        listButtonsUp1.add((Button) findViewById(R.id.btn5Up));
        listButtonsUp1.add((Button) findViewById(R.id.btn6Up));
        listButtonsUp1.add((Button) findViewById(R.id.btn7Up));
        listButtonsUp1.add((Button) findViewById(R.id.btn8Up));
        listButtonsUp1.add((Button) findViewById(R.id.btn9Up));
    }

    private void dodajButtonyUp2() {
        listButtonsUp2.add((Button) findViewById(R.id.btn10Up));
        listButtonsUp2.add((Button) findViewById(R.id.btn11Up));
        listButtonsUp2.add((Button) findViewById(R.id.btn12Up));
        listButtonsUp2.add((Button) findViewById(R.id.btn13Up));
        listButtonsUp2.add((Button) findViewById(R.id.btn14Up));
        listButtonsUp2.add((Button) findViewById(R.id.btn15Up));
        listButtonsUp2.add((Button) findViewById(R.id.btn16Up));
        listButtonsUp2.add((Button) findViewById(R.id.btn17Up));
        listButtonsUp2.add((Button) findViewById(R.id.btn18Up));
        listButtonsUp2.add((Button) findViewById(R.id.btn19Up));
    }

    /**
     * Attaches a listener to the row 1 slot at the field index i, so it must be called while i
     * names that slot. The listener maps the clicked id to a slot from 0 to 9 and only moves its
     * letter back down; no answer check runs here.
     */
    private void listenerUp1BTN() {
        listButtonsUp1.get(i).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // wynik is cleared first; Wiersz1Up rebuilds it only when a lower slot matches.
                wynik = "";
                switch (v.getId()) {
                    case R.id.btn0Up:
                        Wiersz1Up(0);
                        break;
                    case R.id.btn1Up:
                        Wiersz1Up(1);
                        break;
                    case R.id.btn2Up:
                        Wiersz1Up(2);
                        break;
                    case R.id.btn3Up:
                        Wiersz1Up(3);
                        break;
                    case R.id.btn4Up:
                        Wiersz1Up(4);
                        break;
                    case R.id.btn5Up:
                        Wiersz1Up(5);
                        break;
                    case R.id.btn6Up:
                        Wiersz1Up(6);
                        break;
                    case R.id.btn7Up:
                        Wiersz1Up(7);
                        break;
                    case R.id.btn8Up:
                        Wiersz1Up(8);
                        break;
                    case R.id.btn9Up:
                        Wiersz1Up(9);
                        break;
                }
            }
        });
    }

    /**
     * Row 2 version: the ids btn10Up..btn19Up map to row indices 0..9 for Wiersz2Up.
     */
    private void listenerUp2BTN() {
        listButtonsUp2.get(i).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wynik = "";
                switch (v.getId()) {
                    case R.id.btn10Up:
                        Wiersz2Up(0);
                        break;
                    case R.id.btn11Up:
                        Wiersz2Up(1);
                        break;
                    case R.id.btn12Up:
                        Wiersz2Up(2);
                        break;
                    case R.id.btn13Up:
                        Wiersz2Up(3);
                        break;
                    case R.id.btn14Up:
                        Wiersz2Up(4);
                        break;
                    case R.id.btn15Up:
                        Wiersz2Up(5);
                        break;
                    case R.id.btn16Up:
                        Wiersz2Up(6);
                        break;
                    case R.id.btn17Up:
                        Wiersz2Up(7);
                        break;
                    case R.id.btn18Up:
                        Wiersz2Up(8);
                        break;
                    case R.id.btn19Up:
                        Wiersz2Up(9);
                        break;
                }
            }
        });
    }

    /**
     * Resets the answer after confirmation. Every slot not shown in blue is emptied, so letters
     * from the hint stay, and every lower button not shown in red gets its original letter back,
     * so letters removed by the bomb stay gone. The colour test runs twice, first to clear
     * tablica_up and then to clear the buttons.
     */
    private void czysc() {
        dodajButtonyUp1();
        for (i = 0; i < tekst1.length(); i++) {
            if (listButtonsUp1.get(i).getTextColors().getDefaultColor() != getResources().getColor(R.color.kolor_niebieski)) {
                tablica_up[i] = "";
            }
        }
        if(tekst2.length() > 0) {
            dodajButtonyUp2();
            for (i = 0; i < tekst2.length(); i++) {
                if (listButtonsUp2.get(i).getTextColors().getDefaultColor() != getResources().getColor(R.color.kolor_niebieski)) {
                    // Row 2 button i holds tablica_up entry i + tekst1.length().
                    tablica_up[i + tekst1.length()] = "";
                }
            }
        }
        dodajButtonyUp1();
        for (i = 0; i < tekst1.length(); i++) {
            if(listButtonsUp1.get(i).getTextColors().getDefaultColor() != getResources().getColor(R.color.kolor_niebieski)) {
                listButtonsUp1.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
                listButtonsUp1.get(i).setText("");
            }
        }
        if (tekst2.length() > 0) {
            dodajButtonyUp2();
            for (i = 0; i < tekst2.length(); i++) {
                if (listButtonsUp2.get(i).getTextColors().getDefaultColor() != getResources().getColor(R.color.kolor_niebieski)) {
                    listButtonsUp2.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
                    listButtonsUp2.get(i).setText("");
                }
            }
        }
        // Lower buttons are refilled from tablica_down rather than from the answer slots. Index i
        // of listButtonsDown2 pairs with slot i + 10.
        for (i = 0; i < 10; i++) {
            if (listButtonsDown1.get(i).getTextColors().getDefaultColor() != getResources().getColor(R.color.kolor_czerwony)) {
                listButtonsDown1.get(i).setText(tablica_down[i]);
            }
        }
        for (i = 0; i < 10; i++) {
            if (listButtonsDown2.get(i).getTextColors().getDefaultColor() != getResources().getColor(R.color.kolor_czerwony)) {
                listButtonsDown2.get(i).setText(tablica_down[i + 10]);
            }
        }
    }

    /**
     * Asks before resetting: only Yes runs czysc, and setCancelable(false) keeps Back from
     * dismissing the dialog.
     */
    public void CzyUsunacWpis() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.sUwaga))
                .setMessage(getResources().getString(R.string.sResetWpis))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        czysc();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.sNie), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Yes deducts Podp1 and saves the balance before wpiszLiterke places the letter; No only
     * closes the dialog.
     */
    public void CzyWpisacLiterke() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.sUwaga))
                .setMessage(getResources().getString(R.string.sLiterka))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        tv_Coins = (TextView) findViewById(R.id.tvCoins);
                        Coins = Coins - Podp1;
                        zapiszCoins();
                        tv_Coins.setText(Integer.toString(Coins));

                        wpiszLiterke();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.sNie), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Bomba deducts its cost only when it removes a letter, and the label is refreshed afterwards
     * either way.
     */
    public void CzyBomba() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.sUwaga))
                .setMessage(getResources().getString(R.string.sCzyBomba))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        tv_Coins = (TextView) findViewById(R.id.tvCoins);
                        Bomba();
                        tv_Coins.setText(Integer.toString(Coins));
                    }
                })
                .setNegativeButton(getResources().getString(R.string.sNie), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Plays the shake animation on each visible answer slot of both rows, sharing one Animation
     * instance.
     */
    private void zlaOdp() {
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake1);
        for(i = 0; i < tekst1.length(); i++) {
            listButtonsUp1.get(i).startAnimation(anim);
        }
        for(i = 0; i < tekst2.length(); i++) {
            listButtonsUp2.get(i).startAnimation(anim);
        }
    }

    /**
     * Finds the first answer slot, row 1 then row 2, that is empty or does not show its correct
     * letter. It sends any letter there back with Wiersz1Up or Wiersz2Up and writes the correct
     * letter in blue. The !jest loop condition stops after one slot, and those callees use a local
     * i, so this loop's field i survives the call.
     */
    private void wpiszLiterke() {
        jest = false;
        // For example, for answer "ABCD" with slots "A", "C", "" and "", slot 1 is chosen because
        // it shows C rather than B, and B is written there in blue.
        for (i = 0; i < tekst1.length() && !jest; i++) {
            if (tablica_up[i].isEmpty()
                    || !listButtonsUp1.get(i).getText().toString().equals(Character.toString(tekst_bez_space.charAt(i)))) {
                Wiersz1Up(i);
                tablica_up[i] = tekst_bez_space.substring(i, i + 1);
                dodajButtonyUp1();
                listButtonsUp1.get(i).setTextColor(getResources().getColor(R.color.kolor_niebieski));
                listButtonsUp1.get(i).setText(tablica_up[i]);
                jest = true;
            }
        }
        for (i = tekst1.length(); i < tekst1.length() + tekst2.length() && !jest; i++) {
            if (tablica_up[i].isEmpty()
                    || !listButtonsUp2.get(i - tekst1.length()).getText().toString().equals(Character.toString(tekst_bez_space.charAt(i)))) {
                Wiersz2Up(i - tekst1.length());
                tablica_up[i] = tekst_bez_space.substring(i, i + 1);
                dodajButtonyUp2();
                listButtonsUp2.get(i - tekst1.length()).setTextColor(getResources().getColor(R.color.kolor_niebieski));
                listButtonsUp2.get(i - tekst1.length()).setText(tablica_up[i]);
                jest = true;
            }
        }

        // Only a written letter marks the round as hinted; jest is then cleared for later callers.
        if(jest) {
            podpowiedz = true;
        }

        jest = false;

        // The hint may fill the last empty slot, so the answer is checked here too, with the same
        // rewards and saving as spr.
        if (Sprawdz_odp()) {
            if (podpowiedz) {
                Coins = Coins + 2;
            } else {
                Coins = Coins + 3;
            }
            zapiszCoins();

            if(ktore_panstwo >= 16) {
                /********       OBSŁUGA CZASU         **********/
                czas_koniec();
                /********       OBSŁUGA CZASU         **********/

                zapiszWynik();
            }
            Dlg_Wynik();
        } else {
            if(wynik.length() == tekst1.length() + tekst2.length()) {
                zlaOdp();
            }
        }
    }

    /**
     * Removes one filler letter. It walks tablica_zle_literki in order and blanks the first lower
     * row 1 button showing that letter, turns it red and marks the filler as used with a space;
     * lower row 2 is searched only if row 1 has no match. With no match at all a toast appears and
     * no coins are taken; otherwise Podp2 is deducted and saved.
     */
    private void Bomba() {
        i = 0;
        x = 0;

        jest = false;

        // The outer loop keeps running after a hit, but !jest blocks a second removal.
        for(i = 0; i < ile_zlych_literek; i++) {
            for(x = 0; x < 10; x++) {
                if(!jest) {
                    if(listButtonsDown1.get(x).getText().toString().equals(Character.toString(tablica_zle_literki[i]))) {
                        tablica_zle_literki[i] = ' ';	// oznaczamy literkę jako usuniętą

                        listButtonsDown1.get(x).setTextColor(getResources().getColor(R.color.kolor_czerwony));
                        listButtonsDown1.get(x).setText("");
                        jest = true;
                    }
                }
            }
        }

        if(!jest) {
            // Lower row 2 buttons here are indices 0..9 of listButtonsDown2, which are
            // btn10..btn19.
            for (i = 0; i < ile_zlych_literek; i++) {
                if (!jest) {
                    for (x = 0; x < 10; x++) {
                        if (listButtonsDown2.get(x).getText().toString().equals(Character.toString(tablica_zle_literki[i]))) {
                            tablica_zle_literki[i] = ' ';	// oznaczamy literkę jako usuniętą

                            listButtonsDown2.get(x).setTextColor(getResources().getColor(R.color.kolor_czerwony));
                            listButtonsDown2.get(x).setText("");
                            jest = true;
                        }
                    }
                }
            }
        }

        if(!jest) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.sZleLiterki), Toast.LENGTH_SHORT).show();
        } else if(jest) {
            Coins = Coins - Podp2;
            zapiszCoins();
        }
    }

    /**
     * Confirms leaving before the answer is solved. Yes finishes the activity, and its onPause
     * then stops the stopwatch.
     */
    public void boxEnd() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.sWyjscie))
                .setMessage(getResources().getString(R.string.czyWyjdz))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.sNie), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows the current flag enlarged in a dialog with no title and a transparent background.
     * Tapping the image area or outside closes it. The drawable is found through the same two-step
     * name lookup as in onCreate.
     */
    public void Zoom() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.activity_zoom);
        dialog.setCanceledOnTouchOutside(true);

        ImageView ivZoom = (ImageView) dialog.findViewById(R.id.ivZoomFlaga);

        String NazwaTxt;
        NazwaTxt = "pytaniePanstwaCzas" + Integer.toString(ktory_lvl + 1) + "_" + Integer.toString(ktore_panstwo);

        ivLoga = (ImageView) findViewById(R.id.ivLogoKlubu);
        ivLoga.setOnClickListener(this);

        int id = getResources().getIdentifier(getStringResourceByName(NazwaTxt), "drawable", getPackageName());

        ivZoom.setImageDrawable(getResources().getDrawable(id));

        RelativeLayout relativeZoom = (RelativeLayout) dialog.findViewById(R.id.rlZoom);
        relativeZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /******************  Funkcja mierzaca czas  ******************/
    private Runnable updateTimerThread = new Runnable() {
        // Reposts itself with no delay, so it runs again as soon as the main thread's queue
        // allows, until czas_koniec removes it.
        public void run() {
            // Elapsed time of the current run, plus the time kept from earlier runs.
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
            updatedTime = timeSwapBuff + timeInMilliseconds;

            // Converts elapsed uptime into the displayed text. For example, updatedTime 75000
            // gives secs 75, mins 1, hrs 0, then mins 1 and secs 15, producing "00:01:15".
            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            int hrs = mins / 60;
            mins = mins % 60;
            secs = secs % 60;

            czas_koncowy = String.format("%02d", hrs) + ":" + String.format("%02d", mins) + ":" + String.format("%02d", secs);
            tv_czas.setText(czas_koncowy);

            customHandler.postDelayed(this, 0);
        }
    };

    /******************  Funkcja mierzaca czas  ******************/

    @Override
    protected void onPause() {
        /********       OBSŁUGA CZASU         **********/
        czas_koniec();
        /********       OBSŁUGA CZASU         **********/

        finish();
        // By this point czas_koniec has stopped the stopwatch and finish has ended the activity,
        // so the round is not kept once the screen is left. The transition animations apply to
        // that finish.
        overridePendingTransition(R.anim.animacja1, R.anim.animacja2);

        // Sterowanie reklamami od Google
        mAdView.pause();

        super.onPause();
    }

    /**
     * Cancels the one-second delay so its onFinish cannot call onResume afterwards, then stops the
     * stopwatch again.
     */
    @Override
    protected void onDestroy() {
        /********       OBSŁUGA CZASU         **********/
        odliczanie.cancel();
        czas_koniec();
        /********       OBSŁUGA CZASU         **********/

        // Sterowanie reklamami od Google
        mAdView.destroy();
        super.onDestroy();
    }

    /**
     * Final screen after the 16th country. It hides the flag frame and the upper row, shows the
     * congratulation text and turns the next button into a finish button whose own listener
     * replaces the onClick route.
     */
    private void Koniec() {
        RelativeLayout rlRamka = (RelativeLayout) findViewById(R.id.rlRamka);
        rlRamka.setVisibility(View.GONE);
        LinearLayout llButton = (LinearLayout) findViewById(R.id.llButtonUp);
        llButton.setVisibility(View.GONE);

        TextView tvGratulacje = (TextView) findViewById(R.id.tvGratulacje);
        tvGratulacje.setVisibility(View.VISIBLE);
        // !!!!!!!!!!!!        W przypadku jeśli mamy czcionki z polskimi znakami !!!!!!!!!!!!!!!
        if(!getResources().getString(R.string.Jezyk).equals("ru")) {
            tvGratulacje.setTypeface(font);
        }
        tvGratulacje.setText(getResources().getString(R.string.sGratulacjePanstwaCzas));

        Animation anim = AnimationUtils.loadAnimation(PanstwaCzasActivity.this, R.anim.button_anim);
        Button btn = (Button) findViewById(R.id.btnDalej);
        btn.startAnimation(anim);
        btn.setText(getResources().getString(R.string.sZakoncz));

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A 1000 ms countdown with a single tick. onFinish sets czasStart and calls onResume directly,
     * which is where updateTimerThread is first posted.
     */
    public void czas_ladowania() {
        odliczanie = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                czasStart = true;
                PanstwaCzasActivity.this.onResume();
            }
        }.start();
    }

    /**
     * Adds the current run's elapsed time to timeSwapBuff and removes pending updates. For
     * example, after 40000 ms in one run, timeSwapBuff grows by 40000 and a later run continues
     * counting from there.
     */
    public void czas_koniec() {
        timeSwapBuff += timeInMilliseconds;
        customHandler.removeCallbacks(updateTimerThread);
    }
}
