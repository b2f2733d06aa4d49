package com.selnolia.sonymusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.utils.CheckGradeUtil;
import com.selnolia.sonymusiclibrary.api.SonyDeviceApi;
import com.selnolia.sonymusiclibrary.bean.SonyAlbumDetail;
import com.selnolia.sonymusiclibrary.bean.SonyTrackBean;
import com.selnolia.sonymusiclibrary.devicebean.SonyDeviceBase;
import com.selnolia.sonymusiclibrary.utils.SPUtil;
import com.selnolia.testing.PhoneScreen;
import com.zalnorel.mylibrary.bean.ZcpDevice;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.Response;
import stub.hosts.HostsStandIn;
import stub.player.PlayerStandIn;
import stub.player.ServiceRoutes;

/** Sony Music: a user signed in through the player is told by the membership host that he is not a member; the My tab offers one. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS for the hosts stand-in
public class SonyMainActivityTest {
    private static PlayerStandIn player;
    private static HostsStandIn hosts;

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
    public void anAlbumWhoseDetailHasNoAlbumOpensWithAnEmptyList() {
        // The home screen's album banner hands over the detail it fetched; this one came without its album.
        Application app = RuntimeEnvironment.getApplication();
        onTop(app, SonyAlbumActivity.class);
        Intent intent = new Intent(app, SonyAlbumActivity.class)
                .putExtra("albumDetail", new Gson().fromJson("{}", SonyAlbumDetail.class));
        SonyAlbumActivity activity = Robolectric.buildActivity(SonyAlbumActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aTracksMenuOffersItsEntriesWhenThePlayerDoesNotAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ZcpDevice gone = new ZcpDevice(); // the player went away: nothing listens at its address any more
        gone.setHost("127.0.0.1");
        gone.setPort(closedPort);
        com.zalnorel.mylibrary.utils.SPUtil.putDevice(app, gone);
        SonyDeviceApi.getInstance(app).initHttp();
        try {
            onTop(app, SonyAlbumActivity.class);
            Intent intent = new Intent(app, SonyAlbumActivity.class).putExtra("albumDetail", new Gson().fromJson(
                    "{\"resource\":{\"id\":700,\"name\":\"Album\",\"trackList\":[{\"id\":7001,\"name\":\"Track\",\"artist\":\"Artist\",\"cdNo\":1,\"trackNo\":1}]}}",
                    SonyAlbumDetail.class));
            SonyAlbumActivity activity = Robolectric.buildActivity(SonyAlbumActivity.class, intent).setup().get();
            PhoneScreen.row(activity.findViewById(R.id.recycler_view), 0).findViewById(R.id.iv_more).performClick();
            ShadowLooper.idleMainLooper();
            Dialog menu = ShadowDialog.getLatestDialog();
            RecyclerView entries = menu.findViewById(R.id.menu_list);
            waitFor(() -> entries.getAdapter() != null);
            assertEquals(6, entries.getAdapter().getItemCount()); // play now, next, queue, favourite, add to playlist, artist
            assertEquals(View.GONE, menu.findViewById(R.id.pb_load).getVisibility());
            assertEquals("Track", ((TextView) menu.findViewById(R.id.title)).getText().toString());
        } finally {
            ZcpDevice device = new ZcpDevice();
            device.setHost("127.0.0.1");
            device.setPort(PlayerStandIn.PORT);
            com.zalnorel.mylibrary.utils.SPUtil.putDevice(app, device);
            SonyDeviceApi.getInstance(app).initHttp();
        }
    }

    @Test
    public void searchingATermAgainWithAFullHistoryKeepsAllTen() {
        Application app = RuntimeEnvironment.getApplication();
        SPUtil.deleteSearchText(app);
        for (String term : "a b c d e f g h i j".split(" ")) {
            SPUtil.saveSearchText(app, term);
        }
        SPUtil.saveSearchText(app, "c");
        // What the search screen's history shows, newest first.
        assertEquals(Arrays.asList("j", "i", "h", "g", "f", "e", "d", "c", "b", "a"), SPUtil.getSearchText(app));
    }

    @Test
    public void theMembershipHostSaysNotAMemberSoAPaidTrackIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        com.zalnorel.mylibrary.utils.SPUtil.putDevice(app, device);
        // The sign-in, handed to the player as the sign-in screens hand it over; a membership from before.
        SonyDeviceApi.getInstance(app).syncTokenInfo("{\"access_token\":\"sony-1\",\"refresh_token\":\"r-1\"}", new AbsCallback<SonyDeviceBase>() {
            @Override
            public SonyDeviceBase convertSuccess(Response response) {
                return null;
            }

            @Override
            public void onSuccess(SonyDeviceBase base, Call call, Response response) {
            }
        });
        waitFor(() -> ServiceRoutes.of(player).logins.containsKey("sonymusic"));
        SPUtil.saveUserGrade(app, 200);

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo(); // the app's task (App reads its top on resume)
        task.topActivity = new ComponentName(app, SonyMainActivity.class);
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        SonyMainActivity activity = Robolectric.buildActivity(SonyMainActivity.class).setup().get();
        waitFor(() -> SPUtil.getUserGrade(app) == 0);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(4).view.performClick(); // the My tab
        waitFor(() -> activity.findViewById(R.id.tv_vip) != null && "Not VIP".contentEquals(((TextView) activity.findViewById(R.id.tv_vip)).getText()));
        assertEquals("Open membership", ((TextView) activity.findViewById(R.id.tv_renew)).getText().toString());
        assertEquals("sony-1", SPUtil.getAccessToken(app));
        SonyTrackBean paid = new Gson().fromJson("{\"id\":7001,\"name\":\"Track\",\"grade\":200}", SonyTrackBean.class);
        assertFalse(CheckGradeUtil.checkGrade3(activity, paid));
    }

    /** The app's task with this screen on top (App reads its top on resume). */
    private static void onTop(Application app, Class<?> screen) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, screen);
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }
}
