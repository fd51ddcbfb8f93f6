/*
 * Hosts the game layout and surrounds it with ads. When Ads_Static_Data.is_Ads_Active is set, it
 * adds a Facebook banner, loads a Facebook interstitial that reloads after each dismissal, and
 * loads an AdMob interstitial. The Back key is caught and answered with a confirm dialog. Choosing
 * Yes shows the AdMob interstitial if one is loaded, and the game finishes either at once or when
 * that ad closes. The static play flag is set true on create and false just before the activity
 * finishes.
 */
package dorrezo.ludo.winner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import project.ads.library.Ads_Static_Data;

public class GameActivity extends Activity {
    /**
     * Set to 1 by the Yes button so that onAdClosed knows the ad was shown on exit and should
     * finish the activity.
     */
    private int ad_id;
    private InterstitialAd interstitialAd;
    private AdView mAdView;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    /**
     * Static, so one value is shared across instances; it is set true in onCreate and false right
     * before finish.
     */
    protected static Boolean play;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StaticVariables.initSoundPool(getApplicationContext());
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_game);
        play=true;
        if (Ads_Static_Data.is_Ads_Active){
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Ads_Static_Data.FACEBOOK_BANNER, AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(adView);
            adView.loadAd();
        }

        // The Facebook interstitial object is built even when ads are off, but it is only loaded
        // when they are on.
        interstitialAd = new InterstitialAd(this, Ads_Static_Data.FACEBOOK_INTERSTITIAL);

        if (Ads_Static_Data.is_Ads_Active){
        interstitialAd.loadAd();
           try {
               interstitialAd.setAdListener(new InterstitialAdListener() {
                   @Override
                   public void onInterstitialDisplayed(Ad ad) {

                   }

                   @Override
                   public void onInterstitialDismissed(Ad ad) {
                       // Loads the next ad as soon as one is dismissed, so another is ready for
                       // the next show.
                       interstitialAd.loadAd();

                   }

                   @Override
                   public void onError(Ad ad, AdError adError) {

                   }

                   @Override
                   public void onAdLoaded(Ad ad) {

                   }

                   @Override
                   public void onAdClicked(Ad ad) {

                   }

                   @Override
                   public void onLoggingImpression(Ad ad) {

                   }
               });
           }catch (Exception e){

           }
        }

        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (Ads_Static_Data.is_Ads_Active){
            try {
                mInterstitialAd.setAdUnitId(Ads_Static_Data.ADMOB_INTERSTITIAL2);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdClosed() {
                        // Only an ad shown from the exit dialog finishes the game; the reload
                        // below still runs afterwards, which keeps an ad ready while the activity
                        // stays open.
                        if(ad_id==1)
                        {
                            play=false;
                            GameActivity.this.finish();
                        }
                        requestNewInterstitial();
                    }
                });
                requestNewInterstitial();
            }catch (Exception e){

            }

        }

    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean handled = true;
        // Returning true for Back consumes the key, so the default finish never runs and only the
        // dialog can end the game.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitByBackKey();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    protected void exitByBackKey() {
        new AlertDialog.Builder(this,R.style.MyAlertDialogStyle)
                .setMessage("Do you want to exit game?")
                .setPositiveButton("Yes", new YesClickListener())
                .setNegativeButton("No", new NoClickListener()).show();
    }


    class YesClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, final int which) {

            // ad_id must be set before show(), because onAdClosed reads it when the ad closes.
            ad_id = 1;
            if (mInterstitialAd.isLoaded())
            {
                mInterstitialAd.show();
            }
            else
            {
                // With no ad loaded, the game exits at once instead of waiting for a close event
                // that will not come.
                play=false;
                GameActivity.this.finish();
            }

        }
    }

    /**
     * No does nothing, so the dialog simply dismisses and the game keeps running.
     */
    class NoClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
        }
    }
}
