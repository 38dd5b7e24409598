// Stand-in for Google's ad service, which no registry here serves: an ad request that carries
// nothing, built as the app builds it.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
