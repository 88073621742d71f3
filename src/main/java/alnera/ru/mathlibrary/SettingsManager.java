/*
 * Persists app settings as key-value pairs in the private SharedPreferences file named by
 * MY_SETTINGS, through static setter and getter pairs that each open the file, write or read one
 * key, and fall back to a built-in default when the key is absent. The nested classes group
 * related keys for region, player delivery, playlist hash, time zone and player window, and most
 * of them route through DefaultMethods; of their methods, only getRegionData and setRegionData
 * touch MY_SETTINGS directly. Nothing is cached in fields, so a getter called before its setter
 * yields the default. Some entries are compound: per-URL keys are built by string concatenation,
 * video parameters are a colon-separated string decoded into a map, and region data is stored as
 * Gson JSON.
 */
package alnera.ru.mathlibrary;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import alnera.ru.datachannels.RegionData;

//Управление внутренними настройками приложения
public class SettingsManager {

    /**
     * Name of the preference file used by every direct read and write in this class, including the
     * UserRegion region-data methods; the other constants are keys inside that file.
     */
    private static String MY_SETTINGS = "MY_SETTINGS";
    private static String BRIGHTNESS_SETTINGS = "BRIGHTNESS_SETTINGS";
    private static String SOUND_SETTINGS = "SOUND_SETTINGS";
    private static String PROPORTION_SETTINGS = "PROPORTION_SETTINGS";
    private static String QUALITY_KEY = "QUALITY";
    private static String SCREEN_KEY = "SCREEN";
    /**
     * Public keys of the map returned by loadParametersSettings, so callers can look up each video
     * mode flag by the same string.
     */
    public static String AUTO_VIDEO = "AUTO_VIDEO_A";
    public static String HIGH_VIDEO = "HIGH_VIDEO_A";
    public static String LOW_VIDEO = "LOW_VIDEO_A";
    public static String MANUAL_VIDEO = "MANUAL_VIDEO_A";
    private static String PARAMETERS_SETTINGS = "PARAMETERS_SETTINGS_A";
    private static String PRIORITY_MOBILE_LOW_QUALITY = "PRIORITY_MOBILE_LOW_QUALITY_A";
    private static String APPLICATION_START = "START_APP";
    private static String APPLICATION_START_BOOL = "START_APP_BOOL";
    private static String QUESTION_CDN_BACK_LIST = "QUESTION_CDN_BACK_LIST";
    private static String QUESTION_CDN_CHANGE_CHANNEL = "QUESTION_CDN_CHANGE_CHANNEL";
    private static String ADDITIONAL_VIDEO_PARAMETERS = "ADDITIONAL_VIDEO_PARAMETERS";
    private static String VIDEO_IS_GOOD_BACK = "VIDEO_IS_GOOD_OR_NOT";
    private static String DIALOG_ESTIMATE_SHOW_FLAG = "DIALOG_ESTIMATE_SHOW_FLAG";
    private static String RATE_TIMEOUT = "RATE_TIMEOUT";

