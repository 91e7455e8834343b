// Stand-in for Google Mobile Ads' AdRequest: a plain value; nothing is sent anywhere.
package com.google.android.gms.ads;

public class AdRequest {
    public static final class Builder {
        /** build */
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
