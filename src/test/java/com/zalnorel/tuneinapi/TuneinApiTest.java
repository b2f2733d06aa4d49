package com.zalnorel.tuneinapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.content.Context;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.tunein.base.TuneinHelper;
import com.zalnorel.tuneinapi.bean.ChildrenDTO;
import com.zalnorel.tuneinapi.bean.ItemDTO;
import com.zalnorel.tuneinapi.bean.TuneinCustomStream;
import com.zalnorel.tuneinapi.bean.vo.CategoryMoreVo;
import com.zalnorel.tuneinapi.bean.vo.CategoryRootVo;
import com.zalnorel.tuneinapi.bean.vo.SearchVo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import rx.Subscriber;
import stub.hosts.HostsStandIn;
import stub.player.PlayerStandIn;
import stub.player.ServiceRoutes;

/** TuneIn: browsing the categories and searching on api.radiotime.com, and playing a station on the player. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class TuneinApiTest {

    private static PlayerStandIn player;
    private Context context;

    @BeforeClass
    public static void startStandIns() throws Exception {
        HostsStandIn.start();
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopStandIns() {
        player.stop();
        HostsStandIn.stop();
    }

    @Before
    public void connectToPlayer() {
        context = RuntimeEnvironment.getApplication();
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        ((App) context).setDevice(device);
        TuneinApi.api = null;
        ServiceRoutes.of(player).nowPlaying = null;
        player.playing = false;
    }

    @Test
    public void musicTabListsStationsPageByPage() {
        List<ChildrenDTO> tabs = TuneinApiTest.<CategoryRootVo>call(s -> TuneinApi.getInstance(context).getTuneinCategoryBrowseInfo(s)).getItems().get(0).getChildren();
        ChildrenDTO music = tabs.stream().filter(t -> t.getTitle().equals("Music")).findFirst().get();

        List<ItemDTO> rows = TuneinApiTest.<CategoryRootVo>call(s -> TuneinApi.getInstance(context).getTuneinCategoryBrowseResult(s, music.getBrowseUrl())).getItems();
        ItemDTO popular = rows.stream().filter(r -> "Stations".equals(r.getContainerType())).findFirst().get();
        assertEquals(3, popular.getChildren().size());

        Set<String> seen = new HashSet<>();
        popular.getChildren().forEach(c -> assertTrue(seen.add(c.getGuideId())));
        String next = popular.getPivotsMoreUrl();
        while (next != null) {
            String url = next;
            CategoryMoreVo page = TuneinApiTest.<CategoryMoreVo>call(s -> TuneinApi.getInstance(context).getTuneinCategoryMoreResult(s, url));
            page.getItems().forEach(c -> assertTrue(seen.add(c.getGuideId())));
            next = page.getPaging().getNext();
        }
        assertEquals(7, seen.size()); // every free station once, the premium one not among them
    }

    @Test
    public void searchFindsStationsByGenre() {
        SearchVo found = TuneinApiTest.<SearchVo>call(s -> TuneinApi.getInstance(context).searchTuneinResultInfo(s, "jazz"));
        ItemDTO row = found.getItems().get(0);
        assertEquals(3, row.getChildren().size());
        SearchVo more = TuneinApiTest.<SearchVo>call(s -> TuneinApi.getInstance(context).searchTuneinResultInfoByUrl(s, row.getPivotsMoreUrl()));
        assertEquals(1, more.getItems().size());

        assertTrue(TuneinApiTest.<SearchVo>call(s -> TuneinApi.getInstance(context).searchTuneinResultInfo(s, "polka")).getItems().isEmpty());
    }

    @Test
    public void tappedStationPlaysOnPlayerButPremiumOneDoesNot() throws Exception {
        boolean[] playing = new boolean[1];
        TuneinHelper helper = new TuneinHelper();
        helper.setOnPrePlayingListener(new TuneinHelper.OnPrePlayingListener() {
            @Override
            public void onPrePlay(String guideId) {
                helper.play(context, guideId);
            }

            @Override
            public void onCustomSteamPlay(TuneinCustomStream stream) {
                helper.playCustomUrl(context, stream);
            }
        });
        helper.setOnPlayingListener(new TuneinHelper.OnPlayingListener() {
            @Override
            public void onPlaying() {
                playing[0] = true;
            }

            @Override
            public void onPlayFail() {
            }
        });
        List<ChildrenDTO> stations = TuneinApiTest.<CategoryMoreVo>call(s -> TuneinApi.getInstance(context)
                .getTuneinCategoryMoreResult(s, "https://api.radiotime.com/categories/c-genre-jazz/more?offset=0&limit=10")).getItems();
        ChildrenDTO premium = stations.stream().filter(c -> c.getGuideId().equals("s1008")).findFirst().get();

        helper.handleDetailChildrenDTO(context, premium);
        ShadowLooper.idleMainLooper();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(ServiceRoutes.of(player).nowPlaying);

        helper.handleDetailChildrenDTO(context, stations.get(0));
        waitFor(() -> playing[0]);
        assertEquals("tuneInradio", ServiceRoutes.of(player).nowPlaying.getString("service"));
        assertEquals(stations.get(0).getGuideId(), ServiceRoutes.of(player).nowPlaying.getString("guideId"));
        assertEquals("false", ServiceRoutes.of(player).nowPlaying.getString("isCustomUrl"));
        assertTrue(player.playing);
    }

    @Test
    public void customStreamWithSignsInItsNameReachesThePlayerWhole() throws Exception {
        TuneinCustomStream stream = new TuneinCustomStream();
        stream.setTitle("Jazz + Blues #1");
        stream.setUrl("http://radio.example/live.mp3?mount=rock&bitrate=128");

        new TuneinHelper().playCustomUrl(context, stream);

        waitFor(() -> ServiceRoutes.of(player).nowPlaying != null);
        org.json.JSONObject sent = new org.json.JSONObject(ServiceRoutes.of(player).nowPlaying.getString("playJson"));
        assertEquals("Jazz + Blues #1", sent.getString("title"));
        assertEquals("http://radio.example/live.mp3?mount=rock&bitrate=128", sent.getString("url"));
    }

    @Test
    public void tappedEntryWithoutTypeNorAnythingToOpenSaysItCannotPlay() {
        ChildrenDTO entry = new ChildrenDTO();
        entry.setTitle("Jazz24");

        new TuneinHelper().handleChildrenDTO(context, entry);

        assertEquals(context.getString(com.zalnorel.tunein.R.string.tunein_msg_not_support_play), ShadowToast.getTextOfLatestToast());
    }

    /** Runs one request the way the screens do (a subscriber called on the main thread) and waits up to 5 s. */
    private static <T> T call(Consumer<Subscriber<T>> request) {
        Object[] result = new Object[2];
        boolean[] done = new boolean[1];
        request.accept(new Subscriber<T>() {
            @Override
            public void onNext(T t) {
                result[0] = t;
            }

            @Override
            public void onCompleted() {
                done[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                result[1] = e;
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        if (result[1] != null) throw new AssertionError((Throwable) result[1]);
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }
}
