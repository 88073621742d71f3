/*
 * Stores and reads boolean, int and string values under caller-given keys in one private
 * SharedPreferences file named "MY_SETTINGS". Each setter opens the file, puts a single value,
 * then both applies and commits the edit. Each getter returns the stored value, or the caller's
 * fallback when the key is absent. FileManager.Channel uses the string pair to remember the last
 * channel.
 */
package alnera.ru.mathlibrary;

import android.content.Context;
import android.content.SharedPreferences;

public class DefaultMethods {

    /**
     * File name shared by all six methods; changing it makes earlier stored values unreachable.
     */
    private static String MY_SETTINGS = "MY_SETTINGS";

    /**
     * Like the int and string setters, this overwrites any value of any type stored under the same
     * key.
     */
    public static void setDefaultBooleanValue(Context context, boolean booleanPut, String key) {
        SharedPreferences someSharedPreferences;
        someSharedPreferences = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = someSharedPreferences.edit();
        editor.putBoolean(key, booleanPut);
        editor.apply();
        // commit() writes synchronously after apply() has already updated memory, so the value is
        // on disk before the method returns.
        editor.commit();
    }

    /**
     * defaultValue is only the fallback returned when the key is absent; nothing is written.
     */
    public static boolean getDefaultBooleanValue(Context context, boolean defaultValue, String key) {
        SharedPreferences someSharedPreferences;
        someSharedPreferences = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        // If the key holds a value of another type, for example one written by setDefaultIntValue,
        // getBoolean throws ClassCastException.
        return someSharedPreferences.getBoolean(key, defaultValue);
    }

    public static void setDefaultIntValue(Context context, int intPut, String key) {
        SharedPreferences someSharedPreferences;
        someSharedPreferences = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = someSharedPreferences.edit();
        editor.putInt(key, intPut);
        editor.apply();
        editor.commit();
    }

    public static void setDefaultStringValue(Context context, String stringPut, String key) {
        SharedPreferences someSharedPreferences;
        someSharedPreferences = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = someSharedPreferences.edit();
        editor.putString(key, stringPut);
        editor.apply();
        editor.commit();
    }

    /**
     * defaultValue is returned only when the key is absent.
     */
    public static int getDefaultIntValue(Context context, int defaultValue, String key) {
        SharedPreferences someSharedPreferences;
        someSharedPreferences = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        return someSharedPreferences.getInt(key, defaultValue);
    }

    /**
     * defaultValue is returned only when the key is absent, and may be null.
     */
    public static String getDefaultStringValue(Context context, String defaultValue, String key) {
        SharedPreferences someSharedPreferences;
        someSharedPreferences = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        return someSharedPreferences.getString(key, defaultValue);
    }
}
