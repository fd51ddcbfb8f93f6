/*
 * Robolectric tests for the main menu: each of five image buttons must start its own screen, with
 * or without a filled interstitial; Back must finish the menu and start the launch screen; and the
 * options menu must handle its settings item. menu() stores the store-prompt flag first so the
 * menu skips its network request.
 */
package dorrezo.ludo.winner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * BUTTONS and SCREENS are parallel: index i of one pairs with index i of the other, so
     * reordering one alone breaks the test.
     */
    private static final int[] BUTTONS = {R.id.btnLudoMultiplayer, R.id.btnLudoVsComp, R.id.btnLudoTwoPlayer,
            R.id.btnLudoVsCompTwoPlayer, R.id.btnSnkLad};
    private static final Class<?>[] SCREENS = {LudoMultiplayerActivity.class, LudoVsCompActivity.class,
            LudoTwoplayerActivity.class, LudoVsCompTwoplayerActivity.class, GameActivity.class};

    @After
    public void unfill() {
        Screens.fillInterstitials(false);
    }

    /** A menu whose store prompt has been answered, so it makes no request. */
    private LudoMainActivity menu() {
        // Stored before setupActivity, since the menu reads the flag while it starts.
        Constant.setflage(RuntimeEnvironment.getApplication(), 1);
        return Robolectric.setupActivity(LudoMainActivity.class);
    }

    private void assertEachButtonOpensItsScreen(LudoMainActivity activity) {
        for (int i = 0; i < BUTTONS.length; i++) {
            assertNotNull(((ImageView) activity.findViewById(BUTTONS[i])).getDrawable());
            activity.findViewById(BUTTONS[i]).performClick();
            // getNextStartedActivity removes what it returns, so each pass sees only the screen
            // its own click started.
            assertEquals(SCREENS[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachButtonOpensItsScreenWithNoAdLoaded() {
        LudoMainActivity activity = menu();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());
        assertEachButtonOpensItsScreen(activity);
    }

    @Test
    public void eachButtonOpensItsScreenOnceTheInterstitialCloses() {
        // With fill on, interstitials load and any shown one closes at once here, so the screen
        // must still start within the click.
        Screens.fillInterstitials(true);
        assertEachButtonOpensItsScreen(menu());
    }

    @Test
    public void backFinishesTheMenuAndOpensTheLaunchScreen() {
        LudoMainActivity activity = menu();
        Screens.pressBack(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Ads_Launch_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void optionsMenuHoldsSettings() {
        LudoMainActivity activity = menu();
        // A PopupMenu only supplies a real Menu to inflate into; any view serves as its anchor.
        Menu options = new PopupMenu(activity, activity.findViewById(R.id.btnSnkLad)).getMenu();
        assertTrue(activity.onCreateOptionsMenu(options));
        assertTrue(activity.onOptionsItemSelected(options.findItem(R.id.action_settings)));
    }
}
