package com.selnolia.kkboxapi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.selnolia.kkboxapi.bean.BoxDeviceBase;
import com.selnolia.kkboxapi.bean.BoxPlaylist;
import com.selnolia.kkboxapi.bean.BoxSearchQuery;
import com.selnolia.kkboxapi.bean.BoxTrack;
import com.selnolia.kkboxapi.bean.BoxUser;
import com.selnolia.kkboxapi.config.KKBoxConfig;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;

import retrofit2.Response;
import stub.hosts.HostsStandIn;
import stub.player.PlayerStandIn;
import stub.player.ServiceRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class KKBoxApiTest {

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
    public void connectToPlayer() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        SPUtil.putDevice(context, device);
        KKBoxDataApi.setApiNull();
        KKBoxDeviceApi.setApiNull();
        ServiceRoutes.of(player).logins.clear();
        ServiceRoutes.of(player).logins.put("kkbox", new JSONObject()
                .put("access_token", "kk-access-1").put("token_type", "Bearer").put("expires_in", 3600).put("refresh_token", "kk-refresh-1"));
    }

    @Test
    public void chartTrackIsSentToPlayer() throws Exception {
        KKBoxConfig.getCurrentToken(context);
        waitFor(() -> KKBoxConfig.isLogin(context));
        assertEquals("Bearer kk-access-1", KKBoxConfig.getAuthorization(context));

        List<BoxPlaylist> charts = KKBoxDataApi.getInstance(context).getTopPlaylist().execute().body().getData();
        assertFalse(charts.isEmpty());
        String chartId = charts.get(0).getId();
        List<BoxTrack> tracks = KKBoxDataApi.getInstance(context).getTrackListByPlaylistId(chartId, 0, 20).execute().body().getData();
        BoxTrack track = tracks.get(1);

        BoxDeviceBase sent = KKBoxDeviceApi.getInstance(context).playKKBoxMusic(1, chartId, true, false, track.getId()).execute().body();
        assertEquals(200, sent.getStatus());
        JSONObject now = ServiceRoutes.of(player).nowPlaying;
        assertEquals("kkbox", now.getString("service"));
        assertEquals(chartId, now.getString("itemId"));
        assertEquals(track.getId(), now.getString("trackId"));
        assertTrue(player.playing);
    }

    @Test
    public void searchFindsTrackByItsName() throws Exception {
        BoxTrack known = KKBoxDataApi.getInstance(context).getTrackListByPlaylistId(
                KKBoxDataApi.getInstance(context).getTopPlaylist().execute().body().getData().get(0).getId(), 0, 1).execute().body().getData().get(0);

        BoxSearchQuery result = KKBoxDataApi.getInstance(context).getSearchQuery(known.getName(), 0, 20, "track", true).execute().body();

        assertNotNull(result.getTracks());
        assertTrue(result.getTracks().getData().stream().anyMatch(t -> t.getId().equals(known.getId())));
        assertTrue(result.getTracks().getData().stream().allMatch(t -> t.getName().toLowerCase().contains(known.getName().toLowerCase())));
    }

    @Test
    public void refusedTokenIsRenewedFromPlayerOnce() throws Exception {
        // No token saved on the phone: the API answers 401 and the interceptor asks the player.
        Response<BoxUser> me = KKBoxDataApi.getInstance(context).getMe().execute();
        assertEquals(200, me.code());
        assertTrue(KKBoxConfig.isLogin(context));
        assertTrue(player.calls.stream().anyMatch(c -> c.contains("getMusicServicePlatformLoginInfo") && c.contains("refresh=true")));

        // The player is signed out too: the 401 stands and no token is kept.
        KKBoxConfig.logout(context);
        ServiceRoutes.of(player).logins.clear();
        assertEquals(401, KKBoxDataApi.getInstance(context).getMe().execute().code());
        assertFalse(KKBoxConfig.isLogin(context));
    }
}
