package com.selnolia.tidalmusic.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.content.Context;

import com.selnolia.tidalmusic.bean.LoginResult;
import com.selnolia.tidalmusic.model.Track;
import com.selnolia.tidalmusic.model.response.ArtistAlbums;
import com.selnolia.tidalmusic.util.UserUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;
import java.util.function.Consumer;

import retrofit2.HttpException;
import stub.hosts.HostsStandIn;
import stub.hosts.TidalHost;

/** TIDAL's API (nothing in the app opens the module yet): signing in to api.tidalhifi.com and searching with the token. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class TidalApiTest {

    @BeforeClass
    public static void startHosts() throws Exception {
        HostsStandIn.start();
    }

    @AfterClass
    public static void stopHosts() {
        HostsStandIn.stop();
    }

    @Test
    public void signInTakesOnlyTheRightPasswordAndKeepsTheRefreshToken() {
        Context context = RuntimeEnvironment.getApplication();
        Result<LoginResult> wrong = call(s -> TidalApi.getInstance().login(s, TidalHost.USERNAME, "wrong", "client-1"));
        assertNull(wrong.value);
        assertEquals(401, ((HttpException) wrong.error).code());

        LoginResult login = call((ProgressSubscriber<LoginResult> s) -> TidalApi.getInstance().login(s, TidalHost.USERNAME, TidalHost.PASSWORD, "client-1")).value;
        assertNotNull(login.getAccessToken());
        assertEquals("US", login.getCountryCode());
        assertEquals(login.getRefreshToken(), UserUtils.getRefreshToken(context));
    }

    @Test
    public void searchFindsTracksByWordAndWantsAToken() {
        LoginResult login = call((ProgressSubscriber<LoginResult> s) -> TidalApi.getInstance().login(s, TidalHost.USERNAME, TidalHost.PASSWORD, "client-1")).value;
        String token = login.getAccessToken();
        List<Track> all = call((ProgressSubscriber<ArtistAlbums> s) -> TidalApi.getInstance().getArtistAlbums(s, "", token, "US", 50, 0)).value.getTracks().getItems();
        String word = all.get(2).getTitle().split(" ")[0];

        ArtistAlbums found = call((ProgressSubscriber<ArtistAlbums> s) -> TidalApi.getInstance().getArtistAlbums(s, word, token, "US", 50, 0)).value;
        assertTrue(found.getTracks().getItems().stream().anyMatch(t -> t.getId().equals(all.get(2).getId())));
        assertTrue(found.getTracks().getItems().stream().allMatch(t -> t.getTitle().toLowerCase().contains(word.toLowerCase())
                || t.getAlbum().getTitle().toLowerCase().contains(word.toLowerCase())
                || t.getArtists().stream().anyMatch(a -> a.getName().toLowerCase().contains(word.toLowerCase()))));

        Result<ArtistAlbums> signedOut = call(s -> TidalApi.getInstance().getArtistAlbums(s, word, "", "US", 50, 0));
        assertEquals(401, ((HttpException) signedOut.error).code());
    }

    private static final class Result<T> {
        T value;
        Throwable error;
        boolean done;
    }

    /** Runs one request the way the screens do (a subscriber called on the main thread) and waits up to 5 s. */
    private static <T> Result<T> call(Consumer<ProgressSubscriber<T>> request) {
        Result<T> result = new Result<>();
        request.accept(new ProgressSubscriber<T>(RuntimeEnvironment.getApplication(), false) {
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
