/*
 * Board screen for multiplayer Ludo: it sets the static play flag, shows a banner and prepares two
 * interstitials. The Back key does not finish the screen directly; it opens a Yes/No dialog.
 * Confirming sets ad_id to 1 and shows mInterstitialAd if it is loaded; when that ad closes, the
 * close callback returns to LudoMainActivity. With no ad loaded, confirming returns to
 * LudoMainActivity at once through the same Intent.
 */
package dorrezo.ludo.winner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import project.ads.library.Ads_Static_Data;

public class LudoMultiplayerActivity extends Activity {
	/**
	 * Set true each time this screen is created.
	 */
	protected static Boolean play;
	private AdView mAdView;
	private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
	private InterstitialAd interstitialAd;
	/**
	 * Set to 1 only when exit is confirmed; the close callback acts on no other value.
	 */
	private int ad_id;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StaticVariables.initSoundPool(getApplicationContext());
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ludo_activity_multiplayer);

		LudoMultiplayerActivity.play = true;

		if (Ads_Static_Data.is_Ads_Active) {
			AdView madView = new AdView(this);
			madView.setAdSize(AdSize.SMART_BANNER);
			madView.setAdUnitId(Ads_Static_Data.ADMOB_BANNER);
			RelativeLayout layout = findViewById(R.id.adView);
			layout.addView(madView);
			AdRequest adRequest = new AdRequest.Builder().build();
			madView.loadAd(adRequest);
		}

		interstitialAd = new InterstitialAd(LudoMultiplayerActivity.this, Ads_Static_Data.FACEBOOK_INTERSTITIAL);
		if (Ads_Static_Data.is_Ads_Active) {
			interstitialAd.loadAd();
			try {
				interstitialAd.setAdListener(new InterstitialAdListener() {
					@Override
					public void onInterstitialDisplayed(Ad ad) {

					}

					@Override
					public void onInterstitialDismissed(Ad ad) {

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
				// Uses the second interstitial unit, not the one the main menu uses.
				mInterstitialAd.setAdUnitId(Ads_Static_Data.ADMOB_INTERSTITIAL2);
				mInterstitialAd.setAdListener(
						new AdListener() {
							@Override
							public void onAdLoaded() {
							}

							@Override
							public void onAdClosed() {
								if (ad_id == 1) {
									Intent intent = new Intent(LudoMultiplayerActivity.this, LudoMainActivity.class);
									// CLEAR_TOP removes the activities above an existing
									// LudoMainActivity in the task, including this screen, instead
									// of stacking a new menu on top of the board.
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(intent);
								}

								// A new request follows each close so the ad can be shown again on
								// a later exit.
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
		// Returning true consumes Back, so the activity only leaves through the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitByBackKey();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	protected void exitByBackKey() {
		// The dialog uses MyAlertDialogStyle; "No" leaves the player on the board.
		new AlertDialog.Builder(this,R.style.MyAlertDialogStyle)
				.setMessage("Do you want to exit game?")
				.setPositiveButton("Yes",
						new MultiplayerConfirmExitListener()).setNegativeButton("No",
						new MultiplayerCancelExitListener()).show();
	}

	class MultiplayerConfirmExitListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			ad_id = 1;
			// The return to the menu waits for the ad's close callback; without a loaded ad it
			// happens right away.
			if(mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}else{
				Intent intent = new Intent(LudoMultiplayerActivity.this, LudoMainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		}
	}

	/**
	 * Empty on purpose in effect: the dialog closes by itself after a button, so pressing No just
	 * resumes the game.
	 */
	class MultiplayerCancelExitListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {

		}
	}

}
