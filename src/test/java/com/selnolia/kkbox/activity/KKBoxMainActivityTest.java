package com.selnolia.kkbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.answerComes;
import static com.selnolia.testing.MainLooperWait.waitFor;
import static com.selnolia.testing.PhoneScreen.layOut;
import static com.selnolia.testing.PhoneScreen.row;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.online.activity.OnlineActivityTest;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.adapter.BoxFoundCardAdapter;
import com.selnolia.kkbox.fragment.BoxChildMyFragment;
import com.selnolia.kkboxapi.api.KKBoxDataApi;
import com.selnolia.kkboxapi.api.KKBoxDeviceApi;
import com.selnolia.kkboxapi.bean.BoxPlaylist;
import com.selnolia.kkboxapi.bean.BoxTrack;
import com.selnolia.kkboxapi.config.KKBoxConfig;
import com.selnolia.kkboxapi.config.KKBoxDataContract;
import com.selnolia.testing.RowNotices;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import stub.hosts.HostsStandIn;
import stub.player.PlayerStandIn;
import stub.player.ServiceRoutes;

/** KKBox's home as the online hub opens it: the featured tab's cards, fed by api.kkbox.com with the player's token. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class KKBoxMainActivityTest {

    private static PlayerStandIn player;
    private static HostsStandIn hosts;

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

    @Test
    public void featuredCardsBindTheHeaderCardOpensTheLikedTracksAndAPlaylistsTrackNamesRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, KKBoxMainActivity.class);
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        SPUtil.putDevice(app, device);
        // The user has signed in to KKBox on the player.
        ServiceRoutes.of(player).logins.put("kkbox", new JSONObject()
                .put("access_token", "kk-access-1").put("token_type", "Bearer").put("expires_in", 3600).put("refresh_token", "kk-refresh-1"));
        KKBoxDataApi.setApiNull();

        // The hub's KKBox entry opens KKBox's home.
        Intent opened = OnlineActivityTest.entryOpens("kkboxmusic");
        assertEquals(KKBoxMainActivity.class.getName(), opened.getComponent().getClassName());

        KKBoxMainActivity home = Robolectric.buildActivity(KKBoxMainActivity.class, opened).setup().get();
        View screen = home.getWindow().getDecorView();
        // The featured tab (the first page) shows the cards: the user's liked tracks, the daily picks, then the new hits.
        waitFor(() -> {
            layOut(screen);
            return screen.findViewById(R.id.recycler_card) != null;
        });
        RecyclerView list = screen.findViewById(R.id.recycler_card);
        BoxFoundCardAdapter cards = (BoxFoundCardAdapter) list.getAdapter();
        waitFor(() -> cards.getItemCount() > 2 && cards.getItem(0).getImages() != null
                && cards.getItem(0).getDescription() != null && cards.getItem(1).getTracks() != null);
        layOut(screen);
        BoxPlaylist liked = cards.getItem(0);
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        ViewGroup layoutOne = header.findViewById(R.id.layout_one);
        assertEquals(View.VISIBLE, layoutOne.getVisibility());
        assertEquals(liked.getTitle(), ((TextView) layoutOne.findViewById(R.id.name)).getText().toString());
        assertEquals(liked.getDescription(), ((TextView) layoutOne.findViewById(R.id.number)).getText().toString());

        // The header card's collect button opens the liked tracks.
        layoutOne.findViewById(R.id.collect_layout).performClick();
        Intent likedTracks = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull(likedTracks);
        assertEquals(KKBoxPlayListActivity.class.getName(), likedTracks.getComponent().getClassName());
        assertEquals(5, likedTracks.getIntExtra("type", 0));

        // The next card, the daily picks, shows its second layout.
        list.scrollToPosition(1);
        layOut(screen);
        View daily = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, daily.findViewById(R.id.layout_one).getVisibility());
        assertEquals(home.getString(R.string.daily_recommended), ((TextView) daily.findViewById(R.id.title)).getText().toString());

        // A playlist card opens its tracks, whose names read on the theme's window background.
        row(list, 2).performClick();
        KKBoxPlayListActivity playlist = Robolectric.buildActivity(KKBoxPlayListActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView tracks = playlist.findViewById(R.id.recycler_view);
        waitFor(() -> tracks.getAdapter() != null && tracks.getAdapter().getItemCount() > 0);
        TextView name = row(tracks, 0).findViewById(R.id.track_name);
        TypedValue window = new TypedValue();
        playlist.getTheme().resolveAttribute(android.R.attr.windowBackground, window, true);
        assertTrue(name.getText().length() > 0 && ColorUtils.calculateContrast(name.getCurrentTextColor(), window.data) >= 4.5);
    }

    @Test
    public void unlikingAPlaylistTwiceBeforeTheReplyShowsWhatThePlayerKept() throws Exception {
        Application app = signIn();
        BoxPlaylist chart = KKBoxDataApi.getInstance(app).getTopPlaylist().execute().body().getData().get(0);
        // The playlist is a favourite on the player.
        ServiceRoutes.of(player).kkboxFavourites.add("2:" + chart.getId());
        KKBoxPlayListActivity playlist = Robolectric.buildActivity(KKBoxPlayListActivity.class, new Intent(app, KKBoxPlayListActivity.class)
                .putExtra("type", 2).putExtra("id", chart.getId()).putExtra("title", chart.getTitle())).setup().get();
        View like = playlist.findViewById(R.id.iv_like);
        waitFor(like::isSelected);

        // Two taps before the first reply: both ask to remove it, and both succeed.
        like.performClick();
        like.performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);

        assertFalse(ServiceRoutes.of(player).kkboxFavourites.contains("2:" + chart.getId()));
        assertFalse(like.isSelected());
    }

    @Test
    public void focusingTheLikedTracksCardPlaysTheFirstLikedTrack() throws Exception {
        Application app = signIn();
        // The user has liked a track.
        KKBoxDataApi api = KKBoxDataApi.getInstance(app);
        String chartId = api.getTopPlaylist().execute().body().getData().get(0).getId();
        BoxTrack liked = api.getTrackListByPlaylistId(chartId, 0, 1).execute().body().getData().get(0);
        assertTrue(api.callFavoriteTrack(liked.getId()));
        try {
            ServiceRoutes.of(player).nowPlaying = null;
            KKBoxMainActivity home = Robolectric.buildActivity(KKBoxMainActivity.class, new Intent(app, KKBoxMainActivity.class)).setup().get();
            View screen = home.getWindow().getDecorView();
            waitFor(() -> {
                layOut(screen);
                return screen.findViewById(R.id.recycler_card) != null;
            });
            RecyclerView list = screen.findViewById(R.id.recycler_card);
            BoxFoundCardAdapter cards = (BoxFoundCardAdapter) list.getAdapter();
            waitFor(() -> cards.getItemCount() > 2 && cards.getItem(0).getTracks() != null);

            // Focusing the header card (the liked tracks) plays them from the first one.
            View header = row(list, 0);
            header.getOnFocusChangeListener().onFocusChange(header, true);
            waitFor(() -> ServiceRoutes.of(player).nowPlaying != null);
            JSONObject now = ServiceRoutes.of(player).nowPlaying;
            assertEquals("5", now.getString("mode"));
            assertEquals(liked.getId(), now.getString("trackId"));
            ShadowLooper.idleMainLooper();
        } finally {
            api.cancelFavoriteTrack(liked.getId()).execute();
        }
    }

    @Test
    public void loadingMoreOfALongPlaylistAddsTheNextPageAsNewRows() throws Exception {
        Application app = signIn();
        KKBoxDataApi api = KKBoxDataApi.getInstance(app);
        // The user's own playlist holds 54 tracks: a first page of 50, then 4 more.
        String id = api.createPlaylist("Long drive").execute().body().get("id").getAsString();
        try {
            List<BoxTrack> chart = api.getTrackListByPlaylistId(api.getTopPlaylist().execute().body().getData().get(0).getId(), 0, 50).execute().body().getData();
            for (int i = 0; i < 54; i++) assertTrue(api.addTrackToPlaylist(id, chart.get(i % chart.size()).getId()).execute().isSuccessful());
            KKBoxPlayListActivity playlist = Robolectric.buildActivity(KKBoxPlayListActivity.class, new Intent(app, KKBoxPlayListActivity.class)
                    .putExtra("type", KKBoxDataContract.KKBOX_PRIVATE_PLAYLIST_ID).putExtra("id", id).putExtra("title", "Long drive")).setup().get();
            RecyclerView tracks = playlist.findViewById(R.id.recycler_view);
            waitFor(() -> tracks.getAdapter() != null && tracks.getAdapter().getItemCount() == 50);
            List<String> told = RowNotices.of(tracks.getAdapter());

            // The user pulls up at the end of the list: the next 4 tracks come in as rows after the first 50.
            ((SmartRefreshLayout) playlist.findViewById(R.id.refresh_layout)).autoLoadMore();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            waitFor(() -> tracks.getAdapter().getItemCount() == 54);
            assertEquals(List.of("inserted 50+4"), told);
        } finally {
            api.deleteMyPlaylist(id).execute();
        }
    }

    @Test
    public void leavingTheHomeBeforeMyPagesUserInfoAnswersKeepsTheAppRunning() throws Exception {
        Application app = signIn();
        long asked = meCalls();
        ActivityController<KKBoxMainActivity> home = Robolectric.buildActivity(KKBoxMainActivity.class, new Intent(app, KKBoxMainActivity.class));
        // The tabs come up with every page made at once, the "My" page among them, which asks for the user's name and
        // picture; the user leaves at once, before that answer comes.
        home.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                if (f instanceof BoxChildMyFragment) new Handler(Looper.getMainLooper()).post(() -> home.pause().stop().destroy());
            }
        }, false);
        home.setup();
        waitFor(() -> {
            if (!home.get().isDestroyed()) layOut(home.get().getWindow().getDecorView());
            return home.get().isDestroyed();
        });
        answerComes(() -> meCalls() >= asked + 3);
    }

    @Test
    public void leavingTheHomeBeforeTheLogoutAnswersStillSignsThePhoneOut() throws Exception {
        Application app = signIn();
        ActivityController<KKBoxMainActivity> home = Robolectric.buildActivity(KKBoxMainActivity.class, new Intent(app, KKBoxMainActivity.class)).setup();
        View screen = home.get().getWindow().getDecorView();
        waitFor(() -> {
            layOut(screen);
            return KKBoxConfig.isLogin(app) && screen.findViewById(R.id.tv_logout) != null;
        });

        // On the "My" page the user logs out and confirms, then leaves before the player answers.
        screen.findViewById(R.id.tv_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        home.pause().stop().destroy();
        answerComes(() -> !ServiceRoutes.of(player).logins.containsKey("kkbox"));

        assertFalse(KKBoxConfig.isLogin(app));
    }

    /** How many times the app has asked api.kkbox.com for the signed-in user. */
    private static long meCalls() {
        return List.copyOf(hosts.calls).stream().filter(c -> c.matches("GET https://api\\.kkbox\\.com/v1\\.1/me(\\?.*)?")).count();
    }

    /** The phone is paired with the stand-in player, on which the user has signed in to KKBox. */
    private static Application signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, KKBoxMainActivity.class);
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        SPUtil.putDevice(app, device);
        ServiceRoutes.of(player).logins.put("kkbox", new JSONObject()
                .put("access_token", "kk-access-1").put("token_type", "Bearer").put("expires_in", 3600).put("refresh_token", "kk-refresh-1"));
        KKBoxDataApi.setApiNull();
        KKBoxDeviceApi.setApiNull();
        return app;
    }
}
