/*
 * Robolectric tests for the five game screens: each adds one banner, asks on Back, stays on No and
 * leaves on Yes. GameActivity and both two-player screens finish on Yes, while both multiplayer
 * screens instead start LudoMainActivity with CLEAR_TOP. Each flow runs once without and once with
 * a filled interstitial, and one test checks that screens share the static SoundPool.
 */
package dorrezo.ludo.winner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {

    @After
    public void unfill() {
        // The fill flags are static, so without this reset a filled interstitial would carry into
        // later tests in the same process.
        Screens.fillInterstitials(false);
    }

    /** Starts the screen and checks its banner; Back asks, No keeps the game, and Back again is answered Yes. */
    private <T extends Activity> T startAndAnswerYes(Class<T> screen, int banner) {
        T activity = Robolectric.setupActivity(screen);
        assertEquals(1, ((ViewGroup) activity.findViewById(banner)).getChildCount());
        Screens.pressBack(activity);
        assertEquals("Do you want to exit game?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        Screens.answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Back a second time must bring the dialog up again; answer() then taps Yes on whichever
        // dialog is latest.
        Screens.pressBack(activity);
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        return activity;
    }

    private void assertGameEnds(Class<? extends Activity> screen, int banner) {
        Activity activity = startAndAnswerYes(screen, banner);
        assertTrue(activity.isFinishing());
    }

    private void assertBackToTheMenu(Class<? extends Activity> screen) {
        Activity activity = startAndAnswerYes(screen, R.id.adView);
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(LudoMainActivity.class.getName(), menu.getComponent().getClassName());
        // Masking keeps only the CLEAR_TOP bit, so other flags the screen adds do not fail the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void yesEndsEachGameWithNoAdLoaded() {
        assertGameEnds(GameActivity.class, R.id.banner_container);
        assertFalse(GameActivity.play);
        assertGameEnds(LudoTwoplayerActivity.class, R.id.banner_container);
        assertFalse(LudoTwoplayerActivity.play);
        assertGameEnds(LudoVsCompTwoplayerActivity.class, R.id.banner_container);
        // LudoVsCompTwoplayerActivity declares no play of its own, so the parent's static field is
        // the one Yes clears.
        assertFalse(LudoTwoplayerActivity.play);
        assertBackToTheMenu(LudoMultiplayerActivity.class);
        assertTrue(LudoMultiplayerActivity.play);
        assertBackToTheMenu(LudoVsCompActivity.class);
    }

    @Test
    public void yesEndsEachGameOnceTheInterstitialCloses() {
        // Set before any screen starts, so each screen's interstitial loads; Yes then goes through
        // show(), which here closes the ad at once, and the same endings must follow.
        Screens.fillInterstitials(true);
        assertGameEnds(GameActivity.class, R.id.banner_container);
        assertFalse(GameActivity.play);
        assertGameEnds(LudoTwoplayerActivity.class, R.id.banner_container);
        assertGameEnds(LudoVsCompTwoplayerActivity.class, R.id.banner_container);
        assertBackToTheMenu(LudoMultiplayerActivity.class);
        assertBackToTheMenu(LudoVsCompActivity.class);
    }

    @Test
    public void everyScreenSharesOneSoundPool() {
        // Cleared first, since a pool left by an earlier test in the same process would make the
        // non-null check meaningless.
        StaticVariables.soundPool = null;
        Robolectric.setupActivity(GameActivity.class);
        SoundPool pool = StaticVariables.soundPool;
        assertNotNull(pool);
        Robolectric.setupActivity(LudoTwoplayerActivity.class);
        assertSame(pool, StaticVariables.soundPool);
    }
}
