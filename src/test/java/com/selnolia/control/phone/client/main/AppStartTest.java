package com.selnolia.control.phone.client.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.AppApplication;
import com.selnolia.control.phone.client.adapter.HomeDeviceItemAdapter;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.database.DatabaseManager;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import stub.hosts.HostsStandIn;
import stub.player.PlayerStandIn;

/** The app's start (README): the launcher through the manifest's Application, with the player saved as a device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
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

    @Test
    public void launcherListsTheSavedPlayerAsReachable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplication);
        // Saved the way a connect saves it: App.setDevice writes the preferences and the database row.
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        device.setNewphone(player.newPhone);
        ((App) app).setDevice(device);
        waitFor(() -> DatabaseManager.getSession().getZcpDeviceDao().count() == 1);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        RecyclerView list = activity.findViewById(R.id.devices_list);
        HomeDeviceItemAdapter adapter = (HomeDeviceItemAdapter) list.getAdapter();
        waitFor(() -> adapter.getList() != null && adapter.getList().size() == 1 && adapter.getItem(0).isOpen()
                && !SPUtil.getString(activity, "config", "zalnorel_devices", "").isEmpty());
        assertEquals(2, adapter.getItemCount()); // the player, then "add device"
        assertTrue(hosts.calls.stream().anyMatch(c -> c.contains("music.example/config/devices_v2.txt")));

        File png = screenshot(activity, new File("target/screenshots/main.png"));
        assertTrue(png.length() > 0);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals(player.name, ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("127.0.0.1", ((TextView) row.findViewById(R.id.mac)).getText().toString());
        // The row's menu button shows its word (a bitmap) over its state's colour.
        LayerDrawable menu = (LayerDrawable) ((ImageView) row.findViewById(R.id.right)).getDrawable().getCurrent();
        assertTrue(menu.getDrawable(1) instanceof BitmapDrawable);
    }

    private static File screenshot(MainActivity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, dm.widthPixels, dm.heightPixels);
        ShadowLooper.idleMainLooper();
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
