// Stand-in for the CDP data library (not served): the liveness settings stored by CDPDataApi
// (difficulty under "comlexity", the motion list under "detectList"), read back for the liveness
// screen.
package library.cdpdata.com.cdplibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public final class Settings {
    public static final Settings INSTANCE = new Settings();
    private static final int DEFAULT_DIFFICULTY = 2;

    private Settings() {
    }

    /** The stored difficulty as a number; DEFAULT_DIFFICULTY when unset or not a number. */
    public int getDifficulty(Context context, SharedPreferences preferences) {
        try {
            return Integer.parseInt(preferences.getString("comlexity", "").trim());
        } catch (NumberFormatException e) {
            return DEFAULT_DIFFICULTY;
        }
    }

    /** The stored motion list ("0,1,2" or "0 1 2") as numbers; empty when unset. */
    public int[] getSequencesInt(Context context, SharedPreferences preferences) {
        List<Integer> motions = new ArrayList<>();
        for (String part : preferences.getString("detectList", "").split("[^0-9]+")) {
            if (!part.isEmpty()) motions.add(Integer.parseInt(part));
        }
        int[] result = new int[motions.size()];
        for (int i = 0; i < result.length; i++) result[i] = motions.get(i);
        return result;
    }
}
