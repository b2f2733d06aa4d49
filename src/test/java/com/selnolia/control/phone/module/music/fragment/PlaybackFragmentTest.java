package com.selnolia.control.phone.module.music.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selnolia.control.phone.R;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicmvp.MusicManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import stub.player.PlayerStandIn;

/**
 * The music screen's playback bar (MusicActivity adds it at the bottom; here it is added alone, as the screen's song
 * rows wait for their layouts): it follows the player's own music (title and format line), and its loop button reaches the player.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackFragmentTest {
    private static PlayerStandIn player;

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    @After
    public void stopPolling() {
        MusicManager.stop();
    }

    @Test
    public void showsThePlayingSongAndItsLoopButtonReachesThePlayer() throws Exception {
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        ((App) RuntimeEnvironment.getApplication()).setDevice(device);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo(); // the app's task (App reads its top on resume)
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), AppCompatActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MusicManager.reset(device);
        PlaybackFragment bar = new PlaybackFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bar).commitNow();

        TextView title = bar.requireView().findViewById(R.id.title);
        String playing = player.songs.get(0).getString("title");
        waitFor(() -> playing.contentEquals(title.getText()));
        String line = ((TextView) bar.requireView().findViewById(R.id.artist)).getText().toString(); // the song's format line
        assertTrue(line, line.contains(" | 16 bit | "));
        bar.requireView().findViewById(R.id.model).performClick();
        waitFor(() -> player.loopMode == 1);
        assertEquals(0, player.queueIndex);
    }

    @Test
    public void theQueueOpensOnANewerPlayerBeforeAnyStateIsKnown() {
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        device.setAppCode(200); // a player with queue tabs
        ((App) RuntimeEnvironment.getApplication()).setDevice(device);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), AppCompatActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MusicManager.reset(device);
        MusicManager.getInstance().setMusicState(null); // no state has arrived yet
        PlaybackFragment bar = new PlaybackFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bar).commitNow();

        bar.requireView().findViewById(R.id.play_queue).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(); // lays the screen and the dialog out
    }
}
