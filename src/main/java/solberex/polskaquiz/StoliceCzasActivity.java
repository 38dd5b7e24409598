/*
 * Runs a timed capital-city quiz of 16 questions in which the player rebuilds each answer from
 * letters on 20 bottom buttons. Each question's prompt and answer come from string resources named
 * by level and country number. The answer's letters, with spaces removed, are scattered over the
 * bottom buttons, and random filler letters fill the free slots. Tapping a bottom letter moves it
 * into the first free top slot (tablica_up), tapping a top letter sends it back, and spr joins
 * tablica_up and compares it with the answer. Coins and progress live in the "polskaquiz"
 * SharedPreferences, and paid hints reveal a letter or remove a filler letter. Most methods share
 * fields such as i, jest, tekst1 and tekst2, so the order of calls matters.
 */
package solberex.polskaquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

/**
 * The activity itself handles taps on the bottom letters, the hint buttons and the Next button
 * through one onClick switch. The top letter buttons get their own anonymous listeners from
 * listenerUp1BTN and listenerUp2BTN.
 */
public class StoliceCzasActivity extends Activity implements View.OnClickListener{

    // referencja do akt. LinearLayout
    private LinearLayout ll_Uklad_Up_1;
    /**
     * Second top row; its gravity is set to LEFT when an over-long first word wraps into it, and
     * it is centred otherwise.
     */
    private LinearLayout ll_Uklad_Up_2;

    // referencja do akt. Button
    private Button btn_Litera_Right;
    /**
     * Opens a confirmation dialog whose positive answer runs czysc.
     */
    private Button btn_Reset_Left;
    /**
     * Opens the paid dialog that removes one filler letter through Bomba.
     */
    private Button btn_Bomba_Left;
    /**
     * Next button; it is looked up again in Nastepny and Dlg_Wynik before use, and Koniec
     * repurposes it as the finish button.
     */
    private Button btn_dalej;

    // Lista buttonów - 1-szy rząd(10 przycisków) u góry
    private ArrayList<Button> listButtonsUp1 = new ArrayList<Button>();
    // Lista buttonów - 2-gi rząd(10 przycisków) u góry
    private ArrayList<Button> listButtonsUp2 = new ArrayList<Button>();
    // Lista buttonów - 1-szy rząd(10 przycisków) u dołu
    private ArrayList<Button> listButtonsDown1 = new ArrayList<Button>();
    // Lista buttonów - 2-gi rząd(10 przycisków) u dołu
    private ArrayList<Button> listButtonsDown2 = new ArrayList<Button>();

    // SharedPreferences to lekka baza danych
    private SharedPreferences dane_zpliku;
    // referencja do akt. TextView
    private TextView tv_Pytanie;
    private TextView tv_Coins;
    /**
     * Shows progress as "n/16".
     */
    private TextView tv_Licznik;
    /**
     * Found in onResume and written by updateTimerThread on every pass.
     */
    private TextView tv_czas;
    private TextView tv_Title_Stolice;
    /**
     * Full answer as read from the resources; it may contain a space between words.
     */
    private String tekst ="";
    /**
     * Answer with all spaces removed; it is what the joined tablica_up must equal, and it sets how
     * many bottom slots hold real letters.
     */
    private String tekst_bez_space = "";
    /**
     * Letters shown in top row 1: the first word, or the first 10 letters when that word is longer
     * than 10.
     */
    private String tekst1 ="";
    /**
     * Letters shown in top row 2: the text after the first space, or the letters past position 10
     * when row 1 wraps; empty for a one-word answer.
     */
    private String tekst2 ="";
    /**
     * Joined top letters, set by Sprawdz_odp and rebuilt by Wiersz1Up and Wiersz2Up; its length is
     * compared with the slot count to decide whether to shake a full but wrong answer.
     */
    private String wynik ="";
    private String wynik_odp ="";
    /**
     * Last "hh:mm:ss" text produced by the clock Runnable; zapiszWynik stores it under
     * "stoliceCzasTime".
     */
    private String czas_koncowy ="";
    /**
     * Letter originally placed on each bottom button, indexes 0-9 for row 1 and 10-19 for row 2;
     * czysc uses it to put the bottom letters back.
     */
    private String[] tablica_down = new String[20];
    /**
     * Letter currently in each top slot: indexes 0 to tekst1.length()-1 are row 1 and the
     * following ones are row 2; an empty string marks a free slot.
     */
    private String[] tablica_up = new String[20];
    /**
     * Filler letters in the order they were drawn; Bomba overwrites a removed one with a space so
     * it is not matched again.
     */
    private char[] tablica_zle_literki = new char[20];
    /**
     * Shared loop index used by many methods; listenerUp1BTN and listenerUp2BTN read it to pick
     * which button to wire, so it must hold the button's index when they are called.
     */
    private int i = 0;
    private int los = 0;
    /**
     * Slot chosen for the previous answer letter; the next letter may not land on a neighbouring
     * slot.
     */
    private int poprzedni_los = 0;
    //zmienna la obliczenia ile należy uzupełnić losowymi literkami
    private int ile_zostalo=0;
    // zmienna la odczytu Coins z pliku Shared Preferences = baza danych
    private int Coins=0;
    private int x=0;
    /**
     * Number of filler letters, 20 minus the answer length; it bounds the search in Bomba.
     */
    private int ile_zlych_literek =0;
    private Random r = new Random();
    /**
     * Set once a hint letter has been placed; it lowers the reward for the current question from 3
     * to 2 coins.
     */
    private Boolean podpowiedz = false;
    /**
     * Stays false until the one-second CountDownTimer from czas_ladowania finishes, so the first
     * lifecycle onResume does not start the clock.
     */
    private Boolean czasStart = false;

    // zmienna logiczna - do określenia, czy wyświetlić jednym rzędem, czy dwoma rzędami
    private Boolean jest;
    // zmienna logiczna, czy można wyjść z Activity
    private Boolean pozwol_wyjsc = false;
    // ilość Coins za podpowiedź
    private final int Podp1 = 5;
    // ilość Coins za bombę
    private final int Podp2 = 3;
    // zmienna - która czytaj z Activyti jaki level wniósł gracz
    private int ktory_lvl;
    // zmienna - która czytaj z Activyti jakiego państwa wynik
    private int ktore_panstwo;
    // pozycja spacji w tekście odpowiedzi
    private int gdzie_spacja;
    // zmienna do określenia długości tekstu
    private int dlugosc_tekst_bez_spc;
    // referencja do akt. Font
    Typeface font;

    /**
     * Uptime at which the current clock run began, taken in onResume.
     */
    private long startTime = 0L;
    /**
     * Created with the activity, so it posts updateTimerThread on the thread that built the
     * activity.
     */
    private Handler customHandler = new Handler();
    /**
     * One-second delay created in czas_ladowania; onDestroy cancels it.
     */
    private CountDownTimer odliczanie;
    /**
     * Time since startTime, recomputed by each clock pass.
     */
    long timeInMilliseconds = 0L;
    /**
     * Time gathered from earlier runs, increased by czas_koniec each time the clock stops.
     */
    long timeSwapBuff = 0L;
    /**
     * Total shown on screen: timeSwapBuff plus the current run.
     */
    long updatedTime = 0L;

    // cyrylica do losowania złych literek
    private char[] znaki_ruskie = new char[]{'\u0410', '\u0411', '\u0412', '\u0413', '\u0414', '\u0415', '\u0416', '\u0417', '\u0418',
            '\u041a', '\u041b', '\u041c', '\u041d', '\u041e', '\u041f', '\u0420', '\u0421', '\u0422', '\u0423',
            '\u0424', '\u0425', '\u0426', '\u0427', '\u0428', '\u0429', '\u042a', '\u042c', '\u042d', '\u042e', '\u042f'};

    /** Reklama **/
    private AdView mAdView;

