package com.zalnorel.plexapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.content.Context;

import com.zalnorel.plexapi.bean.PlexAccountInfo;
import com.zalnorel.plexapi.bean.PlexPinCodeInfoV2;
import com.zalnorel.plexapi.bean.PlexResource;
import com.zalnorel.plexapi.bean.PlexUserInfo;
import com.zalnorel.plexapi.bean.dto.UsersDTO;
import com.zalnorel.plexapi.callback.PlexApiCallback;
import com.zalnorel.plexapi.config.PlexConfig;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.function.Consumer;

import stub.hosts.HostsStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PlexApiTest {

    private static HostsStandIn hosts;
    private Context context;

    @BeforeClass
    public static void startHosts() throws Exception {
        hosts = HostsStandIn.start();
    }

    @AfterClass
    public static void stopHosts() {
        HostsStandIn.stop();
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PlexApi.api = null;
        PlexConfig.setDeviceSerialNumber(context, "phone-serial-1");
    }

    @Test
    public void linkedPinGivesTokenThatListsTheServer() throws Exception {
        PlexPinCodeInfoV2 pin = PlexApiTest.<PlexPinCodeInfoV2>call(s -> PlexApi.getInstance(context).generatePinCodeV2(s)).value;
        assertNull(PlexApiTest.<PlexPinCodeInfoV2>call(s -> PlexApi.getInstance(context).getAuthTokenInfoV2(s, pin.getId())).value.getAuthToken());

        // The user enters the code on plex.tv.
        HttpURLConnection link = (HttpURLConnection) new URL("https://plex.tv/link?code=" + pin.getCode()).openConnection();
        assertEquals(200, link.getResponseCode());
        link.disconnect();

        String token = PlexApiTest.<PlexPinCodeInfoV2>call(s -> PlexApi.getInstance(context).getAuthTokenInfoV2(s, pin.getId())).value.getAuthToken();
        assertNotNull(token);
        PlexConfig.setUserToken(context, token);
        List<PlexResource> servers = PlexApiTest.<List<PlexResource>>call(s -> PlexApi.getInstance(context).getPlexServerResouresInfo(s)).value;
        assertEquals(1, servers.size());
        assertEquals(hosts.plex.serverName, servers.get(0).getName());
    }

    @Test
    public void protectedHomeUserNeedsItsPin() throws Exception {
        assertTrue(PlexApiTest.<PlexAccountInfo>call(s -> PlexApi.getInstance(context).getPlexServerAccountInfo(s)).error != null);

        PlexConfig.setUserToken(context, linkedToken());
        List<UsersDTO> users = PlexApiTest.<PlexAccountInfo>call(s -> PlexApi.getInstance(context).getPlexServerAccountInfo(s)).value.getUsers();
        UsersDTO kid = users.stream().filter(UsersDTO::isProtectedX).findFirst().get();

        Result<PlexUserInfo> wrong = PlexApiTest.<PlexUserInfo>call(s -> PlexApi.getInstance(context).switchPlexAccountUser(s, kid.getUuid(), "0000"));
        assertNull(wrong.value);
        assertNotNull(wrong.error);
        Result<PlexUserInfo> right = PlexApiTest.<PlexUserInfo>call(s -> PlexApi.getInstance(context).switchPlexAccountUser(s, kid.getUuid(), "1234"));
        assertNotNull(right.value.getAuthToken());
    }

    private String linkedToken() throws Exception {
        PlexPinCodeInfoV2 pin = PlexApiTest.<PlexPinCodeInfoV2>call(s -> PlexApi.getInstance(context).generatePinCodeV2(s)).value;
        HttpURLConnection link = (HttpURLConnection) new URL("https://plex.tv/link?code=" + pin.getCode()).openConnection();
        link.getResponseCode();
        link.disconnect();
        return PlexApiTest.<PlexPinCodeInfoV2>call(s -> PlexApi.getInstance(context).getAuthTokenInfoV2(s, pin.getId())).value.getAuthToken();
    }

    private static final class Result<T> {
        T value;
        Throwable error;
        boolean done;
    }

    /** Runs one request the way the screens do (a subscriber called on the main thread) and waits up to 5 s. */
    private static <T> Result<T> call(Consumer<PlexApiCallback<T>> request) {
        Result<T> result = new Result<>();
        request.accept(new PlexApiCallback<T>() {
            @Override
            public void onNext(T t) {
                result.value = t;
            }

            @Override
            public void onCompleted() {
                result.done = true;
            }

            @Override
            public void onError(Throwable e) {
                result.error = e;
                result.done = true;
            }
        });
        waitFor(() -> result.done);
        return result;
    }
}
