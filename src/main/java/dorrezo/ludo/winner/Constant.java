/*
 * Saves and loads one integer flag in app-private SharedPreferences.
 */
package dorrezo.ludo.winner;

import android.content.Context;
import android.content.SharedPreferences;

public class Constant {
    public static int fb_id;
    public static int admob_id;

    /**
     * Used as the preferences file name through String.valueOf, which gives the name "0".
     */
    private static final int FLAGE = 0;


    public static void setflage(Context context, int flag) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(String.valueOf(FLAGE), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("Flage", flag);
        editor.apply();
    }

    /**
     * Returns 0 when no flag has been saved yet.
     */
    public static int getflage(Context context) {
        int flag = 0;
        try {
            SharedPreferences sharedpreferences = context.getSharedPreferences(String.valueOf(FLAGE), Context.MODE_PRIVATE);
            flag = sharedpreferences.getInt("Flage", 0);
        } catch (Exception e) {
            flag = Integer.parseInt("");

        }
        return flag;
    }
}