    /**
     * Builds the first question: reads saved coins and progress, wires the buttons, loads the
     * prompt and answer, scatters the letters, splits the answer into the two top rows, and fills
     * the bottom buttons. Only at the end does it start the one-second delay before the clock and
     * load the ad.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stolice_czas);

        // The font from assets is applied only when the language resource is not "ru".
        font = Typeface.createFromAsset(this.getAssets(), "fonts/alegreya.ttf");
        tv_Title_Stolice =(TextView) findViewById(R.id.tvTitleStolice);

        // The "Jezyk" string resource chooses the language: for "ru" the custom font is skipped
        // and the filler letters come from znaki_ruskie instead of A-Z.
        if(!getResources().getString(R.string.Jezyk).equals("ru")){
            tv_Title_Stolice.setTypeface(font);
        }

        tv_Coins = (TextView) findViewById(R.id.tvCoins);

        // Holds coins under "coins", the finished country under "stoliceWynikTime" and the time
        // under "stoliceCzasTime".
        dane_zpliku = getSharedPreferences("polskaquiz", MODE_PRIVATE);

        // The level is fixed at 0, so every resource name below uses "1" as its level part.
        ktory_lvl = 0;

        // Must run before the counter and coin texts are set, since it fills Coins and
        // ktore_panstwo.
        odczytWynik();

        // The saved value is the number of the last finished country, so the game resumes at the
        // next one. A value of 0 means there is no progress, and the game starts at country 1.
        // A value of 16 stays on 16, the last one.
        if (ktore_panstwo > 0 && ktore_panstwo < 16)
            ktore_panstwo++;

        if (ktore_panstwo == 0)
            ktore_panstwo = 1;

        tv_Licznik=(TextView) findViewById(R.id.tvLicznik);
        // The counter shows the country about to be played, e.g. "3/16".
        tv_Licznik.setText(String.valueOf(ktore_panstwo) +"/16");

        tv_Coins.setText(String.valueOf(Coins));

        // Bottom row 1, btn0 to btn9 at indexes 0 to 9, which onClick passes to Wiersz1Down.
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

        // Bottom row 2, btn10 to btn19 at indexes 0 to 9 for now; the second registration further
        // down appends them again.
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

        // Every bottom button reports to this activity's onClick.
        i = 0;
        while (i < 10) {
            listButtonsDown1.get(i).setOnClickListener(StoliceCzasActivity.this);
            i++;
        }
        i = 0;
        while (i < 10) {
            listButtonsDown2.get(i).setOnClickListener(StoliceCzasActivity.this);
            i++;
        }

        btn_Litera_Right=(Button) findViewById(R.id.btnLiteraRight);

        // The hint button's tap is handled in onClick, which checks the coin balance before
        // opening the dialog.
        btn_Litera_Right.setOnClickListener(StoliceCzasActivity.this);

        btn_Reset_Left=(Button) findViewById(R.id.btnResetLeft);
        btn_Bomba_Left=(Button) findViewById(R.id.btnBombaLeft);
        btn_Reset_Left.setOnClickListener(StoliceCzasActivity.this);
        btn_Bomba_Left.setOnClickListener(StoliceCzasActivity.this);

        // ###############  wczytuje pomiezi zasobów  ##########################
        String id = "pytanieStoliceCzas" + Integer.toString((ktory_lvl + 1)) + "_" + Integer.toString(ktore_panstwo);

        // The prompt resource name is built from level and country, e.g. level 0 and country 3
        // give "pytanieStoliceCzas1_3".
        tv_Pytanie = (TextView) findViewById(R.id.tvPytanie);

        if(!getResources().getString(R.string.Jezyk).equals("ru")){
            tv_Pytanie.setTypeface(font);
        }
        // A name with no matching resource makes getIdentifier return 0, and getText then throws
        // Resources.NotFoundException.
        tv_Pytanie.setText(getStringResourceByName(id));

        // The answer uses the same pattern with the "odpStoliceCzas" prefix.
        tekst = getStringResourceByName("odpStoliceCzas" + Integer.toString((ktory_lvl + 1)) + "_" + Integer.toString(ktore_panstwo));

        // ###############  DOŁ  ##########################

        // Zerowanie tablicy_down
        i = 0;
        // Both arrays must start empty, because the placement loops treat an empty entry as a free
        // slot.
        while (i < 20) {
            tablica_down[i] = "";
            i++;
        }

        // Zerowanie tablica_up
        i = 0;
        while (i < 20) {
            tablica_up[i] = "";
            i++;

        }

            // Sprawdzam, czy w tekście jest spacja
            if (tekst.indexOf(" ") > 0) {
                // Only a space after position 0 triggers the removal; for example "AB CD" becomes
                // "ABCD".
                tekst_bez_space = tekst.replace(" ", "");
            } else {
                tekst_bez_space = tekst;
            }

        // ###############  -  ##########################


        // -----------------------------------------

        // długość tekstu (już bez spacji) do pracy miedzy activyti
        dlugosc_tekst_bez_spc = tekst_bez_space.length();

        //.....................Wpisuje prawidłowe literki u dołu.............
        i = 0;

        // Each answer letter goes to a random free slot of the 20. The inner loop retries until it
        // finds one, so the answer must have at most 20 letters.
        while (i < dlugosc_tekst_bez_spc) {

            jest = true;

            while (jest) {

                // The draw is rejected when the slot is taken or is next to the previous one; with
                // poprzedni_los 7, slots 6 and 8 are refused. On the first letter poprzedni_los is
                // 0, so slot 1 is refused.
                los = r.nextInt(20);

                if (tablica_down[los].equals("") == true && los != (poprzedni_los + 1) && los != (poprzedni_los - 1)) {
                    jest = false;
                }
            }
            // Kept so the next letter avoids this slot's neighbours.
            poprzedni_los = los;

            // Do tablicy tablica_down - wstawiam znaki
            tablica_down[los] = Character.toString(tekst_bez_space.charAt(i));

            // The answer letters are placed in answer order, but their slots are random.
            i++;
        }

        // ##############  NIEPRAWIDŁOWE LITERKI  ##########################

        // liczę ile jeszcze trzeba umieścić literek
        ile_zostalo = 20 - dlugosc_tekst_bez_spc;
        // For a 7-letter answer ile_zostalo is 13, so 13 filler letters are drawn.
        i = 0;
        los = 0;

        //.. przypisuje te wartość do tych samych zmiennych, co w nagłówku pliku (do pracy między metodami/ Activity)
        ile_zlych_literek = ile_zostalo;

        // No filler is drawn when the answer already fills all 20 slots.
        if (dlugosc_tekst_bez_spc <= 20 && ile_zostalo > 0 ) {
            i = 0;

            while (i < ile_zostalo) {
                // losuje znak literki
                if(getResources().getString(R.string.Jezyk).equals("ru")){
                    // Index into the 30 Cyrillic letters of znaki_ruskie.
                    los = r.nextInt(30);
                } else {
                    do {
                        // nextInt(26) + 65 gives character codes 65 to 90, the capitals A to Z.
                        los = r.nextInt(26) + 65;
                    } while (los == 81 || los == 88); // nie rób litery Q (81) oraz X (88)
                }

                // ile_zlych_literek - ciąg liter do eliminacji
                if(getResources().getString(R.string.Jezyk).equals("ru")) {
                    // The same drawn letter is both recorded for Bomba and written to the board
                    // below.
                    tablica_zle_literki[i] = znaki_ruskie[los];
                } else {
                    tablica_zle_literki[i] = (char) los;
                }


                // wstawia złą literkę w pierwsze wolne miejsce u dołu
                int k = 0;
                // Each filler letter takes the lowest free slot. Exactly ile_zostalo slots are
                // free, so after this loop every bottom slot holds a letter.
                jest = true;
                while (jest) {
                    if (k < 20) {
                        if (tablica_down[k] == "") {
                            if(getResources().getString(R.string.Jezyk).equals("ru")) {
                                tablica_down[k] = Character.toString(znaki_ruskie[los]);
                                } else {
                                // wpisuje nieprawdilową (losową literkę)
                                tablica_down[k] = Character.toString((char) los);
                            }
                            jest = false;
                        }
                    } else {
                        jest = false;
                    }


                    k++;
                }

                i++;
            }
        }

        // #######################   Wiersze w uproszczonej wersji dla Stolice Gracz     ##################
        gdzie_spacja = tekst.indexOf(" ");
        // The answer splits at its first space: "AB CD" gives tekst1 "AB" and tekst2 "CD". With no
        // space tekst2 keeps its earlier value, which is empty here and after Nastepny clears it.
        if (gdzie_spacja > 0) {
            tekst1 = tekst.substring(0, gdzie_spacja);
            tekst2 = tekst.substring(gdzie_spacja + 1, tekst.length());
        } else {
            tekst1 = tekst_bez_space;
        }

        // A first word longer than 10 letters does not fit the 10 buttons of row 1. The text is
        // then cut at position 10 of tekst_bez_space, and jest is set to mark the wrap.
        if (tekst1.length() > 10) {

            // For a 12-letter word "ABCDEFGHIJKL", tekst1 becomes "ABCDEFGHIJ" and tekst2 "KL".
            tekst1 = tekst_bez_space.substring(0, 10);
            tekst2 = tekst_bez_space.substring(10, tekst_bez_space.length());
            jest = true;
        }

        // ###################### Centruje tekst pierwszego rzędu górnego ######################

        ll_Uklad_Up_1 = (LinearLayout) findViewById(R.id.llUkladUpLinia1);

        // Centrowane LinerLayout z tekstem
        ll_Uklad_Up_1.setGravity(Gravity.CENTER_HORIZONTAL);

        // ###################### Centruje tekst drugiego rzędu górnego ######################

        ll_Uklad_Up_2 = (LinearLayout) findViewById(R.id.llUkladUpLinia2);

        // Centrowane LinerLayout z tekstem
        if (jest == false) {
            // jest is false here unless the wrap above ran, because the placement loops leave it
            // false when they exit.
            ll_Uklad_Up_2.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            ll_Uklad_Up_2.setGravity(Gravity.LEFT);
        }

        // Listener dla rzędu 1-go(u góry - puste buttony)
        dodajButtonyUp1();
        // Listener dla rzędu 2-go(u góry - puste buttony)
        dodajButtonyUp2();

        // wypisuje prawidłową odpowiedź z tablicy
        i = 0;
        // One top button per letter of tekst1 becomes visible. listenerUp1BTN reads the field i,
        // so it must be called inside this loop while i is the button's index.
        while (i < tekst1.length()) {

            listButtonsUp1.get(i).setVisibility(View.VISIBLE);
            if(!getResources().getString(R.string.Jezyk).equals("ru")){
                listButtonsUp1.get(i).setTypeface(font);
            }

            listenerUp1BTN();

            i++;
        }

        i = 0;
        // Same for row 2; each listenerUp2BTN call wires button i of row 2.
        while (i < tekst2.length()) {

            listButtonsUp2.get(i).setVisibility(View.VISIBLE);

            if(!getResources().getString(R.string.Jezyk).equals("ru")){
                listButtonsUp2.get(i).setTypeface(font);
            }

            listenerUp2BTN();

            i++;
        }
        // #######################   END Wiersze w uproszczonej wersji dla Stolice Gracz     ##################

        //..................................   Wstawia teksty do buttones u dołu      .....................................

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

        i = 0;
        // Row 1 bottom buttons show tablica_down[0] to [9].
        while (i < 10) {

            if(!getResources().getString(R.string.Jezyk).equals("ru")){
                listButtonsDown1.get(i).setTypeface(font);

            }
            listButtonsDown1.get(i).setText(tablica_down[i]);
            i++;
        }

        i = 10;
        // listButtonsDown2 now holds btn10 to btn19 twice, 20 entries in all. Indexes 10 to 19
        // reach btn10 to btn19 again and pair them with tablica_down[10] to [19].
        while (i < 20) {
            if(!getResources().getString(R.string.Jezyk).equals("ru")){
                listButtonsDown2.get(i).setTypeface(font);
            }

            listButtonsDown2.get(i).setText(tablica_down[i]);
            i++;
        }

        // Starts the one-second delay whose end starts the clock.
        czas_ladowania();

        mAdView = (AdView) findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    // ------------------ Rozpoczęcie odliczanie czasu gry
    protected void onResume(){
        super.onResume();
        // The clock view is looked up on every resume, before the Runnable can write to it.
        tv_czas=(TextView) findViewById(R.id.tvCzas);

        // START TIME
        if (czasStart) {
            // Runs only once czasStart is set; the CountDownTimer's onFinish calls onResume
            // directly to reach this branch. A delay of 0 queues the first clock pass right away.
            startTime = SystemClock.uptimeMillis();
            customHandler.postDelayed(updateTimerThread, 0);
        }

        // The ad view is resumed with the activity.
        mAdView.resume();
    }
    // ------------------

    public void Nastepny() {

        // Called from the Next button only while ktore_panstwo is below 16, so the counter reaches
        // at most 16.
        ktore_panstwo++;

        tv_Licznik.setText(String.valueOf(ktore_panstwo) +"/16");

        // *************** zerowanie zmiennych globalnych *********
        i=0;
        // Per-question state goes back to its start, so the next question again asks before exit
        // and pays the full reward.
        los = 0;
        dlugosc_tekst_bez_spc =0;
        poprzedni_los = 0;
        ile_zostalo = 0;
        gdzie_spacja =0;
        x=0;
        ile_zlych_literek =0;
        podpowiedz = false;
        pozwol_wyjsc = false;

        tekst = "";
        tekst_bez_space ="";
        wynik = "";
        wynik_odp = "";

        // #############  Wiersze w uproszczonej wersji dla Stolice Gracz      ##################

        // Listener dla rzędu 1-go(u góry - puste buttony)
        dodajButtonyUp1();
        // Listener dla rzędu 2-go(u góry - puste buttony)
        dodajButtonyUp2();

        //ustawiam w górnym rzędzie widoczność poziomu = GONE i przywracam kolor = czarny
        i = 0;
        // The old rows are hidden using the old tekst1 and tekst2 lengths, so this must run before
        // those fields are cleared below.
        while (i < tekst1.length()) {
            listButtonsUp1.get(i).setVisibility(View.GONE);
            listButtonsUp1.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
            listButtonsUp1.get(i).setText("");
            i++;
        }

        if(tekst2.length() > 0){
            i = 0;
            while (i < tekst2.length()) {
                listButtonsUp2.get(i).setVisibility(View.GONE);
                listButtonsUp2.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
                listButtonsUp2.get(i).setText("");
                i++;
            }
        }

        this.tekst1 ="";
        this.tekst2 = "";
        // ------------------
        LinearLayout llBtnRight = (LinearLayout) findViewById(R.id.btnRight);
        // Brings back the hint buttons and bottom letters that Dlg_Wynik hid, and hides Next
        // again.
        llBtnRight.setVisibility(View.VISIBLE);

        LinearLayout llBtnLeft = (LinearLayout) findViewById(R.id.btnLeft);
        llBtnLeft.setVisibility(View.VISIBLE);

        LinearLayout llButtonDown = (LinearLayout) findViewById(R.id.llButtonDown);
        llButtonDown.setVisibility(View.VISIBLE);

        btn_dalej = (Button) findViewById(R.id.btnDalej);
        btn_dalej.setVisibility(View.GONE);

        // #############   ustalam level trudności gry
        ktory_lvl = 0;

        // ###############  wczytuje pomiezi zasobów  ##########################
        String id = "pytanieStoliceCzas" + Integer.toString((ktory_lvl + 1)) + "_" + Integer.toString(ktore_panstwo);

        // The next question's prompt and answer are loaded with the same naming as in onCreate.
        tv_Pytanie = (TextView) findViewById(R.id.tvPytanie);

        tv_Pytanie.setText(getStringResourceByName(id));

        tekst = getStringResourceByName("odpStoliceCzas" + Integer.toString((ktory_lvl + 1)) + "_" + Integer.toString(ktore_panstwo));

        // ###############  DOŁ  ##########################

        // Zerowanie tablicy_down
        i = 0;
        while (i < 20) {
            tablica_down[i] = "";
            i++;
        }

        // Zerowanie tablica_up
        i = 0;
        while (i < 20) {
            tablica_up[i] = "";
            i++;

        }

            // Sprawdzam, czy w tekście jest spacja
            if (tekst.indexOf(" ") > 0) {
                tekst_bez_space = tekst.replace(" ", "");
            } else {
                tekst_bez_space = tekst;
            }

        // ###############  -  ##########################


        // -----------------------------------------

        // długość tekstu (już bez spacji) do pracy miedzy activyti
        dlugosc_tekst_bez_spc = tekst_bez_space.length();

        //.....................Wpisuje prawidłowe literki u dołu.............

        i = 0;

        // The answer letters are placed exactly as in onCreate, on arrays that were just emptied.
        while (i < dlugosc_tekst_bez_spc) {

            jest = true;

            while (jest) {

                los = r.nextInt(20);

                if (tablica_down[los].equals("") == true && los != (poprzedni_los + 1) && los != (poprzedni_los - 1)) {
                    jest = false;
                }
            }
            poprzedni_los = los;

            // Do tablicy tablica_down - wstawiam znaki
            tablica_down[los] = Character.toString(tekst_bez_space.charAt(i));

            i++;
        }

        // ##############  NIEPRAWIDŁOWE LITERKI  ##########################

        // liczę ile jeszcze trzeba umieścić literek
        ile_zostalo = 20 - dlugosc_tekst_bez_spc;
        i = 0;
        los = 0;

        //.. przypisuje te wartość do tych samych zmiennych, co w nagłówku pliku (do pracy między metodami/ Activity)
        ile_zlych_literek = ile_zostalo;

        // The filler draw matches onCreate, including the skipped Q and X.
        if (dlugosc_tekst_bez_spc <= 20 && ile_zostalo > 0 ) {
            i = 0;

            while (i < ile_zostalo) {
                // losuje znak literki
                if(getResources().getString(R.string.Jezyk).equals("ru")){
                    los = r.nextInt(30);
                } else {
                    do {
                        los = r.nextInt(26) + 65;
                    } while (los == 81 || los == 88); // pomin litery Q oraz X
                }

                // ile_zlych_literek - ciąg liter do eliminacji
                if(getResources().getString(R.string.Jezyk).equals("ru")){
                    tablica_zle_literki[i] = znaki_ruskie[los];
                } else {
                    tablica_zle_literki[i] = (char) los;
                }

                // wstawia złą literkę w pierwsze wolne miejsce u dołu
                int k = 0;
                jest = true;
                while (jest) {
                    if (k < 20) {
                        if (tablica_down[k] == "") {
                            if (getResources().getString(R.string.Jezyk).equals("ru")) {
                                tablica_down[k] = Character.toString(znaki_ruskie[los]);
                            } else {
                                tablica_down[k] = Character.toString((char) los);
                            }
                            jest = false;
                        }
                    } else {
                        jest = false;
                    }

                    k++;
                }

                i++;
            }
        }

        // #######################   Wiersze w uproszczonej wersji dla Stolice Gracz         ##################
        gdzie_spacja = tekst.indexOf(" ");
        // Splits and wraps the new answer into the two top rows as in onCreate.
        if (gdzie_spacja > 0) {
            tekst1 = tekst.substring(0, gdzie_spacja);
            tekst2 = tekst.substring(gdzie_spacja + 1, tekst.length());
        } else {
            tekst1 = tekst_bez_space;
        }

        // As in onCreate, a first word of more than 10 letters is cut at position 10 and jest
        // marks the wrap.
        if (tekst1.length() > 10) {

            tekst1 = tekst_bez_space.substring(0, 10);
            tekst2 = tekst_bez_space.substring(10, tekst_bez_space.length());
            jest = true;
        }

        // ###################### Centruje tekst pierwszego rzędu górnego ######################

        ll_Uklad_Up_1 = (LinearLayout) findViewById(R.id.llUkladUpLinia1);

        // Centrowane LinerLayout z tekstem
        ll_Uklad_Up_1.setGravity(Gravity.CENTER_HORIZONTAL);

        // ###################### Centruje tekst drugiego rzędu górnego ######################

        ll_Uklad_Up_2 = (LinearLayout) findViewById(R.id.llUkladUpLinia2);

        // Centrowane LinerLayout z tekstem
        if (jest == false) {
            ll_Uklad_Up_2.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            ll_Uklad_Up_2.setGravity(Gravity.LEFT);
        }

        // Listener dla rzędu 1-go(u góry - puste buttony)
        dodajButtonyUp1();

        // Listener dla rzędu 2-go(u góry - puste buttony)
        dodajButtonyUp2();

        // wypisuje prawidłową odpowiedź z tablicy
        i = 0;

        while (i < tekst1.length()) {

            // The font is set again only for the buttons now in use; listenerUp1BTN rewires each
            // one through the field i.
            listButtonsUp1.get(i).setVisibility(View.VISIBLE);

            if(!getResources().getString(R.string.Jezyk).equals("ru")){
                listButtonsUp1.get(i).setTypeface(font);
            }

            listenerUp1BTN();

            i++;
        }


        i = 0;
        while (i < tekst2.length()) {

            listButtonsUp2.get(i).setVisibility(View.VISIBLE);
            if(!getResources().getString(R.string.Jezyk).equals("ru")){
                listButtonsUp2.get(i).setTypeface(font);
            }

            listenerUp2BTN();

            i++;
        }
        // #######################   END Wiersze w uproszczonej wersji dla Stolice Gracz     ##################

        //..................................   Wstawia teksty do buttones u dołu      .....................................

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

        i = 0;
        // The colour goes back to black because Bomba paints removed buttons red, and czysc skips
        // red buttons when restoring letters.
        while (i < 10) {

            listButtonsDown1.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
            listButtonsDown1.get(i).setText(tablica_down[i]);
            i++;
        }

        i = 10;
        // Relies on the same twenty-entry list as in onCreate, so indexes 10 to 19 reach btn10 to
        // btn19.
        while (i < 20) {

            listButtonsDown2.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
            listButtonsDown2.get(i).setText(tablica_down[i]);
            i++;
        }
    }

    @Override
    public void onBackPressed()
    {
        // Before the question is solved, back asks for confirmation; after Dlg_Wynik sets
        // pozwol_wyjsc, it leaves at once.
        if(pozwol_wyjsc==false)
        {
            boxEnd();
        } else {
            this.finish();
        }
    }

    public void onClick(View v) {

        // jest is the "letter already placed" flag for Wiersz1Down and Wiersz2Down, so it must
        // start false on every tap.
        jest = false;

        switch (v.getId()) {
            // A revealed letter costs Podp1 (5 coins) and is offered only when the balance covers
            // it; otherwise a toast shows.
            case R.id.btnLiteraRight: if(Coins >= Podp1){CzyWpisacLiterke();}else{Toast.makeText(getApplicationContext(), getResources().getString(R.string.sBrakMonet), Toast.LENGTH_SHORT).show();} break;
            // Removing a filler letter needs at least Podp2 (3 coins); the cost is taken only if
            // Bomba finds one.
            case R.id.btnBombaLeft: if(Coins >= Podp2){CzyBomba();}else{Toast.makeText(getApplicationContext(), getResources().getString(R.string.sBrakMonet), Toast.LENGTH_SHORT).show();} break;
            case R.id.btnResetLeft: CzyUsunacWpis(); break;
            // After the 16th country the Next button shows the end screen instead of loading
            // another question.
            case R.id.btnDalej: if (ktore_panstwo < 16){Nastepny();}else {Koniec();} break;
            // Each bottom tap moves its letter up, then checks the answer.
            case R.id.btn0: Wiersz1Down(0); spr(); break;
            case R.id.btn1: Wiersz1Down(1); spr(); break;
            case R.id.btn2: Wiersz1Down(2); spr(); break;
            case R.id.btn3: Wiersz1Down(3); spr(); break;
            case R.id.btn4: Wiersz1Down(4); spr(); break;
            case R.id.btn5: Wiersz1Down(5); spr(); break;
            case R.id.btn6: Wiersz1Down(6); spr(); break;
            case R.id.btn7: Wiersz1Down(7); spr(); break;
            case R.id.btn8: Wiersz1Down(8); spr(); break;
            case R.id.btn9: Wiersz1Down(9); spr(); break;
            // Row 2 taps pass indexes 10 to 19, which Wiersz2Down uses on listButtonsDown2
            // directly.
            case R.id.btn10: Wiersz2Down(10); spr(); break;
            case R.id.btn11: Wiersz2Down(11); spr(); break;
            case R.id.btn12: Wiersz2Down(12); spr(); break;
            case R.id.btn13: Wiersz2Down(13); spr(); break;
            case R.id.btn14: Wiersz2Down(14); spr(); break;
            case R.id.btn15: Wiersz2Down(15); spr(); break;
            case R.id.btn16: Wiersz2Down(16); spr(); break;
            case R.id.btn17: Wiersz2Down(17); spr(); break;
            case R.id.btn18: Wiersz2Down(18); spr(); break;
            case R.id.btn19: Wiersz2Down(19); spr(); break;
        }
    }

    /**
     * The parameter i is the bottom button index and this.i is the top slot index. The letter goes
     * to the first free slot in row 1, else the first free slot in row 2. If every slot is full,
     * nothing moves.
     */
    public void Wiersz1Down(int i) {

        this.i = 0;
        while (this.i < tekst1.length()) {

            // Once jest is set, later free slots are skipped, so one tap fills one slot.
            if (tablica_up[this.i] == "" && jest == false) {

                //zamieniam wartości miedzy sobą na odpowiednich pozycjach w tablicach
                tablica_up[this.i] = listButtonsDown1.get(i).getText().toString();
                listButtonsUp1.get(this.i).setText(tablica_up[this.i]);
                jest = true;
                listButtonsDown1.get(i).setText("");
            }

            this.i++;
        }

        // Row 2 slots follow row 1 in tablica_up.
        if (jest == false) {

            this.i = tekst1.length();
            while (this.i < (tekst2.length() + tekst1.length())) {

                if (tablica_up[this.i] == "" && jest == false) {

                    //zamieniam wartości miedzy sobą na odpowiednich pozycjach w tablicach
                    tablica_up[this.i] = listButtonsDown1.get(i).getText().toString();
                    // Slot this.i maps to row 2 button this.i minus tekst1.length(); with tekst1
                    // of 5 letters, slot 6 is button 1.
                    listButtonsUp2.get(this.i - tekst1.length()).setText(tablica_up[this.i]);
                    jest = true;
                    listButtonsDown1.get(i).setText("");
                }

                this.i++;
            }
        }

    }

