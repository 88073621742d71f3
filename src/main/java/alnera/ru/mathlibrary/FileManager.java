/*
 * Persists app data as Gson JSON strings in the private SharedPreferences file "data": the channel
 * list, a validity string, favourite channels, and per-channel programme lists together with an
 * index under "epg_list". saveEpg writes the programmes first and updates the index only when that
 * write succeeded. saveFavChannels and loadResponse use whatever SharedPreferences the caller
 * passes, while every other method opens the "data" file itself. The nested Channel class stores
 * last-channel details in the separate settings file of DefaultMethods.
 */
package alnera.ru.mathlibrary;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import alnera.ru.datachannels.ChannelList;
import alnera.ru.datachannels.EpgProgramm;

public class FileManager {
    /**
     * Name of the preferences file; unrelated to the key DATA, which happens to have the same
     * text.
     */
    public static String MY_PREF = "data";
    private static String DATA = "data";
    private static String VALID = "valid";
    private static String EPG_LIST = "epg_list";
    private static String FAV_LIST = "fav";

    /**
     * Replaces the whole stored channel list with the new serialization.
     */
    public static void saveResponse(Context context, ChannelList data) {
        SharedPreferences someSharedPreferences;
        someSharedPreferences = context.getSharedPreferences(MY_PREF,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = someSharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(data);
        editor.putString(DATA, json);
        editor.apply();
        editor.commit();
    }

    public static void saveEpg(Context context, String id, List<EpgProgramm> data) {

        // Index entries have the form "id:expirySeconds"; the list is null when no index was ever
        // saved.
        List<String> list = loadEpgList(context);

        if (list == null) list = new ArrayList<>();

        // Removes every entry for this id; i-- re-checks the slot that shifted down. For
        // ["5:100","5:200","7:300"] and id "5", both "5" entries go and only "7:300" remains.
        for (int i = 0; i < list.size(); i++) {
            String entryId = list.get(i).split(":")[0];
            if (entryId.equals(id)) {
                list.remove(i--);
            }
        }
        // Expiry is now in epoch seconds plus 86400 (one day); at 1,000,000 s the entry for id
        // "42" is "42:1086400".
        list.add(id + ":" + (System.currentTimeMillis() / 1000 + 86400));
        if (saveEpgFromId(context, id, data)) saveEpgList(context, list);
    }

    /**
     * Programmes are keyed by the raw id in the same file as "data", "valid", "epg_list" and
     * "fav", so an id equal to one of those names clashes with it. An OutOfMemoryError while
     * building the JSON is logged, nothing is stored and false is returned, so the index is left
     * as it was.
     */
    private static boolean saveEpgFromId(Context context, String id, List<EpgProgramm> data) {
        try {
            SharedPreferences someSharedPreferences;
            someSharedPreferences = context.getSharedPreferences(MY_PREF,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = someSharedPreferences.edit();
            Gson gson = new Gson();
            String json = gson.toJson(data);
            editor.putString(id, json);
            editor.apply();
            editor.commit();
            return true;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Stores an empty string rather than removing the key, and leaves the index entry for this id
     * in place.
     */
    public static void clearEpgFromId(Context context, String id) {
        SharedPreferences someSharedPreferences;
        someSharedPreferences = context.getSharedPreferences(MY_PREF,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = someSharedPreferences.edit();
        editor.putString(id, "");
        editor.apply();
        editor.commit();
    }

    public static List<EpgProgramm> loadEpgFromId(Context context, String id) {
        SharedPreferences someSharedPreferences;
        someSharedPreferences = context.getSharedPreferences(MY_PREF,
                Context.MODE_PRIVATE);
        // A missing key gives null and a cleared one gives "", and Gson returns null for both, so
        // callers get null for never-saved and cleared ids alike.
        String json = someSharedPreferences.getString(id, null);
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<EpgProgramm>>() {
        }.getType());
    }

    /**
     * Overwrites the whole index with the given list.
     */
    public static void saveEpgList(Context context, List<String> data) {
        SharedPreferences someSharedPreferences;
        someSharedPreferences = context.getSharedPreferences(MY_PREF,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = someSharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(data);
        editor.putString(EPG_LIST, json);
        editor.apply();
        editor.commit();
    }

    public static List<String> loadEpgList(Context context) {
        SharedPreferences someSharedPreferences;
        someSharedPreferences = context.getSharedPreferences(MY_PREF,
                Context.MODE_PRIVATE);
        String json = someSharedPreferences.getString(EPG_LIST, null);
        if (json != null) {
            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        }
        // Unlike loadFavChannels, absence is reported as null, not as an empty list.
        return null;
    }

    /**
     * Replaces the favourites wholesale in the caller's preferences, which must be the "data" file
     * for the other favourite methods to see them.
     */
    public static void saveFavChannels(SharedPreferences sharedPreferences, List<alnera.ru.datachannels.Channel> data) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(data);
        editor.putString(FAV_LIST, json);
        editor.apply();
        editor.commit();
    }

    /**
     * Both a missing key and a JSON parse failure yield null, so callers cannot tell them apart.
     */
    public static ChannelList loadResponse(SharedPreferences sharedPreferences) {
        try {
            String json = sharedPreferences.getString(DATA, null);
            if (json != null) {
                Gson gson = new Gson();
                return gson.fromJson(json, new TypeToken<ChannelList>() {
                }.getType());
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public static void saveValid(Context context, String valid) {
        SharedPreferences someSharedPreferences;
        someSharedPreferences = context.getSharedPreferences(MY_PREF,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = someSharedPreferences.edit();
        editor.putString(VALID, valid);
        editor.apply();
        editor.commit();
    }

    /**
     * Returns null when saveValid was never called; the string's format is not checked here.
     */
    public static String loadValid(Context context) {
        SharedPreferences someSharedPreferences;
        someSharedPreferences = context.getSharedPreferences(MY_PREF,
                Context.MODE_PRIVATE);
        return someSharedPreferences.getString(VALID, null);
    }

    /**
     * Appends without checking for an existing channel with the same id, so duplicates can be
     * stored; delFavChannel then removes every copy.
     */
    public static void addFavChannel(Context context, alnera.ru.datachannels.Channel item) {
        SharedPreferences someSharedPreferences;
        someSharedPreferences = context.getSharedPreferences(MY_PREF,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = someSharedPreferences.edit();

        List<alnera.ru.datachannels.Channel> list = loadFavChannels(context);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(item);

        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(FAV_LIST, json);
        editor.apply();
        editor.commit(); // to do sync save
    }

    public static void delFavChannel(Context context, alnera.ru.datachannels.Channel item) {
        SharedPreferences someSharedPreferences;
        someSharedPreferences = context.getSharedPreferences(MY_PREF,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = someSharedPreferences.edit();
        List<alnera.ru.datachannels.Channel> list = loadFavChannels(context);
        // With no stored favourites, or an empty list, nothing is written.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Matches by id, so a different Channel object with the same id still removes the
                // stored one.
                if (list.get(i).getId().equals(item.getId())) {
                    list.remove(i--);
                }
            }
            Gson gson = new Gson();
            String json = gson.toJson(list);
            editor.putString(FAV_LIST, json);
            editor.apply();
            editor.commit(); // to do sync save
        }
    }

    /**
     * Returns an empty list when nothing is stored or parsing throws; the exception is only
     * logged.
     */
    public static List<alnera.ru.datachannels.Channel> loadFavChannels(Context context) {
        List<alnera.ru.datachannels.Channel> list = new ArrayList<>();
        SharedPreferences someSharedPreferences;
        someSharedPreferences = context.getSharedPreferences(MY_PREF,
                Context.MODE_PRIVATE);
        try {
            Gson gson = new Gson();
            String json = someSharedPreferences.getString(FAV_LIST, null);
            Type type = new TypeToken<List<alnera.ru.datachannels.Channel>>() {
            }.getType();
            if (json != null) {
                return gson.fromJson(json, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Inside FileManager this nested class hides the imported name, which is why favourite methods
     * spell out the datachannels Channel in full.
     */
    public static class Channel {
        private static String LAST_CHANNEL = "LAST_CHANNEL_KEY";
        private static String IS_FOREIGN = "IS_FOREIGN";

        /**
         * Stored as one string, for example "42:true", under LAST_CHANNEL in the MY_SETTINGS file.
         */
        public static void setLastChannelId(Context context, String id, String isForeign) {
            DefaultMethods.setDefaultStringValue(context, id + ":" + isForeign, LAST_CHANNEL);
        }

        public static String getLastChannelId(Context context) {
            // The fallback " : " splits on ':' into two blank parts, so callers that split always
            // get two elements even before any save.
            return DefaultMethods.getDefaultStringValue(context, " : ", LAST_CHANNEL);
        }

        public static void setLastChannelIsForeign(Context context, boolean isForeign) {
            // Kept under its own key as "true" or "false", independent of the flag embedded in the
            // LAST_CHANNEL string.
            DefaultMethods.setDefaultStringValue(context, String.valueOf(isForeign), IS_FOREIGN);

        }

        public static String getLastChannelIsForeign(Context context) {
            // Returns null when setLastChannelIsForeign was never called.
            return DefaultMethods.getDefaultStringValue(context, null, IS_FOREIGN);
        }
    }
}
