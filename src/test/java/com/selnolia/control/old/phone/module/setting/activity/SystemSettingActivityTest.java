package com.selnolia.control.old.phone.module.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import stub.player.PlayerStandIn;

/** The old UI's system settings: the player's settings in groups, and a switch that changes one on the player. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest {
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
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), SystemSettingActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        ((App) RuntimeEnvironment.getApplication()).setDevice(device);
    }

    @Test
    public void listsThePlayersSettingsAndASwitchSetsOne() throws Exception {
        player.settings.put("Resolution", 2);
        SystemSettingActivity activity = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.system_setting_rl);
        waitFor(() -> list.getAdapter() != null);
        // 5 group headers, 14 items (the two default languages sit on a sub-page), 1 footer tip
        assertEquals(20, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);

        assertEquals("Display", title(list, 0));
        assertEquals("Resolution", title(list, 1));
        assertEquals("1080P 60Hz", ((TextView) row(list, 1).findViewById(R.id.current)).getText().toString());
        assertEquals("Lock resolution", title(list, 3));
        Switch lock = row(list, 3).findViewById(R.id.system_setting_swit);
        assertFalse(lock.isChecked());

        lock.performClick();
        waitFor(() -> player.settings.get("LockResolution") == 1);
        assertTrue(player.calls.stream().anyMatch(c -> c.equals("/SystemSettings/displaySettings/setLockResolution?switch=1")));
    }

    /** Audio offset at its lower bound (-400, as the settings list opens it): up keeps it there, down steps it back in. */
    @Test
    public void audioOffsetStaysWithinItsRange() throws Exception {
        String url = "/SystemSettings/audioSettings/setAudioOffset?value=";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioOffsetActivity.class)
                .putExtra("position", 0).putExtra("url", url).putExtra("title", "Audio offset").putExtra("value", 1)
                .putExtra("percent", false).putExtra("min", -400).putExtra("selectTitle", -400);
        AudioOffsetActivity activity = Robolectric.buildActivity(AudioOffsetActivity.class, intent).setup().get();
        activity.findViewById(R.id.up).performClick();
        assertEquals("-400", Shadows.shadowOf(activity).getResultIntent().getStringExtra("title"));
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.down).performClick();
        assertEquals("-399", Shadows.shadowOf(activity).getResultIntent().getStringExtra("title"));
        waitFor(() -> player.calls.contains(url + "-399"));
        assertFalse(player.calls.contains(url + "-401"));
    }

    /** About: one row per item the player names, its title beside its value. */
    @Test
    public void aboutListsThePlayersItemsWithTheirTitles() throws Exception {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        LinearLayout rows = activity.findViewById(R.id.root_view);
        waitFor(() -> rows.getChildCount() > 0);
        View first = rows.getChildAt(0);
        assertEquals("Device name", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals(player.name, ((TextView) first.findViewById(R.id.info)).getText().toString());
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.title)).getText().toString();
    }
}
