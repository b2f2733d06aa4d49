package com.selnolia.control.phone.client.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.answerComes;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.client.adapter.ModelItemAdapter;
import com.selnolia.control.phone.client.fragment.ModuleFragment;
import com.selnolia.control.phone.online.activity.OnlineActivity;
import com.selnolia.control.phone.online.api.OnlineApi;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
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
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Collections;
import java.util.List;

import stub.hosts.HostsStandIn;
import stub.player.PlayerStandIn;

/** The new UI's home after the connect: its buttons, tiles and floating balls follow what the player and the served config say. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS for the hosts stand-in's HTTPS (update check)
public class HomeActivityTest {
    private static PlayerStandIn player;
    private static HostsStandIn hosts;
    private ActivityController<HomeActivity> home;

    @BeforeClass
    public static void startStandIns() throws Exception {
        player = new PlayerStandIn().start();
        hosts = HostsStandIn.start();
    }

    @AfterClass
    public static void stopStandIns() {
        player.stop();
        hosts.stop();
    }

    /** The app's task (App reads the top screen on resume), the home on top; drawing over other apps allowed; the balls' endless spin off. */
    @Before
    public void appTask() {
        onTop(new ComponentName(RuntimeEnvironment.getApplication(), HomeActivity.class));
        ShadowSettings.setCanDrawOverlays(true);
        ValueAnimator.setDurationScale(0);
    }

    /** Leaving the home stops what it polls (the music state, the floating balls). */
    @After
    public void leave() {
        if (home != null) home.pause().stop().destroy();
        ValueAnimator.setDurationScale(1);
    }

    private HomeActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("model", player.name).putExtra("spec", "127.0.0.1");
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        return home.get();
    }

    @Test
    public void musicServicesTileOpensTheHubAndTheConnectGivesTheServicesTheDeviceId() throws Exception {
        HomeActivity activity = open();
        waitFor(() -> tiles(activity) != null && tiles(activity).getItemCount() == 6, 10000);
        ModelItemAdapter tiles = tiles(activity);
        int services = -1;
        for (int i = 0; i < tiles.getItemCount(); i++) if (tiles.getItem(i).getTag() == 3) services = i;
        assertTrue("no music-services tile", services >= 0);
        assertEquals(player.duuid.replace(':', '-'), OnlineApi.UUID);

        ((ModuleFragment) activity.getSupportFragmentManager().findFragmentByTag("module")).onItemClick(null, tiles.getList(), services);
        assertEquals(OnlineActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A player that refuses the phone: the home closes, and leaving it is clean. */
    @Test
    public void refusedConnectClosesTheHome() throws Exception {
        player.connectStatus = -3;
        try {
            HomeActivity activity = open();
            waitFor(activity::isFinishing, 10000);
            ActivityController<HomeActivity> closing = home;
            home = null;
            closing.pause().stop().destroy();
        } finally {
            player.connectStatus = 200;
        }
    }

    /** With no services in the served config the home still shows its other tiles. */
    @Test
    public void tilesShowWhenTheServiceConfigListsNoServices() throws Exception {
        Object services = hosts.config.musicServices.remove("data");
        try {
            HomeActivity activity = open();
            waitFor(() -> tiles(activity) != null && tiles(activity).getItemCount() == 5, 10000);
        } finally {
            hosts.config.musicServices.put("data", services);
        }
    }

    /** A player that names no config of its own: its tiles, and the home when it opens again on that player, fetch the default service config (ids, secrets) over HTTPS. */
    @Test
    public void defaultServiceConfigIsFetchedOverHttps() throws Exception {
        int before = hosts.calls.size();
        open();
        waitFor(() -> List.copyOf(hosts.calls).stream().skip(before).anyMatch(c -> c.startsWith("GET https://config.vendor.example/config/musicservice.txt?")), 10000);
        home.pause().stop().destroy();
        open();
        waitFor(() -> List.copyOf(hosts.calls).stream().skip(before).anyMatch(c -> c.startsWith("GET https://music.vendor.example/config/musicservice.txt?")), 10000);
    }

    @Test
    public void dspButtonShowsForAPlayerWithDspConfigs() throws Exception {
        HomeActivity activity = open();
        waitFor(() -> activity.findViewById(R.id.dsp) != null && activity.findViewById(R.id.dsp).getVisibility() == View.VISIBLE, 10000);
    }

    @Test
    public void musicBallWhileMusicPlaysThenTheVideoBallForAVideo() throws Exception {
        synchronized (player) {
            player.queue.addAll(List.of(1L, 2L));
            player.queueIndex = 0;
            player.playing = true;
        }
        HomeActivity activity = open();
        App app = (App) activity.getApplication();
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) Shadows.shadowOf((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE));
        // The home shows its own playback bar: the balls float over the app's other screens, here the source screen.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("module") != null, 10000);
        activity.findViewById(R.id.source).performClick();
        onTop(Shadows.shadowOf(activity).getNextStartedActivity().getComponent());
        waitFor(() -> shown(windows, app.getMusicFloatingFunc().params), 10000);
        // The ball is a round placeholder with its word, so it takes room in its wrap_content window and draws.
        View ball = ball(windows, app.getMusicFloatingFunc().params);
        ball.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(ball.getMeasuredWidth() > 0 && ball.getMeasuredHeight() > 0 && ball.getBackground() != null);

        synchronized (player) {
            player.videos.add(new JSONObject().put("title", "Glass Harbour").put("path", "/storage/emulated/0/Movies/Glass Harbour.mkv")
                    .put("duration", 6000000));
            player.videoIndex = player.videos.size() - 1;
            player.videoPlaying = true;
        }
        waitFor(() -> shown(windows, app.getVideoFloatingFunc().params) && !shown(windows, app.getMusicFloatingFunc().params), 10000);
    }

    /** The user leaves the home while its question for the video's play status is out: the answer that comes after is dropped. */
    @Test
    public void leavingTheHomeBeforeTheVideoStatusAnswersKeepsTheAppRunning() throws Exception {
        synchronized (player) {
            player.videos.add(new JSONObject().put("title", "Glass Harbour").put("path", "/storage/emulated/0/Movies/Glass Harbour.mkv")
                    .put("duration", 6000000));
            player.videoIndex = player.videos.size() - 1;
            player.videoPlaying = true;
        }
        ZcpDevice last = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        last.setHost("127.0.0.1");
        last.setPort(PlayerStandIn.PORT);
        SPUtil.putDevice(RuntimeEnvironment.getApplication(), last); // the player that the phone used last
        try {
            HomeActivity activity = open();
            waitFor(() -> activity.findViewById(R.id.video_info) != null && ((TextView) activity.findViewById(R.id.video_info)).length() > 0, 10000);
            ModuleFragment module = (ModuleFragment) activity.getSupportFragmentManager().findFragmentByTag("module");
            long asked = player.calls.stream().filter(c -> c.endsWith("/getPlayStatus")).count();
            synchronized (player) { // the player answers only after the user has left
                module.onStateChanged(MusicManager.getInstance().getMusicState()); // the next music state
                home.pause().stop().destroy();
                home = null;
            }
            answerComes(() -> player.calls.stream().filter(c -> c.endsWith("/getPlayStatus")).count() > asked);
        } finally {
            synchronized (player) {
                player.videoPlaying = false;
                player.videoIndex = -1;
            }
        }
    }

    /** The player's prompt for its Amazon track (resume here?) still opens on the home after the home was left and came back. */
    @Test
    public void amazonPromptOpensAfterTheHomeWasLeftAndCameBack() throws Exception {
        JSONObject song = null;
        synchronized (player) {
            player.queue.add(1L);
            player.queueIndex = player.queue.size() - 1;
            player.playing = true;
            for (JSONObject s : player.songs) if (s.getLong("id") == 1) song = s;
        }
        HomeActivity activity = open();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("module") != null, 10000);
        home.pause().resume();
        BaseActivity screen = activity;
        try {
            synchronized (player) {
                song.put("amazonMusicMsg", new JSONObject().put("id", new JSONArray().put("resume-on-device")).put("type", "dialog")
                        .put("title", "Amazon Music").put("description", "Continue playing on this device?"));
            }
            waitFor(() -> screen.mConfirmDialog != null && screen.mConfirmDialog.isShowing(), 10000);
        } finally {
            synchronized (player) {
                song.remove("amazonMusicMsg");
            }
        }
    }

    private static void onTop(ComponentName screen) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = screen;
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /** A ball's view is in the window manager under the ball's own layout params. */
    private static boolean shown(ShadowWindowManagerImpl windows, WindowManager.LayoutParams params) {
        return ball(windows, params) != null;
    }

    private static View ball(ShadowWindowManagerImpl windows, WindowManager.LayoutParams params) {
        for (View view : windows.getViews()) if (view.getLayoutParams() == params) return view;
        return null;
    }

    private static ModelItemAdapter tiles(HomeActivity activity) {
        if (!(activity.getSupportFragmentManager().findFragmentByTag("module") instanceof ModuleFragment)) return null;
        RecyclerView list = activity.findViewById(R.id.rl_model_list);
        return list == null ? null : (ModelItemAdapter) list.getAdapter();
    }
}