    /**
     * Same as Wiersz1Down for a bottom row 2 button at index 10 to 19.
     */
    public void Wiersz2Down(int i) {

        this.i = 0;
        while (this.i < tekst1.length()) {

            if (tablica_up[this.i] == "" && jest == false) {

                //zamieniam wartości miedzy sobą na odpowiednich pozycjach w tablicach
                tablica_up[this.i] = listButtonsDown2.get(i).getText().toString();
                listButtonsUp1.get(this.i).setText(tablica_up[this.i]);
                jest = true;
                listButtonsDown2.get(i).setText("");
            }

            this.i++;
        }

        if (jest == false) {

            this.i = tekst1.length();
            while (this.i < (tekst2.length() + tekst1.length())) {

                if (tablica_up[this.i] == "" && jest == false) {

                    //zamieniam wartości miedzy sobą na odpowiednich pozycjach w tablicach
                    tablica_up[this.i] = listButtonsDown2.get(i).getText().toString();
                    listButtonsUp2.get(this.i - tekst1.length()).setText(tablica_up[this.i]);
                    jest = true;
                    listButtonsDown2.get(i).setText("");
                }
                this.i++;
            }
        }

    }


    // ################################# spr ##################

    public void spr() {
        // A correct answer pays 2 coins after a hint and 3 without, and saves the coins at once.
        if (Sprawdz_odp()) {

            if (podpowiedz) {
                Coins = Coins + 2;
            } else {
                Coins = Coins + 3;
            }
            zapiszCoins();

            // Progress is saved only after the 16th country, together with the coins and the final
            // time, after the clock is stopped.
            if (ktore_panstwo >= 16){
                czas_koniec();
                zapiszWynik();
            }

            //Wywołuje funkcję informującą o dobrej odpowiedzi
            Dlg_Wynik();
        } else {

            // The shake happens only when every slot is filled; with 4 slots and 3 letters placed,
            // wynik has length 3 and nothing happens.
            if (wynik.length() == (tekst1.length() + tekst2.length()))

                //Wywołuje funkcję informującą o złej odpowiedzi
                zlaOdp();
        }
    }

