package com.selnolia.control.old.phone.module.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.client.main.HomeActivity;
import com.selnolia.control.old.phone.module.share.ShareActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import stub.hosts.HostsStandIn;
import stub.player.PlayerStandIn;

/** The old home's apps button (sized, with its word), the player's apps, then the phone's APKs to send: both lists show their rows. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS for the hosts stand-in's HTTPS (update check)
public class AppListsTest {
    private static PlayerStandIn player;
    private static HostsStandIn hosts;

    @BeforeClass
    public static void startStandIns() throws Exception {
        player = new PlayerStandIn();
        player.newPhone = false;
        player.start();
        hosts = HostsStandIn.start();
    }

    @AfterClass
    public static void stopStandIns() {
        player.stop();
        hosts.stop();
    }

    /** The app's task, which a device always has while one of its screens runs (App reads the top one on resume). */
    @Before
    public void appTask() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), HomeActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    @Test
    public void appsButtonListsThePlayersAppsAndItsMenuThePhonesApks() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("model", player.name).putExtra("spec", "127.0.0.1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("module") != null);
        View button = home.findViewById(R.id.apps);
        View decor = home.getWindow().getDecorView();
        layOut(decor);
        assertTrue(button.getHeight() > 0);
        assertEquals(home.getString(R.string.old_app_apps), ((TextView) ((ViewGroup) button).getChildAt(0)).getText().toString());
        button.performClick();
        Activity apps = Robolectric.buildActivity(AppsActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = apps.findViewById(R.id.apps_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == player.apps.size());
        Set<String> expected = new TreeSet<>();
        for (JSONObject app : player.apps) expected.add(app.getString("label"));
        assertEquals(expected, labels(apps, list));

        // An APK the phone holds.
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/framework-res.apk");
        apk.getParentFile().mkdirs();
        Files.copy(Paths.get("/usr/share/android-framework-res/framework-res.apk"), apk.toPath());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        apps.findViewById(R.id.menu).performClick();
        Intent send = Shadows.shadowOf(apps).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), send.getComponent().getClassName());
        Activity share = Robolectric.buildActivity(ShareActivity.class, send).setup().get();
        RecyclerView apks = share.findViewById(R.id.apk_list);
        waitFor(() -> apks.getAdapter().getItemCount() == 1);
        assertEquals(1, labels(share, apks).size());
    }

    /** Back on the APKs to send from another app, the screen scans again and still lists each APK once. */
    @Test
    public void phonesApksAreListedOnceAfterComingBack() throws Exception {
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/framework-res.apk");
        apk.getParentFile().mkdirs();
        Files.copy(Paths.get("/usr/share/android-framework-res/framework-res.apk"), apk.toPath());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<ShareActivity> share = Robolectric.buildActivity(ShareActivity.class).setup();
        RecyclerView apks = share.get().findViewById(R.id.apk_list);
        TextView path = share.get().findViewById(R.id.scaning_path);
        waitFor(() -> apks.getAdapter().getItemCount() == 1 && path.getText().length() == 0);

        share.pause().stop().restart().start().resume();
        waitFor(() -> apks.getAdapter().getItemCount() > 0 && path.getText().length() == 0);
        assertEquals(1, apks.getAdapter().getItemCount());
    }

    private static Set<String> labels(Activity activity, RecyclerView list) {
        View decor = activity.getWindow().getDecorView();
        layOut(decor);
        Set<String> labels = new TreeSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            labels.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.apps_title)).getText().toString());
        }
        return labels;
    }
}
