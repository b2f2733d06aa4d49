package com.selnolia.control.phone.module.poster.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;
import static com.selnolia.testing.PhoneScreen.layOut;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.selnolia.control.phone.module.poster.pad.SbFragment;
import com.selnolia.control.phone.module.poster.setting.PreferenceActivity;
import com.selnolia.control.phone.module.poster.tool.PosterTool;
import com.selnolia.control.phone.module.video.activity.Video2Activity;
import com.selnolia.testing.PhoneScreen;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.posterbean.Aggregation;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import stub.player.PlayerStandIn;

/** A movie from the poster wall: its details with overview and cast, then Play and the video remote's play/pause. */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailTest {
    private static PlayerStandIn player;

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    @Before
    public void connected() {
        // The app's task, which a device always has while one of its screens runs (App reads the top one on resume).
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), PosterActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        device.setNewphone(true);
        ((App) RuntimeEnvironment.getApplication()).setDevice(device);
    }

    @Test
    public void detailsShowOverviewAndCastAndPlayOpensTheRemote() throws Exception {
        PosterActivity wall = Robolectric.buildActivity(PosterActivity.class).setup().get();
        RecyclerView all = wall.findViewById(R.id.total_poster);
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() > 0);
        row(wall, all, 0).performClick();
        Intent opened = Shadows.shadowOf(wall).getNextStartedActivity();
        JSONObject movie = poster(((Aggregation) opened.getSerializableExtra("aggregation")).getName());

        Activity details = Robolectric.buildActivity(MovieActivity.class, opened).setup().get();
        TextView overview = details.findViewById(R.id.overview_layout).findViewById(R.id.overview);
        waitFor(() -> movie.optString("overview").contentEquals(overview.getText()));
        RecyclerView cast = details.findViewById(R.id.actor_list);
        waitFor(() -> cast.getAdapter().getItemCount() > 0);
        assertEquals(movie.getString("director"), ((TextView) row(details, cast, 0).findViewById(R.id.name)).getText().toString());
        assertTrue("the second person stands beside the first", row(details, cast, 1).getRight() <= cast.getWidth());

        details.findViewById(R.id.play).performClick();
        waitFor(() -> player.videoPlaying && Shadows.shadowOf(details).peekNextStartedActivity() != null);
        Intent remote = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(Video2Activity.class.getName(), remote.getComponent().getClassName());
        ActivityController<Video2Activity> remoteScreen = Robolectric.buildActivity(Video2Activity.class, remote).setup();
        Activity video = remoteScreen.get();
        TextView title = video.findViewById(R.id.video_title);
        waitFor(() -> movie.optString("name").contentEquals(title.getText()));
        layOut(video.getWindow().getDecorView());
        for (int button : new int[] {R.id.close, R.id.video_last, R.id.video_previous, R.id.reduce10s, R.id.add10s, R.id.video_forward,
                R.id.video_next, R.id.video_stop, R.id.volume_down, R.id.volume_up, R.id.video_info, R.id.video_audio, R.id.video_subtitle}) {
            View view = video.findViewById(button);
            assertTrue(video.getResources().getResourceEntryName(button) + " shows nothing", view.getWidth() > 0 && view.getHeight() > 0);
        }
        video.findViewById(R.id.play_or_pause).performClick();
        waitFor(() -> !player.videoPlaying);
        remoteScreen.destroy(); // its status poll runs on a timer until the screen goes, and would reach later tests
    }

    /** The remote's pause tapped while a status polled before it, when the video still played, is on its way. */
    @Test
    public void pauseHoldsAgainstAStatusPolledBeforeIt() throws Exception {
        play(poster("Glass Harbour"));
        ActivityController<Video2Activity> remoteScreen = Robolectric.buildActivity(Video2Activity.class).setup();
        Activity video = remoteScreen.get();
        TextView title = video.findViewById(R.id.video_title);
        waitFor(() -> "Glass Harbour".contentEquals(title.getText()));
        long polls = statusPolls();
        while (statusPolls() == polls) Thread.sleep(20); // a status of the video playing, which the screen takes in only when its looper runs
        Thread.sleep(300);
        video.findViewById(R.id.play_or_pause).performClick();
        waitFor(() -> statusPolls() >= polls + 3);
        assertFalse(player.videoPlaying);
        remoteScreen.destroy();
    }

    /** The remote open while the player goes on to another movie: the details shown become the new movie's. */
    @Test
    public void detailsFollowTheMovieThePlayerGoesOnTo() throws Exception {
        JSONObject first = poster("Glass Harbour"), second = poster("The Long Road");
        play(first);
        ActivityController<Video2Activity> remoteScreen = Robolectric.buildActivity(Video2Activity.class).setup();
        TextView description = remoteScreen.get().findViewById(R.id.description);
        waitFor(() -> first.optString("overview").replaceAll("\\s+", "").contentEquals(description.getText()));
        ViewGroup info = remoteScreen.get().findViewById(R.id.info);
        int rows = info.getChildCount();
        play(second);
        waitFor(() -> second.optString("overview").replaceAll("\\s+", "").contentEquals(description.getText()));
        assertEquals("the first movie's rows are gone", rows, info.getChildCount());
        remoteScreen.destroy();
    }

    /** The children lock on, a locked movie tapped on a category grid and the right password entered: the movie opens. */
    @Test
    public void lockedMovieOnACategoryGridOpensAfterTheRightPassword() throws Exception {
        player.certification.put("protection", true);
        try {
            PosterActivity wall = Robolectric.buildActivity(PosterActivity.class).setup().get();
            SbFragment grid = new SbFragment();
            Bundle args = new Bundle();
            args.putInt("sb", 12);
            grid.setArguments(args);
            wall.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
            RecyclerView movies = grid.requireView().findViewById(R.id.list);
            waitFor(() -> movies.getAdapter().getItemCount() > 0);
            View locked = row(wall, movies, 0);
            // Tapped until the lock's setting has come and the password is asked for; taps before it open the movie at once.
            waitFor(() -> {
                locked.performClick();
                return ShadowDialog.getLatestDialog() instanceof EditDialog;
            });
            while (Shadows.shadowOf(wall).getNextStartedActivity() != null) ;
            Dialog password = ShadowDialog.getLatestDialog();
            ((TextView) password.findViewById(R.id.input)).setText(player.lockPassword);
            password.findViewById(R.id.ok).performClick();
            waitFor(() -> Shadows.shadowOf(wall).peekNextStartedActivity() != null);
            assertEquals(MovieActivity.class.getName(), Shadows.shadowOf(wall).getNextStartedActivity().getComponent().getClassName());
        } finally {
            player.certification.put("protection", false);
        }
    }

    /** A collection found by search: its members' posters are asked for in a poster's shape, taller than wide. */
    @Test
    public void collectionAsksForItsMembersPostersTallerThanWide() throws Exception {
        PosterActivity wall = Robolectric.buildActivity(PosterActivity.class).setup().get();
        PosterTool tool = new PosterTool(((App) RuntimeEnvironment.getApplication()).getDevice());
        PosterTool.openAggregation(wall, tool.search("harbour").getCollections().get(0).getResult());

        Activity collection = Robolectric.buildActivity(CollectionActivity.class, Shadows.shadowOf(wall).getNextStartedActivity()).setup().get();
        RecyclerView members = collection.findViewById(R.id.list);
        waitFor(() -> members.getAdapter().getItemCount() == 2);
        Request poster = new BitmapImageViewTarget(row(collection, members, 0).findViewById(R.id.icon)).getRequest();
        waitFor(poster::isComplete);
        for (String call : player.calls) {
            if (!call.contains("/getPoster?")) continue;
            Uri asked = Uri.parse(PlayerStandIn.BASE + call);
            assertTrue(call, Integer.parseInt(asked.getQueryParameter("h")) > Integer.parseInt(asked.getQueryParameter("w")));
        }
    }

    /** The wall turned while on its settings tab, then its search button. */
    @Test
    public void searchOpensAfterTheWallIsRecreated() {
        ActivityController<PosterActivity> controller = Robolectric.buildActivity(PosterActivity.class).setup();
        layOut(controller.get().getWindow().getDecorView());
        ((ViewPager) controller.get().findViewById(R.id.pagers)).setCurrentItem(3, false);
        layOut(controller.get().getWindow().getDecorView());
        controller.recreate();
        PosterActivity wall = controller.get();
        wall.findViewById(R.id.search).performClick();
        Intent search = Shadows.shadowOf(wall).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
    }

    /** The source's folder filter: a folder filtered from its scan dialog, then the filter opened again and OK tapped. */
    @Test
    public void folderFilterKeepsTheFoldersFilteredBefore() {
        PosterActivity wall = Robolectric.buildActivity(PosterActivity.class).setup().get();
        ((ViewPager) wall.findViewById(R.id.pagers)).setCurrentItem(2, false);
        RecyclerView sources = wall.findViewById(R.id.source_list);
        waitFor(() -> sources.getAdapter() != null && sources.getAdapter().getItemCount() > 0);
        row(wall, sources, 0).performLongClick();
        PhoneScreen.row(ShadowDialog.getLatestDialog().findViewById(R.id.list), 0).performClick(); // scan
        Dialog scan = ShadowDialog.getLatestDialog();
        TextView filtered = scan.findViewById(R.id.filter);
        waitFor(() -> wall.getString(R.string.filter_folders, 0).contentEquals(filtered.getText()));
        for (boolean pick : new boolean[] {true, false}) {
            scan.findViewById(R.id.filter_setting).performClick();
            Dialog filter = ShadowDialog.getLatestDialog();
            RecyclerView folders = filter.findViewById(R.id.file_list);
            waitFor(() -> folders.getAdapter() != null && folders.getAdapter().getItemCount() > 0);
            if (pick) PhoneScreen.row(folders, 0).performClick();
            filter.findViewById(R.id.ok).performClick();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle(); // the scan dialog counts the folders when the filter is dismissed
        assertEquals(wall.getString(R.string.filter_folders, 1), filtered.getText().toString());
    }

    /** The poster preferences: the rating row tapped before the player's config has arrived. */
    @Test
    public void preferenceRowTappedBeforeTheConfigArrives() {
        Activity preferences = Robolectric.buildActivity(PreferenceActivity.class).create().get();
        preferences.findViewById(R.id.rating_setting).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The player goes on to play a movie of its wall. */
    private static void play(JSONObject movie) throws Exception {
        JSONObject video = movie.getJSONObject("video");
        synchronized (player) {
            player.videos.add(new JSONObject().put("title", movie.getString("name")).put("path", video.getString("path"))
                    .put("duration", video.getInt("duration")));
            player.videoIndex = player.videos.size() - 1;
            player.videoPlaying = true;
            player.videoPosition = 0;
            player.videoPositionAt = System.currentTimeMillis();
        }
    }

    private static long statusPolls() {
        return player.calls.stream().filter(call -> call.contains("/getPlayStatus")).count();
    }

    private static JSONObject poster(String name) {
        for (JSONObject p : player.posters) if (name.equals(p.optString("name"))) return p;
        throw new AssertionError(name + " is not on the player");
    }

    /** The row at a position, laid out on a phone-sized screen. */
    private static View row(Activity activity, RecyclerView list, int position) {
        layOut(activity.getWindow().getDecorView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not laid out", holder);
        return holder.itemView;
    }
}