    // ################################# END spr ##################



    public String getStringResourceByName(String aString) {

        // Looks up a string resource by its name in this app's package.
        String packageName = getPackageName();
        int resId = getResources().getIdentifier(aString, "string", packageName);

        return (String)getResources().getText(resId);
    }

    public Boolean Sprawdz_odp() {
        // All 20 entries of tablica_up are joined. Unused entries are empty and add nothing, so
        // the result matches tekst_bez_space only when every slot holds the right letter.
        wynik_odp = "";

        int i = 0;
        Boolean odpowiedz = false;

        while (i < 20) {

            wynik_odp = wynik_odp + tablica_up[i];
            i++;
        }

        // Left in wynik for the length test in spr and wpiszLiterke.
        wynik = wynik_odp;

        // For answer "ABCD" with slots "A", "B", "" and "", the joined text "AB" does not match.
        if (tekst_bez_space.equals(wynik_odp) == true) {
            odpowiedz = true;
        }

        return odpowiedz;
    }


    /**
     * Shows the solved state. Exit no longer asks for confirmation on this question, the letter
     * controls are hidden, the animated Next button appears, and the top buttons stop reacting.
     */
    public void Dlg_Wynik() {


        // Read by onBackPressed.
        pozwol_wyjsc = true;

        LinearLayout llBtnRight = (LinearLayout) findViewById(R.id.btnRight);
        llBtnRight.setVisibility(View.GONE);

        LinearLayout llBtnLeft = (LinearLayout) findViewById(R.id.btnLeft);
        llBtnLeft.setVisibility(View.GONE);

        LinearLayout llButtonDown = (LinearLayout) findViewById(R.id.llButtonDown);
        llButtonDown.setVisibility(View.GONE);

        // The animation is started on Next to draw attention to it.
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.button_anim);

