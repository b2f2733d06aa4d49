package com.selnolia.control.phone.module.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static com.selnolia.testing.MainLooperWait.waitFor;
import static com.selnolia.testing.PhoneScreen.layOut;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.apps.activity.AppsActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import stub.player.PlayerStandIn;

/** Sending an APK to the player: the apps screen's menu lists the phone's APKs; a row's install button uploads one to the player. */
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
    public void anApkOnThePhoneIsListedAndItsInstallButtonUploadsIt() throws Exception {
        uploadsFromTheAppsMenu(AppsActivity.class, ShareActivity.class, R.string.success, "Control.apk");
    }

    @Test
    public void theOldScreensUploadTheApkAlike() throws Exception {
        uploadsFromTheAppsMenu(com.selnolia.control.old.phone.module.apps.activity.AppsActivity.class,
                com.selnolia.control.old.phone.module.share.ShareActivity.class, R.string.old_app_success, "Control-old.apk");
    }

    private void uploadsFromTheAppsMenu(Class<? extends Activity> appsScreen, Class<? extends Activity> shareScreen, int success,
                                        String name) throws Exception {
        // The phone holds an APK (this app's own package) in its storage, and lets the app read it.
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/" + name);
        apk.getParentFile().mkdirs();
        Files.copy(Paths.get("target/resources.ap_"), apk.toPath());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity apps = Robolectric.buildActivity(appsScreen).setup().get();
        apps.findViewById(R.id.menu).performClick();
        Intent opened = Shadows.shadowOf(apps).getNextStartedActivity();
        assertEquals(shareScreen.getName(), opened.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(shareScreen, opened).setup().get();
        RecyclerView rows = activity.findViewById(R.id.apk_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        View screen = activity.getWindow().getDecorView();
        layOut(screen);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("v" + activity.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0).versionName,
                ((TextView) row.findViewById(R.id.apps_subtitle)).getText().toString());

        row.findViewById(R.id.btn_install).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(success), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(Files.readAllBytes(apk.toPath()), player.uploads.get(name));
    }
}
