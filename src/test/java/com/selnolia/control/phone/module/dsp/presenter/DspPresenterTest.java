package com.selnolia.control.phone.module.dsp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.dsp.activity.DspConfigListActivity;
import com.selnolia.control.phone.module.dsp.activity.DspPeqActivity;
import com.selnolia.control.phone.module.dsp.bean.DspAddConfigBean;
import com.selnolia.control.phone.module.dsp.bean.DspChangeDelayBean;
import com.selnolia.control.phone.module.dsp.bean.DspCompressBean;
import com.selnolia.control.phone.module.dsp.bean.DspConfigListBean;
import com.selnolia.control.phone.module.dsp.bean.DspEqFilterTypeListBean;
import com.selnolia.control.phone.module.dsp.bean.DspFirImportBean;
import com.selnolia.control.phone.module.dsp.bean.DspFirXYBean;
import com.selnolia.control.phone.module.dsp.bean.DspGeqXYBean;
import com.selnolia.control.phone.module.dsp.bean.DspLhpfXYBean;
import com.selnolia.control.phone.module.dsp.bean.DspSourceListBean;
import com.selnolia.control.phone.module.dsp.bean.DspTipBean;
import com.selnolia.control.phone.module.dsp.contract.DspContract;
import com.selnolia.control.phone.module.dsp.model.DspModel;
import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.mylibrary.bean.ZcpDevice;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.player.PlayerStandIn;

/** The DSP screens' job through their presenter and model: read the configs, change a value, save it. */
@RunWith(RobolectricTestRunner.class)
public class DspPresenterTest {

    private static PlayerStandIn player;

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    private final Screen screen = new Screen();
    private DspPresenter presenter;

    @Before
    public void readConfigs() {
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        SPUtil.putDevice(RuntimeEnvironment.getApplication(), device);
        presenter = new DspPresenter();
        presenter.mContext = RuntimeEnvironment.getApplication();
        presenter.setVM(screen, new DspModel());
        presenter.getDSPConfigList(true, 50, 0);
        waitFor(() -> screen.list != null);
    }

    @Test
    public void configIsReadChangedAndSaved() throws Exception {
        List<String> names = new ArrayList<>();
        for (DspConfigListBean.DspConfigBean c : screen.list.getDspConfig()) names.add(c.getName());
        assertEquals(List.of("Flat", "Bass boost"), names);

        DspConfigListBean.DspConfigBean bass = screen.list.getDspConfig().get(1);
        bass.setLeftDelay(120);
        presenter.saveDSPConfig(new Gson().toJson(bass));
        waitFor(() -> screen.saved != null);
        assertNull(screen.error);
        synchronized (player) {
            JSONObject stored = player.dspConfigs.get(1);
            assertEquals("Bass boost", stored.getString("name"));
            assertEquals(120, stored.getInt("leftDelay"));
        }
    }

    /** The PEQ screen (opened from a config as the config screen opens it) names each band's filter type. */
    @Test
    public void peqScreenNamesTheBandsFilterType() {
        // The app's task, which a device always has while one of its screens runs (App reads the top one on resume).
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), DspPeqActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DspPeqActivity.class)
                .putExtra("DspConfigBean", screen.list.getDspConfig().get(1)).putExtra("GeqConfig", screen.list.getDspRange());
        DspPeqActivity peq = Robolectric.buildActivity(DspPeqActivity.class, intent).setup().get();
        assertEquals("Peak", ((TextView) peq.findViewById(R.id.tv_fc_type)).getText().toString());
    }

    /** A long press on a config in the config list opens its menu, whose actions show their icons. */
    @Test
    public void configMenuShowsItsIcons() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), DspConfigListActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        DspConfigListActivity list = Robolectric.buildActivity(DspConfigListActivity.class).setup().get();
        RecyclerView configs = list.findViewById(R.id.srl_dsp_config);
        waitFor(() -> configs.getChildCount() == 2);
        configs.getChildAt(0).performLongClick();

        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(com.selnolia.kkbox.R.id.list);
        waitFor(() -> menu.getChildCount() > 0);
        assertEquals(View.VISIBLE, menu.getChildAt(0).findViewById(butterknife.R.id.icon).getVisibility());
    }

    static class Screen implements DspContract.IView {
        volatile DspConfigListBean list;
        volatile BaseRespose saved;
        volatile String error;

        @Override
        public void onGetDSPConfigList(DspConfigListBean bean) {
            list = bean;
        }

        @Override
        public void saveDSPConfig(BaseRespose bean) {
            saved = bean;
        }

        @Override
        public void showErrorTip(String message) {
            error = message;
        }

        @Override
        public void onGetDSPSourceInList(DspSourceListBean bean) {
        }

        @Override
        public void onAddDSPConfig(DspAddConfigBean bean) {
        }

        @Override
        public void onSetDSPSource(BaseRespose bean) {
        }

        @Override
        public void getDSPConfigXY(DspGeqXYBean bean) {
        }

        @Override
        public void onGetDSPCompressXY(DspCompressBean bean) {
        }

        @Override
        public void getDSPLHpfXY(DspLhpfXYBean bean) {
        }

        @Override
        public void getDSPFirXY(DspFirXYBean bean) {
        }

        @Override
        public void onImportDSPFir(DspFirImportBean bean) {
        }

        @Override
        public void onGetDSPTip(DspTipBean bean) {
        }

        @Override
        public void onGetDSPGEQFilterList(DspEqFilterTypeListBean bean) {
        }

        @Override
        public void onChangeDSPDelayValue(DspChangeDelayBean bean) {
        }
    }
}
