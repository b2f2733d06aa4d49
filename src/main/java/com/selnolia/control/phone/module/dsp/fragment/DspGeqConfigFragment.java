/*
 * Shows one DSP EQ configuration with its gain and balance sliders, a PEQ response chart and a GEQ
 * band chart, and writes user edits back to the device. The config bean arrives either through the
 * fragment arguments or, when it is absent, from the presenter's current-source reply, and both
 * paths end in setView and initData. Slider and switch changes edit the shared mDspConfigBean and
 * call save, which debounces saveRunnable on mHandler. saveRunnable serialises the bean for the
 * presenter and broadcasts it on EventBus. This fragment also subscribes to that broadcast, so its
 * own saves and edits made in other screens redraw the GEQ curve here.
 */
package com.selnolia.control.phone.module.dsp.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.selnolia.control.phone.databinding.FragmentDspGeqConfigBinding;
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
import com.selnolia.control.phone.module.music.activity.MusicPlayingActivity;
import com.zalnorel.mylibrary.baserx.RxManager;
import com.selnolia.control.phone.tool.TUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the presenter's view callbacks; the callbacks it does not use are left with empty
 * bodies.
 */
public class DspGeqConfigFragment extends DspBaseFragment<DspPresenter, DspModel> implements DspContract.IView, EQSourceInAdapter.OnSwitchChangeListener {
    private FragmentDspGeqConfigBinding binding;
    /**
     * Set only in onGetDSPCurrentSource, so the source enable switch and the config picker behind
     * tv_dsp depend on that path having run.
     */
    private DspCurrentSoureBean.DspSourceBean mDspSource;
    /**
     * Kept so a second tap on tv_dsp does not open another dialog while one is showing.
     */
    private EQSelectDialog eqSelectDialog = null;
    /**
     * True while the right-channel list is being edited; it decides which list saveRunnable writes
     * back and which list the EventBus handler reloads.
     */
    private boolean isRight = false;
    /**
     * The list being edited. It points at either the bean's left list or audioTunningEQListRight,
     * and setCheck and onEvent swap it.
     */
    private List<DspConfigListBean.DspConfigBean.AudioTunningEQListBean> audioTunningEQList;
    private List<DspConfigListBean.DspConfigBean.AudioTunningEQListBean> audioTunningEQListRight;
    private GeqConfig geqConfig;
    private DspConfigListBean.DspConfigBean mDspConfigBean;

