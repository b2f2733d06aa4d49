package com.selnolia.control.old.phone.module.poster.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;
import static com.selnolia.testing.PhoneScreen.layOut;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.selnolia.control.old.phone.R;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.module.poster.bean.Aggregation;
import com.selnolia.control.old.phone.module.poster.setting.BackgroundActivity;
import com.selnolia.control.old.phone.module.poster.tool.PosterTool;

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

import java.util.Collections;

import stub.player.PlayerStandIn;

/** The old UI's poster wall: a movie's details with its overview and cast, and Play. */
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
        ((App) RuntimeEnvironment.getApplication()).setDevice(device);
    }

    @Test
    public void detailsShowOverviewAndCastAndPlayStartsTheMovie() throws Exception {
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
        waitFor(() -> player.videoPlaying);
        assertEquals(movie.getJSONObject("video").getString("path"), player.videos.get(player.videoIndex).getString("path"));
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

    /** The poster settings' background screen: a mode tapped before the player's wallpaper has arrived. */
    @Test
    public void backgroundModeTappedBeforeTheWallpaperArrives() {
        Activity background = Robolectric.buildActivity(BackgroundActivity.class).create().get();
        background.findViewById(R.id.background_def).performClick();
        assertTrue(((RadioButton) background.findViewById(R.id.background_def)).isChecked());
    }

    private static JSONObject poster(String name) {
        for (JSONObject p : player.posters) if (name.equals(p.optString("name"))) return p;
        throw new AssertionError(name + " is not on the player");
    }

    /** The row at a position, laid out on a phone-sized screen. */
    private static View row(Activity activity, RecyclerView list, int position) {
        View decor = activity.getWindow().getDecorView();
        layOut(decor);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not laid out", holder);
        return holder.itemView;
    }
}
