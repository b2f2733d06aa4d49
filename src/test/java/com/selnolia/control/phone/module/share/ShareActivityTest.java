package com.selnolia.control.phone.module.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.apps.bean.AppsBean;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import stub.player.PlayerStandIn;

/** Sending an APK to the player: a picked file goes to the player's upload port. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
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
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), ShareActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        ((App) RuntimeEnvironment.getApplication()).setDevice(device);
    }

    @Test
    public void aPickedApkIsUploadedToThePlayer() throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Podcasts.apk");
        byte[] content = "PK\3\4 a package".getBytes(StandardCharsets.ISO_8859_1);
        Files.write(apk.toPath(), content);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        AppsBean row = new AppsBean();
        row.setFilePath(apk.getPath());
        // what a tap on the file's row does
        activity.oItemListener.onItemClick(null, row);

        long end = System.currentTimeMillis() + 5000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(activity.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(content, player.uploads.get("Podcasts.apk"));
    }
}
