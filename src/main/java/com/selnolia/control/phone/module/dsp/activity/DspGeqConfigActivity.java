/*
 * Shows and edits one DSP EQ configuration. It has a volume slider, a balance slider, enable
 * switches for the parametric and graphic EQ, a PEQ response curve fetched from the presenter and
 * a GEQ curve built from the stored band gains. The configuration comes either as an intent extra
 * or, when that is absent, from the presenter's current-source reply, and both paths end in
 * setView plus a curve request. Edits change the shared mDspConfigBean and audioTunningEQList; a
 * debounced saveRunnable then serialises the whole bean, sends it to the presenter and posts it on
 * EventBus. The isRight flag picks which side's EQ list and gain list are shown and saved, and
 * every side change goes through setCheck.
 */
package com.selnolia.control.phone.module.dsp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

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
import com.selnolia.control.phone.databinding.ActivityDspGeqConfigBinding;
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
import com.selnolia.control.phone.module.dsp.bean.XyListBean;
import com.selnolia.control.phone.module.dsp.contract.DspContract;
import com.selnolia.control.phone.module.dsp.dialog.EQSelectDialog;
import com.selnolia.control.phone.module.dsp.model.DspModel;
import com.selnolia.control.phone.module.dsp.presenter.DspPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Package: com.selnolia.control.phone.module.dsp.activity
 * @ClassName: DspGeqConfigActivity
 * @Description: GEQ调整界面
 */
public class DspGeqConfigActivity extends DspBaseActivity<DspPresenter, DspModel> implements DspContract.IView, EQSourceInAdapter.OnSwitchChangeListener {

    /**
     * View binding for the screen; it is null until getLayout has run, and every view access below
     * goes through it.
     */
    private ActivityDspGeqConfigBinding binding;
    /**
     * Configuration being edited. It is replaced wholesale by onEvent and onGetDSPCurrentSource
     * and serialised in full on every save.
     */
    private DspConfigListBean.DspConfigBean mDspConfigBean;
    /**
     * Value ranges for volume and balance. All slider maths in setView and in the seek bar
     * listeners reads min and max from it, so it must be set before setView runs.
     */
    private GeqConfig geqConfig;
    /**
     * List the volume slider edits. It points at either the left or the right list of
     * mDspConfigBean depending on isRight, and saveRunnable writes it back to the matching field.
     */
    private List<DspConfigListBean.DspConfigBean.AudioTunningEQListBean> audioTunningEQList;
    /**
     * Right-side list; when it is null the left/right controls stay hidden.
     */
    private List<DspConfigListBean.DspConfigBean.AudioTunningEQListBean> audioTunningEQListRight;
    /**
     * Kept so a second tap on the config name does not open another dialog while one is still
     * showing.
     */
    private EQSelectDialog eqSelectDialog = null;
    /**
     * Current audio source, set only in onGetDSPCurrentSource; the config-enable switch and the EQ
     * picker read it.
     */
    private DspCurrentSoureBean.DspSourceBean mDspSource;
    /**
     * True while the right side is selected; setCheck mirrors it into the bean as the string "1"
     * or "0".
     */
    private boolean isRight = false;

    @Override
    public int getLayoutId() {
        // Returns 0 because the layout is supplied through view binding in getLayout instead of a
        // resource id.
        return 0;
    }

