/*
 * Runs a timed quiz of 16 flags in which the player spells the answer for the flag shown by
 * tapping scrambled letters. onCreate and Nastepny build each round the same way: they load the
 * flag image and answer text from string resources, scatter the answer's letters and random decoys
 * over 20 lower buttons, and show one upper button per answer letter in one or two rows. Taps move
 * letters between the lower panel and the upper rows through the shared arrays tablica_down and
 * tablica_up. Each letter placed from below or by a hint is checked by Sprawdz_odp, which pays
 * coins and reveals the Dalej button on success. Coins buy a letter hint or the removal of a
 * decoy, and coins, the last flag and the elapsed time are stored in SharedPreferences
 * "polskaquiz". A one-second CountDownTimer starts a Handler loop that shows the elapsed time, and
 * onPause and onDestroy stop that loop.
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
import android.view.View.OnClickListener;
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
 * The activity is its own click listener: onClick handles the 20 lower letter buttons, the hint,
 * reset and bomb buttons, Dalej and taps on the flag image, while the upper buttons get anonymous
 * listeners from listenerUp1BTN and listenerUp2BTN.
 */
public class FlagiCzasActivity extends Activity implements OnClickListener {
 
    /**
     * The two upper rows; row one is always centered, and row two is centered or left-aligned
     * depending on how the answer was split.
     */
    private LinearLayout ll_Uklad_Up_1, ll_Uklad_Up_2;
    private Button btn_dalej, btn_Litera_Right, btn_Reset_Left, btn_Bomba_Left;
    private ImageView ivLoga;
    private TextView tv_Title_Flagi, tv_Licznik, tv_Coins,tv_czas;
    private SharedPreferences dane_zpliku;
    Typeface font;

    /**
     * Upper row buttons. dodajButtonyUp1 and dodajButtonyUp2 append the same ten buttons on every
     * call, so these lists keep growing, but indexes 0–9 always name btn0Up..btn9Up and
     * btn10Up..btn19Up because the first call adds them first.
     */
    private ArrayList < Button > listButtonsUp1 = new ArrayList < Button > ();
    private ArrayList <Button> listButtonsUp2 = new ArrayList <Button> ();
    /**
     * Lower row buttons. onCreate adds btn0..btn9 and later btn1..btn9 again, so indexes 0–9 of
     * listButtonsDown1 are btn0..btn9; listButtonsDown2 gets btn10..btn19 twice, so both index k
     * and index k+10 name btn(10+k) for k from 0 to 9.
     */
    private ArrayList < Button > listButtonsDown1 = new ArrayList < Button > ();
    private ArrayList <Button> listButtonsDown2 = new ArrayList <Button> ();


    /**
     * tekst is the answer, tekst_bez_space the same answer with spaces removed, tekst1 and tekst2
     * the parts shown on upper rows one and two, wynik the letters placed so far joined together,
     * and czas_koncowy the elapsed time as "hh:mm:ss".
     */
    private String tekst = "", tekst_bez_space = "", tekst1 = "", tekst2 = "", wynik = "", wynik_odp = "", czas_koncowy="";
    /**
     * tablica_down[k] is the letter that belongs on lower slot k (0–19, shown on button btn k) for
     * the whole round; tablica_up holds the letter placed at each answer position, row one first
     * and row two after it, with "" meaning empty.
     */
    private String[] tablica_down = new String[20], tablica_up = new String[20];
    /**
     * tablica_zle_literki lists the decoy letters of the round so Bomba can find and remove them;
     * znaki_ruskie is the 30-letter pool used for decoys when the Jezyk resource is "ru".
     */
    private char[] tablica_zle_literki = new char[20], znaki_ruskie;
    /**
     * Several methods use the field i as their loop counter, and listenerUp1BTN and listenerUp2BTN
     * read i as the index of the button to wire up; ktora_flaga is the current flag from 1 to 16.
     */
    private int i = 0, gdzie_spacja, los = 0, poprzedni_los = 0, ile_zostalo = 0, ile_zlych_literek, dlugosc_tekst_bez_spc, ktora_flaga, Coins = 0, x = 0, ktory_lvl;
    private Random r = new Random();
    /**
     * jest is one shared flag with several roles: it stops Wiersz1Down and Wiersz2Down after one
     * placement, marks that the answer was cut at ten letters, and records whether Bomba removed a
     * letter. podpowiedz records that a hint was bought this round, and pozwol_wyjsc lets Back
     * finish without asking.
     */
    private Boolean jest, podpowiedz = false, czasStart=false, pozwol_wyjsc=false;
    private AdView mAdView;

    /**
     * Coin price of a letter hint (Podp1) and of removing a decoy (Podp2); onClick refuses either
     * action when Coins is below the price.
     */
    private final int Podp1 = 5;
    private final int Podp2 = 3;

    //liczniki czasu
    private long startTime = 0L;
    /**
     * customHandler runs updateTimerThread on the main thread, and timer is the one-second
     * countdown that starts the clock.
     */
    private Handler customHandler = new Handler();
    private watek timer;
    /**
     * timeInMilliseconds is the length of the current clock run, timeSwapBuff the sum of earlier
     * runs added by czas_koniec, and updatedTime their total as shown.
     */
    long timeInMilliseconds = 0L;
    long timeSwapBuff = 0L;
    long updatedTime = 0L;


