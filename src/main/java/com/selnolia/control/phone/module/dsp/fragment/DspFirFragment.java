/*
 * Shows the FIR filter response of one DSP configuration's left and right channels in two line
 * charts. It also lets the user switch each channel's FIR on or off and import a wav or bin file
 * for either channel. initData takes the configuration bean from the fragment arguments and
 * requests the curve for channel 0 and channel 1; getDSPFirXY draws each curve on the chart its
 * type selects. Switch changes edit the shared bean and go through a debounced save. An import
 * starts a file picker whose request code is the channel, sends the picked URI to the presenter,
 * and refetches that channel's curve once onImportDSPFir reports no message.
 */
package com.selnolia.control.phone.module.dsp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.zalnorel.mylibrary.bean.BaseRespose;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.gson.Gson;
import com.selnolia.control.file.browse.FileBrowse;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.FragmentDspFirBinding;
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
import com.selnolia.control.phone.module.dsp.bean.DspSourceListBean;
import com.selnolia.control.phone.module.dsp.bean.DspTipBean;
import com.selnolia.control.phone.module.dsp.bean.XyListBean;
import com.selnolia.control.phone.module.dsp.contract.DspContract;
import com.selnolia.control.phone.module.dsp.dialog.DspTipsDialog;
import com.selnolia.control.phone.module.dsp.model.DspModel;
import com.selnolia.control.phone.module.dsp.presenter.DspPresenter;
import com.zalnorel.mylibrary.baserx.RxManager;
import com.selnolia.control.phone.tool.TUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DspFirFragment extends DspBaseFragment<DspPresenter, DspModel> implements DspContract.IView, EQSourceInAdapter.OnSwitchChangeListener, View.OnClickListener {

    private FragmentDspFirBinding binding;
    /**
     * Passed to the file browser builder as its request code; the code given to
     * startActivityForResult in browse is the channel index instead, so onActivityResult receives
     * 0 or 1.
     */
    public static final int IMPORT_FIR = 11;
    private LineChart chart_left;
    private LineChart chart_right;
    private DspConfigListBean.DspConfigBean mDspConfigBean;

    public static DspFirFragment newInstance(Bundle bundle) {
        DspFirFragment fragment = new DspFirFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Integer getLayoutId() {
        // The layout is inflated through view binding in onCreateView, so no resource id is
        // supplied here.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentDspFirBinding.inflate(inflater,container,false);
        mRxManager = new RxManager();
        mContext = requireContext();
        // The presenter and model have to exist before initPresenter wires them together. initView
        // then runs initData, which calls the presenter right away, so this order cannot change.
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
        binding.titleLayout.titleBack.setOnClickListener(this);
        binding.titleLayout.title.setText(R.string.fir_filter);
        binding.titleLayout.info.setVisibility(View.VISIBLE);
        binding.titleLayout.info.setOnClickListener(this);
        binding.titleLayout.help.setVisibility(View.VISIBLE);
        binding.titleLayout.help.setOnClickListener(this);
        binding.btImportLeft.setOnClickListener(this);
        binding.btImportRight.setOnClickListener(this);
        chart_left = binding.chartLeft;
        chart_right = binding.chartRight;
        initChart(chart_left);
        initChart(chart_right);
        initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            remove();
        } else if (id == R.id.info) {
            new DspTipsDialog(true, requireContext(), getDevice(), 3).show();
        } else if (id == R.id.bt_import_left) {
            // 导入
            browse(0);
        } else if (id == R.id.bt_import_right) {
            // 导入
            browse(1);
        } else if (id == R.id.help) {
            switchFragment(DspHelpFragment.newInstance(1));
        }
    }

    protected void initData() {
        // The arguments must hold a serializable "DspConfigBean". This bean is the shared state
        // that the switches edit and saveRunnable serializes.
        mDspConfigBean = (DspConfigListBean.DspConfigBean) getArguments().getSerializable("DspConfigBean");
        binding.titleLayout.subtitle.setText("( " + mDspConfigBean.getName() + " )");
        // Channel 0 is the left chart and 1 the right. The two requests are independent and can be
        // answered in either order, since getDSPFirXY routes each by its type.
        mPresenter.getDSPFirXY(mDspConfigBean.getId(),0);
        mPresenter.getDSPFirXY(mDspConfigBean.getId(),1);

        // The switches are set before their listener is attached, so restoring the saved state
        // does not start a save.
        binding.stLeft.setChecked(mDspConfigBean.isEnableLeftFir());
        binding.stRight.setChecked(mDspConfigBean.isEnableRightFir());
        binding.stLeft.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.stRight.setOnCheckedChangeListener(onCheckedChangeListener);
        // A disabled channel's chart is drawn at half opacity; the listener keeps this in step
        // with later toggles.
        binding.chartLeft.setAlpha(mDspConfigBean.isEnableLeftFir() ?1f : 0.5f);
        binding.chartRight.setAlpha(mDspConfigBean.isEnableRightFir() ?1f : 0.5f);

    }
    
    /**
     * Any switch other than st_left is treated as the right channel. Each toggle updates the bean
     * first, then the chart opacity, then schedules a save.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int id = buttonView.getId();
            if (id == R.id.st_left) {
                mDspConfigBean.setEnableLeftFir(isChecked);
                binding.chartLeft.setAlpha(isChecked ?1f : 0.5f);
                save();
            } else {
                mDspConfigBean.setEnableRightFir(isChecked);
                binding.chartRight.setAlpha(isChecked ?1f : 0.5f);
                save();
            }
        }
    };

    /**
     * Debounces saves: any pending save is cancelled and a new one is posted saveDelay later.
     * Several quick toggles therefore produce one save carrying the bean's latest state.
     */
    private void save() {
        mHandler.removeCallbacks(saveRunnable);
        mHandler.postDelayed(saveRunnable, saveDelay);
    }

    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            // The whole bean is sent as JSON, not just the changed flag. The bean and the
            // "refreshFir" string are then posted on EventBus for other subscribers.
            mPresenter.saveDSPConfig(new Gson().toJson(mDspConfigBean));
            EventBus.getDefault().post(mDspConfigBean);
            EventBus.getDefault().post("refreshFir");
        }
    };

    /**
     * Sets up a chart with a logarithmic frequency axis and a fixed decibel axis. Both charts get
     * identical settings, so only the data differs between them.
     */
    private void initChart(LineChart chart) {
        XAxis xAxis = chart.getXAxis();
        chart.setExtraOffsets(0, 0, 0, 10);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 限制线不绘制在数据后面
        xAxis.setDrawLimitLinesBehindData(false);
        // 是否绘制网格线
        xAxis.setDrawGridLines(false);
        // 是否绘制轴线
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setAxisLineColor(getResources().getColor(R.color.chart_grid_line));
        xAxis.setGridColor(getResources().getColor(R.color.chart_grid_line));
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextSize(7F);
        // x 轴为对数频率，范围 20 Hz ~ 20 kHz
        xAxis.setAxisMinimum((float) Math.log10(20));
        xAxis.setAxisMaximum((float) Math.log10(20000));
        // Turns an axis position back into hertz, e.g. 3 becomes 10^3 and is shown as "1000 Hz",
        // while 1.301 shows as "20 Hz".
        xAxis.setValueFormatter((value, axis) -> {
            double x = Math.pow(10, value);
            return String.format("%.0f Hz", x);
        });

        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        //设置图表右边的y轴禁用
        rightAxis.setEnabled(false);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.chart_grid_line));
        leftAxis.setTextColor(getResources().getColor(R.color.white));
        rightAxis.setTextColor(getResources().getColor(R.color.white));
        leftAxis.setTextSize(7F);
        rightAxis.setTextSize(7F);
        leftAxis.setAxisLineWidth(1F);
        // 是否显示Y轴
        leftAxis.setEnabled(true);
        // Y轴上坐标轴上最大值
        leftAxis.setAxisMaximum(10);
        // Y轴上坐标轴上最小值
        leftAxis.setAxisMinimum(-20);
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {

            // 格式化样式
            private DecimalFormat mFormat = new DecimalFormat("#.# dB");

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // 只显示 0 dB 的标签
                return value ==0 ? mFormat.format(value) : "";
            }
        });
        // 是否绘制网格线
        leftAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);
        //是否绘制轴线
        leftAxis.setDrawAxisLine(true);
        rightAxis.setDrawAxisLine(true);

        // 设置Y轴的最小宽度
        leftAxis.setMinWidth(15);
        //标签不居中
        leftAxis.setCenterAxisLabels(false);

        //自动缩放最大最小值
        chart.setAutoScaleMinMaxEnabled(true);
        //旋转屏幕时不保持位置
        chart.setKeepPositionOnRotation(false);
        //是否能缩放
        chart.setScaleEnabled(false);
        // Scaling is off but horizontal drag stays on, so the curve can be panned but not zoomed.
        chart.setDragXEnabled(true);
        chart.getDescription().setEnabled(false);
        // An empty no-data text keeps the chart blank until getDSPFirXY supplies a curve.
        chart.setNoDataText("");
        Legend l = chart.getLegend();
        //图例是否显示
        l.setEnabled(false);
        //线条的形式
        l.setForm(Legend.LegendForm.LINE);
        //图例的颜色
        l.setTextColor(Color.WHITE);
        l.setTextSize(15f);
        //重新绘制
        chart.invalidate();

    }


    private void browse(int type) {
        // The picker shows folders plus files ending in wav or bin, in either case.
        Intent intent = new FileBrowse(getActivity()).setFilter(FileBrowse.FILTER_DIR | FileBrowse.FILTER_CUSTOM).setTitle(getString(R.string.add_music_folder))
                .setTargets(FileBrowse.TARGET_CUSTOM)
                .setCustomExtras("wav", "WAV", "bin", "BIN").setRequestCode(IMPORT_FIR).generateIntent();
        // The channel type is used as the request code, so onActivityResult knows which channel
        // the file belongs to.
        startActivityForResult(intent, type);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the presence of data and a URI is checked before importing; resultCode is not
        // examined.
        if (data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                String text = uri.toString();
                try {
                    text = URLEncoder.encode(text,"utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // requestCode 为声道类型（0 左，1 右）
                mPresenter.importDSPFir(mDspConfigBean.getId(), text,requestCode);
            }

        }
        // The superclass is called after the import request, whatever the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This screen gives no behaviour to the DspContract.IView callbacks below; only getDSPFirXY
     * and onImportDSPFir act on their results.
     */
    @Override
    public void onAddDSPConfig(DspAddConfigBean bean) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onGetDSPConfigList(DspConfigListBean bean) {

    }

    @Override
    public void onChangeDSPDelayValue(DspChangeDelayBean bean) {

    }

    @Override
    public void onGetDSPSourceInList(DspSourceListBean bean) {

    }

    @Override
    public void onSwitchChange(DspSourceListBean.EqSourceListBean item, boolean on) {

    }

    @Override
    public void onSetDSPSource(BaseRespose bean) {

    }

    @Override
    public void getDSPConfigXY(DspGeqXYBean bean) {

    }

    @Override
    public void onGetDSPGEQFilterList(DspEqFilterTypeListBean bean) {

    }

    @Override
    public void saveDSPConfig(BaseRespose bean) {

    }

    @Override
    public void getDSPLHpfXY(DspLhpfXYBean bean) {

    }

    /**
     * Turns the returned points into one smoothed line and replaces the whole data set of the
     * chosen chart. Type 0 goes to the left chart and any other type to the right.
     */
    @Override
    public void getDSPFirXY(DspFirXYBean bean) {
        if (bean != null) {
            int type = bean.getType();
            List<XyListBean> fir = bean.getFir();
            ArrayList<Entry> ySZ = new ArrayList<>();
            // Each point is plotted as given against the log10 x axis set in initChart, so x = 3
            // lands at the "1000 Hz" label.
            for (XyListBean xyListBean : fir) {
                ySZ.add(new Entry(xyListBean.getX(), xyListBean.getY()));
            }

            LineData lineData = new LineData();

            LineDataSet lineDataSet = new LineDataSet(ySZ, "Fir");

            lineDataSet.setColor(getResources().getColor(R.color.main_color));
            lineDataSet.setLineWidth(2f);
            // Horizontal bezier mode smooths the line between points. Circles, values and
            // highlights are all turned off, so only the line is drawn.
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setCircleRadius(2f);
            lineDataSet.setDrawHighlightIndicators(false);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setDrawFilled(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setHighlightEnabled(false);

            lineData.addDataSet(lineDataSet);
            if (type == 0) {
                chart_left.setData(lineData);
                chart_left.invalidate();
            } else {
                chart_right.setData(lineData);
                chart_right.invalidate();
            }

        }
    }

    @Override
    public void onGetDSPTip(DspTipBean bean) {

    }

    @Override
    public void onGetDSPCompressXY(DspCompressBean bean) {

    }

    /**
     * A non-empty message from the import is shown as a toast and the chart is left unchanged.
     * With an empty message, the curve of the channel given by bean.getType() is requested again
     * to show the imported filter.
     */
    @Override
    public void onImportDSPFir(DspFirImportBean bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.msg)) {
                ToastUtil.showToast(requireContext(), bean.msg);
            } else {
                mPresenter.getDSPFirXY(mDspConfigBean.getId(),bean.getType());
            }
        }
    }

}
