/*
 * Runs an editor for the parametric EQ bands of one DSP configuration: a selector of bands, step
 * buttons, seek bars and value dialogs for gain, centre frequency, Q, filter type and a shared
 * volume, and a chart of response curves. The arguments supply the configuration and a GeqConfig
 * of limits. initData chooses the left or right band list by isRight, fills the selector and maps
 * the current band onto the controls. Each edit writes into currentAudioTunningEQ (volume goes to
 * every band), then calls save() and checkViewEnable(). save() posts the whole configuration to
 * the presenter after a delay. The saveDSPConfig callback requests new curves, which reach
 * loadChart through getDSPConfigXY. Reset goes through a ConfirmDialog to resetDSP, and onResetDSP
 * rebuilds everything with initData.
 */
package com.selnolia.control.phone.module.dsp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.BaseRespose;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.databinding.FragmentDspPeqBinding;
import com.selnolia.control.phone.module.dsp.adapter.EQFcSelectAdapter;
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
import com.selnolia.control.phone.module.dsp.bean.EQFrSelectBean;
import com.selnolia.control.phone.module.dsp.bean.GeqConfig;
import com.selnolia.control.phone.module.dsp.bean.XyListBean;
import com.selnolia.control.phone.module.dsp.contract.DspContract;
import com.selnolia.control.phone.module.dsp.dialog.DspTipsDialog;
import com.selnolia.control.phone.module.dsp.dialog.EQFilterTypeSelectDialog;
import com.selnolia.control.phone.module.dsp.dialog.EQValueEditDialog;
import com.selnolia.control.phone.module.dsp.dialog.EditTextUtils;
import com.selnolia.control.phone.module.dsp.model.DspModel;
import com.selnolia.control.phone.module.dsp.presenter.DspPresenter;
import com.zalnorel.mylibrary.baserx.RxManager;
import com.selnolia.control.phone.tool.TUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class DspPeqFragment extends DspBaseFragment<DspPresenter, DspModel>
        implements DspContract.IView, EQSourceInAdapter.OnSwitchChangeListener {
    private FragmentDspPeqBinding binding;
    /**
     * Limits for gain, Q, volume and Fc, plus the flag that shows or hides the custom Fc controls;
     * read from the arguments in initView.
     */
    private GeqConfig geqConfig;
    /**
     * Selector item for the band being edited. The filter-type dialog changes its type label and
     * pushes it back into the adapter.
     */
    private EQFrSelectBean eqFrSelectBean;
    /**
     * Band being edited, taken from mEqList. Every control writes into it before save() serializes
     * mDspConfigBean.
     */
    private DspConfigListBean.DspConfigBean.AudioTunningEQListBean currentAudioTunningEQ;
    /**
     * One point list per curve. In loadChart, every curve except the last is drawn as a coloured
     * band curve, and the last is drawn as a thick white line.
     */
    private List<List<XyListBean>> xyList;
    private EQFcSelectAdapter mEqFcSelectAdapter;
    private int max;
    /**
     * Bands of the active side: the right-side list when isRight is "1", otherwise the default
     * list. Its order is the selector order.
     */
    private List<DspConfigListBean.DspConfigBean.AudioTunningEQListBean> mEqList;
    /**
     * Filter types from onGetDSPGEQFilterList; null until the presenter answers, and passed as is
     * to the filter-type dialog.
     */
    private List<DspEqFilterTypeListBean.EQFilterTypeListBean> mEqFilterTypeList;
    private double unit = 1.0;
    /**
     * True until loadChart first draws data, which is when the chart is centred vertically; also
     * passed to both tips dialogs.
     */
    private boolean isFirstLoad = true;
    /**
     * Kept so that a second tap on the filter-type row does not open another dialog while one is
     * showing.
     */
    private EQFilterTypeSelectDialog eqFilterTypeSelectDialog = null;
    private boolean isDSP;
    private DspConfigListBean.DspConfigBean mDspConfigBean;
    /**
     * Band curve colours indexed by curve position in loadChart; ten entries, one per band curve.
     */
    public static final int[] VORDIPLOM_COLORS = {
        R.color.eq_line_color_1, R.color.eq_line_color_2, R.color.eq_line_color_3,
        R.color.eq_line_color_4, R.color.eq_line_color_5, R.color.eq_line_color_6,
        R.color.eq_line_color_7, R.color.eq_line_color_8, R.color.eq_line_color_9,
        R.color.eq_line_color_10
    };
    /**
     * "1" selects the right-side band list; it is also passed to resetDSP so the reset targets the
     * same side.
     */
    private String isRight = "0";

    /**
     * The bundle must carry "DspConfigBean" and "GeqConfig" as serializables, plus the "isDSP"
     * boolean; initView reads all three without null checks.
     */
    public static DspPeqFragment newInstance(Bundle bundle) {
        DspPeqFragment fragment = new DspPeqFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns 0 because the view comes from FragmentDspPeqBinding in onCreateView, not from a
     * layout id.
     */
    @Override
    protected Integer getLayoutId() {
        return 0;
    }

    /**
     * Sets up the base-class fields by hand. TUtil builds the presenter and model from generic
     * type arguments 0 and 1. initPresenter must come before initView, because initView already
     * calls the presenter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDspPeqBinding.inflate(inflater, container, false);
        mRxManager = new RxManager();
        mContext = requireContext();
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (this.mPresenter != null) {
            this.mPresenter.mContext = this.requireContext();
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
        mView = binding.getRoot();
        // The configuration and isRight are read first, because initData and the title depend on
        // them.
        mDspConfigBean = (DspConfigListBean.DspConfigBean) getArguments().getSerializable("DspConfigBean");
        isRight = mDspConfigBean.getIsRight();
        geqConfig = (GeqConfig) getArguments().getSerializable("GeqConfig");
        isDSP = getArguments().getBoolean("isDSP");
        // The Fc row and its divider appear only when the limits allow a custom Fc.
        binding.fcLine.setVisibility(geqConfig.isSupportCustomFc()?View.VISIBLE:View.GONE);
        binding.fcLayout.setVisibility(geqConfig.isSupportCustomFc()?View.VISIBLE:View.GONE);
        binding.titleLayout.subtitle.setText("( " + mDspConfigBean.getName() + " )");
        this.binding.titleLayout.titleBack.setOnClickListener(onClickListener);
        this.binding.titleLayout.info.setOnClickListener(onClickListener);
        this.binding.titleLayout.info.setVisibility(View.VISIBLE);
        this.binding.titleLayout.reset.setVisibility(View.VISIBLE);
        this.binding.titleLayout.reset.setOnClickListener(onClickListener);
        // isDSP picks between two title strings, and later between two gain labels.
        this.binding.titleLayout.title.setText(isDSP ? R.string.parametric_eq : R.string.parametric_geq_eq);
        this.binding.tips.setOnClickListener(onClickListener);
        this.binding.gainDown.setOnClickListener(onClickListener);
        this.binding.gainUp.setOnClickListener(onClickListener);
        this.binding.fcDown.setOnClickListener(onClickListener);
        this.binding.fcUp.setOnClickListener(onClickListener);
        this.binding.qUp.setOnClickListener(onClickListener);
        this.binding.qDown.setOnClickListener(onClickListener);
        this.binding.tvQ.setOnClickListener(onClickListener);
        this.binding.tvG.setOnClickListener(onClickListener);
        this.binding.tvFc.setOnClickListener(onClickListener);
        this.binding.tvVolume.setOnClickListener(onClickListener);
        this.binding.llFcType.setOnClickListener(onClickListener);
        this.binding.dspGDown.setOnClickListener(onClickListener);
        this.binding.dspGUp.setOnClickListener(onClickListener);
        // Chart styling is set up before any data arrives, so the first loadChart only has to
        // supply datasets.
        initChart();
        binding.srvFrList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        mEqFcSelectAdapter = new EQFcSelectAdapter(requireContext());
        mEqFcSelectAdapter.setOnItemClickListener(onItemClickListener);
        binding.srvFrList.setAdapter(mEqFcSelectAdapter);
        // Asynchronous request; the filter-type dialog gets whatever list has arrived by the time
        // it opens.
        mPresenter.getDSPGEQFilterList(false);
        binding.tvGainEq.setText(isDSP ? R.string.dsp_gain_ : R.string.dsp_eq_gain_);
        initData();
    }

    /**
     * Also called from onResetDSP after mDspConfigBean is replaced, so it always resets the
     * selection to the first band. mEqList must not be empty, because get(0) is read
     * unconditionally.
     */
    protected void initData() {
        mEqList = isRight.equals("1")? mDspConfigBean.getAudioTunningEQListRight() : mDspConfigBean.getAudioTunningEQList();
        currentAudioTunningEQ = mEqList.get(0);
        // Requests the response curves; the reply goes to getDSPConfigXY, which draws the chart.
        mPresenter.getDSPConfigXY(mDspConfigBean.getId(), false, mDspConfigBean.getIsRight());
        String[] types = getResources().getStringArray(R.array.eq_types);
        List<EQFrSelectBean> frSelectBeans = new ArrayList<>();
        for (int i = 0; i < mEqList.size(); i++) {
            DspConfigListBean.DspConfigBean.AudioTunningEQListBean bean = mEqList.get(i);
            EQFrSelectBean eqFrSelectBean = new EQFrSelectBean();
            double fcDouble = bean.getFc();
            // Rounds Fc half-up to one decimal for the selector label, for example 1234.56 becomes
            // 1234.6. new BigDecimal(double) keeps the exact binary value before rounding.
            BigDecimal b2 = new BigDecimal(fcDouble);
            fcDouble = b2.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            eqFrSelectBean.setName("" + fcDouble);
            // Band types are 1-based into the eq_types array, so type 1 shows types[0]; a type of
            // 0 or above the array length would throw.
            eqFrSelectBean.setType(types[bean.getType() - 1]);
            frSelectBeans.add(eqFrSelectBean);
        }
        mEqFcSelectAdapter.setList(frSelectBeans);
        // Volume steps are tenths of a dB. For example, min -12 and max 6 give a seek bar max of
        // 180.
        this.binding.dspGSeekBar.setMax((int) ((geqConfig.getVolume().getMax() * 10)
                - geqConfig.getVolume().getMin() * 10));
        this.binding.dspGSeekBar.setOnSeekBarChangeListener(onChangeListener);
        // Gain steps are also tenths of a dB. For example, gainMin -15 and gainMax 15 give 300
        // steps.
        this.binding.gSeekBar.setMax((int) ((geqConfig.getGain().getGainMax() * 10)
                - (geqConfig.getGain().getGainMin() * 10)));
        // Q steps are hundredths. For example, qMin 0.1 and qMax 10 give 1000 - 10 = 990 steps.
        this.binding.qSeekBar.setMax((int) ((geqConfig.getQ().getqMax() * 100)
                - (geqConfig.getQ().getqMin() * 100)));
        binding.tvG.setText(currentAudioTunningEQ.getGain() + "dB");
        binding.tvFc.setText(currentAudioTunningEQ.getFc() + "");
        binding.tvQ.setText(currentAudioTunningEQ.getQ() + "");
        // Volume is stored in tenths of a dB, so a stored -35 shows as -3.5dB.
        binding.tvVolume.setText((currentAudioTunningEQ.getVolume() / 10.0) + "dB");
        mEqFcSelectAdapter.setSelectPosition(0);
        eqFrSelectBean = frSelectBeans.get(0);
        binding.tvFcType.setText(eqFrSelectBean.getType());
        ((TextView) mView.findViewById(R.id.tv_volume))
                .setText(mEqList.get(0).getVolume() / 10.0 + "dB");
        // Volume progress is the stored tenths plus |min*10|. With min -12, a volume of -35 gives
        // progress 85. This equals volume - min*10 only while min is not positive.
        this.binding.dspGSeekBar.setProgress((int) (currentAudioTunningEQ.getVolume()
                + Math.abs((geqConfig.getVolume().getMin() * 10))));
        // Gain progress is the offset from the minimum in tenths. Gain 2.5 with gainMin -15 gives
        // 25 + 150 = 175. The int cast truncates, so float error can land one step low.
        this.binding.gSeekBar.setProgress((int) ((currentAudioTunningEQ.getGain() * 10)
                - (geqConfig.getGain().getGainMin() * 10)));
        this.binding.qSeekBar.setProgress((int) ((currentAudioTunningEQ.getQ() * 100)
                - (geqConfig.getQ().getqMin() * 100)));
        // These listeners are attached after the initial setProgress calls, so placing the bars
        // does not trigger them.
        this.binding.gSeekBar.setOnSeekBarChangeListener(onGSeekBarChangeListener);
        this.binding.qSeekBar.setOnSeekBarChangeListener(onQSeekBarChangeListener);
        checkViewEnable();
    }

    /**
     * Called after any Fc change, so the bands stay in ascending Fc order in both mEqList and the
     * selector. The selection follows the edited band by matching its Fc. If two bands share that
     * Fc, the later one in sorted order is selected.
     */
    private void sortFc() {
        Collections.sort(mEqList, (DspConfigListBean.DspConfigBean.AudioTunningEQListBean o1,
                                   DspConfigListBean.DspConfigBean.AudioTunningEQListBean o2) -> {
            // Equal Fc values compare as 0, so List.sort keeps their previous relative order.
            if (o1.getFc() == o2.getFc()) return 0;
            else return o1.getFc() > o2.getFc() ? 1 : -1;
        });
        String[] types = getResources().getStringArray(R.array.eq_types);
        List<EQFrSelectBean> frSelectBeans = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < mEqList.size(); i++) {
            DspConfigListBean.DspConfigBean.AudioTunningEQListBean eqListBean = mEqList.get(i);
            EQFrSelectBean eqFrSelectBean = new EQFrSelectBean();
            double fcDouble = eqListBean.getFc();
            if (currentAudioTunningEQ.getFc() == fcDouble) {
                index = i;
            }
            BigDecimal b2 = new BigDecimal(fcDouble);
            fcDouble = b2.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            eqFrSelectBean.setName("" + (fcDouble));
            eqFrSelectBean.setType(types[eqListBean.getType() - 1]);
            frSelectBeans.add(eqFrSelectBean);
        }
        // The adapter receives a fresh list; the current band's selector label is rebuilt from the
        // sorted data.
        mEqFcSelectAdapter.setList(frSelectBeans);
        mEqFcSelectAdapter.setSelectPosition(index);
        binding.srvFrList.smoothScrollToPosition(index);
    }

    /**
     * While dragging, only the label changes; the gain is written and saved once the touch ends.
     */
    SeekBar.OnSeekBarChangeListener onGSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Maps progress back to dB. Progress 175 with gainMin -15 gives 17.5 - 15 = 2.5.
            double g = progress / 10.0f + geqConfig.getGain().getGainMin();
            binding.tvG.setText(String.format(Locale.US, "%.1f", g) + "dB");
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            double g = seekBar.getProgress() / 10.f + geqConfig.getGain().getGainMin();
            BigDecimal b2 = new BigDecimal(g);
            // Rounding to two decimals removes float noise from progress / 10f. For example, 173 /
            // 10f is about 17.2999992, which becomes 2.3 after adding -15.
            g = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            currentAudioTunningEQ.setGain(g);
            save();
            checkViewEnable();
        }
    };
    SeekBar.OnSeekBarChangeListener onQSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Q is progress in hundredths plus qMin. Progress 90 with qMin 0.1 gives 1.0.
            double d = (progress / 100.0f) + geqConfig.getQ().getqMin();
            binding.tvQ.setText("" + String.format(Locale.US, "%.2f", d));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Committed the same way as gain, but in hundredths, and rounded to two decimals to
            // remove float noise.
            double g = seekBar.getProgress() / 100.f + geqConfig.getQ().getqMin();
            BigDecimal b2 = new BigDecimal(g);
            g = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            currentAudioTunningEQ.setQ(g);
            save();
            checkViewEnable();
        }
    };
    SeekBar.OnSeekBarChangeListener onChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The label is shown in dB, while the stored value below is in tenths.
            double g = progress / 10.0f + geqConfig.getVolume().getMin();
            binding.tvVolume.setText(String.format("%.1f", g) + "dB");
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Converts to the stored tenths. Progress 85 with min -12 gives (8.5 - 12) * 10 = -35.
            double g = (seekBar.getProgress() / 10.0f + geqConfig.getVolume().getMin()) * 10;
            BigDecimal b2 = new BigDecimal(g);
            g = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            // Volume is shared, so every band in the active list gets the same value. The int cast
            // truncates the two-decimal result toward zero.
            for (DspConfigListBean.DspConfigBean.AudioTunningEQListBean bean : mEqList) {
                bean.setVolume((int) g);
            }
            save();
            checkViewEnable();
        }
    };
    /**
     * Dispatches each click by view id. Every editing branch updates the label, the band and the
     * matching seek bar, then saves and refreshes which controls are enabled.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.title_back) {
                remove();
            } else if (v.getId() == R.id.gain_down) {
                // The gain label always ends in the two characters "dB", which are cut off before
                // parsing.
                String gStr = binding.tvG.getText().toString();
                double gDouble = Double.parseDouble(gStr.substring(0, gStr.length() - 2));
                // Steps by 0.1 within a fixed ±15 band. Rounding to one decimal keeps repeated
                // steps from drifting, so 2.5 - 0.1 stays 2.4.
                if (gDouble > -15.0) {
                    gDouble = gDouble - 0.1;
                    BigDecimal b2 = new BigDecimal(gDouble);
                    gDouble = b2.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvG.setText(gDouble + "dB");
                    currentAudioTunningEQ.setGain(gDouble);
                    binding.gSeekBar.setProgress((int) ((currentAudioTunningEQ.getGain() * 10)
                            - (geqConfig.getGain().getGainMin() * 10)));
                    // Saving is debounced, so repeated taps send only the last value.
                    save();
                }
                // Runs even when the value is at the bound, so the buttons' enabled state and
                // alpha stay current.
                checkViewEnable();
            } else if (v.getId() == R.id.gain_up) {
                String gStr = binding.tvG.getText().toString();
                double gDouble = Double.parseDouble(gStr.substring(0, gStr.length() - 2));
                if (gDouble < 15.0) {
                    gDouble = gDouble + 0.1;
                    BigDecimal b2 = new BigDecimal(gDouble);
                    gDouble = b2.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvG.setText(gDouble + "dB");
                    currentAudioTunningEQ.setGain(gDouble);
                    binding.gSeekBar.setProgress((int) ((currentAudioTunningEQ.getGain() * 10)
                            - (geqConfig.getGain().getGainMin() * 10)));
                    save();
                }
                checkViewEnable();
            } else if (v.getId() == R.id.fc_down) {
                String fcStr = binding.tvFc.getText().toString();
                // The Fc label carries no unit, so the whole text is parsed.
                double fcDouble = Double.parseDouble(fcStr.substring(0, fcStr.length()));
                // Fc steps by 0.1 Hz within 20 to 20000. sortFc runs before save so the stored
                // band order matches the new frequency.
                if (fcDouble > 20.0) {
                    fcDouble = fcDouble - 0.1;
                    BigDecimal b2 = new BigDecimal(fcDouble);
                    fcDouble = b2.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvFc.setText(fcDouble + "");
                    currentAudioTunningEQ.setFc(fcDouble);
                    sortFc();
                    save();
                }
                checkViewEnable();
            } else if (v.getId() == R.id.fc_up) {
                String fcStr = binding.tvFc.getText().toString();
                double fcDouble = Double.parseDouble(fcStr.substring(0, fcStr.length()));
                if (fcDouble < 20000.0) {
                    fcDouble = fcDouble + 0.1;
                    BigDecimal b2 = new BigDecimal(fcDouble);
                    fcDouble = b2.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvFc.setText(fcDouble + "");
                    currentAudioTunningEQ.setFc(fcDouble);
                    sortFc();
                    save();
                }
                checkViewEnable();
            } else if (v.getId() == R.id.q_down) {
                String qStr = binding.tvQ.getText().toString();
                // Q steps by 0.01 within 0.1 to 100, with two-decimal rounding against float
                // drift.
                double qDouble = Double.parseDouble(qStr);
                if (qDouble > 0.1) {
                    qDouble = qDouble - 0.01;
                    BigDecimal b2 = new BigDecimal(qDouble);
                    qDouble = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvQ.setText(qDouble + "");
                    currentAudioTunningEQ.setQ(qDouble);
                    binding.qSeekBar.setProgress((int) ((currentAudioTunningEQ.getQ() * 100)
                            - (geqConfig.getQ().getqMin() * 100)));
                    save();
                }
                checkViewEnable();
            } else if (v.getId() == R.id.q_up) {
                String qStr = binding.tvQ.getText().toString();
                double qDouble = Double.parseDouble(qStr);
                if (qDouble < 100) {
                    qDouble = qDouble + 0.01;
                    BigDecimal b2 = new BigDecimal(qDouble);
                    qDouble = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvQ.setText(qDouble + "");
                    currentAudioTunningEQ.setQ(qDouble);
                    binding.qSeekBar.setProgress((int) ((currentAudioTunningEQ.getQ() * 100)
                            - (geqConfig.getQ().getqMin() * 100)));
                    save();
                }
                checkViewEnable();
            } else if (v.getId() == R.id.tv_g) {
                // Opens a numeric editor bounded by the configured gain minimum and the truncated
                // maximum. The chosen value replaces the band's gain and moves the seek bar to
                // match.
                new EQValueEditDialog(requireActivity(),
                        new EditTextUtils.ValueLimit(
                                1,
                                geqConfig.getGain().getGainMin(), (int) geqConfig.getGain().getGainMax()),
                        new EQValueEditDialog.OnValueChangeListener() {
                            @Override
                            public void onValueChange(double value) {
                                binding.tvG.setText(value + "dB");
                                currentAudioTunningEQ.setGain(value);
                                save();
                                binding.gSeekBar.setProgress((int) ((currentAudioTunningEQ.getGain() * 10)
                                        - (geqConfig.getGain().getGainMin()) * 10));
                                checkViewEnable();
                            }
                        })
                        .setTitle(getString(R.string.gain))
                        .setValue(currentAudioTunningEQ.getGain() + "")
                        .setUnit("dB")
                        .show();
            } else if (v.getId() == R.id.tv_fc) {
                // Same editor, bounded by the configured Fc limits. An accepted value re-sorts the
                // bands before saving.
                new EQValueEditDialog(requireActivity(),
                        new EditTextUtils.ValueLimit(
                                1,
                                geqConfig.getFcMin(), (int) geqConfig.getFcMax()),
                        new EQValueEditDialog.OnValueChangeListener() {
                            @Override
                            public void onValueChange(double value) {
                                binding.tvFc.setText(value + "");
                                currentAudioTunningEQ.setFc(value);
                                sortFc();
                                save();
                                checkViewEnable();
                            }
                        })
                        .setTitle(getString(R.string.freqency))
                        .setValue(currentAudioTunningEQ.getFc() + "")
                        .setUnit("Hz")
                        .show();
            } else if (v.getId() == R.id.tv_q) {
                // Q editor bounded by the configured Q limits; it has no unit suffix, matching the
                // Q label format.
                new EQValueEditDialog(requireActivity(),
                        new EditTextUtils.ValueLimit(1,
                                geqConfig.getQ().getqMin(), (int) geqConfig.getQ().getqMax()),
                        new EQValueEditDialog.OnValueChangeListener() {
                            @Override
                            public void onValueChange(double value) {
                                binding.tvQ.setText("" + value);
                                currentAudioTunningEQ.setQ(value);
                                save();
                                binding.qSeekBar.setProgress((int) ((currentAudioTunningEQ.getQ() * 100)
                                        - (geqConfig.getQ().getqMin()) * 100));
                                checkViewEnable();
                            }
                        })
                        .setTitle(getString(R.string.q))
                        .setValue(currentAudioTunningEQ.getQ() + "")
                        .show();
            } else if (v.getId() == R.id.tv_volume) {
                // The volume dialog works in dB, and the value is stored as tenths across all
                // bands, so -3.5 is stored as -35. The seek bar is then re-derived from the stored
                // value.
                new EQValueEditDialog(requireActivity(),
                        new EditTextUtils.ValueLimit(
                                1,
                                geqConfig.getVolume().getMin(),
                                (int) geqConfig.getVolume().getMax()),
                        new EQValueEditDialog.OnValueChangeListener() {
                            @Override
                            public void onValueChange(double value) {
                                binding.tvVolume.setText(value + "dB");
                                for (DspConfigListBean.DspConfigBean.AudioTunningEQListBean bean : mEqList) {
                                    bean.setVolume((int) (value * 10));
                                }
                                binding.dspGSeekBar.setProgress((int) (currentAudioTunningEQ.getVolume()
                                        + Math.abs((geqConfig.getVolume().getMin() * 10))));
                                checkViewEnable();
                                save();
                            }
                        })
                        .setTitle(getString(R.string.dsp_gain_))
                        .setValue((currentAudioTunningEQ.getVolume() / 10.0) + "")
                        .setUnit("dB")
                        .show();
            } else if (v.getId() == R.id.ll_fc_type) {
                // Ignores taps while the dialog is already showing.
                if (eqFilterTypeSelectDialog != null && eqFilterTypeSelectDialog.isShowing()) {
                    return;
                }
                eqFilterTypeSelectDialog = new EQFilterTypeSelectDialog(requireActivity(),
                        getDevice(), currentAudioTunningEQ, mEqFilterTypeList,
                        new EQFilterTypeSelectDialog.OnEQFilterSelectListener() {
                            @Override
                            public void onEQFilterSelect(DspEqFilterTypeListBean.EQFilterTypeListBean bean) {
                                // The band stores the numeric filter value, and the selector shows
                                // the type's display name.
                                currentAudioTunningEQ.setType(bean.getValue());
                                eqFrSelectBean.setType(bean.getName());
                                mEqFcSelectAdapter.updateItem(eqFrSelectBean);
                                binding.tvFcType.setText(eqFrSelectBean.getType());
                                checkViewEnable();
                                save();
                            }
                        });
                eqFilterTypeSelectDialog.show();
            } else if (v.getId() == R.id.dsp_g_up) {
                // One progress step is 0.1 dB. SeekBar.setProgress clamps to [0, max], so the
                // value read back is already in range. Progress 86 with min -12 gives -34 tenths,
                // shown as -3.4dB.
                int progress = binding.dspGSeekBar.getProgress() + 1;
                binding.dspGSeekBar.setProgress(progress);
                progress = (int) (binding.dspGSeekBar.getProgress() + (geqConfig.getVolume().getMin() * 10));
                ((TextView) mView.findViewById(R.id.tv_volume)).setText((progress / 10.0) + "dB");
                for (DspConfigListBean.DspConfigBean.AudioTunningEQListBean bean : mEqList) {
                    bean.setVolume((int) (binding.dspGSeekBar.getProgress()
                            + (geqConfig.getVolume().getMin() * 10)));
                }
                // Re-derives the bar position from the stored volume, so the bar and the data
                // agree.
                binding.dspGSeekBar.setProgress((int) (currentAudioTunningEQ.getVolume()
                        + Math.abs((geqConfig.getVolume().getMin() * 10))));
                checkViewEnable();
                save();
            } else if (v.getId() == R.id.dsp_g_down) {
                // Mirror of the up step, one tenth lower. The clamped progress, converted to
                // tenths, is written to every band.
                int progress = binding.dspGSeekBar.getProgress() - 1;
                binding.dspGSeekBar.setProgress(progress);
                progress = (int) (binding.dspGSeekBar.getProgress() + (geqConfig.getVolume().getMin() * 10));
                ((TextView) mView.findViewById(R.id.tv_volume)).setText((progress / 10.0) + "dB");
                for (DspConfigListBean.DspConfigBean.AudioTunningEQListBean bean : mEqList) {
                    bean.setVolume(progress);
                }
                binding.dspGSeekBar.setProgress((int) (currentAudioTunningEQ.getVolume()
                        + Math.abs((geqConfig.getVolume().getMin() * 10))));
                checkViewEnable();
                save();
            } else if (v.getId() == R.id.info) {
                // Shows the tips dialog with argument 2; the tips view further down uses argument
                // 1.
                new DspTipsDialog(isFirstLoad, requireActivity(), getDevice(), 2).show();
            } else if (v.getId() == R.id.reset) {
                // Asks for confirmation first. resetDSP receives the configuration id, 0 and the
                // current side, and the answer arrives in onResetDSP.
                new ConfirmDialog<DspConfigListBean.DspConfigBean>(requireActivity())
                        .setInfo(mDspConfigBean)
                        .setMessage(R.string.eq_sure_reset)
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<DspConfigListBean.DspConfigBean>() {
                            @Override
                            public void onConform(View v, DspConfigListBean.DspConfigBean dspConfigBean) {
                                mPresenter.resetDSP(dspConfigBean.getId(), 0, isRight);
                            }
                        })
                        .show();
            } else if (v.getId() == R.id.tips) {
                new DspTipsDialog(isFirstLoad, requireActivity(), getDevice(), 1).show();
            }
        }
    };
    /**
     * Switches the edited band. The selector position is used directly as an index into mEqList,
     * since both lists are built in the same order.
     */
    BaseRecyclerAdapter.OnItemClickListener<EQFrSelectBean> onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<EQFrSelectBean>() {
        @Override
        public void onItemClick(View itemView, List<EQFrSelectBean> list, int position) {
            // Tapping the band that is already selected does nothing.
            if (mEqFcSelectAdapter.getSelectPosition() != position) {
                eqFrSelectBean = list.get(position);
                currentAudioTunningEQ = mEqList.get(position);
                // Derives the offset from the configured volume minimum, as initData does.
                binding.dspGSeekBar.setProgress((int) (currentAudioTunningEQ.getVolume()
                        + Math.abs((geqConfig.getVolume().getMin() * 10))));
                // Refreshes every control from the new band, because all the shared widgets still
                // show the previous band's values.
                binding.tvG.setText(currentAudioTunningEQ.getGain() + "dB");
                binding.tvFc.setText("" + currentAudioTunningEQ.getFc());
                binding.tvQ.setText("" + currentAudioTunningEQ.getQ());
                binding.tvVolume.setText((currentAudioTunningEQ.getVolume() / 10.0) + "dB");
                binding.tvFcType.setText(eqFrSelectBean.getType());
                binding.gSeekBar.setProgress((int) ((currentAudioTunningEQ.getGain() * 10)
                        - (geqConfig.getGain().getGainMin() * 10)));
                binding.qSeekBar.setProgress((int) ((currentAudioTunningEQ.getQ() * 100)
                        - (geqConfig.getQ().getqMin() * 100)));
                mEqFcSelectAdapter.setSelectPosition(position);
                // Redraws so the new band's curve is drawn opaque and its marker moves.
                loadChart();
                checkViewEnable();
            }
        }
    };

    /**
     * Keeps every control in line with the current band and the limits. A step button is enabled
     * only if the band allows the edit and the value is strictly inside the bound, and disabled
     * controls are dimmed to alpha 0.3. Each seek bar stays enabled while either direction can
     * move.
     */
    private void checkViewEnable() {
        binding.gainUp.setEnabled(currentAudioTunningEQ.isCanModifyGain()
                && currentAudioTunningEQ.getGain() < geqConfig.getGain().getGainMax());
        binding.gainUp.setAlpha(currentAudioTunningEQ.isCanModifyGain()
                && currentAudioTunningEQ.getGain() < geqConfig.getGain().getGainMax() ? 1 : 0.3f);
        binding.gainDown.setEnabled(currentAudioTunningEQ.isCanModifyGain()
                && currentAudioTunningEQ.getGain() > geqConfig.getGain().getGainMin());
        binding.gainDown.setAlpha(currentAudioTunningEQ.isCanModifyGain()
                && currentAudioTunningEQ.getGain() > geqConfig.getGain().getGainMin() ? 1 : 0.3f);
        binding.tvG.setEnabled(currentAudioTunningEQ.isCanModifyGain());
        binding.tvG.setAlpha(currentAudioTunningEQ.isCanModifyGain() ? 1 : 0.3f);
        binding.qUp.setEnabled(currentAudioTunningEQ.isCanModifyQ()
                && currentAudioTunningEQ.getQ() < geqConfig.getQ().getqMax());
        binding.qUp.setAlpha(currentAudioTunningEQ.isCanModifyQ()
                && currentAudioTunningEQ.getQ() < geqConfig.getQ().getqMax() ? 1 : 0.3f);
        binding.qDown.setEnabled(currentAudioTunningEQ.isCanModifyQ()
                && currentAudioTunningEQ.getQ() > geqConfig.getQ().getqMin());
        binding.qDown.setAlpha(currentAudioTunningEQ.isCanModifyQ()
                && currentAudioTunningEQ.getQ() > geqConfig.getQ().getqMin() ? 1 : 0.3f);
        binding.tvQ.setEnabled(currentAudioTunningEQ.isCanModifyQ());
        binding.tvQ.setAlpha(currentAudioTunningEQ.isCanModifyQ() ? 1 : 0.3f);

        binding.gSeekBar.setEnabled(binding.gainUp.isEnabled() ||  binding.gainDown.isEnabled());
        binding.gSeekBar.setAlpha(binding.gSeekBar.isEnabled() ? 1 : 0.3f);

        binding.qSeekBar.setEnabled(binding.qUp.isEnabled() || binding.qDown.isEnabled());
        binding.qSeekBar.setAlpha(binding.qSeekBar.isEnabled() ? 1 : 0.3f);

        // Volume limits are in dB while the band stores tenths, so they are scaled by 10. With min
        // -12, a stored -120 disables the down button.
        binding.dspGUp.setEnabled((currentAudioTunningEQ.getVolume() < geqConfig.getVolume().getMax() * 10));
        binding.dspGUp.setAlpha(currentAudioTunningEQ.getVolume() < geqConfig.getVolume().getMax() * 10 ? 1 : 0.3f);
        binding.dspGDown.setEnabled(currentAudioTunningEQ.getVolume() > geqConfig.getVolume().getMin() * 10);
        binding.dspGDown.setAlpha(currentAudioTunningEQ.getVolume() > geqConfig.getVolume().getMin() * 10 ? 1 : 0.3f);

        // Fc buttons have no per-band permission check, only the configured Fc limits.
        binding.fcUp.setEnabled(currentAudioTunningEQ.getFc() < geqConfig.getFcMax());
        binding.fcUp.setAlpha(currentAudioTunningEQ.getFc() < geqConfig.getFcMax() ? 1 : 0.3f);
        binding.fcDown.setEnabled(currentAudioTunningEQ.getFc() > geqConfig.getFcMin());
        binding.fcDown.setAlpha(currentAudioTunningEQ.getFc() > geqConfig.getFcMin() ? 1 : 0.3f);
    }

    /**
     * Fixes the Y axis to -60 to 30 dB and shows a 20 dB window that can only be dragged
     * vertically, with scaling off. A dashed line marks 0 dB, and 400 X labels are forced.
     */
    private void initChart() {
        XAxis xAxis = binding.chart.getXAxis();
        float extraButtomOffset = 0f;
        float extraTopOffset = 0f;
        binding.chart.setExtraOffsets(10f, extraTopOffset, 10f, extraButtomOffset);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisMaxLabels(400);
        xAxis.setLabelCount(400, true);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setAxisLineColor(getResources().getColor(R.color.chart_grid_line));
        xAxis.setAxisLineWidth(1f);
        xAxis.setGridColor(getResources().getColor(R.color.chart_grid_line));
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextSize(7);

        YAxis leftYAxis = binding.chart.getAxisLeft();
        YAxis rightYAxis = binding.chart.getAxisRight();
        rightYAxis.setEnabled(false);
        leftYAxis.setAxisLineColor(getResources().getColor(R.color.chart_grid_line));
        leftYAxis.setTextColor(getResources().getColor(R.color.white));
        leftYAxis.setGridColor(getResources().getColor(R.color.chart_grid_line));
        leftYAxis.setTextSize(7);
        leftYAxis.setAxisLineWidth(1f);

        float max = 30f;
        float min = -60f;
        leftYAxis.setAxisMaximum(max);
        leftYAxis.setAxisMinimum(min);
        leftYAxis.setGranularityEnabled(true);
        leftYAxis.setGranularity(1f);
        leftYAxis.setLabelCount(6, false);
        // Must come after the axis limits are set; loadChart later moves this window on the first
        // draw.
        binding.chart.setVisibleYRangeMaximum(20f, YAxis.AxisDependency.LEFT);

        leftYAxis.setDrawGridLines(true);
        rightYAxis.setDrawGridLines(false);
        leftYAxis.setDrawAxisLine(true);
        rightYAxis.setDrawAxisLine(true);
        leftYAxis.setMinWidth(15f);

        // The dashed line at 0 dB is the reference for boost and cut.
        LimitLine zeroLine = new LimitLine(0f);
        zeroLine.enableDashedLine(10f, 10f, 0f);
        leftYAxis.addLimitLine(zeroLine);
        leftYAxis.setCenterAxisLabels(false);

        binding.chart.setAutoScaleMinMaxEnabled(false);
        binding.chart.setKeepPositionOnRotation(false);
        binding.chart.setScaleEnabled(false);
        binding.chart.setDragYEnabled(true);
        binding.chart.getDescription().setEnabled(false);
        binding.chart.getLegend().setEnabled(false);
        binding.chart.setNoDataText("");
        binding.chart.animateY(500, Easing.Linear);
        binding.chart.animateX(500, Easing.Linear);
        binding.chart.invalidate();
    }

    /**
     * A successful save triggers a new curve request so the chart shows the saved values. The
     * configuration object and the "refreshPeq" string are then posted on the default EventBus.
     */
    @Override
    public void saveDSPConfig(BaseRespose bean) {
        mPresenter.getDSPConfigXY(mDspConfigBean.getId(), false, mDspConfigBean.getIsRight());
        EventBus.getDefault().post(mDspConfigBean);
        EventBus.getDefault().post("refreshPeq");
    }

    /**
     * Contract callbacks for other DSP screens; they are left empty here.
     */
    @Override
    public void onSetDSPSource(BaseRespose bean) {

    }

    @Override
    public void onGetDSPConfigList(DspConfigListBean bean) {

    }

    /**
     * A null reply or a null point list leaves the current chart as it is.
     */
    @Override
    public void getDSPConfigXY(DspGeqXYBean bean) {
        if(bean != null) {
            xyList = bean.getXyList();
            if(xyList == null) return;
            loadChart();
        }
    }

    @Override
    public void getDSPLHpfXY(DspLhpfXYBean bean) {

    }

    @Override
    public void getDSPFirXY(DspFirXYBean bean) {

    }

    @Override
    public void onChangeDSPDelayValue(DspChangeDelayBean bean) {

    }

    @Override
    public void onImportDSPFir(DspFirImportBean bean) {

    }

    @Override
    public void onGetDSPSourceInList(DspSourceListBean bean) {

    }

    @Override
    public void onAddDSPConfig(DspAddConfigBean bean) {

    }

    @Override
    public void onGetDSPTip(DspTipBean bean) {

    }

    @Override
    public void onGetDSPCompressXY(DspCompressBean bean) {

    }

    /**
     * Errors reported by the presenter are not shown here.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onSwitchChange(DspSourceListBean.EqSourceListBean item, boolean isChecked) {

    }

    /**
     * Builds one dataset per curve, with every band curve except the selected one faded to alpha
     * 60 and the last curve drawn white at width 3. On the selected band's curve, a single circled
     * point marks where X matches log10(Fc). The curve index is compared with the selector
     * position. Does nothing until curves have arrived.
     */
    private void loadChart() {
        if (xyList == null) {
            return;
        }
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // Starts reversed, so the first band point sets both bounds. The last curve is left out of
        // the range.
        float max = -60;
        float min = 60;
        // Matches to three significant digits in "%.2e" form. Fc 1000 gives log10 = 3, formatted
        // as "3.00e+00", which also matches a point at X 3.004.
        String fcStr = String.format("%.2e", Math.log10(currentAudioTunningEQ.getFc()));
        for (int i = 0; i < xyList.size(); i++) {
            List<XyListBean> list = xyList.get(i);
            ArrayList<Entry> values = new ArrayList<>();
            Entry selEntry = null;
            for (int j = 0; j < list.size(); j++) {
                XyListBean xyListBean = list.get(j);
                if (xyList.size() - 1 != i) {
                    max = Math.max(max, xyListBean.getY());
                    min = Math.min(min, xyListBean.getY());
                }
                String fcX = String.format("%.2e", xyListBean.getX());
                if (mEqFcSelectAdapter.getSelectPosition() == i && fcStr.equals(fcX)) {
                    selEntry = new Entry(xyListBean.getX(), xyListBean.getY());
                }
                values.add(new Entry(xyListBean.getX(), xyListBean.getY()));
            }
            LineDataSet lineDataSet_1 = null;
            if (mEqFcSelectAdapter.getSelectPosition() == i && selEntry != null) {
                // The marker is its own one-point dataset: a white ring around a hole in the
                // band's colour.
                lineDataSet_1 = new LineDataSet(Collections.singletonList(selEntry), "");
                lineDataSet_1.setCircleRadius(4);
                lineDataSet_1.setCircleHoleRadius(3);
                lineDataSet_1.setCircleColor(getResources().getColor(R.color.white));
                lineDataSet_1.setCircleHoleColor(getResources().getColor(VORDIPLOM_COLORS[i]));
            }
            LineDataSet lineDataSet = new LineDataSet(values, "Fir");
            lineDataSet.setColor(getResources().getColor(R.color.white));
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setCircleRadius(2);
            lineDataSet.setDrawHighlightIndicators(false);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setDrawFilled(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setHighlightEnabled(false);
            // Only band curves take palette colours; the selected band is fully opaque.
            if (xyList.size() - 1 != i) {
                lineDataSet.setLineWidth(1f);
                if (mEqFcSelectAdapter.getSelectPosition() == i) {
                    lineDataSet.setColor(getResources().getColor(VORDIPLOM_COLORS[i]), 255);
                } else {
                    lineDataSet.setColor(getResources().getColor(VORDIPLOM_COLORS[i]), 60);
                }
                lineDataSet.setFillColor(getResources().getColor(VORDIPLOM_COLORS[i]));
            } else {
                lineDataSet.setLineWidth(3f);
            }
            dataSets.add(lineDataSet);
            if (lineDataSet_1 != null) {
                dataSets.add(lineDataSet_1);
            }
        }
        LineData lineData = new LineData(dataSets);
        binding.chart.setData(lineData);
        binding.chart.setHighlightPerTapEnabled(false);
        binding.chart.invalidate();
        // Only the first draw centres the view, on the midpoint of the band curves' range; a range
        // of -6 to 4 centres it at -1. Later redraws keep the user's vertical position.
        if (isFirstLoad) {
            isFirstLoad = false;
            binding.chart.moveViewTo(0, (max + min) / 2, YAxis.AxisDependency.LEFT);
        }
    }

    // Debounces saving so rapid changes result in a single request
    private void save() {
        // Removing the pending runnable restarts the delay, so only the last change within
        // saveDelay reaches the presenter.
        mHandler.removeCallbacks(saveRunnable);
        mHandler.postDelayed(saveRunnable, saveDelay);
    }

    /**
     * Serializes mDspConfigBean when it runs, not when save() was called, so the request carries
     * the latest state of every band.
     */
    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            mPresenter.saveDSPConfig(new Gson().toJson(mDspConfigBean));
        }
    };

    /**
     * Replaces the local configuration with the one returned by the reset. initData then reselects
     * the first band and requests curves, and the same EventBus notifications as after a save are
     * posted. A null reply or a reply without a configuration changes nothing.
     */
    @Override
    public void onResetDSP(DspResetBean bean) {
        if (bean != null && bean.getDspConfig() != null) {
            mDspConfigBean = bean.getDspConfig();
            initData();
            EventBus.getDefault().post(mDspConfigBean);
            EventBus.getDefault().post("refreshPeq");
        }
    }

    /**
     * Stores the list for the filter-type dialog; the reply is read without a null check.
     */
    @Override
    public void onGetDSPGEQFilterList(DspEqFilterTypeListBean bean) {
        mEqFilterTypeList = bean.getEQFilterTypeList();
    }
}
