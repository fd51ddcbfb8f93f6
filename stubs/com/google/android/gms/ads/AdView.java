// Stand-in for Google Mobile Ads (an ad service, not served): with no ad server here, a banner is a
// plain view.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Requests nothing, unlike the SDK.
     */
    public void loadAd(AdRequest request) {
    }
}
