package com.selnolia.control.phone.online.activity;

import static org.junit.Assert.assertEquals;
import static com.selnolia.testing.MainLooperWait.waitFor;
import static com.selnolia.testing.PhoneScreen.layOut;
import static com.selnolia.testing.PhoneScreen.row;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.UpnpDeviceListAdapter;
import com.selnolia.control.phone.online.adapter.UpnpFileItemAdapter;
import com.selnolia.control.phone.online.bean.UpnpDeviceBean;
import com.selnolia.control.phone.online.fragment.UpnpItemFragment;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stub.player.OnlineRoutes;
import stub.player.PlayerStandIn;

/** WebDAV, as the hub's "webdav" entry opens it: adding a server; UPnP: rescanning its servers, a server's folder in pages. */
@RunWith(RobolectricTestRunner.class)
public class UpnpActivityTest {

    private static PlayerStandIn player;

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    @Test
    public void addedServerIsListedUnderTheNameTyped() throws Exception {
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        SPUtil.putDevice(RuntimeEnvironment.getApplication(), device);
        // The app asks which screen is on top when one resumes; the system names the one under test.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), UpnpActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));

        UpnpActivity activity = Robolectric.buildActivity(UpnpActivity.class, new Intent(RuntimeEnvironment.getApplication(), UpnpActivity.class)
                .putExtra("netType", 5).putExtra("title", "WebDAV")).setup().get();
        activity.findViewById(R.id.title_menu_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.serverName)).setText("Attic");
        ((EditText) dialog.findViewById(R.id.serverAddress)).setText("127.0.0.1");
        ((EditText) dialog.findViewById(R.id.et_port)).setText("8080");
        ((EditText) dialog.findViewById(R.id.userName)).setText("anna");
        ((EditText) dialog.findViewById(R.id.password)).setText("secret");
        dialog.findViewById(R.id.bt_ok).performClick();

        RecyclerView list = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).requireView().findViewById(R.id.rv_list);
        UpnpDeviceListAdapter servers = (UpnpDeviceListAdapter) list.getAdapter();
        waitFor(() -> servers.getItemCount() == 1);
        assertEquals("Attic", servers.getItem(0).getName());
    }

    @Test
    public void aFolderLongerThanAPageListsEveryFileOnce() throws Exception {
        // The stand-in server's top folder holds 55 entries: the next page starts at its 51st.
        List<JSONObject> folder = OnlineRoutes.of(player).webFolders.get("1:upnp://stand-in-server/");
        List<String> expected = new ArrayList<>(List.of("..", "Albums", "Radio edit.mp3"));
        for (int i = 1; i <= 53; i++) {
            String name = String.format("Track %02d.mp3", i);
            folder.add(new JSONObject().put("name", name).put("url", "upnp://stand-in-server/" + name).put("isDevice", false)
                    .put("isDir", false).put("supported", true).put("audio", true));
            expected.add(name);
        }
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        SPUtil.putDevice(RuntimeEnvironment.getApplication(), device);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), UpnpActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));

        UpnpActivity activity = Robolectric.buildActivity(UpnpActivity.class, new Intent(RuntimeEnvironment.getApplication(), UpnpActivity.class)
                .putExtra("netType", 1).putExtra("title", "UPnP")).setup().get();
        RecyclerView servers = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).requireView().findViewById(R.id.rv_list);
        waitFor(() -> servers.getAdapter().getItemCount() == 1);
        row(servers, 0).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof UpnpItemFragment
                && activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView() != null);
        RecyclerView files = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).requireView().findViewById(R.id.rv_list);
        UpnpFileItemAdapter adapter = (UpnpFileItemAdapter) files.getAdapter();
        waitFor(() -> adapter.getItemCount() == 51); // the back row and the first 50 entries
        // Scrolling down to the end of the first page asks for the next one.
        layOut(files);
        for (int i = 0; i < 100 && ((LinearLayoutManager) files.getLayoutManager()).findLastVisibleItemPosition() < 50; i++) {
            files.scrollBy(0, 200);
        }
        waitFor(() -> adapter.getItemCount() > 51);
        List<String> names = new ArrayList<>();
        for (UpnpDeviceBean.FileListBean f : adapter.getList()) names.add(f.isBack() ? ".." : f.getName());
        assertEquals(expected, names);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rescanShowsTheServerUnderItsNewName() throws Exception {
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        SPUtil.putDevice(RuntimeEnvironment.getApplication(), device);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), UpnpActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));

        UpnpActivity activity = Robolectric.buildActivity(UpnpActivity.class, new Intent(RuntimeEnvironment.getApplication(), UpnpActivity.class)
                .putExtra("netType", 1).putExtra("title", "UPnP")).setup().get();
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).requireView();
        UpnpDeviceListAdapter servers = (UpnpDeviceListAdapter) ((RecyclerView) page.findViewById(R.id.rv_list)).getAdapter();
        waitFor(() -> servers.getItemCount() == 1);
        assertEquals("Stand-in Media Server", servers.getItem(0).getName());

        OnlineRoutes.of(player).webFolders.get("1:").get(0).put("name", "Den Media Server"); // renamed on the network
        page.findViewById(R.id.title_menu).performClick(); // rescan
        waitFor(() -> "Den Media Server".equals(servers.getItem(0).getName()));
        assertEquals(1, servers.getItemCount());
    }
}
