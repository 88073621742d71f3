/*
 * Checks that SettingsManager, its nested groups (Player, PlayerWindowService, PlaylistHash,
 * UserRegion, UserTimeZone) and TLoader read back what they store and give fixed defaults when
 * nothing is stored. Each test first asserts the defaults, relying on Robolectric's fresh
 * application per test, then writes settings and reads them again. Most checks are plain round
 * trips of booleans, ints, longs and strings. The colon-separated video-parameter string is
 * decoded by position.
 */
package alnera.ru.mathlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import alnera.ru.datachannels.RegionData;
import alnera.ru.jsonparser.JSONparser;

@RunWith(RobolectricTestRunner.class)
public class SettingsManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void keepsPlayerAndVideoSettings() {
        // Defaults: a timer of 10, brightness and mobile priority on, and quality -1 for a URL
        // never saved.
        assertEquals(10, SettingsManager.getTimerTime(context));
        assertTrue(SettingsManager.loadBrightnessSettings(context));
        assertTrue(SettingsManager.getMobilePriority(context));
        assertEquals(-1, (int) SettingsManager.loadQualityFromKey(context, "http://tv/1"));

        SettingsManager.setTimerTime(context, 30);
        SettingsManager.setTimerFlag(context, true);
        SettingsManager.saveBrightnessSettings(context, false);
        SettingsManager.saveSoundSettings(context, false);
        SettingsManager.saveProportionSettings(context, false);
        // Screen and quality are stored per key, here the stream URL, so another URL keeps its own
        // default.
        SettingsManager.saveScreenFromKey(context, "http://tv/1", 2);
        SettingsManager.saveQualityFromKey(context, "http://tv/1", 1);
        SettingsManager.setMobilePriority(context, false);
        SettingsManager.setAdditionalVideoParameters(context, true);
        SettingsManager.setVideoIsGoodOrNot(context, true);
        // saveUseCDNFlagQUESTION takes two flags. As read below, getUseCDNFlagQUESTION with true
        // returns the stored true, while with false it returns false.
        SettingsManager.saveUseCDNFlagQUESTION(context, true, true);
        SettingsManager.Player.setUserCdn(context, true);
        SettingsManager.Player.setUseCDNTrigger(context, true);
        SettingsManager.PlayerWindowService.setFlagPlayerWindow(context, true);

