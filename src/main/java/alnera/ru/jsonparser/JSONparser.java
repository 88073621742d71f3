/*
 * Turns server JSON replies into the channel and region models and a few scalar settings. Each
 * method catches its own exceptions and returns a fallback instead: null for the channel list,
 * hash and time string, an empty RegionData, region code 0, or the default timeout.
 */
package alnera.ru.jsonparser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import alnera.ru.datachannels.Channel;
import alnera.ru.datachannels.ChannelList;
import alnera.ru.datachannels.RegionData;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONparser {

    private static final String RATE_KEY = "rate_timeout";

    /**
     * Skips a channel whose url and cdn are both null or empty. A duplicate id overwrites its map
     * entry but is appended to ids each time. Any exception, such as a missing "channels" array,
     * discards everything parsed so far and returns null.
     */
    public static ChannelList ParseChannelsFromJson(JSONObject jsonObjectChannels){
        HashMap<String,Channel> channels = new HashMap<>();
        List<String> ids = new ArrayList<>();
        ChannelList list;
        try {
            JSONArray jsonArray = jsonObjectChannels.getJSONArray("channels");
            for (int i = 0; i < jsonArray.length(); i++){
            JSONObject jsonObject = jsonArray.getJSONObject(i);
                Channel channel = new Channel(jsonObject);

                if ((channel.getUrl() == null || channel.getUrl().length()<=0)
                        && (channel.getCdn() == null || channel.getCdn().length()<=0)){
                } else {
                    channels.put(channel.getId(), channel);
                    ids.add(channel.getId());
                }
            }
            list = new ChannelList(channels,ids);
        }catch (Exception e){
            list = null;
        }
        return list;
    }


    /**
     * A failure on any entry replaces the partly filled result with an empty RegionData, so
     * earlier regions are lost; this method always returns a non-null object.
     */
    public static RegionData ParseRegionDataFromJson(JSONObject jsonObjectRegionData){
        RegionData regionData = new RegionData();
        try {
            JSONArray jsonArray = jsonObjectRegionData.getJSONArray("regions");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject regionObject = jsonArray.getJSONObject(i);
                int region_code = regionObject.getInt("code");
                RegionData.Region region = regionData.createRegion(region_code, regionObject.getString("name"), regionObject.getInt("channel"));
                regionData.addRegion(region_code, region);
            }

        } catch (Exception e) {
            regionData = new RegionData();
        }
        return regionData;
    }

    /**
     * Returns 0 when "region_code" is missing or is not an int.
     */
    public static int ParseUserAutoRegion(JSONObject jsonObjectUserAutoRegion){
        int autoRegion;
        try {
            autoRegion = jsonObjectUserAutoRegion.getInt("region_code");
        } catch (Exception e) {
            autoRegion = 0;
        }
        return autoRegion;
    }

    public static String parseHash(JSONObject jsonObject) {
        String hash;
        try{
            hash = jsonObject.getString("hashsum");
        }catch (Exception e){
            hash = null;
        }
        return hash;
    }

    /**
     * 259200 equals 3 × 86400, so the timeout is in seconds.
     */
    public static long parseTimeout(JSONObject jsonObject) {
        long timeout;
        try {
            timeout = jsonObject.getLong(RATE_KEY);
        }catch (Exception e){
            //Если ключ не пришел, тайм-аут 3 дня.
            timeout = 259200;
        }
        return timeout;
    }


    /**
     * Joins "time" and "timezone" from "current_time" with a colon; time "12:00" and timezone "3"
     * give "12:00:3". Returns null if either key is missing.
     */
    public static String parseTz(JSONObject jsonObject) {
        String tz;
        try{
            jsonObject = jsonObject.getJSONObject("current_time");
            tz = jsonObject.getString("time") + ":" + jsonObject.getString("timezone");
        }catch (Exception e){
            tz = null;
        }
        return tz;
    }
}
