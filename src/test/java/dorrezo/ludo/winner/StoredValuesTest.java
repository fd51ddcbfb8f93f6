/*
 * Checks the two preference-backed stores, Config's two reward counters and Constant's store flag,
 * each reading 0 until set.
 */
package dorrezo.ludo.winner;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoredValuesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theTwoRewardsAreKeptApartAndReadZeroWhenUnset() {
        assertEquals(0, Config.getReward(context));
        assertEquals(0, Config.getReward1(context));
        Config.setReward(context, 30);
        assertEquals(30, Config.getReward(context));
        assertEquals(0, Config.getReward1(context));
        Config.setReward1(context, 7);
        assertEquals(30, Config.getReward(context));
        assertEquals(7, Config.getReward1(context));
        // Two entries in setapi_key: the rewards use separate keys in that one file and nothing
        // else is written there.
        assertEquals(2, context.getSharedPreferences("setapi_key", 0).getAll().size());
    }

    @Test
    public void theStoreFlagIsKeptAndReadsZeroWhenUnset() {
        assertEquals(0, Constant.getflage(context));
        Constant.setflage(context, 1);
        assertEquals(1, Constant.getflage(context));
        // Read straight from the preferences file named 0 under key Flage, which fixes where the
        // flag lives.
        assertEquals(1, context.getSharedPreferences("0", 0).getInt("Flage", 0));
    }
}
