package com.selnolia.control.phone.client.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.selnolia.testing.MainLooperWait.waitFor;
import static com.selnolia.testing.PhoneScreen.layOut;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.client.adapter.HomeDeviceItemAdapter;
import com.selnolia.control.phone.database.ZcpDeviceDao;
import com.zalnorel.mylibrary.appbase.App;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import stub.hosts.HostsStandIn;
import stub.player.PlayerStandIn;

/** The device list on the launcher: opening a device, renaming and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static PlayerStandIn player;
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
    public static void startStandIns() throws Exception {
        player = new PlayerStandIn().start();
        hosts = HostsStandIn.start();
    }

    @AfterClass
    public static void stopStandIns() {
        player.stop();
        hosts.stop();
    }

    /** Saves the player as a connect does, starts the launcher and waits for the probed list. */
    private MainActivity launchWithPlayer(boolean newPhone) throws Exception {
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        device.setNewphone(newPhone);
        ((App) RuntimeEnvironment.getApplication()).setDevice(device);
        waitFor(() -> DatabaseManager.getSession().getZcpDeviceDao().count() == 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeDeviceItemAdapter adapter = adapter(activity);
        waitFor(() -> adapter.getList() != null && adapter.getList().size() == 1 && adapter.getItem(0).isOpen());
        return activity;
    }

    private static HomeDeviceItemAdapter adapter(MainActivity activity) {
        return (HomeDeviceItemAdapter) ((RecyclerView) activity.findViewById(R.id.devices_list)).getAdapter();
    }

    private static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            layOut(list);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent openRow(boolean newPhone) throws Exception {
        MainActivity activity = launchWithPlayer(newPhone);
        row(activity.findViewById(R.id.devices_list), 0).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void newPlayerOpensHomeWithItsAddress() throws Exception {
        Intent home = openRow(true);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("127.0.0.1", home.getStringExtra("spec"));
        assertEquals(player.name, home.getStringExtra("model"));
    }

    @Test
    public void oldPlayerOpensOldHome() throws Exception {
        Intent home = openRow(false);
        assertEquals(com.selnolia.control.old.phone.client.main.HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("127.0.0.1", home.getStringExtra("spec"));
    }

    private void menuThenItem(MainActivity activity, int item) {
        row(activity.findViewById(R.id.devices_list), 0).findViewById(R.id.right).performClick();
        ShadowLooper.idleMainLooper();
        row(shown(activity, R.id.list).findViewById(R.id.list), item).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The launcher's newest shown dialog that holds the view (another, such as the update check's, may open beside it,
     * and a screen an earlier test left running may show its own).
     */
    private static Dialog shown(MainActivity activity, int id) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> ownedBy(d, activity) && d.findViewById(id) != null)
                .reduce((a, b) -> b).get();
    }

    /** A dialog's context is its theme wrapped around the screen that made it. */
    private static boolean ownedBy(Dialog dialog, MainActivity activity) {
        return ((ContextWrapper) dialog.getContext()).getBaseContext() == activity;
    }

    @Test
    public void renameIsSavedAndShown() throws Exception {
        MainActivity activity = launchWithPlayer(true);
        // In portrait the row's menu offers rename and delete; the row's own buttons are not shown.
        View first = row(activity.findViewById(R.id.devices_list), 0);
        assertEquals(View.GONE, first.findViewById(R.id.btn_rename).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.btn_del).getVisibility());
        menuThenItem(activity, 0);
        Dialog edit = shown(activity, R.id.input);
        ((EditText) edit.findViewById(R.id.input)).setText("Den");
        edit.findViewById(R.id.ok).performClick();
        HomeDeviceItemAdapter adapter = adapter(activity);
        waitFor(() -> "Den".equals(adapter.getItem(0).getReName()));
        ZcpDevice saved = DatabaseManager.getSession().getZcpDeviceDao().queryBuilder()
                .where(ZcpDeviceDao.Properties.Uuid.eq(player.uuid)).unique();
        assertEquals("Den", saved.getReName());
        // The list reloads from the database, then redraws the row.
        RecyclerView list = activity.findViewById(R.id.devices_list);
        waitFor(() -> {
            list.requestLayout();
            return "Den".equals(((TextView) row(list, 0).findViewById(R.id.name)).getText().toString());
        });
    }

    @Test
    public void clearHistoryDeletesTheRow() throws Exception {
        MainActivity activity = launchWithPlayer(true);
        menuThenItem(activity, 1);
        HomeDeviceItemAdapter adapter = adapter(activity);
        waitFor(() -> adapter.getList().isEmpty());
        assertEquals(0, DatabaseManager.getSession().getZcpDeviceDao().count());
        assertEquals(1, adapter.getItemCount()); // only "add device" is left
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land") // a tablet: the launcher turns to landscape
    public void landscapeRowDeletesWithItsOwnButton() throws Exception {
        MainActivity activity = launchWithPlayer(true);
        View delete = row(activity.findViewById(R.id.devices_list), 0).findViewById(R.id.btn_del);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> ownedBy(d, activity) && d.findViewById(R.id.right_button) != null));
        shown(activity, R.id.right_button).findViewById(R.id.right_button).performClick();
        waitFor(() -> adapter(activity).getList().isEmpty());
        assertEquals(0, DatabaseManager.getSession().getZcpDeviceDao().count());
    }
}
