// Stand-in for Google Mobile Ads (an ad service, not served). No ad server is here: an interstitial
// never fills unless a test sets fill; then loadAd fills it, and show() closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public static boolean fill;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Request ignored; no onAdLoaded, which the SDK calls once an ad fills.
     */
    public void loadAd(AdRequest request) {
        loaded = fill;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.onAdClosed();
    }
}
