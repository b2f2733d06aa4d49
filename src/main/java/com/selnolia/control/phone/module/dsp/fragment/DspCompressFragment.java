/*
 * Shows and edits the compressor settings of one DSP configuration. It edits attack and release
 * times with step buttons or an input dialog, edits threshold and ratio points through a list
 * adapter, and draws the resulting response curve in a line chart. initView reads the config bean
 * and a GeqConfig of limits from the fragment arguments, wires the listeners, sets up the chart
 * and calls initData, which asks the presenter for the curve and fills the list. Every edit writes
 * into mDspConfigBean and then calls save(), which debounces a Gson upload through saveRunnable.
 * The presenter's saveDSPConfig callback then re-fetches the curve and broadcasts the bean on
 * EventBus, and a confirmed reset swaps in the server's bean through onResetDSP.
 */
package com.selnolia.control.phone.module.dsp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.mylibrary.utils.MyListItemDecoration;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.databinding.FragmentDspCompressBinding;
import com.selnolia.control.phone.module.dsp.adapter.EQCompressAdapter;
import com.selnolia.control.phone.module.dsp.adapter.EQSourceInAdapter;
import com.selnolia.control.phone.module.dsp.bean.DspAddConfigBean;
import com.selnolia.control.phone.module.dsp.bean.DspChangeDelayBean;
import com.selnolia.control.phone.module.dsp.bean.DspCompressBean;
import com.selnolia.control.phone.module.dsp.bean.DspConfigListBean;
import com.selnolia.control.phone.module.dsp.bean.DspEqFilterTypeListBean;
import com.selnolia.control.phone.module.dsp.bean.DspFirImportBean;
import com.selnolia.control.phone.module.dsp.bean.DspFirXYBean;
import com.selnolia.control.phone.module.dsp.bean.DspGeqXYBean;
import com.selnolia.control.phone.module.dsp.bean.DspLhpfXYBean;
import com.selnolia.control.phone.module.dsp.bean.DspResetBean;
import com.selnolia.control.phone.module.dsp.bean.DspSourceListBean;
import com.selnolia.control.phone.module.dsp.bean.DspTipBean;
import com.selnolia.control.phone.module.dsp.bean.GeqConfig;
import com.selnolia.control.phone.module.dsp.bean.XyListBean;
import com.selnolia.control.phone.module.dsp.contract.DspContract;
import com.selnolia.control.phone.module.dsp.dialog.DspTipsDialog;
import com.selnolia.control.phone.module.dsp.dialog.EQValueEditDialog;
import com.selnolia.control.phone.module.dsp.dialog.EditTextUtils;
import com.selnolia.control.phone.module.dsp.model.DspModel;
import com.selnolia.control.phone.module.dsp.presenter.DspPresenter;
import com.zalnorel.mylibrary.baserx.RxManager;
import com.selnolia.control.phone.tool.TUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view. Only the compress-related callbacks (saveDSPConfig,
 * onGetDSPCompressXY and onResetDSP) have bodies, and the rest are left empty because this screen
 * has no use for them.
 */
