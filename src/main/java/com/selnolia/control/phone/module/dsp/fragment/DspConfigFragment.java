/*
 * Shows one DSP configuration as a summary screen: a gain slider, enable switches, delay values, a
 * loudness icon and small read-only charts for the PEQ, left and right FIR, high/low-pass and
 * compressor curves, each of which opens a detail fragment when tapped. The config either comes in
 * the arguments or, when absent, is fetched as the current source, whose callback then runs the
 * same setView and initData path. initData asks the presenter for each curve, and the matching
 * callbacks fill the charts. Edits change mDspConfigBean and audioTunningEQList in place and go
 * through a debounced save that sends the whole bean as JSON and posts it on EventBus. Detail
 * screens post the bean back or a refresh string, and the two onEvent handlers redraw from them.
 */
package com.selnolia.control.phone.module.dsp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.tool.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.FragmentDspConfigBinding;
import com.selnolia.control.phone.module.dsp.adapter.EQSourceInAdapter;
import com.selnolia.control.phone.module.dsp.bean.DspAddConfigBean;
import com.selnolia.control.phone.module.dsp.bean.DspChangeDelayBean;
import com.selnolia.control.phone.module.dsp.bean.DspCompressBean;
import com.selnolia.control.phone.module.dsp.bean.DspConfigListBean;
import com.selnolia.control.phone.module.dsp.bean.DspCurrentSoureBean;
import com.selnolia.control.phone.module.dsp.bean.DspEqFilterTypeListBean;
import com.selnolia.control.phone.module.dsp.bean.DspFirImportBean;
import com.selnolia.control.phone.module.dsp.bean.DspFirXYBean;
import com.selnolia.control.phone.module.dsp.bean.DspGeqXYBean;
import com.selnolia.control.phone.module.dsp.bean.DspLhpfXYBean;
import com.selnolia.control.phone.module.dsp.bean.DspSourceListBean;
import com.selnolia.control.phone.module.dsp.bean.DspTipBean;
import com.selnolia.control.phone.module.dsp.bean.GeqConfig;
import com.selnolia.control.phone.module.dsp.bean.XyListBean;
import com.selnolia.control.phone.module.dsp.contract.DspContract;
import com.selnolia.control.phone.module.dsp.dialog.EQSelectDialog;
import com.selnolia.control.phone.module.dsp.model.DspModel;
import com.selnolia.control.phone.module.dsp.presenter.DspPresenter;
import com.selnolia.control.phone.module.music.activity.MusicPlayingActivity;
import com.zalnorel.mylibrary.baserx.RxManager;
import com.selnolia.control.phone.tool.TUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description: DSP 配置
 */

public class DspConfigFragment extends DspBaseFragment<DspPresenter, DspModel> implements DspContract.IView, EQSourceInAdapter.OnSwitchChangeListener {

    /**
     * The configuration being shown and edited. It is replaced by onGetDSPCurrentSource and by
     * every bean received in onEvent, and it is serialized whole on each save.
     */
    private DspConfigListBean.DspConfigBean mDspConfigBean;
    /**
     * The audio source the configuration is bound to. It is assigned only in onGetDSPCurrentSource
     * and is read by the enable switch and the EQ selection dialog.
     */
    private DspCurrentSoureBean.DspSourceBean mDspSource;
    /**
     * Value ranges whose volume min and max define how seek bar steps map to gain. It comes from
     * the arguments or from the current-source reply.
     */
    private GeqConfig geqConfig;

    private FragmentDspConfigBinding binding;

    private EQSelectDialog eqSelectDialog = null;

