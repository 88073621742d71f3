/*
 * Checks that a ChannelList parsed from the shared PLAYLIST JSON survives a Parcel round trip. The
 * list is written with writeToParcel, the parcel is rewound, and CREATOR rebuilds a list whose id
 * order, count, stream URL and current programme match the original.
 */
package alnera.ru.datachannels;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import alnera.ru.jsonparser.JSONparser;
import alnera.ru.jsonparser.JSONparserTest;

@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {

    @Test
    public void idsAndChannelsCrossAParcel() throws Exception {
        ChannelList list = JSONparser.ParseChannelsFromJson(new JSONObject(JSONparserTest.PLAYLIST));
        Parcel parcel = Parcel.obtain();
        list.writeToParcel(parcel, 0);
        // Reading starts from the current position, so without this rewind CREATOR would begin at
        // the end of what was just written.
        parcel.setDataPosition(0);

        ChannelList back = ChannelList.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList("1", "2"), back.getIds());
        assertEquals(2, back.getChannelListCount());
        assertEquals("http://tv/1", back.getChannelList().get("1").getUrl());
        assertEquals("News", back.getChannelList().get("1").getCurrentProgram().getTitle());
        parcel.recycle();
    }
}
