package com.zalnorel.tunein.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;


import com.selnolia.control.phone.online.activity.OnlineActivityTest;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.tunein.R;
import com.zalnorel.tunein.service.TuneinLoginService;
import com.zalnorel.tuneinapi.TuneinApi;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.hosts.HostsStandIn;
import stub.player.PlayerStandIn;
import stub.player.ServiceRoutes;

/** TuneIn's sign-in from the online hub: the web sign-in's code becomes a token that the phone hands to the player. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class TuneinWebLoginActivityTest {

    private static PlayerStandIn player;

    @BeforeClass
    public static void startStandIns() throws Exception {
        HostsStandIn.start();
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopStandIns() {
        player.stop();
        HostsStandIn.stop();
    }

    /** The player at this port is the saved device, and the sign-in screen is the top activity. */
    private static Application useDevice(int port) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, TuneinWebLoginActivity.class);
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(port);
        SPUtil.putDevice(app, device);
        ((App) app).setDevice(device);
        TuneinApi.api = null;
        return app;
    }

    @Test
    public void theWebSignInIsHandedToThePlayer() throws Exception {
        Application app = useDevice(PlayerStandIn.PORT);

        // The hub's TuneIn entry keeps the partner's credentials and opens the sign-in.
        Intent opened = OnlineActivityTest.entryOpens("tuneInradio");
        assertEquals(TuneinWebLoginActivity.class.getName(), opened.getComponent().getClassName());

        // The player holds no TuneIn sign-in: the screen opens the web sign-in in a browser tab.
        ActivityController<TuneinWebLoginActivity> login = Robolectric.buildActivity(TuneinWebLoginActivity.class, opened).setup();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(login.get()).getNextStartedActivity()) != null);
        assertEquals(TuneinLoginService.class.getName(), next[0].getComponent().getClassName());
        ActivityController<TuneinLoginService> service = Robolectric.buildActivity(TuneinLoginService.class, next[0]).setup();
        Intent tab = Shadows.shadowOf(service.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());

        // The browser shows tunein.com's page; the user allows, and the page sends the browser to the app's address.
        String page;
        try (InputStream in = new URL(tab.getData().toString()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher allow = Pattern.compile("<a id=\"link0\" href=\"([^\"]+)\">Allow<").matcher(page);
        assertTrue(page, allow.find());
        service.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(allow.group(1).replace("&amp;", "&"))));
        Intent back = Shadows.shadowOf(service.get()).getNextStartedActivity();
        assertEquals(TuneinWebLoginActivity.class.getName(), back.getComponent().getClassName());
        // The sign-in screen waits below the tab; being singleTask, it is the one that gets the address back.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        login.newIntent(back);

        waitFor(() -> ServiceRoutes.of(player).logins.containsKey("tuneInradio"));
        JSONObject handed = ServiceRoutes.of(player).logins.get("tuneInradio");
        assertTrue(handed.getString("accessToken").matches("Bearer ti-access-\\d+"));
        assertTrue(handed.getString("refreshToken").matches("ti-refresh-\\d+"));
        waitFor(() -> login.get().isFinishing());
        Intent home = Shadows.shadowOf(login.get()).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(TuneinHomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void anUnreachablePlayerEndsTheSignInWithAMessage() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        Application app = useDevice(closedPort);

        // The player does not answer the question for its stored sign-in: the screen says so and closes.
        ActivityController<TuneinWebLoginActivity> login = Robolectric.buildActivity(TuneinWebLoginActivity.class).setup();
        waitFor(() -> login.get().isFinishing());
        assertEquals(app.getString(R.string.tunein_auth_fail), ShadowToast.getTextOfLatestToast());
    }
}