    /**
     * Builds the first round: reads coins and the saved flag, picks the starting flag, wires all
     * buttons, scatters the letters, lays out the upper rows, then starts the one-second countdown
     * and loads the banner ad.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flagi_czas);

        //tablica ruskich liter
        znaki_ruskie = new char[] {
                'А',
                'Б', 'В', 'Г', 'Д', 'Е', 'Ж', 'З', 'И', 'К', 'Л', 'М', 'Н', 'О', 'П',
                'Р', 'С','Т', 'У', 'Ф', 'Х', 'Ц', 'Ч', 'Ш', 'Щ', 'Ъ', 'Ь', 'Э', 'Ю', 'Я'};


        //font
        font = Typeface.createFromAsset(getAssets(), "fonts/alegreya.ttf");

        //objects
        tv_Title_Flagi = (TextView) findViewById(R.id.tvTitleFlagi);

        // The alegreya font is applied only when the Jezyk resource is not "ru"; the same check is
        // repeated for every text view and button below.
        if (!getResources().getString(R.string.Jezyk).equals("ru")) {
            tv_Title_Flagi.setTypeface(font);
        }

        tv_Coins = (TextView) findViewById(R.id.tvCoins);
        
        //odczyt wyniku
        dane_zpliku = getSharedPreferences("polskaquiz", Context.MODE_PRIVATE);
        // ktory_lvl is set to 0 here and never changed in this class, so every resource name built
        // below contains "1_" followed by the flag number.
        ktory_lvl=0;
        // Needs dane_zpliku from the line above, since odczytWynik reads Coins and ktora_flaga
        // through it.
        odczytWynik(); //odczyt wyniku z pliku.


        //inicjalizacja strony

        // A stored 16 stays on flag 16, the last one.
        if(ktora_flaga>0 && ktora_flaga<16)
        {
            // A stored 1–15 resumes at the following flag, for example a stored 4 starts the run
            // at flag 5.
            ktora_flaga+=1;
        }


        // A stored 0, which is also the default when nothing is saved, starts the run at flag 1.
        if (ktora_flaga == 0)
        {
            ktora_flaga = 1;
        }


        tv_Licznik = (TextView) findViewById(R.id.tvLicznik);
        // Shows progress as "N/16", for example "5/16".
        tv_Licznik.setText(String.valueOf(ktora_flaga) + "/16");

        tv_Coins.setText(String.valueOf(Coins));

        //przypisanie buttonow dla litera dolnych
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

        // Registers this activity as listener for all 20 lower buttons so onClick can route them
        // by id.
        i=0;
        //listener dla buttonow listButtonsDown
        while(i<10)
        {
            listButtonsDown1.get(i).setOnClickListener( this );
            i=i+1;
        }

        i=0;
        while(i<10)
        {
            listButtonsDown2.get(i).setOnClickListener( this );
            i=i+1;
        }

        //listener Litera btn right lower panel
        btn_Litera_Right = (Button) findViewById(R.id.btnLiteraRight);
        btn_Litera_Right.setOnClickListener(this);

        //listener Reset|Bomba btn left lower panel
        btn_Reset_Left = (Button) findViewById(R.id.btnResetLeft);
        btn_Bomba_Left = (Button) findViewById(R.id.btnBombaLeft);

        btn_Reset_Left.setOnClickListener(this);
        btn_Bomba_Left.setOnClickListener(this);


        //wczytanie odpowiedniej flagi i umieszczenie na panelu
        String flaga = "pytanieFlagiCzas"+Integer.toString(ktory_lvl+1)+"_"+Integer.toString(ktora_flaga);
        ivLoga = (ImageView) findViewById(R.id.ivLogoKlubu);
        ivLoga.setOnClickListener(this);
        // The string resource named by flaga, for example "pytanieFlagiCzas1_3" for flag 3, holds
        // the name of the drawable, which getIdentifier turns into a drawable id.
        int drawableResourceId = this.getResources().getIdentifier(getStringResourceByName(flaga), "drawable", this.getPackageName());
        Drawable image = this.getResources().getDrawable(drawableResourceId);
        ivLoga.setImageDrawable(image);


        //wczytywanie tekstu prawidlowej odpowiedzi
        tekst = getStringResourceByName ("odpFlagiCzas"+Integer.toString(ktory_lvl+1)+"_"+Integer.toString(ktora_flaga));

        //czyszczenie tablicy tablica_down[20]
        i=0;
        // The array entries start as null; the placement loop calls equals on them, so every slot
        // must be "" before letters are placed.
        while (i < 20 ) {
            tablica_down[i] = "";
            i=i+1;
        }

        //czyszczenie tablicy tablica_up[20]
        i=0;
        // Sprawdz_odp joins all 20 entries, so unused positions must be "" rather than null, or
        // the text "null" would be appended and no answer could match.
        while (i < 20 ) {
            tablica_up[i] = "";
            i=i+1;
        }

        //jezeli jest spacja to usun! i ustaw bez_space
        if (tekst.indexOf(" ") > 0)
        {
            // Removes every space, so a two-word answer becomes one run of letters for the lower
            // panel and for comparison.
            tekst_bez_space = tekst.replace(" ","");
        }
        else
        {
            tekst_bez_space = tekst;
        }

        dlugosc_tekst_bez_spc = tekst_bez_space.length();


        //wypisanie literek prawidlowych w r losowym miejscu tablicy tablica_down[20]
        i=0;
        // Puts each answer letter into a random free lower slot. For the answer "ABC": A might
        // land in slot 7, then B may not go to 6 or 8, then C may not go next to B's slot.
        while (i < dlugosc_tekst_bez_spc)
        {
            jest = true;

            while (jest) {
                los = r.nextInt(20);
                // A slot is accepted only when it is empty and not directly next to the previous
                // letter's slot; since poprzedni_los starts at 0, the first letter can never go to
                // slot 1.
                if (tablica_down[los].equals("") && los!=poprzedni_los+1 && los!=poprzedni_los-1)
                    jest = false;
            }

            poprzedni_los = los;
            tablica_down[los] = Character.toString(tekst_bez_space.charAt(i));
            i++;
        }


        //ustalenie ile zostało i wpisywanie przypadkowych liter do tablica_down[]
        ile_zostalo = 20 - dlugosc_tekst_bez_spc;
        i=0;
        los=0;
        // Every free slot gets a decoy, so the number of decoys is 20 minus the letter count, for
        // example 8 decoys for a 12-letter answer; Bomba later scans this many entries of
        // tablica_zle_literki.
        ile_zlych_literek = ile_zostalo;


        // With 20 letters there is no room for decoys and this block is skipped.
        if (dlugosc_tekst_bez_spc<=20 && ile_zostalo > 0)
        {

            //dodanie wylosowanej dodatkowej litery do tablicy tablica_down[]
            i =0;
            while (i < ile_zostalo) {

                //random litera dla ruskiego
                if (getResources().getString(R.string.Jezyk).equals("ru"))
                {
                    // Picks an index from 0 to 29, covering all 30 entries of znaki_ruskie.
                    los = r.nextInt(30);
                }
                else
                {
                    do
                    {
                        // Codes 65–90 are cast to the letters 'A'–'Z'; the loop redraws whenever
                        // it picks 81 or 88, so 'Q' and 'X' never appear as decoys.
                        los = r.nextInt(26) + 65;
                    } while (los==81 || los==88);
                }

                //wrzucam zla literke do tablicy zlych literek
                if (getResources().getString(R.string.Jezyk).equals("ru"))
                {
                    // Records each decoy in order, index i matching the i-th decoy, so Bomba can
                    // look it up on the lower buttons.
                    tablica_zle_literki[i] = znaki_ruskie[los];
                }
                else
                {
                    tablica_zle_literki[i] = (char) los;
                }

                //wpisuje zla literke w pierwsze wolne miejsce tablicy
                jest = true;
                int nr=0;
                // Writes the decoy into the first free slot counting from 0; nr reaching 20 ends
                // the search if no slot is free.
                while (jest) {

                    if (nr<20)
                    {
                        if (tablica_down[nr] == "")
                        {
                            if (getResources().getString(R.string.Jezyk).equals("ru"))
                            {
                                tablica_down[nr] = Character.toString(znaki_ruskie[los]);
                            }
                            else
                            {
                                tablica_down[nr] = Character.toString((char) los);
                            }
                            jest = false;

                        }

                    }
                    else
                        jest = false;

                    nr++;
                }
                i++;
            }
        }

        //gdzie_spacja
        gdzie_spacja = tekst.indexOf(" ");


        // Splits the answer at its first space into the two upper rows; a space at index 0 does
        // not count. For "AB CDE", tekst1 is "AB" and tekst2 is "CDE".
        if (gdzie_spacja > 0)
        {
            tekst1 = tekst.substring(0, gdzie_spacja);
            tekst2 = tekst.substring(gdzie_spacja+1, tekst.length());
        }
        else
        {
            // Without a space the whole answer goes on row one and tekst2 keeps its earlier value,
            // which is "" on the first round.
            tekst1 = tekst_bez_space;
        }


        // Each upper row has 10 buttons, so a first part over 10 letters is cut at 10. The rest
        // comes from tekst_bez_space, without the space, and jest=true then selects left gravity
        // for row two.
        if (tekst1.length()>10)
        {
            tekst1 = tekst_bez_space.substring(0, 10);
            tekst2 = tekst_bez_space.substring(10, tekst_bez_space.length());
            jest=true;
        }



        ll_Uklad_Up_1 = (LinearLayout) findViewById(R.id.llUkladUpLinia1);
        ll_Uklad_Up_1.setGravity(Gravity.CENTER_HORIZONTAL);
        ll_Uklad_Up_2 = (LinearLayout) findViewById(R.id.llUkladUpLinia2);

        // Both placement loops leave jest false, so row two is centered unless the cut at 10
        // above set it true.
        if (!jest) {
            ll_Uklad_Up_2.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            ll_Uklad_Up_2.setGravity(Gravity.LEFT);
        }


        // The button lists must be filled before the loops below index them.
        dodajButtonyUp1();
        dodajButtonyUp2();

        //pokazanie buttonow gornych i przypisanie listenerow
        i=0;
        // Shows one upper button per letter of tekst1 and leaves the rest hidden.
        while(i<tekst1.length())
        {
            listButtonsUp1.get(i).setVisibility(View.VISIBLE);

            if (!getResources().getString(R.string.Jezyk).equals("ru"))
                listButtonsUp1.get(i).setTypeface(font);

            // listenerUp1BTN wires the button at the current i, so it must be called inside this
            // loop before i moves on.
            listenerUp1BTN();

            i=i+1;
        }

        i=0;

        while(i<tekst2.length())
        {

            listButtonsUp2.get(i).setVisibility(View.VISIBLE);

            if (!getResources().getString(R.string.Jezyk).equals("ru"))
                 listButtonsUp2.get(i).setTypeface(font);

            // Wires the row-two button at the current i, matching the row-one loop above.
            listenerUp2BTN();

            i=i+1;
        }

        //przypisanie buttonow dla litera dolnych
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


            //ustawianie wylosowanych liter w lower panel

            i=0;
            // Shows tablica_down[0..9] on btn0..btn9, the upper half of the lower panel.
            while(i<10)
            {
                if (!getResources().getString(R.string.Jezyk).equals("ru"))
                    listButtonsDown1.get(i).setTypeface(font);
                listButtonsDown1.get(i).setText( tablica_down[i]);
                i++;
            }

            // Indexes 10–19 of listButtonsDown2 are the second copies of btn10..btn19 added above,
            // so the lower-right row shows tablica_down[10..19] on those buttons.
            i=10;
            while(i<20)
            {
                if (!getResources().getString(R.string.Jezyk).equals("ru"))
                    listButtonsDown2.get(i).setTypeface(font);

                listButtonsDown2.get(i).setText(tablica_down[i]);
                i++;
            }




        // The clock does not start now: this countdown waits one second and then starts it through
        // onResume.
        czas_ladowania();

        //ad
        mAdView = (AdView) findViewById(R.id.ad);
        // Loads the banner ad; onResume, onPause and onDestroy forward the matching lifecycle
        // calls to mAdView.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

    }



   /**
    * Looks up tv_czas before the clock loop can write to it, and starts that loop only once
    * czasStart is set.
    */
   @Override
   protected void onResume()
   {
           mAdView.resume();
           super.onResume();
           tv_czas = (TextView) findViewById(R.id.tvCzas);

           // On the system's first onResume the countdown is still running, so czasStart is false
           // and nothing starts; watek.onFinish sets it and calls onResume a second later.
           if (czasStart)
           {
               // Each run measures from a fresh start time; time from earlier runs is carried in
               // timeSwapBuff.
               startTime = SystemClock.uptimeMillis();
               customHandler.postDelayed(updateTimerThread, 0);
           }



    }


