package com.selnolia.control.phone.module.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.apps.adapter.LinearAdapter;
import com.selnolia.control.phone.module.apps.bean.ListAppsBean;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.player.PlayerStandIn;

/** The player's apps: sorting by install date asks the player for that order (raw JSON in the query, as the app sends it). */
@RunWith(RobolectricTestRunner.class)
public class AppsActivityTest {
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
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), AppsActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        ((App) RuntimeEnvironment.getApplication()).setDevice(device);
    }

    @Test
    public void sortByDateListsTheNewestInstallFirst() throws Exception {
        AppsActivity activity = Robolectric.buildActivity(AppsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.apps_view);
        waitFor(() -> labels(list).size() == 4);
        assertEquals("Media Center", labels(list).get(0));

        activity.onSort(2);
        waitFor(() -> labels(list).get(0).equals("Settings"));
        assertEquals(List.of("Settings", "Radio", "Web Browser", "Media Center"), labels(list));
        assertTrue(player.calls.contains("/SelnoliaControlCenter/Apps/getApps?data=%7B%22order%22:2%7D"));
    }

    private static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        if (list.getAdapter() != null) for (ListAppsBean.AppsBean app : ((LinearAdapter) list.getAdapter()).getApps()) labels.add(app.getLabel());
        return labels;
    }
}
