// Stand-in for Google Mobile Ads (an ad service, not served): the banner size the app asks for.
package com.google.android.gms.ads;

public enum AdSize {
    SMART_BANNER
}
