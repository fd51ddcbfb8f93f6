// Stand-in for the ad library (not served): the ad switch, placeholder ad unit ids and the privacy
// policy address.
package project.ads.library;

public class Ads_Static_Data {
    public static boolean is_Ads_Active = true;
    public static String FACEBOOK_BANNER = "YOUR_FACEBOOK_BANNER_ID";
    public static String FACEBOOK_INTERSTITIAL = "YOUR_FACEBOOK_INTERSTITIAL_ID";
    public static String FACEBOOK_INTERSTITIAL3 = "YOUR_FACEBOOK_INTERSTITIAL3_ID";
    public static String ADMOB_BANNER = "YOUR_ADMOB_BANNER_ID";
    public static String ADMOB_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String ADMOB_INTERSTITIAL2 = "YOUR_ADMOB_INTERSTITIAL2_ID";
    public static String rewarded = "YOUR_ADMOB_REWARDED_ID";
    public static String PRIVACY_POLICY = "https://www.example.com/privacy-policy";
}
