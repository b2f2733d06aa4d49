package com.selnolia.control.phone.module.poster.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.selnolia.control.phone.R;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stub.player.PlayerStandIn;

/** The children lock's change-password dialog against the player stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordDialogTest {

    private static PlayerStandIn player;
    private FragmentActivity activity;

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    /** Resets the password, and gives the app its task, which a device always has while one of its screens runs (App reads the top one on resume). */
    @Before
    public void resetPassword() {
        synchronized (player) {
            player.lockPassword = "0000";
        }
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), "com.selnolia.control.phone.client.main.MainActivity");
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private ChangePasswordDialog submit(String old, String next, String confirmation) {
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        ChangePasswordDialog dialog = new ChangePasswordDialog(activity, device);
        dialog.show();
        ShadowLooper.idleMainLooper();
        ((EditText) dialog.findViewById(R.id.old_pwd)).setText(old);
        ((EditText) dialog.findViewById(R.id.new_pwd)).setText(next);
        ((EditText) dialog.findViewById(R.id.confirmation)).setText(confirmation);
        dialog.findViewById(R.id.ok).performClick();
        return dialog;
    }

    /** Other screens' requests may still reach the player; only password changes count here. */
    private static long passwordCalls() {
        return player.calls.stream().filter(c -> c.contains("/changePassword")).count();
    }

    private String toast(int id) {
        return activity.getString(id);
    }

    @Test
    public void changesThePassword() throws Exception {
        ChangePasswordDialog dialog = submit("0000", "2468", "2468");
        waitFor(() -> !dialog.isShowing());
        assertEquals("2468", player.lockPassword);
        assertEquals(toast(R.string.password_changed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongOldPasswordKeepsTheDialogOpen() throws Exception {
        ChangePasswordDialog dialog = submit("1111", "2468", "2468");
        waitFor(() -> toast(R.string.password_not_correct).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertEquals("0000", player.lockPassword);
    }

    @Test
    public void newPasswordMustBeGivenAndConfirmed() {
        long before = passwordCalls();
        ChangePasswordDialog dialog = submit("0000", "", "");
        assertEquals(toast(R.string.new_password_empty), ShadowToast.getTextOfLatestToast());
        dialog.dismiss();
        dialog = submit("0000", "2468", "2469");
        assertEquals(toast(R.string.password_not_same), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(before, passwordCalls());
        assertEquals("0000", player.lockPassword);
    }
}
