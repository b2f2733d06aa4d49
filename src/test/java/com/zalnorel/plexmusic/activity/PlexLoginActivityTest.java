package com.zalnorel.plexmusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;
import static com.selnolia.testing.PhoneScreen.layOut;
import static com.selnolia.testing.PhoneScreen.row;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.testing.BarePage;

import com.google.gson.Gson;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.zalnorel.plexapi.bean.PlexDeviceInfo;
import com.zalnorel.plexapi.bean.PlexDeviceInfoDao;
import com.zalnorel.plexapi.bean.dto.MetadataDTO;
import com.zalnorel.plexapi.bean.dto.TypeDTO;
import com.zalnorel.plexapi.config.PlexConfig;
import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.adapter.PlexAlbumGridAdapter;
import com.zalnorel.plexmusic.fragment.PlexCategoryMusicFragment;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stub.hosts.HostsStandIn;
import stub.player.PlayerStandIn;
import stub.player.ServiceRoutes;

/**
 * Plex: the player, signed in to Plex, tells the app its server and how to reach it (from plex.tv), and the app goes
 * home, which shows the server's library; a track tap plays on the player.
 */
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
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's display, 1080 x 1920 px: Glide sizes a wrap_content image to it
    public void thePlayersPlexServerIsTakenFromPlexTvAndItsAlbumsPlayOnThePlayer() throws Exception {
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

        // The home shows the server's music section; its Albums tab lists the library's albums.
        PlexHomeActivity library = Robolectric.buildActivity(PlexHomeActivity.class, home).setup().get();
        waitFor(() -> items(library.findViewById(R.id.typeList)).size() == 3);
        List<String> types = new ArrayList<>();
        for (Object type : items(library.findViewById(R.id.typeList))) types.add(((TypeDTO) type).getType());
        row(library.findViewById(R.id.typeList), types.indexOf("album")).performClick();
        RecyclerView grid = library.findViewById(R.id.plexMusicList);
        waitFor(() -> grid.getAdapter() instanceof PlexAlbumGridAdapter && !items(grid).isEmpty() && ((MetadataDTO) items(grid).get(0)).getType().equals("album"));
        List<String> albums = titles(grid);
        assertEquals(List.of("Blue Morning", "Four Seasons Revisited", "Loud Weather", "Night Trains", "Paper Boats", "Tokyo Rain"), albums);

        // An album opens its own screen with its tracks; a track tap plays the album's list from that track.
        row(grid, albums.indexOf("Night Trains")).performClick();
        Intent album = Shadows.shadowOf(library).getNextStartedActivity();
        assertEquals(PlexAlbumDetailActivity.class.getName(), album.getComponent().getClassName());
        PlexAlbumDetailActivity detail = Robolectric.buildActivity(PlexAlbumDetailActivity.class, album).setup().get();
        RecyclerView tracks = detail.findViewById(R.id.musicList);
        waitFor(() -> items(tracks).size() == 3);
        assertEquals(List.of("Last Platform", "Sleeper Car", "Northern Line"), titles(tracks));
        // On a phone's screen the cover and its blur leave the album's name, its play button and the tracks in sight.
        waitFor(() -> ((ImageView) detail.findViewById(R.id.albumBg)).getDrawable() != null);
        layOut(detail.getWindow().getDecorView());
        View second = tracks.getLayoutManager().findViewByPosition(1);
        for (View shown : Arrays.asList(detail.findViewById(R.id.albumName), detail.findViewById(R.id.play), second)) {
            int[] at = new int[2];
            if (shown != null) shown.getLocationInWindow(at);
            assertTrue("below the screen: " + shown, shown != null && shown.getHeight() > 0 && at[1] + shown.getHeight() <= 1920);
        }
        second.performClick();
        waitFor(() -> ServiceRoutes.of(player).nowPlaying != null);
        JSONObject now = ServiceRoutes.of(player).nowPlaying;
        assertEquals("everplex", now.getString("service"));
        assertEquals(((MetadataDTO) items(tracks).get(1)).getRatingKey(), now.getString("ratingKey"));
        assertEquals("http://127.0.0.1:32400/library/metadata/202/children?checkFiles=1", now.getString("listUrl"));
    }

    @Test
    public void aServerThatRefusesTheTokenShowsTheNetworkError() {
        PlexConfig.setServerAddress(RuntimeEnvironment.getApplication(), "http://127.0.0.1:32400");
        PlexConfig.setPlexAuthToken(RuntimeEnvironment.getApplication(), "signed-out");
        PlexHomeActivity plex = Robolectric.buildActivity(PlexHomeActivity.class).setup().get();
        TextView error = plex.findViewById(R.id.networkError);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(plex.getString(R.string.plex_network_error), error.getText().toString());
    }

    @Test
    public void aSectionThatFailsToLoadLeavesNoProgressShowing() {
        PlexConfig.setServerAddress(RuntimeEnvironment.getApplication(), "http://127.0.0.1:32400");
        PlexConfig.setPlexAuthToken(RuntimeEnvironment.getApplication(), "signed-out");
        PlexDeviceInfo music = new PlexDeviceInfo();
        music.setKey("1");
        music.setTitle("Music");

        // On the pad the music section is a page; the server refuses the token, so its list does not load.
        View progress = BarePage.show(PlexCategoryMusicFragment.newInstance(music)).get().findViewById(R.id.progressBar);
        waitFor(() -> progress.getVisibility() == View.GONE);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // past the delay after which a slow load shows its progress
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void anAlbumThatFailsToLoadLeavesNoProgressShowing() {
        PlexConfig.setServerAddress(RuntimeEnvironment.getApplication(), "http://127.0.0.1:32400");
        PlexConfig.setPlexAuthToken(RuntimeEnvironment.getApplication(), "signed-out");
        MetadataDTO album = new Gson().fromJson("{\"ratingKey\":\"202\"}", MetadataDTO.class);

        // The server refuses the token, so the album's screen gets no details.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlexAlbumDetailActivity.class).putExtra("plex_album", album);
        View progress = Robolectric.buildActivity(PlexAlbumDetailActivity.class, open).setup().get().findViewById(R.id.progressBar);
        waitFor(() -> progress.getVisibility() == View.GONE);
    }

    @Test
    public void aServerWithNoSectionsShowsTheAddDeviceTipAndKeepsOtherAccountsSections() throws Exception {
        JSONObject pin = new JSONObject(read(request("POST", "https://plex.tv/api/v2/pins")));
        read(request("GET", "https://plex.tv/link?code=" + pin.getString("code")));
        String token = new JSONObject(read(request("GET", "https://plex.tv/api/v2/pins/" + pin.getLong("id")))).getString("authToken");
        Context app = RuntimeEnvironment.getApplication();
        PlexConfig.setServerAddress(app, "http://127.0.0.1:32400");
        PlexConfig.setPlexAuthToken(app, token);
        PlexConfig.setPlexAccountUUID(app, "plex-admin-1");
        // Another home user of this phone has stored the server's music section.
        DatabaseManager.init(app);
        PlexDeviceInfo kids = new PlexDeviceInfo();
        kids.setUuid("plex-section-music");
        kids.setKey("1");
        kids.setTitle("Music");
        kids.setType("artist");
        kids.setClientIdentifier(PlexConfig.getClientIdentifier(app));
        kids.setAccountUUID("plex-kids-2");
        DatabaseManager.getSession().getPlexDeviceInfoDao().insert(kids);
        HostsStandIn.start().plexServer.sectionTitle = null;
        try {
            PlexHomeActivity plex = Robolectric.buildActivity(PlexHomeActivity.class).setup().get();
            TextView error = plex.findViewById(R.id.networkError);
            // The error line shows from the start; the screen hides its progress once the server's answer is handled.
            waitFor(() -> plex.findViewById(R.id.progressBar).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, error.getVisibility());
            assertEquals(plex.getString(R.string.plex_add_device_tips), error.getText().toString());
            assertEquals(1, DatabaseManager.getSession().getPlexDeviceInfoDao().queryBuilder()
                    .where(PlexDeviceInfoDao.Properties.AccountUUID.eq("plex-kids-2")).count());
        } finally {
            HostsStandIn.start().plexServer.sectionTitle = "Music";
        }
    }

    private static List<?> items(RecyclerView list) {
        return list == null || list.getAdapter() == null ? List.of() : ((BaseRecyclerAdapter<?, ?>) list.getAdapter()).getList();
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object item : items(list)) titles.add(((MetadataDTO) item).getTitle());
        return titles;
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
