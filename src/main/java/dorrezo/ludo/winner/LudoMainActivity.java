/*
 * Main menu with five image buttons: four open Ludo modes and one opens GameActivity, the
 * snakes-and-ladders screen. Each click stores its mode in ad_id and shows an interstitial if one
 * is loaded; that ad's close callback then reads ad_id to start the chosen screen. If no ad is
 * loaded, the screen starts at once. Modes 1, 3 and 5 go through mInterstitialAd and modes 2 and 4
 * through interstitialAd. In onCreate the activity also wires both banners and may fetch a JSON
 * sheet, which can raise a store dialog that cannot be cancelled.
 */
package dorrezo.ludo.winner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

import project.ads.library.Ads_Static_Data;

/**
 * Two ad objects serve separate buttons, so each close callback only reacts to the ad_id values
 * whose buttons show that ad.
 */
public class LudoMainActivity extends Activity {

	ImageView btnMultiplayer, btnVsComputer, btnTwoplayer, btnVsCompTwoplayer,btnSnkLad;
	private AdView mAdView;
	private InterstitialAd interstitialAd;
	private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
	/**
	 * Screen to open after an interstitial closes: 1 multiplayer, 2 vs computer, 3 two player, 4
	 * vs computer two player, 5 GameActivity, the snakes-and-ladders screen. Any other value opens
	 * nothing.
	 */
	int ad_id;
	/**
	 * JSON that checkStoreFlag fetches; it is parsed as a User whose rows carry appid and flag
	 * pairs.
	 */
	private String sheet_url = "http://gsx2json.com/api?id=YOUR_SPREADSHEET_ID&sheet=1&columns=false";
	private ArrayList<User> dataModels;
	/**
	 * Flag taken from the sheet row whose appid matches; any nonzero value shows the store dialog.
	 */
	private int flage;
	private RewardedVideoAd mRewardedVideoAd;
	/**
	 * Value read from Constant.getflage in onCreate; only 0 triggers the sheet request.
	 */
	private int flage_value;

	private void loadRewardedVideoAd() {
		mRewardedVideoAd.loadAd(Ads_Static_Data.rewarded,
				new AdRequest.Builder().build());
	}

