// Stand-in for the CDP data library (not served): typed access to the library's preferences.
package library.cdpdata.com.cdplibrary.util;

import android.content.SharedPreferences;

public class SPUtil {
    private static SharedPreferences preferences;

    public static void init(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    /** Stores value under its own type (String, Boolean, Integer, Long, Float; anything else as text). */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        editor.apply();
    }

    /** Reads key with the type of defaultValue, or defaultValue when it is not stored. */
    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) return preferences.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Integer) return preferences.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Long) return preferences.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return preferences.getFloat(key, (Float) defaultValue);
        return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