    /**
     * The argument keys must match the ones read back in initView; both objects are stored as
     * Serializable.
     */
    public static DspGeqConfigFragment newInstance(DspConfigListBean.DspConfigBean dspConfigBean, GeqConfig geqConfig) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DspConfigBean", dspConfigBean);
        bundle.putSerializable("GeqConfig", geqConfig);
        DspGeqConfigFragment fragment = new DspGeqConfigFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    protected Integer getLayoutId() {
        // The view comes from view binding in onCreateView, which is why no layout id is returned
        // here.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDspGeqConfigBinding.inflate(inflater, container, false);
        // Everything the base class expects is set by hand before initPresenter, because setVM
        // dereferences mPresenter.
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
        mView = binding.getRoot();
        // Registers before either loading path, so EventBus events that arrive while the current
        // source is still loading are delivered; unregistering is not done in this class.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mDspConfigBean = (DspConfigListBean.DspConfigBean) getArguments().getSerializable("DspConfigBean");
            geqConfig = (GeqConfig) getArguments().getSerializable("GeqConfig");

        }
        // With no config in the arguments, setup stops here, and onGetDSPCurrentSource later
        // repeats the wiring below with the fetched bean.
        if (mDspConfigBean == null) {
            mPresenter.getDSPCurrentSource(false);
            return;
        }
        audioTunningEQList = mDspConfigBean.getAudioTunningEQList();
        audioTunningEQListRight = mDspConfigBean.getAudioTunningEQListRight();
        // The left/right controls appear only when the config has a right-channel list.
        binding.rightLayout.setVisibility(audioTunningEQListRight == null ? View.GONE : View.VISIBLE);
        // A setting type of 1 means separate channels are being edited, and it shows the
        // left/right switch.
        binding.isRight.setChecked(mDspConfigBean.getSettingType() == 1);
        binding.switchLayout.setVisibility(mDspConfigBean.getSettingType() == 1 ? View.VISIBLE : View.GONE);
        // Toggling separate channels saves after a fixed 200 ms rather than saveDelay; turning it
        // off forces editing back to the left list.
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
        // Each side button acts only when it changes the side, so repeated taps do not redraw.
        binding.voiceLeft.setOnClickListener(view -> {
            if (!isRight) return;
            isRight = false;
            setCheck();
        });
        binding.voiceRight.setOnClickListener(view -> {
            if (isRight) return;
            isRight = true;
            setCheck();
        });
        binding.titleLayout.titleBack.setOnClickListener(onClickListener);
        mView.findViewById(R.id.rl_geq).setOnClickListener(onClickListener);
        mView.findViewById(R.id.rl_peq).setOnClickListener(onClickListener);
        mView.findViewById(R.id.lc_peq).setOnClickListener(onClickListener);
        mView.findViewById(R.id.lc_geq).setOnClickListener(onClickListener);
        mView.findViewById(R.id.tv_dsp).setOnClickListener(onClickListener);
        setView();
        initData();
    }

    /**
     * Highlights the chosen side, points audioTunningEQList at that side's list, records the side
     * on the bean as the string "1" or "0", and redraws every control from the new list.
     */
    private void setCheck() {
        binding.voiceLeft.setBackground(isRight ? null : (getResources().getDrawable(R.drawable.bg_swith_eq_voice)));
        binding.voiceRight.setBackground(isRight ? (getResources().getDrawable(R.drawable.bg_swith_eq_voice)) : null);
        if (isRight) {
            audioTunningEQList = audioTunningEQListRight;
            // The side flag travels with the bean, so getDSPConfigXY in initData asks for the
            // curve of this side.
            mDspConfigBean.setIsRight("1");
        } else {
            audioTunningEQList = mDspConfigBean.getAudioTunningEQList();
            mDspConfigBean.setIsRight("0");
        }
        setView();
    }

    /**
     * Fills every control from mDspConfigBean, audioTunningEQList and geqConfig; it is called
     * again after each side switch, so it replaces listeners instead of adding them.
     */
    private void setView() {
        binding.volumeTitle.setText(R.string.dsp_eq_gain_);
        binding.balanceTitle.setText(R.string.dsp_eq_balance);
        binding.peqTitle.title.setText(R.string.parametric_geq_eq);
        binding.geqTitle.title.setText(R.string.parametric_geq);
        binding.titleLayout.title.setText(mDspConfigBean.getName());
        binding.titleLayout.subtitle.setVisibility(View.GONE);
        // The balance row is shown only when the device app code is at least 136.
        binding.llBalance.setVisibility(getDevice().getAppCode() >= 136 ? View.VISIBLE : View.GONE);
        binding.peqTitle.stEnable.setVisibility(View.VISIBLE);
        binding.peqTitle.stEnable.setChecked(mDspConfigBean.isEnableEQ());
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
        binding.stConfigEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This changes the audio source, not the EQ config, so it goes straight to the
                // presenter without the save debounce.
                mDspSource.setEnable(isChecked);
                mPresenter.setDSPSource(mDspSource.getId(), mDspSource.getSourceType(), isChecked, mDspSource.getEqId());
            }
        });
        // Volumes are stored as tenths, so a stored -55 is shown as -5.5.
        binding.tvVolume.setText("" + String.format("%.1f", audioTunningEQList.get(0).getVolume() / 10f));
        // The slider spans the range in tenths: with min -20 and max 10 the maximum is 300.
        binding.sbVolume.setMax((int) (geqConfig.getVolume().getMax() * 10 - geqConfig.getVolume().getMin() * 10));
        // The listener is attached before setProgress, so onProgressChanged refreshes the label;
        // onStopTrackingTouch only fires on touch, so loading values never saves.
        binding.sbVolume.setOnSeekBarChangeListener(onChangeListener);
        // Progress is the stored tenths minus min*10: stored -55 with min -20 gives -55 + 200 =
        // 145.
        binding.sbVolume.setProgress((int) (audioTunningEQList.get(0).getVolume() - geqConfig.getVolume().getMin() * 10));
        // Unlike the volume, balance is stored in display units, so it is shown without dividing
        // by ten.
        binding.tvBalance.setText("" + String.format("%.1f", mDspConfigBean.getBalance()));
        binding.sbBalance.setMax((int) (geqConfig.getGeqBalanceMax() * 10 - geqConfig.getGeqBalanceMin() * 10));
        binding.sbBalance.setOnSeekBarChangeListener(onBalanceChangeListener);
        // Balance is scaled to tenths here: balance 2.5 with a minimum of -10 gives 25 + 100 =
        // 125.
        binding.sbBalance.setProgress((int) (mDspConfigBean.getBalance() * 10 - geqConfig.getGeqBalanceMin() * 10));
        initPeqChart();
        initGeqChart();
    }

    /**
     * Plots one point per GEQ band, with the band index on x and the gain on y. It draws the same
     * curve as initData but without asking for the PEQ curve again.
     */
    private void setGeq() {
        List<EQGeqGainBean> eqGeqGainBeans = mDspConfigBean.getEqGeqGainBeans();
        List<Entry> values = new ArrayList<Entry>();
        for (int index = 0; index < eqGeqGainBeans.size(); index++) {
            EQGeqGainBean bean = eqGeqGainBeans.get(index);
            values.add(new Entry(index, (float) bean.getGain()));
        }
        LineDataSet set = new LineDataSet(values, "");
        set.setDrawCircles(false);
        set.setCubicIntensity(0.2f);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawHighlightIndicators(false);
        set.setDrawHorizontalHighlightIndicator(false);
        set.setColor(Color.parseColor("#5F97DB"));
        set.setLineWidth(4f);
        set.setHighlightEnabled(false);
        set.setDrawFilled(false);
        Drawable drawable = binding.lcGeq.getContext().getResources().getDrawable(R.drawable.chart_fill_bg);
        set.setFillDrawable(drawable);
        // The fill line sits at -100, below the chart's -20 floor, so a fill would reach the
        // bottom edge; filling is switched off above.
        set.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return -100;
            }
        });
        // Returns an empty string for every value, so no numbers are drawn over the curve.
        set.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "";
            }
        });
        LineData data = new LineData(set);
        binding.lcGeq.setData(data);
        binding.lcGeq.setHighlightPerTapEnabled(false);
        binding.lcGeq.invalidate();
    }

    @Override
    public void saveDSPConfig(BaseRespose bean) {
        // Runs when the device confirms a save; posting the bean again lets every subscriber, this
        // fragment included, reload from it.
        EventBus.getDefault().post(mDspConfigBean);
    }

    /**
     * Volume slider: the label follows every move, while the value is saved once, when the finger
     * lifts.
     */
    SeekBar.OnSeekBarChangeListener onChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
            // Turns progress back into display units: 145 / 10 + (-20) = -5.5.
            binding.tvVolume.setText("" + String.format("%.1f", progress / 10f + geqConfig.getVolume().getMin()));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Converts back to stored tenths: progress 145 with min -20 gives (14.5 - 20) * 10 =
            // -55.
            double v = (seekBar.getProgress() / 10F + geqConfig.getVolume().getMin()) * 10;
            BigDecimal bg = new BigDecimal(v);
            // Rounding to two decimals before the int cast turns a float result like -196.99999
            // into -197, where the cast alone would truncate toward zero to -196.
            double newVolume = bg.setScale(2, RoundingMode.HALF_UP).doubleValue();
            // Every entry in the current side's list gets the same volume.
            for (DspConfigListBean.DspConfigBean.AudioTunningEQListBean bean : audioTunningEQList) {
                bean.setVolume((int) newVolume);
            }
            save();
        }
    };

    SeekBar.OnSeekBarChangeListener onBalanceChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
            binding.tvBalance.setText("" + String.format("%.1f", progress / 10f + geqConfig.getGeqBalanceMin()));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Balance is kept in display units: progress 125 with a minimum of -10 gives 2.5.
            double v = seekBar.getProgress() / 10F + geqConfig.getGeqBalanceMin();
            BigDecimal bg = new BigDecimal(v);
            double newBlance = bg.setScale(2, RoundingMode.HALF_UP).doubleValue();
            mDspConfigBean.setBalance(newBlance);
            save();
        }
    };

    /**
     * Debounces saves: each call cancels the pending run and posts it again, so rapid edits
     * produce one save saveDelay after the last one.
     */
    private void save() {
        mHandler.removeCallbacks(saveRunnable);
        mHandler.postDelayed(saveRunnable, saveDelay);
    }

    /**
     * Writes the active list back into the matching side of the bean before serialising, so edits
     * to the list reach whichever side is selected.
     */
    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            if (isRight) {
                mDspConfigBean.setAudioTunningEQListRight(audioTunningEQList);
            } else {
                mDspConfigBean.setAudioTunningEQList(audioTunningEQList);
            }
            mPresenter.saveDSPConfig(new Gson().toJson(mDspConfigBean));
            //保存
            EventBus.getDefault().post(mDspConfigBean);

        }
    };

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The bundle is built before the back check, so the same arguments go to whichever
            // screen is opened.
            Bundle bundle = new Bundle();
            bundle.putSerializable("DspConfigBean", mDspConfigBean);
            bundle.putSerializable("GeqConfig", geqConfig);
            bundle.putSerializable("isDSP", false);
            if (v.getId() == R.id.title_back) {
                remove();
                return;
            }
            // Both the GEQ row and its chart open the GEQ editor; the PEQ row and chart do the
            // same for the PEQ editor.
            if (v.getId() == R.id.rl_geq || v.getId() == R.id.lc_geq) {// 跳转到GEQ
                switchFragment(DspGeqFragment.newInstance(bundle));
            } else if (v.getId() == R.id.rl_peq || v.getId() == R.id.lc_peq) {// 跳转到PEQ
                switchFragment(DspPeqFragment.newInstance(bundle));
            } else if (v.getId() == R.id.tv_dsp) {// 选择EQ配置
                if (eqSelectDialog != null && eqSelectDialog.isShowing()) return;
                // The selected config is applied by assigning its id to the current source, which
                // keeps the source's enable state.
                eqSelectDialog = new EQSelectDialog(false, requireActivity(), mDspSource.getName(), mDspConfigBean.getId(), new EQSelectDialog.OnEQSelectListener() {
                    @Override
                    public void onEQSelect(DspConfigListBean.DspConfigBean mDspConfigBean) {
                        mPresenter.setDSPSource(mDspSource.getId(), mDspSource.getSourceType(), mDspSource.isEnable(), mDspConfigBean.getId());
                    }
                });
                eqSelectDialog.show();
            }
        }
    };

    /**
     * Asks for the PEQ curve of the current side, whose reply lands in getDSPConfigXY, then draws
     * the GEQ chart straight from the bean.
     */
    protected void initData() {
        if (mDspConfigBean != null) {
            mPresenter.getDSPConfigXY(mDspConfigBean.getId(), false, mDspConfigBean.getIsRight());
            // The GEQ bands come from the bean itself rather than from the side lists, so
            // switching sides does not change this curve.
            List<EQGeqGainBean> eqGeqGainBeans = mDspConfigBean.getEqGeqGainBeans();
            List<Entry> values = new ArrayList<Entry>();
            for (int index = 0; index < eqGeqGainBeans.size(); index++) {
                EQGeqGainBean bean = eqGeqGainBeans.get(index);
                values.add(new Entry(index, (float) bean.getGain()));
            }
            LineDataSet set = new LineDataSet(values, "");
            set.setDrawCircles(false);
            set.setCubicIntensity(0.2f);
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set.setDrawHighlightIndicators(false);
            set.setDrawHorizontalHighlightIndicator(false);
            set.setColor(Color.parseColor("#5F97DB"));
            set.setLineWidth(4f);
            set.setHighlightEnabled(false);
            set.setDrawFilled(false);
            Drawable drawable = binding.lcGeq.getContext().getResources().getDrawable(R.drawable.chart_fill_bg);
            set.setFillDrawable(drawable);
            set.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return -100;
                }
            });
            set.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "";
                }
            });
            LineData data = new LineData(set);
            binding.lcGeq.setData(data);
            binding.lcGeq.setHighlightPerTapEnabled(false);
            binding.lcGeq.invalidate();
        }
    }

    /**
     * Draws only the final curve of the reply on the PEQ chart and scrolls it vertically to the
     * middle of the other curves' y span.
     */
    @Override
    public void getDSPConfigXY(DspGeqXYBean dspGeqXYBean) {
        if (dspGeqXYBean == null) return;
        Log.i("zxs", "getDSPConfigXY: 获取到peq曲线");
        ArrayList<ILineDataSet> dataSetList = new ArrayList<>();
        // Only the last curve is drawn; the others only contribute to the vertical centre
        List<List<XyListBean>> xyList = dspGeqXYBean.getXyList();
        // The limits start inverted so that any real point replaces them. With a single curve they
        // stay at -60 and 60, and the view centres on 0.
        float maxY = -60;
        float minY = 60;
        for (int i = 0; i < xyList.size(); i++) {
            List<XyListBean> xyListBeans = xyList.get(i);
            ArrayList<Entry> lineList = new ArrayList();
            for (XyListBean bean : xyListBeans) {
                // Only curves before the last one widen the span: y values from -3 to 6 centre the
                // view on 1.5.
                if ((xyList.size() - 1) != i) {
                    maxY = Math.max(maxY, bean.getY());
                    minY = Math.min(minY, bean.getY());
                }
                Entry entry = new Entry(bean.getX(), bean.getY());
                lineList.add(entry);
            }
            if ((xyList.size() - 1) == i) {
                LineDataSet lineDataSet = new LineDataSet(lineList, "Fir");
                lineDataSet.setColor(binding.lcGeq.getContext().getResources().getColor(R.color.console_peq_line_color));
                lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                lineDataSet.setDrawCircles(false);
                lineDataSet.setCircleRadius(2f);
                lineDataSet.setDrawHighlightIndicators(false);
                lineDataSet.setDrawHorizontalHighlightIndicator(false);
                lineDataSet.setDrawFilled(false);
                lineDataSet.setDrawValues(false);
                lineDataSet.setHighlightEnabled(false);
                lineDataSet.setLineWidth(3f);
                dataSetList.add(lineDataSet);
            }

        }
        // Replaces all chart data, so a repeated reply does not stack curves.
        LineData data = new LineData(dataSetList);
        binding.lcPeq.setData(data);
        binding.lcPeq.setHighlightPerTapEnabled(false);
        // Scrolling is the only way to place this chart, since dragging is off and the visible y
        // range is capped at 20 out of the -60 to 30 axis.
        binding.lcPeq.moveViewTo(0, (maxY + minY) / 2f, YAxis.AxisDependency.LEFT);
        binding.lcPeq.invalidate();
    }

    /**
     * After the source changes, the whole screen is rebuilt from a fresh current-source reply.
     */
    @Override
    public void onSetDSPSource(BaseRespose baseRespose) {
        mPresenter.getDSPCurrentSource(false);
    }

    @Override
    public void onGetDSPCurrentSource(DspCurrentSoureBean dspCurrentSoureBean) {
        // Nothing changes unless the reply carries a config; the rest of this method repeats
        // initView's wiring for the fetched bean.
        if (dspCurrentSoureBean == null || dspCurrentSoureBean.getDspConfig() == null) return;
        // The source row is shown only on this path, where mDspSource exists.
        binding.configSetting.setVisibility(View.VISIBLE);
        binding.configSettingLine.setVisibility(View.VISIBLE);
        mDspConfigBean = dspCurrentSoureBean.getDspConfig();
        audioTunningEQList = mDspConfigBean.getAudioTunningEQList();
        audioTunningEQListRight = mDspConfigBean.getAudioTunningEQListRight();
        binding.rightLayout.setVisibility(audioTunningEQListRight == null ? View.GONE : View.VISIBLE);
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
        binding.voiceLeft.setOnClickListener(view -> {
            if (!isRight) return;
            isRight = false;
            setCheck();
        });
        binding.voiceRight.setOnClickListener(view -> {
            if (isRight) return;
            isRight = true;
            setCheck();
        });
        binding.titleLayout.titleBack.setOnClickListener(onClickListener);
        mView.findViewById(R.id.rl_geq).setOnClickListener(onClickListener);
        mView.findViewById(R.id.rl_peq).setOnClickListener(onClickListener);
        mView.findViewById(R.id.lc_peq).setOnClickListener(onClickListener);
        mView.findViewById(R.id.lc_geq).setOnClickListener(onClickListener);
        mView.findViewById(R.id.tv_dsp).setOnClickListener(onClickListener);
        mDspSource = dspCurrentSoureBean.getDspSource();
        // The slider ranges come from the reply, replacing any GeqConfig taken from the arguments.
        geqConfig = dspCurrentSoureBean.getDspRange();
        binding.tvSourceIn.setText(mDspSource.getName() + ":");
        binding.tvDsp.setText(dspCurrentSoureBean.getDspConfig().getName());
        binding.stConfigEnable.setChecked(mDspSource.isEnable());
        setView();
        initData();
    }

    @Override
    public void onGetDSPSourceInList(DspSourceListBean dspSourceListBean) {

    }

    @Override
    public void onGetDSPConfigList(DspConfigListBean dspConfigListBeans) {

    }

    @Override
    public void getDSPLHpfXY(DspLhpfXYBean dspLhpfXYBean) {

    }

    @Override
    public void getDSPFirXY(DspFirXYBean dspFirXYBean) {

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
    public void onGetDSPTip(DspTipBean dspTipBean) {

    }

    @Override
    public void onGetDSPCompressXY(DspCompressBean compress) {

    }

    @Override
    public void onAddDSPConfig(DspAddConfigBean configBean) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onSwitchChange(DspSourceListBean.EqSourceListBean item, boolean isChecked) {

    }

    /**
     * Refetches the PEQ curve for the current side when another screen posts "refreshPeq"; any
     * other string is ignored.
     */
    @Subscribe
    public void onEvent(String refreshPeq) {
        switch (refreshPeq) {
            case "refreshPeq":
                mPresenter.getDSPConfigXY(mDspConfigBean.getId(), false, mDspConfigBean.getIsRight());
                break;
        }
    }

    /**
     * Receives every broadcast config bean, including this fragment's own saves and edits made in
     * the GEQ and PEQ editors. It keeps the current side but takes that side's list from the new
     * bean.
     */
    @Subscribe
    public void onEvent(DspConfigListBean.DspConfigBean geqConfig) {
        // The parameter shadows the geqConfig range field, which is why the slider line below uses
        // this.geqConfig.
        mDspConfigBean = geqConfig;
        if (isRight) {
            audioTunningEQList = geqConfig.getAudioTunningEQListRight();
            audioTunningEQListRight = mDspConfigBean.getAudioTunningEQListRight();
        } else {
            audioTunningEQList = geqConfig.getAudioTunningEQList();
            audioTunningEQListRight = geqConfig.getAudioTunningEQListRight();
        }
        // Adding the absolute value of min*10 matches setView's formula only when the minimum is
        // zero or negative: stored -55 with min -20 gives 145. Only the volume slider and the GEQ
        // curve are refreshed here.
        binding.sbVolume.setProgress((int) (audioTunningEQList.get(0).getVolume() + Math.abs(this.geqConfig.getVolume().getMin() * 10)));
        setGeq();
    }

    /**
     * Fixes the PEQ chart to a -60 to 30 axis with hidden axes and legend, and disables touch
     * scaling and dragging so that only getDSPConfigXY moves the view.
     */
    private void initPeqChart() {
        XAxis xAxis = binding.lcPeq.getXAxis();
        binding.lcPeq.setExtraOffsets(0.f, 0.f, 0.f, 20.f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMaxLabels(200);
        xAxis.setLabelCount(200, true);
        xAxis.setCenterAxisLabels(true);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        xAxis.setAxisLineWidth(1);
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
        leftAxis.setGranularity(1);
        // The later setLabelCount call overrides this one; both axes are disabled, so the labels
        // are not drawn.
        leftAxis.setLabelCount(6, false);
        binding.lcPeq.setVisibleYRangeMaximum(20f, YAxis.AxisDependency.LEFT);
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

        Legend l = binding.lcPeq.getLegend();
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(Color.WHITE);
        l.setTextSize(16);
        binding.lcPeq.setNoDataText("");
    }

    /**
     * Fixes the GEQ chart to a -20 to 20 y range so band gains always use the same scale; x is the
     * band index set in setGeq.
     */
    private void initGeqChart() {
        XAxis xAxis = binding.lcGeq.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(true);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        xAxis.setAxisLineWidth(1);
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
        leftAxis.setAxisMaximum(20f);
        leftAxis.setAxisMinimum(-20f);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setGranularity(1f);
        // Replaced immediately by the three-label setting below.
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

        Legend l = binding.lcGeq.getLegend();
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(Color.WHITE);
        l.setTextSize(16);
        binding.lcGeq.setNoDataText("");
    }

    /**
     * When the host is MusicPlayingActivity, its inner fragment container is hidden as well, after
     * the base removal.
     */
    @Override
    protected void remove() {
        super.remove();
        if (requireActivity() instanceof MusicPlayingActivity) {
            requireActivity().findViewById(R.id.fragment_container_inside).setVisibility(View.GONE);
        }
    }
}
