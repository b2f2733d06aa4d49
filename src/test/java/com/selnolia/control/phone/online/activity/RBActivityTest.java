package com.selnolia.control.phone.online.activity;

import static org.junit.Assert.assertEquals;
import static com.selnolia.testing.MainLooperWait.waitFor;
import static com.selnolia.testing.PhoneScreen.layOut;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.ItemAdapterStation;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import stub.player.OnlineRoutes;
import stub.player.PlayerStandIn;

/** Internet radio, as the hub's "internetradio" entry opens it: its tabs of stations. */
@RunWith(RobolectricTestRunner.class)
public class RBActivityTest {

    private static PlayerStandIn player;

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    @Test
    public void starredStationJoinsTheEmptyFavourites() throws Exception {
        OnlineRoutes.of(player).favouriteStations.clear(); // a player without favourite stations yet
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        SPUtil.putDevice(RuntimeEnvironment.getApplication(), device);
        // The app asks which screen is on top when one resumes; the system names the one under test.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), RBActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));

        RBActivity activity = Robolectric.buildActivity(RBActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.online_music_pager);
        waitFor(() -> pager.getAdapter() != null);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        pager.setCurrentItem(0); // Favourites: empty
        Fragment favourites = tabs.getItem(0);
        waitFor(() -> favourites.getView() != null && favourites.requireView().findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        pager.setCurrentItem(1); // My stations
        RecyclerView mine = tabs.getItem(1).requireView().findViewById(R.id.rv_list);
        waitFor(() -> mine.getAdapter().getItemCount() == 1);
        layOut(mine);
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.starredStatusIcon).performClick();

        ItemAdapterStation starred = (ItemAdapterStation) ((RecyclerView) favourites.requireView().findViewById(R.id.rv_list)).getAdapter();
        waitFor(() -> starred.getItemCount() == 1);
        assertEquals("Kitchen stream", starred.getItem(0).name);
        assertEquals(View.GONE, favourites.requireView().findViewById(R.id.no_data).getVisibility());
    }
}
