/*
 * Main menu of the quiz. It reads saved scores and best times for three untimed and three timed
 * modes from the "polskaquiz" preferences, shows each one as "n/16" or as a time string, and opens
 * the matching quiz screen when its image is tapped. onClick checks the cached score first, so a
 * mode whose score has reached 16 shows the s100 toast instead of starting. Timed modes also store
 * the mode name in ktory_tryb, which the Czas methods pass on to StartCzasActivity. Scores are
 * reloaded in onResume, so changes made on other screens, such as the reset in OpcjeActivity,
 * appear on return, and the banner AdView follows the activity's pause, resume and destroy calls.
 */
package solberex.polskaquiz;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity implements View.OnClickListener{
	
	private TextView tv_Title_Main, tv_Wynik_Panstwa, tv_Wynik_Flagi, tv_Wynik_Stolice;
	private TextView tv_Wynik_Flagi_Time, tv_Wynik_Panstwa_Time, tv_Wynik_Stolice_Time, tv_Czas_Flagi_Time, tv_Czas_Panstwa_Time, tv_Czas_Stolice_Time;
	private ImageView btn_Flagi,btn_Stolice,btn_Panstwa,btn_Flagi_time,btn_Stolice_time,btn_Panstwa_time,btn_Opcje;
	private SharedPreferences dane_zpliku;
	Typeface font;
	private AdView mAdView;
	
	/**
	 * ktory_tryb stays empty until a timed-mode button sets it to "flagi", "panstwa" or "stolice";
	 * the other three strings hold the last best times read from preferences.
	 */
	private String ktory_tryb = "", czas_flagi_time="", czas_panstwa_time="", czas_stolice_time="";
	/**
	 * Cached copies of the saved scores, refreshed by WypiszWyniki; onClick compares them against
	 * 16 without reading preferences again.
	 */
	private int wynik_panstwa=0, wynik_flagi=0, wynik_stolice=0, wynik_flagi_time=0, wynik_panstwa_time=0, wynik_stolice_time=0;
	

	// --- onCreate
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// The font is loaded from assets and, on this screen, applied only to the title.
		font= Typeface.createFromAsset(getAssets(), "fonts/alegreya.ttf");
		
		//----------------------------------
	    // Otworzenie lub utworzenie pamieci polskaquiz
	    dane_zpliku = getSharedPreferences("polskaquiz", MODE_PRIVATE);  
	    //----------------------------------	
		tv_Title_Main = (TextView) findViewById(R.id.tvTitleMain);
		tv_Title_Main.setTypeface(font);
		tv_Title_Main.setText(getResources().getString(R.string.app_name));
		//----------------------------------	
		// --- click
		btn_Flagi = (ImageView) findViewById(R.id.imgFlagi);
		// All seven images share this activity as their listener, and onClick tells them apart by
		// view id.
		btn_Flagi.setOnClickListener(this);
		//----------------------------------
		btn_Stolice = (ImageView) findViewById(R.id.imgStolice);
		btn_Stolice.setOnClickListener(this);
		//----------------------------------
		btn_Panstwa = (ImageView) findViewById(R.id.imgPanstwa);
		btn_Panstwa.setOnClickListener(this);
		//---------------------------------- TIME
		btn_Flagi_time = (ImageView) findViewById(R.id.imgFlagiTime);
		btn_Flagi_time.setOnClickListener(this);
		//----------------------------------
		btn_Stolice_time = (ImageView) findViewById(R.id.imgStoliceTime);
		btn_Stolice_time.setOnClickListener(this);
		//----------------------------------
		btn_Panstwa_time = (ImageView) findViewById(R.id.imgPanstwaTime);
		btn_Panstwa_time.setOnClickListener(this);
		//----------------------------------
		btn_Opcje = (ImageView) findViewById(R.id.imgOpcje);
		btn_Opcje.setOnClickListener(this);
		//---------------------------------- WYPISZ WYNIKI
		WypiszWyniki();
		//---------------------------------- AddView
	    mAdView= (AdView) findViewById(R.id.ad);

	    // Create an ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();

	    // Start loading the ad in the background.
	    mAdView.loadAd(adRequest);		
		//----------------------------------	
	}//--- End onCreate ---
	//----------------------------------
	@Override
	public void onResume(){
		//---------------------------------- WYPISZ WYNIKI
		WypiszWyniki();
		// mAdView was assigned in onCreate, which always runs before the first onResume.
		mAdView.resume();
		super.onResume();
	}//--- Ens onResume ---
	//----------------------------------
	@Override
	protected void onPause() {
		// Ad pause and resume mirror the activity's own lifecycle, so the banner is paused while
		// this screen is not in front.
		mAdView.pause();
		super.onPause();
	}//--- End onPause ---
	//----------------------------------
	@Override
	public void onDestroy() {
		  // Destroy the AdView.
		  mAdView.destroy();
		// The ad view is destroyed before the activity's own teardown so that its resources are
		// released with the screen.
		super.onDestroy();
	}//--- End onDestroy ---	
	//----------------------------------
	void WypiszWyniki()
	{
		// Each block looks up its view, reads one preference key, caches the value in the matching
		// field and displays it. A key that has never been written reads as 0 or "00:00:00".
		// Scores get a fixed "/16" suffix, so a stored 7 under "flagi" appears as "7/16". This
		// method relies on dane_zpliku having been set in onCreate before the first call.
		tv_Wynik_Panstwa = (TextView) findViewById(R.id.tvWynikPanstwa);
		wynik_panstwa = dane_zpliku.getInt("panstwa",0);
		tv_Wynik_Panstwa.setText(String.valueOf(wynik_panstwa)+"/16");
		
		tv_Wynik_Flagi = (TextView) findViewById(R.id.tvWynikFlagi);
		wynik_flagi = dane_zpliku.getInt("flagi",0);
		tv_Wynik_Flagi.setText(String.valueOf(wynik_flagi)+"/16");
		
		tv_Wynik_Stolice = (TextView) findViewById(R.id.tvWynikStolice);
		wynik_stolice = dane_zpliku.getInt("stolice",0);
		tv_Wynik_Stolice.setText(String.valueOf(wynik_stolice)+"/16");
		
		// Each timed mode keeps two values: the score under "...WynikTime" and the time string
		// under "...CzasTime", which is shown exactly as stored, without parsing.
		tv_Wynik_Flagi_Time = (TextView) findViewById(R.id.tvWynikFlagiTime);
		wynik_flagi_time = dane_zpliku.getInt("flagiWynikTime",0);
		tv_Wynik_Flagi_Time.setText(String.valueOf(wynik_flagi_time)+"/16");
		tv_Czas_Flagi_Time = (TextView) findViewById(R.id.tvCzasFlagiTime);
		czas_flagi_time = dane_zpliku.getString("flagiCzasTime", "00:00:00");
		tv_Czas_Flagi_Time.setText(czas_flagi_time);
			
		tv_Wynik_Panstwa_Time = (TextView) findViewById(R.id.tvWynikPanstwaTime);
		wynik_panstwa_time = dane_zpliku.getInt("panstwaWynikTime",0);
		tv_Wynik_Panstwa_Time.setText(String.valueOf(wynik_panstwa_time)+"/16");
		tv_Czas_Panstwa_Time = (TextView) findViewById(R.id.tvCzasPanstwaTime);
		czas_panstwa_time = dane_zpliku.getString("panstwaCzasTime", "00:00:00");
		tv_Czas_Panstwa_Time.setText(czas_panstwa_time);
		
		tv_Wynik_Stolice_Time = (TextView) findViewById(R.id.tvWynikStoliceTime);
		wynik_stolice_time = dane_zpliku.getInt("stoliceWynikTime",0);
		tv_Wynik_Stolice_Time.setText(String.valueOf(wynik_stolice_time)+"/16");
		tv_Czas_Stolice_Time = (TextView) findViewById(R.id.tvCzasStoliceTime);
		czas_stolice_time = dane_zpliku.getString("stoliceCzasTime", "00:00:00");
		tv_Czas_Stolice_Time.setText(czas_stolice_time);
	}//--- End WypiszWyniki ---
	//----------------------------------
	void Panstwa(){
		Intent intent = new Intent(MainActivity.this,PanstwaActivity.class);
		startActivity(intent);
		// The same enter and exit animation pair is used for every screen opened from this menu.
		overridePendingTransition(R.anim.animacja1, R.anim.animacja2);
	}//--- End Panstwa ---
	//----------------------------------
	void CzasFlagi(){	
		// Sends ktory_tryb rather than a fixed mode, so onClick must set the field before calling
		// this; StartCzasActivity reads the string back under the key "klucz".
		Bundle bundle = new Bundle(); // utworzenie obiektu Bundle
		bundle.putString("klucz", ktory_tryb); //dodanie rodzaju trybu
		Intent intent = new Intent(MainActivity.this,StartCzasActivity.class);
		intent.putExtras(bundle); //dolaczenie pakietu do obiektu Intent    
		startActivity(intent);
		overridePendingTransition(R.anim.animacja1, R.anim.animacja2);
	}//--- End CzasFlagi ---
	//----------------------------------
	void CzasPanstwa(){
		// The body is the same as CzasFlagi; the mode actually sent depends only on ktory_tryb.
		Bundle bundle = new Bundle(); // utworzenie obiektu Bundle
		bundle.putString("klucz", ktory_tryb); //dodanie rodzaju trybu 
		Intent intent = new Intent(MainActivity.this,StartCzasActivity.class);
		intent.putExtras(bundle); //dolaczenie pakietu do obiektu Intent    
		startActivity(intent);
		overridePendingTransition(R.anim.animacja1, R.anim.animacja2);
	}//--- End CzasPanstwa ---
	//----------------------------------
	void CzasStolice(){
		Bundle bundle = new Bundle(); // utworzenie obiektu Bundle
		bundle.putString("klucz", ktory_tryb); //dodanie rodzaju trybu 
		Intent intent = new Intent(MainActivity.this,StartCzasActivity.class);
		intent.putExtras(bundle); //dolaczenie pakietu do obiektu Intent    
		startActivity(intent);
		overridePendingTransition(R.anim.animacja1, R.anim.animacja2);
	}//--- End CzasStolice ---
	//----------------------------------
	void Flagi()
	{
		// Untimed modes open their quiz directly, without going through the StartCzasActivity
		// intro screen.
		Intent intent = new Intent(MainActivity.this,FlagiActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.animacja1, R.anim.animacja2);
	}//--- End Flagi ---
	//----------------------------------
	void Stolice()
	{
		Intent intent = new Intent(MainActivity.this,StoliceActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.animacja1, R.anim.animacja2);
	}//--- End Stolice ---
	//----------------------------------
	void Opcje()
	{
		Intent intent = new Intent(MainActivity.this,OpcjeActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.animacja1, R.anim.animacja2);
	}//--- End Opcje ---

	@Override
	public void onClick(View v) {
		// Each quiz case opens its mode only while the cached score is below 16; at 16 or more it
		// shows the s100 toast and opens nothing. For example, if "stolice" is stored as 16,
		// tapping imgStolice only shows the toast.
		switch (v.getId())
		{
			// klik flagi	
			case R.id.imgFlagi:
				if(wynik_flagi<16)
					Flagi();
				else
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.s100), Toast.LENGTH_SHORT).show();
			break;			
			// klik panstwa	
			case R.id.imgPanstwa:
				if(wynik_panstwa<16)
					Panstwa();
				else
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.s100), Toast.LENGTH_SHORT).show();
			break;			
			// klik stolice	
			case R.id.imgStolice:
				if(wynik_stolice<16)
					Stolice();
				else
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.s100), Toast.LENGTH_SHORT).show();
			break;		
			// klik flagi_time	
			case R.id.imgFlagiTime:
				if(wynik_flagi_time<16)
				{
					// Set before the call because CzasFlagi forwards this field, not a literal
					// value.
					ktory_tryb="flagi";
					CzasFlagi();
				}
				else
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.s100), Toast.LENGTH_SHORT).show();
			break;			
			// klik panstwa_time	
			case R.id.imgPanstwaTime:
				if(wynik_panstwa_time<16)
				{
					ktory_tryb = "panstwa";
					CzasPanstwa();
				}
				else
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.s100), Toast.LENGTH_SHORT).show();
			break;			
			// klik stolice_time	
			case R.id.imgStoliceTime:
				if(wynik_stolice_time<16)
				{
					ktory_tryb = "stolice";
					CzasStolice();
				}
				else
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.s100), Toast.LENGTH_SHORT).show();
			break;			
			// klik opcje	
			case R.id.imgOpcje:Opcje();break;			
		}
	}//--- End onClick ---
	//----------------------------------
}//--- End Public Class ---
