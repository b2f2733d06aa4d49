package com.selnolia.control.file.browse.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selnolia.control.file.browse.favorites.FavorWork;
import com.selnolia.control.file.tool.FileSortTool;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.bean.filebean.bean.FileItem;
import com.zalnorel.mylibrary.bean.filebean.bean.ResponseInfo;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stub.player.PlayerStandIn;

/** The file browser's calls to the player: storages, a folder, favourites, opening a file, and the list's sort rule. */
@RunWith(RobolectricTestRunner.class)
public class BrowseNetToolTest {

    private static PlayerStandIn player;
    private ZcpDevice device;
    private BrowseNetTool tool;

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    @Before
    public void setUp() {
        device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        tool = new BrowseNetTool(device);
    }

    @Test
    public void storagesThenAFolderThenAMissingOne() {
        List<FileItem> storages = list("/");
        assertEquals(List.of("Internal storage", "USB disk", "SMB", "NFS", "UPnP"), names(storages));
        assertTrue(storages.get(0).isDevice());

        List<FileItem> internal = list(storages.get(0).getUrl());
        assertTrue(names(internal).containsAll(List.of("Music", "Movies", "TV", "Download")));
        assertEquals(List.of("Manual.pdf", "Cover.jpg", "Backup.zip"), names(list("/storage/emulated/0/Download")));

        ResponseInfo missing = tool.getItems(item("/storage/emulated/0/Nowhere"), 0, 50, 0);
        assertEquals(403, missing.getCode());
        assertNull(missing.getData());
    }

    @Test
    public void favouritesComeBackOnTheMainThread() {
        AtomicReference<List<FileItem>> result = new AtomicReference<>();
        FavorWork work = new FavorWork(device);
        work.setOnFavoritesListener(result::set);
        work.start();
        long end = System.currentTimeMillis() + 5000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
        assertNotNull(result.get());
        assertEquals(List.of("Movies", "Manual.pdf"), names(result.get()));
    }

    @Test
    public void openingASongPlaysItOnThePlayer() throws Exception {
        JSONObject song = player.songs.get(0);
        String uri = song.getString("uri");
        FileItem file = null;
        for (FileItem f : list(uri.substring(0, uri.lastIndexOf('/')))) if (f.getUrl().equals(uri)) file = f;
        assertNotNull(file);
        assertEquals(1, file.getFileType());

        tool.openFile(file, 0);
        assertTrue(player.playing);
        assertEquals(List.of(song.getLong("id")), player.queue);
    }

    @Test
    public void foldersStayFirstWhateverTheSort() {
        List<FileItem> usb = new ArrayList<>(list("/mnt/media_rw/usb1"));
        usb.addAll(list("/storage/emulated/0/Download"));
        usb.sort(FileSortTool.FileSizeDownComparator());
        assertEquals(List.of("Concerts", "Backup.zip", "Manual.pdf", "Cover.jpg", "Readme.txt"), names(usb));
        usb.sort(FileSortTool.TypeUpComparator()); // the browser's default sort
        assertEquals(List.of("Concerts", "Cover.jpg", "Readme.txt", "Manual.pdf", "Backup.zip"), names(usb));
    }

    private List<FileItem> list(String url) {
        ResponseInfo info = tool.getItems(item(url), 0, 50, 0);
        assertEquals(0, info.getCode());
        return info.getData().getList();
    }

    private static FileItem item(String url) {
        FileItem item = new FileItem();
        item.setUrl(url);
        return item;
    }

    private static List<String> names(List<FileItem> items) {
        List<String> names = new ArrayList<>();
        for (FileItem i : items) names.add(i.getName());
        return names;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
