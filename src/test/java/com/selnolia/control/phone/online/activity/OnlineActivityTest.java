package com.selnolia.control.phone.online.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.answerComes;
import static com.selnolia.testing.PhoneScreen.row;

import android.app.Application;
import android.content.Intent;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.fragment.OnlineSearchFragment;
import com.selnolia.control.phone.online.fragment.RPAccountFragment;
import com.selnolia.control.phone.online.rp.activity.RPHomeActivity;
import com.selnolia.sonymusic.activity.SonyMainActivity;
import com.selnolia.sonymusiclibrary.api.ApiConstant;
import com.selnolia.testing.BarePage;
import com.zalnorel.mylibrary.bean.OnlineConfigBean;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;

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

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stub.hosts.ConfigHosts;
import stub.hosts.HostsStandIn;
import stub.player.PlayerStandIn;

/** The online hub: the configured services that the player supports, and a tag opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class OnlineActivityTest {

    private static PlayerStandIn player;

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
        HostsStandIn.start(); // the services' icons
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
        HostsStandIn.stop();
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        device.setName(player.name);
        // The app asks which screen is on top when one resumes; the system names the one under test.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), OnlineActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        SPUtil.putDevice(app, device);
        storeConfig(app);
    }

    /** The config as the module grid stores it after fetching it (prefix + Base64). */
    private static void storeConfig(Application app) {
        String config = new ConfigHosts().musicServices.toString();
        SPUtil.putString(app, "config", "onlineConfig", "wGNTw" + Base64.getEncoder().encodeToString(config.getBytes(StandardCharsets.UTF_8)));
    }

    /** What the hub's entry with this tag starts when tapped (the caller has saved the player). */
    public static Intent entryOpens(String tag) {
        storeConfig(RuntimeEnvironment.getApplication());
        OnlineActivity activity = Robolectric.buildActivity(OnlineActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rl_list);
        return click(activity, list, waitForTags(list).indexOf(tag));
    }

    @Test
    public void listsOnlyWhatThePlayerSupportsAndATagOpensItsScreen() {
        OnlineActivity activity = Robolectric.buildActivity(OnlineActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rl_list);
        List<String> tags = waitForTags(list);
        assertEquals(List.of("musicservice", "neteasemusic", "soundcloud", "kkboxmusic", "tuneInradio", "sonymusic", "calmradio",
                "internetradio", "radioparadise", "musiccloud", "upnp", "webdav", "everplex", "musicconnect"), tags);

        assertEquals(RBActivity.class.getName(), click(activity, list, tags.indexOf("internetradio")).getComponent().getClassName());
        assertEquals(SonyMainActivity.class.getName(), click(activity, list, tags.indexOf("sonymusic")).getComponent().getClassName());
        assertEquals("https://musichub.test.example", ApiConstant.BASE_URL); // the entry's apiurl
        Intent rp = click(activity, list, tags.indexOf("radioparadise"));
        assertEquals(RPHomeActivity.class.getName(), rp.getComponent().getClassName());
        Intent webdav = click(activity, list, tags.indexOf("webdav"));
        assertEquals(UpnpActivity.class.getName(), webdav.getComponent().getClassName());
        assertEquals(5, webdav.getIntExtra("netType", 0));
        assertEquals("WebDAV", webdav.getStringExtra("title"));

        assertIconAboveName(list, tags.indexOf("calmradio"));
    }

    @Test
    public void withoutAPlayerTheBackArrowStillClosesTheHub() {
        SPUtil.putString(RuntimeEnvironment.getApplication(), "config", "device", "");
        OnlineActivity activity = Robolectric.buildActivity(OnlineActivity.class).setup().get();
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A service's search page whose screen closes before the keyboard comes up (200 ms) goes without a crash. */
    @Test
    public void searchPageClosedAtOnceGoesQuietly() {
        OnlineSearchFragment search = OnlineSearchFragment.newInstance("https://musichub.test.example/search");
        BarePage.show(search).pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(search.isAdded());
    }

    /** Radio Paradise's account page closed before the player answers with its stream qualities goes without a crash. */
    @Test
    public void accountPageClosedBeforeTheQualitiesComeGoesQuietly() throws Exception {
        int asked = player.calls.size();
        RPAccountFragment account = new RPAccountFragment();
        BarePage.show(account).pause().stop().destroy();
        answerComes(() -> player.calls.stream().skip(asked).anyMatch(c -> c.contains("getMusicStreamQuality")));
        assertFalse(account.isAdded());
    }

    private static List<String> waitForTags(RecyclerView list) {
        long end = System.currentTimeMillis() + 5000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("the hub stayed empty", list.getAdapter().getItemCount() > 0);
        List<String> tags = new ArrayList<>();
        @SuppressWarnings("unchecked")
        List<OnlineConfigBean.DataBean.ContentsBean> items =
                ((org.garrotec.tool.recycle.BaseRecyclerAdapter<OnlineConfigBean.DataBean.ContentsBean, ?>) list.getAdapter()).getList();
        for (OnlineConfigBean.DataBean.ContentsBean item : items) tags.add(item.getTag());
        return tags;
    }

    private static Intent click(OnlineActivity activity, RecyclerView list, int position) {
        row(list, position).performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    /** A service's row shows its icon (once loaded) above its name, not over it. */
    private static void assertIconAboveName(RecyclerView list, int position) {
        // The window lays the list out again at its own size between looks and may rebind the row to another
        // position, so each look takes the row that the list holds at this position now.
        View row = row(list, position);
        long end = System.currentTimeMillis() + 5000;
        while (((ImageView) row.findViewById(R.id.icon)).getDrawable() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            row = row(list, position);
        }
        ImageView icon = row.findViewById(R.id.icon);
        View name = row.findViewById(R.id.title);
        assertTrue("no icon shown", icon.getHeight() > 0);
        assertTrue("the icon lies over the name", icon.getBottom() <= name.getTop());
    }
}
