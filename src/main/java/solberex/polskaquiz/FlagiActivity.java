package solberex.polskaquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
 * Serves as the click listener for the bottom letters, the two hint buttons, the Dalej button and
 * the flag image; the top answer slots get their own anonymous listeners from listenerUp1BTN and
 * listenerUp2BTN.
 */
public class FlagiActivity extends Activity implements View.OnClickListener {


    /**
     * Asset typeface applied to the title, the letter buttons and the Dalej and closing texts, but
     * only when the Jezyk string resource is not "ru".
     */
    Typeface font;
    /**
     * Preferences file "polskaquiz" holding the keys "coins" and "flagi"; it is read once in
     * onCreate and written by zapiszCoins and zapiszWynik.
     */
    private SharedPreferences dane_zpliku;
    /**
     * Row-one answer slots; dodajButtonyUp1 appends the same ten buttons on every call, so only
     * indices 0 to 9 are read and they always map to btn0Up to btn9Up.
     */
    private ArrayList<Button> listButtonsUp1 = new ArrayList<Button>();
    /**
     * Row-two answer slots; indices 0 to 9 map to btn10Up to btn19Up however many times
     * dodajButtonyUp2 has appended them.
     */
    private ArrayList<Button> listButtonsUp2 = new ArrayList<Button>();
    /**
     * Bottom row one, btn0 to btn9 at indices 0 to 9; more buttons are appended later in onCreate
     * and Nastepny, but every read stays within indices 0 to 9.
     */
    private ArrayList<Button> listButtonsDown1 = new ArrayList<Button>();
    /**
     * Bottom row two; index j holds btn(10+j) for j from 0 to 9, and the blocks appended in
     * onCreate and Nastepny put btn10 to btn19 at indices 10 to 19 as well, which is how
     * Wiersz2Down, the Up methods and the display loops can index it with the raw positions 10 to
     * 19.
     */
    private ArrayList<Button> listButtonsDown2 = new ArrayList<Button>();

    /**
     * Shared loop index: listenerUp1BTN and listenerUp2BTN read it to choose which slot gets the
     * listener, so they must be called while i holds that slot's index.
     */
    private int i;
    private Button btn_Litera_Right;
    private Button btn_Reset_Left;
    private Button btn_Bomba_Left;          //przyciski
    private Button btn_dalej;               //przyciski
    private ImageView ivLoga;
    private String tekst = "";              //wyraz
    private String tekst_bez_space = "";    //wyraz bez spacji
    private String tekst1 = "";             //podzielenie wyrazu
    private int dlugosc_tekst_bez_spc;      //dlugosc wyrazu
    /**
     * Letters dealt to the bottom buttons, indices 0 to 9 for the first row and 10 to 19 for the
     * second; kept as the original layout so czysc and the Up methods can put letters back.
     */
    private String[] tablica_down = new String[20];          //tablice
    /**
     * Letters currently in the answer slots: positions 0 to tekst1.length()-1 belong to row one
     * and the following ones to row two, and "" marks an empty slot.
     */
    private String[] tablica_up = new String[20];            //tablice
    /**
     * Filler letters in the order they were drawn, ile_zostalo of them; Bomba overwrites a removed
     * one with a space so it cannot be matched twice.
     */
    private char[] tablica_zle_literki = new char[20];       //tablica
    /**
     * Reused flag: the dealing loops use it as keep searching, the Down and hint methods as a
     * letter was already moved, and after splitting the answer it tells whether row two is
     * left-aligned.
     */
    private Boolean jest;                   //zmienna pomocnicza
    private int los;                        //liczby losowe pomocnicze
    /**
     * Index of the last answer letter placed; the next one may not land right beside it. It starts
     * at 0, so the first letter can never go to index 1.
     */
    private int poprzedni_los;              //liczby losowe pomocnicze
    private Random r = new Random();
    private String tekst2 = "";             //podzielenie wyrazu
    private int ile_zostalo;                //licznik pomocniczy
    /**
     * Answer-slot letters joined together; spr compares its length with the full answer length to
     * decide whether to shake the slots.
     */
    private String wynik = "";              //umieszczenie liter z tablicy up
    private String wynik_odp = "";          //umieszczenie liter z tablicy up
    /**
     * Coin balance, loaded with a default of 120 and saved after every paid hint or solved flag.
     */
    private int Coins;                      //punkty
    private int x;                          //zmienna pomocnicza
    private int gdzie_spacja;               //pozycja spacji
    private LinearLayout ll_Uklad_Up_1;         //kod ukladu
    private LinearLayout ll_Uklad_Up_2;         //kod ukladu
    private TextView tv_Coins;                  //indykator
    private int ile_zlych_literek = 0;          //liczba zlych literek
    private int ktory_lvl;                      //aktualny stan gry
    /**
     * 1-based number of the current flag, 1 to 16, and also the N in the resource names
     * pytanieFlagi1_N and odpFlagi1_N.
     */
    private int ktora_flaga;                    //aktualne pytanie
    /**
     * Set when wpiszLiterke reveals a letter; a correct answer then pays 2 coins instead of 3.
     */
    private Boolean podpowiedz = false;         //zmienna podpowiedzi ze tak powiem
    /**
     * Checked by onBackPressed to ask before leaving; cleared again by Dlg_Wynik and Nastepny.
     */
    private Boolean byla_podpowiedz = false;    //a czy byla uzywana podpowiedz (nawet podpowiedz jest(czy cos zostalo wykonane) )
    private TextView tv_Licznik;
    /**
     * Coin cost of revealing one letter; onClick requires at least this many coins before offering
     * the hint.
     */
    private final int Podp1 = 5;                
    /**
     * Coin cost of removing one filler letter, charged only when Bomba actually finds one.
     */
    private final int Podp2 = 3;
    /**
     * Thirty Cyrillic capitals used as filler letters when the Jezyk resource is "ru";
     * r.nextInt(30) indexes straight into it.
     */
    private char[] znaki_ruskie;
    private AdView mAdView;
    private TextView tv_Title_Flagi;


