// Stand-in for Google Mobile Ads (an ad service, not served): the rewarded video ad.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {

    void loadAd(String adUnitId, AdRequest request);
}
