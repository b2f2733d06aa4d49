package com.selnolia.control.phone.client.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static com.selnolia.testing.MainLooperWait.waitFor;
import static com.selnolia.testing.PhoneScreen.layOut;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.activity.MusicActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;

import java.util.Collections;

import stub.hosts.HostsStandIn;
import stub.player.PlayerStandIn;

/** The new home screen: its header names the player, and the module tiles below it open their screens. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS for the hosts stand-in's HTTPS (update check)
public class HomeTilesTest {
    private static PlayerStandIn player;
    private static HostsStandIn hosts;

    @BeforeClass
    public static void startStandIns() throws Exception {
        player = new PlayerStandIn().start();
        hosts = HostsStandIn.start();
    }

    @AfterClass
    public static void stopStandIns() {
        player.stop();
        hosts.stop();
    }

    /** The app's task, which a device always has while one of its screens runs (App reads the top one on resume). */
    @Before
    public void appTask() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), HomeActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    @Test
    public void headerNamesThePlayerAndTheMusicTileOpensTheLibrary() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("model", player.name).putExtra("spec", "127.0.0.1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        waitFor(() -> home.findViewById(R.id.rl_model_list) != null
                && ((RecyclerView) home.findViewById(R.id.rl_model_list)).getAdapter().getItemCount() > 0);
        RecyclerView tiles = home.findViewById(R.id.rl_model_list);
        layOut(home.getWindow().getDecorView());

        // The six buttons stand in one row above the tiles.
        for (int button : new int[] {R.id.mouse, R.id.source, R.id.settings, R.id.dsp, R.id.eq}) {
            assertEquals(home.findViewById(R.id.menu).getTop(), home.findViewById(button).getTop());
        }
        // The activity's first title is the header's; the tiles keep their own names.
        assertEquals(player.name, ((TextView) home.findViewById(R.id.title)).getText().toString());
        View music = null;
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            View tile = tiles.findViewHolderForAdapterPosition(i).itemView;
            String name = ((TextView) tile.findViewById(R.id.title)).getText().toString();
            assertNotEquals(player.name, name);
            if (name.equals(home.getString(R.string.music))) music = tile;
        }
        music.performClick();
        assertEquals(MusicActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
