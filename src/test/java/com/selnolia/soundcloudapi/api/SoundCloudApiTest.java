package com.selnolia.soundcloudapi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selnolia.soundcloudapi.SoundUserManager;
import com.selnolia.soundcloudapi.bean.SoundTrackInfo;
import com.selnolia.soundcloudapi.bean.SoundTrackQuery;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Response;

import stub.hosts.HostsStandIn;
import stub.player.PlayerStandIn;
import stub.player.ServiceRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SoundCloudApiTest {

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
        SoundCloudApi.setNull();
        SoundCloudPlayApi.setNull();
        SoundUserManager.getInstance(context).loginOut();
        ServiceRoutes.of(player).logins.clear();
        ServiceRoutes.of(player).logins.put("soundcloud", new JSONObject()
                .put("access_token", "sc-access-1").put("token_type", "bearer").put("expires_in", 3600).put("refresh_token", "sc-refresh-1"));
    }

    @Test
    public void searchedTrackIsSentToPlayer() throws Exception {
        // The phone holds no token yet: the first search is refused, the token comes from the player, the search is sent again.
        List<SoundTrackInfo> all = SoundCloudApi.getInstance(context).searchTrack("", 0, 50).execute().body().getCollection();
        assertTrue(SoundUserManager.getInstance(context).isLogin());
        assertEquals("sc-access-1", SoundUserManager.getInstance(context).getToken());
        String word = all.get(2).getTitle().split(" ")[0];

        List<SoundTrackInfo> found = SoundCloudApi.getInstance(context).searchTrack(word, 0, 50).execute().body().getCollection();
        assertTrue(found.stream().anyMatch(t -> t.getId() == all.get(2).getId()));
        assertTrue(found.stream().allMatch(t -> t.getTitle().toLowerCase().contains(word.toLowerCase())));

        SoundTrackInfo track = found.get(0);
        assertEquals(200, SoundCloudPlayApi.getInstance(context)
                .playSoundCloudMusic(0, track.getId() + "", true, false, track.getId() + "").execute().body().getStatus());
        assertEquals("soundcloud", ServiceRoutes.of(player).nowPlaying.getString("service"));
        assertEquals(track.getId() + "", ServiceRoutes.of(player).nowPlaying.getString("trackId"));
        assertTrue(player.playing);
    }

    @Test
    public void playerWithoutSignInLeavesThe401ToTheCallerAndAsksForLogin() throws Exception {
        ServiceRoutes.of(player).logins.clear();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        // The screens build the instance with themselves as its context.
        Response<SoundTrackQuery> refused = SoundCloudApi.getInstance(screen).searchTrack("", 0, 50).execute();

        assertEquals(401, refused.code());
        assertNull(refused.body());
        assertFalse(refused.errorBody().string().isEmpty());
        assertFalse(SoundUserManager.getInstance(context).isLogin());
        Intent login = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals("com.selnolia.soundcloud.activity.SoundLoginActivity", login.getAction());
    }

    @Test
    public void nextPageFollowsTheFirstWithoutRepeats() throws Exception {
        SoundTrackQuery first = SoundCloudApi.getInstance(context).searchTrack("", 0, 3).execute().body();
        assertEquals(3, first.getCollection().size());
        assertNotNull(first.getNextHref());

        SoundTrackQuery second = SoundCloudApi.getInstance(context).getNextPage(first.getNextHref()).execute().body();

        Set<Long> ids = new HashSet<>();
        for (SoundTrackInfo t : first.getCollection()) ids.add(t.getId());
        assertFalse(second.getCollection().isEmpty());
        for (SoundTrackInfo t : second.getCollection()) assertTrue(ids.add(t.getId()));
    }
}
