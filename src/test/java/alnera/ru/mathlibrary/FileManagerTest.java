/*
 * Exercises FileManager's SharedPreferences-backed caches: the parsed playlist with its validity
 * stamp, the programme guide with its per-id index, the favourites list and the last-played
 * channel. Each test first asserts the empty defaults, relying on Robolectric giving every test a
 * fresh application. Favourites are compared by channel id through the ids helper.
 */
package alnera.ru.mathlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import alnera.ru.datachannels.Channel;
import alnera.ru.datachannels.ChannelList;
import alnera.ru.datachannels.EpgProgramm;
import alnera.ru.jsonparser.JSONparser;
import alnera.ru.jsonparser.JSONparserTest;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private ChannelList playlist() throws Exception {
        return JSONparser.ParseChannelsFromJson(new JSONObject(JSONparserTest.PLAYLIST));
    }

    private static List<String> ids(List<Channel> channels) {
        List<String> ids = new ArrayList<>();
        for (Channel channel : channels) ids.add(channel.getId());
        return ids;
    }

    @Test
    public void cachesChannelList() throws Exception {
        // Both nested blocks of channel 1, the current programme and the foreign player with its
        // flag, must come back from loadResponse. The validity stamp is an opaque string stored
        // beside the list.
        FileManager.saveResponse(context, playlist());
        FileManager.saveValid(context, "1700000000");

        ChannelList cached = FileManager.loadResponse(
                context.getSharedPreferences(FileManager.MY_PREF, Context.MODE_PRIVATE));
        assertEquals(Arrays.asList("1", "2"), cached.getIds());
        Channel first = cached.getChannelList().get("1");
        assertEquals("http://tv/1", first.getUrl());
        assertEquals("News", first.getCurrentProgram().getTitle());
        assertEquals("http://yt/1", first.getForeignPlayer().getUrl());
        assertTrue(first.getForeignPlayer().isCanUseForeignPlayer());
        assertEquals("cdn2", cached.getChannelList().get("2").getCdn());
        assertEquals("1700000000", FileManager.loadValid(context));
    }

    @Test
    public void cachesProgrammeGuideWithOneIndexEntryPerId() {
        long before = System.currentTimeMillis() / 1000;
        // Index entries are id:value strings. Saving the guide for id 5 drops both 5: entries,
        // keeps 6:3 first and appends a single 5: entry whose value is the save time plus 86400.
        // The upper bound before + 86401 allows the clock second to tick between the two reads.
        FileManager.saveEpgList(context, Arrays.asList("5:1", "5:2", "6:3"));
        // The second programme has a null description, which saving must accept; times come back
        // as strings such as "300".
        FileManager.saveEpg(context, "5", Arrays.asList(
                new EpgProgramm(100, 200, "News", "Daily"), new EpgProgramm(200, 300, "Film", null)));

        List<String> index = FileManager.loadEpgList(context);
        assertEquals(2, index.size());
        assertEquals("6:3", index.get(0));
        long expiry = Long.parseLong(index.get(1).split(":")[1]);
        assertTrue(index.get(1).startsWith("5:") && expiry >= before + 86400 && expiry <= before + 86401);

        List<EpgProgramm> programmes = FileManager.loadEpgFromId(context, "5");
        assertEquals(2, programmes.size());
        assertEquals("Daily", programmes.get(0).getDesc());
        assertEquals("300", programmes.get(1).getTimestop());

        // Once an id is cleared, loadEpgFromId returns null rather than an empty list.
        FileManager.clearEpgFromId(context, "5");
        assertNull(FileManager.loadEpgFromId(context, "5"));
    }

    @Test
    public void keepsFavourites() throws Exception {
        assertTrue(FileManager.loadFavChannels(context).isEmpty());
        ChannelList list = playlist();
        Channel first = list.getChannelList().get("1");
        Channel second = list.getChannelList().get("2");

        FileManager.addFavChannel(context, first);
        // addFavChannel does not check for duplicates: the same channel added twice appears twice,
        // in insertion order.
        FileManager.addFavChannel(context, first);
        FileManager.addFavChannel(context, second);
        assertEquals(Arrays.asList("1", "1", "2"), ids(FileManager.loadFavChannels(context)));

        // Matched by id, not by instance: every entry of that id goes.
        FileManager.delFavChannel(context, playlist().getChannelList().get("1"));
        assertEquals(Arrays.asList("2"), ids(FileManager.loadFavChannels(context)));

        // saveFavChannels replaces the whole list and keeps the given order, so reversing the pair
        // reverses what loads.
        FileManager.saveFavChannels(context.getSharedPreferences(FileManager.MY_PREF, Context.MODE_PRIVATE),
                Arrays.asList(second, first));
        assertEquals(Arrays.asList("2", "1"), ids(FileManager.loadFavChannels(context)));
    }

    @Test
    public void remembersLastChannel() {
        // With nothing stored, the id reads as " : " and the foreign flag as null. After setting,
        // the id and its flag come back joined by a colon, and the boolean is returned in string
        // form.
        assertEquals(" : ", FileManager.Channel.getLastChannelId(context));
        assertNull(FileManager.Channel.getLastChannelIsForeign(context));

        FileManager.Channel.setLastChannelId(context, "12", "true");
        FileManager.Channel.setLastChannelIsForeign(context, false);
        assertEquals("12:true", FileManager.Channel.getLastChannelId(context));
        assertEquals("false", FileManager.Channel.getLastChannelIsForeign(context));
    }
}
