/*
 * Holds one programme's start, stop, title and description as strings, whatever source builds it.
 * Numeric times become their decimal text, a title-only programme leaves the other fields null,
 * and the two JSON constructors differ only in the key names they read for the times.
 */
package alnera.ru.datachannels;

import java.io.Serializable;

import org.json.JSONObject;

public class EpgProgramm implements Serializable {

    private String timestart;
    private String timestop;
    private String title;
    private String desc;
    /**
     * Times are stored as text; for example 1700 becomes "1700".
     */
    public EpgProgramm(long timeStart, long timeStop, String title, String desc) {
        this.timestart = String.valueOf(timeStart);
        this.timestop = String.valueOf(timeStop);
        this.title = title;
        this.desc = desc;
    }

    public EpgProgramm(String programmTitle){
        this.timestart = null;
        this.timestop = null;
        this.title = programmTitle;
        this.desc = null;
    }

    /**
     * Reads "begin" and "end" for the times; any absent key leaves its field null.
     */
    public EpgProgramm(JSONObject jsonObject) {
        this.timestart = getStringFromJsonObject(jsonObject,"begin");
        this.timestop = getStringFromJsonObject(jsonObject,"end");
        this.title = getStringFromJsonObject(jsonObject,"title");
        this.desc = getStringFromJsonObject(jsonObject,"desc");
    }

    /**
     * Used for a channel's "current" block. Reads "timestart" and "timestop" instead, with the
     * same null fallback.
     */
    public EpgProgramm(JSONObject jsonObject, boolean isCurrent) {
        this.timestart = getStringFromJsonObject(jsonObject,"timestart");
        this.timestop = getStringFromJsonObject(jsonObject,"timestop");
        this.title = getStringFromJsonObject(jsonObject,"title");
        this.desc = getStringFromJsonObject(jsonObject,"desc");
    }



    private String getStringFromJsonObject(JSONObject jsonObject, String key){
        String object = null;
        try {
            object = jsonObject.getString(key);
        }catch (Exception e){
            object = null;
        }
        return object;
    }



    public String getTimestart() {
        return timestart;
    }

    public String getTimestop() {
        return timestop;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
