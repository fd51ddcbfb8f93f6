package dorrezo.ludo.winner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /** The start command: the launcher intent that the manifest declares brings up the launch screen. */
    @Test
    public void startsFromTheLauncherIntent() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("dorrezo.ludo.winner");
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Ads_Launch_Activity activity = (Ads_Launch_Activity) Robolectric.buildActivity(screen, launch).setup().get();
        assertTrue(activity.findViewById(R.id.tvstart).isShown());
    }
}
