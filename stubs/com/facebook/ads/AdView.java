// Stand-in for the Facebook Audience Network SDK: with no ad server here, a banner is a plain view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Requests nothing, unlike the SDK.
     */
    public void loadAd() {
    }
}