public class DspCompressFragment extends DspBaseFragment<DspPresenter, DspModel>
        implements DspContract.IView, EQSourceInAdapter.OnSwitchChangeListener, EQCompressAdapter.OnValueChangeListener, View.OnClickListener {

    private FragmentDspCompressBinding binding;
    /**
     * Working copy of the configuration. Every edit writes here and saveRunnable serializes it
     * whole, so it must always hold the latest values; onResetDSP replaces it outright.
     */
    private DspConfigListBean.DspConfigBean mDspConfigBean;
    private EQCompressAdapter eqCompressAdapter;
    /**
     * Supplies the min and max limits for attack, release, threshold and ratio, which the edit
     * dialogs and setTimeEnable use.
     */
    private GeqConfig geqConfig;
    /**
     * Copied from the config bean in initView and passed unchanged to resetDSP.
     */
    private String isRight = "0";

    @Override
    public Integer getLayoutId() {
        // The view is inflated through view binding in onCreateView rather than from this id.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills the base-class fields by hand before anything else runs. The presenter and model
        // must exist before initPresenter binds them, and initView must come last because initData
        // already calls into the presenter.
        binding = FragmentDspCompressBinding.inflate(inflater, container, false);
        mRxManager = new RxManager();
        mContext = requireContext();
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = requireContext();
        }
        initPresenter();
        initView();
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The arguments must carry both "DspConfigBean" and "GeqConfig" as serializables; with
        // either one absent, initView fails on the first dereference.
        mDspConfigBean = (DspConfigListBean.DspConfigBean) getArguments().getSerializable("DspConfigBean");
        isRight = mDspConfigBean.getIsRight();
        geqConfig = (GeqConfig)getArguments().getSerializable("GeqConfig");
        binding.titleLayout.titleBack.setOnClickListener(this);
        binding.titleLayout.title.setText(R.string.compressor);
        binding.titleLayout.subtitle.setText("( " + mDspConfigBean.getName() + " )");
        binding.titleLayout.info.setVisibility(View.VISIBLE);
        binding.titleLayout.info.setOnClickListener(this);
        binding.titleLayout.reset.setVisibility(View.VISIBLE);
        // Reset and the value controls go to the onClickListener field, while the title back and
        // info buttons go to this fragment's own onClick. Both listener fields are instance
        // initializers, so they already exist when initView runs.
        binding.titleLayout.reset.setOnClickListener(onClickListener);
        binding.attackTimeDown.setOnClickListener(onClickListener);
        binding.attackTimeUp.setOnClickListener(onClickListener);
        binding.releaseTimeDown.setOnClickListener(onClickListener);
        binding.releaseTimeUp.setOnClickListener(onClickListener);
        binding.tvAttackTime.setOnClickListener(onClickListener);
        binding.tvReleaseTime.setOnClickListener(onClickListener);
        binding.srlCompress.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        eqCompressAdapter = new EQCompressAdapter(requireContext(), geqConfig);
        binding.srlCompress.setAdapter(eqCompressAdapter);
        binding.srlCompress.addItemDecoration(new MyListItemDecoration(requireContext()));
        eqCompressAdapter.setOnValueChangeListener(this);
        initChart();
        initData();
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.reset) {
                // The dialog carries the bean so the confirm callback can read its id; the
                // server's answer comes back through onResetDSP.
                new ConfirmDialog<DspConfigListBean.DspConfigBean>(requireActivity())
                        .setInfo(mDspConfigBean)
                        .setMessage(R.string.eq_sure_reset)
                        .setOnConfirmListener((dialogInterface, info) -> mPresenter.resetDSP(info.getId(), 1, isRight))
                        .show();
            } else if (v.getId() == R.id.back) {
                remove();
            } else if (v.getId() == R.id.attack_time_down) {
                // The displayed text always ends in "ms" because every setText here appends it, so
                // cutting the last two characters leaves the number, e.g. "12.5ms" becomes 12.5.
                String strTime = binding.tvAttackTime.getText().toString();
                double doubleTime = Double.parseDouble(strTime.substring(0, strTime.length() - 2));
                // The hard-coded bounds 1 and 256 apply here, while setTimeEnable separately greys
                // out the button against the GeqConfig limits.
                if (doubleTime > 1) {
                    // Subtracting 0.01 from a double leaves binary drift, e.g. 12.5 - 0.01 gives
                    // 12.489999…, and rounding to two places HALF_UP gives 12.49, so repeated taps
                    // do not pile up error.
                    doubleTime = new BigDecimal(doubleTime - 0.01).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvAttackTime.setText(doubleTime + "ms");
                    // The bean is updated before setTimeEnable because that method reads the bean,
                    // not the text, to decide which buttons stay enabled.
                    mDspConfigBean.setAttackTime(doubleTime);
                    setTimeEnable();
                    save();
                }
            } else if (v.getId() == R.id.attack_time_up) {
                String strTime = binding.tvAttackTime.getText().toString();
                double doubleTime = Double.parseDouble(strTime.substring(0, strTime.length() - 2));
                // Same step as the decrease branch in the other direction, capped at 256.
                if (doubleTime < 256) {
                    doubleTime = new BigDecimal(doubleTime + 0.01).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvAttackTime.setText(doubleTime + "ms");
                    mDspConfigBean.setAttackTime(doubleTime);
                    setTimeEnable();
                    save();
                }
            } else if (v.getId() == R.id.release_time_down) {
                // Release time uses the same parse, bound, round, update and save sequence as
                // attack time.
                String strTime = binding.tvReleaseTime.getText().toString();
                double doubleTime = Double.parseDouble(strTime.substring(0, strTime.length() - 2));
                if (doubleTime > 1) {
                    doubleTime = new BigDecimal(doubleTime - 0.01).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvReleaseTime.setText(doubleTime + "ms");
                    mDspConfigBean.setReleaseTime(doubleTime);
                    setTimeEnable();
                    save();
                }
            } else if (v.getId() == R.id.release_time_up) {
                String strTime = binding.tvReleaseTime.getText().toString();
                double doubleTime = Double.parseDouble(strTime.substring(0, strTime.length() - 2));
                // Increase step for release time, capped at 256 like attack.
                if (doubleTime < 256) {
                    doubleTime = new BigDecimal(doubleTime + 0.01).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvReleaseTime.setText(doubleTime + "ms");
                    mDspConfigBean.setReleaseTime(doubleTime);
                    setTimeEnable();
                    save();
                }
            } else if (v.getId() == R.id.tv_attack_time) {
                // The dialog limits come from GeqConfig, with the maximum cast to int, so a
                // fractional maximum such as 255.9 is truncated to 255. On confirm the value goes
                // to the label and the bean, the step buttons are re-checked and a save is queued.
                new EQValueEditDialog(requireActivity(), new EditTextUtils.ValueLimit(2, geqConfig.getCompress().getAttackMin(), (int) geqConfig.getCompress().getAttackMax()), value -> {
                    binding.tvAttackTime.setText(value + "ms");
                    mDspConfigBean.setAttackTime(value);
                    setTimeEnable();
                    save();
                })
                        .setTitle(getString(R.string.attack_time)).setValue(mDspConfigBean.getAttackTime() + "").setUnit("ms").show();
            } else if (v.getId() == R.id.tv_release_time) {
                // Same dialog flow as attack time, using the release limits.
                new EQValueEditDialog(requireActivity(), new EditTextUtils.ValueLimit(2, geqConfig.getCompress().getReleaseMin(), (int) geqConfig.getCompress().getReleaseMax()), value -> {
                    binding.tvReleaseTime.setText(value + "ms");
                    mDspConfigBean.setReleaseTime(value);
                    setTimeEnable();
                    save();
                })
                        .setTitle(getString(R.string.release_time)).setValue(mDspConfigBean.getReleaseTime() + "").setUnit("ms").show();
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            remove();
        } else if (v.getId() == R.id.info) {
            // Opens the tips dialog for this device.
            new DspTipsDialog(true, requireContext(), getDevice(), 6).show();
        }
    }


    /**
     * Requests the curve first; the chart fills in later through onGetDSPCompressXY. When the bean
     * has no threshold/ratio list, five default entries built with 0 and 1 are shown, but they are
     * not stored on the bean until the adapter reports a change through onValueChange. onResetDSP
     * also reruns this method.
     */
    protected void initData() {
        mPresenter.getDSPCompressXY(mDspConfigBean.getId());
        List<DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean> list = mDspConfigBean.getAudioThresholdRatios();
        if (list == null || list.size() == 0) {
            List<DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean> beanList = new ArrayList<>();
            beanList.add(new DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean(0, 1));
            beanList.add(new DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean(0, 1));
            beanList.add(new DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean(0, 1));
            beanList.add(new DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean(0, 1));
            beanList.add(new DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean(0, 1));
            eqCompressAdapter.setList(beanList);
        } else {
            eqCompressAdapter.setList(list);
        }
        binding.tvAttackTime.setText(mDspConfigBean.getAttackTime() + "ms");
        binding.tvReleaseTime.setText(mDspConfigBean.getReleaseTime() + "ms");
        setTimeEnable();
    }

    /**
     * The comparisons are strict, so a value equal to its limit disables that button and dims it
     * to half alpha, e.g. an attack time equal to attackMin greys out the decrease button.
     */
    private void setTimeEnable() {
        binding.attackTimeDown.setEnabled(mDspConfigBean.getAttackTime() > geqConfig.getCompress().getAttackMin());
        binding.attackTimeDown.setAlpha(mDspConfigBean.getAttackTime() > geqConfig.getCompress().getAttackMin() ? 1 : 0.5f);
        binding.attackTimeUp.setEnabled(mDspConfigBean.getAttackTime() < geqConfig.getCompress().getAttackMax());
        binding.attackTimeUp.setAlpha(mDspConfigBean.getAttackTime() < geqConfig.getCompress().getAttackMax() ? 1 : 0.5f);
        binding.releaseTimeDown.setEnabled(mDspConfigBean.getReleaseTime() > geqConfig.getCompress().getReleaseMin());
        binding.releaseTimeDown.setAlpha(mDspConfigBean.getReleaseTime() > geqConfig.getCompress().getReleaseMin() ? 1 : 0.5f);
        binding.releaseTimeUp.setEnabled(mDspConfigBean.getReleaseTime() < geqConfig.getCompress().getReleaseMax());
        binding.releaseTimeUp.setAlpha(mDspConfigBean.getReleaseTime() < geqConfig.getCompress().getReleaseMax() ? 1 : 0.5f);
    }

    /**
     * Both axes are fixed to -40…0, giving a square input-versus-output plot that the diagonal in
     * onGetDSPCompressXY matches. Zoom, drag, legend and the right axis are turned off so the plot
     * stays static.
     */
    private void initChart() {
        XAxis xAxis = binding.chart.getXAxis();
        binding.chart.setExtraOffsets(5, 0, 0, 10);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextSize(7f);
        xAxis.setAxisMaximum(0);
        xAxis.setAxisMinimum(-40);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setAxisLineColor(getResources().getColor(R.color.chart_grid_line));
        xAxis.setAxisLineWidth(1);
        xAxis.setGridColor(getResources().getColor(R.color.chart_grid_line));

        YAxis yAxisLeft = binding.chart.getAxisLeft();
        YAxis yAxisRight = binding.chart.getAxisRight();
        yAxisRight.setEnabled(false);
        yAxisLeft.setTextColor(Color.WHITE);
        yAxisRight.setTextColor(Color.WHITE);
        yAxisLeft.setTextSize(7f);
        yAxisRight.setTextSize(7f);
        yAxisLeft.setAxisLineColor(getResources().getColor(R.color.chart_grid_line));
        yAxisLeft.setTextColor(getResources().getColor(R.color.white));
        yAxisLeft.setGridColor(getResources().getColor(R.color.chart_grid_line));
        yAxisLeft.setAxisMaximum(0);
        yAxisLeft.setAxisMinimum(-40);
        yAxisLeft.setMinWidth(15f);
        yAxisLeft.setDrawGridLines(true);
        yAxisRight.setDrawGridLines(false);
        yAxisLeft.setDrawAxisLine(true);
        yAxisRight.setDrawAxisLine(true);
        yAxisLeft.setCenterAxisLabels(false);

        binding.chart.setAutoScaleMinMaxEnabled(false);
        binding.chart.setKeepPositionOnRotation(false);
        binding.chart.setScaleEnabled(false);
        binding.chart.setDragEnabled(false);
        binding.chart.getDescription().setEnabled(false);
        binding.chart.getLegend().setEnabled(false);
        // 动画
        binding.chart.animateX(500, Easing.Linear);
        binding.chart.invalidate();
    }

    /**
     * Removing the pending runnable before posting it again collapses rapid edits into one upload,
     * sent saveDelay after the last edit. Because saveRunnable serializes the bean when it runs,
     * that upload carries the latest state.
     */
    private void save() {
        mHandler.removeCallbacks(saveRunnable);
        mHandler.postDelayed(saveRunnable, saveDelay);
    }

    @Override
    public void onSwitchChange(DspSourceListBean.EqSourceListBean item, boolean isChecked) {

    }

    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            // Serializes the whole bean on each run; the answer arrives in saveDSPConfig.
            mPresenter.saveDSPConfig(new Gson().toJson(mDspConfigBean));
        }
    };

    @Override
    public void onValueChange(List<DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean> list) {
        mDspConfigBean.setAudioThresholdRatios(list);
        save();
    }

    @Override
    public void showEdit(int position, boolean isT, DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean bean) {
        EQValueEditDialog eqValueEditDialog = new EQValueEditDialog(requireContext(), isT
                ? new EditTextUtils.ValueLimit(2, geqConfig.getCompress().gettMin(), (int) geqConfig.getCompress().gettMax())
                : new EditTextUtils.ValueLimit(1, geqConfig.getCompress().getrMin(), (int) geqConfig.getCompress().getrMax()), value -> {
            if (isT) {
                bean.threshold = value;
            } else {
                bean.ratio = value;
            }
            // The adapter is refreshed and its compareValue is run for this position before the
            // save is queued.
            eqCompressAdapter.updateItem(bean);
            eqCompressAdapter.compareValue(position);
            save();
        });
        // A zero threshold is shown as "-" followed by its absolute value, while any other
        // threshold and every ratio are shown as is.
        eqValueEditDialog.setTitle((isT ? getResources().getString(R.string.threshold_) : getResources().getString(R.string.ratio_)) + "(P" + position + ")")
                .setValue((isT ? (bean.threshold == 0 ? ("-" + Math.abs(bean.threshold)) : (bean.threshold + "")) : bean.ratio + "") + "")
                .setUnit(isT ? "dB" : "").show();
    }

    @Override
    public void getDSPConfigXY(DspGeqXYBean dspGeqXYBean) {

    }

    @Override
    public void getDSPFirXY(DspFirXYBean dspFirXYBean) {

    }

    @Override
    public void saveDSPConfig(BaseRespose baseRespose) {
        mPresenter.getDSPCompressXY(mDspConfigBean.getId());
        EventBus.getDefault().post(mDspConfigBean);
        EventBus.getDefault().post("refreshCompress");
    }

    @Override
    public void getDSPLHpfXY(DspLhpfXYBean dspLhpfXYBean) {

    }

    /**
     * Builds the chart from scratch on each reply. The data sets are the white compressor curve,
     * one single-point set per entry point and a grey reference diagonal, and a null reply leaves
     * the current chart unchanged.
     */
    @Override
    public void onGetDSPCompressXY(DspCompressBean dspCompressBean) {
        if (dspCompressBean != null) {
            List<XyListBean> lineXYList = dspCompressBean.getCompressXY();
            List<Entry> entries = new ArrayList<>();
            List<ILineDataSet> iLineDataSets = new ArrayList<>();
            for (XyListBean bean : lineXYList) {
                entries.add(new Entry(bean.getX(), bean.getY()));
            }
            LineDataSet lineDataSet = new LineDataSet(entries, "Fir");
            lineDataSet.setColor(getResources().getColor(R.color.white));
            lineDataSet.setLineWidth(3);
            // Horizontal bezier smooths the curve between the supplied points without drawing
            // markers or values.
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setCircleRadius(2f);
            lineDataSet.setDrawHighlightIndicators(false);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setDrawFilled(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setHighlightEnabled(false);
            iLineDataSets.add(lineDataSet);

            List<XyListBean> entryPointLists = dspCompressBean.getEntryPointList();
            List<String> entryPointColorLists = dspCompressBean.getEntryPointColorList();
            // Entry points and their colours are parallel lists matched by index. A colour that
            // fails to parse, or a missing one, is caught by the try block and leaves that point
            // in the library's default circle colour.
            for (int i = 0; i < entryPointLists.size(); i++) {
                XyListBean bean = entryPointLists.get(i);
                LineDataSet entryPointDataSet = new LineDataSet(new ArrayList<>(), "");
                entryPointDataSet.addEntry(new Entry(bean.getX(), bean.getY()));
                entryPointDataSet.setLineWidth(2);
                entryPointDataSet.setCircleRadius(3);
                entryPointDataSet.setDrawValues(false);
                entryPointDataSet.setDrawCircleHole(false);
                try {
                    entryPointDataSet.setCircleColor(Color.parseColor(entryPointColorLists.get(i)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                entryPointDataSet.setDrawCircles(true);
                iLineDataSets.add(entryPointDataSet);
            }

            // The diagonal from (-40,-40) to (0,0) spans the full fixed axis range and shows the
            // 1:1 line that the compressor curve is read against.
            LineDataSet lineDataSet1 = new LineDataSet(new ArrayList<>(), "");
            lineDataSet1.addEntry(new Entry(-40, -40));
            lineDataSet1.addEntry(new Entry(0, 0));
            lineDataSet1.setLineWidth(2);
            lineDataSet1.setColor(Color.parseColor("#454545"));
            lineDataSet1.setDrawCircles(false);
            lineDataSet1.setDrawValues(false);
            lineDataSet1.setMode(LineDataSet.Mode.LINEAR);
            iLineDataSets.add(lineDataSet1);

            LineData lineData = new LineData(iLineDataSets);
            // Setting new LineData replaces every earlier data set, so stale entry points from a
            // previous reply do not remain.
            binding.chart.setData(lineData);
            binding.chart.setHighlightPerTapEnabled(false);
            binding.chart.notifyDataSetChanged();
            binding.chart.invalidate();
        }
    }

    @Override
    public void onGetDSPConfigList(DspConfigListBean dspConfigListBean) {

    }

    @Override
    public void onSetDSPSource(BaseRespose baseRespose) {

    }

    @Override
    public void onGetDSPSourceInList(DspSourceListBean bean) {

    }

    @Override
    public void onResetDSP(DspResetBean dspResetBean) {
        if (dspResetBean != null && dspResetBean.getDspConfig() != null) {
            mDspConfigBean = dspResetBean.getDspConfig();
            initData();
            EventBus.getDefault().post(mDspConfigBean);
            EventBus.getDefault().post("refreshCompress");
        }
    }

    @Override
    public void onAddDSPConfig(DspAddConfigBean dspAddConfigBean) {

    }

    @Override
    public void onGetDSPGEQFilterList(DspEqFilterTypeListBean dspEqFilterTypeListBean) {

    }

    @Override
    public void onImportDSPFir(DspFirImportBean dspFirImportBean) {

    }

    @Override
    public void onChangeDSPDelayValue(DspChangeDelayBean dspChangeDelayBean) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onGetDSPTip(DspTipBean dspTipBean) {

    }
}
