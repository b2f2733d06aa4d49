package com.selnolia.control.phone.module.music.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.answerComes;
import static com.selnolia.testing.MainLooperWait.waitFor;
import static com.selnolia.testing.PhoneScreen.layOut;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.adapter.MusicAdapterV3;
import com.selnolia.control.phone.module.music.fragment.AlbumFragment;
import com.selnolia.control.phone.module.music.fragment.ArtistDetailFragment;
import com.selnolia.control.phone.module.music.fragment.ArtistFragment;
import com.selnolia.control.phone.module.music.fragment.FavoriteSongFragment;
import com.selnolia.control.phone.module.music.fragment.GenreFragment;
import com.selnolia.control.phone.module.music.fragment.MyMusicFragment;
import com.selnolia.control.phone.module.music.fragment.SongFragment;
import com.selnolia.control.phone.module.music.fragment.search.MusicResultFragment;
import com.selnolia.control.phone.module.music.fragment.sub.ArtistAlbumFragment;
import com.selnolia.testing.BarePage;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.utils.SPUtil;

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

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import stub.player.PlayerStandIn;

/** The new UI's music library: song rows, an album's page under its header, and the counts of "my music". */
@RunWith(RobolectricTestRunner.class)
public class MusicLibraryTest {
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
        device.setNewphone(true);
        ((App) RuntimeEnvironment.getApplication()).setDevice(device);
    }

    @After
    public void stopPolling() {
        MusicManager.stop();
    }

    @Test
    public void songRowsBindAndAnAlbumOpensUnderItsHeader() throws Exception {
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class).setup().get();
        RecyclerView songs = show(music, SongFragment.class).requireView().findViewById(R.id.list);
        waitFor(() -> songs.getAdapter().getItemCount() == player.songs.size());
        View row = row(music, songs, 0);
        assertEquals(player.songs.get(0).getString("title"), ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertTrue(row.findViewById(R.id.favor) instanceof ImageView);

        RecyclerView albums = show(music, AlbumFragment.class).requireView().findViewById(R.id.list);
        waitFor(() -> albums.getAdapter().getItemCount() == player.albums.size());
        row(music, albums, 0).performClick();
        Intent opened = Shadows.shadowOf(music).getNextStartedActivity();
        AlbumInfo album = (AlbumInfo) opened.getSerializableExtra("album");
        AlbumActivity page = Robolectric.buildActivity(AlbumActivity.class, opened).setup().get();
        RecyclerView tracks = page.findViewById(R.id.list);
        waitFor(() -> tracks.getAdapter().getItemCount() > 1);
        View header = row(page, tracks, 0).findViewById(R.id.header);
        assertEquals(album.getName(), ((TextView) header.findViewById(R.id.header_title)).getText().toString());
        String first = ((TextView) row(page, tracks, 1).findViewById(R.id.title)).getText().toString();
        assertTrue(first, player.songs.stream().anyMatch(s -> first.endsWith(s.optString("title")) && album.getName().equals(s.optString("album"))));
    }

    @Test
    public void myMusicShowsItsCounts() throws Exception {
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class).setup().get();
        View mine = show(music, MyMusicFragment.class).requireView();
        TextView favourites = mine.findViewById(R.id.my_collection_size);
        waitFor(() -> String.valueOf(player.favourites.size()).contentEquals(favourites.getText()));
        assertEquals(String.valueOf(player.favouriteAlbums.size()), ((TextView) mine.findViewById(R.id.my_album_size)).getText().toString());
        assertEquals(String.valueOf(player.favouriteArtists.size()), ((TextView) mine.findViewById(R.id.my_artist_size)).getText().toString());
        assertEquals(String.valueOf(player.songLists.size()), ((TextView) mine.findViewById(R.id.my_song_list_size)).getText().toString());
    }

    @Test
    public void anArtistPageComesBackAfterItsScreenIsRecreated() throws Exception {
        ArtistInfo artist = new ArtistInfo();
        artist.setId((int) player.songs.get(0).getLong("artistId"));
        artist.setName(player.songs.get(0).getString("artist"));
        ActivityController<AppCompatActivity> screen = BarePage.show(ArtistDetailFragment.newInstance(artist));
        ShadowLooper.idleMainLooper();

        screen.recreate(); // as on rotation: the album tab is rebuilt by the framework
        Fragment detail = screen.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        ArtistAlbumFragment albums = (ArtistAlbumFragment) detail.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ArtistAlbumFragment).findFirst().get();
        RecyclerView list = albums.requireView().findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void anArtistDialogComesBackAfterItsScreenIsRecreated() throws Exception {
        ArtistInfo artist = new ArtistInfo();
        artist.setId((int) player.songs.get(0).getLong("artistId"));
        artist.setName(player.songs.get(0).getString("artist"));
        SPUtil.putDevice(RuntimeEnvironment.getApplication(), ((App) RuntimeEnvironment.getApplication()).getDevice());
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new LandAlbumDiaog(screen.get(), artist).show(screen.get().getSupportFragmentManager(), "");
        ShadowLooper.idleMainLooper();

        screen.recreate(); // as on rotation: the framework rebuilds the dialog and the artist page it holds
        Fragment dialog = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LandAlbumDiaog).findFirst().get();
        assertEquals(1, dialog.getChildFragmentManager().getFragments().size());
        Fragment detail = dialog.getChildFragmentManager().findFragmentByTag("artist");
        ArtistAlbumFragment albums = (ArtistAlbumFragment) detail.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ArtistAlbumFragment).findFirst().get();
        RecyclerView list = albums.requireView().findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aSearchShowsItsSongCountOnTheTab() throws Exception {
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class).setup().get();
        music.findViewById(R.id.title_search).performClick();
        ShadowLooper.idleMainLooper();
        Fragment search = music.getSupportFragmentManager().findFragmentById(R.id.sublist_layout);
        EditText query = search.requireView().findViewById(R.id.edit_query);
        query.setText("tide");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // the pages search half a second after the query
        RecyclerView songs = search.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MusicResultFragment).findFirst().get().requireView().findViewById(R.id.list);
        waitFor(() -> songs.getAdapter().getItemCount() == 1);
        TabLayout tabs = search.requireView().findViewById(R.id.tab_layout);
        assertEquals("Songs(1)", tabs.getTabAt(0).getText().toString());
    }

    /** Favourite songs grouped by album: shown again, the list reloads and each album's tracks keep one divider. */
    @Test
    public void albumRowsKeepOneDividerWhenTheyBindAgain() throws Exception {
        SPUtil.setFavoriteSongSort(RuntimeEnvironment.getApplication(), MusicAdapterV3.ALBUM_TYPE_1);
        FavoriteSongFragment favourites = new FavoriteSongFragment();
        ActivityController<AppCompatActivity> screen = BarePage.show(favourites);
        RecyclerView albums = favourites.requireView().findViewById(R.id.list);
        waitFor(() -> albums.getAdapter().getItemCount() > 0);
        RecyclerView.Adapter<?> tracks = ((RecyclerView) row(screen.get(), albums, 0).findViewById(R.id.recycler_view)).getAdapter();

        screen.get().getSupportFragmentManager().beginTransaction().hide(favourites).commitNow();
        screen.get().getSupportFragmentManager().beginTransaction().show(favourites).commitNow();
        waitFor(() -> ((RecyclerView) row(screen.get(), albums, 0).findViewById(R.id.recycler_view)).getAdapter() != tracks);
        assertEquals(1, ((RecyclerView) row(screen.get(), albums, 0).findViewById(R.id.recycler_view)).getItemDecorationCount());
    }

    /** Favourite songs grouped by album, the list first laid out at its second album (as a list restored there): that row shows its tracks. */
    @Test
    public void aLaterAlbumRowBoundFirstShowsItsTracks() throws Exception {
        MusicManager.reset(((App) RuntimeEnvironment.getApplication()).getDevice()); // as the screen holding the list does
        SPUtil.setFavoriteSongSort(RuntimeEnvironment.getApplication(), MusicAdapterV3.ALBUM_TYPE_1);
        FavoriteSongFragment favourites = new FavoriteSongFragment();
        ActivityController<AppCompatActivity> screen = BarePage.show(favourites);
        RecyclerView albums = favourites.requireView().findViewById(R.id.list);
        albums.scrollToPosition(1);
        waitFor(() -> albums.getAdapter().getItemCount() > 1);
        assertEquals(1, ((RecyclerView) row(screen.get(), albums, 1).findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** The composer list's sort window: the picked order is kept as the composer sort and the list asks for it. */
    @Test
    public void aComposerSortIsKeptAndAskedFor() throws Exception {
        MusicManager.reset(((App) RuntimeEnvironment.getApplication()).getDevice()); // as the screen holding the list does
        ArtistFragment composers = new ArtistFragment(1);
        BarePage.show(composers);
        composers.onSort(1); // Z to A
        waitFor(() -> player.calls.stream().anyMatch(c -> c.endsWith("getComposerList?start=0&count=99&sort=1")));
        assertEquals(1, SPUtil.getComposerSort(RuntimeEnvironment.getApplication()));
    }

    /** Favourite songs open in the order the user picked before. */
    @Test
    public void favouriteSongsOpenInTheSavedOrder() throws Exception {
        SPUtil.setFavoriteSongSort(RuntimeEnvironment.getApplication(), 1); // Z to A
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class).setup().get();
        show(music, MyMusicFragment.class).requireView().findViewById(R.id.favorite_layout).performClick();
        waitFor(() -> player.calls.stream().anyMatch(c -> c.endsWith("getFavorites?start=0&count=100&sort=1")));
    }

    /** The user leaves the genres before their list answers: the answer that comes after is dropped. */
    @Test
    public void leavingTheGenresBeforeTheyAnswerKeepsTheAppRunning() throws Exception {
        long asked = player.calls.stream().filter(c -> c.endsWith("/getSingleFilterList")).count();
        synchronized (player) { // the player answers only after the user has left
            BarePage.show(new GenreFragment()).pause().stop().destroy();
        }
        answerComes(() -> player.calls.stream().filter(c -> c.endsWith("/getSingleFilterList")).count() > asked);
    }

    /** Turns the library's pager to the tab of that fragment. */
    private static Fragment show(MusicActivity music, Class<? extends Fragment> type) {
        ViewPager pager = music.findViewById(R.id.music_pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            Fragment tab = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            if (type.isInstance(tab)) {
                pager.setCurrentItem(i);
                ShadowLooper.idleMainLooper();
                return tab;
            }
        }
        throw new AssertionError(type.getSimpleName() + " has no tab");
    }

    /** The row at a position, laid out on a phone-sized screen. */
    private static View row(Activity activity, RecyclerView list, int position) {
        list.scrollToPosition(position);
        View decor = activity.getWindow().getDecorView();
        layOut(decor);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not laid out", holder);
        return holder.itemView;
    }
}