        assertEquals(30, SettingsManager.getTimerTime(context));
        assertTrue(SettingsManager.getTimerFlag(context));
        assertFalse(SettingsManager.loadBrightnessSettings(context));
        assertFalse(SettingsManager.loadSoundSettings(context));
        assertFalse(SettingsManager.loadProportionSettings(context));
        assertEquals(2, (int) SettingsManager.loadScreenFromKey(context, "http://tv/1"));
        // An unsaved key gives screen 0, whereas an unsaved quality gives -1, so the two defaults
        // differ.
        assertEquals(0, (int) SettingsManager.loadScreenFromKey(context, "http://tv/2"));
        assertEquals(1, (int) SettingsManager.loadQualityFromKey(context, "http://tv/1"));
        assertFalse(SettingsManager.getMobilePriority(context));
        assertTrue(SettingsManager.getAdditionalVideoParameters(context));
        assertTrue(SettingsManager.getVideoIsGoodOrNot(context));
        assertTrue(SettingsManager.getUseCDNFlagQUESTION(context, true));
        assertFalse(SettingsManager.getUseCDNFlagQUESTION(context, false));
        assertTrue(SettingsManager.Player.getUserCdn(context));
        assertTrue(SettingsManager.Player.getUseCDNTrigger(context));
        assertTrue(SettingsManager.PlayerWindowService.getFlagPlayerWindow(context));
    }

    @Test
    public void decodesVideoParametersOrGivesDefaults() {
        // With nothing saved, the map holds five defaults: auto and manual on, high and low off,
        // plus USE_CDN_NEW off.
        HashMap<String, Boolean> defaults = SettingsManager.loadParametersSettings(context);
        assertEquals(5, defaults.size());
        assertTrue(defaults.get(SettingsManager.AUTO_VIDEO));
        assertFalse(defaults.get(SettingsManager.HIGH_VIDEO));
        assertFalse(defaults.get(SettingsManager.LOW_VIDEO));
        assertTrue(defaults.get(SettingsManager.MANUAL_VIDEO));
        assertFalse(defaults.get("USE_CDN_NEW"));

        // The string is decoded by position as auto:high:low:manual, with 1 as true and 0 as
        // false.
        SettingsManager.saveParametersSettings(context, "0:1:1:0");
        HashMap<String, Boolean> stored = SettingsManager.loadParametersSettings(context);
        // A decoded string yields only the four positions it carries; USE_CDN_NEW appears only in
        // the default map.
        assertEquals(4, stored.size());
        assertFalse(stored.get(SettingsManager.AUTO_VIDEO));
        assertTrue(stored.get(SettingsManager.HIGH_VIDEO));
        assertTrue(stored.get(SettingsManager.LOW_VIDEO));
        assertFalse(stored.get(SettingsManager.MANUAL_VIDEO));
    }

    @Test
    public void keepsAppState() {
        // The first-start flag is false until a first-start time is saved. The rate timeout
        // defaults to 259200, the same value JSONparser.parseTimeout returns for a missing key.
        assertFalse(SettingsManager.getFirstStartAppTimeFlag(context));
        assertEquals(259200, SettingsManager.getRateTimeOut(context));
        assertNull(SettingsManager.PlaylistHash.getHash(context));
        assertTrue(TLoader.getTheme(context));

        // After these writes getFirstStartAppTimeFlag turns true, though no setter for that flag
        // itself is called.
        SettingsManager.setFirstStartAppTime(context, 1700000000L);
        SettingsManager.setRateTimeOut(context, 3600);
        SettingsManager.setDialogEstimateShowing(context, true);
        SettingsManager.setUpdatePlaylist(context, true);
        SettingsManager.PlaylistHash.setHash(context, "abc");
        // TLoader.setTheme takes the flag before the context, the reverse of the SettingsManager
        // setters. The theme defaults to true.
        TLoader.setTheme(false, context);

        assertEquals(1700000000L, SettingsManager.getFirstStartAppTime(context));
        assertTrue(SettingsManager.getFirstStartAppTimeFlag(context));
        assertEquals(3600, SettingsManager.getRateTimeOut(context));
        assertTrue(SettingsManager.isDialogEstimateShowing(context));
        assertTrue(SettingsManager.getUpdatePlaylist(context));
        assertEquals("abc", SettingsManager.PlaylistHash.getHash(context));
        assertFalse(TLoader.getTheme(context));
    }

    @Test
    public void keepsRegionSettings() throws Exception {
        // By default the user ignores regions, the region dialog has not been shown and no region
        // list is stored.
        assertTrue(SettingsManager.UserRegion.isUserIgnoreRegion(context));
        assertFalse(SettingsManager.UserRegion.isRegionDialogShowing(context));
        assertNull(SettingsManager.UserRegion.getRegionData(context));

        // setUserIsNotIgnoreRegion and setRegionDialogShowing take no value; each one turns its
        // flag on.
        SettingsManager.UserRegion.setUserIsNotIgnoreRegion(context);
        SettingsManager.UserRegion.setUserRegion(context, 77);
        // The chosen region and the auto-detected one are kept under separate keys, so both
        // survive.
        SettingsManager.UserRegion.setUserDataAutoRegion(context, 78);
        SettingsManager.UserRegion.setRegionDialogShowing(context);
        // The parsed RegionData is stored whole and rebuilt on read with its codes, names and
        // channel ids.
        SettingsManager.UserRegion.setRegionData(context, JSONparser.ParseRegionDataFromJson(new JSONObject(
                "{\"regions\":[{\"code\":77,\"name\":\"Moscow\",\"channel\":10},"
                        + "{\"code\":78,\"name\":\"Petersburg\",\"channel\":11}]}")));

        assertFalse(SettingsManager.UserRegion.isUserIgnoreRegion(context));
        assertEquals(77, SettingsManager.UserRegion.getUserRegion(context));
        assertEquals(78, SettingsManager.UserRegion.getUserDataAutoRegion(context));
        assertTrue(SettingsManager.UserRegion.isRegionDialogShowing(context));
        RegionData regions = SettingsManager.UserRegion.getRegionData(context);
        assertEquals(2, regions.getRegionsSize());
        assertEquals("Moscow", regions.getRegionFromRegionCode(77).getRegion_name());
        assertEquals(11, regions.getRegionFromRegionCode(78).getChannel_id());
    }

    @Test
    public void keepsTimeZoneSettings() {
        // Time-zone values are strings, defaulting to "3" hours and "0" minutes. "5.5" is stored
        // and returned as text.
        assertEquals("3", SettingsManager.UserTimeZone.getUserTimeZone(context));
        assertEquals("0", SettingsManager.UserTimeZone.getUserMinutesTimeZone(context));
        assertFalse(SettingsManager.UserTimeZone.getMoscowFlag(context));
        assertFalse(SettingsManager.UserTimeZone.getFlagChangeUserTimeZone(context));
        // Client settings count as a good response until this is set to false.
        assertTrue(SettingsManager.UserTimeZone.getClientSettingsGoodResponse(context));

        SettingsManager.UserTimeZone.setUserTimeZone(context, "5.5");
        SettingsManager.UserTimeZone.setUserMinutesTimeZone(context, "30");
        SettingsManager.UserTimeZone.setMoscowFlag(context, true);
        SettingsManager.UserTimeZone.setFlagChangeUserTimeZone(context, true);
        SettingsManager.UserTimeZone.setClientSettingsGoodResponse(context, false);

        assertEquals("5.5", SettingsManager.UserTimeZone.getUserTimeZone(context));
        assertEquals("30", SettingsManager.UserTimeZone.getUserMinutesTimeZone(context));
        assertTrue(SettingsManager.UserTimeZone.getMoscowFlag(context));
        assertTrue(SettingsManager.UserTimeZone.getFlagChangeUserTimeZone(context));
        assertFalse(SettingsManager.UserTimeZone.getClientSettingsGoodResponse(context));
    }
}
