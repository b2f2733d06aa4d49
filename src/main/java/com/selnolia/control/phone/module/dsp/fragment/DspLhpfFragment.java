/*
 * Lets the user edit one DSP channel's high-pass and low-pass filter frequencies and on/off
 * switches, and plots the resulting response curve. The channel bean and frequency limits come
 * from the fragment arguments. Seek bars, step buttons and edit dialogs all write into
 * mDspConfigBean, and each write schedules a delayed save through the presenter. When the save
 * response arrives in saveDSPConfig, the curve is fetched again and getDSPLHpfXY redraws it on a
 * log-frequency chart. onCreateView must create the presenter and model and set mView before
 * initView runs, because initView reads views through mView.
 */
package com.selnolia.control.phone.module.dsp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.zalnorel.mylibrary.bean.BaseRespose;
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
import com.selnolia.control.phone.databinding.FragmentDspLhpfBinding;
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
import com.zalnorel.mylibrary.baserx.RxManager;
import com.selnolia.control.phone.tool.TUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DspLhpfFragment extends DspBaseFragment<DspPresenter, DspModel> implements DspContract.IView, EQSourceInAdapter.OnSwitchChangeListener, View.OnClickListener {
    /**
     * Step size in Hz for the up/down buttons. It stays 1 until initData replaces it with the
     * configured LHPF range.
     */
    private double unit = 1;
    private FragmentDspLhpfBinding binding;
    private LineChart chart_lhpf;
    /**
     * Supplies the minimum, maximum and step range that bound every frequency on this screen.
     */
    private GeqConfig geqConfig;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated through view binding rather than from getLayoutId, so the
        // base-class fields are filled in here by hand.
        binding = FragmentDspLhpfBinding.inflate(inflater, container, false);
        this.mRxManager = new RxManager();
        this.mContext = requireContext();
        this.mPresenter = TUtil.getT(this, 0);
        this.mModel = TUtil.getT(this, 1);
        if (this.mPresenter != null) {
            this.mPresenter.mContext = this.requireContext();
        }
        // initView looks views up through mView, so mView has to be assigned before initView is
        // called.
        this.mView = binding.getRoot();
        this.initPresenter();
        this.initView();
        return binding.getRoot();
    }

    @Override
    public Integer getLayoutId(){
        // Returns 0 because onCreateView inflates the layout itself through the binding.
        return 0;
    }

    @Override
    public void initPresenter() {
        this.mPresenter.setVM(this, this.mModel);
    }
    private DspConfigListBean.DspConfigBean mDspConfigBean;

    @Override
    public void initView() {
        // The arguments must carry both a DspConfigBean and a GeqConfig; every later step reads
        // from these two objects.
        mDspConfigBean = (DspConfigListBean.DspConfigBean) getArguments().getSerializable("DspConfigBean");
        geqConfig = (GeqConfig) getArguments().getSerializable("GeqConfig");
        binding.titleLayout.title.setText(R.string.hpf_lpf);
        binding.titleLayout.titleBack.setOnClickListener(this);
        binding.titleLayout.info.setVisibility(View.VISIBLE);
        binding.titleLayout.info.setOnClickListener(onClickListener);
        mView.findViewById(R.id.hpf_down).setOnClickListener(onClickListener);
        mView.findViewById(R.id.hpf_up).setOnClickListener(onClickListener);
        mView.findViewById(R.id.lpf_down).setOnClickListener(onClickListener);
        mView.findViewById(R.id.lpf_up).setOnClickListener(onClickListener);
        mView.findViewById(R.id.tv_hpf).setOnClickListener(onClickListener);
        mView.findViewById(R.id.tv_lpf).setOnClickListener(onClickListener);
        chart_lhpf = (LineChart) mView.findViewById(R.id.chart_lhpf);
        binding.tvHpf.setText(mDspConfigBean.getHighFrequency() + "Hz");
        binding.tvLpf.setText(mDspConfigBean.getLowFrequency() + "Hz");

        // Seek bar progress counts tenths of a Hz above the configured minimum
        GeqConfig.LHPF lhpf = geqConfig.getLhpf();
        // The cast applies before the multiplication, so any fractional part of the span is
        // dropped first. For example, min 20 and max 20000 give a maximum of 19980 * 10 = 199800.
        binding.hpfSeekBar.setMax((int) (lhpf.getLHPFMax() - lhpf.getLHPFMin()) * 10);
        binding.lpfSeekBar.setMax((int) (lhpf.getLHPFMax() - lhpf.getLHPFMin()) * 10);
        // A high frequency of 100 Hz with a 20 Hz minimum gives progress (100 - 20) * 10 = 800.
        binding.hpfSeekBar.setProgress((int) ((mDspConfigBean.getHighFrequency() - lhpf.getLHPFMin()) * 10));
        binding.lpfSeekBar.setProgress((int) ((mDspConfigBean.getLowFrequency() - lhpf.getLHPFMin()) * 10));
        // The listeners are attached only after the initial progress is set, so that setup does
        // not rewrite the labels or trigger a save.
        binding.lpfSeekBar.setOnSeekBarChangeListener(lpfOnSeekBarChangeListener);
        binding.hpfSeekBar.setOnSeekBarChangeListener(hpfOnSeekBarChangeListener);
        // initChart must configure the axes before initData requests the curve that fills the
        // chart.
        initChart();
        this.initData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            this.remove();
        }

    }

    /**
     * While the user drags, only the label is updated. The bean is changed and a save is scheduled
     * only when the touch ends.
     */
    SeekBar.OnSeekBarChangeListener hpfOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Java evaluates b + min before the string concatenation, so progress 800 with min 20
            // becomes 80.0 + 20 and shows "100.0Hz".
            double b = new BigDecimal((float) progress / 10f).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            binding.tvHpf.setText(b + geqConfig.getLhpf().getLHPFMin() + "Hz");
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Progress 805 becomes 80.5, is rounded to two decimals, and gives 100.5 Hz after the
            // minimum is added.
            double progress = (float) seekBar.getProgress() / 10f;
            double b = new BigDecimal(progress).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            mDspConfigBean.setHighFrequency(b + geqConfig.getLhpf().getLHPFMin());
            // The new frequency may now sit at a limit, so the step buttons' enabled states are
            // recomputed before saving.
            setHFEnable();
            save();
        }
    };

    SeekBar.OnSeekBarChangeListener lpfOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Same mapping as the HPF bar, but the display is rounded to one decimal place.
            double lowValue = new BigDecimal((float) progress / 10f).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            binding.tvLpf.setText(lowValue + geqConfig.getLhpf().getLHPFMin() + "Hz");
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            double progress = (float) seekBar.getProgress() / 10f;
            double b = new BigDecimal(progress).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            mDspConfigBean.setLowFrequency(b + geqConfig.getLhpf().getLHPFMin());
            setHFEnable();
            save();

        }

    };
    /**
     * Both switches share this listener; any view other than st_hpf is treated as the LPF switch.
     * The combined LHPF flag is on whenever at least one of the two filters is on.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.getId() == R.id.st_hpf) {
                mDspConfigBean.setEnableHpf(isChecked);
                mDspConfigBean.setEnableLHPF(mDspConfigBean.isEnableLpf() || mDspConfigBean.isEnableHpf());
            } else {
                mDspConfigBean.setEnableLpf(isChecked);
                mDspConfigBean.setEnableLHPF(mDspConfigBean.isEnableLpf() || mDspConfigBean.isEnableHpf());
            }
            setHFEnable();
            save();
        }
    };
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The current value is read back from the label by stripping its last two characters,
            // so the label must always end in "Hz". With "100.0Hz" and a step of 1, the new value
            // is 99.0.
            if (v.getId() == R.id.hpf_down) {
                String text = binding.tvHpf.getText().toString();
                double frequency = Double.parseDouble(text.substring(0, text.length() - 2));
                // The guard uses a fixed 20 Hz, while the clamp below uses the configured minimum.
                // Going below that minimum is what the clamp prevents.
                if (frequency > 20) {
                    frequency = Math.max(frequency - unit, geqConfig.getLhpf().getLHPFMin());
                    double rounded = new BigDecimal(frequency).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvHpf.setText(rounded + "Hz");
                    // Type 1 selects the high-pass frequency in setValue.
                    setValue(rounded, 1);
                }
                setHFEnable();
            } else if (v.getId() == R.id.hpf_up) {
                String text = binding.tvHpf.getText().toString();
                double frequency = Double.parseDouble(text.substring(0, text.length() - 2));
                // Stepping up is blocked at a fixed 20000 Hz, and the result is clamped to the
                // configured maximum.
                if (frequency < 20000) {
                    frequency = Math.min(frequency + unit, geqConfig.getLhpf().getLHPFMax());
                    double rounded = new BigDecimal(frequency).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvHpf.setText(rounded + "Hz");
                    setValue(rounded, 1);
                }
                setHFEnable();
            } else if (v.getId() == R.id.lpf_down) {
                String text = binding.tvLpf.getText().toString();
                double frequency = Double.parseDouble(text.substring(0, text.length() - 2));
                if (frequency > 20) {
                    frequency = Math.max(frequency - unit, geqConfig.getLhpf().getLHPFMin());
                    double rounded = new BigDecimal(frequency).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvLpf.setText(rounded + "Hz");
                    // Type 0 selects the low-pass frequency in setValue.
                    setValue(rounded, 0);
                }
                setHFEnable();
            } else if (v.getId() == R.id.lpf_up) {
                String text = binding.tvLpf.getText().toString();
                double frequency = Double.parseDouble(text.substring(0, text.length() - 2));
                if (frequency < 20000) {
                    frequency = Math.min(frequency + unit, geqConfig.getLhpf().getLHPFMax());
                    // This branch rounds to two decimals, while the other step branches round to
                    // one.
                    double rounded = new BigDecimal(frequency).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvLpf.setText(rounded + "Hz");
                    setValue(rounded, 0);
                }
                setHFEnable();
            } else if (v.getId() == R.id.tv_hpf) {
                // The dialog opens with the current high frequency. Its confirm callback updates
                // the label, the bean and the button states, following the same path as the step
                // buttons.
                new EQValueEditDialog(requireActivity(), new EditTextUtils.ValueLimit(1, geqConfig.getLhpf().getLHPFMin(), (int)geqConfig.getLhpf().getLHPFMax()), value -> {
                    binding.tvHpf.setText(value + "Hz");
                    setValue(value, 1);
                    setHFEnable();
                }).setTitle(getString(R.string.hpf_freqency))
                        .setValue(mDspConfigBean.getHighFrequency() + "")
                        .setUnit("Hz")
                        .show();
            } else if (v.getId() == R.id.tv_lpf) {
                // The low-pass counterpart of the dialog above. It is seeded with the low
                // frequency, and its result is written through setValue with type 0.
                new EQValueEditDialog(requireActivity(), new EditTextUtils.ValueLimit(1, geqConfig.getLhpf().getLHPFMin(), (int)geqConfig.getLhpf().getLHPFMax()), value -> {
                    binding.tvLpf.setText(value + "Hz");
                    setValue(value, 0);
                    setHFEnable();
                }).setTitle(getString(R.string.lpf_freqency))
                        .setValue(mDspConfigBean.getLowFrequency() + "")
                        .setUnit("Hz")
                        .show();
            } else if (v.getId() == R.id.info) {
                new DspTipsDialog(true, requireActivity(), getDevice(), 4).show();
            }
        }
    };

    protected void initData() {
        // From here on, each up/down press moves the frequency by the configured range instead of
        // 1 Hz.
        unit = geqConfig.getLhpf().getLHPFRange();
        binding.titleLayout.subtitle.setText("( " + mDspConfigBean.getName() + " )");
        // Requests the curve for this channel; the result is delivered to getDSPLHpfXY.
        mPresenter.getDSPLHpfXY(mDspConfigBean.getId());
        // The switches are set before their listener is attached at the lines below, so restoring
        // the saved state does not trigger a save.
        binding.stHpf.setChecked(mDspConfigBean.isEnableHpf());
        binding.stLpf.setChecked(mDspConfigBean.isEnableLpf());
        setHFEnable();
        binding.stHpf.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.stLpf.setOnCheckedChangeListener(onCheckedChangeListener);

    }

    /**
     * Serializes the whole channel bean with Gson and sends it in one save request.
     */
    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            mPresenter.saveDSPConfig(new Gson().toJson(mDspConfigBean));
        }
    };

    /**
     * Cancels any save still pending and schedules a new one after saveDelay. A burst of quick
     * changes therefore ends in a single request that carries the latest bean.
     */
    private void save() {
        mHandler.removeCallbacks(saveRunnable);
        mHandler.postDelayed(saveRunnable, saveDelay);
    }

    /**
     * A type of 1 writes the high frequency; any other value writes the low frequency.
     */
    private void setValue(double value, int type) {
        if (type == 1) {
            mDspConfigBean.setHighFrequency(value);
        } else {
            mDspConfigBean.setLowFrequency(value);
        }
        // Both bars are resynced from the bean. setProgress fires onProgressChanged, which
        // rewrites the labels from the truncated progress: 100.05 Hz gives progress 800 and a
        // label of "100.0Hz". onStopTrackingTouch is not called, so no extra save is scheduled
        // from the bar.
        binding.hpfSeekBar.setProgress((int) ((mDspConfigBean.getHighFrequency() - geqConfig.getLhpf().getLHPFMin()) * 10));
        binding.lpfSeekBar.setProgress((int) ((mDspConfigBean.getLowFrequency() - geqConfig.getLhpf().getLHPFMin()) * 10));
        save();

    }

    private void loadChart() {
        mPresenter.getDSPLHpfXY(mDspConfigBean.getId());
    }

    @Override
    public void saveDSPConfig(BaseRespose baseRespose) {
        loadChart();
        EventBus.getDefault().post(mDspConfigBean);
        EventBus.getDefault().post("refreshLhpf");

    }

    @Override
    public void getDSPConfigXY(DspGeqXYBean dspXSYBean) {

    }

    @Override
    public void getDSPFirXY(DspFirXYBean bean) {

    }

    @Override
    public void onGetDSPGEQFilterList(DspEqFilterTypeListBean dspEqFilterTypeListBean) {

    }

    @Override
    public void onChangeDSPDelayValue(DspChangeDelayBean bean) {

    }

    /**
     * Each label and seek bar follows only its own switch. A step button also requires the
     * frequency to be strictly inside the configured limits, so "down" turns off at the minimum
     * and "up" turns off at the maximum. Disabled controls are drawn at half opacity.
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

    @Override
    public void onGetDSPSourceInList(DspSourceListBean bean) {

    }

    @Override
    public void onSetDSPSource(BaseRespose baseRespose) {

    }

    @Override
    public void onSwitchChange(DspSourceListBean.EqSourceListBean bean, boolean enable) {

    }

    @Override
    public void onImportDSPFir(DspFirImportBean bean) {

    }

    @Override
    public void onGetDSPCompressXY(DspCompressBean bean) {

    }

    /**
     * Converts the returned XY points into chart entries. Their x values are drawn against the
     * log10 axis limits set in initChart, so they must use that same scale to line up.
     */
    @Override
    public void getDSPLHpfXY(DspLhpfXYBean bean) {
        // A null response leaves the previously drawn curve in place.
        if (bean != null) {
            List<XyListBean> lHpfXY = bean.getLHpfXY();
            List<Entry> values = new ArrayList<Entry>();
            for (XyListBean xyBean : lHpfXY) {
                values.add(new Entry(xyBean.getX(), xyBean.getY()));
            }
            // A new LineData replaces the chart's data on every response, so an old curve never
            // stays on screen next to a new one.
            LineData data = new LineData();
            // The "Fir" label never appears because initChart disables the legend.
            LineDataSet lineDataSet = new LineDataSet(values, "Fir");
            lineDataSet.setColor(getResources().getColor(R.color.main_color));
            lineDataSet.setLineWidth(3f);
            // Cubic Bézier mode smooths the line between the returned points. Circles, values and
            // highlights are turned off so that only the line is drawn.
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

    }

    @Override
    public void onGetDSPTip(DspTipBean bean) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onAddDSPConfig(DspAddConfigBean configBean) {

    }

    @Override
    public void onGetDSPConfigList(DspConfigListBean bean) {

    }

    /**
     * Sets up the chart's fixed look once. Axis limits come from the GeqConfig, and zoom, drag and
     * auto-scaling are disabled so the view never moves.
     */
    private void initChart() {
        XAxis xAxis = chart_lhpf.getXAxis();
        chart_lhpf.setExtraOffsets(0, 0, 0, 10);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(false);
        // Allows many x labels so the grid can be dense across the frequency range.
        xAxis.setAxisMaxLabels(200);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setAxisLineColor(getResources().getColor(R.color.chart_grid_line));
        xAxis.setGridColor(getResources().getColor(R.color.chart_grid_line));
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextSize(7f);
        // The x axis is logarithmic: values are log10 of the frequency
        xAxis.setAxisMinimum((float) Math.log10(geqConfig.getLhpf().getLHPFMin()));
        // With limits of 20 and 20000 Hz, the axis runs from about 1.301 to 4.301.
        xAxis.setAxisMaximum((float) Math.log10(geqConfig.getLhpf().getLHPFMax()));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Converts a log10 position back to Hz for the label; for example, 3.0 shows as
                // "1000 Hz".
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
        leftAxis.setTextSize(7f);
        rightAxis.setTextSize(7f);
        leftAxis.setAxisLineWidth(1f);
        // The gain axis is fixed to the range −30 to +3 dB. Because auto-scaling is turned off
        // below, any part of the curve outside this band is cut off.
        leftAxis.setAxisMinimum(-30f);
        leftAxis.setAxisMaximum(3f);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            // The pattern keeps at most one decimal and drops trailing zeros, so −12.5 shows as
            // "-12.5 dB" and 0 shows as "0 dB".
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
        // An empty no-data text keeps the chart blank until the first curve response arrives.
        chart_lhpf.setNoDataText("");
        chart_lhpf.setScaleEnabled(false);
        chart_lhpf.setDragEnabled(false);
        chart_lhpf.getDescription().setEnabled(false);
        chart_lhpf.getLegend().setEnabled(false);
        chart_lhpf.invalidate();
    }
}
