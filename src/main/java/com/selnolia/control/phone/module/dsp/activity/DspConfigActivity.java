/*
 * Shows one DSP configuration as a dashboard: a gain slider, on/off switches, the left and right
 * delays, a loudness icon and small preview charts for the parametric EQ, FIR, high/low-pass and
 * compressor curves. The configuration either arrives as an Intent extra along with its range
 * limits, or is requested from the presenter as the current source; that reply fills the same
 * fields and then runs initListener, setView and initData. initData asks the presenter for each
 * curve, and the IView callbacks turn the returned point lists into MPAndroidChart line data. Gain
 * and switch edits are saved through a debounced Runnable that serialises the whole config with
 * Gson. The changed bean is then posted on EventBus, where this activity's own subscriber picks it
 * up, and string events ask for single charts to be fetched again.
 */
package com.selnolia.control.phone.module.dsp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.tool.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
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
import com.selnolia.control.phone.databinding.ActivityDspConfigBinding;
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

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view and as the source adapter's switch listener. onSwitchChange is
 * empty, so only the DspContract callbacks bring data into this screen.
 */
public class DspConfigActivity extends DspBaseActivity<DspPresenter, DspModel> implements DspContract.IView, EQSourceInAdapter.OnSwitchChangeListener {
    /**
     * View binding created in getLayout. Most views are reached through it, but initListener looks
     * up several with findViewById.
     */
    private ActivityDspConfigBinding binding;
    /**
     * Equaliser entries edited by the gain slider. The first element supplies the displayed gain,
     * and every element receives the new gain on release. The list starts as the left-channel
     * list; after onEvent it is the right-channel list when the config is a right-channel one.
     */
    private List<DspConfigListBean.DspConfigBean.AudioTunningEQListBean> audioTunningEQList;
    private List<DspConfigListBean.DspConfigBean.AudioTunningEQListBean> audioTunningEQListRight;
    /**
     * The configuration on screen. onGetDSPCurrentSource and the EventBus onEvent handler each
     * replace it wholesale. It is also the object serialised on save and handed to each detail
     * screen.
     */
    private DspConfigListBean.DspConfigBean mDspConfigBean;
    /**
     * Set only in onGetDSPCurrentSource, so it stays null when the config came in as an Intent
     * extra. The source switch and the config picker both read it.
     */
    private DspCurrentSoureBean.DspSourceBean mDspSource;
    /**
     * Range limits for the config. Its volume min and max define the slider's scale in tenths, as
     * traced in setView.
     */
    private GeqConfig geqConfig;
    /**
     * Kept so that a second tap on tv_dsp while the dialog is showing does not open another one.
     */
    private EQSelectDialog eqSelectDialog = null;


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayout() {
        // Stores the binding before anything reads it; the root view is returned to the caller.
        binding = ActivityDspConfigBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        // Connects this view and mModel to the presenter, so that its results come back through
        // the IView methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Registered before the early return, so the subscribers work on both setup paths;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        // These keys are the same ones the click handler uses when it starts the detail screens,
        // so a config and its ranges travel together.
        mDspConfigBean = (DspConfigListBean.DspConfigBean) getIntent().getSerializableExtra("DspConfigBean");
        geqConfig = (GeqConfig) getIntent().getSerializableExtra("GeqConfig");
        // With no config extra, the screen fetches the current source instead.
        // onGetDSPCurrentSource then does the listener, list and view setup that the rest of this
        // method would have done.
        if (mDspConfigBean == null) {
            mPresenter.getDSPCurrentSource(true);
            return;
        }
        initListener();
        audioTunningEQList = mDspConfigBean.getAudioTunningEQList();
        audioTunningEQListRight = mDspConfigBean.getAudioTunningEQListRight();
        setView();
    }

    /**
     * Every clickable area, the chart previews included, goes to the single onClickListener, which
     * picks the action by view id.
     */
    private void initListener() {
        binding.titleLayout.titleBack.setOnClickListener(onClickListener);
        findViewById(R.id.rl_fir).setOnClickListener(onClickListener);
        findViewById(R.id.rl_lhpf).setOnClickListener(onClickListener);
        findViewById(R.id.rl_delay).setOnClickListener(onClickListener);
        findViewById(R.id.rl_geq).setOnClickListener(onClickListener);
        findViewById(R.id.lc_peq).setOnClickListener(onClickListener);
        findViewById(R.id.rl_compress).setOnClickListener(onClickListener);
        findViewById(R.id.rl_loudness).setOnClickListener(onClickListener);
        findViewById(R.id.lhpf_chart).setOnClickListener(onClickListener);
        findViewById(R.id.chart_left).setOnClickListener(onClickListener);
        findViewById(R.id.chart_right).setOnClickListener(onClickListener);
        findViewById(R.id.compress_chart).setOnClickListener(onClickListener);
        findViewById(R.id.tv_dsp).setOnClickListener(onClickListener);
    }

