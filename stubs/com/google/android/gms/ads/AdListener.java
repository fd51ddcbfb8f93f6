// Stand-in for Google Mobile Ads (an ad service, not served): the ad listener.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
