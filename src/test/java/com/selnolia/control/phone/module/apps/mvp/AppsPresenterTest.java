package com.selnolia.control.phone.module.apps.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selnolia.control.phone.module.apps.bean.AppInstallStateBean;
import com.selnolia.control.phone.module.apps.bean.AppInstalllListBean;
import com.selnolia.control.phone.module.apps.bean.ListAppsBean;
import com.zalnorel.mylibrary.bean.ZcpDevice;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.player.PlayerStandIn;

/** The apps screens' presenter (AppsActivity, AppAKeyInstallationActivity) against the player stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppsPresenterTest {

    private static PlayerStandIn player;
    private AppsPresenter presenter;
    private ListAppsBean apps;
    private AppInstalllListBean installable;
    private AppInstallStateBean state;
    private final List<Integer> messages = new ArrayList<>();

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    @Before
    public void attach() {
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        presenter = new AppsPresenter(device);
        presenter.attachView(new AppsView() {
            @Override
            public void onList(ListAppsBean list) {
                apps = list;
            }

            @Override
            public void onAppInstallactionList(AppInstalllListBean list) {
                installable = list;
            }

            @Override
            public void onAppInstallactionState(AppInstallStateBean stateBean) {
                state = stateBean;
            }

            @Override
            public void onMessage(int msg) {
                messages.add(msg);
            }
        });
    }

    @After
    public void detach() {
        presenter.detachView(null);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<String> labels(List<ListAppsBean.AppsBean> apps) {
        List<String> labels = new ArrayList<>();
        for (ListAppsBean.AppsBean a : apps) labels.add(a.getLabel());
        return labels;
    }

    @Test
    public void listsAndOpensAnApp() throws Exception {
        presenter.list();
        await(() -> apps != null);
        List<ListAppsBean.AppsBean> list = apps.getApps();
        assertEquals(player.apps.size(), list.size());
        assertEquals("Media Center", list.get(0).getLabel());
        assertTrue(list.get(0).isIsSystemApp());
        ListAppsBean.AppsBean browser = list.get(1);
        assertEquals("Web Browser", browser.getLabel());
        assertFalse(browser.isIsSystemApp());

        presenter.open(browser.getPackageName());
        await(() -> "com.example.browser".equals(player.openedApp));
    }

    @Test
    public void uninstallRemovesTheAppAndRefreshesTheList() throws Exception {
        int before = player.apps.size();
        presenter.unInstall("com.example.radio");
        await(() -> messages.contains(AppsView.TYPE_UNINSTALL) && apps != null);
        assertFalse(labels(apps.getApps()).contains("Radio"));
        assertEquals(before - 1, player.apps.size());
    }

    @Test
    public void oneKeyInstallRunsToInstalled() throws Exception {
        presenter.listInstallAction("/AppInstall/installationList");
        await(() -> installable != null);
        List<AppInstalllListBean.DataBean.ApkListBean> offered = installable.getData().get(0).getApkList();
        assertEquals("com.example.podcasts", offered.get(0).getPackageX());
        assertEquals(0, offered.get(0).getStates());

        presenter.install("/AppInstall/install?position=0");
        await(() -> state != null);
        int progress = -1;
        for (int poll = 0; poll < 10 && progress < 100; poll++) {
            state = null;
            presenter.getState("/AppInstall/state");
            await(() -> state != null);
            AppInstalllListBean list = com.alibaba.fastjson.JSON.parseObject(state.getInstallationList(), AppInstalllListBean.class);
            AppInstalllListBean.DataBean.ApkListBean apk = list.getData().get(0).getApkList().get(0);
            assertTrue(apk.getProgress() > progress);
            progress = apk.getProgress();
            assertEquals(progress < 75 ? 2 : progress < 100 ? 3 : 5, apk.getStates());
        }
        assertEquals(100, progress);
        presenter.list();
        await(() -> apps != null && labels(apps.getApps()).contains("Podcasts"));
    }
}
