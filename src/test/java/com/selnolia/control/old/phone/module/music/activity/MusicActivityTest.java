package com.selnolia.control.old.phone.module.music.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.music.adapter.AlbumAdapter;
import com.selnolia.control.old.phone.module.music.adapter.MusicAdapter;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.old.phone.module.music.fragment.ArtistDetailFragment;
import com.selnolia.control.old.phone.module.music.fragment.ArtistFragment;
import com.selnolia.control.old.phone.module.music.fragment.SongFragment;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.phoneserver.request.ApiService;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.SongList;

import org.garrotec.tool.match.MatchOptional;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import stub.player.PlayerStandIn;

/** The old UI's music: the library screen lists and plays the player's songs; the playing screen pauses it. */
@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {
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
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), MusicActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        ((App) RuntimeEnvironment.getApplication()).setDevice(device);
    }

    @After
    public void stopPolling() {
        MusicManager.stop();
        ValueAnimator.setDurationScale(1);
    }

    @Test
    public void listsThePlayersSongsAndPlaysThemAll() throws Exception {
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        Fragment songs = fragment(activity, SongFragment.class);
        RecyclerView list = songs.requireView().findViewById(R.id.list);
        MusicAdapter adapter = (MusicAdapter) list.getAdapter();
        waitFor(() -> adapter.getGroupCount() == player.songs.size());
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            assertEquals(player.songs.get(i).getString("title"), adapter.getGroup(i).getTitle());
        }

        songs.requireView().findViewById(R.id.play_all_song).performClick();
        waitFor(() -> player.playing);
        assertEquals(player.songs.size(), player.queue.size());
        assertEquals(0, player.queueIndex);
    }

    /** The music ball (shown over the home screen while music plays) opens the playing screen by name; its play/pause pauses. */
    @Test
    public void ballOpensThePlayingSongWhosePlayPauseReachesThePlayer() throws Exception {
        player.queue.clear();
        player.queue.addAll(List.of(4L, 5L));
        player.queueIndex = 1;
        player.playing = true;
        // animations off (the ball spins without end; Robolectric would play its frames forever)
        ValueAnimator.setDurationScale(0);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        View ball = new View(home);
        ((App) home.getApplication()).getMusicFloatingFunc().show(home, home.getWindow(), ball);
        ball.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        ball.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MusicPlayingActivity.class.getName(), opened.getComponent().getClassName());

        MusicPlayingActivity playing = Robolectric.buildActivity(MusicPlayingActivity.class, opened).setup().get();
        View details = playing.getSupportFragmentManager().findFragmentByTag("details").requireView();
        TextView title = details.findViewById(R.id.title);
        View playOrPause = details.findViewById(R.id.play_or_pause);
        String song5 = player.songs.get(4).getString("title");
        waitFor(() -> song5.contentEquals(title.getText()) && playOrPause.isEnabled());
        playOrPause.performClick();
        waitFor(() -> !player.playing);
        assertEquals(1, player.queueIndex);
    }

    /** Adding a song to a list (the song menu), and searching the library: songs come back as songs, not lists. */
    @Test
    public void addsASongToAListAndFindsItBySearch() {
        MusicManager.reset(((App) RuntimeEnvironment.getApplication()).getDevice());
        Music song = new Music();
        song.setId(1);
        SongList evening = new SongList();
        evening.setId(1);
        MusicManager.getInstance().addToSongList(song, evening);
        assertEquals("[2,4,6,1]", player.songLists.get(0).optJSONArray("songs").toString());

        List<MatchOptional<Music>> found = MusicManager.getInstance().searchMusic("aurora", 0, 20).getList();
        assertEquals(1, found.size());
        assertEquals("Aurora", found.get(0).getResult().getTitle());
        assertFalse(found.get(0).getResult().isList());
    }

    /** The phone's own songs: the device tab offers them as the player can play them; the player streams one from the phone's server. */
    @Test
    public void phoneSongsAreOfferedAndStreamedFromThePhone() throws Exception {
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.music_pager)).setCurrentItem(4);
        waitFor(() -> player.calls.contains("/ZidooMusicControl/v2/isSupportPhoneLocalMusic")); // the device tab asks
        assertTrue(MusicManager.getInstance().isSupportPhoneLocalMusic());

        // The phone's request, as its ApiService makes it (the screen's Api wants the phone and the player on one subnet).
        ApiService api = new Retrofit.Builder().baseUrl(PlayerStandIn.BASE).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(ApiService.class);
        api.playControlDeviceLocalMusic("http://192.168.1.20:5555/", "/sdcard/Music/Night walk.mp3").toBlocking().first();
        assertEquals("http://192.168.1.20:5555/phoneMusic/%2Fsdcard%2FMusic%2FNight+walk.mp3", player.phoneMusic);
        assertTrue(player.playing);
    }

    /** The artists tab: an artist opens its page, whose first tab lists that artist's albums. */
    @Test
    public void artistOpensItsPageWithItsAlbums() throws Exception {
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.music_pager)).setCurrentItem(3);
        RecyclerView artists = fragment(activity, ArtistFragment.class).requireView().findViewById(R.id.list);
        waitFor(() -> artists.getAdapter().getItemCount() == player.artists.size());
        artists.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        artists.layout(0, 0, 1080, 1920);
        artists.findViewHolderForAdapterPosition(1).itemView.performClick(); // The Quiet Hours
        ShadowLooper.idleMainLooper();

        Fragment page = fragment(activity, ArtistDetailFragment.class);
        Fragment albums = page.getChildFragmentManager().getFragments().get(0);
        AlbumAdapter adapter = (AlbumAdapter) ((RecyclerView) albums.requireView().findViewById(R.id.list)).getAdapter();
        waitFor(() -> adapter.getItemCount() == 2);
        assertEquals(List.of("Low Tide", "Paper Moons"), List.of(adapter.getItem(0).getName(), adapter.getItem(1).getName()));
    }

    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 40, 40, 0);
    }

    private static Fragment fragment(MusicActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
