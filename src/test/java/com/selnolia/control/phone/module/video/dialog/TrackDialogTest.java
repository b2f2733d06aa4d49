package com.selnolia.control.phone.module.video.dialog;

import static org.junit.Assert.assertEquals;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.zalnorel.mylibrary.bean.ZcpDevice;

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

import java.util.Collections;

import stub.player.PlayerStandIn;

/** The video remote's audio and subtitle track dialogs against the player stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrackDialogTest {

    private static PlayerStandIn player;

    /** The app's task, which a device always has while one of its screens runs (App reads the top one on resume). */
    @Before
    public void appTask() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), "com.selnolia.control.phone.client.main.MainActivity");
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
        synchronized (player) {
            player.videos.add(new JSONObject().put("title", "The Long Road").put("path", "/storage/emulated/0/Movies/The Long Road (2020).mkv")
                    .put("duration", 118 * 60000));
            player.videoIndex = 0;
            player.videoPlaying = true;
        }
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    private static ZcpDevice device() {
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        return device;
    }

    /** Shows the dialog, taps row `pick` once the player's list is shown, and waits for its tick. */
    private static RecyclerView pick(Dialog dialog, int rows, int pick) {
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.dialog_view);
        waitFor(() -> list.getChildCount() == rows);
        list.getChildAt(pick).performClick();
        waitFor(() -> list.getChildAt(pick).findViewById(R.id.subtitle_hook).getVisibility() == View.VISIBLE
                && list.getChildAt(0).findViewById(R.id.subtitle_hook).getVisibility() == View.GONE);
        return list;
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.subtitle_title)).getText().toString();
    }

    @Test
    public void changesTheAudioTrack() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = pick(new AudioDialog(activity, device()), 3, 2);
        assertEquals(2, player.audioTrack);
        assertEquals("3.Commentary AAC 2.0", title(list, 2));
    }

    @Test
    public void changesTheSubtitle() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = pick(new SubtitleDialog(activity, device(), null), 4, 1);
        assertEquals(1, player.subtitleTrack);
        assertEquals("1.English", title(list, 1));
    }
}
