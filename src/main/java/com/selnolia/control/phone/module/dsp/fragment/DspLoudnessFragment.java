/*
 * Shows the loudness presets for one DSP configuration and saves the one the user picks.
 * onCreateView wires the presenter and model, then initView reads the configuration from the
 * arguments, builds a five-column grid and calls initData. initData fetches the preset list over
 * HTTP, fills the grid and shows the chart for the saved index. A tap writes the new index into
 * the shared mDspConfigBean and schedules saveRunnable. saveRunnable sends the bean as JSON
 * through the presenter, and the saveDSPConfig callback posts it on EventBus.
 */
package com.selnolia.control.phone.module.dsp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.SpaceItemDecoration;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.FragmentDspLoudnessBinding;
import com.selnolia.control.phone.module.dsp.adapter.EQLoudnessSelectAdapter;
import com.selnolia.control.phone.module.dsp.bean.DspAddConfigBean;
import com.selnolia.control.phone.module.dsp.bean.DspChangeDelayBean;
import com.selnolia.control.phone.module.dsp.bean.DspCompressBean;
import com.selnolia.control.phone.module.dsp.bean.DspConfigListBean;
import com.selnolia.control.phone.module.dsp.bean.DspEqFilterTypeListBean;
import com.selnolia.control.phone.module.dsp.bean.DspFirImportBean;
import com.selnolia.control.phone.module.dsp.bean.DspFirXYBean;
import com.selnolia.control.phone.module.dsp.bean.DspGeqXYBean;
import com.selnolia.control.phone.module.dsp.bean.DspLhpfXYBean;
import com.selnolia.control.phone.module.dsp.bean.DspLoudlessBean;
import com.selnolia.control.phone.module.dsp.bean.DspSourceListBean;
import com.selnolia.control.phone.module.dsp.bean.DspTipBean;
import com.selnolia.control.phone.module.dsp.contract.DspContract;
import com.selnolia.control.phone.module.dsp.dialog.DspTipsDialog;
import com.selnolia.control.phone.module.dsp.model.DspModel;
import com.selnolia.control.phone.module.dsp.presenter.DspPresenter;
import com.zalnorel.mylibrary.baserx.RxManager;
import com.selnolia.control.phone.tool.TUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class DspLoudnessFragment extends DspBaseFragment<DspPresenter, DspModel> implements DspContract.IView, View.OnClickListener {


    private FragmentDspLoudnessBinding binding;
    private EQLoudnessSelectAdapter loudnessSelectAdapter;
    /**
     * Configuration being edited. Its loudness value is the list position of the selected preset,
     * and the whole object is what gets serialized on save.
     */
    private DspConfigListBean.DspConfigBean mDspConfigBean;
    private long currentTimeMillis;

    @Override
    public Integer getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDspLoudnessBinding.inflate(inflater, container, false);
        mRxManager = new RxManager();
        mContext = requireContext();
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = requireContext();
        }
        currentTimeMillis = System.currentTimeMillis();
        initPresenter();
        initView();
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this fragment for result callbacks such as saveDSPConfig, and the
        // model it sends requests through.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Precondition: the arguments must hold a serialized DspConfigBean under this key. The
        // following lines use it without a null check.
        mDspConfigBean = (DspConfigListBean.DspConfigBean) getArguments().getSerializable("DspConfigBean");
        binding.titleLayout.titleBack.setOnClickListener(this);
        binding.titleLayout.title.setText(R.string.eq_loudness);
        binding.titleLayout.subtitle.setText("( " + mDspConfigBean.getName() + " )");
        binding.titleLayout.info.setVisibility(View.VISIBLE);
        binding.titleLayout.info.setOnClickListener(this);
        int spaceWidth = Utils.getDisplayPixelSize(requireContext(), R.dimen.sw_10dp);
        binding.srvLoudnessSelect.setLayoutManager(new GridLayoutManager(requireContext(), 5, RecyclerView.VERTICAL, false));
        // Only the fourth spacing argument is non-zero: the sw_10dp dimension converted to pixels.
        binding.srvLoudnessSelect.addItemDecoration(new SpaceItemDecoration(0, 0, 0, spaceWidth));
        loudnessSelectAdapter = new EQLoudnessSelectAdapter(requireContext(), getDevice());
        binding.srvLoudnessSelect.setAdapter(loudnessSelectAdapter);
        // Restores the saved selection before the list has loaded. The matching chart is shown
        // later, in setDspLoudnessData.
        loudnessSelectAdapter.setCurrentSelectIndex(mDspConfigBean.getLoudness());
        // The tapped position itself is stored as the loudness value, so the adapter's order
        // defines what each stored index means.
        loudnessSelectAdapter.setOnItemClickListener((view, list, position) -> {
            loudnessSelectAdapter.setCurrentSelectIndex(position);
            updateLoudnessChartView(list.get(position));
            mDspConfigBean.setLoudness(position);
            save();
        });
        initData();
    }

    /**
     * Debounces saving: removing the pending runnable before posting again means taps closer
     * together than saveDelay produce one request. For example, taps at 0 and at half of saveDelay
     * give a single save at one and a half saveDelay, carrying the second choice.
     */
    private void save() {
        mHandler.removeCallbacks(saveRunnable);
        mHandler.postDelayed(saveRunnable, saveDelay);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            remove();
        } else if (id == R.id.info) {
            DspTipsDialog dialog = new DspTipsDialog(true, requireContext(), getDevice(), 5);
            dialog.show();
        }
    }

    /**
     * Loads the preset's chart icon into ivImg through Glide. The icon path is turned into a full
     * URL for the current device.
     */
    private void updateLoudnessChartView(DspLoudlessBean.LoudlessInfo loudlessInfo) {
        String chartIcon = loudlessInfo.getChartIcon();
        if (binding.ivImg.getDrawable() != null) {
            Glide.with(requireContext()).load(com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), chartIcon)).into(binding.ivImg);
        } else {
            Glide.with(requireContext()).load(com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), chartIcon)).into(binding.ivImg);
        }
    }

    protected void initData() {
        // Fetches the preset list directly with OkGo rather than through the presenter. A null
        // body, a null parse result, a null or empty list, or any exception leaves the grid
        // unchanged; exceptions are only printed.
        OkGo.get(com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), "/ZidooMusicControl/v2/getDSPLoudnessList")).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (s != null) {
                    try {
                        DspLoudlessBean dspLoudlessBean = new Gson().fromJson(s, DspLoudlessBean.class);
                        if (dspLoudlessBean != null) {
                            List<DspLoudlessBean.LoudlessInfo> list = dspLoudlessBean.getList();
                            if (list != null && !list.isEmpty()) {
                                setDspLoudnessData(list);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Requires the saved loudness index to be a valid position in the received list, because it is
     * used directly to pick the chart.
     */
    private void setDspLoudnessData(List<DspLoudlessBean.LoudlessInfo> loudlessData) {
        if (loudnessSelectAdapter != null) {
            loudnessSelectAdapter.setList(loudlessData);
            updateLoudnessChartView(loudlessData.get(mDspConfigBean.getLoudness()));
        }
    }

    /**
     * This and the other empty callbacks below have nothing to do on this screen; only
     * saveDSPConfig acts on a result.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onGetDSPConfigList(DspConfigListBean bean) {

    }

    @Override
    public void getDSPConfigXY(DspGeqXYBean bean) {

    }

    @Override
    public void getDSPFirXY(DspFirXYBean bean) {

    }

    @Override
    public void getDSPLHpfXY(DspLhpfXYBean bean) {

    }

    @Override
    public void onAddDSPConfig(DspAddConfigBean bean) {

    }

    @Override
    public void onChangeDSPDelayValue(DspChangeDelayBean bean) {

    }

    @Override
    public void onImportDSPFir(DspFirImportBean bean) {

    }

    @Override
    public void onSetDSPSource(BaseRespose bean) {

    }

    @Override
    public void onGetDSPCompressXY(DspCompressBean bean) {

    }

    @Override
    public void onGetDSPSourceInList(DspSourceListBean bean) {

    }

    /**
     * Runs after the presenter reports a save. It posts the updated bean on the default EventBus
     * without inspecting the response.
     */
    @Override
    public void saveDSPConfig(BaseRespose bean) {
        EventBus.getDefault().post(mDspConfigBean);
    }

    @Override
    public void onGetDSPGEQFilterList(DspEqFilterTypeListBean bean) {

    }

    @Override
    public void onGetDSPTip(DspTipBean bean) {

    }

    /**
     * Reads mDspConfigBean when it runs rather than when it is posted, so a debounced save carries
     * the latest selection.
     */
    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            mPresenter.saveDSPConfig(new Gson().toJson(mDspConfigBean));
        }
    };
}