    /**
     * Fills every section from mDspConfigBean and geqConfig, so both must be set before the call.
     * audioTunningEQList must hold at least one entry, because its first element gives the gain.
     */
    private void setView() {
        binding.volumeTitle.setText(R.string.dsp_gain_);
        binding.peqTitle.title.setText(R.string.parametric_eq);
        binding.firTitle.title.setText(R.string.fir_filter);
        binding.lhpfTitle.title.setText(R.string.hpf_lpf);
        binding.loudnessTitle.title.setText(R.string.eq_loudness);
        binding.compressTitle.title.setText(R.string.compressor);
        binding.delayTitle.title.setText(R.string.delay);
        binding.titleLayout.title.setText(mDspConfigBean.getName());
        binding.titleLayout.subtitle.setVisibility(View.GONE);
        setdelayString();
        binding.peqTitle.stEnable.setVisibility(View.VISIBLE);
        binding.compressTitle.stEnable.setVisibility(View.VISIBLE);
        // The switch states are set before their listeners are attached, so on first display the
        // initial values do not trigger a save.
        binding.peqTitle.stEnable.setChecked(mDspConfigBean.isEnableEQ());
        binding.compressTitle.stEnable.setChecked(mDspConfigBean.isEnableCompress());
        // Each toggle updates the bean and goes through save(), so quick repeated toggles collapse
        // into one request.
        binding.peqTitle.stEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mDspConfigBean.setEnableEQ(isChecked);
                save();
            }
        });
        binding.compressTitle.stEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mDspConfigBean.setEnableCompress(isChecked);
                save();
            }
        });
        // This switch changes the source rather than the config. It updates mDspSource and sends
        // it with setDSPSource, and the reply leads to a full reload via onSetDSPSource.
        binding.stConfigEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mDspSource.setEnable(isChecked);
                mPresenter.setDSPSource(mDspSource.getId(), mDspSource.getSourceType(), isChecked, mDspSource.getEqId());
            }
        });
        // Gain is stored as an integer in tenths of a unit, so a stored -35 is shown as -3.5.
        binding.tvVolume.setText(String.format("%.1f", audioTunningEQList.get(0).getVolume() / 10f) + "");
        // The slider runs from 0 to (max - min) in tenths. With min -20 and max 6, the maximum is
        // 60 + 200 = 260.
        binding.sbVolume.setMax((int) (geqConfig.getVolume().getMax() * 10 - geqConfig.getVolume().getMin() * 10));
        // The listener is attached before setProgress, so the programmatic update also refreshes
        // tvVolume. It does not save, because saving happens only in onStopTrackingTouch.
        binding.sbVolume.setOnSeekBarChangeListener(onChangeListener);
        // Progress is the stored gain offset by the minimum. With min -20, a stored -35 gives -35
        // + 200 = 165.
        binding.sbVolume.setProgress((int) (audioTunningEQList.get(0).getVolume() - geqConfig.getVolume().getMin() * 10));
        // On the onGetDSPCurrentSource path, these styling calls run before initData requests any
        // curve data.
        initPeqChart();
        setFirChart(binding.chartLeft);
        setFirChart(binding.chartRight);
        setLHpfChart();
        setCompressChart();
        initLoudnessStyleView();
    }

    /**
     * Shows the icon for the config's loudness level; nothing is loaded when no config is present.
     */
    private void initLoudnessStyleView() {
        if (mDspConfigBean != null) {
            int loudness = mDspConfigBean.getLoudness();
            // The level is part of the icon name, so loudness 2 requests
            // dsp_flow_loudness_lv2.png.
            String url = Utils.toUrl(getDevice(), "/SystemSettings/getItemSettingIcon?iconName=dsp_flow_loudness_lv" + loudness + ".png");
            // Disk and memory caching are both skipped, so a changed level is fetched again rather
            // than served from Glide's cache.
            GlideApp.with(this)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.loudnessStyle);
        }
    }

    /**
     * Shows the stored left and right delays as they are. getUnit picks the unit label: 0 means cm
     * and any other value means in.
     */
    private void setdelayString() {
        boolean useCm = mDspConfigBean.getUnit() == 0;
        binding.tvLeftDelay.setText(mDspConfigBean.getLeftDelay() + "");
        binding.tvRightDelay.setText(mDspConfigBean.getRightDelay() + "");
        binding.tvLeftDelayUnit.setText(useCm ? "cm" : "in");
        binding.tvRightDelayUnit.setText(useCm ? "cm" : "in");
    }

    /**
     * Requests all four preview curves for the current config id, and each reply arrives in its
     * own callback. FIR is requested twice, as type 0 and type 1, to fill the left and right
     * charts in getDSPFirXY. Without a config, nothing is requested.
     */
    @Override
    protected void initData() {
        if (mDspConfigBean != null) {
            mPresenter.getDSPConfigXY(mDspConfigBean.getId(), false, mDspConfigBean.getIsRight());
            mPresenter.getDSPFirXY(mDspConfigBean.getId(), 0);
            mPresenter.getDSPFirXY(mDspConfigBean.getId(), 1);
            mPresenter.getDSPLHpfXY(mDspConfigBean.getId());
            mPresenter.getDSPCompressXY(mDspConfigBean.getId());
        }
    }

    /**
     * Shared slider listener: dragging only relabels the value, and releasing writes the gain and
     * saves.
     */
    SeekBar.OnSeekBarChangeListener onChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Reverses the mapping from setView: progress 165 with min -20 shows 16.5 - 20 = -3.5.
            binding.tvVolume.setText(String.format("%.1f", progress / 10f + geqConfig.getVolume().getMin()) + "");
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Turns the progress back into tenths: (165 / 10 + (-20)) * 10 = -35.
            double volume = (seekBar.getProgress() / 10f + geqConfig.getVolume().getMin()) * 10;
            // Float arithmetic can land slightly beside a whole number, such as -36.99999.
            // Rounding to two places first gives -37.00, so the int cast below yields -37 instead
            // of truncating to -36.
            BigDecimal bigDecimal = new BigDecimal(volume).setScale(2, BigDecimal.ROUND_HALF_UP);
            double doubleValue = bigDecimal.doubleValue();
            // Every entry in the list gets the same gain, not only the first entry that the label
            // reads.
            for (DspConfigListBean.DspConfigBean.AudioTunningEQListBean audioTunningEQListBean : audioTunningEQList) {
                audioTunningEQListBean.setVolume((int) doubleValue);
            }
            save();
        }
    };

    /**
     * Debounces saves. Any pending saveRunnable is cancelled and a new one is posted after
     * saveDelay on mHandler, so a burst of edits sends one request carrying the final state.
     */
    private void save() {
        mHandler.removeCallbacks(saveRunnable);
        mHandler.postDelayed(saveRunnable, saveDelay);
    }

    /**
     * Runs on mHandler once the edits have settled.
     */
    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            // For a left-channel config, the edited list is written into the left-channel slot
            // before serialising, so the JSON carries the latest volumes. A right-channel list is
            // already the bean's own list.
            if (!isRight()) {
                mDspConfigBean.setAudioTunningEQList(audioTunningEQList);
            }
            // The whole bean is sent as JSON, so every section goes to the presenter, not just the
            // field that changed.
            mPresenter.saveDSPConfig(new Gson().toJson(mDspConfigBean));
            // Posting the bean also reaches this activity's own onEvent subscriber, which
            // reapplies it to the slider, the delays and the loudness icon.
            EventBus.getDefault().post(mDspConfigBean);
        }
    };

    @Override
    public void onChangeDSPDelayValue(DspChangeDelayBean bean) {

    }

    @Override
    public void saveDSPConfig(BaseRespose bean) {
        // The bean is broadcast again on the save reply, so subscribers see it after the presenter
        // answers as well as right after the request.
        EventBus.getDefault().post(mDspConfigBean);
    }

    /**
     * Draws the parametric EQ preview. Only the last curve in xyList is plotted; the earlier ones
     * only set the vertical spread. The visible window, limited to 20 units in initPeqChart, is
     * then moved to the middle of that spread.
     */
    @Override
    public void getDSPConfigXY(DspGeqXYBean bean) {
        if (bean != null) {
            Log.i("zxs", "getDSPConfigXY: 获取到peq曲线");
            // The start values are inverted so that the first point sets both. If only one curve
            // arrives, the loop never updates them and the centre is (-60 + 60) / 2 = 0.
            float maxY = -60;
            float minY = 60;
            ArrayList<ILineDataSet> list = new ArrayList<>();
            List<List<XyListBean>> listList = bean.getXyList();
            for (int i = 0; i < listList.size(); i++) {
                List<XyListBean> xyListBeans = listList.get(i);
                ArrayList<Entry> entries = new ArrayList<>();
                for (XyListBean xyListBean : xyListBeans) {
                    // Only points of the earlier curves count toward the range. If they span -8 to
                    // 4, the view is centred on -2.
                    if (listList.size() - 1 != i) {
                        maxY = Math.max(maxY, xyListBean.getY());
                        minY = Math.min(minY, xyListBean.getY());
                    }
                    Entry entry = new Entry(xyListBean.getX(), xyListBean.getY());
                    entries.add(entry);
                }
                // only the last curve is drawn
                if (listList.size() - 1 == i) {
                    LineDataSet set1 = new LineDataSet(entries, "Fir");
                    set1.setColor(Color.parseColor("#7855B0"));
                    set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                    set1.setDrawCircles(false);//不绘制圆点
                    set1.setCircleRadius(2f);//设置拐点半径
                    set1.setDrawHighlightIndicators(false);
                    set1.setDrawHorizontalHighlightIndicator(false);
                    set1.setDrawFilled(false); //设置禁用范围背景填充
                    set1.setDrawValues(false);
                    set1.setHighlightEnabled(false);
                    set1.setLineWidth(3f);//设置线宽
                    list.add(set1);

                }

            }
            LineData data = new LineData(list);
            binding.lcPeq.setData(data);
            binding.lcPeq.setHighlightPerTapEnabled(false);
            // Centres on the Y midpoint against the left axis, whose fixed span is -60 to 30.
            binding.lcPeq.moveViewTo(0, (maxY + minY) / 2, YAxis.AxisDependency.LEFT);
            binding.lcPeq.invalidate();
        }

    }

    /**
     * The contract's other callbacks, like this one, take no action on this screen.
     */
    @Override
    public void onGetDSPConfigList(DspConfigListBean bean) {

    }

    @Override
    public void onGetDSPGEQFilterList(DspEqFilterTypeListBean bean) {

    }

    @Override
    public void onImportDSPFir(DspFirImportBean bean) {

    }

    /**
     * Draws a FIR preview. Type 0 goes to the left chart and any other type to the right one, so
     * the two requests in initData fill both charts.
     */
    @Override
    public void getDSPFirXY(DspFirXYBean bean) {
        if (bean != null) {
            int type = bean.getType();
            List<XyListBean> xyList = bean.getFir();
            ArrayList<Entry> entries = new ArrayList<>();
            for (XyListBean xyListBean : xyList) {
                Entry entry = new Entry(xyListBean.getX(), xyListBean.getY());
                entries.add(entry);
            }
            LineData data = new LineData();
            LineDataSet set1 = new LineDataSet(entries, "Fir");
            set1.setColor(Color.parseColor("#3A818B"));//设置线颜色
            set1.setLineWidth(2f);//设置线宽
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//设置曲线
            set1.setDrawCircles(false);//不绘制圆点
            set1.setCircleRadius(2f);//设置拐点半径
            set1.setDrawHighlightIndicators(false);
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setDrawFilled(false); //设置禁用范围背景填充
            set1.setDrawValues(false);
            set1.setHighlightEnabled(false);
            data.addDataSet(set1);
            if (type == 0) {
                binding.chartLeft.setData(data);
                binding.chartLeft.invalidate();
            } else {
                binding.chartRight.setData(data);
                binding.chartRight.invalidate();
            }
        }
    }


    /**
     * Draws the high/low-pass preview as a single cubic curve. Its X axis has no fixed bounds, so
     * the plotted span follows the points.
     */
    @Override
    public void getDSPLHpfXY(DspLhpfXYBean bean) {
        if (bean != null) {
            Log.i("zxs", "getDSPLHpfXY: ");
            List<XyListBean> xyList = bean.getLHpfXY();
            ArrayList<Entry> entries = new ArrayList<>();
            for (XyListBean xyListBean : xyList) {
                Entry entry = new Entry(xyListBean.getX(), xyListBean.getY());
                entries.add(entry);
            }
            LineData data = new LineData();
            LineDataSet set1 = new LineDataSet(entries, "Fir");
            set1.setColor(Color.parseColor("#B23E28"));
            set1.setLineWidth(3f);//设置线宽
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//设置曲线
            set1.setDrawCircles(false);//不绘制圆点
            set1.setCircleRadius(2f);//设置拐点半径
            set1.setDrawHighlightIndicators(false);
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setDrawFilled(false); //设置禁用范围背景填充
            set1.setDrawValues(false);
            set1.setHighlightEnabled(false);
            data.addDataSet(set1);
            binding.lhpfChart.setData(data);
            binding.lhpfChart.invalidate();
        }
    }

    /**
     * After a source change, the current source is fetched again, and that reply rebuilds the
     * whole screen.
     */
    @Override
    public void onSetDSPSource(BaseRespose bean) {
        mPresenter.getDSPCurrentSource(true);
    }

    /**
     * Entry point when the screen opens without a config extra, or after a source change. A null
     * bean, or one without a config, is ignored and leaves the screen as it was.
     */
    @Override
    public void onGetDSPCurrentSource(DspCurrentSoureBean bean) {
        if (bean != null && bean.getDspConfig() != null) {
            // Only this path shows the source row, because it is the only one that has a source to
            // show.
            binding.configSetting.setVisibility(View.VISIBLE);
            binding.configSettingLine.setVisibility(View.VISIBLE);
            mDspConfigBean = bean.getDspConfig();
            mDspSource = bean.getDspSource();
            // On this path the ranges come from the reply rather than from the Intent.
            geqConfig = bean.getDspRange();
            binding.tvSourceIn.setText(mDspSource.getName() + ":");
            binding.tvDsp.setText(bean.getDspConfig().getName());
            binding.stConfigEnable.setChecked(mDspSource.isEnable());
            // Listeners, lists and views are set up in the same order as in initView, and then
            // initData requests the curves. On a repeat reply they all run again and replace what
            // was there.
            initListener();
            audioTunningEQList = mDspConfigBean.getAudioTunningEQList();
            audioTunningEQListRight = mDspConfigBean.getAudioTunningEQListRight();
            setView();
            initData();
        }
    }

    @Override
    public void onGetDSPTip(DspTipBean bean) {

    }


    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onGetDSPSourceInList(DspSourceListBean bean) {

    }


    @Override
    public void onAddDSPConfig(DspAddConfigBean bean) {

    }

    /**
     * Required by the adapter's listener interface; this screen does nothing with it.
     */
    @Override
    public void onSwitchChange(DspSourceListBean.EqSourceListBean item, boolean isChecked) {

    }

    /**
     * Receives config beans posted on EventBus, including this activity's own saves. It takes over
     * the posted bean and reapplies the gain, the delays and the loudness icon. The switches and
     * charts are not refreshed here.
     */
    @Subscribe
    public void onEvent(DspConfigListBean.DspConfigBean dspConfigBean) {
        mDspConfigBean = dspConfigBean;
        // For a right-channel config, the slider now edits the right-channel list.
        audioTunningEQList = isRight() ? mDspConfigBean.getAudioTunningEQListRight() : mDspConfigBean.getAudioTunningEQList();
        // Offsets by the absolute minimum, so with min -20 this adds 200. That matches setView's
        // mapping whenever the minimum is zero or below. Setting progress only relabels the value,
        // so this does not start a save.
        binding.sbVolume.setProgress((int) (audioTunningEQList.get(0).getVolume() + Math.abs(geqConfig.getVolume().getMin() * 10)));
        setdelayString();
        initLoudnessStyleView();
    }

    /**
     * A config counts as right-channel only when getIsRight equals the string 1; any other value
     * means left.
     */
    private boolean isRight() {
        return mDspConfigBean.getIsRight().equals("1");
    }

    /**
     * A named refresh request refetches one preview for the current config; any other string is
     * ignored.
     */
    @Subscribe
    public void onEvent(String refresh) {
        switch (refresh) {
            case "refreshPeq":
                mPresenter.getDSPConfigXY(mDspConfigBean.getId(), false, mDspConfigBean.getIsRight());
                break;
            case "refreshFir":
                mPresenter.getDSPFirXY(mDspConfigBean.getId(), 0);
                mPresenter.getDSPFirXY(mDspConfigBean.getId(), 1);
                break;
            case "refreshLhpf":
                mPresenter.getDSPLHpfXY(mDspConfigBean.getId());
                break;
            case "refreshCompress":
                mPresenter.getDSPCompressXY(mDspConfigBean.getId());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so EventBus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each detail screen receives the current bean and ranges under the same keys that initView
     * reads. Several ids share a branch, so tapping a chart preview opens the same screen as its
     * row.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.title_back) {
                onBackPressed();
            } else if (v.getId() == R.id.rl_fir || v.getId() == R.id.chart_left || v.getId() == R.id.chart_right) {
                Intent intent = new Intent(DspConfigActivity.this, DspFirActivity.class);
                intent.putExtra("DspConfigBean", mDspConfigBean);
                intent.putExtra("GeqConfig", geqConfig);
                startActivity(intent);
            } else if (v.getId() == R.id.rl_lhpf || v.getId() == R.id.lhpf_chart) {
                //页面跳转
                Intent intent = new Intent(DspConfigActivity.this, DspLhpfActivity.class);
                intent.putExtra("DspConfigBean", mDspConfigBean);
                intent.putExtra("GeqConfig", geqConfig);
                startActivity(intent);
            } else if (v.getId() == R.id.rl_delay) {
                Intent intent = new Intent(DspConfigActivity.this, DspDelayActivity.class);
                intent.putExtra("DspConfigBean", mDspConfigBean);
                intent.putExtra("GeqConfig", geqConfig);
                startActivity(intent);
            } else if (v.getId() == R.id.rl_geq || v.getId() == R.id.lc_peq) {
                // Both rl_geq and the PEQ chart reach this branch and open the parametric EQ
                // screen.
                Intent intent = new Intent(DspConfigActivity.this, DspPeqActivity.class);
                intent.putExtra("DspConfigBean", mDspConfigBean);
                intent.putExtra("GeqConfig", geqConfig);
                startActivity(intent);
            } else if (v.getId() == R.id.rl_compress || v.getId() == R.id.compress_chart) {
                Intent intent = new Intent(DspConfigActivity.this, DspCompressActivity.class);
                intent.putExtra("DspConfigBean", mDspConfigBean);
                intent.putExtra("GeqConfig", geqConfig);
                startActivity(intent);
            } else if (v.getId() == R.id.rl_loudness) {
                Intent intent = new Intent(DspConfigActivity.this, DspLoudnessActivity.class);
                intent.putExtra("DspConfigBean", mDspConfigBean);
                intent.putExtra("GeqConfig", geqConfig);
                startActivity(intent);
            } else if (v.getId() == R.id.tv_dsp) {
                // Ignores the tap while the picker is still showing.
                if (eqSelectDialog != null && eqSelectDialog.isShowing()) {
                    return;
                }
                String title = mDspSource.getName();
                long mCurConfigId = mDspConfigBean.getId();
                // Choosing a config keeps the source and its enabled state and swaps only the
                // config id. The reply goes to onSetDSPSource, which reloads the screen.
                EQSelectDialog.OnEQSelectListener listener = new EQSelectDialog.OnEQSelectListener() {
                    @Override
                    public void onEQSelect(DspConfigListBean.DspConfigBean dspConfigBean) {
                        mPresenter.setDSPSource(mDspSource.getId(), mDspSource.getSourceType(), mDspSource.isEnable(), dspConfigBean.getId());
                    }
                };
                eqSelectDialog = new EQSelectDialog(true, DspConfigActivity.this, title, mCurConfigId, listener);
                eqSelectDialog.show();
            }
        }
    };

    /**
     * Styles the parametric EQ preview. Axes, labels, legend, zoom and drag are all switched off,
     * leaving the bare curve.
     */
    private void initPeqChart() {
        XAxis xl = binding.lcPeq.getXAxis();
        binding.lcPeq.setExtraOffsets(0, 0, 0, 20);//设置主页面View的位置
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);  //显示位置
        xl.setDrawLimitLinesBehindData(false);  //限制线不绘制在数据后面
        xl.setDrawGridLines(false);
        xl.setAxisMaxLabels(200);
        xl.setLabelCount(200, true);
        xl.setCenterAxisLabels(true);
        xl.setTextColor(Color.WHITE);
        xl.setAxisLineColor(Color.TRANSPARENT);
        xl.setAxisLineWidth(1f);
        xl.setTextSize(7);
        xl.setEnabled(false);
        xl.setDrawLabels(false);

        YAxis leftAxis = binding.lcPeq.getAxisLeft();    //获取左Y轴
        YAxis rightAxis = binding.lcPeq.getAxisRight();   //右Y轴
        leftAxis.setEnabled(false);
        rightAxis.setEnabled(false);
        leftAxis.setTextColor(Color.WHITE);
        rightAxis.setTextColor(Color.WHITE);
        leftAxis.setTextSize(7);
        rightAxis.setTextSize(7);
        leftAxis.setMaxWidth(0);
        // Fixed axis span of -60 to 30, inside which getDSPConfigXY moves its window.
        leftAxis.setAxisMaximum(30);
        leftAxis.setAxisMinimum(-60);

        leftAxis.setGranularityEnabled(true); //解决标签重复的问题
        leftAxis.setGranularity(1f);
        leftAxis.setLabelCount(6, false);
        // At most 20 units are visible at once; this is the window that getDSPConfigXY centres on
        // the curve.
        binding.lcPeq.setVisibleYRangeMaximum(20, YAxis.AxisDependency.LEFT);
        // This later call replaces the earlier setLabelCount(6, false).
        leftAxis.setLabelCount(3, true);
        leftAxis.setDrawGridLines(true);
        rightAxis.setDrawGridLines(false);
        leftAxis.setGridColor(getResources().getColor(R.color.grid_color));
        leftAxis.setAxisLineColor(Color.TRANSPARENT);
        leftAxis.setDrawAxisLine(true);
        rightAxis.setDrawAxisLine(true);

        binding.lcPeq.setAutoScaleMinMaxEnabled(false);
        binding.lcPeq.setKeepPositionOnRotation(false);
        binding.lcPeq.setScaleEnabled(false);// 设置为不可缩放
        binding.lcPeq.setDragEnabled(false); //禁止拖拽
        binding.lcPeq.getDescription().setEnabled(false);//设置右下角图描述
        Legend l = binding.lcPeq.getLegend();
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(Color.WHITE);
        l.setTextSize(16f);
        binding.lcPeq.setNoDataText("");
    }

    /**
     * Shared styling for both FIR previews, so that they plot on the same fixed scale.
     */
    private void setFirChart(LineChart chart) {
        XAxis xl = chart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);//显示在底部
        xl.setDrawLimitLinesBehindData(false);//限制线不绘制在折线图的后面
        xl.setDrawGridLines(false);//设置是否显示竖线
        xl.setDrawAxisLine(true);
        xl.setDrawLabels(false);//不显示X轴值
        xl.setTextColor(getResources().getColor(R.color.console_line_color));
        xl.setAxisLineColor(getResources().getColor(R.color.grid_color));
        xl.setGridColor(getResources().getColor(R.color.grid_color));
        xl.setAxisLineWidth(2f);//X轴宽度
        xl.setTextSize(13f);
        xl.setEnabled(false);
        // The X axis is on a log10 scale, so points must carry log10 of the frequency: 20 Hz is
        // about 1.30 and 20 kHz about 4.30.
        xl.setAxisMinimum((float) Math.log10(20.0)); //范围是 20Hz - 20kHz
        xl.setAxisMaximum((float) Math.log10(20000.0));
        xl.setValueFormatter(new IAxisValueFormatter() { //设置x轴显示值
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Turns an axis value back into Hz, so 3 becomes 10^3 = 1000 Hz. Labels are off
                // here, so this formatter matters only if they are turned on.
                double actualValue = Math.pow(10, value); // 计算原始频率
                return String.format("%.0f Hz", actualValue);
            }
        });
        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();// 没有Y轴
        rightAxis.setEnabled(false);
        leftAxis.setDrawLabels(false);//是否显示左边三角的坐标
        leftAxis.setAxisLineColor(getResources().getColor(R.color.grid_color));
        leftAxis.setTextColor(getResources().getColor(R.color.console_line_color));
        rightAxis.setTextColor(getResources().getColor(R.color.console_line_color));
        leftAxis.setTextSize(16);
        rightAxis.setTextSize(16);
        leftAxis.setAxisLineWidth(2f);//左边三角形的线宽
        // Fixed span of -20 to 10 dB. With auto-scaling off below, points outside it fall off the
        // chart.
        leftAxis.setAxisMaximum(10f); // 设置Y轴上限
        leftAxis.setAxisMinimum(-20f);//设置Y轴下限
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setValueFormatter(new IAxisValueFormatter() { //设置左边三角显示值
            private final DecimalFormat mFormat = new DecimalFormat("#.# dB");

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return mFormat.format(value);
            }
        });
        leftAxis.setDrawGridLines(false);//设置为false表示不绘制横线
        rightAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        rightAxis.setDrawAxisLine(false);

        leftAxis.setMinWidth(60);
        rightAxis.setMinWidth(60);
        leftAxis.setCenterAxisLabels(false);
        chart.setAutoScaleMinMaxEnabled(false);
        chart.setKeepPositionOnRotation(false);
        chart.setScaleEnabled(false);// 设置为不可缩放
        chart.setDragEnabled(false); //禁止拖拽
        chart.getDescription().setEnabled(false);//设置右下角图描述
        chart.setNoDataText("");
        Legend l = chart.getLegend();
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(Color.WHITE);
        l.setTextSize(15f);
    }

    /**
     * Styles the high/low-pass preview. The Y span is fixed at -30 to 3, while the X span follows
     * the data.
     */
    private void setLHpfChart() {
        XAxis xl = binding.lhpfChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawLimitLinesBehindData(false);//限制线不绘制在折线图的后面
        xl.setDrawGridLines(false);
        xl.setDrawAxisLine(true);
        xl.setAxisMaxLabels(200);
        xl.setDrawLabels(false);
        xl.setTextColor(getResources().getColor(R.color.console_line_color));
        xl.setAxisLineColor(getResources().getColor(R.color.grid_color));
        xl.setGridColor(getResources().getColor(R.color.grid_color));
        xl.setAxisLineWidth(1f);
        xl.setTextSize(7);
        xl.setEnabled(false);

        xl.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Same log10-to-Hz conversion as the FIR charts; labels are off on these axes too.
                double actualValue = Math.pow(10, value); // 计算原始频率
                return String.format("%.0f Hz", actualValue);
            }
        });

        YAxis leftAxis = binding.lhpfChart.getAxisLeft();
        YAxis rightAxis = binding.lhpfChart.getAxisRight();// 没有Y轴
        rightAxis.setEnabled(false);
        leftAxis.setDrawLabels(false);//是否显示左边三角的坐标
        leftAxis.setAxisLineColor(getResources().getColor(R.color.grid_color));
        leftAxis.setTextColor(getResources().getColor(R.color.console_line_color));
        rightAxis.setTextColor(getResources().getColor(R.color.console_line_color));
        leftAxis.setTextSize(7);
        rightAxis.setTextSize(7);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinimum(-30f);
        leftAxis.setAxisMaximum(3f);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            private final DecimalFormat mFormat = new DecimalFormat("#.# dB");

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return mFormat.format(value);
            }
        });
        leftAxis.setDrawGridLines(false);//设置为false表示不绘制横线
        rightAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(true);
        rightAxis.setDrawAxisLine(true);

        leftAxis.setMinWidth(60);
        rightAxis.setMinWidth(60);
        leftAxis.setCenterAxisLabels(false);
        binding.lhpfChart.setAutoScaleMinMaxEnabled(false);
        binding.lhpfChart.setKeepPositionOnRotation(false);
        binding.lhpfChart.setScaleEnabled(false);// 设置为不可缩放
        binding.lhpfChart.setDragEnabled(false); //禁止拖拽
        binding.lhpfChart.getDescription().setEnabled(false);//设置右下角图描述
        Legend l = binding.lhpfChart.getLegend();
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(Color.WHITE);
        l.setTextSize(7f);
        binding.lhpfChart.setNoDataText("");
        binding.lhpfChart.invalidate();
    }

    /**
     * Styles the compressor preview on a square span of -40 to 0 on both axes, with labels and
     * lines made transparent.
     */
    private void setCompressChart() {
        XAxis xl = binding.compressChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawLimitLinesBehindData(false);//限制线不绘制在折线图的后面
        xl.setDrawGridLines(false);
        xl.setDrawAxisLine(false);
        xl.setTextColor(Color.TRANSPARENT);
        xl.setAxisLineColor(Color.TRANSPARENT);
        xl.setAxisLineWidth(1f);
        xl.setTextSize(7);
        xl.setAxisMaximum(0f);
        xl.setAxisMinimum(-40f);
        xl.setDrawLabels(false);
        // These later colour calls replace the transparent colours set just above.
        xl.setTextColor(getResources().getColor(R.color.title_color));
        xl.setAxisLineColor(Color.TRANSPARENT);
        xl.setAxisLineWidth(1f);
        xl.setGridColor(Color.TRANSPARENT);

        YAxis leftAxis = binding.compressChart.getAxisLeft();
        YAxis rightAxis = binding.compressChart.getAxisRight();// 没有Y轴
        rightAxis.setEnabled(false);
        leftAxis.setTextColor(Color.TRANSPARENT);
        rightAxis.setTextColor(Color.TRANSPARENT);
        leftAxis.setTextSize(7);
        rightAxis.setTextSize(7);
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

        leftAxis.setMinWidth(60);
        rightAxis.setMinWidth(60);
        leftAxis.setCenterAxisLabels(false);
        binding.compressChart.setAutoScaleMinMaxEnabled(false);
        binding.compressChart.setKeepPositionOnRotation(false);
        binding.compressChart.setScaleEnabled(false);// 设置为不可缩放
        binding.compressChart.setDragEnabled(false); //禁止拖拽
        binding.compressChart.getDescription().setEnabled(false);//设置右下角图描述
        Legend l = binding.compressChart.getLegend();
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(Color.WHITE);
        l.setTextSize(7f);
        binding.compressChart.setNoDataText("");
        binding.compressChart.invalidate();
    }

    /**
     * Draws the compressor curve from the reply's points. notifyDataSetChanged makes the chart
     * recompute its data before it redraws.
     */
    @Override
    public void onGetDSPCompressXY(DspCompressBean bean) {
        if (bean != null) {
            List<XyListBean> xyListBeans = bean.getCompressXY();
            ArrayList<Entry> entries = new ArrayList<>();
            ArrayList<ILineDataSet> list = new ArrayList<>();
            for (XyListBean xyListBean : xyListBeans) {
                Entry entry = new Entry(xyListBean.getX(), xyListBean.getY());
                entries.add(entry);
            }
            LineDataSet set1 = new LineDataSet(entries, "Fir");
            set1.setColor(Color.parseColor("#397457"));
            set1.setLineWidth(1.5f);//设置线宽
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//设置曲线
            set1.setDrawCircles(false);//不绘制圆点
            set1.setCircleRadius(2f);//设置拐点半径
            set1.setDrawHighlightIndicators(false);
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setDrawFilled(false); //设置禁用范围背景填充
            set1.setDrawValues(false);
            set1.setHighlightEnabled(false);
            list.add(set1);
            LineData data = new LineData(list);
            binding.compressChart.setData(data);
            binding.compressChart.setHighlightPerTapEnabled(false);
            binding.compressChart.notifyDataSetChanged();
            binding.compressChart.invalidate();
        }
    }
}