        btn_dalej = (Button) findViewById(R.id.btnDalej);
        btn_dalej.setVisibility(View.VISIBLE);

        if (!getResources().getString(R.string.Jezyk).equals("ru")) {
            btn_dalej.setTypeface(font);
        }

        btn_dalej.setText(getResources().getString(R.string.sDalej));

        btn_dalej.startAnimation(animation);

        // Next reports to this activity's onClick, which goes to Nastepny or Koniec.
        btn_dalej.setOnClickListener(this);

        // zablokuj wszystkie alpabety u gory
        dodajButtonyUp1();
        dodajButtonyUp2();

        // All 10 buttons of each top row stop taking taps, including hidden ones.
        i=0;
        while(i<10)
        {
            listButtonsUp1.get(i).setClickable(false);
            i++;
        }

        i=0;
        while(i<10)
        {
            listButtonsUp2.get(i).setClickable(false);
            i++;
        }

        tv_Coins = (TextView) findViewById(R.id.tvCoins);

        // Shows the balance after the reward that spr or wpiszLiterke just added.
        tv_Coins.setText(String.valueOf(Coins));
    }

    // ############################# SHARED PREFERENCES  ##################

    private void odczytWynik() {

        // startowo, dam użytkownikowi od razu 120 coinsów
        Coins = dane_zpliku.getInt("coins", 120);

        // Holds the number of the last finished country; 0 means no saved progress.
        ktore_panstwo = dane_zpliku.getInt("stoliceWynikTime", 0);
    }

    private void zapiszCoins() {

        // commit writes the value before returning.
        SharedPreferences.Editor edit = dane_zpliku.edit();

        // aktualniona Coins
        edit.putInt("coins", Coins);

        // zapis do pliku
        edit.commit();
    }

    private void zapiszWynik() {

        // Called only after the 16th country, so the saved progress is always 16.
        SharedPreferences.Editor edit = dane_zpliku.edit();

                        // aktualniona Coins
                        edit.putInt("coins", Coins);

                        // aktualizacja wyniku - oznacza, że gracz zakończył grę
                        edit.putInt("stoliceWynikTime", ktore_panstwo);

                        // wpisuje czas do rekordu
                        edit.putString("stoliceCzasTime", czas_koncowy);

                        // zapis do pliku
                        edit.commit();

    }

    // ############################# END SHARED PREFERENCES  ##################

    private void dodajButtonyUp1() {

        // Each call appends ten more entries, but the first ten stay btn0Up to btn9Up, so indexes
        // 0 to 9 always reach the same buttons.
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

        // As for row 1, indexes 0 to 9 always reach btn10Up to btn19Up.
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

    /** Listener dla przycisków u gory rzędu 1 **/
    private void listenerUp1BTN() {
        // The button is picked by the field i, which the caller sets.
        listButtonsUp1.get(i).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                wynik = "";

                // The view id gives the button's position within row 1.
                switch (view.getId()) {
                    case R.id.btn0Up: Wiersz1Up(0); break;
                    case R.id.btn1Up: Wiersz1Up(1); break;
                    case R.id.btn2Up: Wiersz1Up(2); break;
                    case R.id.btn3Up: Wiersz1Up(3); break;
                    case R.id.btn4Up: Wiersz1Up(4); break;
                    case R.id.btn5Up: Wiersz1Up(5); break;
                    case R.id.btn6Up: Wiersz1Up(6); break;
                    case R.id.btn7Up: Wiersz1Up(7); break;
                    case R.id.btn8Up: Wiersz1Up(8); break;
                    case R.id.btn9Up: Wiersz1Up(9); break;
                }

            }
        });
    }

    /** Listener dla przycisków u gory rzędu 2 **/
    private void listenerUp2BTN() {
        listButtonsUp2.get(i).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                wynik = "";

                switch (view.getId()) {
                    // Row 2 ids map to positions 0 to 9 within row 2, not to tablica_up indexes.
                    case R.id.btn10Up: Wiersz2Up(0); break;
                    case R.id.btn11Up: Wiersz2Up(1); break;
                    case R.id.btn12Up: Wiersz2Up(2); break;
                    case R.id.btn13Up: Wiersz2Up(3); break;
                    case R.id.btn14Up: Wiersz2Up(4); break;
                    case R.id.btn15Up: Wiersz2Up(5); break;
                    case R.id.btn16Up: Wiersz2Up(6); break;
                    case R.id.btn17Up: Wiersz2Up(7); break;
                    case R.id.btn18Up: Wiersz2Up(8); break;
                    case R.id.btn19Up: Wiersz2Up(9); break;
                }

            }
        });
    }

    /**
     * Sends the letter of row 1 button i back to the bottom. It compares that text with each of
     * the 20 tablica_down entries, and for a match at x it writes the letter back to bottom button
     * x and clears the top button. Then it rebuilds tablica_up from the row 1 texts and wynik from
     * tablica_up.
     */
    public void Wiersz1Up(int i) {

        x = 0;

        // The scan does not stop at the first match; it goes on through all 20 entries.
        while (x < 20) {

            //jeśli tekst "tablica_down" z danego buttona jest równy tekstowi z buttona (tablicy) przycisk_up
            if (listButtonsUp1.get(i).getText() == tablica_down[x]) {

                // przypisuje numer "x" do wdłuż zależności gdzie jest 1 czy 2 wiersz na dole
                if (x < 10) {

                    // Zamiana tekstu z przycisku u góry do przycisku u dołu

                    listButtonsDown1.get(x).setText(listButtonsUp1.get(i).getText());
                    listButtonsUp1.get(i).setText("");

                    // Row 1 of tablica_up is copied back from the button texts, so the cleared
                    // button becomes a free slot.
                    for (int j = 0; j < (tekst1.length()); j++) {
                        tablica_up[j] = listButtonsUp1.get(j).getText().toString();
                    }

                    wynik = "";
                    // wynik is joined over as many entries as the answer has letters.
                    for (int j = 0; j < (tekst_bez_space.length()); j++) {
                        wynik += tablica_up[j];
                    }

                } else if (x >= 10) {

                    // x from 10 to 19 indexes listButtonsDown2, whose entries 10 to 19 are btn10
                    // to btn19.
                    listButtonsDown2.get(x).setText(listButtonsUp1.get(i).getText());
                    listButtonsUp1.get(i).setText("");

                    for (int j = 0; j < (tekst1.length()); j++) {
                        tablica_up[j] = listButtonsUp1.get(j).getText().toString();
                    }

                    wynik = "";
                    for (int j = 0; j < (tekst_bez_space.length()); j++) {
                        wynik += tablica_up[j];
                    }
                }
            }

            x++;
        }
    }

    /**
     * Same as Wiersz1Up for row 2 button i. tablica_up is rebuilt from tekst1.length() onward,
     * using the row 2 texts in order.
     */
    public void Wiersz2Up(int i) {

        x = 0;

        while (x < 20) {

            //jeśli tekst "tablica_down" z danego buttona jest równy tekstowi z buttona (tablicy) przycisk_up
            if (listButtonsUp2.get(i).getText() == tablica_down[x]) {

                // przypisuje numer "x" do wdłuż zależności gdzie jest 1 czy 2 wiersz na dole
                if (x < 10) {

                    // Zamiana tekstu z przycisku u góry do przycisku u dołu

                    listButtonsDown1.get(x).setText(listButtonsUp2.get(i).getText());
                    listButtonsUp2.get(i).setText("");

                    // With tekst1 of 4 letters and an answer of 7, j runs 4 to 6 while m reads row
                    // 2 buttons 0 to 2.
                    int j = tekst1.length();//,  jest wskaźnikiem iteracji do tablicy tablica_up
                    int m = 0; //,  jest wskaźnikiem iteracji do tablicy listButtonsUp2

                    while (j < (tekst_bez_space.length())) {
                        tablica_up[j] = listButtonsUp2.get(m).getText().toString();
                        j++;
                        m++;
                    }

                    wynik = "";
                    for (j = 0; j < (tekst_bez_space.length()); j++) {
                        wynik += tablica_up[j];
                    }
                } else if (x >= 10) {

                    listButtonsDown2.get(x).setText(listButtonsUp2.get(i).getText());
                    listButtonsUp2.get(i).setText("");

                    int j = tekst1.length();//,  jest wskaźnikiem iteracji do tablicy tablica_up
                    int m = 0; //,  jest wskaźnikiem iteracji do tablicy listButtonsUp2

                    while (j < (tekst_bez_space.length())) {
                        tablica_up[j] = listButtonsUp2.get(m).getText().toString();
                        j++;
                        m++;
                    }

                    wynik = "";
                    for (j = 0; j < (tekst_bez_space.length()); j++) {
                        wynik += tablica_up[j];
                    }
                }
            }

            x++;
        }
    }

    /** Czyści zawartość góry **/
    private void czysc()
    {
        // .................. #  zmienam poziomo w Array(tablicy) top dla odpowiednich buttonów up  #.......................

        // dla listButtonsUp1
        dodajButtonyUp1();

        // Clears every top slot except blue ones, the letters placed by wpiszLiterke, which stay
        // both in tablica_up and on screen.
        i=0;

        while(i<tekst1.length())
        {
            // The empty branch keeps a blue letter; any other slot is freed.
            if(listButtonsUp1.get(i).getTextColors().getDefaultColor() == getResources().getColor(R.color.kolor_niebieski))
            {   }
            else{
                tablica_up[i] = "";

            }

            i++;
        }
        // Row 2 is touched only when the answer has a second row.
        if(tekst2.length()>0)
        {
            // dla listButtonsUp2
            dodajButtonyUp2();

            i=0;

            while(i<tekst2.length())
            {
                if(listButtonsUp2.get(i).getTextColors().getDefaultColor() == getResources().getColor(R.color.kolor_niebieski))
                {   }
                else{
                    tablica_up[tekst1.length()+i] = "";

                }

                i++;
            }

        }

        // ....  # Wymazuje wpis u góry z widoczności, w zależności jaka jest wartość tablica_up # ...............

        // dla listButtonsUp1
        dodajButtonyUp1();

        i=0;
        // The second pass blanks the same non-blue buttons on screen and sets them back to black.
        while(i<tekst1.length())
        {
            if(listButtonsUp1.get(i).getTextColors().getDefaultColor() == getResources().getColor(R.color.kolor_niebieski))
            {   }
            else{
                listButtonsUp1.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
                listButtonsUp1.get(i).setText("");

            }

            i++;
        }
        if(tekst2.length()>0)
        {
            // dla listButtonsUp2
            dodajButtonyUp2();

            i=0;

            while(i<tekst2.length())
            {
                if(listButtonsUp2.get(i).getTextColors().getDefaultColor() == getResources().getColor(R.color.kolor_niebieski))
                {   }
                else{
                    listButtonsUp2.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
                    listButtonsUp2.get(i).setText("");

                }

                i++;
            }

        }
        //. ....  # Wymazuje wpis u dołu z widoczności, w zależności jaka jest wartość tablica_up # ...............

        // dla listButtonsDown1
        i=0;

        // Each bottom button gets its original letter from tablica_down, except red ones, which
        // Bomba removed and which stay empty.
        while(i<10)
        {
            if(listButtonsDown1.get(i).getTextColors().getDefaultColor() == getResources().getColor(R.color.kolor_czerwony))
            {   }
            else{
                listButtonsDown1.get(i).setText(tablica_down[i]);
            }

            i++;
        }

        // dla listButtonsDown2
        i=0;

        while(i<10)
        {
            if(listButtonsDown2.get(i).getTextColors().getDefaultColor() == getResources().getColor(R.color.kolor_czerwony))
            {   }
            else{
                // Row 2 buttons 0 to 9 match tablica_down entries 10 to 19.
                listButtonsDown2.get(i).setText(tablica_down[i + 10]);
            }

            i++;
        }

    }

    // ############################# BOXY INFORMACYJNE  ##################

    /** Czy usunąć wpisane litery **/
    public void CzyUsunacWpis() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        // setCancelable(false) means only the Yes or No buttons close the dialog.
        b.setTitle(getResources().getString(R.string.sUwaga)).setMessage(getResources().getString(R.string.sResetWpis)).setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        czysc();

                    }
                });
        b.setNegativeButton(getResources().getString(R.string.sNie), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alert = b.create();
        alert.show();

    }

    public void CzyWpisacLiterke() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(getResources().getString(R.string.sUwaga)).setMessage(getResources().getString(R.string.sLiterka)).setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak), new DialogInterface.OnClickListener() {

                    // The coins are taken and saved before the letter is placed; onClick has
                    // already checked that the balance covers the cost.
                    public void onClick(DialogInterface dialog, int which) {

                        // zmniejsza licznik Coins
                        Coins = Coins - Podp1;
                        // odwołuję sie do tv_Coins, by zachować aktualną liczbę punktów
                        tv_Coins = (TextView) findViewById(R.id.tvCoins);

                        zapiszCoins();

                        //aktualizuje wyświetlany stan coins
                        tv_Coins.setText(Integer.toString(Coins));

                        // wpiszLiterke places the letter and runs the answer check itself.
                        wpiszLiterke();
                    }
                });
        b.setNegativeButton(getResources().getString(R.string.sNie), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alert = b.create();
        alert.show();

    }

    public void CzyBomba() {

        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(getResources().getString(R.string.sUwaga)).setMessage(getResources().getString(R.string.sCzyBomba)).setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        // odwołuję sie do tv_Coins, by zachować aktualną liczbę punktów
                        tv_Coins = (TextView) findViewById(R.id.tvCoins);

                        // Bomba takes the coins only if it finds a filler letter, so the balance
                        // is shown after it runs.
                        Bomba();
                        tv_Coins.setText(Integer.toString(Coins));

                    }
                });
        b.setNegativeButton(getResources().getString(R.string.sNie), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alert = b.create();
        alert.show();

    }

    private void zlaOdp() {
        //Wywołanie animacji złej odpowiedzi
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake1);

        // One Animation object is started on every visible top button of both rows.
        i = 0;

        while (i < tekst1.length()) {
            listButtonsUp1.get(i).startAnimation(animation);
            i++;
        }

        i = 0;

        while (i < tekst2.length()) {
            listButtonsUp2.get(i).startAnimation(animation);
            i++;
        }
    }

    // ############################# END BOXY INFORMACYJNE  ##################

    // ############  końcowy CZAS ###################

    private Runnable updateTimerThread = new Runnable() {
        public void run() {
        // Elapsed time becomes hours, minutes and seconds. For updatedTime 3723000 ms: secs 3723,
        // mins 62, hrs 1, then mins 2 and secs 3, shown as "01:02:03".
        timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
        updatedTime = timeSwapBuff + timeInMilliseconds;
        int secs = (int) (updatedTime / 1000);
        int mins = secs / 60;
        int hrs = mins / 60;
        mins = mins % 60;
        secs = secs % 60;

        czas_koncowy = String.format("%02d", hrs) + ":" + String.format("%02d", mins) + ":" + String.format("%02d", secs);

        tv_czas.setText(czas_koncowy);

        // Posted again with no delay, so it keeps running until czas_koniec removes it.
        customHandler.postDelayed(this, 0);

        }
    };

    // ############  END  końcowy CZAS ###################

    // ########################   Funkcje pomocnicze #################

    /** wpisuje pierwsza literę **/
    private void wpiszLiterke() {
        // Reveals one letter. It finds the first top slot, in row 1 and then row 2, that is empty
        // or shows the wrong letter, sends any letter there back to the bottom, and writes the
        // right letter from tekst_bez_space in blue. The blue colour keeps it through czysc. Then
        // it checks the answer as spr does.
        jest = false;
        i = 0;

        // The jest test stops the loop after one letter, so each paid hint places only one.
        while (i < tekst1.length() && jest == false)  {

            // sprawdza tablica_up - czy jest pusta, atn,  jesli jest pusta - wpisz
            // albo czy nie zgadza się z w[ierwasą literką z tego miejsca
            if(tablica_up[i].isEmpty() || !(listButtonsUp1.get(i).getText().toString().equals(Character.toString(tekst_bez_space.charAt(i))))){

                //czyscCo_Tam_JestW_This_Miejscu
                Wiersz1Up(i);

                // wrzuca dobrą odpowiedź góry(tam perwszą literę) do tablicy_up
                tablica_up[i] = tekst_bez_space.substring(i, (i + 1));

                // The list is topped up again before the button is read; indexes 0 to 9 still
                // reach the same buttons.
                dodajButtonyUp1();

                //wpisuje tekst
                listButtonsUp1.get(i).setTextColor(getResources().getColor(R.color.kolor_niebieski));
                listButtonsUp1.get(i).setText(tablica_up[i]);

                jest = true;
            }

            i++;
        }

        i = tekst1.length();

        // Row 2 slot i compares button i - tekst1.length() with letter i of the answer; with
        // tekst1 of 4 letters, slot 5 is button 1.
        while (i < (tekst1.length() + tekst2.length()) && jest == false)  {

            // sprawdza tablica_up - czy jest pusta, atn,  jesli jest pusta - wpisz
            if(tablica_up[i].isEmpty() || !(listButtonsUp2.get(i - tekst1.length()).getText().toString().equals(Character.toString(tekst_bez_space.charAt(i))))){

                //czyscCo_Tam_JestW_This_Miejscu
                Wiersz2Up(i - tekst1.length());

                // wrzuca dobrą odpowiedź góry(tam perwszą literę) do tablicy_up
                tablica_up[i] = tekst_bez_space.substring(i, (i + 1));

                dodajButtonyUp2();

                //wpisuje tekst
                listButtonsUp2.get(i - tekst1.length()).setTextColor(getResources().getColor(R.color.kolor_niebieski));
                listButtonsUp2.get(i - tekst1.length()).setText(tablica_up[i]);

                jest = true;
            }

            i++;
        }

        // A placed letter marks the question as hinted, which lowers its reward.
        if(jest == true)
            podpowiedz = true;

        // Reset so the next onClick starts from a clear flag.
        jest = false;

        if (Sprawdz_odp()) {

            if (podpowiedz==true) {
                // With Podp2 of 3 this pays 2 coins after a hint, the same as spr does.
                Coins = Coins + Podp2 -1;
            } else {
                Coins = Coins + Podp2 ;
            }
            zapiszCoins();

            // A solve on the last country also stops the clock and stores the final result here.
            if (ktore_panstwo >= 16){
                czas_koniec();
                zapiszWynik();
            }

            //Wywołuje funkcję informującą o dobrej odpowiedzi
            Dlg_Wynik();
        } else {

            if (wynik.length() == (tekst1.length() + tekst2.length()))

                //Wywołuje funkcję informującą o złej odpowiedzi
                zlaOdp();
        }
    }

    /** Eliminuje jedną złą literkę u dołu **/
    private void Bomba() {

        // Removes one filler letter. It tries the recorded filler letters in order, first against
        // bottom row 1 and then against row 2. The first button whose text matches is emptied and
        // painted red, and that filler entry is set to a space so it cannot match again.
        i = 0;
        x = 0;
        jest = false;

        // sprawdzam, czy licera z tablica_zle_literki istnieje w listButtonsDown1
        i = 0;
        // A filler letter already moved to the top is not on the bottom, so the next recorded one
        // is tried.
        while(i < ile_zlych_literek) {
            x = 0;
                while (x < 10) {
                    if (jest == false && listButtonsDown1.get(x).getText().toString().equals(Character.toString(tablica_zle_literki[i]))) {
                        tablica_zle_literki[i] = ' ';

                        listButtonsDown1.get(x).setTextColor(getResources().getColor(R.color.kolor_czerwony));
                        listButtonsDown1.get(x).setText("");
                        jest = true;
                    }
                    x++;
                }
            i++;
        }

        // sprawdzam, czy licera z tablica_zle_literki istnieje w listButtonsDown2
        if (!jest) {
            i = 0;
            while (i < ile_zlych_literek) {
                if(!jest) {
                    x = 0;
                    while (x < 10) {
                        if (listButtonsDown2.get(x).getText().toString().equals(Character.toString(tablica_zle_literki[i]))) {
                            // The entry becomes a space at once, so the rest of this inner loop
                            // cannot empty a second button with the same letter.
                            tablica_zle_literki[i] = ' ';

                            listButtonsDown2.get(x).setTextColor(getResources().getColor(R.color.kolor_czerwony));
                            listButtonsDown2.get(x).setText("");
                            jest = true;
                        }
                        x++;
                    }
                }
                i++;
            }
        }

        // With no filler letter left on the board, only a toast shows and no coins are taken.
        if (jest == false) {

            Toast.makeText(getApplicationContext(), getResources().getString(R.string.sZleLiterki), Toast.LENGTH_SHORT).show();
        } else if (jest == true) {

            Coins = Coins - Podp2;

            zapiszCoins();
        }


    }

    // ############################# KONIEC ########################
    public void boxEnd() {
        // Confirms leaving mid-question; Yes finishes the activity and No only closes the dialog.
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(getResources().getString(R.string.sWyjscie)).setMessage(getResources().getString(R.string.czyWyjdz)).setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        finish();
                    }
                });
        b.setNegativeButton(getResources().getString(R.string.sNie), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alert = b.create();
        alert.show();
    }

    @Override
    protected void onPause() {
        // Leaving the screen stops the clock and finishes the activity, so the session ends rather
        // than pausing.
        czas_koniec();

        mAdView.pause();

        this.finish();

        // animacja przejścia miedzy ekranami
        overridePendingTransition(R.anim.animacja1,R.anim.animacja2);
        // The exit animation is set right after finish, before the superclass call.
        super.onPause();
    }

    /**
     * Cancelling the CountDownTimer keeps its onFinish from calling onResume after the activity is
     * gone, and the clock callbacks are removed.
     */
    protected void onDestroy() {

        // STOP TIME
        odliczanie.cancel();
        czas_koniec();

        mAdView.destroy();

        super.onDestroy();
    }


    /** Ekran końcowy **/
    private void Koniec()
    {

        // End screen: the frame and top rows are hidden and the congratulations text is shown.
        // Next gets a new listener that only finishes the activity, replacing the one that led to
        // Nastepny or Koniec.
        RelativeLayout relLayout = (RelativeLayout) findViewById(R.id.rlRamka);
        relLayout.setVisibility(View.GONE);

        LinearLayout llButtonUp = (LinearLayout) findViewById(R.id.llButtonUp);
        llButtonUp.setVisibility(View.GONE);

        TextView tv_gratulacje = (TextView) findViewById(R.id.tvGratulacje);

        tv_gratulacje.setVisibility(View.VISIBLE);

        if (!getResources().getString(R.string.Jezyk).equals("ru")) {
            tv_gratulacje.setTypeface(font);
        }

        tv_gratulacje.setText(getResources().getString(R.string.sGratulacjeStoliceCzas));

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.button_anim);
        Button buttonReset = (Button)findViewById(R.id.btnDalej);

        buttonReset.startAnimation(animation);
        buttonReset.setText(getResources().getString(R.string.sZakoncz));
        buttonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    public void czas_ladowania(){
        // Counts one second with one tick, then sets czasStart and calls onResume directly, since
        // the real onResume has already run with czasStart false.
        odliczanie = new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                czasStart = true;
                onResume();
            }
        }.start();
    }

    public void czas_koniec(){

        // STOP TIME
        timeSwapBuff += timeInMilliseconds;
        customHandler.removeCallbacks(updateTimerThread);
    }
}
