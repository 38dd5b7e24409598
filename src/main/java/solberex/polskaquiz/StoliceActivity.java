/*
 * Runs a 16-question capital-city quiz in which the player spells each answer from 20 letter
 * tiles. onCreate and Nastepny load a question and its answer by resource name, scatter the answer
 * letters and random filler letters over the tiles, and show one answer button per letter in up to
 * two rows of ten. Taps move letters between tiles and answer buttons, keeping tablica_up in step,
 * and spr checks the result, pays coins and saves progress in SharedPreferences. The fields i, x
 * and jest are scratch state shared across methods, so a callee can read or overwrite its caller's
 * counter.
 */
package solberex.polskaquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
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

public class StoliceActivity extends Activity implements OnClickListener{
	
	/**
	 * SharedPreferences file "polskaquiz", opened in onCreate before odczytWynik reads it; the
	 * balance is stored under "coins" and the last solved question under "stolice".
	 */
	private SharedPreferences dane_zpliku;
	
	/**
	 * Answer buttons. Index k of listButtonsUp1 shows answer position k, and index p of
	 * listButtonsUp2 shows position tekst1.length()+p. dodajButtonyUp1/2 append the same ten views
	 * on each call, and callers read indices 0 to 9.
	 */
	private ArrayList<Button> listButtonsUp1 = new ArrayList<Button>();
	private ArrayList<Button> listButtonsUp2 = new ArrayList<Button>();
	/**
	 * Tile buttons. listButtonsDown1 indices 0-9 are btn0-btn9. listButtonsDown2 gets btn10-btn19
	 * at indices 0-9 and, after the second batch of additions in onCreate, the same buttons again
	 * at indices 10-19, which lets callers use tile numbers 10-19 directly as indices.
	 */
	private ArrayList<Button> listButtonsDown1 = new ArrayList<Button>();
	private ArrayList<Button> listButtonsDown2 = new ArrayList<Button>();	
	private Button btn_dalej,btn_Litera_Right,btn_Reset_Left,btn_Bomba_Left;
	
	private AdView mAdView;
	
	/**
	 * tekst is the answer as stored and tekst_bez_space the same text without spaces; tekst1 and
	 * tekst2 are the letters of the first and second answer row; wynik holds the placed letters
	 * concatenated.
	 */
	private String tekst="", tekst_bez_space="",tekst1="", tekst2="", wynik="";
	
	/**
	 * tablica_down[s] is the letter dealt to tile s (0-19), kept so tiles can be restored;
	 * tablica_up[k] is the letter currently placed at answer position k, or empty.
	 */
	private String [] tablica_down = new String [20];
	private String [] tablica_up = new String [20];
	
	//Tablica z wylosowanymi "złymi" literkami
	private char [] tablica_zle_literki = new char [20]; 
	
	/**
	 * Shared scratch state: several methods use i and x as loop counters, and
	 * listenerUp1BTN/listenerUp2BTN read i to choose which button to wire. los and poprzedni_los
	 * are the current and previous random tile slot.
	 */
	private int i = 0, los = 0, poprzedni_los = 0, ile_zostalo = 0, Coins = 0, x = 0;

	//Tyle liter musi być złych literek
	private int ile_zlych_literek = 0;
	
	//Ze spacją i bez spacji
	private int dlugosc_tekst_bez_spc=0, gdzie_spacja=0;
	
	private String wynik_odp = "";
	/**
	 * ktore_panstwo is the current question number, 1 to 16 during play. ktory_lvl is set to 0
	 * wherever it is assigned, so resource names always carry level number 1.
	 */
	private int ktore_panstwo =0, ktory_lvl = 0;
	
	private TextView tv_Pytanie,tv_Licznik,tv_Title_Stolice,tv_Coins;
	private Boolean jest;
	private Random r = new Random();
	private LinearLayout ll_Uklad_Up_1, ll_Uklad_Up_2;
	
	/**
	 * podpowiedz marks that a revealed letter was used on the current question and lowers the
	 * reward from 3 to 2 coins; byla_podpowiedz marks that any hint was bought and makes the back
	 * button ask before leaving.
	 */
	private Boolean podpowiedz = false;
	private Boolean byla_podpowiedz = false;
	/**
	 * Coin costs: Podp1 for revealing a letter, Podp2 for the bomb that removes a filler letter.
	 * onClick compares the balance with them before offering the hint.
	 */
	private final int Podp1 = 5;
	private final int Podp2 = 3;
	
	//Fonts
	Typeface font;
	
	//Ruskie literki
	private char[] znaki_ruskie = {'\u0410','\u0411','\u0412','\u0413','\u0414','\u0415',
	                             '\u0416','\u0417','\u0418','\u041A','\u041B','\u041C',
	                             '\u041D','\u041E','\u041F','\u0420','\u0421','\u0422',
	                             '\u0423','\u0424','\u0425','\u0426','\u0427','\u0428',
	                             '\u0429','\u042A','\u042C','\u042D','\u042E','\u042F'};
	
