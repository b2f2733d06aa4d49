package com.selnolia.sonymusiclibrary.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.sonymusiclibrary.devicebean.SonyDeviceBase;
import com.selnolia.sonymusiclibrary.utils.SPUtil;
import com.zalnorel.mylibrary.bean.ZcpDevice;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.Call;
import okhttp3.Response;
import stub.player.PlayerStandIn;
import stub.player.ServiceRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SonyDeviceApiTest {

    private static PlayerStandIn player;
    private Application context;
    private SonyDeviceApi api;

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    @Before
    public void connectToPlayer() {
        context = RuntimeEnvironment.getApplication();
        OkGo.init(context);
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        com.zalnorel.mylibrary.utils.SPUtil.putDevice(context, device);
        // The app has one Application for its life; each test here has its own, so each takes a new instance.
        api = new SonyDeviceApi(context);
        ServiceRoutes.of(player).logins.clear();
    }

    @Test
    public void signInOnPlayerIsTakenAndTrackSentToPlayer() throws Exception {
        ServiceRoutes.of(player).logins.put("sonymusic", new JSONObject().put("access_token", "sony-access-1").put("refresh_token", "sony-refresh-1"));
        api.getLoginInfo(false);
        assertTrue(SPUtil.isLogin(context));
        assertEquals("sony-access-1", SPUtil.getAccessToken(context));

        SonyDeviceBase[] sent = new SonyDeviceBase[1];
        api.playSonyMusic(2, 7001, true, false, 7003, new AbsCallback<SonyDeviceBase>() {
            @Override
            public SonyDeviceBase convertSuccess(Response response) throws Exception {
                return new Gson().fromJson(response.body().string(), SonyDeviceBase.class);
            }

            @Override
            public void onSuccess(SonyDeviceBase base, Call call, Response response) {
                sent[0] = base;
            }
        });
        long end = System.currentTimeMillis() + 5000;
        while (sent[0] == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(200, sent[0].getStatus());
        JSONObject now = ServiceRoutes.of(player).nowPlaying;
        assertEquals("sonymusic", now.getString("service"));
        assertEquals("7001", now.getString("itemId"));
        assertEquals("7003", now.getString("trackId"));
    }

    @Test
    public void playerWithoutSignInSignsPhoneOut() throws Exception {
        SPUtil.saveSonyToken(context, new Gson().fromJson("{\"access_token\":\"old\",\"refresh_token\":\"old-r\"}",
                com.selnolia.sonymusiclibrary.bean.SonyOauthTokenBean.class));
        assertTrue(SPUtil.isLogin(context));

        api.getLoginInfo(false);

        assertFalse(SPUtil.isLogin(context));
        assertTrue(player.calls.stream().anyMatch(c -> c.contains("getMusicServicePlatformLoginInfo")));
    }
}
