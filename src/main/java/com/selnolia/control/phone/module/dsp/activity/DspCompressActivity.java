/*
 * Edits one DSP channel's compressor: a list of threshold and ratio points, attack and release
 * times, and a chart of the resulting transfer curve. initView reads the config bean and its
 * limits from intent extras; initData fills the point list and time fields and asks the presenter
 * for the curve. Every edit, whether from the step buttons, the value dialogs or the adapter,
 * changes mDspConfigBean in place and calls save, which delays and merges uploads of the whole
 * bean as JSON. When the presenter reports a save or a reset, the screen asks for the curve again,
 * redraws it in onGetDSPCompressXY and posts the bean on EventBus.
 */
package com.selnolia.control.phone.module.dsp.activity;

import android.graphics.Color;
import android.view.View;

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
import com.selnolia.control.phone.databinding.ActivityDspCompressBinding;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own presenter view and as the listener for the compressor adapter's value changes
 * and edit requests.
 */
public class DspCompressActivity extends DspBaseActivity<DspPresenter, DspModel>
        implements DspContract.IView, EQSourceInAdapter.OnSwitchChangeListener,
        EQCompressAdapter.OnValueChangeListener, View.OnClickListener {
    private ActivityDspCompressBinding binding;
    private EQCompressAdapter eqCompressAdapter;
    /**
     * Edited in place by every handler and serialized whole by saveRunnable, so it always holds
     * the state that the next save sends.
     */
    private DspConfigListBean.DspConfigBean mDspConfigBean;
    /**
     * Starts as "0" but is replaced in initView by the bean's own value, which is then passed to
     * resetDSP.
     */
    private String isRight = "0";
    /**
     * Supplies the bounds for attack, release, threshold and ratio that are used by the button
     * states and the edit dialogs.
     */
    private GeqConfig geqConfig;

    @Override
    public View getLayout() {
        binding = ActivityDspCompressBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the view comes from the binding inflated in getLayout.
        return 0;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The intent must carry both DspConfigBean and GeqConfig extras, because both are read
        // below without null checks.
        mDspConfigBean = (DspConfigListBean.DspConfigBean) getIntent().getSerializableExtra("DspConfigBean");
        isRight = mDspConfigBean.getIsRight();
        geqConfig = (GeqConfig) getIntent().getSerializableExtra("GeqConfig");

        binding.titleLayout.titleBack.setOnClickListener(this);
        binding.titleLayout.title.setText(R.string.compressor);
        binding.titleLayout.subtitle.setText("( " + mDspConfigBean.getName() + " )");
        binding.titleLayout.info.setVisibility(View.VISIBLE);
        binding.titleLayout.info.setOnClickListener(this);
        binding.titleLayout.reset.setVisibility(View.VISIBLE);
        // Reset, the time step buttons and the time labels go to the onClickListener field, while
        // back and info go to this activity's onClick.
        binding.titleLayout.reset.setOnClickListener(onClickListener);
        binding.attackTimeDown.setOnClickListener(onClickListener);
        binding.attackTimeUp.setOnClickListener(onClickListener);
        binding.releaseTimeDown.setOnClickListener(onClickListener);
        binding.releaseTimeUp.setOnClickListener(onClickListener);
        binding.tvAttackTime.setOnClickListener(onClickListener);
        binding.tvReleaseTime.setOnClickListener(onClickListener);

        // The compressor points appear as a vertical list, and the adapter reports edits back
        // through onValueChange and showEdit.
        binding.srlCompress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        eqCompressAdapter = new EQCompressAdapter(this, geqConfig);
        binding.srlCompress.setAdapter(eqCompressAdapter);
        binding.srlCompress.addItemDecoration(new MyListItemDecoration(this));
        eqCompressAdapter.setOnValueChangeListener(this);
        // The chart is styled here before any data exists; onGetDSPCompressXY fills it once the
        // presenter answers.
        initChart();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_back) {
            onBackPressed();
        } else if (i == R.id.info) {
            new DspTipsDialog(true, this, getDevice(), 6).show();
        }
    }

    /**
     * Also runs again from onResetDSP after the bean is replaced, so it must rebuild every field
     * from mDspConfigBean.
     */
    @Override
    protected void initData() {
        // Asks for the curve first; the chart is drawn later in onGetDSPCompressXY, independently
        // of the list set up below.
        mPresenter.getDSPCompressXY(mDspConfigBean.getId());
        List<DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean> audioThresholdRatios = mDspConfigBean.getAudioThresholdRatios();
        // A null or empty point list is replaced by five entries, each built with 0 and 1, so the
        // adapter always shows five rows. This default list is not stored on the bean until the
        // adapter reports a change.
        if (audioThresholdRatios == null || audioThresholdRatios.size() == 0) {
            audioThresholdRatios = new ArrayList<>();
            audioThresholdRatios.add(new DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean(0D, 1D));
            audioThresholdRatios.add(new DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean(0D, 1D));
            audioThresholdRatios.add(new DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean(0D, 1D));
            audioThresholdRatios.add(new DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean(0D, 1D));
            audioThresholdRatios.add(new DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean(0D, 1D));
            eqCompressAdapter.setList(audioThresholdRatios);
        } else {
            eqCompressAdapter.setList(audioThresholdRatios);
        }
        // The labels use the form "<value>ms", and the step handlers rely on that by removing the
        // last two characters before parsing.
        binding.tvAttackTime.setText(mDspConfigBean.getAttackTime() + "ms");
        binding.tvReleaseTime.setText(mDspConfigBean.getReleaseTime() + "ms");
        setTimeEnable();
    }

    /**
     * Each button is enabled and fully opaque only while its time is strictly inside the
     * configured range. For example, with attackMin 1 and an attack time of 1.0, the down button
     * is disabled and drawn at half alpha.
     */
    private void setTimeEnable() {
        binding.attackTimeDown.setEnabled(mDspConfigBean.getAttackTime() > geqConfig.getCompress().getAttackMin());
        binding.attackTimeDown.setAlpha(mDspConfigBean.getAttackTime() > geqConfig.getCompress().getAttackMin() ? 1f : 0.5f);
        binding.attackTimeUp.setEnabled(mDspConfigBean.getAttackTime() < geqConfig.getCompress().getAttackMax());
        binding.attackTimeUp.setAlpha(mDspConfigBean.getAttackTime() < geqConfig.getCompress().getAttackMax() ? 1f : 0.5f);
        binding.releaseTimeDown.setEnabled(mDspConfigBean.getReleaseTime() > geqConfig.getCompress().getReleaseMin());
        binding.releaseTimeDown.setAlpha(mDspConfigBean.getReleaseTime() > geqConfig.getCompress().getReleaseMin() ? 1f : 0.5f);
        binding.releaseTimeUp.setEnabled(mDspConfigBean.getReleaseTime() < geqConfig.getCompress().getReleaseMax());
        binding.releaseTimeUp.setAlpha(mDspConfigBean.getReleaseTime() < geqConfig.getCompress().getReleaseMax() ? 1f : 0.5f);
    }

    /**
     * Both axes are fixed to the range -40 to 0, with autoscale, zoom and drag turned off. This
     * keeps the curve and the diagonal reference line at the same scale every time.
     */
    private void initChart() {
        XAxis xAxis = binding.chart.getXAxis();
        binding.chart.setExtraOffsets(5, 0, 0, 10);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLimitLinesBehindData(false);
        //背景网格
        xAxis.setDrawGridLines(true);
        //x轴
        xAxis.setDrawAxisLine(true);
        xAxis.setTextSize(7f);
        xAxis.setAxisMaximum(0f);
        xAxis.setAxisMinimum(-40f);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setAxisLineColor(getResources().getColor(R.color.chart_grid_line));
        xAxis.setAxisLineWidth(1f);

        xAxis.setGridColor(getResources().getColor(R.color.chart_grid_line));
       // 左边 Y 轴 如果要设置右边Y轴参数应该是rightAxis
        YAxis leftAxis = binding.chart.getAxisLeft();
        YAxis rightAxis = binding.chart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setTextColor(Color.WHITE);
        rightAxis.setTextColor(Color.WHITE);
        leftAxis.setTextSize(7f);
        rightAxis.setTextSize(7f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.chart_grid_line));
        leftAxis.setTextColor(getResources().getColor(R.color.white));
        leftAxis.setGridColor(getResources().getColor(R.color.chart_grid_line));
        leftAxis.setAxisMaximum(0f);
        leftAxis.setAxisMinimum(-40f);
        leftAxis.setMinWidth(15f);
        leftAxis.setDrawGridLines(true);
        rightAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(true);
        rightAxis.setDrawAxisLine(true);
        leftAxis.setCenterAxisLabels(false);
        binding.chart.setAutoScaleMinMaxEnabled(false);

        // 是否在屏幕旋转后保持轴的位置
        binding.chart.setKeepPositionOnRotation(false);
        //禁用双指缩放
        binding.chart.setScaleEnabled(false);
        //是否可以拖动
        binding.chart.setDragEnabled(false);
        binding.chart.getDescription().setEnabled(false);
        binding.chart.getLegend().setEnabled(false);
        //设置动画
        binding.chart.animateX(500, Easing.Linear);
        binding.chart.invalidate();
    }

    /**
     * Shared by the reset, step and label views; a view whose id matches none of the branches does
     * nothing.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.reset) {
                // The dialog carries the current bean, and on confirm the reset is requested for
                // that bean's id; the result comes back in onResetDSP.
                new ConfirmDialog<DspConfigListBean.DspConfigBean>(DspCompressActivity.this)
                        .setInfo(mDspConfigBean)
                        .setMessage(R.string.eq_sure_reset)
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<DspConfigListBean.DspConfigBean>() {
                            @Override
                            public void onConform(View view, DspConfigListBean.DspConfigBean dspConfigBean) {
                                mPresenter.resetDSP(dspConfigBean.getId(), 1, isRight);
                            }
                        })
                        .show();
            } else if (i == R.id.back) {
                onBackPressed();
            } else if (i == R.id.attack_time_down) {
                String s = binding.tvAttackTime.getText().toString();
                // Removes the "ms" suffix before parsing; for example, "12.5ms" becomes 12.5.
                double time = Double.parseDouble(s.substring(0, s.length() - 2));
                if (time > 1) {
                    // Double subtraction leaves binary error, so the result is rounded half up to
                    // two places. For example, 12.5 - 0.01 may be stored slightly below 12.49, and
                    // rounding gives exactly 12.49 for both the label and the bean.
                    BigDecimal bd = new BigDecimal(time - 0.01);
                    time = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvAttackTime.setText(time + "ms");
                    mDspConfigBean.setAttackTime(time);
                    setTimeEnable();
                    // The label, bean and button states are all updated before saving, so the
                    // debounced save sends the new value.
                    save();
                }
            } else if (i == R.id.attack_time_up) {
                String s = binding.tvAttackTime.getText().toString();
                double time = Double.parseDouble(s.substring(0, s.length() - 2));
                // Mirrors the down branch; at 255.995 or below the step still runs, and rounding
                // keeps two decimals.
                if (time < 256) {
                    BigDecimal bd = new BigDecimal(time + 0.01);
                    time = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvAttackTime.setText(time + "ms");
                    mDspConfigBean.setAttackTime(time);
                    setTimeEnable();
                    save();
                }
            } else if (i == R.id.release_time_down) {
                // Same parse, step and round sequence as the attack time, applied to the release
                // label and the bean's release time.
                String s = binding.tvReleaseTime.getText().toString();
                double time = Double.parseDouble(s.substring(0, s.length() - 2));
                if (time > 1) {
                    BigDecimal bd = new BigDecimal(time - 0.01);
                    time = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvReleaseTime.setText(time + "ms");
                    mDspConfigBean.setReleaseTime(time);
                    setTimeEnable();
                    save();
                }
            } else if (i == R.id.release_time_up) {
                String s = binding.tvReleaseTime.getText().toString();
                double time = Double.parseDouble(s.substring(0, s.length() - 2));
                if (time < 256) {
                    BigDecimal bd = new BigDecimal(time + 0.01);
                    time = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvReleaseTime.setText(time + "ms");
                    mDspConfigBean.setReleaseTime(time);
                    setTimeEnable();
                    save();
                }
            } else if (i == R.id.tv_attack_time) {
                // The minimum keeps its decimals, but the maximum is truncated to an int, so a
                // configured max of 200.5 allows at most 200. Values accepted here are limited to
                // two decimals.
                double min = geqConfig.getCompress().getAttackMin();
                int max = (int) geqConfig.getCompress().getAttackMax();
                EditTextUtils.ValueLimit valueLimit = new EditTextUtils.ValueLimit(2, min, max);
                EQValueEditDialog.OnValueChangeListener onValueChangeListener = new EQValueEditDialog.OnValueChangeListener() {
                    @Override
                    public void onValueChange(double d) {
                        // A value from the dialog goes straight to the label and bean without the
                        // BigDecimal rounding used by the step buttons.
                        binding.tvAttackTime.setText(d + "ms");
                        mDspConfigBean.setAttackTime(d);
                        setTimeEnable();
                        save();
                    }
                };
                new EQValueEditDialog(DspCompressActivity.this, valueLimit, onValueChangeListener)
                        .setTitle(getString(R.string.attack_time))
                        .setValue(mDspConfigBean.getAttackTime() + "")
                        .setUnit("ms")
                        .show();
            } else if (i == R.id.tv_release_time) {
                // Same dialog flow as the attack time, bounded by the configured release limits.
                double min = geqConfig.getCompress().getReleaseMin();
                int max = (int) geqConfig.getCompress().getReleaseMax();
                EditTextUtils.ValueLimit valueLimit = new EditTextUtils.ValueLimit(2, min, max);
                EQValueEditDialog.OnValueChangeListener onValueChangeListener = new EQValueEditDialog.OnValueChangeListener() {
                    @Override
                    public void onValueChange(double d) {
                        binding.tvReleaseTime.setText(d + "ms");
                        mDspConfigBean.setReleaseTime(d);
                        setTimeEnable();
                        save();
                    }
                };
                new EQValueEditDialog(DspCompressActivity.this, valueLimit, onValueChangeListener)
                        .setTitle(getString(R.string.release_time))
                        .setValue(mDspConfigBean.getReleaseTime() + "")
                        .setUnit("ms")
                        .show();
            }
        }
    };

    /**
     * Each call cancels any pending save and schedules a new one after saveDelay. A burst of taps
     * or edits therefore produces a single request holding the latest state.
     */
    private void save() {
        mHandler.removeCallbacks(saveRunnable);
        mHandler.postDelayed(saveRunnable, saveDelay);
    }

    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            // Serializes the entire bean, including points and times, rather than only the changed
            // field.
            String json = new Gson().toJson(mDspConfigBean);
            mPresenter.saveDSPConfig(json);
        }
    };

    @Override
    public void onAddDSPConfig(DspAddConfigBean dspConfig) {

    }

    @Override
    public void onResetDSP(DspResetBean d) {
        // A null response or missing config is ignored, which leaves the screen unchanged.
        if (d != null && d.getDspConfig() != null) {
            mDspConfigBean = d.getDspConfig();
            // Rebuilds the list and time labels from the reset bean and requests a fresh curve.
            initData();
            EventBus.getDefault().post(mDspConfigBean);
            // Other screens are notified twice: once with the bean object and once with the
            // "refreshCompress" string.
            EventBus.getDefault().post("refreshCompress");
        }
    }

    @Override
    public void getDSPConfigXY(DspGeqXYBean dspGeqXY) {

    }

    @Override
    public void getDSPLHpfXY(DspLhpfXYBean dspLhpfXYBean) {

    }

    @Override
    public void getDSPFirXY(DspFirXYBean dspFirXY) {

    }

    @Override
    public void onGetDSPTip(DspTipBean dspTip) {

    }

    @Override
    public void onChangeDSPDelayValue(DspChangeDelayBean dspChangeDelay) {

    }

    @Override
    public void onGetDSPSourceInList(DspSourceListBean dspSourceIn) {

    }

    @Override
    public void onSetDSPSource(BaseRespose baseRespose) {

    }

    @Override
    public void onImportDSPFir(DspFirImportBean dspFirImport) {

    }

    @Override
    public void showErrorTip(String string) {

    }

    @Override
    public void onSwitchChange(DspSourceListBean.EqSourceListBean item, boolean isChecked) {

    }

    @Override
    public void onGetDSPConfigList(DspConfigListBean d) {

    }

    @Override
    public void onGetDSPGEQFilterList(DspEqFilterTypeListBean d) {

    }

    @Override
    public void onValueChange(List<DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean> datas) {
        // The adapter passes its whole list, which replaces the bean's list before the debounced
        // save.
        mDspConfigBean.setAudioThresholdRatios(datas);
        save();
    }

    @Override
    public void showEdit(int position, boolean isT, DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean item) {
        final EQValueEditDialog.OnValueChangeListener onVlChangeListener = new EQValueEditDialog.OnValueChangeListener() {
            @Override
            public void onValueChange(double value) {
                // Writes into the shared item, then refreshes its row and calls compareValue with
                // the position before saving.
                if (isT) item.threshold = value;
                else item.ratio = value;
                eqCompressAdapter.updateItem(item);
                eqCompressAdapter.compareValue(position);
                save();
            }
        };
        // Threshold allows two decimals and ratio one. The maximum of each is truncated to an int,
        // while the minimum keeps its decimals.
        EditTextUtils.ValueLimit valueLimit = isT ?
                new EditTextUtils.ValueLimit(2, geqConfig.getCompress().gettMin(), (int) geqConfig.getCompress().gettMax()) :
                new EditTextUtils.ValueLimit(1, geqConfig.getCompress().getrMin(), (int) geqConfig.getCompress().getrMax());
        // The title ends with the position; for example, position 2 gives "(P2)".
        new EQValueEditDialog(this, valueLimit, onVlChangeListener)
                .setTitle((isT ? getResources().getString(R.string.threshold_) :
                        getResources().getString(R.string.ratio_)) + "(P" + position + ")")
                .setValue(isT ? item.threshold == 0 ? "-" + Math.abs(item.threshold) : item.threshold + "" : "" + item.ratio + "")
                .setUnit(isT ? "dB" : "")
                .show();
    }

    @Override
    public void saveDSPConfig(BaseRespose baseRespose) {
        // After each successful save the curve is fetched again so the chart matches the stored
        // points.
        mPresenter.getDSPCompressXY(mDspConfigBean.getId());
        EventBus.getDefault().post(mDspConfigBean);
        EventBus.getDefault().post("refreshCompress");
    }

    @Override
    public void onGetDSPCompressXY(DspCompressBean bean) {
        // A null bean leaves the previous chart in place.
        if (bean != null) {
            List<XyListBean> compressXY = bean.getCompressXY();
            ArrayList<Entry> values = new ArrayList<>();
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            // Each returned point becomes an entry in the smoothed curve drawn with a 3f line
            // width.
            for (XyListBean b : compressXY) {
                values.add(new Entry(b.getX(), b.getY()));
            }
            LineDataSet set1 = new LineDataSet(values, "Fir");
            set1.setColor(getResources().getColor(R.color.white));
            set1.setLineWidth(3f);
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            //节点
            set1.setDrawCircles(false);
            set1.setCircleRadius(2f);
            set1.setDrawHighlightIndicators(false);
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setDrawFilled(false);
            set1.setDrawValues(false);
            set1.setHighlightEnabled(false);
            dataSets.add(set1);
            //节点Set
            List<XyListBean> entryPointList = bean.getEntryPointList();
            List<String> entryPointColorList = bean.getEntryPointColorList();
            // Each entry point gets its own one-entry dataset, so it draws as a single circle. Its
            // color comes from the color list at the same index.
            for (int i = 0; i < entryPointList.size(); i++) {
                XyListBean b = entryPointList.get(i);
                LineDataSet set = new LineDataSet(new ArrayList<Entry>(), "");
                set.addEntry(new Entry(b.getX(), b.getY()));
                set.setLineWidth(2f);
                set.setCircleRadius(3f);
                set.setDrawValues(false);
                set.setDrawCircleHole(false);
                // If the color string cannot be parsed, or the color list is shorter than the
                // point list, the exception is caught and the circle keeps the dataset's default
                // color.
                try {
                    set.setCircleColor(Color.parseColor(entryPointColorList.get(i)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                set.setDrawCircles(true);
                dataSets.add(set);
            }
            // 1:1 参考线
            LineDataSet x = new LineDataSet(new ArrayList<Entry>(), "");
            x.addEntry(new Entry(-40, -40));
            x.addEntry(new Entry(0, 0));
            x.setLineWidth(2f);
            x.setColor(Color.parseColor("#454545"));
            x.setDrawCircles(false);
            x.setDrawValues(false);
            x.setMode(LineDataSet.Mode.LINEAR);
            dataSets.add(x);
            // The data holds the curve first, then the point circles, then the reference line, and
            // replaces any earlier data.
            LineData data = new LineData(dataSets);
            binding.chart.setData(data);
            binding.chart.setHighlightPerTapEnabled(false);
            // notifyDataSetChanged and invalidate make the chart redraw with the new data.
            binding.chart.notifyDataSetChanged();
            binding.chart.invalidate();
        }
    }
}
