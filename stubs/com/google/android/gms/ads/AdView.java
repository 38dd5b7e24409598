// Stand-in for Google's ad service, which no registry here serves: a plain banner-sized view
// that shows no ads. loadAd, pause, resume and destroy do nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The real AdView is a ViewGroup; this stub is a plain View.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
