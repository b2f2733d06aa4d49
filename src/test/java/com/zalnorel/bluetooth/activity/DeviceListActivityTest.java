package com.zalnorel.bluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.selnolia.testing.MainLooperWait.waitFor;
import static com.selnolia.testing.PhoneScreen.layOut;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.client.main.AddDeviceListActivity;
import com.selnolia.control.phone.client.main.MainActivity;
import com.zalnorel.bluetooth.control.ConnectService;
import com.zalnorel.mylibrary.utils.SPUtil;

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
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import stub.hosts.HostsStandIn;

/** Adding a Bluetooth DAC: its model from the add-device list, the scan's rows (name and address), and Connect. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DeviceListActivityTest {
    private static HostsStandIn hosts;

    @BeforeClass
    public static void startHosts() throws Exception {
        hosts = HostsStandIn.start();
    }

    @AfterClass
    public static void stopHosts() {
        hosts.stop();
    }

    /** The app's task, which a device always has while one of its screens runs (App reads the top one on resume). */
    @Before
    public void appTask() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), AddDeviceListActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    @Test
    public void scannedDacIsListedAndConnectHandsItToTheLauncher() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH);
        AddDeviceListActivity add = Robolectric.buildActivity(AddDeviceListActivity.class).setup().get();
        RecyclerView tags = add.findViewById(R.id.tag_list);
        waitFor(() -> tags.getAdapter().getItemCount() > 1);
        RecyclerView models = add.findViewById(R.id.rl_device_list);
        boolean shown = false;
        for (int i = 0; i < tags.getAdapter().getItemCount() && !shown; i++) {
            row(add, tags, i).performClick();
            shown = named(add, models, "DAC One");
        }
        add.findViewById(R.id.next).performClick();
        Intent scan = Shadows.shadowOf(add).getNextStartedActivity();
        assertEquals(DeviceListActivity.class.getName(), scan.getComponent().getClassName());

        Activity list = Robolectric.buildActivity(DeviceListActivity.class, scan).setup().get();
        ShadowLooper.idleMainLooper();
        // The phone's Bluetooth finds the DAC.
        BluetoothDevice dac = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        Shadows.shadowOf(dac).setName("DAC One 5A");
        list.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, dac));
        RecyclerView found = list.findViewById(R.id.new_devices);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        View row = row(list, found, 0);
        assertEquals("DAC One 5A", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("00:11:22:33:44:55", ((TextView) row.findViewById(R.id.mac)).getText().toString());
        row.findViewById(R.id.iv_menu).performClick();
        Intent connect = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), connect.getComponent().getClassName());
        assertEquals("00:11:22:33:44:55", connect.getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
    }

    /** The DAC screen's own app-update check reads the update file over HTTPS. */
    @Test
    public void dacScreenChecksForAnAppUpdateOverHttps() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int before = hosts.calls.size();
        ActivityController<com.zalnorel.bluetooth.activity.MainActivity> dac = Robolectric.buildActivity(com.zalnorel.bluetooth.activity.MainActivity.class).setup();
        try {
            waitFor(() -> List.copyOf(hosts.calls).stream().skip(before).anyMatch(c -> c.startsWith("GET https://update.example/dac/app/app_update.txt?")));
        } finally {
            dac.pause().stop().destroy();
        }
    }

    /** The device's settings list comes back shorter than the one cached from an earlier visit. */
    @Test
    public void dacSettingsListShrinksToTheDevicesReply() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BluetoothAdapter.getDefaultAdapter().enable();
        SPUtil.put(RuntimeEnvironment.getApplication(), "config", "enM1", "[{\"tag\":\"\",\"title\":\"Audio\",\"type\":999},"
                + "{\"tag\":\"getFilter\",\"title\":\"Filter\",\"type\":0},{\"tag\":\"getGain\",\"title\":\"Gain\",\"type\":0}]");
        BluetoothDevice dac = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        Shadows.shadowOf(dac).setName("DAC One 5A");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.zalnorel.bluetooth.activity.MainActivity.class)
                .putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, dac.getAddress());
        ActivityController<com.zalnorel.bluetooth.activity.MainActivity> screen = Robolectric.buildActivity(com.zalnorel.bluetooth.activity.MainActivity.class, open).setup();
        try {
            waitFor(() -> screen.get().mConnectService.getState() == ConnectService.STATE_CONNECTED);
            OutputStream device = Shadows.shadowOf(dac.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))).getInputStreamFeeder();
            device.write("{\"tag\":\"getDacInfo\",\"la\":\"en\",\"model\":\"M1\",\"ve\":\"1.0\"}".getBytes(StandardCharsets.UTF_8));
            waitFor(() -> "M1".equals(screen.get().mMode));
            screen.get().findViewById(com.zalnorel.bluetooth.R.id.bt_setting).performClick();
            ShadowLooper.idleMainLooper();
            RecyclerView settings = screen.get().findViewById(com.zalnorel.bluetooth.R.id.rl_setting);
            layOut(screen.get().getWindow().getDecorView());
            assertEquals(3, settings.getChildCount());

            device.write("{\"tag\":\"getSettings\",\"page\":1,\"total\":1,\"settings\":[{\"title\":\"Audio\",\"csettings\":[{\"tag\":\"getFilter\",\"title\":\"Filter\",\"type\":0}]}]}"
                    .getBytes(StandardCharsets.UTF_8));
            waitFor(() -> screen.get().csettingsBeans.size() == 2);
            layOut(screen.get().getWindow().getDecorView());
            assertEquals(2, settings.getChildCount());
        } finally {
            screen.pause().stop().destroy();
        }
    }

    /** A settings page open when the DAC screen is recreated (a rotation, a process restore) is rebuilt by the framework. */
    @Test
    public void dacSettingsPagesSurviveTheScreenBeingRecreated() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        ActivityController<com.zalnorel.bluetooth.activity.MainActivity> screen = Robolectric.buildActivity(com.zalnorel.bluetooth.activity.MainActivity.class).setup();
        try {
            screen.get().enterSettingFragment();
            screen.get().enterAboutFragment("About", "getAbout");
            ShadowLooper.idleMainLooper();
            screen.recreate();
            screen.get().enterSettingFragment();
            screen.get().enterSettingListFragmentWithTag("Output", "getOutput");
            screen.get().enterSettingItemFragment("Filter", "getFilter");
            ShadowLooper.idleMainLooper();
            screen.recreate();
            layOut(screen.get().getWindow().getDecorView());
            assertNotNull(screen.get().findViewById(com.zalnorel.bluetooth.R.id.bt_setting));
        } finally {
            screen.pause().stop().destroy();
        }
    }

    /** Selects the model of that name if the list shows it. */
    private static boolean named(Activity activity, RecyclerView models, String name) {
        for (int i = 0; i < models.getAdapter().getItemCount(); i++) {
            View model = row(activity, models, i);
            if (name.contentEquals(((TextView) model.findViewById(R.id.name)).getText())) {
                model.performClick();
                return true;
            }
        }
        return false;
    }

    /** The row at a position, laid out on a phone-sized screen. */
    private static View row(Activity activity, RecyclerView list, int position) {
        list.scrollToPosition(position);
        View decor = activity.getWindow().getDecorView();
        layOut(decor);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
