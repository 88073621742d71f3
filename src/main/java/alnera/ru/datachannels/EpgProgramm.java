package alnera.ru.datachannels;

import java.io.Serializable;

import org.json.JSONObject;

public class EpgProgramm implements Serializable {

    private String timestart;
    private String timestop;
    private String title;
    private String desc;
    /**
     * Times are stored as decimal text, so 3600 becomes "3600".
     */
    public EpgProgramm(long timeStart, long timeStop, String title, String desc) {
        this.timestart = String.valueOf(timeStart);
        this.timestop = String.valueOf(timeStop);
        this.title = title;
        this.desc = desc;
    }

    /**
     * Only the title is set, and both times and desc are null. Callers that read the times must
     * check for null.
     */
    public EpgProgramm(String programmTitle){
        this.timestart = null;
        this.timestop = null;
        this.title = programmTitle;
        this.desc = null;
    }

    /**
     * Uses the "begin" and "end" keys, while the two-argument constructor reads "timestart" and
     * "timestop". Missing keys leave their fields null.
     */
    public EpgProgramm(JSONObject jsonObject) {
        this.timestart = setObjectFromJsonObject(jsonObject,"begin");
        this.timestop = setObjectFromJsonObject(jsonObject,"end");
        this.title = setObjectFromJsonObject(jsonObject,"title");
        this.desc = setObjectFromJsonObject(jsonObject,"desc");
    }

    public EpgProgramm(JSONObject jsonObject, boolean isCurrent) {
        this.timestart = setObjectFromJsonObject(jsonObject,"timestart");
        this.timestop = setObjectFromJsonObject(jsonObject,"timestop");
        this.title = setObjectFromJsonObject(jsonObject,"title");
        this.desc = setObjectFromJsonObject(jsonObject,"desc");
    }



    private String setObjectFromJsonObject(JSONObject channel, String key){
        String object = null;
        try {
            object = channel.getString(key);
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
