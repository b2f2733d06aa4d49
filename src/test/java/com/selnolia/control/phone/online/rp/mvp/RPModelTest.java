package com.selnolia.control.phone.online.rp.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selnolia.control.phone.online.bean.RPHomeBean;
import com.selnolia.control.phone.online.bean.RPLoginBean;
import com.zalnorel.mylibrary.bean.ZcpDevice;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import stub.player.OnlineRoutes;
import stub.player.PlayerStandIn;

/** Radio Paradise through the player: channels, playing one, and the account (guest, refused, signed in). */
@RunWith(RobolectricTestRunner.class)
public class RPModelTest {

    private static PlayerStandIn player;
    private RPModel model;

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    @Before
    public void setUp() {
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        model = new RPModel();
        model.setTag(RuntimeEnvironment.getApplication());
        model.setDevice(device);
    }

    @Test
    public void channelsThenPlayOne() {
        List<String> titles = new ArrayList<>();
        for (RPHomeBean.DataBean c : await(model.getRPHomeList("phone-client")).getData()) titles.add(c.getChan() + " " + c.getTitle());
        assertEquals(List.of("0 Main Mix", "1 Mellow Mix", "2 Rock Mix", "3 Global Mix"), titles);
        assertTrue(player.calls.contains("/SelnoliaMusicControl/v2/getRPChannel?clientID=phone-client"));

        assertEquals(200, await(model.playRPStation("2")).status);
        assertEquals("rp:2", OnlineRoutes.of(player).nowPlaying);
        assertTrue(player.playing);
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneSignsIn() {
        OnlineRoutes.of(player).rpAccounts.put("fan+1@example.com", "a b&c=d");
        assertEquals(1, await(model.getRPDefaultAuth()).getData().getLevel());

        assertNull(await(model.loginRP("fan+1@example.com", "a b")).getData());
        assertEquals(1, await(model.getRPDefaultAuth()).getData().getLevel());

        // The email and password go form-encoded, so '+', ' ', '&' and '=' reach the player intact.
        RPLoginBean.DataBean user = await(model.loginRP("fan+1@example.com", "a b&c=d")).getData();
        assertEquals("fan+1@example.com", user.getUsername());
        assertEquals(3, user.getLevel());
        assertEquals(3, await(model.getRPDefaultAuth()).getData().getLevel());
    }

    static <T> T await(Observable<T> observable) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        observable.subscribe(result::set, error::set);
        long end = System.currentTimeMillis() + 5000;
        while (result.get() == null && error.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (error.get() != null) throw new AssertionError(error.get());
        assertNotNull("no reply within 5 s", result.get());
        return result.get();
    }
}
