package com.selnolia.control.phone.module.setting.activity;

import static org.junit.Assert.assertEquals;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.TextView;

import com.selnolia.control.phone.R;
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

/** The settings' About screen: the player's name, model and network address, as it reports them. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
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
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), AboutActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        ((App) RuntimeEnvironment.getApplication()).setDevice(device);
    }

    @Test
    public void showsThePlayersNameModelAndAddress() throws Exception {
        player.name = "Den"; // renamed on the player, so that its name and its model differ
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.device_name);
        long end = System.currentTimeMillis() + 5000;
        while (!"Den".contentEquals(name.getText()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("Den", name.getText().toString());
        assertEquals(player.model, ((TextView) activity.findViewById(R.id.model)).getText().toString());
        assertEquals(player.netMac, ((TextView) activity.findViewById(R.id.mac)).getText().toString());
    }
}
