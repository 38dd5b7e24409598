/*
 * Runs a picture quiz of 16 questions in which the player spells each answer by tapping letter
 * buttons. onCreate and Nastepny load a picture and an answer from string resources, scatter the
 * answer's letters among random decoys on 20 lower buttons, and show one upper slot per letter
 * over one or two lines. Taps move letters between the rows through the shared arrays tablica_down
 * and tablica_up. After each placement spr compares the joined upper slots with the answer, then
 * either pays coins and saves progress or shakes a full but wrong entry. Paid hints reveal a
 * letter or remove a decoy, and the coin balance and the last solved question are stored in
 * SharedPreferences.
 */
package solberex.polskaquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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
 * The activity is the click listener for the lower letter buttons, the two hint buttons, the reset
 * button, the picture and the Dalej button. Upper answer slots get their own anonymous listeners
 * in listenerUp1BTN and listenerUp2BTN.
 */
public class PanstwaActivity extends Activity implements View.OnClickListener {

    /**
     * Preferences file "polskaquiz", read in odczytWynik and written in zapiszCoins and
     * zapiszWynik, holding the keys "coins" and "panstwa".
     */
    private SharedPreferences dane_zpliku;
    /**
     * Upper slots of answer line one. dodajButtonyUp1 appends the same ten views on every call, so
     * the list keeps growing, and only indexes 0–9 are ever read.
     */
    private ArrayList<Button> listButtonsUp1 = new ArrayList<Button>();
    private ArrayList<Button> listButtonsUp2 = new ArrayList<Button>();
    /**
     * Lower buttons btn0–btn9 sit at indexes 0–9. onCreate later appends btn1–btn9 a second time
     * at 10–18, which none of the index ranges used here reach.
     */
    private ArrayList<Button> listButtonsDown1 = new ArrayList<Button>();
    /**
     * Lower buttons btn10–btn19 sit at indexes 0–9 and, after onCreate's second round of appends,
     * again at 10–19. get(k) and get(k + 10) are therefore the same view, which lets code address
     * tablica_down slot x directly as get(x) for x from 10 to 19.
     */
    private ArrayList<Button> listButtonsDown2 = new ArrayList<Button>();
    private Button btn_Bomba_Left;
    private Button btn_Reset_Left;
    private Button btn_Litera_Right;
    private Button btn_dalej;
    private ImageView ivLoga;
    private AdView mAdView;
    private LinearLayout ll_Uklad_Up_1;
    private LinearLayout ll_Uklad_Up_2;
    private TextView tv_Title_Panstwa;
    private TextView tv_Licznik;
    private TextView tv_Coins;
    /**
     * tekst is the answer as stored, and tekst_bez_space is the same text with spaces removed,
     * whose letters fill the slots. tekst1 and tekst2 are the parts shown on upper lines one and
     * two.
     */
    private String tekst = "";
    private String tekst_bez_space = "";
    private String tekst1 = "";
    private String tekst2 = "";
    /**
     * wynik holds the upper letters joined in slot order. Sprawdz_odp and the Up methods rebuild
     * it, and spr compares its length with the answer length to tell a full entry from a partial
     * one.
     */
    private String wynik = "";
    private String wynik_odp = "";
    /**
     * tablica_down has 20 lower slots. The letter at index x is shown on button btnx, so 0–9
     * belong to the first lower row and 10–19 to the second. tablica_up holds line one at 0 to
     * tekst1.length()-1 and line two right after it, and "" marks an empty slot.
     */
    private String[] tablica_down = new String[20];
    private String[] tablica_up = new String[20];
    /**
     * Decoy letters in the order they were drawn, ile_zlych_literek of them. Bomba overwrites a
     * removed one with a space so it cannot match again.
     */
    private char[] tablica_zle_literki = new char[20];
    /**
     * Shared loop counter. listenerUp1BTN and listenerUp2BTN read it to pick the button, so they
     * must be called while i holds that button's index.
     */
    private int i = 0;
    /**
     * los is the slot or letter code just drawn. poprzedni_los is the previous placement slot,
     * which the next answer letter must not sit beside.
     */
    private int los = 0;
    private int poprzedni_los = 0;
    /**
     * Free lower slots left after the answer letters are placed, which is 20 minus the answer
     * length without spaces.
     */
    private int ile_zostalo = 0;
    /**
     * Coin balance, loaded with a default of 120, spent on hints and raised on each correct
     * answer.
     */
    private int Coins = 0;
    private int x = 0;
    private int ile_zlych_literek = 0;
    private Random r = new Random();
    private int gdzie_spacja;
    /**
     * podpowiedz is set once a revealed letter was placed and lowers the reward from 3 to 2 coins.
     * byla_podpowiedz is set by either paid hint and makes the back button ask before leaving.
     */
    private Boolean podpowiedz = false;
    private Boolean byla_podpowiedz = false;
    /**
     * Multi-purpose flag. Wiersz1Down and Wiersz2Down read it as "already placed", so onClick
     * clears it first. The placement and split code reuse it as a loop and layout flag.
     */
    private Boolean jest;
    /**
     * ktore_panstwo is the current question, from 1 to 16. ktory_lvl stays 0 in this class, so
     * every resource name gets the prefix number 1.
     */
    private int ktore_panstwo;
    private int ktory_lvl;
    Typeface font;
    /**
     * Podp1 is the price of a revealed letter and Podp2 the price of removing a decoy. onClick
     * also uses each price as the minimum balance needed before offering that hint.
     */
    private final int Podp1 = 5;
    private final int Podp2 = 3;
    private int dlugosc_tekst_bez_spc;
    /**
     * Thirty Cyrillic capitals used as decoys when the Jezyk resource is "ru". The index comes
     * from nextInt(30), so the array length and that bound must stay equal.
     */
    private char[] znaki_ruskie = {'А', 'Б', 'В', 'Г', 'Д', 'Е', 'Ж', 'З', 'И', 'К', 'Л', 'М', 'Н', 'О', 'П', 'Р', 'С', 'Т', 'У', 'Ф', 'Х', 'Ц', 'Ч', 'Ш', 'Щ', 'Ъ', 'Ь', 'Э', 'Ю', 'Я'};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panstwa);

        // The font is loaded from assets once, then applied to titles and buttons in every
        // language except "ru".
        font = Typeface.createFromAsset(getAssets(), "fonts/alegreya.ttf");

        tv_Title_Panstwa = (TextView) findViewById(R.id.tvTitlePanstwa);
        if (!getResources().getString(R.string.Jezyk).equals("ru"))
            tv_Title_Panstwa.setTypeface(font);
        tv_Coins=(TextView) findViewById(R.id.tvCoins);

        // Progress must be read before the question number is used below, because odczytWynik sets
        // both Coins and ktore_panstwo.
        dane_zpliku = getSharedPreferences("polskaquiz", Context.MODE_PRIVATE);
        ktory_lvl = 0;
        odczytWynik();
        // The stored value is the last solved question, so play resumes at the one after it. 0
        // means nothing is solved yet, so play starts at 1. A stored 16 stays on 16, the last one.
        if (ktore_panstwo > 0 && ktore_panstwo < 16) ktore_panstwo++;
        if (ktore_panstwo == 0) ktore_panstwo = 1;

        tv_Licznik = (TextView) findViewById(R.id.tvLicznik);
        // Shows the position, for example "3/16" when resuming after a stored 2.
        tv_Licznik.setText((String.valueOf(ktore_panstwo)) + "/16");
        tv_Coins.setText(String.valueOf(Coins));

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

        // Only the first ten entries of each list exist at this point, and they are exactly the
        // twenty lower buttons.
        for (i = 0; i < 10; i++) {
            listButtonsDown1.get(i).setOnClickListener(this);
        }


        for (i = 0; i < 10; i++) {
            listButtonsDown2.get(i).setOnClickListener(this);
        }

        btn_Litera_Right = (Button) findViewById(R.id.btnLiteraRight);
        btn_Litera_Right.setOnClickListener(this);

        //2 przyciski na lewo
        btn_Reset_Left = (Button) findViewById(R.id.btnResetLeft);
        btn_Bomba_Left = (Button) findViewById(R.id.btnBombaLeft);

        btn_Reset_Left.setOnClickListener(this);
        btn_Bomba_Left.setOnClickListener(this);

        // The resource name built here, for example "pytanie1_3" for question 3, is a string
        // resource whose value is itself a drawable name. The picture is then resolved from that
        // name.
        String pytanie = "pytanie" + Integer.toString(ktory_lvl + 1) + "_" + Integer.toString(ktore_panstwo);

        ivLoga = (ImageView) findViewById(R.id.ivLogoKlubu);
        ivLoga.setOnClickListener(this);
        int pic_id = getResources().getIdentifier(getStringResourceByName(pytanie), "drawable", getPackageName());
        Drawable pic_id_draw = getResources().getDrawable(pic_id);
        ivLoga.setImageDrawable(pic_id_draw);

        //losowanie
        //tekst do odgadniecia
        tekst = getStringResourceByName("odp" + Integer.toString(ktory_lvl + 1) + "_" + Integer.toString(ktore_panstwo));
        //wyczysc tablice
        for (i = 0; i < 20; i++) {
            tablica_down[i] = "";
        }
        for (i = 0; i < 20; i++) {
            tablica_up[i] = "";
        }
        //zapisz lite odpowiedzi bez spbacji

        if (tekst.indexOf(" ") > 0) {
            tekst_bez_space = tekst.replace(" ", "");
        } else
            tekst_bez_space = tekst;

        dlugosc_tekst_bez_spc = tekst_bez_space.length();
        // Each answer letter gets a random free slot that is not directly next to the previous
        // letter's slot. poprzedni_los starts at 0, so the first letter avoids slot 1. If it lands
        // on 7, the second letter then redraws on 6 or 8. The answer without spaces has to fit
        // into the 20 slots for a free slot to be found.
        for (i = 0; i < dlugosc_tekst_bez_spc; i++) {
            //losuj liczbe
            jest = true;
            while (jest) {
                los = r.nextInt(20);
                if (tablica_down[los].equals("")) {
                    if (los != (poprzedni_los + 1) && los != (poprzedni_los - 1)) {
                        jest = false;
                    }
                }
            }
            poprzedni_los = los;
            tablica_down[los] = Character.toString(tekst_bez_space.charAt(i));
        }


        //ile zostalo wolnych pol
        ile_zostalo = 20 - dlugosc_tekst_bez_spc;
        i = 0;
        los = 0;

        //zapamietaj ile zlych literek sie wylosowalo
        ile_zlych_literek = ile_zostalo;

        if (dlugosc_tekst_bez_spc <= 20 && ile_zostalo > 0) {
            for (i = 0; i < ile_zostalo; i++) {
                // A decoy is a random Cyrillic capital for "ru", otherwise a code from 65 to 90
                // cast to char, which gives 'A' to 'Z'. The codes 81 and 88 are redrawn, so those
                // two letters never appear as decoys.
                if (getResources().getString(R.string.Jezyk).equals("ru"))
                    los = r.nextInt(30);
                else {

                    los = r.nextInt(26) + 65;
                    while ((los == 81 || los == 88)) los = r.nextInt(26) + 65;
                }
                // The decoy is recorded before it is placed, so Bomba can later find its button by
                // letter.
                if (getResources().getString(R.string.Jezyk).equals("ru"))
                    tablica_zle_literki[i] = znaki_ruskie[los];
                else
                    tablica_zle_literki[i] = (char) los;
                jest = true;
                int a = 0;
                // The scan from a = 0 puts each decoy into the lowest empty slot. The loop also
                // ends when a passes 19, which leaves jest false either way.
                while (jest) {
                    if (a < 20) {
                        if (tablica_down[a] == "") {
                            if (getResources().getString(R.string.Jezyk).equals("ru"))
                                tablica_down[a] = Character.toString(znaki_ruskie[los]);
                            else
                                tablica_down[a] = Character.toString((char) los);
                            jest = false;
                        }

                    } else jest = false;
                    a++;
                }
            }
        }

        // The first space splits the answer into two lines, and everything after it goes to line
        // two.
        gdzie_spacja = tekst.indexOf(" ");

        //dwie linia jesli sa dwa wyrazy
        if (gdzie_spacja > 0) {
            tekst1 = tekst.substring(0, gdzie_spacja);
            tekst2 = tekst.substring(gdzie_spacja + 1, tekst.length());
        } else tekst1 = tekst_bez_space;


        // A single line holds at most 10 buttons. A longer first word is cut at index 10 of the
        // text without spaces, and the rest moves to line two.
        if (tekst1.length() > 10) {
            tekst1 = tekst_bez_space.substring(0, 10);
            tekst2 = tekst_bez_space.substring(10, tekst_bez_space.length());
            //ustawianie nowych parametrow do liniji1
            jest = true;
        }

        // Line one is always centred. Line two's alignment depends on the flag set by the split
        // above.
        ll_Uklad_Up_1 = (LinearLayout) findViewById(R.id.llUkladUpLinia1);
        ll_Uklad_Up_1.setGravity(Gravity.CENTER_HORIZONTAL);
        ll_Uklad_Up_2 = (LinearLayout) findViewById(R.id.llUkladUpLinia2);
        // jest is still false here only when no split at 10 happened. After the placement loop it
        // is false, and the cut above sets it true. A split at 10 left-aligns line two.
        if (!jest) {
            ll_Uklad_Up_2.setGravity(Gravity.CENTER_HORIZONTAL);
        } else
            ll_Uklad_Up_2.setGravity(Gravity.LEFT);
        // The lists are appended again here, so the indexing below finds the upper buttons at 0–9.
        dodajButtonyUp1();
        dodajButtonyUp2();


        // Only as many slots as line one has letters become visible. listenerUp1BTN is called
        // inside the loop because it picks the button through the current value of i.
        for (i = 0; i < tekst1.length(); i++) {
            listButtonsUp1.get(i).setVisibility(View.VISIBLE);
            if (!getResources().getString(R.string.Jezyk).equals("ru"))
                listButtonsUp1.get(i).setTypeface(font);
            listenerUp1BTN();

        }

        // The same for line two. With a one-word answer of 10 letters or fewer tekst2 is empty, so
        // no line-two slot appears.
        for (i = 0; i < tekst2.length(); i++) {
            listButtonsUp2.get(i).setVisibility(View.VISIBLE);
            if (!getResources().getString(R.string.Jezyk).equals("ru"))
                listButtonsUp2.get(i).setTypeface(font);
            listenerUp2BTN();
        }

        // After these appends listButtonsDown2 has 20 entries, so the loop below can index it with
        // 10–19, and each of those is the same view as the entry ten places earlier.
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

        // Row one shows tablica_down[0..9]. Row two, through indexes 10–19, shows
        // tablica_down[10..19] on btn10–btn19.
        for (i = 0; i < 10; i++) {
            if (!getResources().getString(R.string.Jezyk).equals("ru"))
                listButtonsDown1.get(i).setTypeface(font);
            listButtonsDown1.get(i).setText(tablica_down[i]);

        }

        for (i = 10; i < 20; i++) {
            if (!getResources().getString(R.string.Jezyk).equals("ru"))
                listButtonsDown2.get(i).setTypeface(font);
            listButtonsDown2.get(i).setText(tablica_down[i]);
        }
        //reklama


        mAdView = (AdView) findViewById(R.id.ad);
        // Loads a banner into the AdView. onPause, onResume and onDestroy forward the activity's
        // lifecycle to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Advances to the next question by resetting per-question state, hiding the old slots and
     * repeating onCreate's setup of picture, letters and lines. The counter moves forward here,
     * but progress is only stored once the new question is solved.
     */
    public void Nastepny()
            //Funkcja nastepne pytanie w pakiecie Panstwa
    {

        //**********Start******************
        ktore_panstwo++;
        tv_Licznik.setText((String.valueOf(ktore_panstwo)) + "/16");
        // Clearing poprzedni_los makes the first letter avoid slot 1 again, as in onCreate.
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
        // The lists are appended before indexing, so the upper slot buttons are reachable at 0–9.
        dodajButtonyUp1();
        dodajButtonyUp2();


        //ukrycie elementow gornych
        for (i = 0; i < tekst1.length(); i++) {
            // The hiding uses the previous question's tekst1 and tekst2, so it must run before
            // both are cleared below. Text colour returns to black because revealed letters are
            // shown in blue.
            listButtonsUp1.get(i).setVisibility(View.GONE);
            listButtonsUp1.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
            listButtonsUp1.get(i).setText("");
        }

        //ukrycie elementow gornych
        if (tekst2.length() > 0) {
            for (i = 0; i < tekst2.length(); i++) {
                listButtonsUp2.get(i).setVisibility(View.GONE);
                listButtonsUp2.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
                listButtonsUp2.get(i).setText("");
            }
        }

        // Emptied only after the old slots are hidden. The split below assigns tekst2 only for
        // two-word or long answers, so without this reset it would keep the old value.
        tekst1 = "";
        tekst2 = "";
        // Brings back the hint buttons and lower rows that Dlg_Wynik hid after the last answer,
        // and hides Dalej again.
        findViewById(R.id.btnRight).setVisibility(View.VISIBLE);
        findViewById(R.id.btnLeft).setVisibility(View.VISIBLE);
        findViewById(R.id.llButtonDown).setVisibility(View.VISIBLE);
        btn_dalej = (Button) findViewById(R.id.btnDalej);
        btn_dalej.setVisibility(View.GONE);

        ktory_lvl = 0;

        String pytanie = "pytanie" + Integer.toString(ktory_lvl + 1) + "_" + Integer.toString(ktore_panstwo);

        ivLoga = (ImageView) findViewById(R.id.ivLogoKlubu);
        ivLoga.setOnClickListener(this);
        // Clears the old picture before the next one is resolved from its resource name.
        ivLoga.setImageResource(0);
        ivLoga.destroyDrawingCache();
        int pic_id = getResources().getIdentifier(getStringResourceByName(pytanie), "drawable", getPackageName());
        Drawable pic_id_draw = getResources().getDrawable(pic_id);
        ivLoga.setImageDrawable(pic_id_draw);


        //losowanie
        //tekst do odgadniecia
        tekst = getStringResourceByName("odp" + Integer.toString(ktory_lvl + 1) + "_" + Integer.toString(ktore_panstwo));
        //wyczysc tablice
        for (i = 0; i < 20; i++) {
            // From here the question is set up exactly as in onCreate: the arrays are cleared, the
            // answer letters and decoys are placed, the text is split into lines, and the slots
            // and listeners are shown.
            tablica_down[i] = "";
        }
        for (i = 0; i < 20; i++) {
            tablica_up[i] = "";
        }
        //zapisz lite odpowiedzi bez spbacji

        if (tekst.indexOf(" ") > 0) {
            tekst_bez_space = tekst.replace(" ", "");
        } else
            tekst_bez_space = tekst;

        dlugosc_tekst_bez_spc = tekst_bez_space.length();
        for (i = 0; i < dlugosc_tekst_bez_spc; i++) {
            //losuj liczbe
            jest = true;
            while (jest) {
                los = r.nextInt(20);
                if (tablica_down[los].equals("")) {
                    if (los != (poprzedni_los + 1) && los != (poprzedni_los - 1)) {
                        jest = false;
                    }
                }
            }
            poprzedni_los = los;
            tablica_down[los] = Character.toString(tekst_bez_space.charAt(i));
        }


        //ile zostalo wolnych pol
        ile_zostalo = 20 - dlugosc_tekst_bez_spc;
        i = 0;
        los = 0;

        //zapamietaj ile zlych literek sie wylosowalo
        ile_zlych_literek = ile_zostalo;

        if (dlugosc_tekst_bez_spc <= 20 && ile_zostalo > 0) {
            for (i = 0; i < ile_zostalo; i++) {
                if (getResources().getString(R.string.Jezyk).equals("ru"))
                    los = r.nextInt(30);
                else {

                    los = r.nextInt(26) + 65;
                    while ((los == 81 || los == 88)) los = r.nextInt(26) + 65;
                }
                if (getResources().getString(R.string.Jezyk).equals("ru"))
                    tablica_zle_literki[i] = znaki_ruskie[los];
                else
                    tablica_zle_literki[i] = (char) los;

                jest = true;
                int a = 0;
                while (jest) {
                    if (a < 20) {
                        if (tablica_down[a] == "") {
                            if (getResources().getString(R.string.Jezyk).equals("ru"))
                                tablica_down[a] = Character.toString(znaki_ruskie[los]);
                            else
                                tablica_down[a] = Character.toString((char) los);
                            jest = false;
                        }
                    } else jest = false;
                    a++;
                }
            }
        }



        //ustawianie tekstu na gorze

        gdzie_spacja = tekst.indexOf(" ");

        //dwie linia jesli sa dwa wyrazy
        if (gdzie_spacja > 0) {
            tekst1 = tekst.substring(0, gdzie_spacja);
            tekst2 = tekst.substring(gdzie_spacja + 1, tekst.length());
        } else tekst1 = tekst_bez_space;


        if (tekst1.length() > 10) {
            tekst1 = tekst_bez_space.substring(0, 10);
            tekst2 = tekst_bez_space.substring(10, tekst_bez_space.length());
            //ustawianie nowych parametrow do liniji1
            jest = true;
        }

        ll_Uklad_Up_1 = (LinearLayout) findViewById(R.id.llUkladUpLinia1);
        ll_Uklad_Up_1.setGravity(Gravity.CENTER_HORIZONTAL);
        ll_Uklad_Up_2 = (LinearLayout) findViewById(R.id.llUkladUpLinia2);
        // jest is false after the placement loops and true only when the cut at 10 letters
        // happened, which left-aligns line two.
        if (!jest) {
            ll_Uklad_Up_2.setGravity(Gravity.CENTER_HORIZONTAL);
        } else
            ll_Uklad_Up_2.setGravity(Gravity.LEFT);

        dodajButtonyUp1();
        dodajButtonyUp2();

        for (i = 0; i < tekst1.length(); i++) {
            listButtonsUp1.get(i).setVisibility(View.VISIBLE);
            if (!getResources().getString(R.string.Jezyk).equals("ru"))
                listButtonsUp1.get(i).setTypeface(font);
            listenerUp1BTN();
        }


        for (i = 0; i < tekst2.length(); i++) {
            listButtonsUp2.get(i).setVisibility(View.VISIBLE);
            if (!getResources().getString(R.string.Jezyk).equals("ru"))
                listButtonsUp2.get(i).setTypeface(font);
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


        // Resetting to black undoes the red that Bomba gives a removed decoy button.
        for (i = 0; i < 10; i++) {
            listButtonsDown1.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
            listButtonsDown1.get(i).setText(tablica_down[i]);


        }

        for (i = 10; i < 20; i++) {
            listButtonsDown2.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
            listButtonsDown2.get(i).setText(tablica_down[i]);

        }

    }


    @Override
    public void onBackPressed() {
        // After a paid hint on the unsolved question the player is asked before leaving. Otherwise
        // the activity closes at once.
        if (byla_podpowiedz)
            boxEnd();
        else
            finish();

    }

    @Override
    public void onClick(View view) {


        // Cleared on every click because Wiersz1Down and Wiersz2Down place a letter only while
        // jest is false, and then set it true to stop after one slot.
        jest = false;

        switch (view.getId()) {
            case R.id.btnBombaLeft:
                // The decoy hint is offered only when the balance covers its price of 3. Otherwise
                // a toast reports too few coins and nothing is charged.
                if (Coins >= Podp2)
                    CzyBomba();
                else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.sBrakMonet), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btn0:
                // Each lower button passes its tablica_down index, and spr then checks the answer
                // after the letter moves up.
                Wiersz1Down(0);
                spr();

                break;

            case R.id.btnLiteraRight:
                // A revealed letter needs at least 5 coins. The charge itself happens in the
                // confirmation dialog.
                if (Coins >= Podp1)
                    CzyWpisacLiterke();
                else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.sBrakMonet), Toast.LENGTH_SHORT).show();

                }
                break;


            //Przycisk Reset
            case R.id.btnResetLeft:
                CzyUsunacWpis();
                break;


            //1 rzad przyciskow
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


            //            2 rzad przyciskow
            case R.id.btn10:

                // Row-two buttons pass their tablica_down index from 10 to 19, which Wiersz2Down
                // uses directly on listButtonsDown2.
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
                // The zoom dialog opens unless the screen resource equals "10".
                if (!getResources().getString(R.string.screen).equals("10"))
                    Zoom();
                break;

            case R.id.btnDalej:

                // Dalej loads the next question until question 16, then shows the closing screen.
                // Koniec replaces this button's listener with one that finishes the activity.
                if (ktore_panstwo < 16)
                    Nastepny();
                else Koniec();
                break;

        }
    }

    /**
     * Checks the entry after each letter placed from below. A match pays 2 coins after a revealed
     * letter and 3 otherwise, stores coins and progress, and shows the result. If every slot is
     * filled but the text differs, for example "ACB" against "ABC" with 3 of 3 letters, the slots
     * shake.
     */
    public void spr() // Sprawdzamy stan napisow
    {

        if (Sprawdz_odp()) {

            if (podpowiedz)
                Coins = Coins + 2;
            else
                Coins = Coins + 3;
            zapiszWynik();
            Dlg_Wynik();
        } else if (wynik.length() == tekst1.length() + tekst2.length()) {
            zlaOdp();
        }
    }

    /**
     * Returns the letter in upper slot pozycja of line one to a lower button. It matches the first
     * lower slot whose original letter is the same reference. When duplicate letters exist,
     * several lower buttons can receive it.
     */
    public void Wiersz1Up(int pozycja) {

        // Scans all 20 lower slots. A match with x below 10 returns the letter to row one, and a
        // match from 10 up goes to row two through listButtonsDown2.get(x). After the move, line
        // one of tablica_up is refreshed from the button texts and wynik is rebuilt.
        for (x = 0; x < 20; x++) {
            if (listButtonsUp1.get(pozycja).getText() == tablica_down[x]) {//sprawdzam czy przemiszczamy z dolnego rzadu
                if (x < 10) {
                    listButtonsDown1.get(x).setText(listButtonsUp1.get(pozycja).getText());
                    listButtonsUp1.get(pozycja).setText("");
                    for (int f = 0; f < tekst1.length(); f++) {
                        tablica_up[f] = listButtonsUp1.get(f).getText().toString();//Aktualizuj calosc
                    }
                    //Zapisz wynik
                    wynik = "";
                    // wynik is rebuilt over the whole answer length, so line-two letters already
                    // in tablica_up are kept in it.
                    for (int h = 0; h < tekst_bez_space.length(); h++) {
                        wynik = wynik + tablica_up[h];
                    }
                } else if (x >= 10) {
                    listButtonsDown2.get(x).setText(listButtonsUp1.get(pozycja).getText());
                    listButtonsUp1.get(pozycja).setText("");
                    for (int f = 0; f < tekst1.length(); f++) {
                        tablica_up[f] = listButtonsUp1.get(f).getText().toString();//Aktualizuj calosc
                    }
                    //Zapisz wynik
                    wynik = "";
                    for (int h = 0; h < tekst_bez_space.length(); h++) {
                        wynik = wynik + tablica_up[h];
                    }
                }
            }
        }
    }

    /**
     * Places the letter from lower button pozycja into the first empty upper slot, trying line one
     * first and then line two.
     */
    public void Wiersz1Down(int pozycja) {


        // Example: with tekst1 "ABC" and tekst2 "DE", line one uses tablica_up[0..2] and line two
        // uses [3..4]. When slots 0–3 are full, the letter lands at index 4 and is shown on
        // listButtonsUp2.get(1).
        for (i = 0; i < tekst1.length(); i++) {
            if (tablica_up[i] == "" && jest != true) {//checking if selected array field is empty and if field "jest" is false
                tablica_up[i] = listButtonsDown1.get(pozycja).getText().toString();//button goes to top area
                listButtonsUp1.get(i).setText(tablica_up[i]);//top area are filled
                jest = true;//set field jest to true
                listButtonsDown1.get(pozycja).setText("");//button "is mine"

            }
        }

        if (jest != true) { //the same action on the second line if "jest" is still false
            // Line-two indexes start after line one, so the button index is i minus the length of
            // line one.
            for (i = tekst1.length(); i < tekst2.length() + tekst1.length(); i++) {
                if (tablica_up[i] == "" && jest != true) {
                    tablica_up[i] = listButtonsDown1.get(pozycja).getText().toString();
                    listButtonsUp2.get(i - tekst1.length()).setText(tablica_up[i]);
                    jest = true;
                    listButtonsDown1.get(pozycja).setText("");
                }
            }
        }

    }

    /**
     * Second-row version of Wiersz1Down. pozycja is 10–19 and indexes the appended entries of
     * listButtonsDown2.
     */
    public void Wiersz2Down(int pozycja) {


        // Same search as Wiersz1Down: the first empty slot on line one, then on line two. The
        // letter is read from and cleared on the row-two button.
        for (i = 0; i < tekst1.length(); i++) {
            if (tablica_up[i] == "" && jest != true) {//checking if selected array field is empty and if field "jest" is false
                tablica_up[i] = listButtonsDown2.get(pozycja).getText().toString();//button goes to top area
                listButtonsUp1.get(i).setText(tablica_up[i]);//top area are filled
                jest = true;//set field jest to true
                listButtonsDown2.get(pozycja).setText("");//button "is mine"
            }
        }

        if (jest != true) { //the same action on the second line if "jest" is still false
            for (i = tekst1.length(); i < tekst2.length() + tekst1.length(); i++) {
                if (tablica_up[i] == "" && jest != true) {
                    tablica_up[i] = listButtonsDown2.get(pozycja).getText().toString();
                    listButtonsUp2.get(i - tekst1.length()).setText(tablica_up[i]);
                    jest = true;
                    listButtonsDown2.get(pozycja).setText("");
                }
            }
        }


    }

    /**
     * Returns the letter in line-two slot pozycja to the lower button whose tablica_down entry is
     * the same reference. Button index 10–19 goes through listButtonsDown2.get(x), as in
     * Wiersz1Up.
     */
    public void Wiersz2Up(int pozycja) {


        for (x = 0; x < 20; x++) {
            if (listButtonsUp2.get(pozycja).getText() == tablica_down[x]) { //if you are moving the 2nd line
                if (x < 10) {
                    listButtonsDown1.get(x).setText(listButtonsUp2.get(pozycja).getText());
                    listButtonsUp2.get(pozycja).setText("");
                    int k = 0;
                    // The line-two part of tablica_up starts at the length of line one, so k walks
                    // the line-two buttons from 0 while f walks the array.
                    for (int f = tekst1.length(); f < tekst_bez_space.length(); f++) {
                        tablica_up[f] = listButtonsUp2.get(k).getText().toString();
                        k++;
                    }
                    wynik = "";
                    for (int h = 0; h < tekst_bez_space.length(); h++) {
                        wynik = wynik + tablica_up[h];
                    }
                } else if (x >= 10) {
                    listButtonsDown2.get(x).setText(listButtonsUp2.get(pozycja).getText());
                    listButtonsUp2.get(pozycja).setText("");
                    int k = 0;
                    for (int f = tekst1.length(); f < tekst_bez_space.length(); f++) {
                        tablica_up[f] = listButtonsUp2.get(k).getText().toString();
                        k++;
                    }
                    wynik = "";
                    for (int h = 0; h < tekst_bez_space.length(); h++) {
                        wynik = wynik + tablica_up[h];
                    }
                }
            }
        }
    }

    /**
     * Resolves a string resource by its name at run time. This is how the question number turns
     * into an answer text and a picture name.
     */
    public String getStringResourceByName(String aString) {

        String packageName = getPackageName();
        int resId = getResources().getIdentifier(aString, "string", packageName);
        return (String) getResources().getText(resId);

    }

    /**
     * Joins all 20 upper slots and compares them with the answer without spaces. It also stores
     * the join in wynik, which spr and wpiszLiterke use for the full-entry test.
     */
    public Boolean Sprawdz_odp()
            //Funkcja Sprawdz_odp Sprawdzambury czy ukladanka byla robiona
    {
        Boolean ok = false;
        wynik_odp = "";
        for (int i = 0; i < 20; i++) {
            wynik_odp = wynik_odp + tablica_up[i];
        }
        wynik = wynik_odp;
        if (tekst_bez_space.equals(wynik_odp)) {

            ok = true;
        }
        return ok;
    }

    /**
     * Shows the solved state: it hides the hints and lower rows, shows an animated Dalej button
     * and makes the first ten slots of both lines unclickable. It also clears byla_podpowiedz, so
     * a back press on a solved question skips the exit prompt.
     */
    public void Dlg_Wynik() {

        byla_podpowiedz = false;
        findViewById(R.id.btnRight).setVisibility(View.GONE);
        findViewById(R.id.btnLeft).setVisibility(View.GONE);
        findViewById(R.id.llButtonDown).setVisibility(View.GONE);

        Animation animacja_tekst = AnimationUtils.loadAnimation(this, R.anim.button_anim);

        btn_dalej = (Button) findViewById(R.id.btnDalej);
        btn_dalej.setVisibility(View.VISIBLE);
        if (!getResources().getString(R.string.Jezyk).equals("ru"))
            btn_dalej.setTypeface(font);
        btn_dalej.setText(getResources().getString(R.string.sDalej));
        btn_dalej.startAnimation(animacja_tekst);
        btn_dalej.setOnClickListener(this);


        // The lists are appended before the slots are indexed.
        dodajButtonyUp1();
        dodajButtonyUp2();
        for (i = 0; i < 10; i++) {
            listButtonsUp1.get(i).setClickable(false);
        }
        for (i = 0; i < 10; i++) {
            listButtonsUp2.get(i).setClickable(false);
        }

        tv_Coins=(TextView) findViewById(R.id.tvCoins);
        tv_Coins.setText(String.valueOf(Coins));
    }

    private void odczytWynik() {


        // Without stored values the player starts with 120 coins and progress 0, which onCreate
        // turns into question 1.
        Coins = dane_zpliku.getInt("coins", 120);
        ktore_panstwo = dane_zpliku.getInt("panstwa", 0);


    }


    /**
     * commit writes synchronously, so a hint's cost is stored before the hint takes effect.
     */
    private void zapiszCoins() {
        SharedPreferences.Editor edytor = dane_zpliku.edit();
        edytor.putInt("coins", Coins);
        edytor.commit();
    }

    /**
     * Stores the question just solved. onCreate resumes at the one after it.
     */
    private void zapiszWynik() {
        SharedPreferences.Editor edytor = dane_zpliku.edit();

        edytor.putInt("coins", Coins);
        edytor.putInt("panstwa", ktore_panstwo);
        edytor.commit();
    }

    /**
     * Appends the ten line-one slot buttons. Every call adds them again, and callers invoke it
     * before indexing so that 0–9 are present.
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
     * Appends the ten line-two slot buttons. btn10Up becomes index 0, which is how line-two slots
     * are indexed in tablica_up offsets and in Wiersz2Up.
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
     * Attaches a listener to slot i of line one, which maps the clicked view's id back to a slot
     * from 0 to 9 and returns its letter down. wynik is emptied first, and Wiersz1Up rebuilds it
     * when it finds the letter's lower slot.
     */
    private void listenerUp1BTN() {
        listButtonsUp1.get(i).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                wynik = "";
                switch (view.getId()) {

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
     * Same as listenerUp1BTN for line two. btn10Up to btn19Up map to slots 0 to 9, which Wiersz2Up
     * offsets by the length of line one.
     */
    private void listenerUp2BTN() {
        listButtonsUp2.get(i).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wynik = "";
                switch (view.getId()) {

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
     * Empties every upper slot that does not show a revealed letter, then refills the lower
     * buttons from tablica_down. Blue marks a revealed letter to keep, and red marks a removed
     * decoy that stays empty.
     */
    private void czysc() // metoda czyszczaca
    {
        dodajButtonyUp1();
        for (i = 0; i < tekst1.length(); i++) {
            // The array is cleared in a first pass and the buttons in a second. Both passes test
            // the same blue colour, so kept slots stay consistent between array and screen.
            if (listButtonsUp1.get(i).getTextColors().getDefaultColor() != getResources().getColor(R.color.kolor_niebieski)) {
                tablica_up[i] = "";
            }
        }
        if (tekst2.length() > 0) {


            dodajButtonyUp2();
            for (i = 0; i < tekst2.length(); i++) {
                if (listButtonsUp2.get(i).getTextColors().getDefaultColor() != getResources().getColor(R.color.kolor_niebieski)) {
                    // Line-two slots sit after line one in tablica_up, hence the offset by
                    // tekst1.length().
                    tablica_up[i+tekst1.length()] = "";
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
                // Index i of listButtonsDown2 is button btn(10+i), so it takes tablica_down[i +
                // 10].
                listButtonsDown2.get(i).setText(tablica_down[i + 10]);
            }
        }

    }

    public void CzyUsunacWpis() {

        // The reset needs confirmation, and only "yes" calls czysc. The dialog cannot be dismissed
        // by tapping outside.
        final AlertDialog.Builder builder = new AlertDialog.Builder(PanstwaActivity.this);
        builder.setTitle(getResources().getString(R.string.sUwaga))
                .setMessage(getResources().getString(R.string.sResetWpis))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                czysc();    //metoda czyszczaca

                            }
                        })
                .setNegativeButton(getResources().getString(R.string.sNie),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        final AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * On confirmation, 5 coins are taken and stored before the letter is revealed, and the hint is
     * recorded for the back-button prompt.
     */
    public void CzyWpisacLiterke() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(PanstwaActivity.this);
        builder.setTitle(getResources().getString(R.string.sUwaga))
                .setMessage(getResources().getString(R.string.sLiterka))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak),
                        new DialogInterface.OnClickListener() {
                            @Override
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
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        final AlertDialog alert = builder.create();
        alert.show();


    }

    /**
     * On confirmation Bomba removes a decoy and charges 3 coins only if one was found. The hint is
     * recorded as used either way.
     */
    public void CzyBomba() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(PanstwaActivity.this);
        builder.setTitle(getResources().getString(R.string.sUwaga))
                .setMessage(getResources().getString(R.string.sCzyBomba))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {


                                tv_Coins = (TextView) findViewById(R.id.tvCoins);
                                Bomba();
                                byla_podpowiedz = true;
                                tv_Coins.setText(Integer.toString(Coins));
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.sNie),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        final AlertDialog alert = builder.create();
        alert.show();


    }

    /**
     * Shakes every visible slot of both lines to signal a full but wrong entry.
     */
    private void zlaOdp() {
        Animation animacja_tekst = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake1);

        for (i = 0; i < tekst1.length(); i++)
            listButtonsUp1.get(i).startAnimation(animacja_tekst);

        for (i = 0; i < tekst2.length(); i++)
            listButtonsUp2.get(i).startAnimation(animacja_tekst);
    }

    /**
     * Reveals one letter: it takes the first slot, on line one and then line two, that is empty or
     * holds a letter other than the answer's at that index. Any wrong letter goes back down, and
     * the correct one is written in blue. For example, with answer "ABC" and slots "A","C","",
     * slot 1 is chosen: "C" returns below and "B" appears in blue.
     */
    private void wpiszLiterke() {

        jest = false;
        for (i = 0; i < tekst1.length() && jest == false; i++) {

            if (tablica_up[i].isEmpty() || !listButtonsUp1.get(i).getText().toString().equals(Character.toString(tekst_bez_space.charAt(i)))) {

                Wiersz1Up(i);
                tablica_up[i] = tekst_bez_space.substring(i, i + 1);
                dodajButtonyUp1();
                listButtonsUp1.get(i).setTextColor(getResources().getColor(R.color.kolor_niebieski));
                listButtonsUp1.get(i).setText(tablica_up[i]);
                jest = true;

            }

        }

        // Line two is searched only when line one needed no change, because jest stays true after
        // a hit.
        for (i = tekst1.length(); i < tekst2.length() + tekst1.length() && jest == false; i++) {

            if (tablica_up[i].isEmpty() || !listButtonsUp2.get(i - tekst1.length()).getText().toString().equals(Character.toString(tekst_bez_space.charAt(i)))) {

                Wiersz2Up(i - tekst1.length());
                tablica_up[i] = tekst_bez_space.substring(i, i + 1);
                dodajButtonyUp2();
                listButtonsUp2.get(i - tekst1.length()).setTextColor(getResources().getColor(R.color.kolor_niebieski));
                listButtonsUp2.get(i - tekst1.length()).setText(tablica_up[i]);
                jest = true;

            }

        }

        // podpowiedz is set only when a letter was actually placed, which later lowers the reward
        // to 2 coins.
        if (jest)
            podpowiedz = true;

        jest = false;

        // Repeats spr's check, since revealing a letter can complete the answer or fill the last
        // empty slot.
        if (Sprawdz_odp()) {
            if (podpowiedz)
                Coins = Coins + 2;
            else
                Coins = Coins + 3;
            zapiszWynik();
            Dlg_Wynik();
        } else if (wynik.length() == (tekst1.length() + tekst2.length())) {
            zlaOdp();
        }


    }

    /**
     * Removes one decoy: for each decoy in drawn order it looks for a row-one button showing that
     * letter, and row two is searched only when row one had none. A removed button turns red and
     * empty, which czysc then leaves alone.
     */
    private void Bomba() {

        i = 0;
        x = 0;
        jest = false;
        for (i = 0; i < ile_zlych_literek; i++) {

            for (x = 0; x < 10; x++) {

                if (!jest && listButtonsDown1.get(x).getText().toString().equals(Character.toString(tablica_zle_literki[i]))) {

                    tablica_zle_literki[i] = ' ';
                    listButtonsDown1.get(x).setTextColor(getResources().getColor(R.color.kolor_czerwony));
                    listButtonsDown1.get(x).setText("");
                    jest = true;
                }

            }
        }

        if (!jest)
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
        // Coins are charged and stored only when something was removed. Otherwise a toast says no
        // decoys remain.
        if (!jest)
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.sZleLiterki), Toast.LENGTH_SHORT).show();
        else if (jest) {
            Coins = Coins - Podp2;
            zapiszCoins();
        }
    }

    /**
     * Exit confirmation shown by onBackPressed after a paid hint. "Yes" finishes the activity and
     * "no" keeps the game.
     */
    public void boxEnd() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(PanstwaActivity.this);
        builder.setTitle(getResources().getString(R.string.sWyjscie))
                .setMessage(getResources().getString(R.string.sCzwyjscieGra))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                finish();


                            }
                        })
                .setNegativeButton(getResources().getString(R.string.sNie),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {


                                dialog.cancel();
                            }
                        }); // end of Alert.Builder.setNegativeButton

        final AlertDialog alert = builder.create();

        alert.show();
    }

    /**
     * Shows the question picture enlarged in a dialog with no title and a transparent background.
     * The dialog closes on a tap outside or on its layout, and the picture is resolved from the
     * same resource names as in onCreate.
     */
    public void Zoom() {

        final Dialog DialogZoom = new Dialog(this);
        DialogZoom.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogZoom.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        DialogZoom.setCancelable(true);
        DialogZoom.setContentView(R.layout.activity_zoom);
        DialogZoom.setCanceledOnTouchOutside(true);
        ImageView iv = (ImageView) DialogZoom.findViewById(R.id.ivZoomFlaga);
        String pytanie = "pytanie" + Integer.toString(ktory_lvl + 1) + "_" + Integer.toString(ktore_panstwo);
        ivLoga = (ImageView) findViewById(R.id.ivLogoKlubu);
        ivLoga.setOnClickListener(this);
        int pic_id = getResources().getIdentifier(getStringResourceByName(pytanie), "drawable", getPackageName());
        iv.setImageDrawable(getResources().getDrawable(pic_id));


        RelativeLayout rl = (RelativeLayout) DialogZoom.findViewById(R.id.rlZoom);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogZoom.cancel();
            }
        });

        DialogZoom.show();

    }


    @Override
    protected void onPause() {
        // The banner is paused before super.onPause. overridePendingTransition here sets the
        // animation for the transition away from this screen.
        mAdView.pause();
        overridePendingTransition(R.anim.animacja1, R.anim.animacja2);

        super.onPause();
    }


    @Override
    public void onResume() {
        // Resume the AdView.
        mAdView.resume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Destroy the AdView.
        mAdView.destroy();
        super.onDestroy();
    }

    /**
     * Closing screen after question 16: it hides the picture frame and answer area, shows the
     * congratulations text and turns the Dalej button into a finish button. The new listener
     * replaces the activity's own, so a tap no longer reaches onClick.
     */
    private void Koniec() {

        findViewById(R.id.rlRamka).setVisibility(View.GONE);
        findViewById(R.id.llButtonUp).setVisibility(View.GONE);
        TextView TekstGratulacje=(TextView) findViewById(R.id.tvGratulacje);
        TekstGratulacje.setVisibility(View.VISIBLE);
        if(!getResources().getString(R.string.Jezyk).equals("ru"))
            TekstGratulacje.setTypeface(font);
        TekstGratulacje.setText(getResources().getString(R.string.sGratulacjePanstwa));
        Animation animacja_tekst = AnimationUtils.loadAnimation(this, R.anim.button_anim);
        Button btn_Koniec=(Button)findViewById(R.id.btnDalej) ;
        btn_Koniec.startAnimation(animacja_tekst);
        btn_Koniec.setText(getResources().getString(R.string.sZakoncz));

        btn_Koniec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
        finish();}
        });

    }
}
