/*
 * Keeps regions in a map keyed by region code, plus a list of codes in the order they were added.
 * addRegion updates both together, so the list gives insertion order and the map gives lookup by
 * code.
 */
package alnera.ru.datachannels;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegionData implements Serializable {

    private HashMap<Integer, Region> regionList = new HashMap<>();
    private List<Integer> regionCodeList = new ArrayList<Integer>();

    public RegionData() {
    }

    /**
     * Adding a code twice replaces its map entry but appends the code again, so getRegionsSize
     * stays 1 while the list holds 2 entries.
     */
    public void addRegion(int regionCode, Region region){
        regionList.put(regionCode, region);
        regionCodeList.add(regionCode);
    }

    /**
     * Region is an inner class, so building one needs this enclosing RegionData instance.
     */
    public Region createRegion(int region_code, String region_name, int channel_id){
       return new Region( region_code,  region_name, channel_id);
    }

    public List<Integer> getRegionCodeList() {
        return regionCodeList;
    }

    /**
     * Returns null for a code that was never added.
     */
    public Region getRegionFromRegionCode(int regionCode){
       return  regionList.get(regionCode);

    }

    public int getRegionsSize(){
        return regionList.size();
    }


    public class Region implements Serializable{
        private int region_code;
        private String region_name;
        private int channel_id;

        public Region(int region_code, String region_name, int channel_id) {
            this.region_code = region_code;
            this.region_name = region_name;
            this.channel_id = channel_id;
        }

        public int getRegion_code() {
            return region_code;
        }

        public String getRegion_name() {
            return region_name;
        }

        public int getChannel_id() {
            return channel_id;
        }
    }
}