    /**
     * Both beans go in as Serializable under the keys that initView reads back, so a fragment
     * recreated from its arguments gets them again.
     */
    public static DspConfigFragment newInstance(DspConfigListBean.DspConfigBean dspConfigBean, GeqConfig geqConfig) {
        Bundle args = new Bundle();
        args.putSerializable("DspConfigBean", dspConfigBean);
        args.putSerializable("GeqConfig", geqConfig);
        DspConfigFragment fragment = new DspConfigFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The view comes from FragmentDspConfigBinding in onCreateView, not from a layout id.
     */
    @Override
    protected Integer getLayoutId() {
        return 0;
    }

    /**
     * Sets up the fields itself, in an order that matters. Presenter and model must exist before
     * initPresenter links them, and initPresenter must run before initView, which may already call
     * the presenter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDspConfigBinding.inflate(inflater, container, false);
        // The inherited fields are assigned here directly because this override does not call
        // super.onCreateView.
        mRxManager = new RxManager();
        mContext = requireContext();
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = requireContext();
        }
        this.initPresenter();
        this.initView();
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Pairs with the unregister in onDestroyView. Since this runs on every onCreateView, each
        // view gets one registration for the detail screens' posts.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mDspConfigBean = (DspConfigListBean.DspConfigBean) getArguments().getSerializable("DspConfigBean");
            geqConfig = (GeqConfig) getArguments().getSerializable("GeqConfig");
        }
        // With no config in the arguments, only the current source is requested here. setView and
        // initData then run from onGetDSPCurrentSource once the bean, source and ranges arrive,
        // because setView needs all of them.
        if (mDspConfigBean == null) {
            mPresenter.getDSPCurrentSource(true);
            return;
        }
        setView();
        initData();
    }

    /**
     * Seek bar progress counts tenths above the volume minimum. With a minimum of -12 and progress
     * 75, the label reads 7.5 + (-12) = -4.5.
     */
    SeekBar.OnSeekBarChangeListener onChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            binding.tvVolume.setText("" + String.format("%.1f", (progress / 10f) + geqConfig.getVolume().getMin()));
        }


        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {


        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Converts the released progress back to the stored volume, which is in tenths.
            // Progress 75 with minimum -12 gives -4.5; times 10 is -45.0, which is rounded half up
            // at two decimals and cast to int as -45. Rounding first keeps a float result such as
            // -44.99998 from truncating to -44.
            double decimalValue = (seekBar.getProgress() / 10f) + geqConfig.getVolume().getMin();
            decimalValue = decimalValue * 10;
            BigDecimal bigDecimal = new BigDecimal(decimalValue);
            BigDecimal roundedValue = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            double doubleValue = roundedValue.doubleValue();
            // Every EQ entry gets the same volume. The label and seek bar read only the first
            // entry, so all entries share one gain.
            for (DspConfigListBean.DspConfigBean.AudioTunningEQListBean item : audioTunningEQList) {
                item.setVolume((int) doubleValue);
            }
            // Saves only when the thumb is released, not on each progress step, and even then
            // through the debounced save.
            save();
        }
    };

    /**
     * Binds mDspConfigBean to the screen. It requires mDspConfigBean and geqConfig to be set, and
     * audioTunningEQList to have at least one entry, since element 0 supplies the volume. It runs
     * on the first load and again after each onGetDSPCurrentSource.
     */
    private void setView() {
        // The list is kept by reference and edited in place. saveRunnable writes it back into the
        // bean before serializing.
        audioTunningEQList = mDspConfigBean.getAudioTunningEQList();
        mView = binding.getRoot();
        binding.titleLayout.titleBack.setOnClickListener(onClickListener);
        binding.rlFir.setOnClickListener(onClickListener);
        binding.rlLhpf.setOnClickListener(onClickListener);
        binding.rlDelay.setOnClickListener(onClickListener);
        // Rows and charts all share onClickListener, which picks the detail screen from the view
        // id.
        mView.findViewById(R.id.rl_geq).setOnClickListener(onClickListener);
        mView.findViewById(R.id.lc_peq).setOnClickListener(onClickListener);
        mView.findViewById(R.id.rl_compress).setOnClickListener(onClickListener);
        mView.findViewById(R.id.rl_loudness).setOnClickListener(onClickListener);
        mView.findViewById(R.id.lhpf_chart).setOnClickListener(onClickListener);
        mView.findViewById(R.id.chart_left).setOnClickListener(onClickListener);
        mView.findViewById(R.id.chart_right).setOnClickListener(onClickListener);
        mView.findViewById(R.id.compress_chart).setOnClickListener(onClickListener);
        mView.findViewById(R.id.tv_dsp).setOnClickListener(onClickListener);

        binding.volumeTitle.setText(R.string.dsp_gain_);
        binding.peqTitle.title.setText(R.string.parametric_eq);
        binding.firTitle.title.setText(R.string.fir_filter);
        binding.lhpfTitle.title.setText(R.string.hpf_lpf);
        binding.loudnessTitle.title.setText(R.string.eq_loudness);
        binding.compressTitle.title.setText(R.string.compressor);
        binding.delayTitle.title.setText(R.string.delay);

        // The title shows the config name, and the subtitle is hidden on this screen.
        binding.titleLayout.title.setText(mDspConfigBean.getName());
        binding.titleLayout.subtitle.setVisibility(View.GONE);
        setdelayString();
        binding.peqTitle.stEnable.setVisibility(View.VISIBLE);
        binding.compressTitle.stEnable.setVisibility(View.VISIBLE);
        binding.peqTitle.stEnable.setChecked(mDspConfigBean.isEnableEQ());
        binding.compressTitle.stEnable.setChecked(mDspConfigBean.isEnableCompress());
        // Each of these two switches writes its flag straight into the bean and triggers a
        // debounced save of the whole config.
        binding.peqTitle.stEnable.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mDspConfigBean.setEnableEQ(isChecked);
            save();
        });

        binding.compressTitle.stEnable.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mDspConfigBean.setEnableCompress(isChecked);
            save();
        });

        // Goes to setDSPSource instead of the config save. Its reply lands in onSetDSPSource,
        // which reloads the current source.
        binding.stConfigEnable.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mDspSource.setEnable(isChecked);
            mPresenter.setDSPSource(mDspSource.getId(), mDspSource.getSourceType(), isChecked, mDspSource.getEqId());
        });

        // Stored volume is in tenths, so -45 shows as -4.5.
        binding.tvVolume.setText("" + String.format("%.1f", audioTunningEQList.get(0).getVolume() / 10f));
        // The range is in tenths: a minimum of -12 and a maximum of 12 give 120 - (-120) = 240
        // steps.
        binding.sbVolume.setMax((int) ((geqConfig.getVolume().getMax() * 10) - (geqConfig.getVolume().getMin() * 10)));
        // The listener is attached before setProgress, so a changed progress updates the label
        // through onProgressChanged. Progress set from code does not save, because only
        // onStopTrackingTouch does.
        binding.sbVolume.setOnSeekBarChangeListener(onChangeListener);
        // Stored volume minus the minimum in tenths: -45 - (-120) = 75.
        binding.sbVolume.setProgress((int) ((audioTunningEQList.get(0).getVolume() - (geqConfig.getVolume().getMin() * 10))));
        initPeqChart();
        setFirChart(binding.chartLeft);
        setFirChart(binding.chartRight);
        setLHpfChart();
        setCompressChart();
        initLoudnessStyleView();
    }

    /**
     * Sets up the PEQ summary as display only: axes, legend and description are hidden, and
     * scaling and dragging are off. Tapping it opens the PEQ screen through the click listener set
     * in setView.
     */
    private void initPeqChart() {
        XAxis xAxis = binding.lcPeq.getXAxis();
        binding.lcPeq.setExtraOffsets(0, 0, 0, 20);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMaxLabels(200);
        xAxis.setLabelCount(200, true);
        xAxis.setCenterAxisLabels(true);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextSize(7f);
        xAxis.setEnabled(false);
        xAxis.setDrawLabels(false);

        YAxis leftAxis = binding.lcPeq.getAxisLeft();
        YAxis rightAxis = binding.lcPeq.getAxisRight();
        leftAxis.setEnabled(false);
        rightAxis.setEnabled(false);
        leftAxis.setTextColor(Color.WHITE);
        rightAxis.setTextColor(Color.WHITE);
        leftAxis.setTextSize(7f);
        rightAxis.setTextSize(7f);
        leftAxis.setMaxWidth(0f);
        // The y span runs from -60 to 30, while the visible span is limited to 20. getDSPConfigXY
        // later moves that window onto the curve.
        leftAxis.setAxisMaximum(30);
        leftAxis.setAxisMinimum(-60);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setGranularity(1f);
        leftAxis.setLabelCount(6, false);
        binding.lcPeq.setVisibleYRangeMaximum(20, YAxis.AxisDependency.LEFT);
        // This second call replaces the label count of 6 set above.
        leftAxis.setLabelCount(3, true);
        leftAxis.setDrawGridLines(true);
        rightAxis.setDrawGridLines(false);
        leftAxis.setGridColor(getResources().getColor(R.color.grid_color));
        leftAxis.setAxisLineColor(Color.TRANSPARENT);
        leftAxis.setDrawAxisLine(true);
        rightAxis.setDrawAxisLine(true);

        binding.lcPeq.setAutoScaleMinMaxEnabled(false);
        binding.lcPeq.setKeepPositionOnRotation(false);
        binding.lcPeq.setScaleEnabled(false);
        binding.lcPeq.setDragEnabled(false);

        Description description = binding.lcPeq.getDescription();
        description.setEnabled(false);

        // 获取图例
        Legend legend = binding.lcPeq.getLegend();
        legend.setEnabled(false);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextColor(Color.WHITE);
        legend.setTextSize(16f);
        binding.lcPeq.setNoDataText("");
    }

    /**
     * Shared setup for the left and right FIR charts. X values are log10 of frequency: the axis
     * spans log10(20) ≈ 1.30 to log10(20000) ≈ 4.30, and the formatter maps values back, so 3.0
     * becomes "1000 Hz". Y spans -20 to 10, and the "#.# dB" pattern turns -3.5 into "-3.5 dB".
     */
    private void setFirChart(LineChart lineChart) {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(false);
        xAxis.setTextColor(getResources().getColor(R.color.console_line_color));
        xAxis.setAxisLineColor(getResources().getColor(R.color.grid_color));
        xAxis.setGridColor(getResources().getColor(R.color.grid_color));
        xAxis.setAxisLineWidth(2f);
        xAxis.setTextSize(13f);
        xAxis.setEnabled(false);
        xAxis.setAxisMinimum((float) Math.log10(20)); // 设置最小值为lg(20)
        xAxis.setAxisMaximum((float) Math.log10(20000));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axisBase) {
                return String.format("%.0f Hz", Math.pow(10, value));
            }
        });

        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.grid_color));
        leftAxis.setTextColor(getResources().getColor(R.color.console_line_color));
        rightAxis.setTextColor(getResources().getColor(R.color.console_line_color));
        leftAxis.setTextSize(16f);
        rightAxis.setTextSize(16f);
        leftAxis.setAxisLineWidth(2f);
        leftAxis.setAxisMaximum((float) 10);
        leftAxis.setAxisMinimum((float) -20);
        leftAxis.setGranularity(1); // 设置最小间隔为 1
        leftAxis.setGranularityEnabled(true); // 启用最小间隔设置
        // 应用自定义格式化器
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            private final DecimalFormat mFormat = new DecimalFormat("#.# dB"); // 自定义格式

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return mFormat.format(value);
            }
        });
        leftAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        rightAxis.setDrawAxisLine(false);
        leftAxis.setMinWidth(60f);
        rightAxis.setMinWidth(60f);
        leftAxis.setCenterAxisLabels(false);

        lineChart.setAutoScaleMinMaxEnabled(false);
        lineChart.setKeepPositionOnRotation(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDragEnabled(false);

        Description description = lineChart.getDescription();
        description.setEnabled(false);
        lineChart.setNoDataText("");

        // 获取图例
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextColor(Color.WHITE);
        legend.setTextSize(15f);

    }


    /**
     * Uses the same log-frequency formatter as the FIR charts but sets no x range, so the x span
     * follows the data. Y is fixed from -30 to 3.
     */
    private void setLHpfChart() {
        XAxis xAxis = binding.lhpfChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisMaxLabels(200);
        xAxis.setDrawLabels(false);
        xAxis.setTextColor(getResources().getColor(R.color.console_line_color));
        xAxis.setAxisLineColor(getResources().getColor(R.color.grid_color));
        xAxis.setGridColor(getResources().getColor(R.color.grid_color));
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextSize(7f);
        xAxis.setEnabled(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axisBase) {
                return String.format("%.0f Hz", Math.pow(10, value));
            }
        });

        YAxis leftAxis = binding.lhpfChart.getAxisLeft();
        YAxis rightAxis = binding.lhpfChart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.grid_color));
        leftAxis.setTextColor(getResources().getColor(R.color.console_line_color));
        rightAxis.setTextColor(getResources().getColor(R.color.console_line_color));
        leftAxis.setTextSize(7f);
        rightAxis.setTextSize(7f);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinimum(-30);
        leftAxis.setAxisMaximum(3);
        // 应用自定义格式化器
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            private final DecimalFormat mFormat = new DecimalFormat("#.# dB"); // 自定义格式

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return mFormat.format(value);
            }
        });
        leftAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(true);
        rightAxis.setDrawAxisLine(true);
        leftAxis.setMinWidth(60f);
        rightAxis.setMinWidth(60f);
        leftAxis.setCenterAxisLabels(false);

        binding.lhpfChart.setAutoScaleMinMaxEnabled(false);
        binding.lhpfChart.setKeepPositionOnRotation(false);
        binding.lhpfChart.setScaleEnabled(false);
        binding.lhpfChart.setDragEnabled(false);

        Description description = binding.lhpfChart.getDescription();
        description.setEnabled(false);
        // 获取图例
        Legend legend = binding.lhpfChart.getLegend();
        legend.setEnabled(false);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextColor(Color.WHITE);
        legend.setTextSize(7f);
        binding.lhpfChart.setNoDataText("");
        binding.lhpfChart.invalidate();
    }

    /**
     * X and y share the fixed range -40 to 0. Lines, labels and grid are made transparent or
     * hidden, so essentially only the curve is drawn.
     */
    private void setCompressChart() {
        XAxis xAxis = binding.compressChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(Color.TRANSPARENT);
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextSize(7f);
        xAxis.setAxisMaximum(0f);
        xAxis.setAxisMinimum(-40f);
        xAxis.setDrawLabels(false);
        // Replaces the transparent text color set above. Labels still stay off through
        // setDrawLabels(false).
        xAxis.setTextColor(getResources().getColor(R.color.title_color));
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        xAxis.setAxisLineWidth(1f);
        xAxis.setGridColor(Color.TRANSPARENT);

        YAxis leftAxis = binding.compressChart.getAxisLeft();
        YAxis rightAxis = binding.compressChart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setTextColor(Color.TRANSPARENT);
        rightAxis.setTextColor(Color.TRANSPARENT);
        leftAxis.setTextSize(7f);
        rightAxis.setTextSize(7f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisLineColor(Color.TRANSPARENT);
        leftAxis.setTextColor(getResources().getColor(R.color.title_color));
        leftAxis.setGridColor(Color.TRANSPARENT);
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisMaximum(0f);
        leftAxis.setAxisMinimum(-40f);
        leftAxis.setDrawGridLines(true);
        rightAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(true);
        rightAxis.setDrawAxisLine(true);
        leftAxis.setMinWidth(60f);
        rightAxis.setMinWidth(60f);
        leftAxis.setCenterAxisLabels(false);

        binding.compressChart.setAutoScaleMinMaxEnabled(false);
        binding.compressChart.setKeepPositionOnRotation(false);
        binding.compressChart.setScaleEnabled(false);
        binding.compressChart.setDragEnabled(false);

        Description description = binding.compressChart.getDescription();
        description.setEnabled(false);

        // 获取图例
        Legend legend = binding.compressChart.getLegend();
        legend.setEnabled(false);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextColor(Color.WHITE);
        legend.setTextSize(7f);
        binding.compressChart.setNoDataText("");
        binding.compressChart.invalidate();

    }

    /**
     * Each tap builds the same bundle (the current config, the ranges and isDSP true) and hands it
     * to the detail fragment chosen by view id. Ids not listed do nothing. Several ids share a
     * branch, so a row and its chart open the same screen.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("DspConfigBean", mDspConfigBean);
            bundle.putSerializable("GeqConfig", geqConfig);
            bundle.putSerializable("isDSP", true);
            if (v.getId() == R.id.title_back) {
                // Back goes through remove, which also hides the inside container when hosted by
                // MusicPlayingActivity.
                remove();
            } else if (v.getId() == R.id.rl_fir || v.getId() == R.id.chart_left || v.getId() == R.id.chart_right) {
                switchFragment(DspFirFragment.newInstance(bundle));
            } else if (v.getId() == R.id.rl_lhpf || v.getId() == R.id.lhpf_chart) {
                DspLhpfFragment fragment = new DspLhpfFragment();
                fragment.setArguments(bundle);
                switchFragment(fragment);
            } else if (v.getId() == R.id.rl_delay) {
                DspDelayFragment fragment = new DspDelayFragment();
                fragment.setArguments(bundle);
                switchFragment(fragment);
            } else if (v.getId() == R.id.rl_geq || v.getId() == R.id.lc_peq) {
                switchFragment(DspPeqFragment.newInstance(bundle));
            } else if (v.getId() == R.id.rl_compress || v.getId() == R.id.compress_chart) {
                DspCompressFragment fragment = new DspCompressFragment();
                fragment.setArguments(bundle);
                switchFragment(fragment);
            } else if (v.getId() == R.id.rl_loudness) {
                DspLoudnessFragment fragment = new DspLoudnessFragment();
                fragment.setArguments(bundle);
                switchFragment(fragment);
            } else if (v.getId() == R.id.tv_dsp) {
                // Lets the user choose another EQ config for the current source. The callback
                // keeps the source's id, type and enable flag and sends only the new EQ id.
                // onSetDSPSource then reloads the current source, which rebuilds the screen.
                eqSelectDialog = new EQSelectDialog(true, requireActivity(), mDspSource.getName(), mDspConfigBean.getId(), (bean) -> {
                    mPresenter.setDSPSource(mDspSource.getId(), mDspSource.getSourceType(), mDspSource.isEnable(), bean.getId());
                });
                eqSelectDialog.show();
            }
        }
    };

    /**
     * Shared by setView, the seek bar, saveRunnable and onEvent. It is the same list as the one in
     * mDspConfigBean until an incoming bean replaces both.
     */
    private List<DspConfigListBean.DspConfigBean.AudioTunningEQListBean> audioTunningEQList;

    /**
     * Debounces saves: any pending save is cancelled and a new one is queued saveDelay later.
     * Several edits within that window therefore send one request carrying the latest state.
     */
    private void save() {
        mHandler.removeCallbacks(saveRunnable);
        mHandler.postDelayed(saveRunnable, saveDelay);
    }

    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            // Copies the edited list back, sends the whole config as JSON, and posts the bean on
            // EventBus for the other registered screens. This fragment receives the post too,
            // through onEvent.
            mDspConfigBean.setAudioTunningEQList(audioTunningEQList);
            mPresenter.saveDSPConfig(new Gson().toJson(mDspConfigBean));
            EventBus.getDefault().post(mDspConfigBean);
        }
    };

    /**
     * Applies a config posted by a detail screen or by this fragment's own save. It replaces the
     * bean and list, then refreshes the gain slider, delay text and loudness icon. Charts are not
     * redrawn here; they refresh through the String events.
     */
    @Subscribe
    public void onEvent(DspConfigListBean.DspConfigBean item) {
        mDspConfigBean = item;
        audioTunningEQList = mDspConfigBean.getAudioTunningEQList();
        // Adds the magnitude of the minimum in tenths: volume -45 with minimum -12 gives -45 + 120
        // = 75. This matches setView whenever the minimum is zero or below.
        binding.sbVolume.setProgress((int) ((audioTunningEQList.get(0).getVolume() + Math.abs(geqConfig.getVolume().getMin() * 10))));
        setdelayString();
        initLoudnessStyleView();
    }

    /**
     * 下级刷新通知，上级刷新数据
     */
    @Subscribe
    public void onEvent(String refresh) {
        // Each key reloads one chart's curve, and "refreshFir" reloads both channels, 0 and 1. Any
        // other string is ignored.
        switch (refresh) {
            case "refreshPeq":
                mPresenter.getDSPConfigXY(mDspConfigBean.getId(), false, mDspConfigBean.getIsRight());
                break;
            case "refreshLhpf":
                mPresenter.getDSPLHpfXY(mDspConfigBean.getId());
                break;
            case "refreshCompress":
                mPresenter.getDSPCompressXY(mDspConfigBean.getId());
                break;
            case "refreshFir":
                mPresenter.getDSPFirXY(mDspConfigBean.getId(), 0);
                mPresenter.getDSPFirXY(mDspConfigBean.getId(), 1);
                break;
        }
    }

    /**
     * Requests the icon for the configured loudness level from the device; for example, level 3
     * loads dsp_flow_loudness_lv3.png. Disk and memory caches are bypassed, so each call fetches
     * the current image. Nothing happens while no config is set.
     */
    private void initLoudnessStyleView() {
        if (mDspConfigBean != null) {
            int loudness = mDspConfigBean.getLoudness();
            String url = Utils.toUrl(getDevice(), "/SystemSettings/getItemSettingIcon?iconName=dsp_flow_loudness_lv" + loudness + ".png");
            GlideApp.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(binding.loudnessStyle);
        }
    }

    /**
     * 显示双及延时
     */
    private void setdelayString() {
        // Unit 0 shows centimetres, and any other value shows inches. Both delays share one unit.
        boolean cmUnit = mDspConfigBean.getUnit() == 0;
        binding.tvLeftDelay.setText("" + mDspConfigBean.getLeftDelay());
        binding.tvRightDelay.setText("" + mDspConfigBean.getRightDelay());
        binding.tvLeftDelayUnit.setText(cmUnit ? "cm" : "in");
        binding.tvRightDelayUnit.setText(cmUnit ? "cm" : "in");
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onAddDSPConfig(DspAddConfigBean bean) {

    }

    /**
     * Posts the bean once more when the save reply arrives, after saveRunnable already posted it
     * at send time.
     */
    @Override
    public void saveDSPConfig(BaseRespose bean) {
        EventBus.getDefault().post(mDspConfigBean);
    }

    /**
     * Receives several curves but draws only the last one. The earlier curves only feed min and
     * max, whose midpoint becomes the vertical centre of the view. Starting with min 60 and max
     * -60 lets the first point set both. For example, earlier curves spanning -6 to 4 centre the
     * view on -1; with a single curve, min and max stay 60 and -60, which centres it on 0.
     */
    @Override
    public void getDSPConfigXY(DspGeqXYBean bean) {
        if (bean != null) {
            Log.i("zxs", "getDSPConfigXY: 获取到peq曲线");
            float min = 60, max = -60;
            ArrayList<ILineDataSet> line = new ArrayList<>();
            List<List<XyListBean>> xyList = bean.getXyList();
            for (int i = 0; i < xyList.size(); i++) {
                List<XyListBean> item = xyList.get(i);
                ArrayList<Entry> firEntrys = new ArrayList<>();
                for (XyListBean firxy : item) {
                    if (xyList.size() - 1 != i) {
                        max = Math.max(max, firxy.getY());
                        min = Math.min(min, firxy.getY());
                    }
                    firEntrys.add(new Entry(firxy.getX(), firxy.getY()));
                }
                // Only the last curve becomes a data set. Earlier ones are turned into entries
                // that are then dropped.
                if (xyList.size() - 1 == i) {
                    LineDataSet lineDataSet = new LineDataSet(firEntrys, "Fir");
                    lineDataSet.setColor(Color.parseColor("#7855B0"));
                    lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                    lineDataSet.setDrawCircles(false);
                    lineDataSet.setCircleRadius(2f);
                    lineDataSet.setDrawHighlightIndicators(false); // 禁用突出显示指示器
                    lineDataSet.setDrawHorizontalHighlightIndicator(false); // 禁用水平突出显示指示器
                    lineDataSet.setDrawFilled(false);
                    lineDataSet.setDrawValues(false);
                    lineDataSet.setHighlightEnabled(false);
                    lineDataSet.setLineWidth(3f);
                    line.add(lineDataSet);
                }
            }
            LineData lineData = new LineData(line);
            binding.lcPeq.setData(lineData);
            binding.lcPeq.setHighlightPerTapEnabled(false); // 禁用点击突出显示

            // Puts the left edge at x 0 and centres the visible y window on the midpoint found
            // above.
            binding.lcPeq.moveViewTo(0, ((max + min) / 2), YAxis.AxisDependency.LEFT);
            binding.lcPeq.invalidate();
        }

    }

    /**
     * Type 0 fills the left chart, and any other type fills the right one. Each reply replaces
     * only that chart's data, so the two requests from initData can return in either order.
     */
    @Override
    public void getDSPFirXY(DspFirXYBean bean) {
        if (bean != null) {
            int eType = bean.getType();
            List<XyListBean> xyList = bean.getFir();
            ArrayList<Entry> firEntrys = new ArrayList<>();
            for (XyListBean xy : xyList) {
                firEntrys.add(new Entry(xy.getX(), xy.getY()));
            }

            LineData data = new LineData();
            LineDataSet lineDataSet = new LineDataSet(firEntrys, "Fir");
            lineDataSet.setColor(Color.parseColor("#3A818B"));

            lineDataSet.setLineWidth(2f); // Set the line width
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setCircleRadius(2f);
            //去掉选中线
            lineDataSet.setDrawHighlightIndicators(false); // 禁用突出显示指示器
            lineDataSet.setDrawHorizontalHighlightIndicator(false); // 禁用水平突出显示指示器
            lineDataSet.setDrawFilled(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setHighlightEnabled(false);
            data.addDataSet(lineDataSet);

            if (eType == 0) {
                binding.chartLeft.setData(data);
                binding.chartLeft.invalidate();
            } else {
                binding.chartRight.setData(data);
                binding.chartRight.invalidate();
            }
        }
    }

    @Override
    public void onGetDSPConfigList(DspConfigListBean bean) {

    }


    /**
     * Replaces the high/low-pass chart data with one curve. It uses CUBIC_BEZIER smoothing, unlike
     * the HORIZONTAL_BEZIER used by the other charts.
     */
    @Override
    public void getDSPLHpfXY(DspLhpfXYBean bean) {
        if (bean != null) {
            Log.i("zxs", "getDSPLHpfXY: ");
            List<XyListBean> firXY = bean.getLHpfXY();
            ArrayList<Entry> firEntrys = new ArrayList<>();
            for (XyListBean xy : firXY) {
                firEntrys.add(new Entry(xy.getX(), xy.getY()));
            }
            LineData data = new LineData();
            LineDataSet lineDataSet = new LineDataSet(firEntrys, "Fir");
            lineDataSet.setColor(Color.parseColor("#B23E28"));
            lineDataSet.setLineWidth(3f); // Set the line width
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setCircleRadius(2f);
            lineDataSet.setDrawHighlightIndicators(false); // 禁用突出显示指示器
            lineDataSet.setDrawHorizontalHighlightIndicator(false); // 禁用水平突出显示指示器
            lineDataSet.setDrawFilled(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setHighlightEnabled(false);
            data.addDataSet(lineDataSet);
            binding.lhpfChart.setData(data);
            binding.lhpfChart.invalidate();
        }
    }

    /**
     * Replaces the compressor chart data with one curve. notifyDataSetChanged comes before
     * invalidate so the chart recomputes its ranges from the new data before redrawing.
     */
    @Override
    public void onGetDSPCompressXY(DspCompressBean bean) {
        if (bean != null) {
            List<XyListBean> firXY = bean.getCompressXY();
            ArrayList<Entry> firEntrys = new ArrayList<>();
            List<ILineDataSet> line = new ArrayList<>();
            for (XyListBean xy : firXY) {
                firEntrys.add(new Entry(xy.getX(), xy.getY()));
            }
            LineDataSet lineDataSet = new LineDataSet(firEntrys, "Fir");
            lineDataSet.setColor(Color.parseColor("#397457"));
            lineDataSet.setLineWidth(1.5f); // Set the line width
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setCircleRadius(2f);
            lineDataSet.setDrawHighlightIndicators(false); // 禁用突出显示指示器
            lineDataSet.setDrawHorizontalHighlightIndicator(false); // 禁用水平突出显示指示器
            lineDataSet.setDrawFilled(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setHighlightEnabled(false);
            line.add(lineDataSet);
            LineData lineData = new LineData(line);
            binding.compressChart.setData(lineData);
            binding.compressChart.setHighlightPerTapEnabled(false); // 禁用点击突出显示
            binding.compressChart.notifyDataSetChanged();
            binding.compressChart.invalidate();
        }
    }

    /**
     * Sends five independent requests, one per curve: PEQ, FIR channels 0 and 1, high/low-pass and
     * compressor. Each reply comes back in its own callback and draws only its chart. The config
     * id is required, so nothing is sent without a config.
     */
    protected void initData() {
        if (mDspConfigBean != null) {
            mPresenter.getDSPConfigXY(mDspConfigBean.getId(), false, mDspConfigBean.getIsRight());
            mPresenter.getDSPFirXY(mDspConfigBean.getId(), 0);
            mPresenter.getDSPFirXY(mDspConfigBean.getId(), 1);
            mPresenter.getDSPLHpfXY(mDspConfigBean.getId());
            mPresenter.getDSPCompressXY(mDspConfigBean.getId());
        }
    }

    @Override
    public void onImportDSPFir(DspFirImportBean bean) {

    }

    /**
     * Proceeds only for a reply that carries a config. It reveals the source row, replaces the
     * config, source and ranges, then rebuilds through setView and initData. Here geqConfig comes
     * from the reply's dspRange, not from the arguments.
     */
    @Override
    public void onGetDSPCurrentSource(DspCurrentSoureBean bean) {
        if (bean != null && bean.getDspConfig() != null) {
            binding.configSetting.setVisibility(View.VISIBLE);
            binding.configSettingLine.setVisibility(View.VISIBLE);
            mDspConfigBean = bean.getDspConfig();
            mDspSource = bean.getDspSource();
            geqConfig = bean.getDspRange();
            binding.tvSourceIn.setText(mDspSource.getName() + ":");
            binding.tvDsp.setText(bean.getDspConfig().getName());
            // On the first load this runs before setView attaches the listener, so showing the
            // stored state sends no setDSPSource. On later loads, setChecked with an unchanged
            // value fires no listener.
            binding.stConfigEnable.setChecked(mDspSource.isEnable());
            setView();
            initData();
        }
    }

    @Override
    public void onGetDSPSourceInList(DspSourceListBean bean) {

    }

    /**
     * After any source change, from the enable switch or the EQ choice, the current source is
     * fetched again. That rebuilds the screen through onGetDSPCurrentSource.
     */
    @Override
    public void onSetDSPSource(BaseRespose bean) {
        mPresenter.getDSPCurrentSource(true);
    }

    @Override
    public void onGetDSPGEQFilterList(DspEqFilterTypeListBean bean) {

    }


    @Override
    public void onChangeDSPDelayValue(DspChangeDelayBean bean) {

    }

    @Override
    public void onGetDSPTip(DspTipBean bean) {

    }

    /**
     * Unregisters so that events posted after the view is gone no longer reach handlers that use
     * binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSwitchChange(DspSourceListBean.EqSourceListBean bean, boolean isChecked) {

    }

    @Override
    protected void remove() {
        super.remove();
        // After the base removal, a MusicPlayingActivity host also gets its
        // fragment_container_inside view hidden.
        if (requireActivity() instanceof MusicPlayingActivity) {
            requireActivity().findViewById(R.id.fragment_container_inside).setVisibility(View.GONE);
        }
    }
}
