/*
 * Static helpers the screen tests share; they drive the app only through key events, the ad
 * classes' static fill switches and the latest dialog.
 */
package dorrezo.ludo.winner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import org.robolectric.shadows.ShadowAlertDialog;

/** What a person does on every screen. */
class Screens {

    /** Presses and releases the Back key, as the phone delivers it. */
    static void pressBack(Activity activity) {
        // Both halves are needed: Activity tracks Back on key down and acts on key up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Makes the ad stand-ins' interstitials fill (or not) from their next load. */
    static void fillInterstitials(boolean fill) {
        com.google.android.gms.ads.InterstitialAd.fill = fill;
        com.facebook.ads.InterstitialAd.fill = fill;
    }

    /** Taps a button (DialogInterface.BUTTON_*) of the dialog on screen, and lets its answer run. */
    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // The dialog hands the click to its listener through a message on the main looper, so
        // idling runs the answer before return.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
