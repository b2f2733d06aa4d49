package com.selnolia.control.phone.module.setting.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.setting.base.BaseModel;
import com.selnolia.control.phone.module.setting.base.BasePresenter;
import com.selnolia.control.phone.module.setting.bean.ModeAboutBean;
import com.selnolia.control.phone.module.setting.bean.SelectedItemBean;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.phone.module.setting.bean.SystemSettingBean;
import com.selnolia.control.phone.module.setting.contract.AboutContract;
import com.selnolia.control.phone.module.setting.contract.SelectedItemContract;
import com.selnolia.control.phone.module.setting.contract.SystemSettingContract;
import com.selnolia.control.phone.module.setting.model.AboutModel;
import com.selnolia.control.phone.module.setting.model.SelectItemModel;
import com.selnolia.control.phone.module.setting.model.SystemSettingModel;
import com.selnolia.control.phone.module.setting.presenter.AboutPresenter;
import com.selnolia.control.phone.module.setting.presenter.SelectItemPresenter;
import com.selnolia.control.phone.module.setting.presenter.SystemSettingPresenter;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stub.player.PlayerStandIn;

/**
 * The player's system settings against the player stand-in: the settings page (list, switches); the choice and
 * about pages through their presenters (their layouts can't show them yet).
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingFragmentTest {

    private static PlayerStandIn player;
    /** What each page callback got (its last argument), by callback name. */
    private final Map<String, Object> got = new ConcurrentHashMap<>();

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    /** The connected player, and the app's task, which a device always has while one of its screens runs (App reads the top one on resume). */
    @Before
    public void connect() {
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        ((App) RuntimeEnvironment.getApplication()).setMyDevice(device);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), "com.selnolia.control.phone.client.main.MainActivity");
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /** The row titled `title` once the player's list is shown (laid out tall enough to hold every row). */
    private static View row(View page, String title) {
        RecyclerView list = page.findViewById(R.id.system_setting_rl);
        waitFor(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.title);
            if (text != null && title.contentEquals(text.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    private static boolean switchOn(View page, String title) {
        return ((Switch) row(page, title).findViewById(R.id.system_setting_swit)).isChecked();
    }

    /** A page as its presenter sees it: records what each callback got. */
    @SuppressWarnings("unchecked")
    private <V> V page(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            got.put(method.getName(), args == null ? "" : args[args.length - 1]);
            return null;
        });
    }

    /** A settings presenter set up as its page sets it up: the app's context, the page, its model. */
    private static <V, M extends BaseModel, P extends BasePresenter<V, M>> P start(P presenter, V page, M model) {
        presenter.mContext = RuntimeEnvironment.getApplication();
        presenter.setVM(page, model);
        return presenter;
    }

    @Test
    public void listsTheSettingsAndFlipsSwitches() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.fragment_container);
        activity.setContentView(container);
        SystemSettingFragment settings = SystemSettingFragment.newInstance("");
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, settings).commitNow();
        View page = settings.requireView();
        assertEquals("4K 60Hz", ((TextView) row(page, "Resolution").findViewById(R.id.current)).getText().toString());
        assertTrue(switchOn(page, "Resume from bookmark"));
        assertFalse(switchOn(page, "Lock resolution"));

        row(page, "Lock resolution").findViewById(R.id.system_setting_rl).performClick();
        waitFor(() -> player.settings.get("LockResolution") == 1);
        assertTrue(switchOn(page, "Lock resolution"));
        row(page, "Resume from bookmark").findViewById(R.id.system_setting_rl).performClick();
        waitFor(() -> player.settings.get("Bookmarks") == 0);
        assertFalse(switchOn(page, "Resume from bookmark"));
    }

    /** A list page opened with both its row and a title of its own heads itself with that title. */
    @Test
    public void listPageShowsTheTitleItIsOpenedWith() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.fragment_container);
        activity.setContentView(container);
        SystemSettingBean row = new SystemSettingBean();
        row.setTitle("Default languages");
        ListItemFragment page = ListItemFragment.newInstance(row, "/SystemSettings/playSettings/defaultLanguage", "Languages");
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, page).commitNow();
        assertEquals("Languages", page.titleText.getText().toString());
    }

    @Test
    public void picksAChoice() throws Exception {
        SystemSettingPresenter list = start(new SystemSettingPresenter(), page(SystemSettingContract.IView.class), new SystemSettingModel());
        list.getList(998, "/SystemSettings/getSystemSettings");
        waitFor(() -> got.containsKey("returnList"));
        String url = null;
        for (SettingItemBean.SettingsBean group : ((SettingItemBean) got.get("returnList")).getSettings()) {
            for (SettingItemBean.SettingsBean.ItemsBean item : group.getItems()) if (item.getTitle().equals("HDMI audio")) url = item.getUrl();
        }

        SelectItemPresenter choice = start(new SelectItemPresenter(), page(SelectedItemContract.IView.class), new SelectItemModel());
        choice.getItem(url);
        waitFor(() -> got.containsKey("returnGetItem"));
        SelectedItemBean choices = (SelectedItemBean) got.get("returnGetItem");
        assertEquals(0, choices.getCurrentIndex());
        assertEquals("PCM", choices.getData().get(1).getTitle());
        choice.set(1, choices.getUrl());
        waitFor(() -> got.containsKey("returnSetSuccess"));
        assertEquals(1, (int) player.settings.get("HdmiAudio"));
    }

    @Test
    public void aboutShowsThePlayersModel() throws Exception {
        start(new AboutPresenter(), page(AboutContract.IView.class), new AboutModel()).getAbout();
        waitFor(() -> got.containsKey("returnAbout"));
        String model = null;
        for (ModeAboutBean.InfosBean info : ((ModeAboutBean) got.get("returnAbout")).getInfos()) {
            if (info.getTag().equals("model")) model = info.getValue();
        }
        assertEquals("Player 4K", model);
        assertTrue(player.calls.contains("/SelnoliaControlCenter/getModel?mode=1"));
    }
}
