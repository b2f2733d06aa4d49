package com.selnolia.control.old.phone.module.music.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;
import static com.selnolia.testing.PhoneScreen.layOut;

import android.animation.ValueAnimator;
import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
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
import com.selnolia.control.old.phone.module.music.dialog.RematchLrcDialog;
import com.selnolia.control.old.phone.module.music.fragment.ArtistDetailFragment;
import com.selnolia.control.old.phone.module.music.fragment.ArtistFragment;
import com.selnolia.control.old.phone.module.music.fragment.DeviceFragment;
import com.selnolia.control.old.phone.module.music.fragment.SongFragment;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.phoneserver.fragment.AllSongsFragment;
import com.selnolia.control.old.phone.module.music.phoneserver.fragment.SearchSongsFragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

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

    /** One song asked for by its id (the presenter's one-argument getSongs) comes back from the player. */
    @Test
    public void oneSongComesBackByItsId() throws Exception {
        MusicManager.reset(((App) RuntimeEnvironment.getApplication()).getDevice());
        List<Music> songs = MusicManager.getInstance().getSongs(3);
        assertEquals(1, songs.size());
        assertEquals(player.songs.get(2).getString("title"), songs.get(0).getTitle());
    }

    /**
     * The phone's own songs: the device tab offers them when the player can play them, and its phone-music screen
     * lists the phone's songs and serves them on port 5555. A song's tap stops at the screen's address check: the
     * phone's address (NetUtils, from its network interfaces, loopback left out) never shares the player's 127.0.0.1
     * subnet here, so the play request is made as that tap would make it.
     */
    @Test
    public void phoneSongsAreOfferedAndStreamedFromThePhone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A song on the phone, in its media store, and the user lets the app read the storage.
        Uri uri = phoneSong(app);
        byte[] sound = "ID3 a night walk".getBytes(StandardCharsets.ISO_8859_1);
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            out.write(sound);
        }
        String path;
        try (Cursor row = app.getContentResolver().query(uri, new String[]{MediaStore.Audio.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            path = row.getString(0);
        }
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.music_pager)).setCurrentItem(4);
        View phoneMusic = fragment(activity, DeviceFragment.class).requireView().findViewById(R.id.local_music);
        waitFor(() -> phoneMusic.getVisibility() == View.VISIBLE); // the player says it plays the phone's songs
        phoneMusic.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView songs = fragment(activity, AllSongsFragment.class).requireView().findViewById(R.id.songList);
        waitFor(() -> songs.getAdapter() != null && songs.getAdapter().getItemCount() == 1);
        layOut(songs);
        songs.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.old_app_msg_not_same_network), ShadowToast.getTextOfLatestToast());

        ApiService api = new Retrofit.Builder().baseUrl(PlayerStandIn.BASE).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(ApiService.class);
        api.playControlDeviceLocalMusic("http://127.0.0.1:5555/", path).toBlocking().first();
        assertTrue(player.playing);
        // The player fetches the song from the phone's server.
        try (InputStream in = new URL(player.phoneMusic).openStream()) {
            assertArrayEquals(sound, in.readAllBytes());
        }
    }

    /** The phone-music screen's search: a typed word finds the phone's song, and the search's back button closes it. */
    @Test
    public void phoneSongSearchFindsTheTypedSongAndItsBackCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        phoneSong(app);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The phone-music list's search button opens it so (the list itself is left out: its song server on 5555
        // outlives it and would answer the phone-songs case).
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        activity.enterSublist(new SearchSongsFragment());
        ShadowLooper.idleMainLooper();
        View search = fragment(activity, SearchSongsFragment.class).requireView();
        ((TextView) search.findViewById(R.id.editQuery)).setText("night");
        RecyclerView found = search.findViewById(R.id.searchView);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);

        search.findViewById(R.id.searchBack).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SearchSongsFragment));
    }

    /** The artists tab: an artist opens its page, whose first tab lists that artist's albums. */
    @Test
    public void artistOpensItsPageWithItsAlbums() throws Exception {
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.music_pager)).setCurrentItem(3);
        RecyclerView artists = fragment(activity, ArtistFragment.class).requireView().findViewById(R.id.list);
        waitFor(() -> artists.getAdapter().getItemCount() == player.artists.size());
        layOut(artists);
        artists.findViewHolderForAdapterPosition(1).itemView.performClick(); // The Quiet Hours
        ShadowLooper.idleMainLooper();

        Fragment page = fragment(activity, ArtistDetailFragment.class);
        Fragment albums = page.getChildFragmentManager().getFragments().get(0);
        AlbumAdapter adapter = (AlbumAdapter) ((RecyclerView) albums.requireView().findViewById(R.id.list)).getAdapter();
        waitFor(() -> adapter.getItemCount() == 2);
        assertEquals(List.of("Low Tide", "Paper Moons"), List.of(adapter.getItem(0).getName(), adapter.getItem(1).getName()));
    }

    /** The lyrics rematch screen, once closed, takes no more search results: a later screen's search leaves it as it was. */
    @Test
    public void aClosedLyricsRematchScreenTakesNoMoreResults() throws Exception {
        Music song = new Music();
        song.setId(1);
        song.setTitle(player.songs.get(0).getString("title"));
        song.setArtist(player.songs.get(0).getString("artist"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RematchLrcDialog.class).putExtra("music", song);
        ActivityController<RematchLrcDialog> first = Robolectric.buildActivity(RematchLrcDialog.class, open).setup();
        RecyclerView found = first.get().findViewById(R.id.rl_lrc);
        waitFor(() -> found.getAdapter() != null);
        RecyclerView.Adapter<?> shown = found.getAdapter();
        first.get().finish();
        first.pause().stop().destroy();

        RecyclerView again = Robolectric.buildActivity(RematchLrcDialog.class, open).setup().get().findViewById(R.id.rl_lrc);
        waitFor(() -> again.getAdapter() != null);
        assertSame(shown, found.getAdapter());
    }

    /** "Night walk.mp3" by Nora Lind, a song in the phone's media store. */
    private static Uri phoneSong(Application app) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, "Night walk.mp3");
        values.put(MediaStore.Audio.Media.ARTIST, "Nora Lind");
        values.put(MediaStore.Audio.Media.DURATION, 180000);
        values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        return app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 40, 40, 0);
    }

    private static Fragment fragment(MusicActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
