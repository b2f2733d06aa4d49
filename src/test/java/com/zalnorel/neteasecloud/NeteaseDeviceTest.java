package com.zalnorel.neteasecloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.answerComes;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.selnolia.testing.BarePage;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.Podcast;
import com.zalnorel.neteaseapi.config.NeteaseCloudConfig;
import com.zalnorel.neteasecloud.activity.NeteaseCloudActivity;
import com.zalnorel.neteasecloud.activity.NeteaseWebLoginActivity;
import com.zalnorel.neteasecloud.activity.podcast.NeteasePodcastDescribleActivity;
import com.zalnorel.neteasecloud.activity.radio.NeteaseScenceRadioActivity;
import com.zalnorel.neteasecloud.fragment.netease.NeteaseScenceRadioFragment;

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
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import stub.player.PlayerStandIn;
import stub.player.ServiceRoutes;

/** NetEase Cloud Music on the player: the sign-in the player holds, playing a scene radio there, and what its screens show. */
@RunWith(RobolectricTestRunner.class)
public class NeteaseDeviceTest {

    private static PlayerStandIn player;
    private Context context;

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    @Before
    public void connectToPlayer() {
        context = RuntimeEnvironment.getApplication();
        // The app's task, which a device always has while one of its screens runs (App reads the top one on resume).
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(context, "com.selnolia.control.phone.client.main.MainActivity");
        Shadows.shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        ((App) context).setDevice(device);
        NeteaseApi.api = null;
        ServiceRoutes.of(player).logins.clear();
        ServiceRoutes.of(player).nowPlaying = null;
    }

    @Test
    public void signInHeldByPlayerIsTakenWithoutWebLogin() throws Exception {
        ServiceRoutes.of(player).logins.put("neteasemusic", new JSONObject().put("accessToken", "ne-access-1").put("refreshToken", "ne-refresh-1"));

        NeteaseWebLoginActivity activity = Robolectric.buildActivity(NeteaseWebLoginActivity.class).setup().get();
        waitFor(activity::isFinishing);

        assertEquals("ne-access-1", NeteaseCloudConfig.getNeteaseAccessToken(context));
        assertEquals("ne-refresh-1", NeteaseApi.getInstance(context).REFRESHTOKEN);
        assertEquals(NeteaseCloudActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playerWithoutSignInShowsTheWebLogin() throws Exception {
        NeteaseWebLoginActivity activity = Robolectric.buildActivity(NeteaseWebLoginActivity.class).setup().get();
        View webLayout = activity.findViewById(R.id.webLayout);
        waitFor(() -> webLayout.getVisibility() == View.VISIBLE);

        String page = Shadows.shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(NeteaseApi.NETEASE_AUTH_URL + "?clientId="));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unreachablePlayerShowsTheWebLogin() throws Exception {
        int closedPort;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(closedPort);
        ((App) context).setDevice(device);

        NeteaseWebLoginActivity activity = Robolectric.buildActivity(NeteaseWebLoginActivity.class).setup().get();
        View webLayout = activity.findViewById(R.id.webLayout);
        waitFor(() -> webLayout.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        String page = Shadows.shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(NeteaseApi.NETEASE_AUTH_URL + "?clientId="));
    }

    @Test
    public void tappedSceneRadioPlaysOnPlayer() throws Exception {
        Activity activity = Robolectric.buildActivity(NeteaseScenceRadioActivity.class).setup().get();
        RecyclerView tags = activity.findViewById(R.id.scenceTagList);
        tags.measure(0, 0);
        tags.layout(0, 0, 1080, 1920);
        tags.getChildAt(1).performClick();

        waitFor(() -> ServiceRoutes.of(player).nowPlaying != null);
        JSONObject now = ServiceRoutes.of(player).nowPlaying;
        assertEquals("neteasemusic", now.getString("service"));
        assertEquals("5", now.getString("playType"));
        assertEquals("欧美", now.getString("listId"));
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.selnolia.control.phone.module.music.activity.MusicPlayingActivity", next.getComponent().getClassName());
    }

    @Test
    public void leavingTheSceneRadioPageBeforeThePlayerAnswersKeepsTheAppRunning() throws Exception {
        // On the pad the scene radio is a page; the user taps a tag and leaves before the player answers.
        ActivityController<AppCompatActivity> screen = BarePage.show(new NeteaseScenceRadioFragment());
        RecyclerView tags = screen.get().findViewById(R.id.scenceTagList);
        tags.measure(0, 0);
        tags.layout(0, 0, 1080, 1920);
        tags.getChildAt(1).performClick();
        screen.pause().stop().destroy();
        answerComes(() -> ServiceRoutes.of(player).nowPlaying != null);
    }

    @Test
    public void sceneRadioPlayingWithoutListIdLeavesTagsUnmarked() {
        NeteaseScenceRadioActivity activity = Robolectric.buildActivity(NeteaseScenceRadioActivity.class).setup().get();
        // The player's state as the app reads it: a NetEase scene radio (source 18, play type 5) with no list id.
        activity.onStateChanged(new Gson().fromJson("{\"state\":3,\"playingMusic\":{\"sourceType\":18,\"neteasePlayType\":5}}", MusicState.class));
        RecyclerView tags = activity.findViewById(R.id.scenceTagList);
        tags.measure(0, 0);
        tags.layout(0, 0, 1080, 1920);

        assertTrue(tags.getChildCount() > 0);
        for (int i = 0; i < tags.getChildCount(); i++) {
            assertEquals(View.GONE, tags.getChildAt(i).findViewById(R.id.playingLayout).getVisibility());
        }
    }

    @Test
    public void podcastWithOneCategoryShowsOneTag() {
        // The podcast detail page passes the podcast under "podcast"; this one has only a first category.
        Podcast podcast = new Gson().fromJson("{\"id\":7,\"name\":\"Morning talk\",\"category\":\"Talk\",\"secondCategory\":\"\"}", Podcast.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NeteasePodcastDescribleActivity.class).putExtra("podcast", podcast);
        ActivityController<NeteasePodcastDescribleActivity> about = Robolectric.buildActivity(NeteasePodcastDescribleActivity.class, open).setup();

        LinearLayout tags = about.get().findViewById(R.id.podcastCategory);
        assertEquals(1, tags.getChildCount());
        assertEquals("Talk", ((TextView) tags.getChildAt(0)).getText().toString());
        about.destroy();
    }
}
