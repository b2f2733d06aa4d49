/*
 * Shows and edits a graphic-equalizer gain curve for one DSP configuration. The configuration
 * arrives in the fragment arguments. Its list of per-band gains feeds both a horizontal adapter of
 * gain controls and a line chart. Every change made through the adapter or the reset dialog is
 * written back into that shared configuration, redrawn, and saved after a debounce. Saving
 * serializes the whole configuration to JSON for the presenter and broadcasts it on EventBus. The
 * fragment also subscribes to that event type, so whichever configuration object arrives last
 * becomes the one that later edits modify.
 */
package com.selnolia.control.phone.module.dsp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.bean.BaseRespose;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.databinding.FragmentDspGeqBinding;
import com.selnolia.control.phone.module.dsp.adapter.EQGeqGainAdapter;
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
import com.selnolia.control.phone.module.dsp.bean.EQGeqGainBean;
import com.selnolia.control.phone.module.dsp.bean.GeqConfig;
import com.selnolia.control.phone.module.dsp.contract.DspContract;
import com.selnolia.control.phone.module.dsp.model.DspModel;
import com.selnolia.control.phone.module.dsp.presenter.DspPresenter;
import com.selnolia.control.phone.module.setting.base.BaseModel;
import com.selnolia.control.phone.module.setting.base.BasePresenter;
import com.zalnorel.mylibrary.baserx.RxManager;
import com.selnolia.control.phone.tool.TUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DspGeqFragment extends DspBaseFragment<DspPresenter, DspModel> implements DspContract.IView, EQSourceInAdapter.OnSwitchChangeListener {

    private FragmentDspGeqBinding binding;
    private EQGeqGainAdapter eqGeqGainAdapter;
    /**
     * Configuration holding the band gains; the adapter listener, the reset dialog, the chart and
     * the save runnable all work on this one object, and onEvent can replace it.
     */
    private DspConfigListBean.DspConfigBean mDspConfigBean;
    private GeqConfig geqConfig;
    /**
     * Runs on the base class's handler only after the debounce in save, so only the state left
     * after a burst of edits is serialized; the EventBus post also reaches this fragment's own
     * onEvent subscriber.
     */
    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            mPresenter.saveDSPConfig(new Gson().toJson(mDspConfigBean));
            EventBus.getDefault().post(mDspConfigBean);
        }
    };
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.title_back) {
                remove();
            }
        }
    };

    /**
     * The base-class fields are filled before initPresenter and initView run, because
     * initPresenter binds mPresenter to this view and mModel, and initView may call the presenter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDspGeqBinding.inflate(inflater, container, false);
        mView = binding.getRoot();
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

    /**
     * Returns 0 because the layout is inflated through view binding in onCreateView.
     */
    @Override
    public Integer getLayoutId() {
        return 0;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Callers must put the configuration under the "DspConfigBean" key of the bundle, because
     * initView reads it back from the arguments by that key.
     */
    public static DspGeqFragment newInstance(Bundle bundle) {
        DspGeqFragment fragment = new DspGeqFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化view.
     */
    @Override
    public void initView() {
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        mDspConfigBean = (DspConfigListBean.DspConfigBean) getArguments().getSerializable("DspConfigBean");
        geqConfig = (GeqConfig) getArguments().getSerializable("GeqConfig");
        // Without a configuration in the arguments, the view is not built; the presenter is asked
        // for the current source instead, passing true.
        if (mDspConfigBean == null) {
            mPresenter.getDSPCurrentSource(true);
        } else {
            setView();
            initData();
        }
    }

    /**
     * Builds the UI around mDspConfigBean, so it may run only when that field is non-null. Gain
     * edits flow from the adapter into the configuration, then to the chart, then to the debounced
     * save.
     */
    private void setView() {
        binding.titleLayout.resetEq.setVisibility(View.VISIBLE);
        binding.titleLayout.titleBack.setOnClickListener(onClickListener);
        binding.titleLayout.title.setText(getString(R.string.parametric_geq));
        binding.titleLayout.subtitle.setVisibility(View.GONE);
        binding.gainList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        eqGeqGainAdapter = new EQGeqGainAdapter(requireActivity());
        binding.gainList.setAdapter(eqGeqGainAdapter);
        eqGeqGainAdapter.setOnGainChangeListener(new EQGeqGainAdapter.OnGainChangeListener() {
            @Override
            public void onGainChange() {
                // The adapter's list is set back into the configuration before redrawing, because
                // setGeqChart reads gains from the configuration, not from the adapter.
                List<EQGeqGainBean> geqGainBeans = eqGeqGainAdapter.getList();
                mDspConfigBean.setEqGeqGainBeans(geqGainBeans);
               setGeqChart();
                save();
            }
        });

        binding.titleLayout.resetEq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog<>(requireActivity())
                        .setMessage(R.string.eq_sure_reset)
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                            @Override
                            public void onConform(View view, Object cancelObj) {
                                // Zeroes each band in place in the configuration's list, then
                                // schedules the save, reloads the adapter from that list and
                                // redraws; gains of 3, -2 and 5 all become 0.
                                List<EQGeqGainBean> geqGainBeans =  mDspConfigBean.getEqGeqGainBeans();
                                for (EQGeqGainBean eqGeqGainBean : geqGainBeans) {
                                    eqGeqGainBean.setGain(0);
                                }
                                mDspConfigBean.setEqGeqGainBeans(geqGainBeans);
                                save();
                                DspGeqFragment.this.initData();
                                setGeqChart();
                            }
                        }).show();
            }
        });
        // The axes are configured before the first data set is applied, so the fixed -20..20 range
        // is already in place for the first drawing.
        initGeqChart();
       setGeqChart();
    }

    /**
     * Rebuilds the whole data set on every call. Band index becomes x and gain becomes y, so gains
     * 0, 3 and -2 give the points (0,0), (1,3) and (2,-2), joined by a cubic Bézier curve. An
     * empty gain list gives an empty data set.
     */
    private void setGeqChart() {
        // 设置数据
        List<EQGeqGainBean> geqGainBeans =  mDspConfigBean.getEqGeqGainBeans();
        List<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < geqGainBeans.size(); i++) {
            EQGeqGainBean eqGeqGainBean = geqGainBeans.get(i);
            yValues.add(new Entry(i, (float) eqGeqGainBean.getGain()));
        }
        // 折线数据集  参数yValues就是y轴的数据
        LineDataSet lineDataSet = new LineDataSet(yValues, "");
        // 设置不显示坐标点的小圆点
        lineDataSet.setDrawCircles(false);
        // An intensity of 0.2 sets how far the curve bends between neighbouring bands.
        lineDataSet.setCubicIntensity(0.2f);
        // 设置折线的显示模式
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setDrawHighlightIndicators(false);
        // 设置不画高亮线
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setColor(Color.parseColor("#5F97DB"));//添加数据集颜色
        lineDataSet.setLineWidth(4f);//添加数据集线宽度
        lineDataSet.setHighlightEnabled(false); //高亮
        lineDataSet.setDrawFilled(false);//线以下是否填充颜色
        //填充的背景色
        lineDataSet.setFillDrawable(binding.lcGeq.getContext().getResources().getDrawable(R.drawable.chart_fill_bg));
        lineDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return -100;
            }
        });//设置填充线和折线之间的填充颜色
        // Returning an empty string hides the numeric label drawn at each point.
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "";
            }
        });// 隐藏显示value
        // 添加数据集合
        LineData data = new LineData(lineDataSet);
        // 为linechartView设置数据
        binding.lcGeq.setData(data);
        binding.lcGeq.setHighlightPerTapEnabled(false);
        // invalidate makes the chart redraw with the new data.
        binding.lcGeq.invalidate();
    }

    /**
     * Pushes the configuration's gain list into the adapter; it is called after setView and again
     * after a reset.
     */
    protected void initData() {
        eqGeqGainAdapter.setList(mDspConfigBean.getEqGeqGainBeans());
    }

    /**
     * Debounce: removing any pending run first means that edits closer together than saveDelay
     * produce a single save, scheduled saveDelay after the last edit.
     */
    private void save() {
        mHandler.removeCallbacks(saveRunnable);
        mHandler.postDelayed(saveRunnable, saveDelay);
    }

    @Override
    public void onGetDSPGEQFilterList(DspEqFilterTypeListBean bean) {

    }

    @Override
    public void onGetDSPCurrentSource(DspCurrentSoureBean bean) {

    }

    @Override
    public void onAddDSPConfig(DspAddConfigBean bean) {

    }

    @Override
    public void onGetDSPConfigList(DspConfigListBean bean) {

    }

    /**
     * After the presenter reports the save, the configuration is broadcast again so that other
     * subscribers see the saved state.
     */
    @Override
    public void saveDSPConfig(BaseRespose bean) {
        EventBus.getDefault().post(mDspConfigBean);
    }

    @Override
    public void onImportDSPFir(DspFirImportBean bean) {

    }

    @Override
    public void onGetDSPSourceInList(DspSourceListBean bean) {

    }

    @Override
    public void onSwitchChange(DspSourceListBean.EqSourceListBean item, boolean isChecked) {

    }

    @Override
    public void onGetDSPCompressXY(DspCompressBean bean) {

    }

    @Override
    public void getDSPFirXY(DspFirXYBean bean) {

    }

    @Override
    public void getDSPConfigXY(DspGeqXYBean bean) {

    }

    @Override
    public void getDSPLHpfXY(DspLhpfXYBean bean) {

    }

    @Override
    public void onChangeDSPDelayValue(DspChangeDelayBean bean) {

    }

    @Override
    public void onSetDSPSource(BaseRespose bean) {
        // When a source change is reported, the current source is fetched again with false, unlike
        // the true passed from initView.
        mPresenter.getDSPCurrentSource(false);
    }

    /**
     * Receives configurations posted on EventBus, including the one this fragment posts itself,
     * and makes it the object that later edits modify.
     */
    @Subscribe
    public void onEvent(DspConfigListBean.DspConfigBean dspConfigBean) {
        mDspConfigBean = dspConfigBean;
    }

    @Subscribe
    public void onEvent(String value) {
        switch (value) {
            case "refreshPeq":
                break;
        }
    }

    @Override
    public void showErrorTip(String error) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetDSPTip(DspTipBean dspTipBean) {
    }

    /**
     * Gives the chart a fixed, non-interactive frame: a hidden x axis, only the left y axis, and
     * no zoom, drag, legend or description.
     */
    private void initGeqChart() {

        /***x轴相关设置start***/
        // 获取X轴
        XAxis xAxis = binding.lcGeq.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴在表格下方显示
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(true);
        xAxis.setTextColor(Color.WHITE);//设置轴文字颜色（白色）
        xAxis.setAxisLineColor(Color.TRANSPARENT);//设置X轴线颜色
        xAxis.setAxisLineWidth(1f);//设置x轴线宽
        xAxis.setTextSize(7f);
        xAxis.setEnabled(false);
        xAxis.setDrawLabels(false);
        /***x轴相关设置end***/

        YAxis yAxisLeft = binding.lcGeq.getAxisLeft();
        YAxis yAxisRight = binding.lcGeq.getAxisRight();
        yAxisLeft.setEnabled(true);
        yAxisRight.setEnabled(false);
        yAxisLeft.setTextColor(Color.WHITE);
        yAxisRight.setTextColor(Color.WHITE);
        yAxisLeft.setTextSize(7f);
        yAxisRight.setTextSize(7f);
        yAxisLeft.setMaxWidth(0);
        // Gains are plotted against a fixed range from -20 to 20; with auto scaling turned off
        // below, values outside this range fall outside the visible area instead of stretching the
        // axis.
        yAxisLeft.setAxisMaximum(20);//设置Y轴左半轴最大值
        yAxisLeft.setAxisMinimum(-20);
        yAxisLeft.setGranularityEnabled(true);
        yAxisLeft.setGranularity(1);//设置间隔
        yAxisLeft.setLabelCount(40, true);//设置y轴上的label数量
        // With three forced labels over the range -20..20, labels and grid lines fall at -20, 0
        // and 20.
        yAxisLeft.setLabelCount(3, true);//设置y轴上的label数量
        yAxisLeft.setDrawGridLines(true);
        yAxisRight.setDrawGridLines(false);
        yAxisLeft.setGridColor(getResources().getColor(R.color.grid_color));
        yAxisLeft.setAxisLineColor(Color.TRANSPARENT);
        yAxisLeft.setDrawAxisLine(true);
        yAxisRight.setDrawAxisLine(true);

        // Keeps the y range fixed when data changes, so curves drawn after each edit share the
        // same scale.
        binding.lcGeq.setAutoScaleMinMaxEnabled(false);
        binding.lcGeq.setKeepPositionOnRotation(false);
        binding.lcGeq.setScaleEnabled(false);//取消缩放
        binding.lcGeq.setDragEnabled(false);//取消移动

        // 不显示描述
        binding.lcGeq.getDescription().setEnabled(false);

        // 图例
        Legend legend = binding.lcGeq.getLegend();
        legend.setEnabled(false);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextColor(Color.WHITE);
        legend.setTextSize(16f);
        // An empty no-data text leaves the chart blank rather than showing a message before data
        // is set.
        binding.lcGeq.setNoDataText("");// 没有数据时显示的文字
    }

}
