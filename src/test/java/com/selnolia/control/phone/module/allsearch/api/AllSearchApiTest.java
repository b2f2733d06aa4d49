package com.selnolia.control.phone.module.allsearch.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.control.phone.module.allsearch.bean.MusicPlatformInfo;
import com.selnolia.control.phone.module.allsearch.bean.PlatformBean;
import com.selnolia.control.phone.module.allsearch.bean.SearchContentBean;
import com.selnolia.control.phone.module.allsearch.bean.SearchTypeInfoBean;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Response;
import stub.player.PlayerStandIn;

/** Search all sources: the platforms the player offers, the kinds of result, and the hits of one kind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AllSearchApiTest {

    private static PlayerStandIn player;
    private Context context;

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    @Before
    public void saveDevice() {
        context = RuntimeEnvironment.getApplication();
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        device.setAppCode(player.appCode);
        SPUtil.putDevice(context, device);
    }

    @Test
    public void searchAllFindsLocalSongsAndAlbums() {
        AllSearchApi api = new AllSearchApi(context);
        // the app's supported services (saved by the home screen); the player searches those it has, and its own library
        PlatformBean platforms = await(cb -> api.getPlatformList(this, "kkboxmusic,tidal", cb), PlatformBean.class);
        MusicPlatformInfo local = platforms.getData().get(0);
        assertEquals("local", local.getTag());
        assertEquals(player.name, local.getTitle());
        assertEquals(2, platforms.getData().size());
        assertEquals("kkboxmusic", platforms.getData().get(1).getTag());

        SearchTypeInfoBean types = await(cb -> api.getContentTypeList(this, local.getTag(), cb), SearchTypeInfoBean.class);
        List<String> kinds = new ArrayList<>();
        for (SearchTypeInfoBean.SearchTypeBean t : types.getData()) kinds.add(t.getSearchType() + " " + t.getTitle());
        assertEquals(List.of("0 Tracks", "1 Artists", "2 Albums"), kinds);

        SearchContentBean tracks = await(cb -> api.searchPlatformContentByType(this, "local", "0", "moon", cb), SearchContentBean.class);
        assertEquals(1, tracks.getData().size());
        SearchContentBean.DataBean hit = tracks.getData().get(0);
        assertTrue(hit.isLocalMusic());
        assertEquals("Paper Moon", hit.getLocalResult().getAudio().getResult().getTitle());
        assertEquals(6, hit.getLocalResult().getAudio().getKeyName().getStart());

        SearchContentBean albums = await(cb -> api.searchPlatformContentByType(this, "local", "2", "moon", cb), SearchContentBean.class);
        assertEquals("Paper Moons", albums.getData().get(0).getLocalResult().getAlbum().getResult().getName());
        assertTrue(player.calls.contains("/SelnoliaMusicControl/v2/searchPlatformContentByType?tags=local&searchType=2&keyword=moon"));
    }

    private interface Send<T> {
        void to(AbsCallback<T> callback);
    }

    /** Sends as the search screens do (their callbacks read the body with Gson) and waits for the answer. */
    private static <T> T await(Send<T> send, Class<T> type) {
        AtomicReference<T> answer = new AtomicReference<>();
        send.to(new AbsCallback<T>() {
            @Override
            public T convertSuccess(Response response) throws Exception {
                return new Gson().fromJson(response.body().string(), type);
            }

            @Override
            public void onSuccess(T t, Call call, Response response) {
                answer.set(t);
            }
        });
        long end = System.currentTimeMillis() + 5000;
        while (answer.get() == null) {
            if (System.currentTimeMillis() > end) fail("no answer");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return answer.get();
    }
}
