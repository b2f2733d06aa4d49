package com.selnolia.control.phone.online.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.bean.rb.AddRadioBean;
import com.zalnorel.mylibrary.bean.rb.FavorBean;
import com.zalnorel.mylibrary.bean.rb.RBHomeListBean;
import com.zalnorel.mylibrary.bean.rb.RBHomeListDetailBean;
import com.zalnorel.mylibrary.bean.rb.RBTagBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import stub.player.OnlineRoutes;
import stub.player.PlayerStandIn;

/** Internet radio (the RB screens' data layer) against the player: tabs, stations, categories, favourites, play. */
@RunWith(RobolectricTestRunner.class)
public class RBModelTest {

    private static PlayerStandIn player;
    private RBModel model;

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    @Before
    public void setUp() {
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        model = new RBModel();
        model.setTag(RuntimeEnvironment.getApplication());
        model.setDevice(device);
    }

    @Test
    public void homeListsTabsAndAPageOfStations() {
        List<String> tabs = new ArrayList<>();
        for (RBHomeListBean.DataBean tab : await(model.getRBHomeList()).getData()) tabs.add(tab.getName() + "/" + tab.getType());
        assertEquals(List.of("Favourites/0", "My stations/9", "Popular/1", "Top voted/2", "Countries/6", "Languages/7", "Tags/8"), tabs);

        RBHomeListDetailBean page = await(model.getRBStations(1, 1, 2));
        assertEquals(1, page.getOffset());
        assertEquals(2, page.getData().size());
        RBHomeListDetailBean.DataRadioStation jazz = page.getData().get(0);
        assertEquals("Jazz Lounge", jazz.name);
        assertTrue(jazz.favor);
        assertEquals("FR · french · AAC 96 kbps", jazz.getShortDetails(RuntimeEnvironment.getApplication()));
        assertTrue(player.calls.contains("/SelnoliaMusicControl/v2/getRBStations?type=1&offset=1&limit=2"));
    }

    @Test
    public void categoriesThenTheStationsOfOne() {
        List<String> tags = new ArrayList<>();
        for (RBTagBean.DataCategory c : await(model.getRBCategoryStations(8, 0, 50)).getDataX()) tags.add(c.getName());
        assertTrue(tags.containsAll(List.of("pop", "jazz", "classical", "talk")));

        RBHomeListDetailBean jazz = await(model.getRBCategoryStations("jazz", 8, 0, 50));
        assertEquals(1, jazz.getData().size());
        assertEquals("rb-2", jazz.getData().get(0).stationuuid);
    }

    @Test
    public void favouringAStationPutsItInFavourites() {
        FavorBean added = await(model.favorRBStation("rb-4", true));
        assertEquals("Night Talk", added.getDataRadioStation().name);
        assertTrue(added.getDataRadioStation().favor);
        assertTrue(names(await(model.getRBStations(0, 0, 50))).contains("Night Talk"));

        assertFalse(await(model.favorRBStation("rb-4", false)).getDataRadioStation().favor);
        assertFalse(names(await(model.getRBStations(0, 0, 50))).contains("Night Talk"));
    }

    @Test
    public void ownStationsAreAddedEditedAndDeleted() {
        AddRadioBean added = await(model.addRBStation("Garden stream", "http://radio.example/garden", ""));
        String id = added.getDataRadioStation().stationuuid;
        assertTrue(names(await(model.getRBStations(9, 0, 50))).contains("Garden stream"));
        assertEquals("400", await(model.addRBStation("Again", "http://radio.example/garden", "")).code);

        assertEquals("Garden & more", await(model.editRBStation(id, "Garden & more", "http://radio.example/garden", "")).getDataRadioStation().name);
        await(model.deleteRBStation(id));
        assertEquals(List.of("Kitchen stream"), names(await(model.getRBStations(9, 0, 50))));
    }

    @Test
    public void playingAStationPlaysItOnThePlayer() {
        RBHomeListDetailBean reply = await(model.playRBStation(2, "rb-3", 2, 0, null));
        assertEquals(200, reply.status);
        assertEquals("rb:rb-3", OnlineRoutes.of(player).nowPlaying);
        assertTrue(player.playing);
        assertTrue(player.calls.contains("/SelnoliaMusicControl/v2/playRBStation?type=2&playType=0&id=rb-3&index=2&query=null"));
    }

    @Test
    public void searchFindsStationsByName() {
        assertEquals(List.of("Classic Hall"), names(await(model.searchRBStations("classic", 0, 50))));
    }

    private static List<String> names(RBHomeListDetailBean bean) {
        List<String> names = new ArrayList<>();
        for (RBHomeListDetailBean.DataRadioStation s : bean.getData()) names.add(s.name);
        return names;
    }

    /** Subscribes and idles the main looper (where the model delivers) until a result or error, at most 5 s. */
    static <T> T await(Observable<T> observable) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        observable.subscribe(result::set, error::set);
        long end = System.currentTimeMillis() + 5000;
        while (result.get() == null && error.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (error.get() != null) throw new AssertionError(error.get());
        assertNotNull("no reply within 5 s", result.get());
        return result.get();
    }
}
