/*
 * Stores the theme choice as one boolean in the preference file named by FileManager.MY_PREF,
 * defaulting to true.
 */
package alnera.ru.mathlibrary;

import android.content.Context;
import android.content.SharedPreferences;

public class TLoader {
    private static final String THEME = "theme";


    /**
     * If reading fails, for example because a non-boolean is stored under theme, it overwrites the
     * key with true and returns true, so later reads succeed.
     */
    public static boolean getTheme(Context context) {
        try {
            SharedPreferences mySettings = context.getSharedPreferences(FileManager.MY_PREF, Context.MODE_PRIVATE);
            return mySettings.getBoolean(THEME, true);
        } catch (Exception ex) {
            setTheme(true, context);
            return true;
        }
    }

    public static void setTheme(boolean value, Context context) {
        SharedPreferences mySettings = context.getSharedPreferences(FileManager.MY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySettings.edit();
        editor.putBoolean(THEME, value);
        editor.apply();
        editor.commit();
    }

}