    /**
     * Moves to the next flag: clears the finished round's state and upper buttons, restores the
     * panels hidden by Dlg_Wynik, then rebuilds the round the same way onCreate does.
     */
    public void Nastepny()
    {




            // onClick calls this only while ktora_flaga is below 16, so the new value is at most
            // 16.
            ktora_flaga=ktora_flaga+1;

        tv_Licznik.setText(String.valueOf(ktora_flaga) + "/16");


            // Resets the per-round state, including podpowiedz so the next correct answer pays the
            // full amount, and pozwol_wyjsc so Back asks for confirmation again.
            i=0;
            los = 0;


            dlugosc_tekst_bez_spc=0;
            poprzedni_los = 0;
            ile_zostalo = 0;
            gdzie_spacja = 0;
            x=0;
            ile_zlych_literek=0;
            podpowiedz=false;
            pozwol_wyjsc=false;
            tekst="";
            tekst_bez_space="";
            wynik="";
            wynik_odp="";

            //czyszczenie tak zeby nie byl czerwony
        dodajButtonyUp1();
        dodajButtonyUp2();

        // Hides the old upper buttons and resets their color to black, which also drops the blue
        // of hint letters; this must run before tekst1 and tekst2 are cleared, because the loops
        // use their old lengths.
        i=0;
        while(i<tekst1.length())
        {
            listButtonsUp1.get(i).setVisibility(View.GONE);

            listButtonsUp1.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
            listButtonsUp1.get(i).setText("");
            i=i+1;
        }




        // Row two is cleared only when the finished answer had a second part.
        if (tekst2.length()>0)
        {
            i=0;

            while(i<tekst2.length())
            {
                listButtonsUp2.get(i).setVisibility(View.GONE);

                listButtonsUp2.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
                listButtonsUp2.get(i).setText("");
                i=i+1;
            }
        }



            // Clearing is needed because an answer without a space sets only tekst1, so the old
            // tekst2 would otherwise still be shown.
            tekst1="";
            tekst2="";


            //widoczność paneli
            LinearLayout btnRight = (LinearLayout) findViewById(R.id.btnRight);
            // Brings back the side panels and the lower letters that Dlg_Wynik hid.
            btnRight.setVisibility(View.VISIBLE);

            LinearLayout btnLeft = (LinearLayout) findViewById(R.id.btnLeft);
            btnLeft.setVisibility(View.VISIBLE);

            LinearLayout llButtonDown = (LinearLayout) findViewById(R.id.llButtonDown);
            llButtonDown.setVisibility(View.VISIBLE);


            btn_dalej = (Button) findViewById(R.id.btnDalej);
            // Hides Dalej again until the new flag is solved.
            btn_dalej.setVisibility(View.GONE);



            //wczytanie odpowiedniej flagi i umieszczenie na panelu
            String flaga;
            flaga = "pytanieFlagiCzas"+Integer.toString(ktory_lvl+1)+"_"+Integer.toString(ktora_flaga);
            ivLoga = (ImageView) findViewById(R.id.ivLogoKlubu);
            ivLoga.setOnClickListener(this);

            // Removes the old image before the next flag's drawable is set.
            ivLoga.setImageResource(0);

            ivLoga.destroyDrawingCache();


            int drawableResourceId = this.getResources().getIdentifier(getStringResourceByName(flaga), "drawable", this.getPackageName());
            Drawable image = this.getResources().getDrawable(drawableResourceId);
            ivLoga.setImageDrawable(image);
            //wczytywanie tekstu prawidlowej odpowiedzi
            tekst = getStringResourceByName ("odpFlagiCzas"+Integer.toString(ktory_lvl+1)+"_"+Integer.toString(ktora_flaga));

            //czyszczenie tablicy tablica_down[20]
            i=0;
            // Wipes the previous round's letters so the placement loop sees all 20 slots as free.
            while (i < 20 ) {
                tablica_down[i] = "";
                i++;
            }

            //czyszczenie tablicy tablica_up[20]
        i=0;
            // Wipes the previous answer's placed letters so Sprawdz_odp starts from an empty
            // answer.
            while (i < 20 ) {
                tablica_up[i] = "";
                i++;
            }

            //jezeli jest spacja to usun! i ustaw bez_space
            if (tekst.indexOf(" ") > 0)
            {
                tekst_bez_space = tekst.replace(" ","");
            }
            else
            {
                tekst_bez_space = tekst;
            }

            dlugosc_tekst_bez_spc = tekst_bez_space.length();


            //wypisanie literek prawidlowych w r losowym miejscu tablicy tablica_down[20]
            i=0;
            // Same scattering as in onCreate, using the adjacency rule against the previous slot.
            while (i < dlugosc_tekst_bez_spc)
            {
                jest = true;

                while (jest) {
                    los = r.nextInt(20);
                    if (tablica_down[los].equals("") && los!=poprzedni_los+1 && los!=poprzedni_los-1)
                        jest = false;
                }

                poprzedni_los = los;
                tablica_down[los] = Character.toString(tekst_bez_space.charAt(i));
                i++;
            }


            //ustalenie ile zostało i wpisywanie przypadkowych liter do tablica_down[]
            ile_zostalo = 20 - dlugosc_tekst_bez_spc;
            i=0;
            los=0;
            ile_zlych_literek = ile_zostalo;


            // Same decoy filling as in onCreate; tablica_zle_literki is overwritten from index 0,
            // and ile_zlych_literek limits Bomba to the new entries.
            if (dlugosc_tekst_bez_spc<=20 && ile_zostalo > 0)
            {

                //dodanie wylosowanej dodatkowej litery do tablicy tablica_down[]
                i =0;

                while (i < ile_zostalo) {

                    //random litera dla ruskiego
                    if (getResources().getString(R.string.Jezyk).equals("ru"))
                    {
                        los = r.nextInt(30);
                    }
                    else
                    {
                        do
                        {
                            los = r.nextInt(26) + 65;
                        } while (los==81 || los==88);
                    }

                    //wrzucam zla literke do tablicy zlych literek
                    if (getResources().getString(R.string.Jezyk).equals("ru"))
                    {
                        tablica_zle_literki[i] = znaki_ruskie[los];
                    }
                    else
                    {
                        tablica_zle_literki[i] = (char) los;
                    }

                    //wpisuje zla literke w pierwsze wolne miejsce tablicy
                    jest = true;
                    int nr=0;
                    while (jest) {

                        if (nr<20)
                        {
                            if (tablica_down[nr] == "")
                            {
                                if (getResources().getString(R.string.Jezyk).equals("ru"))
                                {
                                    tablica_down[nr] = Character.toString(znaki_ruskie[los]);
                                }
                                else
                                {
                                    tablica_down[nr] = Character.toString((char) los);
                                }
                                jest = false;

                            }

                        }
                        else
                            jest = false;

                        nr++;
                    }
                    i++;
                }
            }

            //gdzie_spacja
            gdzie_spacja = tekst.indexOf(" ");


            // Same split as in onCreate; tekst2 stays "" for an answer without a space because it
            // was cleared above.
            if (gdzie_spacja > 0)
            {
                tekst1 = tekst.substring(0, gdzie_spacja);
                tekst2 = tekst.substring(gdzie_spacja+1, tekst.length());
            }
            else
            {
                tekst1 = tekst_bez_space;
            }


            // The placement loops leave jest false, so only this cut switches row two to left
            // gravity.
            if (tekst1.length()>10)
            {
                tekst1 = tekst_bez_space.substring(0, 10);
                tekst2 = tekst_bez_space.substring(10, tekst_bez_space.length());
                jest=true;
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

            //pokazanie buttonow gornych i przypisanie listenerow
            i=0;
            // Shows the new upper buttons and installs listeners again, since the count of visible
            // buttons may differ from the last round.
            while(i<tekst1.length())
            {
                listButtonsUp1.get(i).setVisibility(View.VISIBLE);

                if (!getResources().getString(R.string.Jezyk).equals("ru"))
                    listButtonsUp1.get(i).setTypeface(font);

                listenerUp1BTN();

                i=i+1;
            }

            i=0;

            while(i<tekst2.length())
            {

                listButtonsUp2.get(i).setVisibility(View.VISIBLE);

                if (!getResources().getString(R.string.Jezyk).equals("ru"))
                    listButtonsUp2.get(i).setTypeface(font);

                listenerUp2BTN();

                i=i+1;
            }

            //przypisanie buttonow dla litera dolnych
            listButtonsDown1.add((Button) findViewById(R.id.btn1));
        listButtonsDown1.add((Button) findViewById(R.id.btn2));
            listButtonsDown1.add((Button) findViewById(R.id.btn3));
            listButtonsDown1.add((Button) findViewById(R.id.btn4));
        listButtonsDown1.add((Button) findViewById(R.id.btn5));
            listButtonsDown1.add((Button) findViewById(R.id.btn6));
            listButtonsDown1.add((Button) findViewById(R.id.btn7));
        listButtonsDown1.add((Button) findViewById(R.id.btn8));
        listButtonsDown1.add((Button) findViewById(R.id.btn9));


            // Further copies of btn10..btn19; indexes 10–19 of listButtonsDown2 still name
            // btn10..btn19 as the loop below expects.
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



            //ustawianie wylosowanych liter w lower panel
            i=0;



        // Sets every lower button back to black and writes the new letters, so buttons turned red
        // by Bomba in the last round become usable again.
        while(i<10)
            {
                listButtonsDown1.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
                listButtonsDown1.get(i).setText( tablica_down[i]);
                i++;
            }

            i=10;
            while(i<20)
            {
                listButtonsDown2.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
                listButtonsDown2.get(i).setText(tablica_down[i]);
                i++;
            }

    }



    //przycisk back
    public void onBackPressed()
    {

            // Once the flag is solved Back finishes at once; otherwise boxEnd asks for
            // confirmation first.
            if (pozwol_wyjsc==false)
                boxEnd();
            else
                this.finish();

    }

    //buttony tekstkowe przypisanie
    public void onClick(View v) {
        // Wiersz1Down and Wiersz2Down treat jest as "already placed", so it must be false before
        // each tap or the letter would not move.
        jest = false;

            switch (v.getId())
            {

                // After flag 16 the same Dalej button shows the end screen instead of loading
                // another flag.
                case R.id.btnDalej: if (ktora_flaga<16) Nastepny(); else Koniec();  break;
                // A lower tap moves the letter to the first free answer position and then checks
                // the answer; slots 0–9 use listButtonsDown1 and slots 10–19 use listButtonsDown2.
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

                //litera
                case R.id.btnLiteraRight:
                        // A hint needs at least Podp1 (5) coins; the price is taken only after the
                        // player confirms the dialog.
                        if (Coins>=Podp1)
                        CzyWpisacLiterke();
                        else Toast.makeText(getApplicationContext(), getResources().getString(R.string.sBrakMonet),Toast.LENGTH_SHORT).show();break;

                //reset
                case R.id.btnResetLeft:  CzyUsunacWpis(); break;

                //Bomba
                case R.id.btnBombaLeft:
                    // The bomb needs at least Podp2 (3) coins before the dialog is shown; Bomba
                    // charges only if it removes a letter.
                    if (Coins>=Podp2)
                    CzyBomba();
                    else Toast.makeText(getApplicationContext(), getResources().getString(R.string.sBrakMonet),Toast.LENGTH_SHORT).show(); break;

                case R.id.ivLogoKlubu:
                    // Enlarging the flag is skipped when the screen string resource equals "10".
                    if (!(getResources().getString(R.string.screen).equals("10")))
                    Zoom();
                    break;

            }
    }

    //sprawdza odpowiedz i daje kase
    public void spr()
    {
        //sprawdzenie odpowiedzi
        if (Sprawdz_odp())
            {
        // A correct answer pays 3 coins, or 2 if a hint was bought in this round; starting from
        // 120 coins, a solve after one hint gives 120 − 5 + 2 = 117.
        if (podpowiedz)
        {
            Coins += 2;
        }
        else
        {
            Coins += 3;
        }
        zapiszCoins();
                //zapisanie wyniku od razu
                if (ktora_flaga >= 16)
                {
                    // The clock is stopped before zapiszWynik so the saved time includes the run
                    // in progress.
                    czas_koniec();
                    zapiszWynik();
                }

        Dlg_Wynik();
        }
        else
        {
            // wynik was just set by Sprawdz_odp, so its length counts the letters placed; when all
            // positions are filled but the answer differs, for example "ACB" for "ABC" (3 = 3),
            // the rows shake.
            if (wynik.length()==tekst1.length()+tekst2.length())
            {
                zlaOdp();
            }

        }

    }


    //////////////////////////////////////////////od tej linii zaczyna sie gra ////////////////////////////

        //wypisanie prawidlowego dla pierwszej linii przykładu up do lower panel
    public void Wiersz1Up(int miejsce_w_tablicy1) {

        // Sends the letter on upper row-one button miejsce_w_tablicy1 back to the lower slot whose
        // tablica_down letter matches it, then rebuilds tablica_up and wynik from the buttons.
        // After the first match the upper button is cleared, so no later slot takes the letter
        // again.
        x=0;
        while (x < 20) {

            if (listButtonsUp1.get(miejsce_w_tablicy1).getText() == tablica_down[x]) {
                // Slots 0–9 live on listButtonsDown1 and slots 10–19 on listButtonsDown2, whose
                // index x is also btn x.
                if (x < 10) {
                    listButtonsDown1.get(x).setText(listButtonsUp1.get(miejsce_w_tablicy1).getText());
                    listButtonsUp1.get(miejsce_w_tablicy1).setText("");


                    //tworzenie i zapis zmiennej wynik
                    int ii=0;
                    // Reads every row-one button back into tablica_up, so the emptied position
                    // becomes "".
                    while (ii<tekst1.length())
                    {
                        tablica_up[ii]=listButtonsUp1.get(ii).getText().toString();
                        ii++;
                    }
                    wynik="";
                    ii=0;
                    // Joins positions over the full answer length, so row-two letters from
                    // tablica_up are included in wynik.
                    while(ii<tekst_bez_space.length())
                    {
                        wynik=wynik+tablica_up[ii];
                        ii=ii+1;

                    }



                } else if (x >= 10) {
                    listButtonsDown2.get(x).setText(listButtonsUp1.get(miejsce_w_tablicy1).getText());
                    listButtonsUp1.get(miejsce_w_tablicy1).setText("");

                    //tworzenie i zapis zmiennej wynik
                    int ii=0;
                    while (ii<tekst1.length())
                    {
                        tablica_up[ii]=listButtonsUp1.get(ii).getText().toString();
                        ii++;
                    }
                    wynik="";
                    ii=0;
                    while(ii<tekst_bez_space.length())
                    {
                        wynik=wynik+tablica_up[ii];
                        ii=ii+1;

                    }

                }
            }
            x++;
        }
    }

    //wypisanie prawidlowego dla pierwszej linii do linia1 up lub linia2 up



    public void Wiersz1Down(int miejsce_w_tablicy) {

        //szukam wolne miejsce w przykladzie
        i=0;
        // Writes the tapped lower letter into the first empty position of row one, or of row two
        // when row one is full, and clears the lower button. If every position is filled, nothing
        // changes and the letter stays below.
        while (i<tekst1.length() )
        {
            //znalazlam wolną
            if (tablica_up[i]=="" && !jest) {

                //wpisanie do tablica_up ze ktora zajeta
                tablica_up[i] = listButtonsDown1.get(miejsce_w_tablicy).getText().toString();

                //wypisanie na linia1 up
                listButtonsUp1.get(i).setText(tablica_up[i]);

                jest=true;
                //czysc na dole
                listButtonsDown1.get(miejsce_w_tablicy).setText("");

            }

            i=i+1;
        }

        //szukalismy po calym przeykladzie i nie znalezlismy wolnego miejsca
        if (!jest)
        {
            // Row-two positions follow row one in tablica_up, so for tekst1 "AB" they start at
            // index 2 and map to upper button i − 2.
            i=tekst1.length();

            while (i<tekst2.length()+tekst1.length() ) {

                //jezeli wolne miejsce to dopisz
                if (tablica_up[i] == "" && !jest)
                {

                    //wpisanie do tablica_up ze ktora zajeta
                    tablica_up[i] = listButtonsDown1.get(miejsce_w_tablicy).getText().toString();

                    //wypisanie na linia2 up
                    listButtonsUp2.get(i-tekst1.length()).setText(tablica_up[i]);

                    //licznik przerywajacy petle
                    jest=true;
                    //czysc na dole
                    listButtonsDown1.get(miejsce_w_tablicy).setText("");
                }

                i=i+1;

            }

        }

}

    //wypisanie prawidlowego dla drugiej linii przykładu
    public void Wiersz2Down(int miejsce_w_tablicy)
    {

        //szukam wolne miejsce w przykladzie
        i=0;
        // Same search as Wiersz1Down for a letter from the lower-right row; miejsce_w_tablicy is
        // 10–19, which indexes the second copies of btn10..btn19.
        while (i<tekst1.length() )
        {
            //znalazlam wolną
            if (tablica_up[i]=="" && !jest) {

                //wpisanie do tablica_up ze ktora zajeta
                tablica_up[i] = listButtonsDown2.get(miejsce_w_tablicy).getText().toString();

                //wypisanie na linia1 up
                listButtonsUp1.get(i).setText(tablica_up[i]);

                jest=true;
                //czysc na dole
                listButtonsDown2.get(miejsce_w_tablicy).setText("");

            }

            i=i+1;
        }

        //szukalismy po calym przeykladzie i nie znalezlismy wolnego miejsca
        if (!jest)
        {
            i=tekst1.length();

            while (i<tekst2.length()+tekst1.length() ) {

                //jezeli wolne miejsce to dopisz
                if (tablica_up[i] == "" && !jest)
                {

                    //wpisanie do tablica_up ze ktora zajeta
                    tablica_up[i] = listButtonsDown2.get(miejsce_w_tablicy).getText().toString();

                    //wypisanie na linia2 up
                    listButtonsUp2.get(i-tekst1.length()).setText(tablica_up[i]);

                    //licznik przerywajacy petle
                    jest=true;
                    //czysc na dole
                    listButtonsDown2.get(miejsce_w_tablicy).setText("");
                }

                i=i+1;

            }

        }



    }



    //wypisanie prawidlowego dla drugiej linii przykładu up do lower panel
    public void Wiersz2Up(int miejsce_w_tablicy1) {

        // Row-two counterpart of Wiersz1Up: returns the letter of upper button miejsce_w_tablicy1
        // to its matching lower slot and rebuilds tablica_up and wynik.
        x=0;
        while (x < 20) {
            if (listButtonsUp2.get(miejsce_w_tablicy1).getText() == tablica_down[x]) {

                if (x < 10) {

                    listButtonsDown1.get(x).setText(listButtonsUp2.get(miejsce_w_tablicy1).getText());
                    listButtonsUp2.get(miejsce_w_tablicy1).setText("");


                    //tworzenie i zapis zmiennej wynik
                    int ii=0;
                    // Row-two positions in tablica_up start after row one, so ii starts at
                    // tekst1.length() while iii walks the row-two buttons from 0.
                    ii=tekst1.length();
                    int iii=0;
                    while (ii<tekst_bez_space.length())
                    {
                        tablica_up[ii]=listButtonsUp2.get(iii).getText().toString();
                        iii++;
                        ii++;
                    }
                    wynik="";
                    ii=0;
                    while(ii<tekst_bez_space.length())
                    {
                        wynik=wynik+tablica_up[ii];
                        ii=ii+1;

                    }



                } else if (x >= 10) {
                    listButtonsDown2.get(x).setText(listButtonsUp2.get(miejsce_w_tablicy1).getText());
                    listButtonsUp2.get(miejsce_w_tablicy1).setText("");

                    //tworzenie i zapis zmiennej wynik
                    int ii=0;
                    ii=tekst1.length();
                    int iii=0;
                    while (ii<tekst_bez_space.length())
                    {
                        tablica_up[ii]=listButtonsUp2.get(iii).getText().toString();
                        iii++;
                        ii++;
                    }
                    wynik="";
                    ii=0;
                    while(ii<tekst_bez_space.length())
                    {
                        wynik=wynik+tablica_up[ii];
                        ii=ii+1;

                    }


                }
            }
            x++;
        }
    }


    //pobieranie String z id nazwy
    public String getStringResourceByName(String aString) {
        // Looks up a string resource by name and returns its text; onCreate, Nastepny and Zoom use
        // it for both the image name and the answer.
        String packageName = getPackageName();
        int resId = getResources().getIdentifier(aString, "string", packageName);
        return (String) getResources().getText(resId);
    }


    //czy odpowiedz dobra
    public Boolean Sprawdz_odp()
    {

        // Joins all 20 answer positions and compares the result with the answer without spaces.
        // For "AB CDE", the positions "A","B","C","D","E" followed by 15 empty entries give
        // "ABCDE", which matches.
        wynik_odp="";
        int i=0;
            while (i < 20) {
                wynik_odp += tablica_up[i];
                i++;
            }


        // spr and wpiszLiterke use the length of wynik to tell a full wrong answer from an
        // incomplete one.
        wynik = wynik_odp;


        if (tekst_bez_space.equals(wynik_odp))
        {

            return true;

        }
        else return false;

    }


    ////////////////////////////////////////////////////koniec tutaj datagra//////////////////////////////////////////////////////


    public void Dlg_Wynik()
    {
        // Until Nastepny loads the next flag, Back finishes immediately instead of asking for
        // confirmation.
        pozwol_wyjsc =true;

        //schować panel Lewo i prawo
        LinearLayout listaRight = (LinearLayout) findViewById(R.id.btnRight);
        // Hides the hint and bomb panels and the lower letters so the solved round cannot be
        // changed.
        listaRight.setVisibility(View.GONE);

        LinearLayout btnLeft = (LinearLayout) findViewById(R.id.btnLeft);
        btnLeft.setVisibility(View.GONE);

        LinearLayout llButtonDown = (LinearLayout) findViewById(R.id.llButtonDown);
        llButtonDown.setVisibility(View.GONE);

        Animation myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.button_anim);

        btn_dalej = (Button) findViewById(R.id.btnDalej);
        btn_dalej.setVisibility(View.VISIBLE);

        if (!getResources().getString(R.string.Jezyk).equals("ru"))
            btn_dalej.setTypeface(font);

        btn_dalej.setText(getResources().getString(R.string.sDalej));
        btn_dalej.startAnimation(myFadeInAnimation);
        // Routes Dalej through onClick, which loads the next flag or the end screen.
        btn_dalej.setOnClickListener(this);

        //come back at end flaga to function [onClick]

        //Blokada podłaczenia wciskania przycisków
        dodajButtonyUp1();
        dodajButtonyUp2();

        // Disables all 20 upper buttons so no letter can be sent back after solving; Nastepny
        // installs new listeners but does not turn clickability back on.
        i=0;
        while (i<10)
        {
            listButtonsUp1.get(i).setClickable(false);
            i++;
        }

        i=0;
        while (i<10)
        {
            listButtonsUp2.get(i).setClickable(false);
            i++;
        }


        // Shows the balance that spr or wpiszLiterke has just raised.
        tv_Coins =  (TextView) findViewById(R.id.tvCoins);
        tv_Coins.setText(String.valueOf(Coins));
    }


