package com.selnolia.control.phone.module.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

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

import java.util.Collections;

import stub.player.PlayerStandIn;

/** The remote: keys and text to the connected player, and the phone's volume keys. */
@RunWith(RobolectricTestRunner.class)
public class ControlActivityTest {
    private static PlayerStandIn player;
    private ControlActivity activity;

    /** The app's task, which a device always has while one of its screens runs (App reads the top one on resume). */
    private static void appTask() {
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

    @Before
    public void openRemote() {
        appTask();
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        ((App) RuntimeEnvironment.getApplication()).setDevice(device);
        player.keys.clear();
        activity = Robolectric.buildActivity(ControlActivity.class).setup().get();
    }

    @Test
    public void buttonsSendKeysAndDoneSendsText() throws Exception {
        activity.findViewById(R.id.control_ok).performClick();
        activity.findViewById(R.id.control_home).performClick();
        waitFor(() -> player.keys.size() == 2);
        assertTrue(player.keys.contains("Key.Ok"));
        assertTrue(player.keys.contains("Key.Home"));

        EditText input = activity.findViewById(R.id.control_input);
        input.setText("Tom & Jerry");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> player.typed.toString().equals("Tom & Jerry"));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void volumeKeysGoToThePlayerUnlessTurnedOff() throws Exception {
        int volume = player.volume;
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        waitFor(() -> player.keys.contains("Key.VolumeUp"));
        assertEquals(volume + 1, player.volume);

        activity.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("vol_control", false).commit();
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        Thread.sleep(300);
        assertFalse(player.keys.contains("Key.VolumeDown"));
    }
}
