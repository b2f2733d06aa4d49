package com.selnolia.control.phone.client.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.database.ZcpDeviceDao;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.database.DatabaseManager;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stub.player.PlayerStandIn;

/** Adding a player by its IP address. */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivityTest {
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

    /** Opens the screen with no active network, so that its list does not start discovery (multicast). */
    private Dialog edit;

    private DeviceActivity typeAddress(String address) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        DeviceActivity activity = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        activity.findViewById(R.id.menu).performClick();
        edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.input)).setText(address);
        edit.findViewById(R.id.ok).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void typedAddressConnectsSavesAndReturnsToTheList() throws Exception {
        DeviceActivity activity = typeAddress("127.0.0.1");
        Intent main = null;
        long end = System.currentTimeMillis() + 5000;
        while (main == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            main = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("127.0.0.1", main.getStringExtra("spec"));
        assertTrue(main.getBooleanExtra("connectDevices", false));
        ZcpDevice saved = null;
        while (saved == null && System.currentTimeMillis() < end + 2000) {
            saved = DatabaseManager.getSession().getZcpDeviceDao().queryBuilder().where(ZcpDeviceDao.Properties.Uuid.eq(player.uuid)).unique();
            Thread.sleep(20);
        }
        assertEquals(player.netMac, saved.getMac());
        assertTrue(player.calls.stream().anyMatch(c -> c.startsWith("/SelnoliaControlCenter/connect?")));
    }

    @Test
    public void invalidAddressIsRefused() {
        int before = player.calls.size();
        typeAddress("192.168.1");
        assertTrue(edit.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_ip_invalid), ShadowToast.getTextOfLatestToast());
        // Music balls of earlier screens may still poll the player: only a connect would come from here.
        assertFalse(player.calls.stream().skip(before).anyMatch(c -> c.contains("/connect")));
    }
}
