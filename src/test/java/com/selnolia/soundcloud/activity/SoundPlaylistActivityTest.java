package com.selnolia.soundcloud.activity;

import static org.junit.Assert.assertEquals;
import static com.selnolia.testing.MainLooperWait.answerComes;
import static com.selnolia.testing.MainLooperWait.waitFor;
import static com.selnolia.testing.PhoneScreen.row;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.SoundDataContract;
import com.selnolia.soundcloud.adapter.SoundTrackAdapter;
import com.selnolia.soundcloud.fragment.SoundHomeFragment;
import com.selnolia.soundcloud.fragment.SoundPlaylistFragment;
import com.selnolia.soundcloudapi.SoundUserManager;
import com.selnolia.soundcloudapi.api.SoundCloudApi;
import com.selnolia.soundcloudapi.api.SoundCloudPlayApi;
import com.selnolia.soundcloudapi.bean.SoundCreatePlaylist;
import com.selnolia.soundcloudapi.bean.SoundTrackInfo;
import com.selnolia.testing.RowNotices;
import com.selnolia.testing.BarePage;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.hosts.HostsStandIn;
import stub.player.PlayerStandIn;
import stub.player.ServiceRoutes;

/** SoundCloud's list page: a playlist opened from the search, and the liked tracks, fed by api.soundcloud.com with the player's token. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SoundPlaylistActivityTest {

    private static PlayerStandIn player;
    private static HostsStandIn hosts;
    private Application app;

    @BeforeClass
    public static void startStandIns() throws Exception {
        hosts = HostsStandIn.start();
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopStandIns() {
        player.stop();
        HostsStandIn.stop();
    }

    @Before
    public void signedInOnThePlayer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, SoundPlaylistActivity.class);
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        SPUtil.putDevice(app, device);
        SoundCloudApi.setNull();
        SoundCloudPlayApi.setNull();
        ServiceRoutes.of(player).logins.put("soundcloud", new JSONObject()
                .put("access_token", "sc-access-1").put("token_type", "bearer").put("expires_in", 3600).put("refresh_token", "sc-refresh-1"));
    }

    @Test
    public void playlistFromTheSearchOpensBeforeTheUserIsKnown() throws Exception {
        // The all-search opens a SoundCloud playlist as its adapter does; SoundCloud's own home (which caches the
        // signed-in user) has not been opened.
        SoundTrackInfo found = SoundCloudApi.getInstance(app).searchPlaylists("", 0, 50).execute().body().getCollection().get(0);
        Intent open = new Intent(app, SoundPlaylistActivity.class).putExtra("playlistId", "" + found.getId())
                .putExtra("title", found.getTitle()).putExtra("isLike", found.getUserFavorite()).putExtra("type", 9);

        SoundPlaylistActivity page = Robolectric.buildActivity(SoundPlaylistActivity.class, open).setup().get();
        TextView name = page.findViewById(R.id.tv_album_name);
        waitFor(() -> found.getTitle().equals(name.getText().toString()));

        // Not the user's own playlist: it offers the like button.
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_like).getVisibility());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void likedTracksUnlikedOneAfterTheOtherEachLeaveTheList() throws Exception {
        List<SoundTrackInfo> all = SoundCloudApi.getInstance(app).searchTrack("", 0, 50).execute().body().getCollection();
        SoundCloudApi.getInstance(app).likeTrack(all.get(0).getId() + "").execute();
        SoundCloudApi.getInstance(app).likeTrack(all.get(1).getId() + "").execute();

        // SoundCloud's home opens the liked tracks as type 3.
        SoundPlaylistActivity liked = Robolectric.buildActivity(SoundPlaylistActivity.class,
                new Intent(app, SoundPlaylistActivity.class).putExtra("type", 3)).setup().get();
        RecyclerView list = liked.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        SoundTrackAdapter tracks = (SoundTrackAdapter) list.getAdapter();
        long second = tracks.getItem(1).getId();

        unlike(row(list, 0));
        waitFor(() -> tracks.getItemCount() == 1);
        assertEquals(second, tracks.getItem(0).getId());

        // The row left on top was bound as the second one, before the first went.
        unlike(row(list, 0));
        waitFor(() -> tracks.getItemCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void loadingMoreOfTheUsersPlaylistsAddsTheNextPageAsNewRows() throws Exception {
        SoundCloudApi api = SoundCloudApi.getInstance(app);
        // The user has 46 playlists of their own: the page of 45 the list asks for, then 1 more.
        List<String> made = new ArrayList<>();
        try {
            for (int i = 0; i < 46; i++) {
                SoundCreatePlaylist create = new SoundCreatePlaylist();
                create.setPlaylist(new SoundCreatePlaylist.Playlist());
                create.getPlaylist().setTitle("Road trip " + i);
                made.add(api.createPlaylist(create).execute().body().getId() + "");
            }
            // SoundCloud's home opens the user's playlists as type 6.
            SoundListActivity mine = Robolectric.buildActivity(SoundListActivity.class,
                    new Intent(app, SoundListActivity.class).putExtra("type", 6).putExtra("title", "My playlists")).setup().get();
            RecyclerView list = mine.findViewById(R.id.recycler_view);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 45);
            List<String> told = RowNotices.of(list.getAdapter());

            // The user pulls up at the end of the list: the last playlist comes in as a row after the first 45.
            ((SmartRefreshLayout) mine.findViewById(R.id.refresh_layout)).autoLoadMore();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            waitFor(() -> list.getAdapter().getItemCount() == 46);
            assertEquals(List.of("inserted 45+1"), told);
        } finally {
            for (String id : made) api.deletePlaylist(id).execute();
        }
    }

    @Test
    public void pullingTheSearchListBeforeTypingAQueryStopsTheSpinner() throws Exception {
        SoundSearchActivity search = Robolectric.buildActivity(SoundSearchActivity.class, new Intent(app, SoundSearchActivity.class)).setup().get();

        // Before typing anything, the user pulls down the tracks page to refresh it.
        SmartRefreshLayout pull = search.findViewById(R.id.refresh_layout);
        pull.autoRefresh();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(RefreshState.None, pull.getState());
    }

    @Test
    public void aUsersTracksShowAgainAfterTheScreenTurns() throws Exception {
        SoundTrackInfo track = SoundCloudApi.getInstance(app).searchTrack("", 0, 50).execute().body().getCollection().get(0);
        // A track's menu opens its maker's page, whose first tab lists the user's tracks.
        ActivityController<SoundPeopleActivity> people = Robolectric.buildActivity(SoundPeopleActivity.class,
                new Intent(app, SoundPeopleActivity.class).putExtra("userId", "" + track.getUser().getId())).setup();
        BooleanSupplier tracksShown = () -> {
            RecyclerView list = people.get().findViewById(R.id.recycler_view);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        };
        waitFor(tracksShown);

        // The screen turns: the page and its tabs are made again from their saved state.
        people.recreate();
        waitFor(tracksShown);
    }

    @Test
    public void leavingThePadHomeBeforeTheUserInfoAnswersKeepsTheAppRunning() throws Exception {
        SoundCloudApi.getInstance(app).getUserInfo().execute(); // the phone already holds the player's token
        long asked = calls("/me");

        // The pad's menu opens SoundCloud's home page, and the user leaves before the signed-in user's info answers.
        BarePage.show(new SoundHomeFragment()).pause().stop().destroy();
        answerComes(() -> calls("/me") > asked);
    }

    @Test
    public void leavingAPadPlaylistBeforeItsInfoAnswersKeepsTheAppRunning() throws Exception {
        SoundTrackInfo found = SoundCloudApi.getInstance(app).searchPlaylists("", 0, 50).execute().body().getCollection().get(0);
        long asked = calls("/playlists/" + found.getId());

        // On the pad a playlist opens as a page, and the user leaves before the playlist's info answers.
        BarePage.show(SoundPlaylistFragment.newInstance(SoundDataContract.SOUND_PLAYLIST_TRACKS, found.getTitle(), "" + found.getId(), false))
                .pause().stop().destroy();
        answerComes(() -> calls("/playlists/" + found.getId()) > asked);
    }

    @Test
    public void leavingAPadPlaylistBeforeItsDeleteAnswersKeepsTheAppRunning() throws Exception {
        SoundCloudApi api = SoundCloudApi.getInstance(app);
        SoundCreatePlaylist create = new SoundCreatePlaylist();
        create.setPlaylist(new SoundCreatePlaylist.Playlist());
        create.getPlaylist().setTitle("Road trip");
        String id = api.createPlaylist(create).execute().body().getId() + "";
        // The pad's SoundCloud home has kept the signed-in user, who owns the playlist.
        SoundUserManager.getInstance(app).saveUserInfo(api.getUserInfo().execute().body());

        // The user deletes the playlist from its pad page, confirms, and leaves before the answer comes.
        ActivityController<AppCompatActivity> page = BarePage.show(SoundPlaylistFragment.newInstance(SoundDataContract.SOUND_PLAYLIST_TRACKS, "Road trip", id, false));
        View delete = page.get().findViewById(R.id.iv_delete);
        waitFor(() -> delete.getVisibility() == View.VISIBLE);
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        page.pause().stop().destroy();
        answerComes(() -> List.copyOf(hosts.calls).stream().anyMatch(c -> c.startsWith("DELETE https://api.soundcloud.com/playlists/" + id + "?")));
    }

    /** How many times the app has asked api.soundcloud.com for that path. */
    private static long calls(String path) {
        return List.copyOf(hosts.calls).stream().filter(c -> c.matches("GET https://api\\.soundcloud\\.com" + path + "(\\?.*)?")).count();
    }

    /** The row's menu, then its first entry (a liked track's "unlike"). */
    private static void unlike(View row) {
        row.findViewById(R.id.iv_more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView entries = menu.findViewById(R.id.menu_list);
        row(entries, 0).performClick();
    }
}
