/*
 * Runs JSONparser over small JSON answers and checks both the objects it builds and the values it
 * falls back to. The PLAYLIST string is shared with the parcel and cache tests, so its two
 * channels, one full and one with only a cdn, feed those checks too. The other cases show the
 * parser's all-or-nothing rules: one bad element in a channel or region list spoils the whole
 * result, though in different ways.
 */
package alnera.ru.jsonparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import alnera.ru.datachannels.Channel;
import alnera.ru.datachannels.ChannelList;
import alnera.ru.datachannels.RegionData;

@RunWith(RobolectricTestRunner.class)
public class JSONparserTest {

    /**
     * Channel 1 sets every optional block (tz, current programme, foreign player and its key).
     * Channel 2 has no url, only a cdn, and no tz, so it exercises the defaults.
     */
    public static final String PLAYLIST = "{\"channels\":["
            + "{\"id\":\"1\",\"name_ru\":\"Первый\",\"url\":\"http://tv/1\",\"tz\":5,"
            + "\"current\":{\"timestart\":\"100\",\"timestop\":\"200\",\"title\":\"News\"},"
            + "\"foreign_player\":{\"sdk\":\"yt\",\"url\":\"http://yt/1\",\"valid_from\":50},"
            + "\"foreign_player_key\":true},"
            + "{\"id\":\"2\",\"name_en\":\"Second\",\"cdn\":\"cdn2\"}]}";

    @Test
    public void parsesPlaylist() throws Exception {
        ChannelList list = JSONparser.ParseChannelsFromJson(new JSONObject(PLAYLIST));

        assertEquals(Arrays.asList("1", "2"), list.getIds());
        Channel first = list.getChannelList().get("1");
        assertEquals("Первый", first.getName_ru());
        assertEquals("http://tv/1", first.getUrl());
        assertEquals(5, first.getTimeZone());
        assertEquals("100", first.getCurrentProgram().getTimestart());
        assertEquals("200", first.getCurrentProgram().getTimestop());
        assertEquals("yt", first.getForeignPlayer().getSdk());
        assertEquals(50, first.getForeignPlayer().getValidFrom());
        assertTrue(first.getForeignPlayer().isCanUseForeignPlayer());
        Channel second = list.getChannelList().get("2");
        assertEquals("cdn2", second.getCdn());
        // A channel without tz gets 3, and absent current or foreign_player blocks come back as
        // null rather than as empty objects.
        assertEquals(3, second.getTimeZone());
        assertNull(second.getCurrentProgram());
        assertNull(second.getForeignPlayer());
    }

    @Test
    public void channelsWithoutStreamAreSkippedAndBadListsGiveNull() throws Exception {
        // Channel 1 has an empty url and no cdn, so it is left out while channel 2 is kept; ids
        // follow the array order.
        ChannelList list = JSONparser.ParseChannelsFromJson(new JSONObject(
                "{\"channels\":[{\"id\":\"1\",\"url\":\"\"},{\"id\":\"2\",\"url\":\"u\"}]}"));
        assertEquals(Arrays.asList("2"), list.getIds());
        assertEquals(1, list.getChannelListCount());

        // A missing channels array and an array holding a non-object (7) both make the whole call
        // return null, even with a valid channel beside the 7.
        assertNull(JSONparser.ParseChannelsFromJson(new JSONObject("{}")));
        assertNull(JSONparser.ParseChannelsFromJson(new JSONObject(
                "{\"channels\":[{\"id\":\"2\",\"url\":\"u\"},7]}")));
    }

    @Test
    public void parsesRegionsAndDropsThemAllOnABadOne() throws Exception {
        RegionData regions = JSONparser.ParseRegionDataFromJson(new JSONObject("{\"regions\":["
                + "{\"code\":77,\"name\":\"Moscow\",\"channel\":10},"
                + "{\"code\":78,\"name\":\"Petersburg\",\"channel\":11}]}"));
        assertEquals(2, regions.getRegionsSize());
        assertEquals(Arrays.asList(77, 78), regions.getRegionCodeList());
        assertEquals("Petersburg", regions.getRegionFromRegionCode(78).getRegion_name());
        assertEquals(10, regions.getRegionFromRegionCode(77).getChannel_id());

        // The second region lacks name and channel. Unlike the channel parser, this gives an empty
        // RegionData rather than null.
        RegionData bad = JSONparser.ParseRegionDataFromJson(new JSONObject("{\"regions\":["
                + "{\"code\":77,\"name\":\"Moscow\",\"channel\":10},{\"code\":78}]}"));
        assertEquals(0, bad.getRegionsSize());
        assertTrue(bad.getRegionCodeList().isEmpty());
    }

    @Test
    public void parsesOtherAnswersAndTheirDefaults() throws Exception {
        JSONObject answer = new JSONObject("{\"region_code\":77,\"hashsum\":\"abc\",\"rate_timeout\":60,"
                + "\"current_time\":{\"time\":\"12:00\",\"timezone\":\"3\"}}");
        JSONObject empty = new JSONObject("{}");

        assertEquals(77, JSONparser.ParseUserAutoRegion(answer));
        assertEquals(0, JSONparser.ParseUserAutoRegion(empty));
        assertEquals("abc", JSONparser.parseHash(answer));
        assertNull(JSONparser.parseHash(empty));
        assertEquals(60, JSONparser.parseTimeout(answer));
        // Absent keys fall back to 0, null, 259200 (3 × 86400) and null. parseTz joins time and
        // timezone with a colon and needs both of them.
        assertEquals(259200, JSONparser.parseTimeout(empty));
        assertEquals("12:00:3", JSONparser.parseTz(answer));
        assertNull(JSONparser.parseTz(new JSONObject("{\"current_time\":{\"time\":\"12:00\"}}")));
    }
}
