package com.selnolia.control.phone.client.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnorel.mylibrary.bean.ZcpDevice;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stub.player.PlayerStandIn;

/** Pairing with a player: CC /connect and its answers. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionToolTest {
    // One player per test: the no-net_mac case puts its own answer in place of the player's.
    private PlayerStandIn player;
    private ZcpDevice connected;
    private boolean failed;

    /** The app's task, which a device always has while one of its screens runs (App reads the top one on resume). */
    @Before
    public void appTask() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), "com.selnolia.control.phone.client.main.MainActivity");
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    @Before
    public void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @After
    public void stopPlayer() {
        player.stop();
    }

    private void connect() throws InterruptedException {
        ConnectionTool tool = new ConnectionTool(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        tool.setOnZcpConnectionListener(new ConnectionTool.OnZcpConnectionListener() {
            @Override
            public void onConnected(ZcpDevice device, boolean auto) {
                connected = device;
            }

            @Override
            public void onConnectFail(boolean auto, boolean forceStop) {
                failed = true;
            }

            @Override
            public void onCancelConnect() {
            }
        });
        tool.connect("127.0.0.1", true);
        long end = System.currentTimeMillis() + 5000;
        while (connected == null && !failed && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private List<String> connectCalls() {
        return player.calls.stream().filter(c -> c.startsWith("/SelnoliaControlCenter/connect?")).collect(Collectors.toList());
    }

    @Test
    public void acceptedPhoneGetsTheDeviceWithItsMac() throws Exception {
        connect();
        assertEquals("127.0.0.1", connected.getHost());
        assertEquals(PlayerStandIn.PORT, connected.getPort());
        assertEquals(player.uuid, connected.getUuid());
        assertEquals(player.netMac, connected.getMac());
        assertEquals(player.appCode, connected.getAppCode());
        assertTrue(connected.isNewphone());
        assertEquals(1, connectCalls().size());
        assertTrue(connectCalls().get(0).endsWith("&tag=0"));
    }

    @Test
    public void unknownPhoneAsksAgainWithTagOneOnceAllowed() throws Exception {
        player.connectStatus = -2;
        connect();
        assertEquals(player.netMac, connected.getMac());
        List<String> calls = connectCalls();
        assertEquals(2, calls.size());
        assertTrue(calls.get(0).endsWith("&tag=0"));
        assertTrue(calls.get(1).endsWith("&tag=1"));
    }

    @Test
    public void replyWithoutNetMacStillConnects() throws Exception {
        player.on("/SelnoliaControlCenter/connect", (q, p) -> new JSONObject().put("status", 200)
                .put("device", new JSONObject().put("host", "127.0.0.1").put("port", PlayerStandIn.PORT).put("uuid", p.uuid).put("name", p.name)));
        connect();
        assertFalse(failed);
        assertEquals(player.uuid, connected.getUuid());
        assertNull(connected.getMac());
    }
}