    @Override
    public View getLayout() {
        binding = ActivityDspGeqConfigBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; the activity receives both config beans
        // and refresh strings.
        EventBus.getDefault().register(this);
        mDspConfigBean = (DspConfigListBean.DspConfigBean) getIntent().getSerializableExtra("DspConfigBean");
        geqConfig = (GeqConfig) getIntent().getSerializableExtra("GeqConfig");
        // Without a config extra the screen waits for the presenter's current-source reply.
        // onGetDSPCurrentSource then repeats the setup below and also fills geqConfig and
        // mDspSource.
        if (mDspConfigBean == null) {
            mPresenter.getDSPCurrentSource(false);
            return;
        }
        audioTunningEQList = mDspConfigBean.getAudioTunningEQList();
        audioTunningEQListRight = mDspConfigBean.getAudioTunningEQListRight();
        binding.rightLayout.setVisibility(audioTunningEQListRight != null? View.VISIBLE : View.GONE);
        // Setting type 1 means separate left and right settings, and it shows the side selector.
        binding.isRight.setChecked(mDspConfigBean.getSettingType() == 1);
        binding.switchLayout.setVisibility(mDspConfigBean.getSettingType() == 1 ? View.VISIBLE : View.GONE);
        // Toggling the mode cancels any pending save and saves after 200 ms. Switching back to a
        // single setting forces the left side, so later edits land in the left list.
        binding.isRight.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.switchLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            mDspConfigBean.setSettingType(isChecked ? 1 : 0);
            mHandler.removeCallbacks(saveRunnable);
            mHandler.postDelayed(saveRunnable, 200);
            if (!isChecked) {
                isRight = false;
                setCheck();
            }
        });
        // Taps on the side already selected are ignored, so setCheck and its curve request run
        // only on a real change.
        binding.voiceLeft.setOnClickListener(v -> {
            if (!isRight) {
                return;
            }
            isRight = false;
            setCheck();
        });
        binding.voiceRight.setOnClickListener(v -> {
            if (isRight) {
                return;
            }
            isRight = true;
            setCheck();
        });
        binding.titleLayout.titleBack.setOnClickListener(onClickListener);
        findViewById(R.id.rl_geq).setOnClickListener(onClickListener);
        findViewById(R.id.rl_peq).setOnClickListener(onClickListener);
        findViewById(R.id.lc_peq).setOnClickListener(onClickListener);
        findViewById(R.id.lc_geq).setOnClickListener(onClickListener);
        findViewById(R.id.tv_dsp).setOnClickListener(onClickListener);
        setView();
    }

    /**
     * Switches the displayed side: highlights the chosen button, repoints audioTunningEQList,
     * records the side in the bean, rebuilds the sliders and GEQ curve, and requests that side's
     * PEQ curve. The bean's isRight string must be set before setGeq, because setGeq picks the
     * gain list from it.
     */
    private void setCheck() {
        binding.voiceLeft.setBackground(isRight ? null : getResources().getDrawable(R.drawable.bg_swith_eq_voice));
        binding.voiceRight.setBackground(isRight ? getResources().getDrawable(R.drawable.bg_swith_eq_voice) : null);
        if (isRight) {
            audioTunningEQList = audioTunningEQListRight;
            mDspConfigBean.setIsRight("1");
        } else {
            audioTunningEQList = mDspConfigBean.getAudioTunningEQList();
            mDspConfigBean.setIsRight("0");
        }
        setView();
        setGeq();
        mPresenter.getDSPConfigXY(mDspConfigBean.getId(), false, mDspConfigBean.getIsRight());
    }


    /**
     * Refreshes every control from mDspConfigBean and geqConfig and attaches the listeners again.
     * It runs on every side change and reload, so each listener is replaced rather than stacked.
     * The volume shown is that of the first entry, so audioTunningEQList must not be empty.
     */
    private void setView() {
        binding.volumeTitle.setText(R.string.dsp_eq_gain_);
        binding.balanceTitle.setText(R.string.dsp_eq_balance);
        binding.peqTitle.title.setText(R.string.parametric_geq_eq);
        binding.geqTitle.title.setText(R.string.parametric_geq);
        binding.titleLayout.title.setText(mDspConfigBean.getName());
        binding.titleLayout.subtitle.setVisibility(View.GONE);
        // The balance row appears only when the connected device reports an app code of 136 or
        // higher.
        binding.llBalance.setVisibility(getDevice().getAppCode() >= 136 ? View.VISIBLE : View.GONE);


        binding.peqTitle.stEnable.setVisibility(View.VISIBLE);
        binding.peqTitle.stEnable.setChecked(mDspConfigBean.isEnableEQ());
        // Each EQ enable switch updates the bean and schedules a debounced save.
        binding.peqTitle.stEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mDspConfigBean.setEnableEQ(isChecked);
                save();
            }
        });

        binding.geqTitle.stEnable.setVisibility(View.VISIBLE);
        binding.geqTitle.stEnable.setChecked(mDspConfigBean.isEnableGeq());
        binding.geqTitle.stEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mDspConfigBean.setEnableGeq(isChecked);
                save();
            }
        });
        // Sends the source's enable state straight to the presenter, keeping its current EQ id,
        // instead of going through the debounced save.
        binding.stConfigEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mDspSource.setEnable(isChecked);
                mPresenter.setDSPSource(mDspSource.getId(), mDspSource.getSourceType(), isChecked, mDspSource.getEqId());
            }
        });
        // Volume is stored as an integer in tenths; a stored -100 reads as -10.0.
        binding.tvVolume.setText(String.format("%.1f", (float) audioTunningEQList.get(0).getVolume() / 10) + "");
        // The slider spans the range in tenths with zero at the minimum. With min -60 and max 12
        // the slider max is 720, and a stored -100 maps to progress -100 + 600 = 500.
        binding.sbVolume.setMax((int) (geqConfig.getVolume().getMax() * 10 - geqConfig.getVolume().getMin() * 10));
        // The listener is attached before setProgress so onProgressChanged refreshes the label. No
        // save follows, because onStopTrackingTouch only fires when the user drags.
        binding.sbVolume.setOnSeekBarChangeListener(onChangeListener);
        binding.sbVolume.setProgress((int) (audioTunningEQList.get(0).getVolume() - geqConfig.getVolume().getMin() * 10));

        // Balance is stored as a real value, unlike volume. With min -10 and max 10 the slider max
        // is 200, and a balance of 2.5 maps to progress 25 + 100 = 125.
        binding.tvBalance.setText(String.format("%.1f", mDspConfigBean.getBalance()) + "");
        binding.sbBalance.setMax((int) ((geqConfig.getGeqBalanceMax() * 10) - (geqConfig.getGeqBalanceMin() * 10)));
        binding.sbBalance.setOnSeekBarChangeListener(onBalanceChangeListener);
        binding.sbBalance.setProgress((int) ((mDspConfigBean.getBalance() * 10) - (geqConfig.getGeqBalanceMin() * 10)));

        initPeqChart();
        initGeqChart();
    }


    @Override
    protected void initData() {
        if (mDspConfigBean != null) {
            mPresenter.getDSPConfigXY(mDspConfigBean.getId(), false, mDspConfigBean.getIsRight());
            setGeq();
        }
    }

    /**
     * Builds the GEQ curve with one point per band, x being the band index and y its gain, so
     * bands are evenly spaced whatever their frequency. Any isRight value other than "0" selects
     * the right-side gains.
     */
    private void setGeq() {
        List<EQGeqGainBean> getGainList;
        if (mDspConfigBean.getIsRight().equals("0")) {
            getGainList = mDspConfigBean.getEqGeqGainBeans();
        } else {
            getGainList = mDspConfigBean.getEqGeqGainBeansRight();
        }
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < getGainList.size(); i++) {
            EQGeqGainBean item = getGainList.get(i);
            entries.add(new Entry(i, (float) item.getGain()));
        }

        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setDrawCircles(false);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setDrawHighlightIndicators(false);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setColor(Color.parseColor("#5F97DB"));
        dataSet.setLineWidth(4f);
        dataSet.setHighlightEnabled(false);
        // Filling is off, so the fill drawable and the fill line at -100 set below have no visible
        // effect while this stays false.
        dataSet.setDrawFilled(false);
        dataSet.setFillDrawable(binding.lcGeq.getContext().getResources().getDrawable(R.drawable.chart_fill_bg));
        dataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return -100;
            }
        });
        // Returns empty text so no value labels are drawn on the points.
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "";
            }
        });
        LineData lineData = new LineData(dataSet);
        binding.lcGeq.setData(lineData);
        binding.lcGeq.setHighlightPerTapEnabled(false);
        binding.lcGeq.invalidate();
    }


    /**
     * Volume slider: the label updates live while dragging, but the model changes and a save
     * happen only when the finger is lifted.
     */
    SeekBar.OnSeekBarChangeListener onChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            int curr = progress;
            // The label is the progress in tenths plus the minimum: progress 500 with min -60
            // shows -10.0.
            binding.tvVolume.setText(String.format("%.1f", (float) curr / 10 + geqConfig.getVolume().getMin()) + "");
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int curr = seekBar.getProgress();
            // Converts back to tenths: progress 500 with min -60 gives (50 - 60) * 10 = -100.
            double values = ((float) curr / 10 + geqConfig.getVolume().getMin()) * 10;
            // Rounding to two places before the int cast absorbs float error. The cast truncates
            // toward zero, so a result such as -99.9999 would otherwise be stored as -99.
            double d = new BigDecimal(values).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            // Every entry of the current side gets the same volume, so any per-entry difference is
            // overwritten.
            for (DspConfigListBean.DspConfigBean.AudioTunningEQListBean item : audioTunningEQList) {
                item.setVolume((int) d);
            }
            save();
        }
    };


    /**
     * Balance slider with the same live-label and save-on-release pattern, but the value is stored
     * unscaled as a double.
     */
    SeekBar.OnSeekBarChangeListener onBalanceChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            int progressValue = progress;
            binding.tvBalance.setText(String.format("%.1f", (float) progressValue / 10 + geqConfig.getGeqBalanceMin()) + "");
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            // Progress 125 with min -10 gives 12.5 - 10 = 2.5, then it is rounded to two decimals.
            double values = (float) progress / 10 + geqConfig.getGeqBalanceMin();
            double d = new BigDecimal(values).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            mDspConfigBean.setBalance(d);
            save();
        }
    };

    /**
     * Writes the edited side's list back into the bean, serialises the whole bean with Gson for
     * the presenter and posts the bean on EventBus. This activity is registered for that event
     * type, so the post also reaches its own onEvent, which re-reads the lists and redraws the GEQ
     * curve.
     */
    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            if (isRight ) {
                mDspConfigBean.setAudioTunningEQListRight(audioTunningEQList);
            } else {
                mDspConfigBean.setAudioTunningEQList(audioTunningEQList);
            }

            mPresenter.saveDSPConfig(new Gson().toJson(mDspConfigBean));
            EventBus.getDefault().post(mDspConfigBean);
        }
    };
    /**
     * Handles clicks from the back button, the GEQ row or chart, the PEQ row or chart, and the
     * config name. Both editors receive the current bean and ranges as extras.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.title_back) {
                onBackPressed();
            } else if (v.getId() == R.id.rl_geq || v.getId() == R.id.lc_geq) {
                Intent intent = new Intent(DspGeqConfigActivity.this, DspGeqActivity.class);
                intent.putExtra("DspConfigBean", mDspConfigBean);
                intent.putExtra("GeqConfig", geqConfig);
                startActivity(intent);
            } else if (v.getId() == R.id.rl_peq || v.getId() == R.id.lc_peq) {
                Intent intent = new Intent(DspGeqConfigActivity.this, DspPeqActivity.class);
                intent.putExtra("DspConfigBean", mDspConfigBean);
                intent.putExtra("GeqConfig", geqConfig);
                intent.putExtra("isDSP", false);
                startActivity(intent);
            } else if (v.getId() == R.id.tv_dsp) {
                // A dialog that is showing blocks a second one; a dismissed one is replaced by a
                // fresh instance.
                if (eqSelectDialog != null && eqSelectDialog.isShowing()) {
                    return;
                }
                eqSelectDialog = new EQSelectDialog(false, DspGeqConfigActivity.this, mDspSource.getName(), mDspConfigBean.getId(), new EQSelectDialog.OnEQSelectListener() {
                    @Override
                    public void onEQSelect(DspConfigListBean.DspConfigBean bean) {
                        // Picking a config keeps the source's id, type and enable state and
                        // changes only which EQ it uses; the reply arrives in onSetDSPSource.
                        mPresenter.setDSPSource(mDspSource.getId(), mDspSource.getSourceType(), mDspSource.isEnable(), bean.getId());
                    }
                });
                eqSelectDialog.show();
            }
        }
    };

    /**
     * Debounces saves: each call cancels the pending run and schedules a new one saveDelay later,
     * so a burst of changes produces one request carrying the final state.
     */
    private void save() {
        mHandler.removeCallbacks(saveRunnable);
        mHandler.postDelayed(saveRunnable, saveDelay);
    }

    @Override
    public void onSetDSPSource(BaseRespose bean) {
        mPresenter.getDSPCurrentSource(false);
        isRight = false;
        setCheck();
    }

    /**
     * Presenter errors produce no message on this screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * This and the other empty callbacks below come from the shared view contract and do nothing
     * on this screen.
     */
    @Override
    public void onGetDSPSourceInList(DspSourceListBean bean) {

    }

    @Override
    public void onGetDSPConfigList(DspConfigListBean bean) {

    }


    @Override
    public void onAddDSPConfig(DspAddConfigBean bean) {

    }


    @Override
    public void saveDSPConfig(BaseRespose bean) {
        EventBus.getDefault().post(mDspConfigBean);
    }

    @Override
    public void getDSPLHpfXY(DspLhpfXYBean bean) {

    }

    /**
     * Draws the PEQ response. Only the last list in xyList is plotted; the earlier lists only feed
     * the min and max used to centre the view.
     */
    @Override
    public void getDSPConfigXY(DspGeqXYBean bean) {
        if (bean != null) {
            Log.i("dsp_log", "getDSPConfigXY: 获取到peq曲线");
            // Both start inverted so the first y value replaces each. With a single list nothing
            // updates them, and the view centres on (-60 + 60) / 2 = 0.
            final float[] max = {-60};
            final float[] min = {60};
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            List<List<XyListBean>> xyListBeans = bean.getXyList();
            for (int i = 0; i < xyListBeans.size(); i++) {
                List<XyListBean> list = xyListBeans.get(i);
                ArrayList<Entry> values = new ArrayList<>();
                for (XyListBean item : list) {
                    if (xyListBeans.size() - 1 != i) {
                        max[0] = Math.max(max[0], item.getY());
                        min[0] = Math.min(min[0], item.getY());
                    }
                    values.add(new Entry(item.getX(), item.getY()));
                }
                if (xyListBeans.size() - 1 != i) {
                    continue;
                }
                LineDataSet d = new LineDataSet(values, "Fir");
                d.setColor(binding.lcGeq.getContext().getResources().getColor(R.color.console_peq_line_color));
                d.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                d.setDrawCircles(false);
                d.setCircleRadius(2f);
                d.setDrawHighlightIndicators(false);
                d.setDrawHorizontalHighlightIndicator(false);
                d.setDrawFilled(false);
                d.setDrawValues(false);
                d.setHighlightEnabled(false);
                d.setLineWidth(3f);
                dataSets.add(d);
            }
            LineData lineData = new LineData(dataSets);
            binding.lcPeq.setData(lineData);
            binding.lcPeq.setHighlightPerTapEnabled(false);
            // Centres the 20-unit visible window set in initPeqChart on the middle of the earlier
            // curves. Values from -6 to 4 centre on -1, showing roughly -11 to 9.
            binding.lcPeq.moveViewTo(0, (max[0] + min[0]) / 2, YAxis.AxisDependency.LEFT);
            binding.lcPeq.invalidate();
        }
    }

    @Override
    public void onImportDSPFir(DspFirImportBean bean) {

    }

    @Override
    public void getDSPFirXY(DspFirXYBean bean) {

    }

    @Override
    public void onChangeDSPDelayValue(DspChangeDelayBean bean) {

    }

    @Override
    public void onSwitchChange(DspSourceListBean.EqSourceListBean item, boolean checked) {

    }

    @Override
    public void onGetDSPTip(DspTipBean bean) {

    }

    @Override
    public void onGetDSPGEQFilterList(DspEqFilterTypeListBean bean) {
    }

    /**
     * Takes any config bean posted on EventBus, including the one saveRunnable posts. It repoints
     * both lists for the selected side and refreshes the volume slider and GEQ curve.
     */
    @Subscribe
    public void onEvent(DspConfigListBean.DspConfigBean bean) {
        mDspConfigBean = bean;
        audioTunningEQListRight = bean.getAudioTunningEQListRight();
        if (isRight) {
            audioTunningEQList = bean.getAudioTunningEQListRight();
        } else {
            audioTunningEQList = bean.getAudioTunningEQList();
        }
        // Progress is the volume plus |min * 10|: a stored -100 with min -60 gives 500. This
        // matches setView's mapping when the minimum is zero or negative.
        binding.sbVolume.setProgress((int) (audioTunningEQList.get(0).getVolume() + Math.abs(geqConfig.getVolume().getMin() * 10)));
        setGeq();
    }

    @Subscribe
    public void onEvent(String string) {
        switch (string) {
            case "refreshPeq":
                mPresenter.getDSPConfigXY(mDspConfigBean.getId(), false, mDspConfigBean.getIsRight());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fixes the PEQ chart's y range to -60..30 but shows at most 20 units at a time, with dragging
     * and scaling off. The window therefore moves only when getDSPConfigXY calls moveViewTo. Axes,
     * labels, legend and description are hidden, and only left-axis grid lines are drawn.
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
        xAxis.setTextSize(7);
        xAxis.setEnabled(false);
        xAxis.setDrawLabels(false);
        YAxis leftAxis = binding.lcPeq.getAxisLeft();
        YAxis rightAxis = binding.lcPeq.getAxisRight();
        leftAxis.setEnabled(false);
        rightAxis.setEnabled(false);
        leftAxis.setTextColor(Color.WHITE);
        rightAxis.setTextColor(Color.WHITE);
        leftAxis.setTextSize(7);
        rightAxis.setTextSize(7);
        leftAxis.setMaxWidth(0);
        leftAxis.setAxisMaximum(30);
        leftAxis.setAxisMinimum(-60);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setGranularity(1f);
        // The later call with three forced labels replaces this count; the left axis draws its
        // grid lines at those label positions.
        leftAxis.setLabelCount(6, false);
        binding.lcPeq.setVisibleYRangeMaximum(20, YAxis.AxisDependency.LEFT);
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
        binding.lcPeq.getDescription().setEnabled(false);
        Legend legend = binding.lcPeq.getLegend();
        legend.setEnabled(false);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextColor(Color.WHITE);
        legend.setTextSize(16);
        binding.lcPeq.setNoDataText("");
    }

    /**
     * 初始geq化图形
     */
    private void initGeqChart() {
        // Fixed y range of -20..20 with all of it visible. Three forced labels set the grid lines,
        // and the later setLabelCount call replaces the count of 40.
        XAxis xAxis = binding.lcGeq.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(true);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextSize(7);
        xAxis.setEnabled(false);
        xAxis.setDrawLabels(false);
        YAxis leftAxis = binding.lcGeq.getAxisLeft();
        YAxis rightAxis = binding.lcGeq.getAxisRight();
        leftAxis.setEnabled(false);
        rightAxis.setEnabled(false);
        leftAxis.setTextColor(Color.WHITE);
        rightAxis.setTextColor(Color.WHITE);
        leftAxis.setTextSize(7);
        rightAxis.setTextSize(7);
        leftAxis.setMaxWidth(0);
        leftAxis.setAxisMaximum(20);
        leftAxis.setAxisMinimum(-20);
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
        legend.setTextSize(16);
        binding.lcGeq.setNoDataText("");
    }

    @Override
    public void onGetDSPCurrentSource(DspCurrentSoureBean bean) {
        if (bean != null && bean.getDspConfig() != null) {
            binding.configSetting.setVisibility(View.VISIBLE);
            binding.configSettingLine.setVisibility(View.VISIBLE);
            mDspConfigBean = bean.getDspConfig();
            audioTunningEQList = mDspConfigBean.getAudioTunningEQList();
            audioTunningEQListRight = mDspConfigBean.getAudioTunningEQListRight();
            binding.rightLayout.setVisibility(audioTunningEQListRight != null? View.VISIBLE : View.GONE);
            binding.isRight.setChecked(mDspConfigBean.getSettingType() == 1);
            binding.switchLayout.setVisibility(mDspConfigBean.getSettingType() == 1 ? View.VISIBLE : View.GONE);
            binding.isRight.setOnCheckedChangeListener((buttonView, isChecked) -> {
                binding.switchLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mDspConfigBean.setSettingType(isChecked ? 1 : 0);
                mHandler.removeCallbacks(saveRunnable);
                mHandler.postDelayed(saveRunnable, 200);
                if (!isChecked) {
                    isRight = false;
                    setCheck();
                }
            });
            binding.voiceLeft.setOnClickListener(v -> {
                if (!isRight) {
                    return;
                }
                isRight = false;
                setCheck();
            });
            binding.voiceRight.setOnClickListener(v -> {
                if (isRight) {
                    return;
                }
                isRight = true;
                setCheck();
            });
            binding.titleLayout.titleBack.setOnClickListener(onClickListener);
            findViewById(R.id.rl_geq).setOnClickListener(onClickListener);
            findViewById(R.id.rl_peq).setOnClickListener(onClickListener);
            findViewById(R.id.lc_peq).setOnClickListener(onClickListener);
            findViewById(R.id.lc_geq).setOnClickListener(onClickListener);
            findViewById(R.id.tv_dsp).setOnClickListener(onClickListener);
            // The source is known only on this path; the enable switch and the EQ picker both use
            // it.
            mDspSource = bean.getDspSource();
            geqConfig = bean.getDspRange();
            binding.tvSourceIn.setText(mDspSource.getName() + ":");
            binding.tvDsp.setText(bean.getDspConfig().getName());
            binding.stConfigEnable.setChecked(mDspSource.isEnable());
            setView();
            initData();
        }
    }

    @Override
    public void onGetDSPCompressXY(DspCompressBean bean) {

    }



}