    /**
     * Builds the first question: loads coins and progress, wires the bottom and hint buttons,
     * shows the flag, deals the answer and filler letters into the 20 bottom buttons, splits the
     * answer into the two top rows and starts loading the banner ad. Nastepny repeats most of
     * these steps for each later flag.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flagi);
        znaki_ruskie = new char[]{'А', 'Б', 'В', 'Г', 'Д', 'Е', 'Ж', 'З',
                'И', 'К', 'Л', 'М', 'Н', 'О', 'П', 'Р', 'С', 'Т',
                'У', 'Ф', 'Х', 'Ц', 'Ч', 'Ш', 'Щ', 'Ъ', 'Ь', 'Э', 'Ю', 'Я'};
        font = Typeface.createFromAsset(getAssets(), "fonts/alegreya.ttf");
        tv_Title_Flagi = (TextView) findViewById(R.id.tvTitleFlagi);
        // For the "ru" language the title keeps its default typeface; every other font use below
        // follows the same rule.
        if (!getResources().getString(R.string.Jezyk).equals("ru")) {
            tv_Title_Flagi.setTypeface(font);
        }
        tv_Coins = (TextView) findViewById(R.id.tvCoins);
        dane_zpliku = getSharedPreferences("polskaquiz", MODE_PRIVATE);            //z pliku wczytuje ostatniego quiza i co za zdobyl i ile ma...
        ktory_lvl = 0;
        odczytWynik();
        // The stored "flagi" value is the last solved flag, so play resumes on the next one. For
        // example, a stored 4 shows 5/16. A stored 0 means nothing is solved yet, so play starts
        // at flag 1. A stored 16 stays on flag 16, the last one.
        if (ktora_flaga > 0 && ktora_flaga < 16) ktora_flaga++;
        if (ktora_flaga == 0) ktora_flaga = 1;
        tv_Licznik = (TextView) findViewById(R.id.tvLicznik);
        tv_Licznik.setText(String.valueOf(ktora_flaga) + "/" + "16");
        tv_Coins.setText(String.valueOf(Coins));
        // The ten buttons of each bottom row are collected in layout order, so index j of
        // listButtonsDown1 is btnj and index j of listButtonsDown2 is btn(10+j).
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

        // All 20 bottom letters report to onClick, which maps each id to its position.
        for (int j = 0; j < 10; j++) {
            listButtonsDown1.get(j).setOnClickListener(this);
        }
        for (int j = 0; j < 10; j++) {
            listButtonsDown2.get(j).setOnClickListener(this);
        }

        btn_Litera_Right = (Button) findViewById(R.id.btnLiteraRight);
        btn_Litera_Right.setOnClickListener(this);
        btn_Reset_Left = (Button) findViewById(R.id.btnResetLeft);
        btn_Bomba_Left = (Button) findViewById(R.id.btnBombaLeft);
        btn_Reset_Left.setOnClickListener(this);
        btn_Bomba_Left.setOnClickListener(this);

        // ktory_lvl is 0 here, so the name is pytanieFlagi1_ followed by the flag number, for
        // example pytanieFlagi1_5.
        String pytanie = "pytanieFlagi" + Integer.toString(ktory_lvl + 1) + "_" + Integer.toString(ktora_flaga);

        ivLoga = (ImageView) findViewById(R.id.ivLogoKlubu);
        ivLoga.setOnClickListener(this);
        // Two-step lookup: the string resource named by pytanie holds the name of a drawable,
        // which is then resolved to an id in this package and loaded.
        int id_logo = getResources().getIdentifier(getStringResourceByName(pytanie), "drawable", getPackageName());
        Drawable dr_logo = getResources().getDrawable(id_logo);
        ivLoga.setImageDrawable(dr_logo);
        // The answer text comes from the matching odpFlagi1_N string; every later step of the deal
        // works from it.
        tekst = getStringResourceByName("odpFlagi" + Integer.toString(ktory_lvl + 1) + "_" + Integer.toString(ktora_flaga));
        // Both arrays start with "" in all 20 entries because the placement loops and the slot
        // checks treat "" as free.
        for (i = 0; i < 20; i++) tablica_down[i] = "";
        for (i = 0; i < 20; i++) tablica_up[i] = "";
        // Spaces are stripped so each letter maps to one bottom button; for example "AB CD" gives
        // "ABCD" with length 4. indexOf must return more than 0, so a space at index 0 is not
        // stripped.
        if (tekst.indexOf(" ") > 0) tekst_bez_space = tekst.replace(" ", "");
        else tekst_bez_space = tekst;
        dlugosc_tekst_bez_spc = tekst_bez_space.length();
        // Each answer letter goes to a random free bottom index 0 to 19 that is not directly
        // beside the previous one; if the first letter lands at 7, the second cannot use 6 or 8.
        // The draw repeats until such an index comes up.
        for (i = 0; i < dlugosc_tekst_bez_spc; i++) {
            jest = true;
            while (jest) {
                los = r.nextInt(20);
                if ((tablica_down[los].equals("")) && (los != poprzedni_los + 1) && (los != poprzedni_los - 1))
                    jest = false;
            }
            poprzedni_los = los;
            tablica_down[los] = Character.toString(tekst_bez_space.charAt(i));
        }
        // Every bottom button not used by the answer gets a filler letter; a 6-letter answer
        // leaves 14.
        ile_zostalo = 20 - dlugosc_tekst_bez_spc;
        i = 0;
        los = 0;
        // Bomba later searches through exactly this many filler letters.
        ile_zlych_literek = ile_zostalo;
        // No filler is dealt when the answer already fills all 20 buttons.
        if ((dlugosc_tekst_bez_spc <= 20) && (ile_zostalo > 0)) {
            for (i = 0; i < ile_zostalo; i++) {
                // Russian fillers are an index 0 to 29 into znaki_ruskie; all other fillers are
                // uppercase ASCII codes 65 to 90, drawn again whenever one of the two excluded
                // codes comes up.
                if (getResources().getString(R.string.Jezyk).equals("ru")) {
                    los = r.nextInt(30);
                } else {
                    do {
                        los = r.nextInt(26) + 65;
                    } while ((los == 81) || (los == 88));        //bez liter Q i X
                }
                if (getResources().getString(R.string.Jezyk).equals("ru")) {
                    tablica_zle_literki[i] = znaki_ruskie[los];
                } else {
                    tablica_zle_literki[i] = (char) los;
                }
                // The filler goes into the first bottom entry still "" scanning from index 0, so
                // fillers fill the gaps left between the scattered answer letters; the j < 20 test
                // ends the scan if none is free.
                jest = true;
                int j = 0;
                while (jest) {
                    if (j < 20) {
                        if (tablica_down[j] == "") {
                            if (getResources().getString(R.string.Jezyk).equals("ru")) {
                                tablica_down[j] = Character.toString(znaki_ruskie[los]);
                            } else {
                                tablica_down[j] = Character.toString((char) los);
                            }
                            jest = false;
                        }
                    } else jest = false;
                    j++;
                }
            }
        }
        // Row one gets the text before the first space and row two the text after it; with no
        // space the whole answer goes to row one. For example "AB CD" gives "AB" and "CD".
        gdzie_spacja = tekst.indexOf(" ");
        if (gdzie_spacja > 0) {
            tekst1 = tekst.substring(0, gdzie_spacja);
            tekst2 = tekst.substring(gdzie_spacja + 1, tekst.length());
        } else {
            tekst1 = tekst_bez_space;
        }
        // A first part over 10 letters does not fit the ten slots of row one, so the spaceless
        // answer is cut after 10 letters instead; a 13-letter answer gives 10 and 3. jest is set
        // to mark this case.
        if (tekst1.length() > 10) {
            tekst1 = tekst_bez_space.substring(0, 10);
            tekst2 = tekst_bez_space.substring(10, tekst_bez_space.length());
            jest = true;
        }
        ll_Uklad_Up_1 = (LinearLayout) findViewById(R.id.llUkladUpLinia1);
        ll_Uklad_Up_1.setGravity(Gravity.CENTER_HORIZONTAL);
        ll_Uklad_Up_2 = (LinearLayout) findViewById(R.id.llUkladUpLinia2);
        // jest is false after the dealing loops, so row two is left-aligned only when the
        // 10-letter cut above happened and centred otherwise.
        if (!jest) {
            ll_Uklad_Up_2.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            ll_Uklad_Up_2.setGravity(Gravity.LEFT);
        }

        // Refills the slot lists so their indices 0 to 9 can be read below.
        dodajButtonyUp1();
        dodajButtonyUp2();

        //wypisanie wyrazu------------------------------------------
        for (i = 0; i < tekst1.length(); i++) {
            // Only as many slots as the part has letters are made visible here; slots beyond that
            // are left as they are.
            listButtonsUp1.get(i).setVisibility(View.VISIBLE);
            if (!getResources().getString(R.string.Jezyk).equals("ru")) {
                listButtonsUp1.get(i).setTypeface(font);
            }
            // Called inside the loop so the field i names the slot that receives the listener.
            listenerUp1BTN();
        }
        for (i = 0; i < tekst2.length(); i++) {
            listButtonsUp2.get(i).setVisibility(View.VISIBLE);
            if (!getResources().getString(R.string.Jezyk).equals("ru")) {
                listButtonsUp2.get(i).setTypeface(font);
            }
            listenerUp2BTN();
        }
        //-----------------------------------------------------------------------------
        listButtonsDown1.add((Button) findViewById(R.id.btn1));
        listButtonsDown1.add((Button) findViewById(R.id.btn2));
        listButtonsDown1.add((Button) findViewById(R.id.btn3));
        listButtonsDown1.add((Button) findViewById(R.id.btn4));
        listButtonsDown1.add((Button) findViewById(R.id.btn5));
        listButtonsDown1.add((Button) findViewById(R.id.btn6));
        listButtonsDown1.add((Button) findViewById(R.id.btn7));
        listButtonsDown1.add((Button) findViewById(R.id.btn8));
        listButtonsDown1.add((Button) findViewById(R.id.btn9));

        // These appended entries give listButtonsDown2 the buttons btn10 to btn19 at indices 10 to
        // 19, which the loop over i = 10 to 19 below relies on; listButtonsDown1 keeps btn0 to
        // btn9 at indices 0 to 9.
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


        //wypisanie dostepnych literek------------------------------------------
        for (i = 0; i < 10; i++) {
            // Bottom row one shows tablica_down entries 0 to 9.
            if (!getResources().getString(R.string.Jezyk).equals("ru")) {
                listButtonsDown1.get(i).setTypeface(font);
            }
            listButtonsDown1.get(i).setText(tablica_down[i]);
        }
        // Row two shows entries 10 to 19, read from listButtonsDown2 at those same indices through
        // the entries appended above.
        for (i = 10; i < 20; i++) {
            if (!getResources().getString(R.string.Jezyk).equals("ru")) {
                listButtonsDown2.get(i).setTypeface(font);
            }
            listButtonsDown2.get(i).setText(tablica_down[i]);
        }
        // The banner request is started last; onPause, onResume and onDestroy forward the
        // lifecycle to mAdView.
        mAdView = (AdView) findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Moves to the next flag after a solved one: resets per-question state, hides the previous
     * answer slots, shows the hint buttons and bottom letters again, hides Dalej and then rebuilds
     * the question as onCreate does. onClick calls it only while ktora_flaga is below 16, so the
     * new number is at most 16.
     */
    public void Nastepny() {
        ktora_flaga++;
        tv_Licznik.setText(String.valueOf(ktora_flaga) + "/" + "16");
        i = 0;
        los = 0;
        dlugosc_tekst_bez_spc = 0;
        poprzedni_los = 0;
        ile_zostalo = 0;
        gdzie_spacja = 0;
        x = 0;
        ile_zlych_literek = 0;
        podpowiedz = false;
        byla_podpowiedz = false;
        tekst = "";
        tekst_bez_space = "";
        wynik = "";
        wynik_odp = "";

        dodajButtonyUp1();
        dodajButtonyUp2();

        //wypisanie wyrazu------------------------------------------
        for (i = 0; i < tekst1.length(); i++) {

            // Uses the previous answer's tekst1 length, so this must run before tekst1 is reset;
            // the black colour undoes the blue of revealed letters.
            listButtonsUp1.get(i).setVisibility(View.GONE);
            listButtonsUp1.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
            listButtonsUp1.get(i).setText("");
        }
        if (tekst2.length() > 0) {
            for (i = 0; i < tekst2.length(); i++) {
                listButtonsUp2.get(i).setVisibility(View.GONE);
                listButtonsUp2.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
                listButtonsUp2.get(i).setText("");
            }
        }
        // Both parts are cleared so that a new answer without a space or a cut leaves row two
        // empty, since the split below assigns tekst2 only in those two cases.
        tekst1 = "";
        tekst2 = "";
        // Undoes the hiding done by Dlg_Wynik.
        findViewById(R.id.btnRight).setVisibility(View.VISIBLE);
        findViewById(R.id.btnLeft).setVisibility(View.VISIBLE);
        findViewById(R.id.llButtonDown).setVisibility(View.VISIBLE);
        btn_dalej = (Button) findViewById(R.id.btnDalej);
        btn_dalej.setVisibility(View.GONE);


        ktory_lvl = 0;

        String pytanie = "pytanieFlagi" + Integer.toString(ktory_lvl + 1) + "_" + Integer.toString(ktora_flaga);

        ivLoga = (ImageView) findViewById(R.id.ivLogoKlubu);
        ivLoga.setOnClickListener(this);
        // The old flag image is cleared before the new drawable is set.
        ivLoga.setImageResource(0);
        ivLoga.destroyDrawingCache();
        int id_logo = getResources().getIdentifier(getStringResourceByName(pytanie), "drawable", getPackageName());
        Drawable dr_logo = getResources().getDrawable(id_logo);
        ivLoga.setImageDrawable(dr_logo);


        // From here the steps match onCreate: load the answer, deal the letters, split them into
        // rows and show the slots.
        tekst = getStringResourceByName("odpFlagi" + Integer.toString(ktory_lvl + 1) + "_" + Integer.toString(ktora_flaga));
        for (i = 0; i < 20; i++) tablica_down[i] = "";
        for (i = 0; i < 20; i++) tablica_up[i] = "";
        if (tekst.indexOf(" ") > 0) tekst_bez_space = tekst.replace(" ", "");
        else tekst_bez_space = tekst;
        dlugosc_tekst_bez_spc = tekst_bez_space.length();
        // poprzedni_los was reset to 0 above, so as in onCreate the first letter cannot go to
        // index 1.
        for (i = 0; i < dlugosc_tekst_bez_spc; i++) {
            jest = true;
            while (jest) {
                los = r.nextInt(20);
                if ((tablica_down[los].equals("")) && (los != poprzedni_los + 1) && (los != poprzedni_los - 1))
                    jest = false;
            }
            poprzedni_los = los;
            tablica_down[los] = Character.toString(tekst_bez_space.charAt(i));
        }
        ile_zostalo = 20 - dlugosc_tekst_bez_spc;
        i = 0;
        los = 0;
        ile_zlych_literek = ile_zostalo;
        // tablica_zle_literki is overwritten from index 0, and Bomba reads only ile_zlych_literek
        // entries, so it sees only this question's fillers.
        if ((dlugosc_tekst_bez_spc <= 20) && (ile_zostalo > 0)) {
            for (i = 0; i < ile_zostalo; i++) {
                if (getResources().getString(R.string.Jezyk).equals("ru")) {
                    los = r.nextInt(30);
                } else {
                do {
                    los = r.nextInt(26) + 65;
                }while((los == 81) || (los == 88));        //bez liter Q i X
                }
                if (getResources().getString(R.string.Jezyk).equals("ru")) {
                    tablica_zle_literki[i] = znaki_ruskie[los];
                } else {
                    tablica_zle_literki[i] = (char) los;
                }
                jest = true;
                int j = 0;
                while (jest) {
                    if (j < 20) {
                        if (tablica_down[j] == "") {
                            if (getResources().getString(R.string.Jezyk).equals("ru")) {
                                tablica_down[j] = Character.toString(znaki_ruskie[los]);
                            } else {
                                tablica_down[j] = Character.toString((char) los);
                            }
                            jest = false;
                        }
                    } else jest = false;
                    j++;
                }
            }
        }

        gdzie_spacja = tekst.indexOf(" ");
        if (gdzie_spacja > 0) {
            tekst1 = tekst.substring(0, gdzie_spacja);
            tekst2 = tekst.substring(gdzie_spacja + 1, tekst.length());
        } else {
            tekst1 = tekst_bez_space;
        }
        if (tekst1.length() > 10) {
            tekst1 = tekst_bez_space.substring(0, 10);
            tekst2 = tekst_bez_space.substring(10, tekst_bez_space.length());
            jest = true;
        }
        ll_Uklad_Up_1 = (LinearLayout) findViewById(R.id.llUkladUpLinia1);
        ll_Uklad_Up_1.setGravity(Gravity.CENTER_HORIZONTAL);
        ll_Uklad_Up_2 = (LinearLayout) findViewById(R.id.llUkladUpLinia2);
        if (!jest) {
            ll_Uklad_Up_2.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            ll_Uklad_Up_2.setGravity(Gravity.LEFT);
        }
        dodajButtonyUp1();
        dodajButtonyUp2();

        //wypisanie wyrazu------------------------------------------
        for (i = 0; i < tekst1.length(); i++) {
            listButtonsUp1.get(i).setVisibility(View.VISIBLE);
            if (!getResources().getString(R.string.Jezyk).equals("ru")) {
                listButtonsUp1.get(i).setTypeface(font);
            }
            listenerUp1BTN();
        }
        for (i = 0; i < tekst2.length(); i++) {
            listButtonsUp2.get(i).setVisibility(View.VISIBLE);
            if (!getResources().getString(R.string.Jezyk).equals("ru")) {
                listButtonsUp2.get(i).setTypeface(font);
            }
            listenerUp2BTN();
        }
        //-----------------------------------------------------------------------------
        listButtonsDown1.add((Button) findViewById(R.id.btn1));
        listButtonsDown1.add((Button) findViewById(R.id.btn2));
        listButtonsDown1.add((Button) findViewById(R.id.btn3));
        listButtonsDown1.add((Button) findViewById(R.id.btn4));
        listButtonsDown1.add((Button) findViewById(R.id.btn5));
        listButtonsDown1.add((Button) findViewById(R.id.btn6));
        listButtonsDown1.add((Button) findViewById(R.id.btn7));
        listButtonsDown1.add((Button) findViewById(R.id.btn8));
        listButtonsDown1.add((Button) findViewById(R.id.btn9));

        // Entries are only ever added at the end, so indices 10 to 19 of listButtonsDown2 still
        // point to btn10 to btn19 after this block.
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


        //wypisanie dostepnych literek------------------------------------------
        for (i = 0; i < 10; i++) {
            // Black text undoes the red that Bomba gives removed filler buttons, so czysc restores
            // every bottom button again for the new question.
            listButtonsDown1.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
            listButtonsDown1.get(i).setText(tablica_down[i]);
        }
        for (i = 10; i < 20; i++) {
            listButtonsDown2.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
            listButtonsDown2.get(i).setText(tablica_down[i]);
        }
    }

