package com.selnolia.update.tool;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import stub.hosts.HostsStandIn;

/** The phone app's self-update check against the update file. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS for the hosts stand-in's HTTPS
public class SelnoliaUpdateToolTest {
    private static HostsStandIn hosts;

    /** The app's task, which a device always has while one of its screens runs (App reads the top one on resume). */
    @Before
    public void appTask() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), "com.selnolia.control.phone.client.main.MainActivity");
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    @BeforeClass
    public static void startHosts() throws Exception {
        hosts = HostsStandIn.start();
    }

    @AfterClass
    public static void stopHosts() {
        hosts.stop();
    }

    private static Dialog checkAndWait(AppCompatActivity activity, long millis) throws InterruptedException {
        SelnoliaUpdateTool.checkPhoneUpdate(activity);
        long end = System.currentTimeMillis() + millis;
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateIsOfferedOnlyForANewerVersion() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertNull(checkAndWait(activity, 1500)); // the file offers the installed versionCode
        assertTrue(hosts.calls.stream().anyMatch(c -> c.contains("dl.vendor.example/dac/app/app_update.txt")));
        try {
            hosts.config.updateVersionCode = 2;
            hosts.config.updateVersionName = "2.0";
            Dialog offer = checkAndWait(activity, 5000);
            assertTrue(offer.isShowing());
            TextView message = offer.findViewById(android.R.id.message);
            assertTrue(message.getText().toString().startsWith("2.0"));
        } finally {
            hosts.config.updateVersionCode = 1;
            hosts.config.updateVersionName = "1.0";
        }
    }
}
