/*
 * Saves and reads two integer reward values in app-private SharedPreferences, one under the key
 * value and one under value1.
 */
package dorrezo.ludo.winner;

import android.content.Context;
import android.content.SharedPreferences;

public class Config {

    int rewardValue;
    private static final String REWARD_PREFS = "setapi_key";
    /**
     * Same file name as REWARD_PREFS, so both rewards live in one preferences file and differ only
     * by key.
     */
    private static final String REWARD1_PREFS = "setapi_key";

    public static void setReward(Context context, int Reward) {

        SharedPreferences sharedpreferences = context.getSharedPreferences(REWARD_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("value", Reward);
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getReward call right after this already sees the new value.
        editor.apply();
    }

    /**
     * Returns 0 when nothing has been stored yet or when the lookup throws.
     */
    public static int getReward(Context context) {
        int rewardValue = 0;
        try {
            SharedPreferences sharedpreferences = context.getSharedPreferences(REWARD_PREFS, Context.MODE_PRIVATE);
            rewardValue = sharedpreferences.getInt("value", 0);
        } catch (Exception e) {

        }
        return rewardValue;
    }



    public static void setReward1(Context context, int Reward) {

        SharedPreferences sharedpreferences = context.getSharedPreferences(REWARD1_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("value1", Reward);
        editor.apply();
    }

    public static int getReward1(Context context) {
        int rewardValue = 0;
        try {
            SharedPreferences sharedpreferences = context.getSharedPreferences(REWARD1_PREFS, Context.MODE_PRIVATE);
            rewardValue = sharedpreferences.getInt("value1", 0);
        } catch (Exception e) {

        }
        return rewardValue;
    }

}
