// Stand-in for the Facebook Audience Network SDK. No ad server is here: an interstitial never
// fills unless a test sets fill; then loadAd fills it, and show() dismisses it at once.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public static boolean fill;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * No onAdLoaded call here; the SDK reports loads through the listener.
     */
    public void loadAd() {
        loaded = fill;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
