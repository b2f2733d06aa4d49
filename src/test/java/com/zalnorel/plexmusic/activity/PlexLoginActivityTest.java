package com.zalnorel.plexmusic.activity;

import static org.junit.Assert.assertEquals;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selnolia.control.phone.R;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.plexapi.config.PlexConfig;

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
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import stub.hosts.HostsStandIn;
import stub.player.PlayerStandIn;
import stub.player.ServiceRoutes;

/** Plex: the player, signed in to Plex, tells the app its server and how to reach it (from plex.tv), and the app goes home. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS for the hosts stand-in
public class PlexLoginActivityTest {
    private static PlayerStandIn player;

    @BeforeClass
    public static void startStandIns() throws Exception {
        player = new PlayerStandIn().start();
        HostsStandIn.start();
    }

    @AfterClass
    public static void stopStandIns() {
        player.stop();
        HostsStandIn.stop();
    }

    @Before
    public void connected() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), PlexLoginActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        ((App) RuntimeEnvironment.getApplication()).setDevice(device);
    }

    @Test
    public void thePlayersPlexServerIsTakenFromPlexTv() throws Exception {
        // Signed in on the player's own screen: a PIN that the user links on plex.tv.
        JSONObject pin = new JSONObject(read(request("POST", "https://plex.tv/api/v2/pins")));
        read(request("GET", "https://plex.tv/link?code=" + pin.getString("code")));
        String token = new JSONObject(read(request("GET", "https://plex.tv/api/v2/pins/" + pin.getLong("id")))).getString("authToken");
        ServiceRoutes.of(player).logins.put("everplex", new JSONObject().put("authToken", token));

        PlexLoginActivity activity = Robolectric.buildActivity(PlexLoginActivity.class).setup().get();
        long end = System.currentTimeMillis() + 5000;
        while (Shadows.shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        Intent home = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PlexHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("http://127.0.0.1:32400", PlexConfig.getServerAddress(activity));
        assertEquals("Test Listener", PlexConfig.getUserName(activity));

        // No media server answers at that address: Plex's home says so.
        PlexHomeActivity plex = Robolectric.buildActivity(PlexHomeActivity.class, home).setup().get();
        TextView error = plex.findViewById(R.id.networkError);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(plex.getString(R.string.plex_network_error), error.getText().toString());
    }

    private static HttpURLConnection request(String method, String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Accept", "application/json");
        return c;
    }

    private static String read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
