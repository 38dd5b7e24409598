/*
 * Intro screen for the timed quizzes. onCreate reads the mode name that MainActivity sent as
 * "klucz" and picks the first description line from it. The Start button then opens
 * FlagiCzasActivity, PanstwaCzasActivity or StoliceCzasActivity for "flagi", "panstwa" or
 * "stolice". The screen finishes itself in onPause, so it does not stay behind the quiz it
 * started.
 */
package solberex.polskaquiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class StartCzasActivity extends Activity{
	
	private TextView txt_title, txt1, txt2;
	private Button btn_start;
	private Typeface font;
	
	private String ktory_tryb="";
	
	
		//-----onCreate-----
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_start_czas);
			
			font= Typeface.createFromAsset(getAssets(), "fonts/alegreya.ttf");
			
			// This must run before the text and button setup below, because both branch on
			// ktory_tryb.
			Odbieranie();
			
			txt_title=(TextView)findViewById(R.id.tvTitleTrybCzas);
			txt_title.setTypeface(font);
			
			txt1=(TextView)findViewById(R.id.tvTrybCzas1);
			txt1.setTypeface(font);
			// For any other mode string, txt1 keeps whatever text the layout gives it.
			if(ktory_tryb.equals("flagi"))
				txt1.setText(getResources().getString(R.string.tvTrybCzasFlagi_1));
			else if(ktory_tryb.equals("panstwa"))
				txt1.setText(getResources().getString(R.string.tvTrybCzasPanstwa_1));
			else if(ktory_tryb.equals("stolice"))
				txt1.setText(getResources().getString(R.string.tvTrybCzasStolice_1));
			
			
			txt2=(TextView)findViewById(R.id.tvTrybCzas2);
			txt2.setTypeface(font);
			// The second line uses the same string for all three modes.
			txt2.setText(getResources().getString(R.string.tvTrybCzasFlagi_2));
			
			btn_start=(Button)findViewById(R.id.btnStart);
			btn_start.setTypeface(font);
			btn_start.setText(getResources().getString(R.string.sStart));
			
			btn_start.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// These are independent ifs, but the mode values differ, so at most one quiz
					// opens; an unknown mode makes the button do nothing.
					if(ktory_tryb.equals("flagi"))
						CzasFlagi();
					if(ktory_tryb.equals("panstwa"))
						CzasPanstwa();
					if(ktory_tryb.equals("stolice"))
						CzasStolice();
				}});
			}//--- End onCreate ---
                  //-----------------------------------------------------
			
			private void CzasFlagi()
			{
			  Intent intent = new Intent(StartCzasActivity.this,FlagiCzasActivity.class);
			  startActivity(intent);	
			}//-- End CzasFlagi --
			//----------------------------------
			private void CzasPanstwa()
			{
				  Intent intent = new Intent(StartCzasActivity.this,PanstwaCzasActivity.class);
				  startActivity(intent);	
			}//-- End CzasPanstwa --
			//----------------------------------
			private void CzasStolice()
			{
					  Intent intent = new Intent(StartCzasActivity.this,StoliceCzasActivity.class);
					  startActivity(intent);	
			}//-- End CzasStolice --
			//----------------------------------
			
			@Override
			public void onPause(){
				overridePendingTransition(R.anim.animacja1, R.anim.animacja2);
				// Calling finish() on pause means that leaving for the quiz, or switching apps,
				// closes this screen, so going back from the quiz lands on the menu.
				finish();
				super.onPause();
			}//--- End onPause ---
			//----------------------------------
			private void Odbieranie()
			{   
				ktory_tryb = this.getIntent().getExtras().getString("klucz");
			} // end Odbieranie
			//----------------------------------
}// --- End Public Class ---
