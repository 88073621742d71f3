/*
 * Builds one channel record from a JSON object, reading each field through helpers that turn a
 * missing or unreadable key into null, false or a default rather than an exception. The current
 * programme is parsed at construction, the next one only arrives through its setter, and an
 * optional foreign player block becomes a nested ForeignPlayer. The favourite flag never comes
 * from JSON and starts false.
 */
package alnera.ru.datachannels;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Channel implements Serializable {

    private String id;
    private String epg_id;
    private String name_ru;
    private String name_en;
    private String cdn;
    private String url;
    private String url_sound;
    private String image;
    private String description_ru;
    private String description_en;
    private boolean is_foreign;
    /**
     * Null when "current" is absent or is not an object; see parseCurrentProgram.
     */
    private EpgProgramm currentProgram;
    private EpgProgramm nextCurrentProgram;
    private boolean fav_flag = false;
    /**
     * The constructor sets this to true; getHasEpg falls back to true only while it is false.
     */
    private boolean isInitialized;
    private boolean hasEpg;
    private String href;
    /**
     * Read from "tz"; 3 when the key is absent or not an int.
     */
    private int timeZone;
    /**
     * Null when the JSON has no "foreign_player" key; an empty ForeignPlayer when that block fails
     * to parse.
     */
    private ForeignPlayer foreignPlayer;

    /**
     * Non-static inner class, so each instance holds a reference to its enclosing Channel, and
     * serialising it also serialises that Channel.
     */
    public class ForeignPlayer implements Serializable {
        private String sdk;
        private String url;
        private long validFrom;
        private boolean canUseForeignPlayer = false;

        /**
         * Used as the fallback when parsing fails: sdk and url stay null, validFrom 0 and
         * canUseForeignPlayer false.
         */
        public ForeignPlayer() {

        }

        public ForeignPlayer(String sdk, String url, long validFrom, boolean canUseForeignPlayer) {
            this.sdk = sdk;
            this.url = url;
            this.validFrom = validFrom;
            this.canUseForeignPlayer = canUseForeignPlayer;

        }

        /**
         * getString throws JSONException when "sdk" or "url" is missing, and the Channel
         * constructor catches it. validFrom stays 0 unless url is not the literal text "null" and
         * "valid_from" exists; url "null" with valid_from 100 still gives 0.
         */
        public ForeignPlayer(JSONObject jsonObject, boolean canUseForeignPlayer)throws JSONException {
            this.sdk = jsonObject.getString("sdk");
            this.url = jsonObject.getString("url");
            if (!url.equals("null")){
                if (jsonObject.has("valid_from")) {
                    this.validFrom = jsonObject.getLong("valid_from");
                }
            }
            this.canUseForeignPlayer = canUseForeignPlayer;
        }

        public String getSdk() {
            return sdk;
        }

        public String getUrl() {
            return url;
        }

        public long getValidFrom() {
            return validFrom;
        }

        public boolean isCanUseForeignPlayer() {
            return canUseForeignPlayer;
        }
    }


    /**
     * Each helper swallows its own failure, so an object holding only "id" still yields a channel:
     * that id, null strings, false flags, timeZone 3, no programme and no foreign player.
     */
    public Channel(JSONObject channel) {
        this.id = getStringFromJsonObject(channel, "id");
        this.epg_id = getStringFromJsonObject(channel, "epg_id");
        this.name_ru = getStringFromJsonObject(channel, "name_ru");
        this.name_en = getStringFromJsonObject(channel, "name_en");
        this.cdn = getStringFromJsonObject(channel, "cdn");
        this.url = getStringFromJsonObject(channel, "url");
        this.url_sound = getStringFromJsonObject(channel, "url_sound");
        this.image = getStringFromJsonObject(channel, "image");
        this.description_en = getStringFromJsonObject(channel, "description_en");
        this.description_ru = getStringFromJsonObject(channel, "description_ru");
        this.is_foreign = getBooleanFromJsonObject(channel,"is_foreign");
        this.currentProgram = parseCurrentProgram(channel);
        this.nextCurrentProgram = null;
        this.isInitialized = true;
        this.hasEpg = getBooleanFromJsonObject(channel, "hasEpg");
        this.href = getStringFromJsonObject(channel, "href");
        this.timeZone = getTimeZoneFromJsonObject(channel);
        // If "foreign_player" is not an object, lacks sdk or url, or "foreign_player_key" is not a
        // boolean, the catch installs an empty player instead of leaving null.
        try {
            if (channel.has("foreign_player")) {
                JSONObject jsonForeignPlayer = channel.getJSONObject("foreign_player");
                boolean canUseForeignPlayer = false;
                if (channel.has("foreign_player_key")) {
                    canUseForeignPlayer = channel.getBoolean("foreign_player_key");
                }
                foreignPlayer = new ForeignPlayer(jsonForeignPlayer, canUseForeignPlayer);
            }
        } catch (JSONException e) {
            foreignPlayer = new ForeignPlayer();
        }
    }



    /**
     * Catches any exception, so a missing "tz" and a non-numeric "tz" both map to 3.
     */
    private int getTimeZoneFromJsonObject(JSONObject channel) {
        int tz;
        try {
            tz = channel.getInt("tz");
        }catch (Exception e) {
            tz = 3;
        }
        return tz;
    }

    private EpgProgramm parseCurrentProgram(JSONObject object){
        EpgProgramm program;
        try {
            JSONObject currentProgram = object.getJSONObject("current");
            program = new EpgProgramm(currentProgram, true);
        } catch (JSONException e) {
            program = null;
        }
        return program;
    }

    /**
     * Null for an absent key or for a value that getString rejects; callers store it unchanged.
     */
    private String getStringFromJsonObject(JSONObject channel, String key){
        String object = null;
        try {
            object = channel.getString(key);
        }catch (Exception e){
            object = null;
        }
        return object;
    }

    private boolean getBooleanFromJsonObject(JSONObject channel, String key){
        boolean object = false;
        try {
            object = channel.getBoolean(key);
        }catch (Exception e){
            object = false;
        }
        return object;
    }

    public String getHref() {
        return href;
    }

    public int getTimeZone() {
        return timeZone;
    }

    /**
     * A constructed channel returns the parsed "hasEpg", which defaults to false; only the else
     * branch, reached when isInitialized is false, reports true.
     */
    public boolean getHasEpg() {
        if (isInitialized) {
            return hasEpg;
        } else {
            return true;
        }
    }

    public boolean getFav_flag() {
        return fav_flag;
    }

    public void setFav_flag(boolean fav_flag) {
        this.fav_flag = fav_flag;
    }

    public String getName_ru() {
        return name_ru;
    }

    public String getName_en() {
        return name_en;
    }

    public EpgProgramm getCurrentProgram() {
        return currentProgram;
    }

    public void setCurrentProgram(EpgProgramm currentProgram) {
        this.currentProgram = currentProgram;
    }

    public EpgProgramm getNextCurrentProgram() {
        return nextCurrentProgram;
    }

    public void setNextCurrentProgram(EpgProgramm nextCurrentProgram) {
        this.nextCurrentProgram = nextCurrentProgram;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_sound() {
        return url_sound;
    }

    public String getImage() {
        return image;
    }

    public String getDescription_ru() {
        return description_ru;
    }

    public String getDescription_en() {
        return description_en;
    }
    public boolean getIs_foreign(){
        return is_foreign;
    }

    public String getCdn() {
        return cdn;
    }

    public void setUrl(String url){
        this.url = url;
    }

    public void setCdn(String cdn){
        this.cdn = cdn;
    }

    public String getEpg_id() {
        return epg_id;
    }

    public ForeignPlayer getForeignPlayer() {
        return foreignPlayer;
    }
}