	/**
	 * Runs asynchronously through AQuery, so onCreate goes on and the dialog can appear after the
	 * menu is already usable.
	 */
	private void checkStoreFlag() {
		AQuery aq = new AQuery(this);

		aq.ajax(sheet_url, JSONObject.class, new AjaxCallback<JSONObject>() {
			@Override
			public void callback(String url, JSONObject json, AjaxStatus status) {
				if (json != null) {
					// The org.json result is turned back into text and reparsed as a Gson tree so
					// Gson can map it onto User.
					JsonElement json2 = new JsonParser().parse(json.toString());
					Type type = new TypeToken<User>() {
					}.getType();
					User sheet = new Gson().fromJson(json2, type);
					dataModels = sheet.getRows();
					// If several rows match, the last one wins. If none match, flage keeps its
					// earlier value, which starts at 0, so no dialog appears; so too with no rows.
					for (int i = 0; dataModels != null && i < dataModels.size(); i++) {
						// Matched against this literal, not getPackageName(), ignoring case, so a
						// differently named build only matches a row for this exact id.
						if ("dorrezo.ludo.winner"
								.equalsIgnoreCase(dataModels.get(i).getAppid())) {
							flage = dataModels.get(i).getFlag();
						}
					}
					// A zero flag only logs; the dialog never opens.
					if (flage == 0) {
						Log.d("Flage_value = ", String.valueOf(0));
					}else {
						final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LudoMainActivity.this);
						LayoutInflater inflater = getLayoutInflater();
						View dialogView = inflater.inflate(R.layout.component_app_rate_dialog, null);
						alertDialogBuilder.setView(dialogView);

						// The dialog cannot be cancelled and has only a positive button, so Back
						// or an outside tap cannot dismiss it; it closes only when Go to Store is
						// pressed.
						alertDialogBuilder
								.setCancelable(false)
								.setPositiveButton("Go to Store",
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,int id) {
												// Stores 1 before leaving, so a later onCreate that
												// reads this through Constant.getflage skips the
												// sheet check.
												Constant.setflage(LudoMainActivity.this, 1);
												Uri uri = Uri.parse("market://details?id=" + getPackageName());
												Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
												// The store opens as its own task and document and
												// is kept out of history, so returning from it lands
												// back on this app.
												goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
														Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
														Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
												// The market: scheme needs a store app; if none
												// handles it, ActivityNotFoundException falls back
												// to the web store page.
												try {
													startActivity(goToMarket);

												} catch (ActivityNotFoundException e) {
													startActivity(new Intent(Intent.ACTION_VIEW,
															Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
												}
											}
										});

						// create alert dialog
						final AlertDialog alertDialog = alertDialogBuilder.create();

						// show it
						alertDialog.show();
					}
				}
				else {
					// A null json means the request failed or returned no usable JSON; the user
					// only sees a toast and no retry is made.
					Toast.makeText(LudoMainActivity.this,"Error",Toast.LENGTH_LONG).show();
				}
			}
		});

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The sound pool is set up before the layout so the game screens opened from here can play
		// sounds.
		StaticVariables.initSoundPool(getApplicationContext());
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ludo_activity_main);

		btnMultiplayer = findViewById(R.id.btnLudoMultiplayer);
		btnMultiplayer.setOnClickListener(new MultiplayerClickListener());

		btnVsComputer = findViewById(R.id.btnLudoVsComp);
		btnVsComputer.setOnClickListener(new VsComputerClickListener());

		btnTwoplayer = findViewById(R.id.btnLudoTwoPlayer);
		btnTwoplayer.setOnClickListener(new TwoplayerClickListener());

		btnVsCompTwoplayer = findViewById(R.id.btnLudoVsCompTwoPlayer);
		btnVsCompTwoplayer.setOnClickListener(new VsCompTwoplayerClickListener());

		btnSnkLad = findViewById(R.id.btnSnkLad);
		btnSnkLad.setOnClickListener(new SnakesLaddersClickListener());

		// The store check runs only while the saved flag is 0; after Go to Store has stored 1, it
		// is skipped.
		flage_value = Constant.getflage(this);
		if (flage_value == 0) {
			checkStoreFlag();
		}else {
			Log.d("Flage_Value",String.valueOf(flage_value));
		}


		// Banners from two ad libraries go into two separate containers in the layout.
		if (Ads_Static_Data.is_Ads_Active) {
			com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Ads_Static_Data.FACEBOOK_BANNER, AdSize.BANNER_HEIGHT_50);
			LinearLayout adContainer = findViewById(R.id.banner_container);
			adContainer.addView(adView);
			adView.loadAd();
		}

		if (Ads_Static_Data.is_Ads_Active) {
			AdView madView = new AdView(this);
			madView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
			madView.setAdUnitId(Ads_Static_Data.ADMOB_BANNER);
			RelativeLayout layout = findViewById(R.id.adView);
			layout.addView(madView);
			AdRequest adRequest = new AdRequest.Builder().build();
			madView.loadAd(adRequest);
		}


		// Built even when ads are inactive, so the click handlers can call isAdLoaded without a
		// null; unloaded, it reports false and the screens open directly.
		interstitialAd = new InterstitialAd(LudoMainActivity.this, Ads_Static_Data.FACEBOOK_INTERSTITIAL);
		if (Ads_Static_Data.is_Ads_Active) {
			interstitialAd.loadAd();
			try {
				interstitialAd.setAdListener(new InterstitialAdListener() {
					@Override
					public void onInterstitialDisplayed(Ad ad) {

					}

					@Override
					public void onInterstitialDismissed(Ad ad) {
						// Only modes 2 and 4 show this ad, so only those values start a screen
						// here.
						if (ad_id == 2) {
							startActivity(new Intent(LudoMainActivity.this, LudoVsCompActivity.class));
						}else if (ad_id == 4) {
							startActivity(new Intent(LudoMainActivity.this, LudoVsCompTwoplayerActivity.class));
						}

						// Loads again after each dismissal so the next click in mode 2 or 4 can
						// show an ad.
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


		// Built even when ads are off; it then never gets an ad unit or a load, so isLoaded stays
		// false and clicks navigate directly.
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
								// Only modes 1, 3 and 5 show this ad; for example, after the Two
								// Player button sets 3, closing the ad starts
								// LudoTwoplayerActivity.
								if (ad_id == 1) {
									startActivity(new Intent(LudoMainActivity.this, LudoMultiplayerActivity.class));
								}else if (ad_id == 3) {
									startActivity(new Intent(LudoMainActivity.this, LudoTwoplayerActivity.class));
								}else if (ad_id == 5 ) {
									startActivity(new Intent(LudoMainActivity.this, GameActivity.class));
								}

								// A shown interstitial cannot be shown again, so a new one is
								// requested for the next click.
								requestNewInterstitial();
							}
						});
				// The first load happens once the listener is set.
				requestNewInterstitial();
			} catch (Exception e) {

			}
		}

	}

	private void requestNewInterstitial() {
		// Each request, first and repeat, is built the same way.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		mInterstitialAd.loadAd(adRequest);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// The settings item is consumed but does nothing; other items go to the default handling.
		return id == R.id.action_settings ? true : super.onOptionsItemSelected(item);
	}


	@Override
	public void onBackPressed() {

		// The default handling finishes this menu, then Ads_Launch_Activity is started in its
		// place.
		super.onBackPressed();
		Intent i = new Intent(getApplicationContext(), Ads_Launch_Activity.class);
		startActivity(i);
	}

	/**
	 * Sets ad_id before showing the ad, because the close callback reads it to choose the screen.
	 */
	class MultiplayerClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			ad_id = 1;
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				startActivity(new Intent(LudoMainActivity.this, LudoMultiplayerActivity.class));
			}
		}
	}

	class VsComputerClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			ad_id = 2;
			// This ad object is checked for null as well as for being loaded.
			if (interstitialAd != null && interstitialAd.isAdLoaded()) {
				interstitialAd.show();
			} else {
				startActivity(new Intent(LudoMainActivity.this, LudoVsCompActivity.class));
			}
		}
	}

	class TwoplayerClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			ad_id = 3;
			// Same pattern as the multiplayer button, using the ad whose close callback handles 3.
			if(mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}else{
				startActivity(new Intent(LudoMainActivity.this, LudoTwoplayerActivity.class));
			}
		}
	}

	class VsCompTwoplayerClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			ad_id = 4;
			// Mode 4 is handled by interstitialAd's dismissal callback, not by mInterstitialAd.
			if (interstitialAd != null && interstitialAd.isAdLoaded()) {
				interstitialAd.show();
			} else {
				startActivity(new Intent(LudoMainActivity.this, LudoVsCompTwoplayerActivity.class));
			}
		}
	}

	class SnakesLaddersClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			ad_id = 5;
			// Mode 5 maps to GameActivity in mInterstitialAd's close callback.
			if(mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}else{
				startActivity(new Intent(LudoMainActivity.this, GameActivity.class));
			}
		}
	}
}
