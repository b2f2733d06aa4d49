package com.selnolia.control.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;
import static com.selnolia.testing.PhoneScreen.row;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.file.adapter.FileAdapter;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.bean.filebean.bean.FileItem;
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

import java.util.ArrayList;
import java.util.List;

import stub.player.PlayerStandIn;

/** The file browser: the player's storages, a folder, favourites, and a song that the player then plays. */
@RunWith(RobolectricTestRunner.class)
public class FileActivityTest {

    private static PlayerStandIn player;
    private FileActivity activity;
    private RecyclerView list;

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
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        // The app asks which screen is on top when one resumes; the system names the one under test.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), FileActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        SPUtil.putDevice(RuntimeEnvironment.getApplication(), device);
        activity = Robolectric.buildActivity(FileActivity.class).setup().get();
        list = activity.findViewById(R.id.file_list);
        waitFor(() -> names().contains("Internal storage"));
    }

    @Test
    public void browseToASongAndPlayIt() throws Exception {
        assertEquals(9, items().get(0).getType()); // favourites lead the root list
        assertTrue(names().containsAll(List.of("Internal storage", "USB disk", "SMB", "NFS", "UPnP")));

        JSONObject song = player.songs.get(0);
        String[] path = song.getString("uri").substring("/storage/emulated/0/".length()).split("/");
        open("Internal storage");
        waitFor(() -> names().containsAll(List.of("Music", "Movies", "Download")));
        for (String name : path) {
            open(name);
            String next = name;
            if (!name.equals(path[path.length - 1])) waitFor(() -> !names().contains(next));
        }
        waitFor(() -> player.playing);
        assertEquals(List.of(song.getLong("id")), player.queue);
    }

    @Test
    public void favouritesListThePlayersFavourites() {
        open(items().get(0).getName());
        waitFor(() -> names().contains("Manual.pdf"));
        assertTrue(names().contains("Movies"));
    }

    @Test
    public void thePathBarLeadsBackToFavouritesFromAFolderInThem() {
        open(items().get(0).getName());
        waitFor(() -> names().contains("Manual.pdf"));
        open("Movies");
        RecyclerView path = activity.findViewById(R.id.path_list);
        waitFor(() -> path.getAdapter().getItemCount() == 5 && !names().contains("Manual.pdf"));

        row(path, 2).performClick(); // root > Favourites > Movies: the Favourites entry
        waitFor(() -> names().contains("Manual.pdf"));
        assertEquals(3, path.getAdapter().getItemCount());
    }

    private void open(String name) {
        int position = names().indexOf(name);
        assertTrue(name + " not in " + names(), position >= 0);
        row(list, position).performClick();
    }

    private List<FileItem> items() {
        return ((FileAdapter) list.getAdapter()).getList();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (FileItem i : items()) names.add(i.getName());
        return names;
    }
}