    /**
     * Sets up the first question after launch. It reads the saved coins and progress, wires the
     * tile and hint buttons, deals the tiles and lays out the answer rows. The dealing and layout
     * steps are repeated in the second half of Nastepny.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stolice);
        
        //Fonts
        font = Typeface.createFromAsset(getAssets(), "fonts/alegreya.ttf");
 		
 		tv_Title_Stolice = (TextView)findViewById(R.id.tvTitleStolice);
 		
 		// The custom font is applied only when the Jezyk resource is not "ru"; every setTypeface
 		// call below uses the same check.
 		if (!getResources().getString(R.string.Jezyk).equals("ru")) tv_Title_Stolice.setTypeface(font);

 		tv_Coins = (TextView) findViewById(R.id.tvCoins);
 		
        // Odczyt wartości z pliku
        dane_zpliku = getSharedPreferences("polskaquiz", MODE_PRIVATE);
        ktory_lvl=0;
        odczytWynik();

        // The stored "stolice" value is the number of the last solved question, so resuming moves
        // on to the next one. A stored 0 means nothing has been solved yet, so play starts at
        // question 1. A stored 16 stays on question 16, the last one.
        if (ktore_panstwo >0 && ktore_panstwo <16)
        {
        	ktore_panstwo++;
        }
        if (ktore_panstwo ==0)
        {
        	ktore_panstwo =1;
        }
        
    	tv_Licznik = (TextView)findViewById(R.id.tvLicznik);
    	tv_Licznik.setText(String.valueOf(ktore_panstwo)+"/16");
    	
    	tv_Coins.setText(String.valueOf(Coins));
    	

    	
        listButtonsDown1.add((Button)findViewById(R.id.btn0));
        listButtonsDown1.add((Button)findViewById(R.id.btn1));
        listButtonsDown1.add((Button)findViewById(R.id.btn2));
        listButtonsDown1.add((Button)findViewById(R.id.btn3));
        listButtonsDown1.add((Button)findViewById(R.id.btn4));
        listButtonsDown1.add((Button)findViewById(R.id.btn5));
        listButtonsDown1.add((Button)findViewById(R.id.btn6));
        listButtonsDown1.add((Button)findViewById(R.id.btn7));
        listButtonsDown1.add((Button)findViewById(R.id.btn8));
        listButtonsDown1.add((Button)findViewById(R.id.btn9));
        
        listButtonsDown2.add((Button)findViewById(R.id.btn10));
        listButtonsDown2.add((Button)findViewById(R.id.btn11));
        listButtonsDown2.add((Button)findViewById(R.id.btn12));
        listButtonsDown2.add((Button)findViewById(R.id.btn13));
        listButtonsDown2.add((Button)findViewById(R.id.btn14));
        listButtonsDown2.add((Button)findViewById(R.id.btn15));
        listButtonsDown2.add((Button)findViewById(R.id.btn16));
        listButtonsDown2.add((Button)findViewById(R.id.btn17));
        listButtonsDown2.add((Button)findViewById(R.id.btn18));
        listButtonsDown2.add((Button)findViewById(R.id.btn19));
        
    	// Every tile uses this activity as its listener, and onClick maps the view id back to the
    	// tile number.
    	i=0;
    	while (i<10)
    	{
    		listButtonsDown1.get(i).setOnClickListener(this);
    		i++;
    	}
    
    	i=0;
    	while (i<10)
    	{
    		listButtonsDown2.get(i).setOnClickListener(this);
    		i++;
    	}

    	btn_Litera_Right = (Button)findViewById(R.id.btnLiteraRight);
    	btn_Litera_Right.setOnClickListener(this);
		
    	//Reset i bomba
		btn_Reset_Left = (Button)findViewById(R.id.btnResetLeft);
    	btn_Bomba_Left = (Button)findViewById(R.id.btnBombaLeft);
    	
    	btn_Reset_Left.setOnClickListener(this);
    	btn_Bomba_Left.setOnClickListener(this);
    	
    	// Resource names are built from the level and question numbers. For question 3 this gives
    	// "pytanieStolice1_3", and the answer comes from "odpStolice1_3".
    	String pytanie = "pytanieStolice"+ Integer.toString(ktory_lvl+1)+"_"+Integer.toString(ktore_panstwo);
    	tv_Pytanie = (TextView)findViewById(R.id.tvPytanie);
    	
        if (!getResources().getString(R.string.Jezyk).equals("ru")) tv_Pytanie.setTypeface(font);
    	
    	tv_Pytanie.setText(getStringResourceByName(pytanie));
    	
    	
    	//Pobranie odpowiedzi
    	tekst = getStringResourceByName("odpStolice"+ Integer.toString(ktory_lvl+1)+"_"+Integer.toString(ktore_panstwo));
    	
    	i=0;
    	
    	//CzyszczeniePolDolnych
		i=0;
		// Both arrays are reset to the "" literal, which the later == "" checks compare against.
		while (i<20)
		{
			tablica_down[i]="";
			i++;
		}

		//CzyszczeniePolGornych
		i=0;
		while (i<20)
		{
			tablica_up[i]="";
			i++;
		}
    	
    	//Wersja bez spacji
    	if (tekst.indexOf(" ")>0)
    	{
    		// Tiles and tablica_up hold letters only, so the answer is dealt and checked without
    		// spaces.
    		tekst_bez_space=tekst.replace(" ", "");
    	}
    	else
    	{
    		tekst_bez_space=tekst;
    	}
    	
    	//Parametry wyrazu
		dlugosc_tekst_bez_spc = tekst_bez_space.length();
		i=0;
		// Each answer letter goes to a random empty slot that is not next to the previously used
		// slot. For example, after slot 5 the draws 4 and 6 are rejected and redrawn. Because
		// poprzedni_los starts at 0 for each question, the first letter never lands in slot 1.
		while (i < dlugosc_tekst_bez_spc)
		{
			jest = true;
			//Mamy wygenerować unikalną literkę w wierszu
			while(jest==true)
			{
				los = r.nextInt(20);
				//Jeśli nie ma żadnej literki
				if (tablica_down[los].equals("")&& los!=poprzedni_los+1 && los!=poprzedni_los-1)
				{
					jest = false;
				}
			}
			poprzedni_los=los;
			tablica_down[los] = Character.toString(tekst_bez_space.charAt(i));
			i++;
		}
		
		// Slots left after dealing the answer are filled with filler letters. An 8-letter answer
		// leaves 12 slots, so 12 fillers are drawn.
		ile_zostalo= 20-dlugosc_tekst_bez_spc;
		
		i=0;los=0;
		ile_zlych_literek = ile_zostalo;
		
		// A 20-letter answer leaves no free slot, so no filler is drawn.
		if (dlugosc_tekst_bez_spc<=20 && ile_zostalo > 0)
		{
			i=0;
			while (i < ile_zostalo)
			{
				// In "ru", los indexes the 30 entries of znaki_ruskie. Otherwise los is a code
				// from 65 to 90, which the char cast turns into 'A' to 'Z', and draws of 81 or 88
				// are repeated.
				if(getResources().getString(R.string.Jezyk).equals("ru"))
				{
					los = r.nextInt(30);
				}
				else
				{
					do
					{
						los = r.nextInt(26)+65;
					}
					while(los==81 || los==88);
				}
					
				//Tablica zlych literek
				if(getResources().getString(R.string.Jezyk).equals("ru"))
				{
					// Fillers are also recorded in tablica_zle_literki so that Bomba can find and
					// remove them later.
					tablica_zle_literki[i] = znaki_ruskie[los];
				}
				else
				{
					tablica_zle_literki[i] = (char) los;	
				}
				
			
				jest = true;
				
				// Unlike answer letters, each filler goes into the first empty slot found by
				// scanning from slot 0. The scan stops after slot 19 even if it finds no free
				// slot.
				int k=0;
				//Błądzenie 
				while (jest==true)
				{
					if(k<20)
					{
						if (tablica_down[k]=="")
						{
							if(getResources().getString(R.string.Jezyk).equals("ru"))
							{
								tablica_down[k] = Character.toString(znaki_ruskie[los]);
							}
							else
							{
								tablica_down[k] = Character.toString((char) los);	
							}			
							jest = false;
						}
					}
					else
					{
						jest = false;
					}
					k++;
				}
				i++;
		
			}
		}
    	
    	//Szukanie 1 spacji
        gdzie_spacja = tekst.indexOf(" ");
        // Only the first space splits the rows: the text before it becomes row 1 and everything
        // after it becomes row 2. With no space, the whole answer is row 1 and tekst2 stays empty.
        if (gdzie_spacja>0)
        {
        	tekst1 = tekst.substring(0,gdzie_spacja);
        	tekst2 = tekst.substring(gdzie_spacja+1,tekst.length());        	
        }
        else
        {
        	tekst1 = tekst_bez_space;            	
        }
        
        // Each row has only 10 up buttons, so a first word longer than 10 letters is cut after 10
        // characters of the text without spaces. For example, a 12-letter single word gives a
        // 10-letter first row and a 2-letter second row. jest = true marks this case for the
        // alignment below.
        if (tekst1.length()>10)
        {
        	tekst1 = tekst_bez_space.substring(0, 10);
        	tekst2 = tekst_bez_space.substring(10, tekst_bez_space.length());
        	jest=true;
        }
        
    	//Wyrownanie wierszy; przy podziale po 10 literach drugi wiersz do lewej
    	ll_Uklad_Up_1 = (LinearLayout)findViewById(R.id.llUkladUpLinia1);
    	ll_Uklad_Up_1.setGravity(Gravity.CENTER_HORIZONTAL);
    	
    	ll_Uklad_Up_2 = (LinearLayout)findViewById(R.id.llUkladUpLinia2);

    	// The dealing loops always leave jest false, so it is true here only when the split above
    	// cut the text after 10 letters.
    	if (!jest)
        {
        	ll_Uklad_Up_2.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        else
        {
        	ll_Uklad_Up_2.setGravity(Gravity.LEFT);	
        }

    	//Ustawienie buttonów dla wierszy
		dodajButtonyUp1();    	
 		// After these calls, indices 0-9 of both lists are the row buttons.
 		dodajButtonyUp2();
    	
        //Ustawienie buttonów dla poszczególnych liter
    	i=0;
    	// Only as many answer buttons as the row has letters are shown. listenerUp1BTN reads the
    	// field i, so it must be called inside this loop while i holds the button index.
    	while (i<tekst1.length())
    	{
			listButtonsUp1.get(i).setVisibility(View.VISIBLE);
			if(!getResources().getString(R.string.Jezyk).equals("ru")) listButtonsUp1.get(i).setTypeface(font);
			listenerUp1BTN();
    		i++;
    	}
    	
    	i=0;
    	while (i<tekst2.length())
    	{
			listButtonsUp2.get(i).setVisibility(View.VISIBLE);
			if(!getResources().getString(R.string.Jezyk).equals("ru")) listButtonsUp2.get(i).setTypeface(font);
			listenerUp2BTN();
    		i++;
    	}
        
        // The loop below reads listButtonsDown2 at indices 10 to 19, and this second batch of
        // additions is what puts btn10-btn19 at those indices.
        listButtonsDown1.add((Button)findViewById(R.id.btn1));
        listButtonsDown1.add((Button)findViewById(R.id.btn2));
        listButtonsDown1.add((Button)findViewById(R.id.btn3));
        listButtonsDown1.add((Button)findViewById(R.id.btn4));
        listButtonsDown1.add((Button)findViewById(R.id.btn5));
        listButtonsDown1.add((Button)findViewById(R.id.btn6));
        listButtonsDown1.add((Button)findViewById(R.id.btn7));
        listButtonsDown1.add((Button)findViewById(R.id.btn8));
        listButtonsDown1.add((Button)findViewById(R.id.btn9));
        
        listButtonsDown2.add((Button)findViewById(R.id.btn10));
        listButtonsDown2.add((Button)findViewById(R.id.btn11));
        listButtonsDown2.add((Button)findViewById(R.id.btn12));
        listButtonsDown2.add((Button)findViewById(R.id.btn13));
        listButtonsDown2.add((Button)findViewById(R.id.btn14));
        listButtonsDown2.add((Button)findViewById(R.id.btn15));
        listButtonsDown2.add((Button)findViewById(R.id.btn16));
        listButtonsDown2.add((Button)findViewById(R.id.btn17));
        listButtonsDown2.add((Button)findViewById(R.id.btn18));
        listButtonsDown2.add((Button)findViewById(R.id.btn19));
        
    	i=0;
    	// Tile s shows the letter dealt into tablica_down[s].
    	while (i<10)
    	{
    		if(!getResources().getString(R.string.Jezyk).equals("ru")) listButtonsDown1.get(i).setTypeface(font);
    		listButtonsDown1.get(i).setText(tablica_down[i]);
    		i++;
    	}

    	i=10;
    	while (i<20)
    	{
    		if(!getResources().getString(R.string.Jezyk).equals("ru")) listButtonsDown2.get(i).setTypeface(font);
    		listButtonsDown2.get(i).setText(tablica_down[i]);
    		i++;
    	}
    	
    	// Look up the AdView as a resource and load a request.
    	mAdView = (AdView)this.findViewById(R.id.ad);
    	// Starts the banner ad; onPause, onResume and onDestroy forward to the same AdView.
    	mAdView.loadAd(new AdRequest.Builder().build());
    	
    }
    
    /**
     * Moves on after Dalej is pressed. It advances the counter, resets the per-question state,
     * hides the old answer buttons and restores the panels that Dlg_Wynik hid. It then deals the
     * new question the same way onCreate does. Progress is saved only when this question is
     * solved.
     */
    public void Nastepny()
    {
		ktore_panstwo++;
		tv_Licznik.setText(String.valueOf(ktore_panstwo)+"/16");
		
		i=0;los=0; dlugosc_tekst_bez_spc=0;poprzedni_los=0; ile_zostalo=0;
		gdzie_spacja=0; x=0; ile_zlych_literek=0; podpowiedz=false;	byla_podpowiedz = false;     	
		tekst="";  tekst_bez_space="";  wynik="";  wynik_odp = "";
		
    	//Ustawienie buttonów dla wierszy
		dodajButtonyUp1();    	
 		dodajButtonyUp2();		
 		
	    //Czyszczenie number
 		i=0;
		// The old answer buttons are cleared using the previous tekst1/tekst2 lengths, so this
		// must run before both are reset below.
		while (i<tekst1.length())
		{
			listButtonsUp1.get(i).setVisibility(View.GONE);
			listButtonsUp1.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
			listButtonsUp1.get(i).setText("");
			i++;
		}
		
		if (tekst2.length()>0)
		{
			i=0;
			while (i<tekst2.length())
			{
				listButtonsUp2.get(i).setVisibility(View.GONE);
				listButtonsUp2.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
				listButtonsUp2.get(i).setText("");
				i++;
			}
		}
	  	 
 		tekst1 = ""; tekst2="";

		
		//Zmiana buttonu "Dalej" na "Reset" i "Bomba"
		LinearLayout ll_BtnRight = (LinearLayout)findViewById(R.id.btnRight);
		// Shows again the hint and tile panels that Dlg_Wynik hid, and hides Dalej until the new
		// answer is solved.
		ll_BtnRight.setVisibility(View.VISIBLE);
		
		LinearLayout Bottom_Button = (LinearLayout)findViewById(R.id.btnLeft);
		Bottom_Button.setVisibility(View.VISIBLE);
		
		LinearLayout ll_BottomButton = (LinearLayout)findViewById(R.id.llButtonDown);
		ll_BottomButton.setVisibility(View.VISIBLE);
		
		//Ustawienie buttona Dalej
		btn_dalej = (Button)findViewById(R.id.btnDalej);
		btn_dalej.setVisibility(View.GONE);
		
		
		ktory_lvl=0;
		
    	String pytanie = "pytanieStolice"+ Integer.toString(ktory_lvl+1)+"_"+Integer.toString(ktore_panstwo);
    	tv_Pytanie = (TextView)findViewById(R.id.tvPytanie);
    	
    	tv_Pytanie.setText(getStringResourceByName(pytanie));
    	
    	
    	//Pobranie odpowiedzi
    	tekst = getStringResourceByName("odpStolice"+ Integer.toString(ktory_lvl+1)+"_"+Integer.toString(ktore_panstwo));
    	
    	i=0;
    	
    	//CzyszczeniePolDolnych
		i=0;
		while (i<20)
		{
			tablica_down[i]="";
			i++;
		}

		//CzyszczeniePolGornych
		i=0;
		while (i<20)
		{
			tablica_up[i]="";
			i++;
		}
    	
    	//Wersja bez spacji
    	if (tekst.indexOf(" ")>0)
    	{
    		tekst_bez_space=tekst.replace(" ", "");
    	}
    	else
    	{
    		tekst_bez_space=tekst;
    	}
    	
    	//Parametry wyrazu
		dlugosc_tekst_bez_spc = tekst_bez_space.length();
		i=0;
		while (i < dlugosc_tekst_bez_spc)
		{
			jest = true;
			//Mamy wygenerować unikalną literkę w wierszu
			while(jest==true)
			{
				los = r.nextInt(20);
				//Jeśli nie ma żadnej literki
				if (tablica_down[los].equals("")&& los!=poprzedni_los+1 && los!=poprzedni_los-1)
				{
					jest = false;
				}
			}
			poprzedni_los=los;
			tablica_down[los] = Character.toString(tekst_bez_space.charAt(i));
			i++;
		}
		
		ile_zostalo= 20-dlugosc_tekst_bez_spc;
		
		i=0;los=0;
		ile_zlych_literek = ile_zostalo;
		
		if (dlugosc_tekst_bez_spc<=20 && ile_zostalo > 0)
		{
			i=0;
			while (i < ile_zostalo)
			{
				if(getResources().getString(R.string.Jezyk).equals("ru"))
				{
					los = r.nextInt(30);
				}
				else
				{
					do
					{
						los = r.nextInt(26)+65;
					}
					while(los==81 || los==88);
				}
					
				//Tablica zlych literek
				if(getResources().getString(R.string.Jezyk).equals("ru"))
				{
					tablica_zle_literki[i] = znaki_ruskie[los];
				}
				else
				{
					tablica_zle_literki[i] = (char) los;	
				}
				
				
				jest = true;
				
				int k=0;
				//Błądzenie 
				while (jest==true)
				{
					if(k<20)
					{
						if (tablica_down[k]=="")
						{
							if(getResources().getString(R.string.Jezyk).equals("ru"))
							{
								tablica_down[k] = Character.toString(znaki_ruskie[los]);
							}
							else
							{
								tablica_down[k] = Character.toString((char) los);	
							}
							jest = false;
						}
					}
					else
					{
						jest = false;
					}
					k++;
				}
				i++;
		
			}
		}
    	
    	//Szukanie 1 spacji
        gdzie_spacja = tekst.indexOf(" ");
        if (gdzie_spacja>0)
        {
        	tekst1 = tekst.substring(0,gdzie_spacja);
        	tekst2 = tekst.substring(gdzie_spacja+1,tekst.length());        	
        }
        else
        {
        	tekst1 = tekst_bez_space;            	
        }
        
        if (tekst1.length()>10)
        {
        	tekst1 = tekst_bez_space.substring(0, 10);
        	tekst2 = tekst_bez_space.substring(10, tekst_bez_space.length());
        	jest=true;
        }
        
    	//Wyrownanie wierszy; przy podziale po 10 literach drugi wiersz do lewej
    	ll_Uklad_Up_1 = (LinearLayout)findViewById(R.id.llUkladUpLinia1);
    	ll_Uklad_Up_1.setGravity(Gravity.CENTER_HORIZONTAL);
    	
    	ll_Uklad_Up_2 = (LinearLayout)findViewById(R.id.llUkladUpLinia2);

    	if (!jest)
        {
        	ll_Uklad_Up_2.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        else
        {
        	ll_Uklad_Up_2.setGravity(Gravity.LEFT);	
        }

    	//Ustawienie buttonów dla wierszy
		dodajButtonyUp1();    	
 		dodajButtonyUp2();
    	
        //Ustawienie buttonów dla poszczególnych liter
    	i=0;
    	while (i<tekst1.length())
    	{
			listButtonsUp1.get(i).setVisibility(View.VISIBLE);
			if(!getResources().getString(R.string.Jezyk).equals("ru")) listButtonsUp1.get(i).setTypeface(font);
			// Setting a listener also makes the button clickable again, which undoes the
			// setClickable(false) calls in Dlg_Wynik.
			listenerUp1BTN();
    		i++;
    	}
    	
    	i=0;
    	while (i<tekst2.length())
    	{
			listButtonsUp2.get(i).setVisibility(View.VISIBLE);
			if(!getResources().getString(R.string.Jezyk).equals("ru")) listButtonsUp2.get(i).setTypeface(font);
			listenerUp2BTN();
    		i++;
    	}
        
        listButtonsDown1.add((Button)findViewById(R.id.btn1));
        listButtonsDown1.add((Button)findViewById(R.id.btn2));
        listButtonsDown1.add((Button)findViewById(R.id.btn3));
        listButtonsDown1.add((Button)findViewById(R.id.btn4));
        listButtonsDown1.add((Button)findViewById(R.id.btn5));
        listButtonsDown1.add((Button)findViewById(R.id.btn6));
        listButtonsDown1.add((Button)findViewById(R.id.btn7));
        listButtonsDown1.add((Button)findViewById(R.id.btn8));
        listButtonsDown1.add((Button)findViewById(R.id.btn9));
        
        listButtonsDown2.add((Button)findViewById(R.id.btn10));
        listButtonsDown2.add((Button)findViewById(R.id.btn11));
        listButtonsDown2.add((Button)findViewById(R.id.btn12));
        listButtonsDown2.add((Button)findViewById(R.id.btn13));
        listButtonsDown2.add((Button)findViewById(R.id.btn14));
        listButtonsDown2.add((Button)findViewById(R.id.btn15));
        listButtonsDown2.add((Button)findViewById(R.id.btn16));
        listButtonsDown2.add((Button)findViewById(R.id.btn17));
        listButtonsDown2.add((Button)findViewById(R.id.btn18));
        listButtonsDown2.add((Button)findViewById(R.id.btn19));
        
    	i=0;
    	while (i<10)
    	{
    		
    		// Tiles turned red by Bomba get the normal black colour back.
    		listButtonsDown1.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
    		listButtonsDown1.get(i).setText(tablica_down[i]);
    		i++;
    	}

    	i=10;
    	while (i<20)
    	{
    		listButtonsDown2.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));		
    		listButtonsDown2.get(i).setText(tablica_down[i]);
    		i++;
    	}
    }
    
	/**
	 * Leaving asks for confirmation through boxEnd only when a hint was bought for the question in
	 * progress; otherwise the activity finishes at once.
	 */
	@Override
	public void onBackPressed() {
		if (byla_podpowiedz)
		{
			boxEnd();
		}
		else
		{
			this.finish();
		}
	}

	/**
	 * Handles tiles, hint buttons and Dalej. jest is cleared first because Wiersz1Down and
	 * Wiersz2Down use it as their 'letter placed' flag.
	 */
	@Override
	public void onClick(View view) 
	{
		jest=false;
		switch (view.getId()) 
	    { 
			// Tiles 0-9 go through Wiersz1Down and tiles 10-19 through Wiersz2Down, with the tile
			// number as the index; spr checks the answer after every tap.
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
			// A hint is offered only when the balance covers its cost; otherwise a toast reports
			// the lack of coins.
			case R.id.btnLiteraRight:
				if (Coins >= Podp1) CzyWpisacLiterke();
				else {Toast.makeText(getApplicationContext(), getResources().getString(R.string.sBrakMonet), Toast.LENGTH_SHORT).show();}
				
			break;
			case R.id.btnBombaLeft:
				if (Coins >= Podp2) CzyBomba();
				else {Toast.makeText(getApplicationContext(), getResources().getString(R.string.sBrakMonet), Toast.LENGTH_SHORT).show();}
			break;
			case R.id.btnResetLeft:
				CzyUsunacWpis();
			break;
			// Dalej advances while the question number is below 16; after question 16 it shows the
			// final screen instead.
			case R.id.btnDalej:
				if (ktore_panstwo<16) Nastepny();
				else
				{
					Koniec();
				}
				
			break;
	    
	    }
	}
    
    /**
     * Checks the answer after a letter is placed. A right answer earns 3 coins, or 2 when a
     * revealed letter was used, and then saves coins and the question number and shows the solved
     * state. A wrong answer shakes the rows only when wynik is as long as tekst1 plus tekst2: with
     * a 6-letter answer, the shake happens after the sixth letter is placed.
     */
    public void spr()
    {
    	if(Sprawdz_odp())
        {
        	if (podpowiedz==false)
        	{
        		Coins = Coins + 3;
        	}
        	else
        	{
        		Coins = Coins + 2;
        	}

        	zapiszWynik();
        	Dlg_Wynik();
        }
        else
        {
        	if (wynik.length()==tekst1.length()+tekst2.length())
        	{
        		zlaOdp();
        	}
        }
    }
    
	/**
	 * Sends the letter on row-1 answer button miejsce back to the tile whose tablica_down entry it
	 * matches. It then rebuilds row 1's part of tablica_up from the button texts and recomputes
	 * wynik. Tiles 10-19 are reached through listButtonsDown2 at index x, which uses the second
	 * batch of buttons added to that list.
	 */
	public void Wiersz1Up(int miejsce)
	{
		x=0;
		while (x<20)
		{
			if (listButtonsUp1.get(miejsce).getText()==tablica_down[x])
			{
				if (x<10)
				{
					listButtonsDown1.get(x).setText(listButtonsUp1.get(miejsce).getText());
					//Wstawienie Up
					listButtonsUp1.get(miejsce).setText("");
					//Czyszczenie tablicy_up
					for (int k=0;k<tekst1.length();k++) {tablica_up[k] = listButtonsUp1.get(k).getText().toString();}
					//Czyscimy wynik
					wynik="";
					for (int k=0;k<tekst_bez_space.length();k++) {wynik=wynik+tablica_up[k];}
				}
				else if (x>=10)
				{
					listButtonsDown2.get(x).setText(listButtonsUp1.get(miejsce).getText());
					//Wstawienie Up
					listButtonsUp1.get(miejsce).setText("");
					//Czyszczenie tablicy_up
					for (int k=0;k<tekst1.length();k++) {tablica_up[k] = listButtonsUp1.get(k).getText().toString();}
					//Czyscimy wynik
					wynik="";
					for (int k=0;k<tekst_bez_space.length();k++) {wynik=wynik+tablica_up[k];}
				}
			}
		x++;
		}
	}

	/**
	 * Moves the letter of tile miejsce (0-9) to the first empty answer position, searching row 1
	 * before row 2. Row-2 position i maps to answer button i minus tekst1.length(): with a
	 * 4-letter first row, position 5 is row-2 button 1. The caller must clear jest first. Once the
	 * letter is placed, jest stays true and later positions are skipped. If no position is empty,
	 * the tile keeps its letter.
	 */
	public void Wiersz1Down(int miejsce)
	{
	    i=0;
		//Mozemy na nie dawać literki wiersz1
		while(i<tekst1.length())
		{
			if (tablica_up[i] == "" && jest==false)
			{
				tablica_up[i] = listButtonsDown1.get(miejsce).getText().toString();
				listButtonsUp1.get(i).setText(tablica_up[i]);
				jest=true;	
				listButtonsDown1.get(miejsce).setText("");
			}
			i++;
		}
		
		//Mozemy na nie dawać literki wiersz2
		if (jest==false)
		{
			i=tekst1.length();
			while(i<tekst2.length()+tekst1.length())
			{
				if (tablica_up[i] == "" && jest==false)
				{
					tablica_up[i] = listButtonsDown1.get(miejsce).getText().toString();
					listButtonsUp2.get(i - tekst1.length()).setText(tablica_up[i]);
					jest=true;	
					listButtonsDown1.get(miejsce).setText("");
				}
				i++;
			}
		}
	}
	
	/**
	 * Same as Wiersz1Down for tiles 10-19, whose index into listButtonsDown2 is the tile number
	 * itself.
	 */
	public void Wiersz2Down(int miejsce)
	{
		i=0;
		//Mozemy na nie dawać literki wiersz1
		while(i<tekst1.length())
		{
			if (tablica_up[i] == "" && jest==false)
			{
				tablica_up[i] = listButtonsDown2.get(miejsce).getText().toString();
				listButtonsUp1.get(i).setText(tablica_up[i]);
				jest=true;	
				listButtonsDown2.get(miejsce).setText("");
			}
			i++;
		}
		
		//Mozemy na nie dawać literki wiersz2
		if (jest==false)
		{
			i=tekst1.length();
			while(i<tekst2.length()+tekst1.length())
			{
				if (tablica_up[i] == "" && jest==false)
				{
					tablica_up[i] = listButtonsDown2.get(miejsce).getText().toString();
					listButtonsUp2.get(i - tekst1.length()).setText(tablica_up[i]);
					jest=true;	
					listButtonsDown2.get(miejsce).setText("");
				}
				i++;
			}
		}
	}
	
	/**
	 * Row-2 counterpart of Wiersz1Up: miejsce is the index within row 2. The rebuild fills
	 * tablica_up from position tekst1.length() onward, reading row-2 button p for position
	 * tekst1.length()+p.
	 */
	public void Wiersz2Up(int miejsce)
	{
		x=0;
		while (x<20)
		{
			if (listButtonsUp2.get(miejsce).getText()==tablica_down[x])
			{
				if (x<10)
				{
					listButtonsDown1.get(x).setText(listButtonsUp2.get(miejsce).getText());
					//Wstawienie Up
					listButtonsUp2.get(miejsce).setText("");
					
					//Czyszczenie tablicy_up
					for (int k=tekst1.length(),p=0;k<tekst_bez_space.length();k++,p++) {tablica_up[k] = listButtonsUp2.get(p).getText().toString();}
					//Czysczenie wyniku
					wynik="";
					for (int k=0;k<tekst_bez_space.length();k++) {wynik=wynik+tablica_up[k];}
				}
				else if (x>=10)
				{
					listButtonsDown2.get(x).setText(listButtonsUp2.get(miejsce).getText());
					//Wstawienie Up
					listButtonsUp2.get(miejsce).setText("");
					//Czyszczenie tablicy_up
					for (int k=tekst1.length(),p=0;k<tekst_bez_space.length();k++,p++) {tablica_up[k] = listButtonsUp2.get(p).getText().toString();}
					//Czysczenie wyniku
					wynik="";
					for (int k=0;k<tekst_bez_space.length();k++) {wynik=wynik+tablica_up[k];}
				}
			}
		x++;
		}	
	}
	
	/**
	 * Finds a string resource by name at runtime. A name with no matching resource gives id 0, and
	 * getText then throws Resources.NotFoundException.
	 */
	public String getStringResourceByName(String aString) 
	{
		  String packageName = getPackageName();
		  int resId = getResources().getIdentifier(aString, "string", packageName);
		  return (String)getResources().getText(resId);
	}
    
	/**
	 * Concatenates all 20 tablica_up entries, where empty positions add nothing, stores the result
	 * in wynik and compares it with the answer without spaces. The local jest shadows the field,
	 * so the shared flag is not touched.
	 */
	public Boolean Sprawdz_odp ()
	{
		Boolean jest = false;
		wynik_odp = "";
		for(int k=0;k<20;k++)
		{
			wynik_odp=wynik_odp+tablica_up[k];
		}
		wynik=wynik_odp;
		if (tekst_bez_space.equals(wynik_odp))
		{
			jest = true;
		}
	
		return jest;
	}
	
	/**
	 * Shows the solved state. It hides the hint and reset panels, shows an animated Dalej button
	 * wired to onClick, and blocks the answer buttons so letters cannot be moved back. It then
	 * refreshes the coin label with the new balance.
	 */
	public void Dlg_Wynik()
	{
		// Clearing this lets the back button leave without a confirmation once the question is
		// solved.
		byla_podpowiedz = false;
		
		LinearLayout ll_BtnRight = (LinearLayout)findViewById(R.id.btnRight);
		ll_BtnRight.setVisibility(View.GONE);
		
		LinearLayout Bottom_Button = (LinearLayout)findViewById(R.id.btnLeft);
		Bottom_Button.setVisibility(View.GONE);
		
		LinearLayout ll_BottomButton = (LinearLayout)findViewById(R.id.llButtonDown);
		ll_BottomButton.setVisibility(View.GONE);
		
		//Animacja przycisku
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.button_anim);
		
		//Ustawienie buttona Dalej
		btn_dalej = (Button)findViewById(R.id.btnDalej);
		btn_dalej.setVisibility(View.VISIBLE);
		if(!getResources().getString(R.string.Jezyk).equals("ru")) btn_dalej.setTypeface(font);	

		btn_dalej.setText(getResources().getString(R.string.sDalej));
		btn_dalej.startAnimation(animation);
		btn_dalej.setOnClickListener(this);	

		// Makes sure the row buttons exist at indices 0-9 before they are blocked.
		dodajButtonyUp1();
		dodajButtonyUp2();
		
		//Blokujemy buttony wiersza 1
		i=0; while(i<10){listButtonsUp1.get(i).setClickable(false);i++;}

		//Blokujemy buttony wiersza 2
		i=0; while(i<10){listButtonsUp2.get(i).setClickable(false);i++;}
		
		tv_Coins = (TextView) findViewById(R.id.tvCoins);
		tv_Coins.setText(String.valueOf(Coins));
	}
	
	/**
	 * Loads the saved balance, or 120 coins when nothing is stored yet, and the last solved
	 * question, or 0 when nothing is stored.
	 */
	private void odczytWynik() {

		// Odczytaj zapisane wartosci, podając jako
		// drugi parametr wartosc domyślną (na
		// wypadek gdyby w pliku nie był jeszcze
		// zapisany żaden stan)
		Coins = dane_zpliku.getInt("coins", 120);
		ktore_panstwo = dane_zpliku.getInt("stolice", 0);

		}

	/**
	 * Saves only the balance when a hint is paid for; commit writes synchronously.
	 */
	private void zapiszCoins() 
	{
		// Pobierz edytor
		SharedPreferences.Editor edytor = dane_zpliku.edit();
		// Zapisz liczbe monet
		edytor.putInt("coins", Coins);
		// Zatwierdź zmiany
		edytor.commit();
	}
	
	/**
	 * Saves the balance together with the current question number, which onCreate later treats as
	 * the last solved question.
	 */
	private void zapiszWynik() 
	{
		SharedPreferences.Editor edytor = dane_zpliku.edit();
		edytor.putInt("coins", Coins);
		edytor.putInt("stolice", ktore_panstwo);
		edytor.commit();
	}   	
	
	/**
	 * Appends the ten row-1 answer buttons; callers run it to make sure indices 0-9 exist before
	 * reading them.
	 */
	private void dodajButtonyUp1()
	{
		listButtonsUp1.add((Button)findViewById(R.id.btn0Up));
		listButtonsUp1.add((Button)findViewById(R.id.btn1Up));		
		listButtonsUp1.add((Button)findViewById(R.id.btn2Up));
		listButtonsUp1.add((Button)findViewById(R.id.btn3Up));
		listButtonsUp1.add((Button)findViewById(R.id.btn4Up));
		listButtonsUp1.add((Button)findViewById(R.id.btn5Up));
		listButtonsUp1.add((Button)findViewById(R.id.btn6Up));
		listButtonsUp1.add((Button)findViewById(R.id.btn7Up));
		listButtonsUp1.add((Button)findViewById(R.id.btn8Up));
		listButtonsUp1.add((Button)findViewById(R.id.btn9Up));
	}
	
	private void dodajButtonyUp2()
	{
		listButtonsUp2.add((Button)findViewById(R.id.btn10Up));
		listButtonsUp2.add((Button)findViewById(R.id.btn11Up));
		listButtonsUp2.add((Button)findViewById(R.id.btn12Up));
		listButtonsUp2.add((Button)findViewById(R.id.btn13Up));
		listButtonsUp2.add((Button)findViewById(R.id.btn14Up));
		listButtonsUp2.add((Button)findViewById(R.id.btn15Up));
		listButtonsUp2.add((Button)findViewById(R.id.btn16Up));
		listButtonsUp2.add((Button)findViewById(R.id.btn17Up));
		listButtonsUp2.add((Button)findViewById(R.id.btn18Up));
		listButtonsUp2.add((Button)findViewById(R.id.btn19Up));
	}
	
	/**
	 * Attaches a listener to row-1 button i, where i is the field set by the caller's loop. The
	 * listener clears wynik and maps btn0Up-btn9Up to row indices 0-9 for Wiersz1Up.
	 */
	private void listenerUp1BTN()
	{
	listButtonsUp1.get(i).setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			
			wynik="";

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
	 * Row-2 version: btn10Up-btn19Up map to row-2 indices 0-9 for Wiersz2Up.
	 */
	private void listenerUp2BTN()
	{
		listButtonsUp2.get(i).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				wynik="";
				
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
	 * Undoes the player's placements after the reset dialog. Answer positions whose button shows
	 * kolor_niebieski, the letters revealed by a hint, are kept; all others are emptied in
	 * tablica_up and on screen. Tiles get their dealt letters back from tablica_down, except those
	 * in kolor_czerwony, which Bomba removed.
	 */
	private void czysc()
	{
		//Czyszczenie TablicaUp
		dodajButtonyUp1();
		i=0; while (i<tekst1.length())
		{
			if (listButtonsUp1.get(i).getTextColors().getDefaultColor()!=getResources().getColor(R.color.kolor_niebieski))
					{
						tablica_up[i]="";
					}
			i++;
		}
		
		if (tekst2.length()>0)
		{
			dodajButtonyUp2();
			i=0;	while(i<tekst2.length())
			{
				if(listButtonsUp2.get(i).getTextColors().getDefaultColor()!=getResources().getColor(R.color.kolor_niebieski))
						{
							// Row-2 button i holds answer position tekst1.length()+i.
							tablica_up[i+tekst1.length()]="";
						}
				i++;
			}
		}
		
	//Czyszczenie TekstUP
		dodajButtonyUp1();
		i=0; while (i<tekst1.length())
		{
			if (listButtonsUp1.get(i).getTextColors().getDefaultColor()!=getResources().getColor(R.color.kolor_niebieski))
					{
				listButtonsUp1.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));
				listButtonsUp1.get(i).setText("");
					}
			i++;
		}
		
		if (tekst2.length()>0)
		{
			dodajButtonyUp2();
			i=0;	while(i<tekst2.length())
			{
				if(listButtonsUp2.get(i).getTextColors().getDefaultColor()!=getResources().getColor(R.color.kolor_niebieski))
						{
					listButtonsUp2.get(i).setTextColor(getResources().getColor(R.color.kolor_czarny));				
					listButtonsUp2.get(i).setText("");
					
						}
				i++;
			}
		}
		
		
	//TekstDown	
		i=0; while(i<10)
			{
			if(listButtonsDown1.get(i).getTextColors().getDefaultColor()!=getResources().getColor(R.color.kolor_czerwony))
						{
						listButtonsDown1.get(i).setText(tablica_down[i]);
						}
						i++;
			}
		i=0; while(i<10)
		{
		if(listButtonsDown2.get(i).getTextColors().getDefaultColor()!=getResources().getColor(R.color.kolor_czerwony))
					{
					// Row-2 tile i shows slot i+10 of tablica_down.
					listButtonsDown2.get(i).setText(tablica_down[i+10]);	
					}
					i++;
		}
	}
	
	/**
	 * Asks before clearing the answer; only the positive button calls czysc.
	 */
	public void CzyUsunacWpis()
	{
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle(getResources().getString(R.string.sUwaga))
	           .setMessage(getResources().getString(R.string.sResetWpis))
	           .setCancelable(false)
	           .setPositiveButton(getResources().getString(R.string.sTak), new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	        	   		czysc();
	               }
	           })
	           .setNegativeButton(getResources().getString(R.string.sNie), new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                    dialog.cancel();
	               }
	           });
	    AlertDialog alert = builder.create();
	         alert.show();
	}

	/**
	 * Asks before revealing a letter. On yes, the cost is taken and saved before wpiszLiterke
	 * runs, and byla_podpowiedz is set so that leaving will ask for confirmation.
	 */
	public void CzyWpisacLiterke()
	{
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle(getResources().getString(R.string.sUwaga))
	           .setMessage(getResources().getString(R.string.sLiterka))
	           .setCancelable(false)
	           .setPositiveButton(getResources().getString(R.string.sTak), new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	            	   		tv_Coins = (TextView) findViewById(R.id.tvCoins);
	            	   		Coins = Coins - Podp1;
	            	   		byla_podpowiedz = true;
	            	   		zapiszCoins();
	            	   		tv_Coins.setText(Integer.toString(Coins));
	            	   		wpiszLiterke();
	               }
	               
	           })
	           .setNegativeButton(getResources().getString(R.string.sNie), new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                    dialog.cancel();
	               }
	           });
	    AlertDialog alert = builder.create();
	         alert.show();
	}
	
	/**
	 * Asks before using the bomb. Bomba takes the cost itself, only when it removes a letter, so
	 * the label is refreshed after Bomba returns.
	 */
	public void CzyBomba()
	{
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle(getResources().getString(R.string.sUwaga))
	           .setMessage(getResources().getString(R.string.sCzyBomba))
	           .setCancelable(false)
	           .setPositiveButton(getResources().getString(R.string.sTak), new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	            	   		tv_Coins = (TextView) findViewById(R.id.tvCoins);
	            	   		Bomba();
	            	   		byla_podpowiedz = true;

	            	   		tv_Coins.setText(Integer.toString(Coins));
	               }
	           })
	           .setNegativeButton(getResources().getString(R.string.sNie), new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                    dialog.cancel();
	               }
	           });
	    AlertDialog alert = builder.create();
	         alert.show();
	}
	
	/**
	 * Plays the shake1 animation on every shown answer button in both rows to signal a full but
	 * wrong answer.
	 */
	private void zlaOdp()
	{
	  	Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake1);
	  	
	  	i=0;

	  	while(i<tekst1.length())
	  	{
	  		listButtonsUp1.get(i).startAnimation(animation);		
	  		i++;
	  	}
	  	
	  	i=0;
		while(i<tekst2.length())
		{
			listButtonsUp2.get(i).startAnimation(animation);		
			i++;
		}
	}
	
	/**
	 * Reveals one letter. It finds the first answer position, row 1 before row 2, that is empty or
	 * holds a letter different from the answer, and sends any letter there back to its tile. It
	 * then writes the right letter in kolor_niebieski so that czysc keeps it. For row 2, the
	 * button index is the position minus tekst1.length(). The answer is then checked as in spr,
	 * with podpowiedz lowering the reward to 2 coins.
	 */
	private void wpiszLiterke()
	{
		jest=false;
		i=0;
		while (i<tekst1.length() && jest==false)
		{
			//Jesli pole jest puste lub litera jest niepoprawna
			if (tablica_up[i].isEmpty() || !listButtonsUp1.get(i).getText().toString().equals(Character.toString(tekst_bez_space.charAt(i))))
			{
				Wiersz1Up(i);
				tablica_up[i] = tekst_bez_space.substring(i,i+1);
				dodajButtonyUp1();
				listButtonsUp1.get(i).setTextColor(getResources().getColor(R.color.kolor_niebieski));
				listButtonsUp1.get(i).setText(tablica_up[i]);
				jest=true;
				
			}
			i++;
		}
		
		i=tekst1.length();
		while (i<tekst2.length()+tekst1.length() && jest==false)
		{
			//Jesli pole jest puste lub litera jest niepoprawna
			if (tablica_up[i].isEmpty() || !listButtonsUp2.get(i-tekst1.length()).getText().toString().equals(Character.toString(tekst_bez_space.charAt(i))))
			{
				Wiersz2Up(i-tekst1.length());
				tablica_up[i] = tekst_bez_space.substring(i,i+1);
				dodajButtonyUp2();
				listButtonsUp2.get(i-tekst1.length()).setTextColor(getResources().getColor(R.color.kolor_niebieski));
				listButtonsUp2.get(i-tekst1.length()).setText(tablica_up[i]);
				jest=true;
				
			}
			i++;
		}
		if (jest)
		{
			podpowiedz = true;
		}
		
		jest=false;
		
		if(Sprawdz_odp())
        {
        	if (podpowiedz==false)
        	{
        		Coins = Coins + 3;
        	}
        	else
        	{
        		Coins = Coins + 2;
        	}

        	zapiszWynik();
        	Dlg_Wynik();
        }
        else
        {
        	if (wynik.length()==tekst1.length()+tekst2.length())
        	{
        		zlaOdp();
        	}
        }
		
	}
	
	/**
	 * Removes one filler letter from the tiles. It walks the recorded fillers in order and clears
	 * the first row-1 tile that shows one of them; row-2 tiles are searched only when row 1 has
	 * none. The matched entry is overwritten with ' ' so it cannot match again, and the tile turns
	 * kolor_czerwony so czysc leaves it empty. When nothing is removed, a toast informs the player
	 * and no coins are taken.
	 */
	private void Bomba()
	{
		//Najpierw sprawdzamy pierwszy wiersz
		i=0;
		x=0;
		jest = false;
		
		while (i<ile_zlych_literek)
		{
			x=0;
			while (x<10)
			{
				//Znajdź złe literki, które są na dole i je usuń
				if (jest==false && listButtonsDown1.get(x).getText().toString().equals(Character.toString(tablica_zle_literki[i])))
				{
					tablica_zle_literki[i]= ' ';
					listButtonsDown1.get(x).setTextColor(getResources().getColor(R.color.kolor_czerwony));
					listButtonsDown1.get(x).setText("");
					jest=true;
				}
				x++;
			}
			i++;
		}
		
		//Teraz drugi wiersz
		if (jest==false)
		{
			i=0;
			while (i<ile_zlych_literek)
			{
				if (jest==false)
				{
					x=0;
					while (x<10)
					{
						//Znajdź złe literki, które są na dole i je usuń
						if (listButtonsDown2.get(x).getText().toString().equals(Character.toString(tablica_zle_literki[i])))
						{
							tablica_zle_literki[i]= ' ';
							listButtonsDown2.get(x).setTextColor(getResources().getColor(R.color.kolor_czerwony));
							listButtonsDown2.get(x).setText("");
							jest=true;
						}
					x++;
					}
				}
			i++;
			}
		}
		if (jest==false)
		{
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.sZleLiterki), Toast.LENGTH_SHORT).show();
		}
		else if (jest==true)
		{
			// The new balance is saved at once, as with the letter hint.
			Coins = Coins - Podp2;
			zapiszCoins();
		}
	}

	/**
	 * Confirmation dialog for leaving the quiz: yes finishes the activity and no only closes the
	 * dialog.
	 */
	public void boxEnd()
	{
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle(getResources().getString(R.string.sWyjscie))
	           .setMessage(getResources().getString(R.string.sCzwyjscieGra))
	           .setCancelable(false)
	           .setPositiveButton(getResources().getString(R.string.sTak), new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
			    	   StoliceActivity.this.finish();
	               }
	           })
	           .setNegativeButton(getResources().getString(R.string.sNie), new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                    dialog.cancel();
	               }
	           });
	    AlertDialog alert = builder.create();
	         alert.show();
	}

    /**
     * Pauses the ad and sets the animation pair for the screen transition before the superclass
     * pause runs.
     */
    @Override
    protected void onPause() {
      mAdView.pause();
      overridePendingTransition(R.anim.animacja1, R.anim.animacja2);
      super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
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
	 * Shows the final screen after question 16. It hides the quiz frame and the answer panel and
	 * shows the congratulation text. It also gives Dalej a new label and a listener that replaces
	 * onClick, so the button closes the activity instead of advancing.
	 */
	private void Koniec ()
	{
		RelativeLayout rl_Ramka = (RelativeLayout)findViewById(R.id.rlRamka);
		rl_Ramka.setVisibility(View.GONE);

		LinearLayout buttonUp = (LinearLayout)findViewById(R.id.llButtonUp);
		buttonUp.setVisibility(View.GONE);
		
		TextView gratulacje = (TextView)findViewById(R.id.tvGratulacje);
		gratulacje.setVisibility(View.VISIBLE);
		if(!getResources().getString(R.string.Jezyk).equals("ru")) gratulacje.setTypeface(font);
		gratulacje.setText(getResources().getString(R.string.sGratulacjeStolice));

		Animation animation = AnimationUtils.loadAnimation(this, R.anim.button_anim);
		Button button = (Button)findViewById(R.id.btnDalej);

		button.startAnimation(animation);
		button.setText(getResources().getString(R.string.sZakoncz));
		button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				StoliceActivity.this.finish();
			}
		});
	}
    
}
