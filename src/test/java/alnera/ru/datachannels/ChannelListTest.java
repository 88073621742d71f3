package alnera.ru.datachannels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {

    @Test
    public void onlyIdsCrossAParcel() {
        ChannelList list = new ChannelList(new HashMap<String, Channel>(), Arrays.asList("1", "2"));
        Parcel parcel = Parcel.obtain();
        list.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        ChannelList back = ChannelList.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList("1", "2"), back.getIds());
        assertNull(back.getChannelList());
        parcel.recycle();
    }
}
