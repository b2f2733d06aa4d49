package com.zalnorel.mylibrary.musicmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;

import com.selnolia.control.phone.module.music.utils.PlayHelper;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicbean.SongList;
import com.zalnorel.mylibrary.net.ListResult;

import org.garrotec.tool.match.MatchOptional;
import org.garrotec.tool.others.TaskTimer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stub.player.PlayerStandIn;

/**
 * The music screens' jobs through the presenter they call (MusicManager, as PlaybackFragment, PlayQueueDialog,
 * the library and song-list fragments do: getAsync() for commands, a @MusicView screen attached for the answers).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // AppApplication is not in the compile set yet
public class MusicManagerTest {

    private static PlayerStandIn player;
    private Screen screen;

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() throws Exception {
        // The manager's state poll runs on its own timer thread: stop it before the player goes.
        Field poll = MusicManager.class.getDeclaredField("mUpdateTask");
        poll.setAccessible(true);
        ((TaskTimer) poll.get(MusicManager.getInstance())).cancel();
        player.stop();
    }

    @Before
    public void connect() {
        synchronized (player) {
            player.queue.clear();
            player.queue.add(1L);
            player.queue.add(2L);
            player.queue.add(3L);
            player.queueIndex = 0;
            player.playing = false;
            player.position = 0;
        }
        MusicManager.reset(device(170));
        screen = new Screen();
        MusicManager.getInstance().attach(screen);
    }

    @org.junit.After
    public void detach() {
        MusicManager.getInstance().detach(screen);
    }

    @Test
    public void playPauseReachesPlayerAndPollShowsIt() {
        MusicManager.getAsync().playOrPause();
        waitFor(() -> playing());
        waitFor(() -> screen.state != null && screen.state.getState() == 3);
        assertEquals("Aurora", screen.state.getPlayingMusic().getTitle());
        assertEquals(214000, screen.state.getDuration());

        MusicManager.getAsync().playOrPause();
        waitFor(() -> !playing());
        waitFor(() -> screen.state.getState() == 4);
    }

    @Test
    public void nextAndSeekMoveThePlayer() {
        MusicManager.getAsync().next();
        waitFor(() -> queueIndex() == 1);
        MusicManager.getAsync().seek(60000);
        waitFor(() -> position() >= 60000);
        waitFor(() -> screen.state != null && "Polar Night".equals(screen.state.getPlayingMusic().getTitle())
                && screen.state.getPosition() >= 60000);
    }

    @Test
    public void volumeIsSetAndReadBack() {
        MusicManager.getAsync().setDevicesVolume(42);
        waitFor(() -> volume() == 42);
        waitFor(() -> screen.state != null && screen.state.getVolumeData().getCurrenttVolume() == 42);
        assertEquals(100, screen.state.getVolumeData().getMaxVolume());
    }

    @Test
    public void playQueueListsAndRemovesSongs() {
        MusicManager.getAsync().getPlayQueue(0, 50);
        waitFor(() -> screen.queue != null);
        assertTrue(screen.canAddPlaylist);
        assertEquals(List.of("Aurora", "Polar Night", "Midnight Sun"), titles(screen.queue.getList()));
        assertEquals(3, screen.queue.getTotal());

        MusicManager.getAsync().removePlayQueue(2L);
        waitFor(() -> screen.removed != null);
        assertEquals(Long.valueOf(2), screen.removed);
        synchronized (player) {
            assertEquals(List.of(1L, 3L), player.queue);
        }
    }

    @Test
    public void songFromAlbumListPlaysTheAlbumFromThatSong() {
        Music song = new Music();
        song.setId(5);
        song.setNumber(2);
        PlayHelper.helper(song, song).playAlbum(2, -1, -1);
        waitFor(() -> playing());
        synchronized (player) {
            assertEquals(List.of(4L, 5L), player.queue);
            assertEquals(1, player.queueIndex);
        }
        assertTrue(lastCall("playMusic").contains("type=4&id=2&musicId=5&musicType=0&trackIndex=1"));
    }

    @Test
    public void albumsSortParameterFollowsTheDeviceAppCode() {
        MusicManager.getAsync().getAlbums(0, 20, 3);
        waitFor(() -> screen.albums != null);
        List<String> names = new ArrayList<>();
        for (AlbumInfo a : screen.albums.getList()) names.add(a.getName());
        assertEquals(List.of("Northern Lights", "Low Tide", "Paper Moons"), names);
        assertTrue(lastCall("getAlbums").endsWith("sortNew=3"));

        MusicManager.reset(device(157));
        screen.albums = null;
        MusicManager.getAsync().getAlbums(0, 20, 3);
        waitFor(() -> screen.albums != null);
        assertTrue(lastCall("getAlbums").endsWith("&sort=3"));
    }

    @Test
    public void songsOfAnEntryComeSortedByTrackNumber() throws Exception {
        player.on("MusicControl/getSongs", (q, p) -> new JSONArray()
                .put(new JSONObject().put("id", 13).put("title", "c").put("number", 3))
                .put(new JSONObject().put("id", 11).put("title", "a").put("number", 1))
                .put(new JSONObject().put("id", 12).put("title", "b").put("number", 2)));
        MusicManager.getAsync().getSongs(7, 4, 1L);
        waitFor(() -> screen.songs != null);
        assertEquals(7, screen.songsTag);
        assertEquals(List.of("a", "b", "c"), titles(screen.songs));
    }

    @Test
    public void oneSongIsAskedForByItsId() {
        List<Music> songs = MusicManager.getInstance().getSongs(3);
        assertTrue(songs != null && player.calls.contains("/SelnoliaMusicControl/v2/getSongs?id=3"));
    }

    @Test
    public void songListIsAddedRenamedFilledAndDeleted() {
        MusicManager.getAsync().addSongList("Road trip");
        waitFor(() -> screen.added != null);
        assertEquals(0, screen.addStatus);
        SongList list = screen.added;
        assertEquals("Road trip", list.getName());

        MusicManager.getAsync().renameSongList(list, "Evening");
        waitFor(() -> screen.renameCode != null);
        assertEquals(Integer.valueOf(-2), screen.renameCode); // the name is taken: the code goes to the screen
        screen.renameCode = null;
        MusicManager.getAsync().renameSongList(list, "Long drive");
        waitFor(() -> screen.renameCode != null);
        assertEquals(Integer.valueOf(0), screen.renameCode);

        Music song = new Music();
        song.setId(3);
        MusicManager.getAsync().addToSongList(song, list);
        waitFor(() -> songListJson().contains("\"Long drive\"") && songListJson().contains("\"songs\":[3]"));

        MusicManager.getAsync().deleteSongList(list);
        waitFor(() -> screen.deleted != null);
        assertFalse(songListJson().contains("Long drive"));
    }

    @Test
    public void deletingAListThePlayerLacksLeavesItShown() {
        SongList missing = new com.google.gson.Gson().fromJson("{\"id\":99,\"name\":\"Gone\"}", SongList.class);
        MusicManager.getInstance().deleteSongList(missing);
        MusicManager.getAsync().getSongLists();
        waitFor(() -> screen.lists != null);
        assertNull(screen.deleted);
    }

    @Test
    public void favouriteIsMarkedAndListed() {
        Music song = new Music();
        song.setId(4);
        MusicManager.getAsync().favor(song, true);
        waitFor(() -> favourite(4L));
        MusicManager.getAsync().getSortFavorites(0, 50, 0);
        waitFor(() -> screen.favourites != null);
        assertEquals(List.of("Aurora", "Harbour", "Low Tide"), sorted(titles(screen.favourites.getList())));

        MusicManager.getAsync().favor(song, false);
        waitFor(() -> !favourite(4L));
    }

    @Test
    public void favouriteCountIsRead() {
        // As AddToSongListDialog asks for the count of its "my favourites" row.
        int count;
        synchronized (player) {
            count = player.favourites.size();
        }
        MusicManager.getAsync().getFavoriteCount();
        waitFor(() -> screen.favouriteCount != null);
        assertEquals(Integer.valueOf(count), screen.favouriteCount);
    }

    @Test
    public void searchFindsSongsWithWhereTheKeyMatched() {
        ListResult<MatchOptional<Music>> result = MusicManager.getInstance().searchMusic("tide", 0, 20);
        assertEquals(1, result.getTotal());
        MatchOptional<Music> hit = result.getList().get(0);
        assertEquals("Low Tide", hit.getResult().getTitle());
        assertEquals(4, hit.getKeyName().getStart());
        assertEquals(4, hit.getKeyName().getKeyNumber());
    }

    // The screen: what the fragments receive through @MusicView methods.

    public static class Screen {
        volatile MusicState state;
        volatile ListResult<Music> queue;
        volatile boolean canAddPlaylist;
        volatile Long removed;
        volatile ListResult<AlbumInfo> albums;
        volatile List<Music> songs;
        volatile int songsTag;
        volatile int addStatus;
        volatile SongList added;
        volatile Integer renameCode;
        volatile SongList deleted;
        volatile List<SongList> lists;
        volatile ListResult<Music> favourites;
        volatile Integer favouriteCount;

        @MusicView
        void onStateChanged(MusicState state) {
            this.state = state;
        }

        @MusicView
        void onPlayQueue(boolean more, ListResult<Music> data) {
            canAddPlaylist = more;
            queue = data;
        }

        @MusicView
        void removePlayQueue(long id) {
            removed = id;
        }

        @MusicView
        void onAlbums(ListResult<AlbumInfo> result) {
            albums = result;
        }

        @MusicView
        void onSongs(int tag, List<Music> musics) {
            songsTag = tag;
            songs = musics;
        }

        @MusicView
        void onAddSongList(int status, SongList list) {
            addStatus = status;
            added = list;
        }

        @MusicView
        void onSongListRenamed(int code, SongList list, String name) {
            renameCode = code;
        }

        @MusicView
        void onSongListRemoved(SongList list) {
            deleted = list;
        }

        @MusicView
        void onSongLists(List<SongList> data) {
            lists = data;
        }

        @MusicView
        void onFavorite(ListResult<Music> data) {
            favourites = data;
        }

        @MusicView
        void onFavoriteCount(int count) {
            favouriteCount = count;
        }
    }

    private static ZcpDevice device(int appCode) {
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        device.setAppCode(appCode);
        return device;
    }


    private static List<String> titles(List<Music> musics) {
        List<String> titles = new ArrayList<>();
        for (Music m : musics) titles.add(m.getTitle());
        return titles;
    }

    private static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        java.util.Collections.sort(copy);
        return copy;
    }

    private static String lastCall(String method) {
        for (int i = player.calls.size() - 1; i >= 0; i--) {
            if (player.calls.get(i).contains("/" + method + "?")) return player.calls.get(i);
        }
        return "";
    }

    private static boolean playing() {
        synchronized (player) {
            return player.playing;
        }
    }

    private static int queueIndex() {
        synchronized (player) {
            return player.queueIndex;
        }
    }

    private static int position() {
        synchronized (player) {
            return player.position;
        }
    }

    private static int volume() {
        synchronized (player) {
            return player.volume;
        }
    }

    private static boolean favourite(long id) {
        synchronized (player) {
            return player.favourites.contains(id);
        }
    }

    private static String songListJson() {
        synchronized (player) {
            return player.songLists.toString();
        }
    }
}
