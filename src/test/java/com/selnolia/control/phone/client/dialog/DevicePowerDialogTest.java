package com.selnolia.control.phone.client.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.PhoneScreen.layOut;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.tool.Utils;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicmvp.MusicManager;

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

/** The player's power menu (the home screen's power button): options from the player, one is sent back. */
@RunWith(RobolectricTestRunner.class)
public class DevicePowerDialogTest {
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
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    @Test
    public void chosenOptionIsSentAndScreenOptionIsHidden() throws Exception {
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        MusicManager.reset(device);
        // What the home screen's power button fetches before it opens the dialog.
        String options = Utils.connect("http://127.0.0.1:" + PlayerStandIn.PORT + "/ZidooMusicControl/v2/getPowerOption");
        DevicePowerDialog dialog = new DevicePowerDialog(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), device, options);
        dialog.show();
        ShadowLooper.idleMainLooper();

        RecyclerView list = dialog.findViewById(R.id.list);
        layOut(list);
        assertEquals(4, list.getAdapter().getItemCount());
        View reboot = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Reboot", ((TextView) reboot.findViewById(R.id.name)).getText().toString());
        reboot.performClick();
        long end = System.currentTimeMillis() + 5000;
        while (!"reboot".equals(player.power) && System.currentTimeMillis() < end) Thread.sleep(20);
        assertEquals("reboot", player.power);
        assertTrue(player.calls.stream().anyMatch(c -> c.equals("/SelnoliaMusicControl/v2/setPowerOption?tag=reboot")));
    }

    /** A player that names its "screen" option first: the row tapped is still the option sent. */
    @Test
    public void rowAfterAHiddenScreenOptionSendsItsOwnOption() throws Exception {
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        MusicManager.reset(device);
        String options = "{\"status\":200,\"data\":[{\"tag\":\"screen\",\"name\":\"Screen off\"},"
                + "{\"tag\":\"standby\",\"name\":\"Standby\"},{\"tag\":\"poweroff\",\"name\":\"Power off\"}]}";
        DevicePowerDialog dialog = new DevicePowerDialog(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), device, options);
        dialog.show();
        ShadowLooper.idleMainLooper();

        RecyclerView list = dialog.findViewById(R.id.list);
        layOut(list);
        assertEquals(2, list.getAdapter().getItemCount());
        View powerOff = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Power off", ((TextView) powerOff.findViewById(R.id.name)).getText().toString());
        powerOff.performClick();
        long end = System.currentTimeMillis() + 5000;
        while (!"poweroff".equals(player.power) && System.currentTimeMillis() < end) Thread.sleep(20);
        assertEquals("poweroff", player.power);
    }
}
