/*
 * Pairs a map from channel id to Channel with a list of ids kept in the order they were added, so
 * callers can both look up by id and walk in order. The constructor keeps the given map and list
 * themselves, not copies.
 */
package alnera.ru.datachannels;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Ids and the channel map both cross a Parcel; the map goes as a Serializable.
 */
public class ChannelList implements Serializable, Parcelable {


    public static final Creator<ChannelList> CREATOR = new Creator<ChannelList>() {
        @Override
        public ChannelList createFromParcel(Parcel in) {
            return new ChannelList(in);
        }

        @Override
        public ChannelList[] newArray(int size) {
            return new ChannelList[size];
        }
    };

    private HashMap<String,Channel> channelList;
    private List<String> ids;

    public ChannelList(HashMap<String,Channel> channelList, List<String> ids){
        this.channelList = channelList;
        this.ids = ids;
    }

    /**
     * Reads in the same order that writeToParcel writes, the id list first and then the map;
     * changing the order on one side only breaks unparcelling.
     */
    protected ChannelList(Parcel in) {
        ids = in.createStringArrayList();
        channelList = (HashMap<String,Channel>) in.readSerializable();
    }


    public HashMap<String,Channel> getChannelList() {
        return channelList;
    }

    /**
     * Counts map entries, which can be fewer than getIds().size() when the same id was added
     * twice.
     */
    public int getChannelListCount(){
        return channelList.size();
    }

    public List<String> getIds() {
        return ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(ids);
        dest.writeSerializable(channelList);
    }
}
