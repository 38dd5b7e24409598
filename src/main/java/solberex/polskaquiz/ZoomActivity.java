/*
 * Displays the activity_zoom layout; the class adds no behaviour of its own.
 */
package solberex.polskaquiz;

import android.app.Activity;
import android.os.Bundle;

public class ZoomActivity extends Activity {
	
//------------------------ onCreate------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zoom);	
	}
	
}
