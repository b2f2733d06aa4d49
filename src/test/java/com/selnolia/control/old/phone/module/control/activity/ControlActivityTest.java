package com.selnolia.control.old.phone.module.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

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
import java.util.List;
import java.util.concurrent.TimeUnit;

import stub.player.PlayerStandIn;

/** The old UI's remotes: the button remote (keys, a held direction, typed text) and the swipe pad. */
@RunWith(RobolectricTestRunner.class)
public class ControlActivityTest {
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
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), ControlActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        ((App) RuntimeEnvironment.getApplication()).setDevice(device);
        player.keys.clear();
    }

    @Test
    public void buttonsAndHeldPadSendKeysAndDoneSendsText() throws Exception {
        ControlActivity activity = Robolectric.buildActivity(ControlActivity.class).setup().get();
        activity.findViewById(R.id.control_ok).performClick();
        activity.findViewById(R.id.control_mute).performClick();
        View top = activity.findViewById(R.id.top);
        top.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
        ShadowLooper.idleMainLooper();
        top.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 5, 5));
        waitFor(() -> player.keys.size() == 3);
        assertTrue(player.keys.containsAll(List.of("Key.Ok", "Key.Mute", "Key.Up")));
        assertTrue(player.muted);

        EditText input = activity.findViewById(R.id.control_input);
        input.setText("Tom & Jerry");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> player.typed.toString().equals("Tom & Jerry"));
        assertEquals("", input.getText().toString());
    }

    /** A held direction whose touch is cancelled (the screen loses the gesture) stops repeating its key. */
    @Test
    public void cancelledHoldStopsRepeatingTheKey() throws Exception {
        ControlActivity activity = Robolectric.buildActivity(ControlActivity.class).setup().get();
        View top = activity.findViewById(R.id.top);
        top.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
        ShadowLooper.idleMainLooper();
        waitFor(() -> player.keys.size() == 1);
        top.dispatchTouchEvent(touch(MotionEvent.ACTION_CANCEL, 5, 5));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        activity.findViewById(R.id.control_ok).performClick();
        waitFor(() -> player.keys.contains("Key.Ok"));
        assertEquals(List.of("Key.Up", "Key.Ok"), player.keys);
    }

    @Test
    public void swipePadSendsTheSwipeAndTapSendsOk() throws Exception {
        MouseControlActivity activity = Robolectric.buildActivity(MouseControlActivity.class).setup().get();
        View pad = activity.findViewById(R.id.waveview);
        pad.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 500, 500));
        pad.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 500, 300));
        waitFor(() -> player.keys.contains("Key.Up"));
        pad.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 500, 500));
        pad.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 500, 500));
        waitFor(() -> player.keys.contains("Key.Ok"));
        assertEquals(List.of("Key.Up", "Key.Ok"), player.keys);
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }
}
