package com.selnolia.control.phone.module.remotescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.selnolia.control.phone.R;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import stub.player.PlayerStandIn;

/** Mirroring the player's screen: cast mode on when the screen's surface appears, off when it goes. */
@RunWith(RobolectricTestRunner.class)
public class RemoteScreenActivityTest {

    private static PlayerStandIn player;

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    private ActivityController<RemoteScreenActivity> screen;

    /** Closing the screen detaches it from the music state, which would go on polling the next tests' player. */
    @After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
    }

    /** The screen as the home's "cast" tile opens it, for the connected player. */
    private Activity open() {
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        ((App) RuntimeEnvironment.getApplication()).setMyDevice(device);
        // The app's task, which a device always has while one of its screens runs (App reads the top one on resume).
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), "com.selnolia.control.phone.client.main.MainActivity");
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));

        screen = Robolectric.buildActivity(RemoteScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RemoteScreenActivity.class).putExtra("host", "127.0.0.1")).setup();
        return screen.get();
    }

    @Test
    public void castModeFollowsTheScreensSurface() throws Exception {
        Activity activity = open();
        SurfaceView surface = activity.findViewById(R.id.decoder_surface);
        ShadowSurfaceView.FakeSurfaceHolder holder = Shadows.shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The player's answer: its stream's address and size.
        waitFor(() -> player.casting && Scrcpy.screenWidth == 1280);
        assertEquals(720, Scrcpy.screenHeight);

        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceDestroyed(holder);
        waitFor(() -> !player.casting);
        assertTrue(player.calls.contains("/SelnoliaControlCenter/setcastmode?mode=0&port=27183"));
    }

    /** A stream of the same width as the last one but another height: the screen takes the new height. */
    @Test
    public void castTakesANewStreamHeightOfTheSameWidth() throws Exception {
        Scrcpy.screenWidth = 1280;
        Scrcpy.screenHeight = 800;
        Activity activity = open();
        SurfaceView surface = activity.findViewById(R.id.decoder_surface);
        ShadowSurfaceView.FakeSurfaceHolder holder = Shadows.shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        waitFor(() -> player.casting && Scrcpy.screenHeight == 720, 5000);

        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceDestroyed(holder);
        waitFor(() -> !player.casting);
    }

    /** The volume text follows the player's state (its keys change it); with a video open, play/pause goes to the video. */
    @Test
    public void volumeFollowsThePlayerAndPlayPausesTheOpenVideo() throws Exception {
        Activity activity = open();
        TextView volume = activity.findViewById(R.id.tv_volum);
        int start = player.volume;
        waitFor(() -> volume.getText().toString().equals(String.valueOf(start)));
        activity.findViewById(R.id.volume_up).performClick();
        waitFor(() -> volume.getText().toString().equals(String.valueOf(start + 1)));

        synchronized (player) {
            player.videos.add(new JSONObject().put("title", "Glass Harbour").put("path", "/storage/emulated/0/Movies/Glass Harbour.mkv")
                    .put("duration", 6000000));
            player.videoIndex = player.videos.size() - 1;
            player.videoPlaying = true;
        }
        int calls = player.calls.size();
        // two status polls: the first one's answer is in before the second is asked
        waitFor(() -> player.calls.stream().skip(calls).filter(c -> c.startsWith("/SelnoliaVideoPlay/getPlayStatus")).count() >= 2);
        activity.findViewById(R.id.nav_play).performClick();
        waitFor(() -> !player.videoPlaying);
    }
}
