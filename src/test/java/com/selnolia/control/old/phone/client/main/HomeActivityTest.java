package com.selnolia.control.old.phone.client.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;
import static com.selnolia.testing.PhoneScreen.layOut;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.client.fragment.DeviceFragment;
import com.selnolia.control.old.phone.client.fragment.ModuleFragment;
import com.selnolia.control.old.phone.module.file.FileActivity;
import com.selnolia.control.old.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.client.main.CaptureActivity;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.database.DatabaseManager;

import org.junit.After;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import stub.hosts.HostsStandIn;
import stub.player.PlayerStandIn;

/** The old UI's home: connecting to the player named by MainActivity, its module grid, and the start-screen preference. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS for the hosts stand-in's HTTPS (update check)
public class HomeActivityTest {
    private static PlayerStandIn player;
    private static HostsStandIn hosts;
    private ActivityController<HomeActivity> home;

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

    /** Leaving the home stops what it polls for the floating balls (else it goes on against the next tests' player). */
    @After
    public void leave() {
        home.pause().stop().destroy();
    }

    private HomeActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("model", player.name).putExtra("spec", "127.0.0.1");
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        return home.get();
    }

    @Test
    public void connectsAndShowsTheModuleGrid() throws Exception {
        HomeActivity activity = open();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("module") instanceof ModuleFragment
                && activity.findViewById(R.id.source).getVisibility() == View.VISIBLE);
        assertTrue(player.calls.stream().anyMatch(c -> c.startsWith("/SelnoliaControlCenter/connect?") && c.endsWith("&tag=0")));
        App app = (App) activity.getApplication();
        assertEquals(player.uuid, app.getDevice().getUuid());
        assertEquals(player.netMac, app.getDevice().getMac());
        assertEquals(player.duuid, app.getDevice().getDuuid()); // what the old online hub signs with
        assertEquals(1, DatabaseManager.getSession().getZcpDeviceDao().count());
        assertEquals(player.name, ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // the source button shows because the player lists DAC outputs

        activity.findViewById(R.id.file).performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(FileActivity.class.getName(), started.getComponent().getClassName());
    }

    /** The power button's menu lists what the connect says the player can do; a choice reaches the player. */
    @Test
    public void powerMenuOffersThePlayersPowerKeys() throws Exception {
        HomeActivity activity = open();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("module") instanceof ModuleFragment
                && activity.findViewById(R.id.source).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.boot).performClick();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.menu_list);
        layOut(menu);
        assertEquals(3, menu.getAdapter().getItemCount()); // reboot, power off, standby
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> "reboot".equals(player.power));
    }

    /** The module grid fetches the service config (its service base address) over HTTPS. */
    @Test
    public void serviceConfigIsFetchedOverHttps() throws Exception {
        int before = hosts.calls.size();
        open();
        waitFor(() -> List.copyOf(hosts.calls).stream().skip(before).anyMatch(c -> c.startsWith("GET https://config.vendor.example/dmp/config/musicservice")));
    }

    @Test
    public void startPreferenceOpensMusicAfterTheAutoConnect() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt("start", 3).commit();
        HomeActivity activity = open();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(MusicActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(0, started.requestCode);
        assertNotNull(((App) activity.getApplication()).getDevice());
    }

    /** An APK opened from a file manager before any player was saved: the home opens on the device list, without the power button. */
    @Test
    public void sharedApkBeforeAnyPlayerOpensTheDeviceList() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/Download/app.apk"), RuntimeEnvironment.getApplication(), HomeActivity.class);
        home = Robolectric.buildActivity(HomeActivity.class, view).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(home.get().getSupportFragmentManager().findFragmentByTag("device") instanceof DeviceFragment);
        assertEquals(View.GONE, home.get().findViewById(R.id.boot).getVisibility());
    }

    /** The device list (no reachable player yet): its rescan menu's QR entry; the scanned address is connected. */
    @Test
    public void scannedAddressInTheDeviceListConnects() throws Exception {
        ZcpDevice saved = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        saved.setHost("127.0.0.1");
        ((App) RuntimeEnvironment.getApplication()).setMyDevice(saved);
        ((App) RuntimeEnvironment.getApplication()).setMyDevice(null); // saved, not connected
        int before = player.calls.size();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = home.get();
        ShadowLooper.idleMainLooper();
        activity.getSupportFragmentManager().findFragmentByTag("device").requireView().findViewById(R.id.re_scan).performClick();
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.bt_add_qr_code).performClick();
        ShadowActivity.IntentForResult scan = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        // What CaptureActivity returns (its result code is 0), the camera left out.
        Shadows.shadowOf(activity).receiveResult(scan.intent, 0, new Intent().putExtra("spec", "http://127.0.0.1:9529/"));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("module") instanceof ModuleFragment);
        assertTrue(player.calls.stream().skip(before).anyMatch(c -> c.startsWith("/SelnoliaControlCenter/connect?")));
        assertEquals(player.uuid, ((App) activity.getApplication()).getDevice().getUuid());
    }
}
