/*
 * Board screen for two-player Ludo: it sets the static play flag, fixes players at 2, shows a
 * banner and prepares two interstitials. Back is intercepted to ask for confirmation. On Yes,
 * ad_id becomes 1 and interstitialAd, from the third interstitial unit, is shown if it is loaded;
 * its dismissal callback then finishes the screen. With no ad loaded, play is set false and the
 * screen finishes at once. mInterstitialAd is only loaded here and reloaded when it closes.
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

public class LudoTwoplayerActivity extends Activity {
	/**
	 * Set true in onCreate; cleared on the exit path that runs when no ad is loaded.
	 */
	protected static Boolean play;
	/**
	 * Static player count, 2 for this mode.
	 */
	protected static Integer players = 2;
	private AdView mAdView;
	private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
	private InterstitialAd interstitialAd;
	/**
	 * Becomes 1 once exit is confirmed; the dismissal callback finishes only for that value.
	 */
	private int ad_id;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StaticVariables.initSoundPool(getApplicationContext());
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ludo_activity_two_player);

		LudoTwoplayerActivity.play = true;

		if (Ads_Static_Data.is_Ads_Active) {
			com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Ads_Static_Data.FACEBOOK_BANNER, AdSize.BANNER_HEIGHT_50);
			LinearLayout adContainer = findViewById(R.id.banner_container);
			adContainer.addView(adView);
			adView.loadAd();
		}

		// Uses the third interstitial unit, separate from those of the other screens.
		interstitialAd = new InterstitialAd(LudoTwoplayerActivity.this, Ads_Static_Data.FACEBOOK_INTERSTITIAL3);
		if (Ads_Static_Data.is_Ads_Active) {
			interstitialAd.loadAd();
			try {
				interstitialAd.setAdListener(new InterstitialAdListener() {
					@Override
					public void onInterstitialDisplayed(Ad ad) {

					}

					@Override
					public void onInterstitialDismissed(Ad ad) {
						// Finishing here ends the screen only after the exit ad is dismissed.
						if (ad_id == 1) {
							finish();
						}
						// Reloads after each dismissal for the next exit.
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
			} catch (Exception e) {

			}
		}

		mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		if (Ads_Static_Data.is_Ads_Active) {
			try {
				mInterstitialAd.setAdUnitId(Ads_Static_Data.ADMOB_INTERSTITIAL);
				mInterstitialAd.setAdListener(
						new AdListener() {
							@Override
							public void onAdLoaded() {
							}

							@Override
							public void onAdClosed() {

								// Reloads this ad after every close so that a loaded copy stays
								// available.
								requestNewInterstitial();
							}
						});
				requestNewInterstitial();
			} catch (Exception e) {

			}
		}


	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		mInterstitialAd.loadAd(adRequest);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming Back forces the exit to go through the dialog and the ad check below.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitByBackKey();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	protected void exitByBackKey() {
		new AlertDialog.Builder(this,R.style.MyAlertDialogStyle)
				.setMessage("Do you want to exit game?")
				.setPositiveButton("Yes",
						new TwoplayerConfirmExitListener()).setNegativeButton("No",
						new TwoplayerCancelExitListener()).show();
	}

	class TwoplayerConfirmExitListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			ad_id = 1;
			if (interstitialAd != null && interstitialAd.isAdLoaded()) {
				interstitialAd.show();
			} else {
				// Clears play before finishing when no ad is loaded.
				play = false;
				finish();
			}
		}
	}

	/**
	 * No action is needed: the dialog dismisses itself, so No returns to the game.
	 */
	class TwoplayerCancelExitListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {

		}
	}

}
