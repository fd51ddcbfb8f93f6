/*
 * Robolectric tests for the launch screen: reaching it from the manifest's launcher intent, its
 * two tabs and their fragments, the runtime permission request and its toasts, the start and
 * privacy rows, and Back leading to the exit screen. launch() builds the activity and drains the
 * main looper before any check. assertSelected and assertNotSelected hold the tab colour and
 * animation rules, and the tab test applies both in each direction.
 */
package dorrezo.ludo.winner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import project.ads.library.Ads_AppsFragment;
import project.ads.library.Ads_CreativeFragment;
import project.ads.library.Ads_Static_Data;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    private Ads_Launch_Activity launch() {
        Ads_Launch_Activity activity = Robolectric.setupActivity(Ads_Launch_Activity.class);
        // Fragment commits run later on the main looper, so idling it fills child_fragment before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The selected tab is red and animated, and its fragment fills child_fragment. */
    private void assertSelected(Ads_Launch_Activity activity, int text, int image, Class<?> fragment) {
        int red = ContextCompat.getColor(activity, R.color.red);
        TextView tab = activity.findViewById(text);
        ImageView icon = activity.findViewById(image);
        assertEquals(red, tab.getCurrentTextColor());
        // PorterDuffColorFilter compares by colour and mode, so a new equal filter matches the
        // icon's.
        assertEquals(new PorterDuffColorFilter(red, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
        // Both views of the selected tab carry an animation; the deselected checks expect none, so
        // switching tabs must clear it.
        assertNotNull(tab.getAnimation());
        assertNotNull(icon.getAnimation());
        assertEquals(fragment, activity.getSupportFragmentManager().findFragmentById(R.id.child_fragment).getClass());
    }

    /** The other tab is grey and still. */
    private void assertNotSelected(Ads_Launch_Activity activity, int text, int image) {
        TextView tab = activity.findViewById(text);
        ImageView icon = activity.findViewById(image);
        assertEquals(ContextCompat.getColor(activity, R.color.grey), tab.getCurrentTextColor());
        // The deselected icon uses Color.GRAY with SRC_IN, not the R.color.grey resource of the
        // text, so the two greys need not match.
        assertEquals(new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN), icon.getColorFilter());
        assertNull(tab.getAnimation());
        assertNull(icon.getAnimation());
    }

    /** The start command: the launcher intent that the manifest declares brings up the launch screen. */
    @Test
    public void startsFromTheLauncherIntent() throws Exception {
        // Resolved through the package manager, so the test fails if the manifest's launcher entry
        // points at another activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("dorrezo.ludo.winner");
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast fails unless the launcher activity is Ads_Launch_Activity itself.
        Ads_Launch_Activity activity = (Ads_Launch_Activity) Robolectric.buildActivity(screen, launch).setup().get();
        // isShown needs the view and all its ancestors visible, so the start row must be on screen
        // right after setup.
        assertTrue(activity.findViewById(R.id.tvstart).isShown());
    }

    @Test
    public void opensOnTopAppsWithTheAssetFonts() {
        Ads_Launch_Activity activity = launch();
        assertSelected(activity, R.id.tvtopapp, R.id.imgtopapp, Ads_AppsFragment.class);
        assertNotNull(((ImageView) activity.findViewById(R.id.imgtopapp)).getDrawable());
        // A typeface other than DEFAULT shows a custom font was set on both labels.
        assertNotEquals(Typeface.DEFAULT, ((TextView) activity.findViewById(R.id.tvtopapp)).getTypeface());
        assertNotEquals(Typeface.DEFAULT, ((TextView) activity.findViewById(R.id.tvstart)).getTypeface());
    }

    @Test
    public void asksForThePermissionsWhenNoneIsGrantedAndToastsTheAnswer() {
        Ads_Launch_Activity activity = launch();
        // With no permission granted, starting the screen must request exactly three.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(3, asked.length);
        // 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED; only all-granted results toast
        // Granted, as the denials in the second and third slots show.
        activity.onRequestPermissionsResult(1, asked, new int[]{0, 0, 0});
        assertEquals("Permission Granted.", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(1, asked, new int[]{0, -1, 0});
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(1, asked, new int[]{0, 0, -1});
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());

        // Once all three are granted, a fresh launch requests nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertNull(shadowOf(launch()).getLastRequestedPermission());
    }

    @Test
    public void tabsSwapTheFragmentAndTheirColours() {
        Ads_Launch_Activity activity = launch();
        activity.findViewById(R.id.tvcreative).performClick();
        // The click swaps the fragment through a transaction, which runs only once the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertSelected(activity, R.id.tvcreative, R.id.imgcreative, Ads_CreativeFragment.class);
        // Selecting one tab must also reset the other, which the reverse click checks the other
        // way round.
        assertNotSelected(activity, R.id.tvtopapp, R.id.imgtopapp);

        activity.findViewById(R.id.tvtopapp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSelected(activity, R.id.tvtopapp, R.id.imgtopapp, Ads_AppsFragment.class);
        assertNotSelected(activity, R.id.tvcreative, R.id.imgcreative);
    }

    @Test
    public void startOpensTheMenuAndFinishes() {
        Ads_Launch_Activity activity = launch();
        activity.findViewById(R.id.tvstart).performClick();
        assertEquals(LudoMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The launch screen finishes behind the menu; the menu's Back starts a new one, as
        // MenuActivityTest checks.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyRowViewsThePolicy() {
        Ads_Launch_Activity activity = launch();
        activity.findViewById(R.id.llprivacy).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The address comes from Ads_Static_Data, so the check follows whatever value that class
        // holds.
        assertEquals(Uri.parse(Ads_Static_Data.PRIVACY_POLICY), view.getData());
    }

    @Test
    public void backOpensTheExitScreenWhoseYesClosesAndNoReturns() {
        Ads_Launch_Activity activity = launch();
        Screens.pressBack(activity);
        // Back must not finish the launch screen; it starts Ads_Close_Activity on top instead.
        assertFalse(activity.isFinishing());
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(Ads_Close_Activity.class.getName(), exit.getComponent().getClassName());

        // Robolectric does not run started activities, so the exit screen is built by hand from
        // the captured intent.
        Ads_Close_Activity no = Robolectric.buildActivity(Ads_Close_Activity.class, exit).setup().get();
        assertEquals("Do you want to exit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        Screens.answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(no.isFinishing());
        // No finishes only the exit screen; the launch screen stays alive beneath it.
        assertFalse(activity.isFinishing());

        Ads_Close_Activity yes = Robolectric.buildActivity(Ads_Close_Activity.class, exit).setup().get();
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(yes.isFinishing());
    }
}
