/*
 * Lets the user edit a DSP configuration's high-pass and low-pass filter frequencies and on/off
 * switches, and plots the resulting response curve. The config being edited and the frequency
 * limits come in as intent extras and are held in mDspConfigBean and geqConfig, which every
 * handler reads and changes. Seek bars, step buttons and a value dialog all write into the same
 * bean through setValue or the seek-bar release handlers, then call save, which waits and sends
 * the whole bean as JSON through the presenter. A successful save triggers a fresh curve request,
 * whose points arrive in getDSPLHpfXY and replace the chart data.
 */
package com.selnolia.control.phone.module.dsp.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.gson.Gson;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.ActivityDspLhpfBinding;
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
import com.selnolia.control.phone.module.dsp.bean.GeqConfig;
import com.selnolia.control.phone.module.dsp.bean.XyListBean;
import com.selnolia.control.phone.module.dsp.contract.DspContract;
import com.selnolia.control.phone.module.dsp.dialog.DspTipsDialog;
import com.selnolia.control.phone.module.dsp.dialog.EQValueEditDialog;
import com.selnolia.control.phone.module.dsp.dialog.EditTextUtils;
import com.selnolia.control.phone.module.dsp.model.DspModel;
import com.selnolia.control.phone.module.dsp.presenter.DspPresenter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DspLhpfActivity extends DspBaseActivity<DspPresenter, DspModel> implements DspContract.IView, EQSourceInAdapter.OnSwitchChangeListener, View.OnClickListener {

    /**
     * Config being edited, read from the intent in initView; every control writes straight into it
     * and saveRunnable serializes the whole object.
     */
    private DspConfigListBean.DspConfigBean mDspConfigBean;
    private LineChart chart_lhpf;

    private ActivityDspLhpfBinding binding;
    /**
     * Supplies LHPFMin, LHPFMax and LHPFRange, which bound the seek bars, step buttons, dialog
     * input and chart x axis.
     */
    private GeqConfig geqConfig;
    /**
     * Step size for the up and down buttons; starts at 1 and is replaced by LHPFRange in initData.
     */
    private double unit =1;


    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Inflates the view binding and keeps it in binding, through which the other methods reach
     * most views.
     */
    @Override
    public View getLayout() {
        binding = ActivityDspLhpfBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Both extras are dereferenced below without null checks, so this screen must be started
        // with DspConfigBean and GeqConfig set.
        mDspConfigBean = (DspConfigListBean.DspConfigBean) getIntent().getSerializableExtra("DspConfigBean");
        geqConfig = (GeqConfig) getIntent().getSerializableExtra("GeqConfig");
        binding.titleLayout.title.setText(R.string.hpf_lpf);
        binding.titleLayout.titleBack.setOnClickListener(this);
        binding.titleLayout.info.setVisibility(View.VISIBLE);
        binding.titleLayout.info.setOnClickListener(onClickListener);
        findViewById(R.id.hpf_down).setOnClickListener(onClickListener);
        findViewById(R.id.hpf_up).setOnClickListener(onClickListener);
        findViewById(R.id.lpf_down).setOnClickListener(onClickListener);
        findViewById(R.id.lpf_up).setOnClickListener(onClickListener);
        findViewById(R.id.tv_hpf).setOnClickListener(onClickListener);
        findViewById(R.id.tv_lpf).setOnClickListener(onClickListener);
        chart_lhpf = findViewById(R.id.chart_lhpf);
        binding.tvHpf.setText(mDspConfigBean.getHighFrequency() + "Hz");
        binding.tvLpf.setText(mDspConfigBean.getLowFrequency() + "Hz");
        GeqConfig.LHPF lhpf = geqConfig.getLhpf();
        // One seek-bar step is 0.1 Hz: with LHPFMin 20 and LHPFMax 20000 the maximum is 19980 * 10
        // = 199800.
        binding.hpfSeekBar.setMax((int) (lhpf.getLHPFMax() - lhpf.getLHPFMin()) * 10);
        binding.lpfSeekBar.setMax((int) (lhpf.getLHPFMax() - lhpf.getLHPFMin()) * 10);
        // The cast applies to the difference before the * 10, so a high frequency of 120.5 with
        // minimum 20 gives (int)100.5 * 10 = 1000. Progress is set before the listeners are
        // attached below, so the texts set from the bean above are not rewritten here.
        binding.hpfSeekBar.setProgress((int) (mDspConfigBean.getHighFrequency() - lhpf.getLHPFMin()) * 10);
        binding.lpfSeekBar.setProgress((int) (mDspConfigBean.getLowFrequency() - lhpf.getLHPFMin()) * 10);
        binding.lpfSeekBar.setOnSeekBarChangeListener(lpfOnSeekBarChangeListener);
        binding.hpfSeekBar.setOnSeekBarChangeListener(hpfOnSeekBarChangeListener);
        initChart();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            onBackPressed();
        }

    }

    /**
     * Relies on geqConfig and mDspConfigBean already being read by initView.
     */
    @Override
    protected void initData() {
        unit = geqConfig.getLhpf().getLHPFRange();
        binding.titleLayout.subtitle.setText("( " + mDspConfigBean.getName() + " )");
        // First request for the curve; the points come back in getDSPLHpfXY.
        mPresenter.getDSPLHpfXY(mDspConfigBean.getId());


        // The switches are set before their listener is attached, so restoring the saved state
        // does not trigger a save.
        binding.stHpf.setChecked(mDspConfigBean.isEnableHpf());
        binding.stLpf.setChecked(mDspConfigBean.isEnableLpf());
        setHFEnable();

        binding.stHpf.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.stLpf.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Of the presenter callbacks in this class, only saveDSPConfig and getDSPLHpfXY do any work;
     * the rest are empty.
     */
    @Override
    public void onSwitchChange(DspSourceListBean.EqSourceListBean item, boolean isCheck) {

    }

    @Override
    public void onChangeDSPDelayValue(DspChangeDelayBean bean) {

    }

    @Override
    public void onImportDSPFir(DspFirImportBean bean) {

    }

    /**
     * Called after a save succeeds: reloads the curve and posts the updated bean and the
     * "refreshLhpf" string on the default EventBus.
     */
    @Override
    public void saveDSPConfig(BaseRespose bean) {
        loadChart();
        EventBus.getDefault().post(mDspConfigBean);
        EventBus.getDefault().post("refreshLhpf");
    }

    @Override
    public void onGetDSPConfigList(DspConfigListBean bean) {

    }

    @Override
    public void onAddDSPConfig(DspAddConfigBean bean) {

    }

    @Override
    public void onGetDSPSourceInList(DspSourceListBean bean) {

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
    public void getDSPFirXY(DspFirXYBean bean) {

    }

    @Override
    public void onGetDSPTip(DspTipBean bean) {

    }

    @Override
    public void onGetDSPGEQFilterList(DspEqFilterTypeListBean bean) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Rebuilds the chart from scratch with one smoothed line and no markers, values or
     * highlighting, replacing any earlier data set. A null response leaves the current curve in
     * place.
     */
    @Override
    public void getDSPLHpfXY(DspLhpfXYBean bean) {
        if (bean == null) {
            return;
        }
        List<XyListBean> lHpfXY = bean.getLHpfXY();
        ArrayList<Entry> lines = new ArrayList<>();
        for (XyListBean xy : lHpfXY) {
            Entry entry = new Entry(xy.getX(), xy.getY());
            lines.add(entry);
        }

        LineData data = new LineData();
        LineDataSet lineDataSet = new LineDataSet(lines, "Fir");
        lineDataSet.setColor(getResources().getColor(R.color.main_color));
        lineDataSet.setLineWidth(3);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setDrawHighlightIndicators(false);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setHighlightEnabled(false);
        data.addDataSet(lineDataSet);
        chart_lhpf.setData(data);
        chart_lhpf.invalidate();

    }


    /**
     * While dragging, only the label changes; the bean is updated and saved when the user lets go.
     */
    SeekBar.OnSeekBarChangeListener hpfOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Maps progress back to hertz: progress 1005 gives 100.5, plus LHPFMin 20, shown as
            // "120.5Hz". The sum is numeric before "Hz" is appended.
            double hpf = new BigDecimal((float) progress / 10).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            binding.tvHpf.setText(hpf + geqConfig.getLhpf().getLHPFMin() + "Hz");
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Same mapping as the label, stored as the new high frequency; save only schedules the
            // upload.
            float value = (float) seekBar.getProgress() / 10;
            double hpf = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            mDspConfigBean.setHighFrequency(hpf + geqConfig.getLhpf().getLHPFMin());
            setHFEnable();
            save();
        }
    };

    SeekBar.OnSeekBarChangeListener lpfOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Same mapping as the high-pass label, rounded to one decimal place instead of two.
            double hpf = new BigDecimal((float) progress / 10).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            binding.tvLpf.setText(hpf + geqConfig.getLhpf().getLHPFMin() + "Hz");
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            float value = (float) seekBar.getProgress() / 10;
            double low = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            mDspConfigBean.setLowFrequency(low + geqConfig.getLhpf().getLHPFMin());
            setHFEnable();
            save();
        }

    };


    /**
     * Handles both switches: st_hpf sets the high-pass flag and any other id the low-pass flag.
     * The combined LHPF flag is then set to true when either filter is on, for example high off
     * and low on gives true.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (compoundButton.getId() == R.id.st_hpf) {
                mDspConfigBean.setEnableHpf(b);
                mDspConfigBean.setEnableLHPF((mDspConfigBean.isEnableLpf() || mDspConfigBean.isEnableHpf()));
            } else {
                mDspConfigBean.setEnableLpf(b);
                mDspConfigBean.setEnableLHPF((mDspConfigBean.isEnableLpf() || mDspConfigBean.isEnableHpf()));
            }
            // Refreshes which controls are usable before scheduling the save.
            setHFEnable();
            save();
        }
    };

    /**
     * Shared click handler for the step buttons, the two frequency labels and the info icon.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.hpf_down) {
                String hpf = binding.tvHpf.getText().toString();
                // Reads the current value back from the label by dropping its last two characters,
                // so this depends on every label text ending in exactly "Hz", as all writers in
                // this class do.
                double hpfValue = Double.parseDouble(hpf.substring(0, hpf.length() - 2));
                // Steps down only while the shown value is above 20 and never below LHPFMin: with
                // unit 1, "120.0Hz" becomes 119.0.
                if (hpfValue > 20) {
                    hpfValue = Math.max(hpfValue - unit, geqConfig.getLhpf().getLHPFMin());
                    double value = new BigDecimal(hpfValue).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvHpf.setText(value + "Hz");
                    // Type 1 targets the high frequency; setValue also moves both seek bars and
                    // schedules a save.
                    setValue(value, 1);
                }
                // Runs even when no step was taken, keeping the button states in line with the
                // bean.
                setHFEnable();
            } else if (view.getId() == R.id.hpf_up) {
                String hpf = binding.tvHpf.getText().toString();
                double hpfValue = Double.parseDouble(hpf.substring(0, hpf.length() - 2));
                // Steps up only while the shown value is below 20000, and never above LHPFMax.
                if (hpfValue < 20000) {
                    hpfValue = Math.min(hpfValue + unit, geqConfig.getLhpf().getLHPFMax());
                    double value = new BigDecimal(hpfValue).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

                    binding.tvHpf.setText(value + "Hz");
                    setValue(value, 1);
                }
                setHFEnable();

            } else if (view.getId() == R.id.lpf_down) {
                String lpf = binding.tvLpf.getText().toString();
                double lpfValue = Double.parseDouble(lpf.substring(0, lpf.length() - 2));
                if (lpfValue > 20) {
                    lpfValue = Math.max(lpfValue - unit, geqConfig.getLhpf().getLHPFMin());
                    double value = new BigDecimal(lpfValue).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

                    binding.tvLpf.setText(value + "Hz");
                    // Type 0 targets the low frequency.
                    setValue(value, 0);
                }
                setHFEnable();
            } else if (view.getId() == R.id.lpf_up) {
                String lpf = binding.tvLpf.getText().toString();
                double lpfValue = Double.parseDouble(lpf.substring(0, lpf.length() - 2));
                if (lpfValue < 20000) {
                    lpfValue = Math.min(lpfValue + unit, geqConfig.getLhpf().getLHPFMax());
                    // Rounds to two decimal places, where the other three step branches round to
                    // one.
                    double value = new BigDecimal(lpfValue).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvLpf.setText(value + "Hz");
                    setValue(value, 0);
                }
                setHFEnable();
            } else if (view.getId() == R.id.tv_hpf) {
                // The dialog limits input to LHPFMin..LHPFMax, with the maximum truncated to a
                // whole number.
                double lhpfMin = geqConfig.getLhpf().getLHPFMin();
                int lhpfMax = (int) geqConfig.getLhpf().getLHPFMax();
                EditTextUtils.ValueLimit limit = new EditTextUtils.ValueLimit(1, lhpfMin, lhpfMax);
                EQValueEditDialog.OnValueChangeListener listener = new EQValueEditDialog.OnValueChangeListener() {
                    @Override
                    public void onValueChange(double value) {
                        binding.tvHpf.setText(value + "Hz");
                        setValue(value, 1);
                        setHFEnable();
                    }
                };
                // The dialog opens prefilled with the bean's current high frequency rather than
                // the label text.
                new EQValueEditDialog(DspLhpfActivity.this, limit, listener).setTitle(getString(R.string.hpf_freqency))
                        .setValue(mDspConfigBean.getHighFrequency() + "").setUnit("Hz").show();
            } else if (view.getId() == R.id.tv_lpf) {
                double lhpfMin = geqConfig.getLhpf().getLHPFMin();
                int lhpfMax = (int) geqConfig.getLhpf().getLHPFMax();
                EditTextUtils.ValueLimit limit = new EditTextUtils.ValueLimit(1, lhpfMin, lhpfMax);
                EQValueEditDialog.OnValueChangeListener listener = new EQValueEditDialog.OnValueChangeListener() {
                    @Override
                    public void onValueChange(double value) {
                        binding.tvLpf.setText(value + "Hz");
                        setValue(value, 0);
                        setHFEnable();
                    }
                };
                new EQValueEditDialog(DspLhpfActivity.this, limit, listener).setTitle(getString(R.string.lpf_freqency))
                        .setValue(mDspConfigBean.getLowFrequency() + "").setUnit("Hz").show();
            } else if (view.getId() == R.id.info) {
                // Opens the tips dialog for the current device.
                ZcpDevice device = getDevice();
                new DspTipsDialog(true, DspLhpfActivity.this, device, 4).show();
            }
        }
    };

    /**
     * Coalesces rapid edits: each call cancels any pending save and restarts the saveDelay wait,
     * so only the last edit in a burst is sent.
     */
    private void save() {
        mHandler.removeCallbacks(saveRunnable);
        mHandler.postDelayed(saveRunnable, saveDelay);
    }

    /**
     * Writes one frequency into the bean and moves both seek bars to match. Moving a seek bar
     * fires its onProgressChanged, which rewrites that label from the progress, so the label ends
     * up rounded to 0.1 Hz steps.
     */
    private void setValue(double value, int type) {
        if (type == 1) {
            mDspConfigBean.setHighFrequency(value);
        } else {
            mDspConfigBean.setLowFrequency(value);
        }
        binding.hpfSeekBar.setProgress((int) ((mDspConfigBean.getHighFrequency() - geqConfig.getLhpf().getLHPFMin()) * 10));
        binding.lpfSeekBar.setProgress((int) ((mDspConfigBean.getLowFrequency() - geqConfig.getLhpf().getLHPFMin()) * 10));
        save();
    }

    /**
     * Sends the entire bean as JSON; the presenter's reply arrives in saveDSPConfig.
     */
    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            Gson gson = new Gson();
            mPresenter.saveDSPConfig(gson.toJson(mDspConfigBean));
        }
    };

    /**
     * Requests new curve points for the current config; used after each successful save.
     */
    private void loadChart() {
        mPresenter.getDSPLHpfXY(mDspConfigBean.getId());
    }

    /**
     * Enables and dims controls from the bean: a disabled filter greys out its label, buttons and
     * seek bar at 0.5 alpha. A step button is also disabled once its frequency reaches LHPFMin
     * (down) or LHPFMax (up).
     */
    private void setHFEnable() {

        binding.tvHpf.setEnabled(mDspConfigBean.isEnableHpf());
        binding.tvHpf.setAlpha(mDspConfigBean.isEnableHpf() ? 1 : 0.5f);
        binding.tvLpf.setEnabled(mDspConfigBean.isEnableLpf());
        binding.tvLpf.setAlpha(mDspConfigBean.isEnableLpf() ? 1 : 0.5f);

        binding.hpfDown.setEnabled(mDspConfigBean.isEnableHpf() && mDspConfigBean.getHighFrequency() > geqConfig.getLhpf().getLHPFMin());
        binding.hpfDown.setAlpha(mDspConfigBean.isEnableHpf() && mDspConfigBean.getHighFrequency() > geqConfig.getLhpf().getLHPFMin() ? 1 : 0.5f);
        binding.hpfUp.setEnabled(mDspConfigBean.isEnableHpf() && mDspConfigBean.getHighFrequency() < geqConfig.getLhpf().getLHPFMax());
        binding.hpfUp.setAlpha(mDspConfigBean.isEnableHpf() && mDspConfigBean.getHighFrequency() < geqConfig.getLhpf().getLHPFMax() ? 1 : 0.5f);
        binding.lpfDown.setEnabled(mDspConfigBean.isEnableLpf() && mDspConfigBean.getLowFrequency() > geqConfig.getLhpf().getLHPFMin());
        binding.lpfDown.setAlpha(mDspConfigBean.isEnableLpf() && mDspConfigBean.getLowFrequency() > geqConfig.getLhpf().getLHPFMin() ? 1 : 0.5f);
        binding.lpfUp.setEnabled(mDspConfigBean.isEnableLpf() && mDspConfigBean.getLowFrequency() < geqConfig.getLhpf().getLHPFMax());
        binding.lpfUp.setAlpha(mDspConfigBean.isEnableLpf() && mDspConfigBean.getLowFrequency() < geqConfig.getLhpf().getLHPFMax() ? 1 : 0.5f);

        binding.hpfSeekBar.setEnabled(mDspConfigBean.isEnableHpf());
        binding.hpfSeekBar.setAlpha(mDspConfigBean.isEnableHpf() ? 1 : 0.5f);
        binding.lpfSeekBar.setEnabled(mDspConfigBean.isEnableLpf());
        binding.lpfSeekBar.setAlpha(mDspConfigBean.isEnableLpf() ? 1 : 0.5f);

    }

    /**
     * Sets up a fixed, non-interactive chart: a logarithmic frequency x axis, a decibel y axis,
     * and no legend, description, zoom or drag.
     */
    private void initChart() {
        XAxis xAxis = chart_lhpf.getXAxis();
        chart_lhpf.setExtraOffsets(0, 0, 0, 10);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setAxisMaxLabels(200);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setAxisLineColor(getResources().getColor(R.color.chart_grid_line));
        xAxis.setGridColor(getResources().getColor(R.color.chart_grid_line));
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextSize(7);

        // The x axis works in log10 of hertz, so with limits 20 and 20000 it runs from about 1.30
        // to 4.30, and curve points must use the same scale.
        xAxis.setAxisMinimum((float) Math.log10(geqConfig.getLhpf().getLHPFMin()));
        xAxis.setAxisMaximum((float) Math.log10(geqConfig.getLhpf().getLHPFMax()));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Turns a log position back into hertz for labels: 3.0 shows as "1000 Hz".
                return String.format("%.0f Hz", Math.pow(10, value));
            }
        });

        YAxis leftAxis = chart_lhpf.getAxisLeft();
        YAxis rightAxis = chart_lhpf.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.chart_grid_line));
        leftAxis.setTextColor(getResources().getColor(R.color.white));
        leftAxis.setGridColor(getResources().getColor(R.color.chart_grid_line));
        rightAxis.setTextColor(getResources().getColor(R.color.white));
        leftAxis.setTextSize(7);
        rightAxis.setTextSize(7);
        leftAxis.setAxisLineWidth(1f);
        // Fixed level range of -30 to +3 dB, with auto-scaling turned off below so curves outside
        // it are cut off.
        leftAxis.setAxisMinimum(-30f);
        leftAxis.setAxisMaximum(3f);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {

            // Labels levels with at most one decimal place, for example -12.5 shows as "-12.5 dB"
            // and 0 as "0 dB".
            private final DecimalFormat mFormat = new DecimalFormat("#.# dB");

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return mFormat.format(value);
            }
        });
        leftAxis.setDrawGridLines(true);
        rightAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(true);
        rightAxis.setDrawAxisLine(false);
        leftAxis.setMinWidth(30f);
        leftAxis.setCenterAxisLabels(false);
        chart_lhpf.setAutoScaleMinMaxEnabled(false);
        chart_lhpf.setKeepPositionOnRotation(false);
        // The chart stays blank, with no placeholder text, until the first curve arrives.
        chart_lhpf.setNoDataText("");
        chart_lhpf.setScaleEnabled(false);
        chart_lhpf.setDragEnabled(false);
        chart_lhpf.getDescription().setEnabled(false);
        chart_lhpf.getLegend().setEnabled(false);
        chart_lhpf.invalidate();
    }
}