    //odczyt wartosci zmiennych do pliku z Shared preferences
    private void odczytWynik()
    {
        // A first run starts with 120 coins.
        Coins = dane_zpliku.getInt("coins",120);
        // Within this class the key is written only by zapiszWynik, which runs at flag 16, so a
        // stored value is 0 or 16 unless it is written elsewhere.
        ktora_flaga = dane_zpliku.getInt("flagiWynikTime",0);
    }


    //zapis kasy
    private void zapiszCoins()
    {
        // commit writes synchronously, so the balance is on disk before the caller continues.
        SharedPreferences.Editor zapis_do_pliku = dane_zpliku.edit();
        zapis_do_pliku.putInt("coins",Coins);
        zapis_do_pliku.commit();
    }



    //zapis wyniku kasy, flagi i czasu
    private void zapiszWynik()
    {
        // Saves coins, the reached flag and the elapsed time together at the end of the run.
        SharedPreferences.Editor zapis_do_pliku = dane_zpliku.edit();
        zapis_do_pliku.putInt("coins",Coins);
        zapis_do_pliku.putInt("flagiWynikTime",ktora_flaga);
        zapis_do_pliku.putString("flagiCzasTime",czas_koncowy);

        zapis_do_pliku.commit();
    }


    //dodanie buttonow wiersza up 1 do listy
    private void dodajButtonyUp1()
    {

        // Appends the row-one buttons in id order, so index k is btnkUp.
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

    //dodanie buttonow wiersza up 2 do listy
    private void dodajButtonyUp2()
    {
        listButtonsUp2.add( (Button) findViewById(R.id.btn10Up) );
        listButtonsUp2.add( (Button) findViewById(R.id.btn11Up) );
        listButtonsUp2.add( (Button) findViewById(R.id.btn12Up) );
        listButtonsUp2.add((Button) findViewById(R.id.btn13Up));
        listButtonsUp2.add( (Button) findViewById(R.id.btn14Up) );
        listButtonsUp2.add( (Button) findViewById(R.id.btn15Up) );
        listButtonsUp2.add( (Button) findViewById(R.id.btn16Up) );
        listButtonsUp2.add( (Button) findViewById(R.id.btn17Up) );
        listButtonsUp2.add( (Button) findViewById(R.id.btn18Up) );
        listButtonsUp2.add( (Button) findViewById(R.id.btn19Up) );
    }


    //buttony w Listener Up1
    private void listenerUp1BTN()
    {
        // Installs a listener on upper button i of row one that maps the button's id to its
        // position 0–9 and sends that letter back down.
        listButtonsUp1.get(i).setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v) {
                // wynik is cleared before Wiersz1Up rebuilds it from the buttons.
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
                        default:
                            break;
                    }


            }
        });
    }

    //buttony w Listener Up2
    private void listenerUp2BTN() {
        // Row-two counterpart: maps btn10Up..btn19Up to positions 0–9 of row two and calls
        // Wiersz2Up.
        listButtonsUp2.get(i).setOnClickListener( new OnClickListener() {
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
                        default:
                            break;
                    }


            }
        });
    }




    //Usun wpis
    private void czysc()
    {

        // Resets the answer: clears every upper position except blue hint letters, then rewrites
        // the lower buttons from tablica_down, except buttons turned red by Bomba, which stay
        // empty.
        dodajButtonyUp1();

        //czyszczenie tablicy przykładu Up1 i Up2 - jezeli nie niebieski
        i=0;
        while (i<tekst1.length() )
        {
            // A blue text color marks a letter placed by a hint, and hint letters are kept.
            if (listButtonsUp1.get(i).getTextColors().getDefaultColor()!=getResources().getColor(R.color.kolor_niebieski))
                tablica_up[i]="";
            i++;
        }

        if (tekst2.length()>0)
        {


            dodajButtonyUp2();

            i=0;
            // Row-two positions sit after row one in tablica_up, hence the offset tekst1.length().
            while (i<tekst2.length() )
            {
                if (listButtonsUp2.get(i).getTextColors().getDefaultColor()!=getResources().getColor(R.color.kolor_niebieski))
                tablica_up[i+tekst1.length()]="";
                i++;
            }
        }



        //czyszczenie Uppanel1 dla nieniebieskich
        dodajButtonyUp1();
        i=0;
        while (i<tekst1.length() )
        {
            // Emptied buttons are also set back to black.
            if (listButtonsUp1.get(i).getTextColors().getDefaultColor()!=getResources().getColor(R.color.kolor_niebieski))
            {
                listButtonsUp1.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
                listButtonsUp1.get(i).setText("");
            }
            i++;
        }

        //czyszczenie Uppanel2 dla nieniebieskich
        if (tekst2.length()>0)
        {
            dodajButtonyUp2();

            i=0;
            while (i<tekst2.length() )
            {
                if (listButtonsUp2.get(i).getTextColors().getDefaultColor()!=getResources().getColor(R.color.kolor_niebieski)) {
                    listButtonsUp2.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
                    listButtonsUp2.get(i).setText("");
                }
                i++;
            }
        }

        ///////////////////////////////czesc dolna////////////////////////////

        //wczytanie liter z tablicy do dolnego Down1
        i=0;

        while(i<10)
        {
            // Red marks a decoy removed by Bomba, so that button is not refilled.
            if (listButtonsDown1.get(i).getTextColors().getDefaultColor()!=getResources().getColor(R.color.kolor_czerwony))
            listButtonsDown1.get(i).setText( tablica_down[i]);

            i++;
        }


        //wczytanie Dane z tablicy do dolnego Down2
        i=0;
        while(i<10)
        {
            // Index i of listButtonsDown2 is btn(10+i), which shows tablica_down[i+10].
            if (listButtonsDown2.get(i).getTextColors().getDefaultColor()!=getResources().getColor(R.color.kolor_czerwony))
            listButtonsDown2.get(i).setText(tablica_down[(i+10)]);

            i++;
        }
    }

    //Usuń wpis czy na pewno
    public void CzyUsunacWpis() {
        // Asks before resetting; the dialog cannot be dismissed by Back or an outside tap, so the
        // player must choose yes or no.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.sUwaga))
                .setMessage(getResources().getString(R.string.sResetWpis))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        czysc(); //wykonywanie reset

                    }
                })
                .setNegativeButton(getResources().getString(R.string.sNie), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    //czy wpisac litere czy na pewno
    public void CzyWpisacLiterke() {
        // On yes, takes the hint price, saves and shows the new balance, then places one correct
        // letter.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.sUwaga))
                .setMessage(getResources().getString(R.string.sLiterka))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        //wpisywanie literki
                        tv_Coins = (TextView) findViewById(R.id.tvCoins);
                        // The price is taken before wpiszLiterke, even if every position is
                        // already correct; onClick made sure Coins is at least 5, so the balance
                        // cannot go below 0 here.
                        Coins=Coins-Podp1;

                        zapiszCoins();  //zapis kasy do pliku
                        tv_Coins.setText(Integer.toString(Coins));

                        wpiszLiterke();


                    }
                })
                .setNegativeButton(getResources().getString(R.string.sNie), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    //czy bomba czy na pewno
    public void CzyBomba() {
        // On yes, Bomba removes a decoy and charges for it, then the label shows the resulting
        // balance.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.sUwaga))
                .setMessage(getResources().getString(R.string.sCzyBomba))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                        tv_Coins = (TextView) findViewById(R.id.tvCoins);

                        Bomba();

                        tv_Coins.setText(Integer.toString(Coins));


                    }
                })
                .setNegativeButton(getResources().getString(R.string.sNie), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }


    //zla odpowiedz animation
    private void zlaOdp()
    {
        // Shakes only the visible upper buttons, one per letter of tekst1 and tekst2.
        Animation shake;
        shake = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.shake1);


        i=0;

        while(i<tekst1.length())
        {
            listButtonsUp1.get(i).startAnimation(shake);
            i=i+1;
        }

        i=0;

        while(i<tekst2.length())
        {
            listButtonsUp2.get(i).startAnimation(shake);

            i=i+1;
        }
    }


    //wpisywanie literki do buttonow
    private void wpiszLiterke()
    {

        // Places one correct letter at the first position that is empty or holds a wrong letter,
        // colors it blue, then runs the same answer check as spr.
        jest=false;

        i=0;

        //wpisanie litery z up1
        while(i<tekst1.length() && !jest)
        {

            // A position is chosen when tablica_up is empty there or the button text differs from
            // the answer letter at the same index.
            if ((tablica_up[i].isEmpty() || !listButtonsUp1.get(i).getText().toString().equals(Character.toString(tekst_bez_space.charAt(i)))) )
            {
                // Sends any wrong letter at this position back to the lower panel before the
                // correct one is written.
                Wiersz1Up(i);
                tablica_up[i] = tekst_bez_space.substring( i, i+1 );

                dodajButtonyUp1();
                // Blue marks this letter as a hint, so czysc keeps it when the player resets.
                listButtonsUp1.get(i).setTextColor(getResources().getColor(R.color.kolor_niebieski));

                listButtonsUp1.get(i).setText(tablica_up[i]);

                jest = true;
            }
            i=i+1;
        }

        // Row two is searched only when row one had nothing to fix.
        i=tekst1.length();
        //wpisanie lietery z up2

        while (i<(tekst2.length()+tekst1.length()) && !jest)
        {
            if ((tablica_up[i].isEmpty()  || !listButtonsUp2.get(i-tekst1.length()).getText().toString().equals(Character.toString(tekst_bez_space.charAt(i)))))
            {
                Wiersz2Up(i-tekst1.length());
                tablica_up[i] = tekst_bez_space.substring( i, i+1 );

                dodajButtonyUp2();
                listButtonsUp2.get(i - tekst1.length()).setTextColor(getResources().getColor(R.color.kolor_niebieski));

                listButtonsUp2.get(i - tekst1.length()).setText(tablica_up[i]);

                jest = true;
            }
            i=i+1;
        }

        // Any hint placed lowers the reward for this flag from 3 to 2 coins.
        if (jest)  podpowiedz=true;

        jest=false;


        // Same scoring and end-of-run saving as spr, since a hint can complete the answer.
        if (Sprawdz_odp()) {
            if (podpowiedz) {
                Coins += 2;
            } else {
                Coins += 3;
            }
            zapiszCoins();
            if (ktora_flaga >= 16) {
                czas_koniec();
                zapiszWynik();
            }

            Dlg_Wynik();
        }
        else
        {
            if (wynik.length()==tekst1.length()+tekst2.length()) {
                zlaOdp();
            }
        }


    }

    /**
     * Finds a decoy still shown on the lower panel, empties that button and turns it red, and
     * charges Podp2 coins only if something was removed.
     */
    private void Bomba()
    {
        i=0;
        x=0;
        jest=false;

        //czyszczenie z lower1
        i=0;
        while (i<ile_zlych_literek)
        {
            x=0;
            while (x<10)
            {
                // In the upper-left row at most one button is removed, since the check on jest
                // stops later matches; the used decoy entry is set to ' ' so it is never matched
                // again.
                if (!jest && listButtonsDown1.get(x).getText().toString().equals(Character.toString(tablica_zle_literki[i]))) {
                    tablica_zle_literki[i]=' ';
                    listButtonsDown1.get(x).setTextColor(getResources().getColor(R.color.kolor_czerwony));
                    listButtonsDown1.get(x).setText("");
                    jest=true;
                }
                x=x+1;
            }
            i++;
        }

        //czyszczenie z loweru2
        i=0;
        // The lower-right row is searched only when the upper-left row had no decoy left.
        if (!jest)
        {
            i=0;
            while (i<ile_zlych_literek)
            {
                if (!jest) {
                    x = 0;
                    while (x < 10) {
                        if ( listButtonsDown2.get(x).getText().toString().equals(Character.toString(tablica_zle_literki[i]))) {
                            tablica_zle_literki[i]=' ';
                            listButtonsDown2.get(x).setTextColor(getResources().getColor(R.color.kolor_czerwony));
                            listButtonsDown2.get(x).setText("");
                            jest=true;
                        }
                        x=x+1;
                    }
                }
                i++;
            }
        }

        // With no decoy left on the panel, the player gets a message and keeps the coins.
        if (!jest) {
            //brak zlych liter do usuniecia
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.sZleLiterki),Toast.LENGTH_SHORT).show();
        } else
        if (jest)
        {
            // onClick made sure Coins was at least 3 before this, so the balance stays at or above
            // 0.
            Coins=Coins-Podp2;
            zapiszCoins();
        }
    }


    /**
     * Confirmation on Back before the answer is solved; yes finishes the activity.
     */
    public void boxEnd() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.sWyjscie))
                .setMessage(getResources().getString(R.string.czyWyjdz))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sTak), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        FlagiCzasActivity.this.finish();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.sNie), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows the current flag enlarged in a borderless dialog that closes on a tap inside it or
     * outside it.
     */
    public void Zoom()
    {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        dialog.setContentView(R.layout.activity_zoom);

        dialog.setCanceledOnTouchOutside(true);

        ImageView image = (ImageView) dialog.findViewById(R.id.ivZoomFlaga);

        String flaga;
        flaga = "pytanieFlagiCzas"+Integer.toString(ktory_lvl+1)+"_"+Integer.toString(ktora_flaga);
        ivLoga = (ImageView) findViewById(R.id.ivLogoKlubu);
        ivLoga.setOnClickListener(this);
        // Uses the same resource names as onCreate, so the dialog shows the flag of the current
        // ktora_flaga.
        int drawableResourceId = this.getResources().getIdentifier(getStringResourceByName(flaga), "drawable", this.getPackageName());
        Drawable imagef = this.getResources().getDrawable(drawableResourceId);
        image.setImageDrawable(imagef);

        // A tap anywhere on the zoom layout closes the dialog.
        final RelativeLayout rlZoom =  (RelativeLayout) dialog.findViewById(R.id.rlZoom);
        rlZoom.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();

            }
        });

        dialog.show();
    }

    /**
     * Pausing stops the clock and finishes the activity, so leaving the screen ends the run;
     * zapiszWynik is not called here.
     */
    @Override
    protected void onPause()
    {
        czas_koniec();
        this.finish();
        overridePendingTransition(R.anim.animacja1, R.anim.animacja2);
        mAdView.pause();
        super.onPause();
    }

    /**
     * Cancels the start countdown in case it has not fired yet, then stops the clock loop.
     */
    @Override
    protected void onDestroy()
    {
        timer.cancel();
        czas_koniec();
        mAdView.destroy();
        super.onDestroy();
    }





    /**
     * Shows the end screen: hides the flag frame and the upper rows, shows the congratulations
     * text, and turns Dalej into a button that finishes the activity.
     */
    private void Koniec() {

        RelativeLayout rl_Ramka = (RelativeLayout) findViewById(R.id.rlRamka);
        rl_Ramka.setVisibility(View.GONE);


        LinearLayout ll_Button_Up = (LinearLayout) findViewById(R.id.llButtonUp);
        ll_Button_Up.setVisibility(View.GONE);


        TextView tv_Gratulacje = (TextView) findViewById(R.id.tvGratulacje);
        tv_Gratulacje.setVisibility(View.VISIBLE);
        if (!getResources().getString(R.string.Jezyk).equals("ru"))
            tv_Gratulacje.setTypeface(font);

        tv_Gratulacje.setText(getResources().getString(R.string.sGratulacjeFlagiCzas));


        Animation myFadeInAnimation = AnimationUtils.loadAnimation(FlagiCzasActivity.this, R.anim.button_anim);
        Button btnEnd = (Button) findViewById(R.id.btnDalej);
        btnEnd.startAnimation(myFadeInAnimation);

        btnEnd.setText(getResources().getString(R.string.sZakoncz));

        // Replaces the onClick routing for Dalej, so tapping it now finishes instead of calling
        // Koniec again.
        btnEnd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FlagiCzasActivity.this.finish();

            }
        });


    }


    //liczniki czasu go go go
    public void czas_ladowania() {
        // A countdown of 1000 ms with 1000 ms ticks; only its onFinish matters, because that
        // starts the clock.
        timer = new watek(1000, 1000);
        timer.start();
    }

    /**
     * Adds the current run to timeSwapBuff and stops the loop. For example, 65000 ms stored and a
     * 10000 ms run give 75000 ms; another call without a new run adds the same 10000 again.
     */
    public void czas_koniec() {
        timeSwapBuff += timeInMilliseconds;
        customHandler.removeCallbacks(updateTimerThread);
    }

    /**
     * Recomputes the elapsed time on every run. For 3725000 ms: secs = 3725, mins = 62, hours = 1,
     * and secs % 60 = 5, so the label shows "01:02:05".
     */
    private Runnable updateTimerThread = new Runnable() {
        public void run() {
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;

            updatedTime = timeSwapBuff + timeInMilliseconds;

            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            int hours = mins / 60;
            secs = secs % 60;



            czas_koncowy =  String.format("%02d",hours) + ":" + String.format("%02d",mins % 60) + ":" + String.format("%02d",secs);


            tv_czas.setText(czas_koncowy);
            // Reposts itself with no delay, so the label updates as often as the main thread's
            // queue allows until czas_koniec removes it.
            customHandler.postDelayed(this, 0);
        }
    };


    //po sekundzie ladowania uruchamia licznik czasu
    class watek extends CountDownTimer {
        /**
         * odlicz is the total countdown and przerwa the tick interval, both in milliseconds.
         */
        public watek(long odlicz, long przerwa) {
            super(odlicz, przerwa);
        }

        /**
         * Calls onResume directly after setting czasStart, which starts the clock loop and also
         * calls mAdView.resume again.
         */
        public void onFinish() {
            czasStart=true;
            onResume();
        }

        /**
         * Ticks are not used; only the end of the countdown matters.
         */
        public void onTick(long i) {

        }
    }





}