    /**
     * Stores the value under the literal key TIMER_TIME. apply queues an asynchronous disk write,
     * and the following commit writes synchronously on the calling thread; commit's boolean result
     * is ignored.
     */
    public static void setTimerTime(Context context, int time) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySettings.edit();
        editor.putInt("TIMER_TIME", time);
        editor.apply();
        editor.commit();
    }

    /**
     * Returns 10 when no value has been stored yet.
     */
    public static int getTimerTime(Context context) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        return mySettings.getInt("TIMER_TIME", 10);
    }

    public static void setTimerFlag(Context context, boolean timer) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySettings.edit();
        editor.putBoolean("TIMER_FLAG", timer);
        editor.apply();
        editor.commit();
    }

    public static boolean getTimerFlag(Context context) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        return mySettings.getBoolean("TIMER_FLAG", false);
    }

    public static void setRateTimeOut(Context context, long  time) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySettings.edit();
        editor.putLong(RATE_TIMEOUT, time);
        editor.apply();
        editor.commit();
    }

    /**
     * When unset, the default is 60 * 60 * 24 * 3 = 259200, in whatever unit setRateTimeOut
     * callers store.
     */
    public static long getRateTimeOut(Context context) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        return mySettings.getLong(RATE_TIMEOUT, 60 * 60 * 24 * 3);
    }

    public static void setDialogEstimateShowing(Context context, boolean flag) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySettings.edit();
        editor.putBoolean(DIALOG_ESTIMATE_SHOW_FLAG, flag);
        editor.apply();
        editor.commit();
    }

    public static boolean isDialogEstimateShowing(Context context) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        return mySettings.getBoolean(DIALOG_ESTIMATE_SHOW_FLAG, false);
    }

    public static void setVideoIsGoodOrNot(Context context, boolean flag) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySettings.edit();
        editor.putBoolean(VIDEO_IS_GOOD_BACK, flag);
        editor.apply();
        editor.commit();
    }

    public static boolean getVideoIsGoodOrNot(Context context) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        return mySettings.getBoolean(VIDEO_IS_GOOD_BACK, false);
    }

    /**
     * Only apply is called here, so the disk write is asynchronous and there is no synchronous
     * commit, unlike the neighbouring setters.
     */
    public static void setAdditionalVideoParameters(Context context, boolean additionalParam) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySettings.edit();
        editor.putBoolean(ADDITIONAL_VIDEO_PARAMETERS, additionalParam);
        editor.apply();
    }

    public static boolean getAdditionalVideoParameters(Context context) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        return mySettings.getBoolean(ADDITIONAL_VIDEO_PARAMETERS, false);
    }

    /**
     * The replace flag selects which of two separate keys receives the value: true writes
     * QUESTION_CDN_BACK_LIST and false writes QUESTION_CDN_CHANGE_CHANNEL. getUseCDNFlagQUESTION
     * must be called with the same flag to read the value back.
     */
    public static void saveUseCDNFlagQUESTION(Context context, boolean value, boolean replace) {
        SharedPreferences.Editor sp = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE).edit();
        if (replace) {
            sp.putBoolean(QUESTION_CDN_BACK_LIST, value);
        } else {
            sp.putBoolean(QUESTION_CDN_CHANGE_CHANNEL, value);
        }
        sp.apply();
        sp.commit();
    }

    /**
     * Both keys default to false, so a question that was never saved reads as false.
     */
    public static boolean getUseCDNFlagQUESTION(Context context, boolean replace) {
        SharedPreferences prefs = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        if (replace) {
            return prefs.getBoolean(QUESTION_CDN_BACK_LIST, false);
        } else {
            return prefs.getBoolean(QUESTION_CDN_CHANGE_CHANNEL, false);
        }
    }


    /**
     * Writes the time and a true marker in one edit, so the marker read by
     * getFirstStartAppTimeFlag is set together with a time. Calling this again overwrites the
     * earlier time.
     */
    public static void setFirstStartAppTime(Context context, long time) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySettings.edit();
        editor.putLong(APPLICATION_START, time);
        editor.putBoolean(APPLICATION_START_BOOL, true);
        editor.apply();
        editor.commit();
    }

    /**
     * Returns 0 when no time was saved. Use getFirstStartAppTimeFlag to tell whether a time
     * exists, because 0 could also be a stored value.
     */
    public static long getFirstStartAppTime(Context context) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        return mySettings.getLong(APPLICATION_START, 0);
    }

    public static boolean getFirstStartAppTimeFlag(Context context) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        return mySettings.getBoolean(APPLICATION_START_BOOL, false);
    }

    public static void setMobilePriority(Context context, boolean priorityLowOrHigh) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySettings.edit();
        editor.putBoolean(PRIORITY_MOBILE_LOW_QUALITY, priorityLowOrHigh);
        editor.apply();
        editor.commit();
    }

    /**
     * An unset value reads as true.
     */
    public static boolean getMobilePriority(Context context) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        return mySettings.getBoolean(PRIORITY_MOBILE_LOW_QUALITY, true);
    }

    /**
     * The key is the URL with SCREEN appended, e.g. url "abc" gives key "abcSCREEN", so each URL
     * keeps its own value. A null url becomes "nullSCREEN" through string concatenation.
     */
    public static void saveScreenFromKey(Context context, String url, int screen) {
        SharedPreferences.Editor sp = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE).edit();
        sp.putInt(url + SCREEN_KEY, screen);
        sp.apply();
        sp.commit();
    }

    /**
     * Returns 0 for a URL with no saved value; the int is autoboxed, so the result is never null.
     */
    public static Integer loadScreenFromKey(Context context, String url) {
        SharedPreferences prefs = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        return prefs.getInt(url + SCREEN_KEY, 0);
    }


    /**
     * Uses the same per-URL scheme as saveScreenFromKey but appends QUALITY, e.g. "abcQUALITY".
     * Screen and quality for one URL do not collide because the suffixes differ.
     */
    public static void saveQualityFromKey(Context context, String url, int quality) {
        SharedPreferences.Editor sp = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE).edit();
        sp.putInt(url + QUALITY_KEY, quality);
        sp.apply();
        sp.commit();
    }

    /**
     * An unset quality reads as -1, unlike the 0 default for screen, so callers can tell "no saved
     * quality" from a stored 0.
     */
    public static Integer loadQualityFromKey(Context context, String url) {
        SharedPreferences prefs = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        return prefs.getInt(url + QUALITY_KEY, -1);
    }

    public static void saveBrightnessSettings(Context context, boolean setup) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySettings.edit();
        editor.putBoolean(BRIGHTNESS_SETTINGS, setup);
        editor.apply();
        editor.commit();
    }

    /**
     * Brightness, sound and proportion flags all read true when unset.
     */
    public static boolean loadBrightnessSettings(Context context) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        return mySettings.getBoolean(BRIGHTNESS_SETTINGS, true);
    }

    public static void saveSoundSettings(Context context, boolean setup) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySettings.edit();
        editor.putBoolean(SOUND_SETTINGS, setup);
        editor.apply();
        editor.commit();
    }

    public static boolean loadSoundSettings(Context context) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        return mySettings.getBoolean(SOUND_SETTINGS, true);
    }

    public static void saveProportionSettings(Context context, boolean setup) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySettings.edit();
        editor.putBoolean(PROPORTION_SETTINGS, setup);
        editor.apply();
        editor.commit();
    }

    public static boolean loadProportionSettings(Context context) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        return mySettings.getBoolean(PROPORTION_SETTINGS, true);
    }

    /**
     * Stores the string exactly as passed. loadParametersSettings expects at least four
     * colon-separated integers, in the order auto, high, low, manual.
     */
    public static void saveParametersSettings(Context context, String selectedItem) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySettings.edit();
        editor.putString(PARAMETERS_SETTINGS, selectedItem);
        editor.apply();
        editor.commit();
    }

    public static HashMap<String, Boolean> loadParametersSettings(Context context) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        // null here means nothing was ever saved, which selects the default branch below.
        String res = mySettings.getString(PARAMETERS_SETTINGS, null);
        HashMap<String, Boolean> hashAll = new HashMap<>();
        if (res != null) {

            // Example: "1:0:0:1" splits into four parts and yields AUTO true, HIGH false, LOW
            // false, MANUAL true. Any number other than 1 gives false, and parts beyond the fourth
            // are ignored. Fewer than four parts, or a part that is not an integer, throws, and
            // nothing here catches it.
            String[] param = res.split(":");
            if (Integer.parseInt(param[0]) == 1) {
                hashAll.put(AUTO_VIDEO, true);
            } else {
                hashAll.put(AUTO_VIDEO, false);
            }
            if (Integer.parseInt(param[1]) == 1) {
                hashAll.put(HIGH_VIDEO, true);
            } else {
                hashAll.put(HIGH_VIDEO, false);
            }
            if (Integer.parseInt(param[2]) == 1) {
                hashAll.put(LOW_VIDEO, true);
            } else {
                hashAll.put(LOW_VIDEO, false);
            }
            if (Integer.parseInt(param[3]) == 1) {
                hashAll.put(MANUAL_VIDEO, true);
            } else {
                hashAll.put(MANUAL_VIDEO, false);
            }
        } else {
            // Defaults when nothing was saved are auto and manual on, high and low off. Only this
            // branch also adds the Player.USE_CDN key set to false, so this map has five entries
            // while a parsed one has four.
            hashAll.put(AUTO_VIDEO, true);
            hashAll.put(HIGH_VIDEO, false);
            hashAll.put(LOW_VIDEO, false);
            hashAll.put(MANUAL_VIDEO, true);
            hashAll.put(Player.USE_CDN, false);
        }
        return hashAll;
    }

    /**
     * Holds region choices stored through DefaultMethods, plus the serialized RegionData kept
     * directly in MY_SETTINGS.
     */
    public static class UserRegion {
        private static String USER_REGION = "USER_REGION";
        private static String USER_AUTO_REGION = "USER_AUTO_REGION";
        private static String USER_IGNORE_REGION = "USER_IGNORE_REGION";
        private static String FIRST_DIALOG_REGION = "FIRST_DIALOG_REGION";
        private static String REGION_DATA = "REGION_DATA";

        /**
         * Defaults to true; the only setter for this key here stores false.
         */
        public static boolean isUserIgnoreRegion(Context context) {
            return DefaultMethods.getDefaultBooleanValue(context, true, USER_IGNORE_REGION);
        }

        public static void setUserIsNotIgnoreRegion(Context context) {
            DefaultMethods.setDefaultBooleanValue(context, false, USER_IGNORE_REGION);
        }

        public static void setUserRegion(Context context, int regionCode) {
            DefaultMethods.setDefaultIntValue(context, regionCode, USER_REGION);
        }

        /**
         * Manually chosen and automatically detected regions use separate keys, and both read 0
         * when unset.
         */
        public static int getUserRegion(Context context) {
            return DefaultMethods.getDefaultIntValue(context, 0, USER_REGION);
        }

        public static void setUserDataAutoRegion(Context context, int regionCode) {
            DefaultMethods.setDefaultIntValue(context, regionCode, USER_AUTO_REGION);
        }

        public static int getUserDataAutoRegion(Context context) {
            return DefaultMethods.getDefaultIntValue(context, 0, USER_AUTO_REGION);
        }

        /**
         * Reads false until setRegionDialogShowing stores true; no method here sets it back to
         * false.
         */
        public static boolean isRegionDialogShowing(Context context) {
            return DefaultMethods.getDefaultBooleanValue(context, false, FIRST_DIALOG_REGION);
        }

        public static void setRegionDialogShowing(Context context) {
            DefaultMethods.setDefaultBooleanValue(context, true, FIRST_DIALOG_REGION);
        }

        /**
         * Returns null when nothing is stored or when Gson cannot parse the JSON, because any
         * exception is swallowed; callers must handle null.
         */
        public static RegionData getRegionData(Context context) {
            SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
            String data = mySettings.getString(REGION_DATA, null);
            RegionData regionData = null;
            if (data != null) {
                try {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass captures RegionData as the target type for
                    // deserialization.
                    regionData = gson.fromJson(data, new TypeToken<RegionData>() {
                    }.getType());
                } catch (Exception ex) {

                }
            }
            return regionData;
        }

        /**
         * Serializes with a fresh Gson instance. A null argument is written as the JSON text null,
         * which getRegionData parses back to null.
         */
        public static void setRegionData(Context context, RegionData data) {
            SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mySettings.edit();
            Gson gson = new Gson();
            String json = gson.toJson(data);
            editor.putString(REGION_DATA, json);
            editor.apply();
            editor.commit();
        }
    }

    public static class Player {

        /**
         * Private, but the enclosing class can read it; loadParametersSettings uses it as a map
         * key.
         */
        private static String USE_CDN = "USE_CDN_NEW";
        private static String USE_CDN_FLAG = "USE_CDN_FLAG";

        public static void setUserCdn(Context context, boolean value) {
            DefaultMethods.setDefaultBooleanValue(context, value, USE_CDN);
        }

        /**
         * The user CDN choice and the CDN trigger are separate keys, and both read false when
         * unset.
         */
        public static boolean getUserCdn(Context context) {
            return DefaultMethods.getDefaultBooleanValue(context, false, USE_CDN);
        }

        public static void setUseCDNTrigger(Context context, boolean value) {
            DefaultMethods.setDefaultBooleanValue(context, value, USE_CDN_FLAG);
        }

        public static boolean getUseCDNTrigger(Context context) {
            return DefaultMethods.getDefaultBooleanValue(context, false, USE_CDN_FLAG);
        }
    }

    public static class PlaylistHash {
        private static String HASH = "HASHSUM";

        /**
         * Returns null when no hash has been stored, so callers comparing hashes must handle null.
         */
        public static String getHash(Context context) {
            return DefaultMethods.getDefaultStringValue(context, null, HASH);
        }

        public static void setHash(Context context, String hash) {
            DefaultMethods.setDefaultStringValue(context, hash, HASH);
        }
    }

    public static class UserTimeZone {
        private static String TIME_ZONE = "TIME_ZONE_VALUE";
        /**
         * Both defaults are strings, "3" hours and "0" minutes. These match the text
         * TimeEpg.getTimeZone returns on failure and the values TimeEpg.timeStampToString parses.
         */
        private static String time_zone_default_value = "3";
        private static String MINUTES_TIME_ZONE = "MINUTES_TIME_ZONE";
        private static String minute_time_zone_default_value = "0";
        private static String FLAG_USER_TIME_ZONE = "FLAG_TZ";
        /**
         * The key name says bad, but setClientSettingsGoodResponse writes its value here and
         * getClientSettingsGoodResponse reads it back with a default of true, so an unset key
         * reads as a good response.
         */
        private static String CLIENT_SETTINGS_ISBAD = "CLIENT_SETTINGS_IS_BAD";
        private static String MOSCOW_FLAG = "MOSCOW_FLAG";

        public static void setMoscowFlag(Context context, boolean value) {
            DefaultMethods.setDefaultBooleanValue(context, value, MOSCOW_FLAG);
        }

        public static boolean getMoscowFlag(Context context) {
            return DefaultMethods.getDefaultBooleanValue(context, false, MOSCOW_FLAG);
        }

        /**
         * Hours are stored as free text. TimeEpg.timeStampToString takes the part before the first
         * colon and parses it as a double, so "5.5" and "5.5:30" both give 5.5.
         */
        public static void setUserTimeZone(Context context, String value) {
            DefaultMethods.setDefaultStringValue(context, value, TIME_ZONE);
        }

        public static String getUserTimeZone(Context context) {
            return DefaultMethods.getDefaultStringValue(context, time_zone_default_value, TIME_ZONE);
        }

        public static void setUserMinutesTimeZone(Context context, String value) {
            DefaultMethods.setDefaultStringValue(context, value, MINUTES_TIME_ZONE);
        }

        public static String getUserMinutesTimeZone(Context context) {
            return DefaultMethods.getDefaultStringValue(context, minute_time_zone_default_value, MINUTES_TIME_ZONE);
        }

        public static void setFlagChangeUserTimeZone(Context context, boolean value) {
            DefaultMethods.setDefaultBooleanValue(context, value, FLAG_USER_TIME_ZONE);
        }

        public static boolean getFlagChangeUserTimeZone(Context context) {
            return DefaultMethods.getDefaultBooleanValue(context, false, FLAG_USER_TIME_ZONE);
        }

        public static void setClientSettingsGoodResponse(Context context, boolean value) {
            DefaultMethods.setDefaultBooleanValue(context, value, CLIENT_SETTINGS_ISBAD);
        }

        public static boolean getClientSettingsGoodResponse(Context context) {
            return DefaultMethods.getDefaultBooleanValue(context, true, CLIENT_SETTINGS_ISBAD);
        }
    }


    public static class PlayerWindowService {
        private static String PLAYER_WINDOW_FLAG = "PLAYER_WINDOW_FLAG";

        public static void setFlagPlayerWindow(Context context, boolean value) {
            DefaultMethods.setDefaultBooleanValue(context, value, PLAYER_WINDOW_FLAG);
        }

        public static boolean getFlagPlayerWindow(Context context) {
            // Reads false until setFlagPlayerWindow stores true.
            return DefaultMethods.getDefaultBooleanValue(context, false, PLAYER_WINDOW_FLAG);
        }
    }

    /**
     * Uses the literal key UPDATE_FLAG in MY_SETTINGS; getUpdatePlaylist reads false until this
     * stores true.
     */
    public static void setUpdatePlaylist(Context context, boolean flag) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySettings.edit();
        editor.putBoolean("UPDATE_FLAG", flag);
        editor.apply();
        editor.commit();
    }

    public static boolean getUpdatePlaylist(Context context) {
        SharedPreferences mySettings = context.getSharedPreferences(MY_SETTINGS, Context.MODE_PRIVATE);
        return mySettings.getBoolean("UPDATE_FLAG", false);
    }

}
