package dorrezo.ludo.winner;

import android.content.Context;
import android.content.SharedPreferences;

public class Constant {
    public static int fb_id;
    public static int admob_id;

    /**
     * The preferences file name is String.valueOf(FLAGE), that is "0".
     */
    private static final int FLAGE = 0;


    public static void setflage(Context context, int color) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(String.valueOf(FLAGE), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("Flage", color);
        editor.apply();
    }

    /**
     * Returns 0 when nothing has been stored under "Flage".
     */
    public static int getflage(Context context) {
        int REWARD = 0;
        try {
            SharedPreferences sharedpreferences = context.getSharedPreferences(String.valueOf(FLAGE), Context.MODE_PRIVATE);
            REWARD = sharedpreferences.getInt("Flage", 0);
        } catch (Exception e) {
            String reward = "";
            REWARD = Integer.parseInt(reward);

        }
        return REWARD;
    }
}
