package com.selnolia.control.phone.online.emby.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.selnolia.control.phone.online.emby.bean.EmbyMusicBean;
import com.selnolia.control.phone.online.emby.bean.EmbyPublicUserBean;
import com.selnolia.control.phone.online.emby.bean.EmbyServerBean;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import stub.player.OnlineRoutes;
import stub.player.PlayerStandIn;

/** Emby/Jellyfin through the player (the saved device): its servers, their users, and signing in. */
@RunWith(RobolectricTestRunner.class)
public class EmbyApiTest {

    private static PlayerStandIn player;
    private EmbyApi api;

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
        SPUtil.putDevice(RuntimeEnvironment.getApplication(), device);
        api = EmbyApi.newInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void serverListFollowsTheServerType() throws Exception {
        api.setServerType("emby");
        EmbyServerBean emby = api.getEmbyServer(true).execute().body();
        assertEquals(200, (int) emby.getStatus());
        assertEquals(1, emby.getData().size());
        assertEquals("Home Emby", emby.getData().get(0).getServerName());
        assertEquals("http://127.0.0.1:8096", emby.getData().get(0).getServerAddress());

        api.setServerType("jellyfit");
        assertTrue(api.isJellyfit());
        assertEquals("Home Jellyfin", api.getEmbyServer(false).execute().body().getData().get(0).getServerName());
    }

    @Test
    public void signInIsRefusedThenAccepted() throws Exception {
        api.setServerType("emby");
        String server = "http://127.0.0.1:8096";
        assertEquals(200, (int) api.pingEmbyServer(server).execute().body().getStatus());
        List<String> users = new ArrayList<>();
        for (EmbyPublicUserBean.Data u : api.getEmbyServerPublicUser(server).execute().body().getData()) users.add(u.getName());
        assertEquals(List.of("anna"), users);

        assertNotEquals(200, (int) api.loginEmbyUser("anna", "wrong", server).execute().body().getStatus());
        assertNotEquals(200, (int) api.getEmbyCurrentUserInfo().execute().body().getStatus());

        assertEquals(200, (int) api.loginEmbyUser("anna", "secret", server).execute().body().getStatus());
        assertEquals("anna", OnlineRoutes.of(player).embyUserName);
        assertEquals(server, api.getEmbyCurrentUserInfo().execute().body().getData().getServerIp());
    }

    /** Signed in with the address as the screens send it (encoded by them, then by the request): the library lists, a song plays from its list. */
    @Test
    public void signedInServersMusicIsListedAndPlayedFromItsList() throws Exception {
        api.setServerType("emby");
        String server = URLEncoder.encode("http://127.0.0.1:8096", "UTF-8");
        assertEquals(200, (int) api.pingEmbyServer(server).execute().body().getStatus());
        assertEquals(200, (int) api.loginEmbyUser("anna", "secret", server).execute().body().getStatus());

        String library = api.getEmbyLibraryList().execute().body().getData().get(0).getId();
        Call<EmbyMusicBean> songs = api.getEmbyQueryMusic(library, "Audio", true, 0, 50, "SortName", "Ascending", "", "", "", "");
        EmbyMusicBean.Data page = songs.execute().body().getData();
        assertEquals(4, (int) page.getTotalRecordCount());
        String song = page.getItems().get(1).getId();
        assertEquals(200, (int) api.playEmbyMusic(song, URLEncoder.encode(songs.request().url().toString(), "UTF-8"), false, 0, 0)
                .execute().body().getStatus());
        assertEquals("emby:" + song, OnlineRoutes.of(player).nowPlaying);
    }

    /** A library played into for four minutes: its position in 100-ns ticks (2,400,000,000) is past an int, and the list still reads. */
    @Test
    public void libraryPlayedPastAnIntOfTicksIsListed() throws Exception {
        api.setServerType("emby");
        assertEquals(200, (int) api.loginEmbyUser("anna", "secret", URLEncoder.encode("http://127.0.0.1:8096", "UTF-8")).execute().body().getStatus());
        JSONObject library = OnlineRoutes.of(player).embyLibraries.get(0);
        library.put("UserData", new JSONObject().put("PlaybackPositionTicks", 2_400_000_000L).put("PlayCount", 1));
        try {
            assertEquals("Music", api.getEmbyLibraryList().execute().body().getData().get(0).getName());
        } finally {
            library.remove("UserData");
        }
    }
}