    /**
     * After a paid hint on the current flag, leaving asks for confirmation through boxEnd;
     * otherwise the activity just closes.
     */
    @Override
    public void onBackPressed() {
        if (byla_podpowiedz) {
            boxEnd();
        } else {
            finish();
        }
    }

    /**
     * Central dispatcher for the Dalej button, the two hint buttons, the 20 bottom letters and the
     * flag image.
     */
    @Override
    public void onClick(View v) {
        // Wiersz1Down and Wiersz2Down use jest as a letter already placed flag, so it must be
        // false before each tap or no letter would move.
        jest = false;
        switch (v.getId()) {

            case R.id.btnDalej:
                // After flag 16 the quiz ends instead of loading another question.
                if (ktora_flaga < 16) {
                 Nastepny();
                } else {
                    Koniec();
                }
                break;
            case R.id.btnBombaLeft:
                // The hint is offered only when the balance covers its 3-coin cost; with 2 coins
                // the no-coins toast appears instead.
                if (Coins >= Podp2) {
                    CzyBomba();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.sBrakMonet), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnResetLeft:
                CzyUsunacWpis();
                break;
            case R.id.btnLiteraRight:
                // Revealing a letter requires the 5-coin balance before the confirmation dialog
                // appears.
                if (Coins >= Podp1) {
                    CzyWpisacLiterke();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.sBrakMonet), Toast.LENGTH_SHORT).show();
                }
                break;
            // Each bottom tap moves that letter up into the first free slot, then spr checks the
            // answer.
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
            // Row-two buttons pass their raw index 10 to 19, not 0 to 9, since Wiersz2Down indexes
            // listButtonsDown2 with it directly.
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
            case R.id.ivLogoKlubu:
                // The zoom dialog is skipped when the screen string resource equals "10".
                if(!getResources().getString(R.string.screen).equals("10")) {
                    Zoom();
                }
                break;
        }

    }

    /**
     * Checks the answer after each letter moves up: a full match adds 3 coins, or 2 if a letter
     * was revealed, saves coins and flag, and switches to the Dalej view. Otherwise, if every slot
     * holds a letter (wynik as long as both parts together), the slots shake; a 4-letter answer
     * with 4 wrong letters shakes, with only 3 placed nothing happens.
     */
    public void spr() {
        if (Sprawdz_odp()) {
            if (podpowiedz) {
                Coins = Coins + (3 - 1);
            } else {
                Coins = Coins + 3;
            }
            zapiszWynik();
            Dlg_Wynik();
        } else {
            if (wynik.length() == (tekst1.length() + tekst2.length()))
                zlaOdp();
        }
    }

    /**
     * Returns the letter in row-one slot pozycja to the bottom: each dealt letter in tablica_down
     * whose string equals the slot text by == is written back to its bottom button (row one below
     * index 10, row two otherwise), the slot is emptied, tablica_up for row one is refilled from
     * the slot texts and wynik is rebuilt from the first tekst_bez_space.length() entries.
     */
    public void Wiersz1Up(int pozycja) {
        /* zmiana z przycisku lewego do prawego */
        for (x = 0; x < 20; x++) {
            if (listButtonsUp1.get(pozycja).getText() == tablica_down[x]) {
                if (x < 10) {
                    listButtonsDown1.get(x).setText(listButtonsUp1.get(pozycja).getText());
                    listButtonsUp1.get(pozycja).setText("");
                    for (int j = 0; j < tekst1.length(); j++) {
                        tablica_up[j] = listButtonsUp1.get(j).getText().toString();
                    }
                    wynik = "";
                    for (int j = 0; j < tekst_bez_space.length(); j++) {
                        wynik = wynik + tablica_up[j];
                    }
                } else if (x >= 10) {
                    listButtonsDown2.get(x).setText(listButtonsUp1.get(pozycja).getText());
                    listButtonsUp1.get(pozycja).setText("");
                    for (int j = 0; j < tekst1.length(); j++) {
                        tablica_up[j] = listButtonsUp1.get(j).getText().toString();
                    }
                    wynik = "";
                    for (int j = 0; j < tekst_bez_space.length(); j++) {
                        wynik = wynik + tablica_up[j];
                    }
                }
            }
        }
    }

    /**
     * Moves the letter on bottom row-one button pozycja into the first empty answer slot,
     * searching row one first and then row two at positions from tekst1.length() onward, and
     * empties the bottom button. jest stops the search after the first move, and nothing moves
     * when every slot is filled.
     */
    public void Wiersz1Down(int pozycja) {
        /* zmiana z przycisku prawego do lewego */
        for (i = 0; i < (tekst1.length()); i++) {
            if ((tablica_up[i] == "") && (!jest)) {
                tablica_up[i] = listButtonsDown1.get(pozycja).getText().toString();
                listButtonsUp1.get(i).setText(tablica_up[i]);
                jest = true;
                listButtonsDown1.get(pozycja).setText("");
            }
        }
        if (!jest) {
            for (i = tekst1.length(); i < tekst2.length() + tekst1.length(); i++) {
                if ((tablica_up[i] == "") && (!jest)) {
                    tablica_up[i] = listButtonsDown1.get(pozycja).getText().toString();
                    // Positions after row one map to row-two buttons by subtracting
                    // tekst1.length(); with tekst1 "AB", position 3 is row-two slot 1.
                    listButtonsUp2.get(i - tekst1.length()).setText(tablica_up[i]);
                    jest = true;
                    listButtonsDown1.get(pozycja).setText("");
                }
            }
        }
    }

    /**
     * Same as Wiersz1Down for bottom row two; pozycja is 10 to 19 and indexes listButtonsDown2
     * directly, which reaches btn10 to btn19 through the entries appended in onCreate.
     */
    public void Wiersz2Down(int pozycja) {
        /* zmiana z przycisku prawego do lewego */
        for (i = 0; i < (tekst1.length()); i++) {
            if ((tablica_up[i] == "") && (!jest)) {
                tablica_up[i] = listButtonsDown2.get(pozycja).getText().toString();
                listButtonsUp1.get(i).setText(tablica_up[i]);
                jest = true;
                listButtonsDown2.get(pozycja).setText("");
            }
        }
        if (!jest) {
            for (i = tekst1.length(); i < tekst2.length() + tekst1.length(); i++) {
                if ((tablica_up[i] == "") && (!jest)) {
                    tablica_up[i] = listButtonsDown2.get(pozycja).getText().toString();
                    listButtonsUp2.get(i - tekst1.length()).setText(tablica_up[i]);
                    jest = true;
                    listButtonsDown2.get(pozycja).setText("");
                }
            }
        }
    }

    /**
     * Row-two counterpart of Wiersz1Up: returns slot pozycja's letter to the bottom and refills
     * tablica_up from position tekst1.length() with the row-two slot texts, counting n from 0;
     * with tekst1 "AB" and answer "ABCD", entries 2 and 3 come from row-two slots 0 and 1.
     */
    public void Wiersz2Up(int pozycja) {
        /* zmiana z przycisku lewego do prawego */
        for (x = 0; x < 20; x++) {
            if (listButtonsUp2.get(pozycja).getText() == tablica_down[x]) {
                if (x < 10) {
                    listButtonsDown1.get(x).setText(listButtonsUp2.get(pozycja).getText());
                    listButtonsUp2.get(pozycja).setText("");
                    int n = 0;
                    for (int j = tekst1.length(); j < tekst_bez_space.length(); j++) {
                        tablica_up[j] = listButtonsUp2.get(n).getText().toString();
                        n++;
                    }
                    wynik = "";
                    for (int j = 0; j < tekst_bez_space.length(); j++) {
                        wynik = wynik + tablica_up[j];
                    }
                } else if (x >= 10) {
                    listButtonsDown2.get(x).setText(listButtonsUp2.get(pozycja).getText());
                    listButtonsUp2.get(pozycja).setText("");
                    int n = 0;
                    for (int j = tekst1.length(); j < tekst_bez_space.length(); j++) {
                        tablica_up[j] = listButtonsUp2.get(n).getText().toString();
                        n++;
                    }
                    wynik = "";
                    for (int j = 0; j < tekst_bez_space.length(); j++) {
                        wynik = wynik + tablica_up[j];
                    }
                }
            }
        }
    }

    /**
     * Looks up a string resource by name in this package and returns its text; both the flag image
     * name and the answer are found this way from names built with the flag number.
     */
    public String getStringResourceByName(String aString) {
        int resId = getResources().getIdentifier(aString, "string", getPackageName());
        return (String) getResources().getText(resId);
    }

    /**
     * Joins all 20 tablica_up entries, so empty "" entries drop out, and compares the result with
     * the spaceless answer; answer "ABCD" with slots "A", "B", "C", "D" gives true. wynik is also
     * set to the joined text, which spr and wpiszLiterke then measure.
     */
    public Boolean Sprawdz_odp() {
        Boolean odpowiedz = false;
        wynik_odp = "";
        for (int j = 0; j < 20; j++) wynik_odp = wynik_odp + tablica_up[j];
        wynik = wynik_odp;
        if (tekst_bez_space.equals(wynik_odp)) {
            odpowiedz = true;
        }
        return odpowiedz;
    }

    /**
     * Switches to the solved state: clears byla_podpowiedz, hides both hint buttons and the bottom
     * letters, shows the animated Dalej button wired to onClick, makes the ten slots of each row
     * unclickable and shows the new coin total.
     */
    public void Dlg_Wynik() {
        byla_podpowiedz = false;
        findViewById(R.id.btnRight).setVisibility(View.GONE);
        findViewById(R.id.btnLeft).setVisibility(View.GONE);
        findViewById(R.id.llButtonDown).setVisibility(View.GONE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.button_anim);
        btn_dalej = (Button) findViewById(R.id.btnDalej);
        btn_dalej.setVisibility(View.VISIBLE);
        if (!getResources().getString(R.string.Jezyk).equals("ru")) {
            btn_dalej.setTypeface(font);
        }
        btn_dalej.setText(getResources().getString(R.string.sDalej));
        btn_dalej.startAnimation(anim);
        btn_dalej.setOnClickListener(this);

        dodajButtonyUp1();
        dodajButtonyUp2();
        for (int j = 0; j < 10; j++) listButtonsUp1.get(j).setClickable(false);
        for (int j = 0; j < 10; j++) listButtonsUp2.get(j).setClickable(false);
        tv_Coins = (TextView) findViewById(R.id.tvCoins);
        tv_Coins.setText(String.valueOf(Coins));
    }

    /**
     * Loads the coin balance, 120 when none is stored, and the last solved flag, 0 when none is
     * stored.
     */
    private void odczytWynik() {
        Coins = dane_zpliku.getInt("coins", 120);
        ktora_flaga = dane_zpliku.getInt("flagi", 0);
    }

    /**
     * Saves only the coin balance, used after paid hints; commit writes synchronously before
     * returning.
     */
    private void zapiszCoins() {
        SharedPreferences.Editor SPE = dane_zpliku.edit();    //dzieki temu moge odczytac
        SPE.putInt("coins", (Coins));
        SPE.commit();
    }

    /**
     * Saves coins and the current flag number together after a solve, so the next launch resumes
     * on the flag after this one.
     */
    private void zapiszWynik() {
        SharedPreferences.Editor SPE = dane_zpliku.edit();    //dzieki temu moge odczytac
        SPE.putInt("coins", (Coins));
        SPE.putInt("flagi", ktora_flaga);
        SPE.commit();
    }

    /**
     * Appends the ten row-one answer slots in layout order; each call adds them again at the end,
     * which leaves indices 0 to 9 unchanged.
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

    /**
     * Appends the ten row-two answer slots in layout order; repeated calls leave indices 0 to 9 on
     * btn10Up to btn19Up.
     */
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
     * Attaches a listener to row-one slot i that clears wynik and returns that slot's letter to
     * the bottom through Wiersz1Up; the switch maps btn0Up to btn9Up to positions 0 to 9. No
     * answer check follows a returned letter.
     */
    private void listenerUp1BTN() {
        listButtonsUp1.get(i).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Row-two version of listenerUp1BTN; btn10Up to btn19Up map to slot positions 0 to 9 for
     * Wiersz2Up.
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
     * Clears the player's entries: every answer slot whose text is not blue, the colour of letters
     * revealed by wpiszLiterke, is emptied in tablica_up and on screen and set back to black; then
     * each bottom button not red, the colour Bomba gives removed fillers, gets its dealt letter
     * back from tablica_down. Revealed letters therefore survive a reset and removed fillers stay
     * gone.
     */
    private void czysc() {
        dodajButtonyUp1();
        for (i = 0; i < tekst1.length(); i++) {
            if (listButtonsUp1.get(i).getTextColors().getDefaultColor() != getResources().getColor(R.color.kolor_niebieski)) {
                tablica_up[i] = "";
            }
        }
        if (tekst2.length() > 0) {
            dodajButtonyUp2();
            for (i = 0; i < tekst2.length(); i++) {
                if (listButtonsUp2.get(i).getTextColors().getDefaultColor() != getResources().getColor(R.color.kolor_niebieski)) {
                    // Row-two slot j is tablica_up position j + tekst1.length().
                    tablica_up[i + tekst1.length()] = "";
                }
            }
        }
        dodajButtonyUp1();
        for (i = 0; i < tekst1.length(); i++) {
            if (listButtonsUp1.get(i).getTextColors().getDefaultColor() != getResources().getColor(R.color.kolor_niebieski)) {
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
        for (i = 0; i < 10; i++) {
            if (listButtonsDown1.get(i).getTextColors().getDefaultColor() != getResources().getColor(R.color.kolor_czerwony)) {
                listButtonsDown1.get(i).setText(tablica_down[i]);
            }
        }
        for (i = 0; i < 10; i++) {
            if (listButtonsDown2.get(i).getTextColors().getDefaultColor() != getResources().getColor(R.color.kolor_czerwony)) {
                // Bottom row-two button j shows tablica_down[j + 10].
                listButtonsDown2.get(i).setText(tablica_down[i + 10]);
            }
        }
    }

    /**
     * Asks for confirmation and runs czysc on yes; setCancelable(false) means the dialog closes
     * only through one of its two buttons.
     */
    public void CzyUsunacWpis() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.sUwaga))
                .setMessage(getResources().getString(R.string.sResetWpis))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                czysc();
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.sNie),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Confirms a letter reveal; on yes the 5 coins are taken and saved before wpiszLiterke runs,
     * and byla_podpowiedz makes leaving ask first. For example 20 coins become 15.
     */
    public void CzyWpisacLiterke() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.sUwaga))
                .setMessage(getResources().getString(R.string.sLiterka))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                tv_Coins = (TextView) findViewById(R.id.tvCoins);
                                Coins = Coins - Podp1;
                                byla_podpowiedz = true;
                                zapiszCoins();
                                tv_Coins.setText(Integer.toString(Coins));
                                wpiszLiterke();
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.sNie),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Confirms filler removal; Bomba itself charges the 3 coins only when it finds a filler, and
     * the coin display is refreshed afterwards.
     */
    public void CzyBomba() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.sUwaga))
                .setMessage(getResources().getString(R.string.sCzyBomba))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                tv_Coins = (TextView) findViewById(R.id.tvCoins);
                                Bomba();
                                byla_podpowiedz = true;
                                tv_Coins.setText(Integer.toString(Coins));
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.sNie),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Plays the shake animation on every shown answer slot of both rows to mark a full but wrong
     * answer.
     */
    private void zlaOdp() {
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake1);
        for (i = 0; i < tekst1.length(); i++) {
            listButtonsUp1.get(i).startAnimation(anim);
        }
        for (i = 0; i < tekst2.length(); i++) {
            listButtonsUp2.get(i).startAnimation(anim);
        }
    }

    /**
     * Reveals one correct letter: scans slots in order, row one then row two, for the first that
     * is empty or holds a wrong letter, sends any letter there back down with Wiersz1Up or
     * Wiersz2Up, writes the answer letter at that position in blue and stops. With answer "ABCD"
     * and slots "A", "X", "", "", X returns and "B" appears in slot 1; the bottom button holding
     * that letter is not emptied. The answer is then checked as in spr.
     */
    private void wpiszLiterke() {
        jest = false;
        // jest marks that one slot was filled, so every later slot is skipped.
        for (i = 0; i < tekst1.length(); i++) {
            if (!jest) {
                if (tablica_up[i].isEmpty()) {
                    Wiersz1Up(i);
                    // substring(i, i + 1) is the letter at position i of the spaceless answer.
                    tablica_up[i] = tekst_bez_space.substring(i, i + 1);
                    dodajButtonyUp1();
                    listButtonsUp1.get(i).setTextColor(getResources().getColor(R.color.kolor_niebieski));
                    listButtonsUp1.get(i).setText(tablica_up[i]);
                    jest = true;
                } else {
                    if (!listButtonsUp1.get(i).getText().toString().equals(Character.toString(tekst_bez_space.charAt(i)))) {
                        Wiersz1Up(i);
                        tablica_up[i] = tekst_bez_space.substring(i, i + 1);
                        dodajButtonyUp1();
                        listButtonsUp1.get(i).setTextColor(getResources().getColor(R.color.kolor_niebieski));
                        listButtonsUp1.get(i).setText(tablica_up[i]);
                        jest = true;
                    }
                }
            }
        }
        // Row two continues the positions after row one; its slot index is i - tekst1.length().
        for (i = tekst1.length(); i < (tekst2.length() + tekst1.length()); i++) {
            if (!jest) {
                if (tablica_up[i].isEmpty()) {
                    Wiersz2Up(i - tekst1.length());
                    tablica_up[i] = tekst_bez_space.substring(i, i + 1);
                    dodajButtonyUp2();
                    listButtonsUp2.get(i - tekst1.length()).setTextColor(getResources().getColor(R.color.kolor_niebieski));
                    listButtonsUp2.get(i - tekst1.length()).setText(tablica_up[i]);
                    jest = true;
                } else {
                    if (!listButtonsUp2.get(i - tekst1.length()).getText().toString().equals(Character.toString(tekst_bez_space.charAt(i)))) {
                        Wiersz2Up(i - tekst1.length());
                        tablica_up[i] = tekst_bez_space.substring(i, i + 1);
                        dodajButtonyUp2();
                        listButtonsUp2.get(i - tekst1.length()).setTextColor(getResources().getColor(R.color.kolor_niebieski));
                        listButtonsUp2.get(i - tekst1.length()).setText(tablica_up[i]);
                        jest = true;
                    }
                }
            }
        }
        // podpowiedz is set only if a letter was written, which lowers the reward for this flag to
        // 2 coins.
        if (jest) podpowiedz = true;
        jest = false;
        if (Sprawdz_odp()) {
            if (podpowiedz) {
                Coins = Coins + (3 - 1);
            } else {
                Coins = Coins + 3;
            }
            zapiszWynik();
            Dlg_Wynik();
        } else {
            if (wynik.length() == (tekst1.length() + tekst2.length()))
                zlaOdp();
        }
    }


    /**
     * Removes one filler letter still on a bottom button: for each filler drawn for this flag it
     * looks for a button showing that letter, first in bottom row one and only if none is found
     * there in row two. The first hit is cleared, coloured red and its filler entry set to a space
     * so it cannot match again. Fillers already moved to the answer slots are not on a bottom
     * button, so they are not found.
     */
    private void Bomba() {
        /* usuwa jedna zla literke z przyciskow dolnych */
        i = 0;
        x = 0;
        jest = false;
        // jest stops after the first removal; with fillers "K" and "M" and "M" on btn3, the pass
        // over "K" finds nothing and btn3 is cleared on the pass over "M".
        for (i = 0; i < ile_zlych_literek; i++) {
            for (x = 0; x < 10; x++) {
                if (!jest) {
                    if (listButtonsDown1.get(x).getText().toString().equals(Character.toString(tablica_zle_literki[i]))) {
                        tablica_zle_literki[i] = ' ';
                        listButtonsDown1.get(x).setTextColor(getResources().getColor(R.color.kolor_czerwony));
                        listButtonsDown1.get(x).setText("");
                        jest = true;
                    }
                }
            }
        }
        if (!jest) {
            for (i = 0; i < ile_zlych_literek; i++) {
                if (!jest) {
                    for (x = 0; x < 10; x++) {
                        if (listButtonsDown2.get(x).getText().toString().equals(Character.toString(tablica_zle_literki[i]))) {
                            tablica_zle_literki[i] = ' ';
                            listButtonsDown2.get(x).setTextColor(getResources().getColor(R.color.kolor_czerwony));
                            listButtonsDown2.get(x).setText("");
                            jest = true;
                        }
                    }
                }
            }
        }
        // No removal means no charge, only a toast; otherwise 3 coins are taken and saved.
        if (!jest) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.sZleLiterki), Toast.LENGTH_SHORT).show();
        } else if (jest) {
            Coins = Coins - Podp2;
            zapiszCoins();
        }
    }

    /**
     * Exit confirmation used by onBackPressed; yes finishes the activity and no closes only the
     * dialog.
     */
    public void boxEnd() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.sWyjscie))
                .setMessage(getResources().getString(R.string.sCzwyjscieGra))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.sNie),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows the current flag in a borderless dialog with a transparent background, loaded through
     * the same two-step lookup as the main image; a tap on its layout or outside it closes the
     * dialog.
     */
    public void Zoom() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.activity_zoom);                                                               //WCZYTANIE GOTOWEGO OKIENKA ZOOMA
        dialog.setCanceledOnTouchOutside(true);
        ImageView iv = (ImageView)dialog.findViewById(R.id.ivZoomFlaga);
        String pytanie1 = "pytanieFlagi" + Integer.toString(ktory_lvl + 1) + "_" + Integer.toString(ktora_flaga);

        ivLoga = (ImageView) findViewById(R.id.ivLogoKlubu);
        ivLoga.setOnClickListener(this);
        int id_logo = getResources().getIdentifier(getStringResourceByName(pytanie1), "drawable", getPackageName());

        iv.setImageDrawable(getResources().getDrawable(id_logo));

        RelativeLayout rl_dialog = (RelativeLayout)dialog.findViewById(R.id.rlZoom);
        rl_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();                                                                                                //pokazanie

    }
    /**
     * Pauses the banner ad and sets the animation pair for the pending activity transition before
     * the activity leaves the screen.
     */
    @Override
    protected void onPause()
    {
        mAdView.pause();
        overridePendingTransition(R.anim.animacja1, R.anim.animacja2);
        super.onPause();
    }

    /**
     * Resumes the banner ad paused in onPause.
     */
    @Override
    public void onResume() {
        mAdView.resume();
        super.onResume();
    }

    /**
     * Destroys the banner ad before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        mAdView.destroy();
        super.onDestroy();
    }

    /**
     * Final screen after flag 16: hides the flag frame and the answer-slot area, shows the
     * congratulations text and reuses the Dalej button, relabelled, with a new listener that
     * replaces onClick and closes the activity.
     */
    private void Koniec() {
        findViewById(R.id.rlRamka).setVisibility(View.GONE);
        findViewById(R.id.llButtonUp).setVisibility(View.GONE);
        TextView tv_Gratulacje = (TextView) findViewById(R.id.tvGratulacje);
        tv_Gratulacje.setVisibility(View.VISIBLE);
        if (!getResources().getString(R.string.Jezyk).equals("ru")) {
            tv_Gratulacje.setTypeface(font);
        }
        tv_Gratulacje.setText(getResources().getString(R.string.sGratulacjeFlagi));
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.button_anim);
        Button btn_End = (Button) findViewById(R.id.btnDalej);
        btn_End.startAnimation(anim);
        btn_End.setText(getResources().getString(R.string.sZakoncz));
        btn_End.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
