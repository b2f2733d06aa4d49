/*
 * Shows a graphic EQ's band gains for one DSP configuration, lets the user change them in a
 * horizontal list, and draws them as a curve. The configuration comes from the "DspConfigBean"
 * intent extra. If that extra is missing, only a current-source request is sent and setView is not
 * run. Every step picks the left gain list when getIsRight() equals "0" and the right list
 * otherwise. A gain edit is written into the bean, redraws the chart and schedules a debounced
 * save through mHandler. The bean is posted on EventBus, and this activity's own subscriber also
 * replaces mDspConfigBean with any posted DspConfigBean.
 */
package com.selnolia.control.phone.module.dsp.activity;

import android.graphics.Color;
import android.view.View;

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
import com.selnolia.control.phone.databinding.ActivityDspGeqBinding;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DspGeqActivity extends DspBaseActivity<DspPresenter, DspModel> implements DspContract.IView, EQSourceInAdapter.OnSwitchChangeListener {

    private ActivityDspGeqBinding binding;
    private GeqConfig geqConfig;
    private EQGeqGainAdapter eqGeqGainAdapter;
    /**
     * The configuration being edited. The adapter callback, the reset dialog, setGeqChart and
     * saveRunnable all read it, and onEvent replaces it whenever a DspConfigBean is posted.
     */
    private DspConfigListBean.DspConfigBean mDspConfigBean;

    /**
     * Reads mDspConfigBean when it runs, not when it is scheduled, so the JSON sent to the
     * presenter holds every edit made before the delay ran out.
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
                onBackPressed();
            }
        }
    };

    @Override
    public int getLayoutId() {
        // No layout resource id is given; the view comes from getLayout through view binding.
        return 0;
    }

    @Override
    public View getLayout() {
        // binding is set here, and setView, setGeqChart and initGeqChart all depend on it.
        binding = ActivityDspGeqBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Registered before the extras are read so that posted DspConfigBean events reach onEvent;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        mDspConfigBean = (DspConfigListBean.DspConfigBean) getIntent().getSerializableExtra("DspConfigBean");
        geqConfig = (GeqConfig) getIntent().getSerializableExtra("GeqConfig");

        // Without a configuration extra, setView is not called here and the presenter is only
        // asked for the current source.
        if (mDspConfigBean == null) {
            mPresenter.getDSPCurrentSource(false);
        } else {
            setView();
        }
    }

    private void setView() {

        binding.titleLayout.resetEq.setVisibility(View.VISIBLE);
        binding.titleLayout.titleBack.setOnClickListener(onClickListener);
        // "0" gives "(L)" and any other value gives "(R)"; the side is added to the title only
        // when getSettingType() is 1.
        String side = "(" + (mDspConfigBean.getIsRight().equals("0") ? "L" : "R") + ")";
        binding.titleLayout.title.setText(getString(R.string.parametric_geq) + (mDspConfigBean.getSettingType() != 1 ? "" : side));

        binding.titleLayout.subtitle.setVisibility(View.GONE);
        // Horizontal, so the bands run left to right in the same order as the chart's x index.
        binding.gainList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        eqGeqGainAdapter = new EQGeqGainAdapter(this);
        binding.gainList.setAdapter(eqGeqGainAdapter);
        // Each change copies the adapter's list into the current side, redraws from the bean and
        // restarts the save delay; a drag that fires many callbacks ends in a single save.
        eqGeqGainAdapter.setOnGainChangeListener(new EQGeqGainAdapter.OnGainChangeListener() {
            @Override
            public void onGainChange() {

                List<EQGeqGainBean> list = eqGeqGainAdapter.getList();
                if (mDspConfigBean.getIsRight().equals("0")) {
                    mDspConfigBean.setEqGeqGainBeans(list);
                } else {
                    mDspConfigBean.setEqGeqGainBeansRight(list);
                }

                setGeqChart();
                save();
            }
        });

        binding.titleLayout.resetEq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ConfirmDialog<>(DspGeqActivity.this)
                        .setMessage(R.string.eq_sure_reset)
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                            @Override
                            public void onConform(View v, Object o) {
                                // Zeroes every band of the current side in place, stores the list
                                // back, posts the bean at once, schedules a save, reloads the
                                // adapter through initData and redraws a flat curve at 0.
                                List<EQGeqGainBean> eqGeqGainBeans;
                                if (mDspConfigBean.getIsRight().equals("0")) {
                                    eqGeqGainBeans = mDspConfigBean.getEqGeqGainBeans();
                                } else {
                                    eqGeqGainBeans = mDspConfigBean.getEqGeqGainBeansRight();
                                }
                                for (EQGeqGainBean bean : eqGeqGainBeans) {
                                    bean.setGain(0);
                                }

                                if (mDspConfigBean.getIsRight().equals("0")) {
                                    mDspConfigBean.setEqGeqGainBeans(eqGeqGainBeans);
                                } else {
                                    mDspConfigBean.setEqGeqGainBeansRight(eqGeqGainBeans);
                                }
                                EventBus.getDefault().post(mDspConfigBean);
                                save();
                                initData();
                                setGeqChart();
                            }
                        })
                        .show();
            }
        });

        initGeqChart();
        setGeqChart();
    }

    /**
     * Builds a fresh LineData on each call with one Entry per band, where x is the band index and
     * y is the gain. For example, gains 3, -2 and 0 become points (0,3), (1,-2) and (2,0), joined
     * by a cubic Bezier curve.
     */
    private void setGeqChart() {

        List<EQGeqGainBean> eqGeqGainBeans;
        if (mDspConfigBean.getIsRight().equals("0")) {
            eqGeqGainBeans = mDspConfigBean.getEqGeqGainBeans();
        } else {
            eqGeqGainBeans = mDspConfigBean.getEqGeqGainBeansRight();
        }

        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < eqGeqGainBeans.size(); i++) {
            EQGeqGainBean bean = eqGeqGainBeans.get(i);
            values.add(new Entry(i, (float) bean.getGain()));
        }

        LineDataSet set1 = new LineDataSet(values, "");
        set1.setDrawCircles(false);
        set1.setCubicIntensity(0.2f);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        set1.setDrawHighlightIndicators(false);
        set1.setDrawHorizontalHighlightIndicator(false);

        set1.setColor(Color.parseColor("#5F97DB"));
        set1.setLineWidth(4f);
        set1.setHighlightEnabled(false);
        set1.setDrawFilled(false);
        set1.setFillDrawable(binding.lcGeq.getContext().getResources().getDrawable(R.drawable.chart_fill_bg));
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return -100f;
            }
        });

        // Returns an empty string, so no numbers are drawn over the curve's points.
        set1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "";
            }
        });

        LineData data = new LineData(set1);
        binding.lcGeq.setData(data);
        binding.lcGeq.setHighlightPerTapEnabled(false);
        // Forces a redraw so the new data set replaces the previous curve on screen.
        binding.lcGeq.invalidate();
    }

    @Override
    protected void initData() {
        // Loads the adapter with the same side's list that setGeqChart and the gain callback use,
        // so the list, the chart and the saved bean stay on one side.
        eqGeqGainAdapter.setList(mDspConfigBean.getIsRight().equals("0") ? mDspConfigBean.getEqGeqGainBeans() : mDspConfigBean.getEqGeqGainBeansRight());
    }

    /**
     * Removing the pending runnable before posting it again means only the last edit within
     * saveDelay triggers saveDSPConfig. For example, three edits made closer together than the
     * delay give one save, which runs a full delay after the last edit.
     */
    private void save() {
        mHandler.removeCallbacks(saveRunnable);
        mHandler.postDelayed(saveRunnable, saveDelay);
    }

    @Override
    public void getDSPConfigXY(DspGeqXYBean bean) {

    }

    @Override
    public void getDSPLHpfXY(DspLhpfXYBean bean) {

    }

    @Override
    public void getDSPFirXY(DspFirXYBean bean) {

    }

    @Override
    public void onGetDSPCompressXY(DspCompressBean bean) {

    }

    @Override
    public void onGetDSPGEQFilterList(DspEqFilterTypeListBean bean) {

    }

    @Override
    public void onAddDSPConfig(DspAddConfigBean bean) {

    }

    @Override
    public void onGetDSPCurrentSource(DspCurrentSoureBean bean) {

    }

    @Override
    public void onGetDSPSourceInList(DspSourceListBean result) {

    }

    /**
     * Once the save responds, the bean is broadcast again, so subscribers receive the
     * configuration that was sent.
     */
    @Override
    public void saveDSPConfig(BaseRespose result) {
        EventBus.getDefault().post(mDspConfigBean);
    }

    @Override
    public void onImportDSPFir(DspFirImportBean bean) {

    }

    @Override
    public void onChangeDSPDelayValue(DspChangeDelayBean bean) {

    }

    @Override
    public void onGetDSPConfigList(DspConfigListBean bean) {

    }

    @Override
    public void onGetDSPTip(DspTipBean bean) {

    }

    @Override
    public void onSetDSPSource(BaseRespose result) {
        // After a source change, the current source is requested again.
        mPresenter.getDSPCurrentSource(false);
    }

    @Override
    public void showErrorTip(String tip) {

    }

    @Override
    public void onSwitchChange(DspSourceListBean.EqSourceListBean item, boolean isChecked) {

    }

    /**
     * Takes over any posted DspConfigBean, including the ones this activity posts itself; the
     * chart and the adapter are not redrawn here.
     */
    @Subscribe
    public void onEvent(DspConfigListBean.DspConfigBean bean) {
        mDspConfigBean = bean;
    }

    @Subscribe
    public void onEvent(String event) {
        switch (event) {
            case "refreshPeq":
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets up the chart once; setGeqChart only swaps its data. Only the left y axis is shown, the
     * range is fixed, scaling and dragging are off, and the legend and description are hidden.
     */
    private void initGeqChart() {
        XAxis xAxis = binding.lcGeq.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(true);//设置标签居中
        xAxis.setTextColor(Color.WHITE);
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextSize(7f);
        xAxis.setEnabled(false);
        xAxis.setDrawLabels(false);

        YAxis leftAxis = binding.lcGeq.getAxisLeft();
        YAxis rightAxis = binding.lcGeq.getAxisRight();
        leftAxis.setEnabled(true);
        rightAxis.setEnabled(false);
        leftAxis.setTextColor(Color.WHITE);
        rightAxis.setTextColor(Color.WHITE);
        leftAxis.setTextSize(7f);
        rightAxis.setTextSize(7f);

        leftAxis.setMaxWidth(0);

        // A fixed range from -20 to 20, with auto-scaling off below, keeps the curve's scale from
        // shifting as gains change.
        leftAxis.setAxisMaximum(20f);
        leftAxis.setAxisMinimum(-20F);

        // The last forced label count wins. Three labels across -20 to 20 give a step of 40 / 2 =
        // 20, so labels fall at -20, 0 and 20, and a granularity of 1 keeps them whole numbers.
        leftAxis.setGranularityEnabled(true);
        leftAxis.setGranularity(1f);
        leftAxis.setLabelCount(40, true);
        leftAxis.setLabelCount(3, true);

        leftAxis.setDrawGridLines(true);
        rightAxis.setDrawGridLines(false);

        leftAxis.setGridColor(getResources().getColor(R.color.grid_color));

        leftAxis.setAxisLineColor(Color.TRANSPARENT);
        leftAxis.setDrawAxisLine(true);
        rightAxis.setDrawAxisLine(true);

        binding.lcGeq.setAutoScaleMinMaxEnabled(false);
        binding.lcGeq.setKeepPositionOnRotation(false);

        binding.lcGeq.setScaleEnabled(false);
        binding.lcGeq.setDragEnabled(false);

        binding.lcGeq.getDescription().setEnabled(false);

        Legend legend = binding.lcGeq.getLegend();
        legend.setEnabled(false);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextColor(Color.WHITE);
        legend.setTextSize(16f);

        // An empty no-data text leaves the chart blank before setGeqChart first supplies data.
        binding.lcGeq.setNoDataText("");
    }
}
