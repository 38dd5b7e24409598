/*
 * Options screen with a single reset control. Tapping imgReset opens a confirmation dialog, and
 * only its positive button calls ResetWynikow. ResetWynikow sets "coins" to 120 and rewrites every
 * score and time key that MainActivity reads back to its starting value. The banner AdView follows
 * the activity's lifecycle, and the shared transition animation is applied whenever the screen
 * pauses.
 */
package solberex.polskaquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class OpcjeActivity extends Activity implements View.OnClickListener{
	
	TextView tv_title_opcje;
	ImageView img_reset;
	Typeface font;
	SharedPreferences dane_zpliku;
	private AdView mAdView;
	
	//-----onCreate-----
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_opcje);
		font= Typeface.createFromAsset(getAssets(), "fonts/alegreya.ttf");
		
		tv_title_opcje = (TextView) findViewById(R.id.tvTitleOpcje);
		tv_title_opcje.setTypeface(font);
		
		img_reset = (ImageView) findViewById(R.id.imgReset);
		img_reset.setOnClickListener(this);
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
	protected void onPause() {
		mAdView.pause();
		// Applying the transition in onPause gives the same animation on leaving this screen that
		// MainActivity uses when opening it.
		overridePendingTransition(R.anim.animacja1, R.anim.animacja2);
		super.onPause();
	}//--- End onPause ---
	//----------------------------------
	@Override
	public void onResume(){
		mAdView.resume();
		super.onResume();
	}//--- Ens onResume ---
	//----------------------------------
	@Override
	public void onDestroy() {
		  // Destroy the AdView.
		  mAdView.destroy();
		super.onDestroy();
	}//--- End onDestroy ---
	//----------------------------------	
	@Override
	public void onClick(View v) {
		// Only the reset image is registered with this listener; the id check keeps any other view
		// from opening the dialog.
		if(v.getId()==R.id.imgReset)
			boxCzyResetowac();	
	}
	//----------------------------------
	//----------------------------------	
	// Dialog box czy resetowac wyniki
	//----------------------------------
	public void boxCzyResetowac()
	{
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		  
	        builder.setTitle(getResources().getString(R.string.sUwaga))
	        .setMessage(getResources().getString(R.string.sCzyReset))
	    	.setCancelable(false)
	    	.setPositiveButton(getResources().getString(R.string.sTak),new DialogInterface.OnClickListener() {
	    		@Override
	    		public void onClick(DialogInterface dialog, int id) {	
	    			// The reset runs before the dialog closes; cancel() only dismisses the box.
	    			ResetWynikow();
	    			dialog.cancel();
	    		}
	     })
	     .setNegativeButton(getResources().getString(R.string.sNie),new DialogInterface.OnClickListener() {
	    	 @Override
	    	 public void onClick(DialogInterface dialog, int id) {	    		
	    		 dialog.cancel();
	    	 }
	    });
	        AlertDialog alert = builder.create();
	        alert.show();
	}
	
	//----------------------------------
	// Reset wszystkich wynikow w aplikacji
	//----------------------------------
	public void ResetWynikow()
	{
		//----------------------------------
	    // Otworzenie lub utworzenie pamieci z ustawieniami polskaquiz
	    dane_zpliku = getSharedPreferences("polskaquiz", MODE_PRIVATE);
	  
	    //zapis do pamieci
	    SharedPreferences.Editor zapis_stanu = dane_zpliku.edit(); 
	    // The reset values match the defaults that MainActivity's WypiszWyniki uses for missing
	    // keys. After a reset the menu shows "0/16" and "00:00:00" for all six modes, and every
	    // score gate there opens again.
	    zapis_stanu.putInt("coins", 120);
	    zapis_stanu.putInt("flagi",0);
	    zapis_stanu.putInt("panstwa",0);
	    zapis_stanu.putInt("stolice",0);
	    zapis_stanu.putInt("flagiWynikTime",0);
	    zapis_stanu.putInt("panstwaWynikTime",0);
	    zapis_stanu.putInt("stoliceWynikTime",0);
	    zapis_stanu.putString("flagiCzasTime","00:00:00");
	    zapis_stanu.putString("panstwaCzasTime","00:00:00");
	    zapis_stanu.putString("stoliceCzasTime","00:00:00");
	   

	    // commit() writes to storage synchronously before the toast is shown, so the values are
	    // already saved when the user returns to the menu.
	    zapis_stanu.commit();
	    Toast.makeText(getApplicationContext(), getResources().getString(R.string.sZresetowano), Toast.LENGTH_LONG).show();
	}//--- End ResetWynikow ---
	//----------------------------------
}//--- End Public Class ---
