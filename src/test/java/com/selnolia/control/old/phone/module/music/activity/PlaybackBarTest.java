package com.selnolia.control.old.phone.module.music.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;
import static com.selnolia.testing.PhoneScreen.layOut;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.music.fragment.PlaybackFragment;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import stub.player.PlayerStandIn;

/** The old UI's music screen: the playback bar under the library shows what plays and opens the queue's rows. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackBarTest {
    private static PlayerStandIn player;

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    @Before
    public void connected() {
        // The app's task, which a device always has while one of its screens runs (App reads the top one on resume).
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), MusicActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        ((App) RuntimeEnvironment.getApplication()).setDevice(device);
    }

    @After
    public void stopPolling() {
        MusicManager.stop();
    }

    @Test
    public void barShowsThePlayingSongAndItsQueueRows() throws Exception {
        player.queue.clear();
        player.queue.addAll(List.of(2L, 3L, 4L));
        player.queueIndex = 1;
        player.playing = true;
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class).setup().get();
        Fragment bar = music.getSupportFragmentManager().findFragmentById(R.id.playback);
        assertTrue(bar instanceof PlaybackFragment);
        TextView title = bar.requireView().findViewById(R.id.title);
        String playing = player.songs.get(2).getString("title");
        waitFor(() -> playing.contentEquals(title.getText()));

        bar.requireView().findViewById(R.id.play_queue).performClick();
        Dialog queue = ShadowDialog.getLatestDialog();
        RecyclerView rows = queue.findViewById(R.id.list);
        waitFor(() -> rows.getAdapter().getItemCount() == player.queue.size());
        View decor = queue.getWindow().getDecorView();
        layOut(decor);
        for (int i = 0; i < player.queue.size(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(player.songs.get(i + 1).getString("title"), ((TextView) row.findViewById(R.id.title)).getText().toString());
        }
    }

    /** The queue's play-mode control sets the player's next loop mode (list to single cycle). */
    @Test
    public void queuePlayModeTapSetsTheNextLoopMode() throws Exception {
        player.queue.clear();
        player.queue.addAll(List.of(2L, 3L));
        player.queueIndex = 0;
        player.playing = true;
        player.loopMode = 0;
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class).setup().get();
        Fragment bar = music.getSupportFragmentManager().findFragmentById(R.id.playback);
        bar.requireView().findViewById(R.id.play_queue).performClick();
        Dialog queue = ShadowDialog.getLatestDialog();
        queue.findViewById(R.id.play_mode).performClick();
        waitFor(() -> player.loopMode == 1);
    }
}
