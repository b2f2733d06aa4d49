/*
 * Shows and edits the parametric EQ bands of one DSP configuration, which arrives through the
 * Intent extras together with its limits (GeqConfig). initView must run before initData because it
 * wires the listeners, builds the chart and creates the band selector adapter that initData fills.
 * initData picks the left or right band list and loads the first band into the labels and seek
 * bars. Every edit changes currentAudioTunningEQ, or the volume of all bands, then calls save().
 * save() debounces one presenter request that sends the whole configuration as JSON. When that
 * request answers in saveDSPConfig, new curve points are requested, and getDSPConfigXY passes them
 * to loadChart for drawing.
 */
package com.selnolia.control.phone.module.dsp.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.selnolia.control.phone.databinding.ActivityDspPeqBinding;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 *-------------------------------------------------------
 *
 * @call      PEQ界面
 *
 *-------------------------------------------------------
 */
public class DspPeqActivity extends DspBaseActivity<DspPresenter, DspModel> implements DspContract.IView, EQSourceInAdapter.OnSwitchChangeListener {
    /**
     * Curve colours indexed by curve position in loadChart; the selected band's curve and its
     * marker use the colour at the same index, so ten entries cover ten band curves.
     */
    public static final int [] VORDIPLOM_COLORS = {
            R.color.eq_line_color_1,
            R.color.eq_line_color_2,
            R.color.eq_line_color_3,
            R.color.eq_line_color_4,
            R.color.eq_line_color_5,
            R.color.eq_line_color_6,
            R.color.eq_line_color_7,
            R.color.eq_line_color_8,
            R.color.eq_line_color_9,
            R.color.eq_line_color_10,
    };

    private ActivityDspPeqBinding binding;
    private boolean isDSP;
    /**
     * Whole configuration that save() serializes to JSON; onResetDSP replaces it with the server's
     * reset copy before rerunning initData.
     */
    private DspConfigListBean.DspConfigBean mDspConfigBean;
    /**
     * Limits for gain, Q, fc and volume; gain and volume limits are in dB, while stored volume
     * values are in tenths of a dB, so the code multiplies the volume limits by 10 when comparing.
     */
    private GeqConfig geqConfig;
    /**
     * Band list picked by isRight in initData; its order must match the selector adapter's
     * positions, because a click at position n loads mEqList.get(n), and sortFc reorders both
     * together.
     */
    private List<DspConfigListBean.DspConfigBean.AudioTunningEQListBean> mEqList;
    private EQFcSelectAdapter mEqFcSelectAdapter;
    /**
     * Selector item of the current band; the filter type dialog writes the new type name into it
     * and hands it back to the adapter.
     */
    private EQFrSelectBean eqFrSelectBean;
    /**
     * Band that every control edits; it is replaced when another selector item is clicked and
     * reset to the first band by initData.
     */
    private DspConfigListBean.DspConfigBean.AudioTunningEQListBean currentAudioTunningEQ;

    private int max;
    private double unit = 1d;
    /**
     * Curve points per chart line from getDSPConfigXY; loadChart treats every list but the last as
     * one band curve and the last as a wide white curve.
     */
    private List<List<XyListBean>> xyList;
    /**
     * Makes loadChart recentre the Y axis only on the first draw, so later redraws keep the user's
     * vertical drag position.
     */
    private boolean isFirstLoad = true;//是否首次加载

    /**
     * Kept so a second tap on the type row does nothing while the dialog is still showing.
     */
    private EQFilterTypeSelectDialog eqFilterTypeSelectDialog = null;

    private List<DspEqFilterTypeListBean.EQFilterTypeListBean> mEqFilterTypeList;
    /**
     * "1" selects the right-channel band list; the value is also sent with a reset request and is
     * read only once, in initView.
     */
    private String isRight = "0";

    /**
     * Builds the view binding here; every other method reaches its views through binding, so this
     * must run before initView.
     */
    @Override
    public View getLayout() {
        binding = ActivityDspPeqBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Defaults to true when the extra is missing; decides title, gain label, tip dialogs and
        // which filter type list the presenter fetches.
        isDSP = getIntent().getBooleanExtra("isDSP",true);
        DspConfigListBean.DspConfigBean dspConfigBean = (DspConfigListBean.DspConfigBean) getIntent().getSerializableExtra("DspConfigBean");
        mDspConfigBean = dspConfigBean;
        isRight = mDspConfigBean.getIsRight();
        geqConfig = (GeqConfig) getIntent().getSerializableExtra("GeqConfig");
        // Frequency controls appear only when the configuration allows a custom centre frequency.
        binding.fcLine.setVisibility(geqConfig.isSupportCustomFc() ? View.VISIBLE : View.GONE);
        binding.fcLayout.setVisibility(geqConfig.isSupportCustomFc() ? View.VISIBLE : View.GONE);
        // Channel suffix "(L)" for isRight "0" and "(R)" for any other value; the title appends it
        // only when the setting type is 1.
        String isRightStr = "("+(mDspConfigBean.getIsRight().equals("0") ? "L" : "R")+")";
        binding.titleLayout.subtitle.setText(dspConfigBean.getName());
        binding.titleLayout.titleBack.setOnClickListener(onClickListener);
        binding.titleLayout.info.setOnClickListener(onClickListener);
        binding.titleLayout.info.setVisibility(View.VISIBLE);
        binding.titleLayout.reset.setVisibility(View.VISIBLE);
        binding.titleLayout.reset.setOnClickListener(onClickListener);
        binding.titleLayout.title.setText(getString(isDSP ? R.string.parametric_eq : R.string.parametric_geq_eq)+(mDspConfigBean.getSettingType()!=1 ? "" : isRightStr));
        binding.tips.setOnClickListener(onClickListener);
        binding.gainDown.setOnClickListener(onClickListener);
        binding.gainUp.setOnClickListener(onClickListener);
        binding.fcDown.setOnClickListener(onClickListener);
        binding.fcUp.setOnClickListener(onClickListener);
        binding.qUp.setOnClickListener(onClickListener);
        binding.qDown.setOnClickListener(onClickListener);
        binding.tvQ.setOnClickListener(onClickListener);
        binding.tvG.setOnClickListener(onClickListener);
        binding.tvFc.setOnClickListener(onClickListener);
        binding.tvVolume.setOnClickListener(onClickListener);
        binding.llFcType.setOnClickListener(onClickListener);
        binding.dspGDown.setOnClickListener(onClickListener);
        binding.dspGUp.setOnClickListener(onClickListener);

        //初始化图表
        initChart();
        // Bands are shown as a horizontal strip, one item per entry of mEqList, in the same order.
        binding.srvFrList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        mEqFcSelectAdapter = new EQFcSelectAdapter(this);
        // Selecting an item switches currentAudioTunningEQ; see onItemClickListener.
        mEqFcSelectAdapter.setOnItemClickListener(onItemClickListener);
        binding.srvFrList.setAdapter(mEqFcSelectAdapter);
        //获取filter列表
        mPresenter.getDSPGEQFilterList(isDSP);
        //设置ui根据类型，区分Gain/DSP Gain
        binding.tvGainEq.setText(isDSP ? R.string.dsp_gain_ : R.string.dsp_eq_gain_);
    }

    /**
     * Also rerun by onResetDSP after mDspConfigBean is replaced, which rebuilds the selector and
     * puts the first band back in focus. An empty band list makes get(0) throw.
     */
    @Override
    protected void initData() {
        mEqList = isRight.equals("1") ? mDspConfigBean.getAudioTunningEQListRight() : mDspConfigBean.getAudioTunningEQList();
        currentAudioTunningEQ = mEqList.get(0);
        // Asks for the curve points; the answer arrives in getDSPConfigXY, which draws the chart.
        mPresenter.getDSPConfigXY(mDspConfigBean.getId(),false,mDspConfigBean.getIsRight());
        String[] eqTypes = getResources().getStringArray(R.array.eq_types);
        List<EQFrSelectBean> eqFrSelectBeans = new ArrayList<>();
        for (int i = 0; i < mEqList.size(); i++) {
            DspConfigListBean.DspConfigBean.AudioTunningEQListBean audioTunningEQListBean = mEqList.get(i);
            EQFrSelectBean eqFrSelectBean = new EQFrSelectBean();
            double fc = audioTunningEQListBean.getFc();
            // Label is fc rounded half-up to one decimal, e.g. 1234.56 gives "1234.6".
            eqFrSelectBean.setName(""+new BigDecimal(fc).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
            // Band type is 1-based: type 1 maps to the first entry of the eq_types array, and type
            // 0 would fall outside it.
            eqFrSelectBean.setType(eqTypes[audioTunningEQListBean.getType()-1]);
            eqFrSelectBeans.add(eqFrSelectBean);
        }
        mEqFcSelectAdapter.setList(eqFrSelectBeans);
        // Volume bar works in tenths of a dB: limits of -12 and 12 dB give a range of 240 steps.
        binding.dspGSeekBar.setMax((int) (geqConfig.getVolume().getMax() * 10 - geqConfig.getVolume().getMin() * 10));
        binding.dspGSeekBar.setOnSeekBarChangeListener(onChangeListener);
        // Gain bar also works in tenths of a dB, counted from gainMin, so its range is (max −
        // min)·10.
        binding.gSeekBar.setMax((int) (geqConfig.getGain().getGainMax() * 10 - geqConfig.getGain().getGainMin() * 10));
        // Q bar works in hundredths counted from qMin: limits of 0.5 and 10 give 950 steps.
        binding.qSeekBar.setMax((int) (geqConfig.getQ().getqMax() * 100 - geqConfig.getQ().getqMin() * 100));
        binding.tvG.setText(currentAudioTunningEQ.getGain()+"dB");
        binding.tvFc.setText(currentAudioTunningEQ.getFc()+"");
        binding.tvQ.setText(currentAudioTunningEQ.getQ()+"");
        // Volume is stored in tenths of a dB, so 35 shows as "3.5dB".
        binding.tvVolume.setText(currentAudioTunningEQ.getVolume()/10.0+"dB");
        mEqFcSelectAdapter.setSelectPosition(0);
        eqFrSelectBean = eqFrSelectBeans.get(0);
        binding.tvFcType.setText(eqFrSelectBean.getType());
        ((TextView)findViewById(R.id.tv_volume)).setText(mEqList.get(0).getVolume()/10.0+"dB");
        // Progress is volume plus |min·10|: with a minimum of -12 dB and volume 35 the bar sits at
        // 155. This equals the volume − min·10 used in onItemClickListener only while the minimum
        // is zero or below.
        binding.dspGSeekBar.setProgress((int) (currentAudioTunningEQ.getVolume() + Math.abs(geqConfig.getVolume().getMin() * 10)));
        // Gain 3.5 dB with gainMin -12 gives 35 + 120 = 155.
        binding.gSeekBar.setProgress((int) (currentAudioTunningEQ.getGain() * 10 - geqConfig.getGain().getGainMin() * 10));
        // Q 2.0 with qMin 0.5 gives 200 − 50 = 150.
        binding.qSeekBar.setProgress((int) (currentAudioTunningEQ.getQ() * 100 - geqConfig.getQ().getqMin() * 100));

        // These listeners only rewrite the labels while progress changes and save when a touch
        // ends. Attaching them after the first setProgress calls keeps the first load from
        // rewriting the labels set above.
        binding.gSeekBar.setOnSeekBarChangeListener(onGSeekBarChangeListener);
        binding.qSeekBar.setOnSeekBarChangeListener(onQSeekBarChangeListener);

        // Buttons and bars must be enabled to match the band just loaded.
        checkViewEnable();
    }

    /**
     * Sorts mEqList by ascending fc and rebuilds the selector labels from the new order. It then
     * finds the current band again by its fc and highlights and scrolls to that position. Example:
     * bands at 100, 500 and 1000 Hz with the 500 Hz band moved to 1200 Hz end up as 100, 1000,
     * 1200, with position 2 selected.
     */
    private void sortFc(){
        Collections.sort(mEqList, new Comparator<DspConfigListBean.DspConfigBean.AudioTunningEQListBean>() {
            @Override
            public int compare(DspConfigListBean.DspConfigBean.AudioTunningEQListBean o1, DspConfigListBean.DspConfigBean.AudioTunningEQListBean o2) {
                // Equal frequencies compare as 0, and Collections.sort is stable, so bands with
                // the same fc keep their relative order.
                return o1.getFc() == o2.getFc() ? 0 : o1.getFc() > o2.getFc() ? 1 : -1;
            }
        });

        String[] eqTypes = getResources().getStringArray(R.array.eq_types);
        List<EQFrSelectBean> eqFrSelectBeans = new ArrayList<>();
        int selectPosition = 0;
        for (int i = 0; i < mEqList.size(); i++) {
            DspConfigListBean.DspConfigBean.AudioTunningEQListBean audioTunningEQListBean = mEqList.get(i);
            EQFrSelectBean eqFrSelectBean = new EQFrSelectBean();
            double fc = audioTunningEQListBean.getFc();
            // Exact double match; when several bands share the same fc, the loop keeps the last
            // matching index.
            if (currentAudioTunningEQ.getFc() == fc){
                selectPosition = i;
            }
            eqFrSelectBean.setName(""+new BigDecimal(fc).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
            eqFrSelectBean.setType(eqTypes[audioTunningEQListBean.getType()-1]);
            eqFrSelectBeans.add(eqFrSelectBean);
        }
        mEqFcSelectAdapter.setList(eqFrSelectBeans);
        mEqFcSelectAdapter.setSelectPosition(selectPosition);
        binding.srvFrList.smoothScrollToPosition(selectPosition);
    }

    /**
     * Sets enabled state and alpha (1 or 0.3) for each step control. An up or down button works
     * only while the band allows that parameter and the value is strictly inside the limit. So a
     * gain equal to gainMax disables gain up and leaves gain down enabled.
     */
    private void checkViewEnable(){
        binding.gainUp.setEnabled(currentAudioTunningEQ.isCanModifyGain() && currentAudioTunningEQ.getGain() < geqConfig.getGain().getGainMax());
        binding.gainUp.setAlpha(currentAudioTunningEQ.isCanModifyGain() && currentAudioTunningEQ.getGain() < geqConfig.getGain().getGainMax() ? 1f : 0.3f);
        binding.gainDown.setEnabled(currentAudioTunningEQ.isCanModifyGain() && currentAudioTunningEQ.getGain() > geqConfig.getGain().getGainMin());
        binding.gainDown.setAlpha(currentAudioTunningEQ.isCanModifyGain() && currentAudioTunningEQ.getGain() > geqConfig.getGain().getGainMin() ? 1f : 0.3f);
        binding.tvG.setEnabled(currentAudioTunningEQ.isCanModifyGain());
        binding.tvG.setAlpha(currentAudioTunningEQ.isCanModifyGain() ? 1f : 0.3f);
        binding.qUp.setEnabled(currentAudioTunningEQ.isCanModifyQ() && currentAudioTunningEQ.getQ() < geqConfig.getQ().getqMax());
        binding.qUp.setAlpha(currentAudioTunningEQ.isCanModifyQ() && currentAudioTunningEQ.getQ() < geqConfig.getQ().getqMax() ? 1f : 0.3f);
        binding.qDown.setEnabled(currentAudioTunningEQ.isCanModifyQ() && currentAudioTunningEQ.getQ() > geqConfig.getQ().getqMin());
        binding.qDown.setAlpha(currentAudioTunningEQ.isCanModifyQ() && currentAudioTunningEQ.getQ() > geqConfig.getQ().getqMin() ? 1f : 0.3f);
        binding.tvQ.setEnabled(currentAudioTunningEQ.isCanModifyQ());
        binding.tvQ.setAlpha(currentAudioTunningEQ.isCanModifyQ() ? 1f : 0.3f);
        // A bar stays usable while either of its step buttons is; it is disabled only when both
        // are, e.g. when the band does not allow changing gain.
        binding.gSeekBar.setEnabled(binding.gainUp.isEnabled() || binding.gainDown.isEnabled());
        binding.gSeekBar.setAlpha(binding.gSeekBar.isEnabled() ? 1f : 0.3f);
        binding.qSeekBar.setEnabled(binding.qUp.isEnabled() || binding.qDown.isEnabled());
        binding.qSeekBar.setAlpha(binding.qSeekBar.isEnabled() ? 1f : 0.3f);
        // Volume is in tenths, so it is compared with the limits times 10: volume 120 against a
        // max of 12 dB disables the up button.
        binding.dspGUp.setEnabled(currentAudioTunningEQ.getVolume() < geqConfig.getVolume().getMax() * 10);
        binding.dspGUp.setAlpha(currentAudioTunningEQ.getVolume() < geqConfig.getVolume().getMax() * 10 ? 1f : 0.3f);
        binding.dspGDown.setEnabled(currentAudioTunningEQ.getVolume() > geqConfig.getVolume().getMin() * 10);
        binding.dspGDown.setAlpha(currentAudioTunningEQ.getVolume() > geqConfig.getVolume().getMin() * 10 ? 1f : 0.3f);
        // Frequency buttons check only the fc limits; no per-band permission applies to fc.
        binding.fcUp.setEnabled(currentAudioTunningEQ.getFc() < geqConfig.getFcMax());
        binding.fcUp.setAlpha(currentAudioTunningEQ.getFc() < geqConfig.getFcMax() ? 1f : 0.3f);
        binding.fcDown.setEnabled(currentAudioTunningEQ.getFc() > geqConfig.getFcMin());
        binding.fcDown.setAlpha(currentAudioTunningEQ.getFc() > geqConfig.getFcMin() ? 1f : 0.3f);

    }

    /**
     * Configures the response chart once: X labels along the bottom, a fixed left axis from -60 to
     * 30 dB with the right axis hidden, and a dashed line at 0 dB. Zoom is off, but vertical
     * dragging is on, so the user scrolls a 20 dB window.
     */
    private void initChart() {
        XAxis xAxis = binding.chart.getXAxis();
        binding.chart.setExtraOffsets(10, 0, 10, 0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        // Up to 400 X labels are allowed, and setLabelCount with force set to true spaces that
        // many evenly across the axis.
        xAxis.setAxisMaxLabels(400);
        xAxis.setLabelCount(400, true);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setAxisLineColor(getResources().getColor(R.color.chart_grid_line));
        xAxis.setAxisLineWidth(1f);
        xAxis.setGridColor(getResources().getColor(R.color.chart_grid_line));
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextSize(7f);
        //设置左右坐标轴
        YAxis leftAxis = binding.chart.getAxisLeft();
        YAxis rightAxis = binding.chart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.chart_grid_line));
        leftAxis.setTextColor(getResources().getColor(R.color.white));
        leftAxis.setGridColor(getResources().getColor(R.color.chart_grid_line));
        leftAxis.setTextSize(7f);
        leftAxis.setAxisLineWidth(1f);
        // A fixed Y range, together with auto-scaling turned off further down, keeps the axis from
        // jumping when curves change.
        leftAxis.setAxisMaximum(30f);
        leftAxis.setAxisMinimum(-60f);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setGranularity(1f);
        leftAxis.setLabelCount(6, false);
        // Shows at most 20 dB of the -60..30 range at a time; loadChart picks which part on the
        // first draw.
        binding.chart.setVisibleYRangeMaximum(20,YAxis.AxisDependency.LEFT);
        leftAxis.setDrawGridLines(true);
        rightAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(true);
        rightAxis.setDrawAxisLine(true);
        leftAxis.setMinWidth(15f);
        //设置限制线
        LimitLine limitLine = new LimitLine(0f);
        limitLine.enableDashedLine(10f, 10f, 0f);
        leftAxis.addLimitLine(limitLine);
        //坐标轴标签不居中
        leftAxis.setCenterAxisLabels(false);
        //不自动缩放最大最小值
        binding.chart.setAutoScaleMinMaxEnabled(false);
        binding.chart.setKeepPositionOnRotation(false);
        //禁止缩放
        binding.chart.setScaleEnabled(false);
        //设置拖拽平移y轴
        binding.chart.setDragYEnabled(true);
        //关闭右下角文字
        binding.chart.getDescription().setEnabled(false);
        //关闭图例
        binding.chart.getLegend().setEnabled(false);
        //设置无数据时文字
        binding.chart.setNoDataText("");
        //初始化动画
        binding.chart.animateY(500, Easing.Linear);
        // Both axes animate for 500 ms; there is no data yet, and the empty no-data text hides any
        // placeholder.
        binding.chart.animateX(500, Easing.Linear);
        binding.chart.invalidate();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * One listener for every clickable view, dispatched by view id. Each step branch reads the
     * value back from its label, changes it, rounds it, and writes label, band, bar and save() in
     * turn. The button states are rechecked even when the value did not change.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.title_back) {
                onBackPressed();
            } else if (v.getId() == R.id.gain_down) {
                // The gain label always ends in "dB", so dropping the last two characters leaves
                // the number: "3.5dB" gives 3.5.
                String gain = binding.tvG.getText().toString();
                double gainValue = Double.parseDouble(gain.substring(0, gain.length() - 2));
                // The step has its own fixed ±15 guard; checkViewEnable disables the buttons at
                // the geqConfig limits.
                if (gainValue > -15) {
                    // Rounding half-up to one decimal removes binary noise, so 3.5 − 0.1 is stored
                    // as 3.4 and repeated presses do not drift.
                    BigDecimal oneDecimal = new BigDecimal(gainValue-0.1d);
                    double result = oneDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvG.setText(result+"dB");
                    currentAudioTunningEQ.setGain(result);
                    // Keeps the gain bar in step with the new value, e.g. 3.4 dB with gainMin -12
                    // gives progress 154.
                    binding.gSeekBar.setProgress((int) (currentAudioTunningEQ.getGain() * 10 - geqConfig.getGain().getGainMin() * 10));
                    save();
                }
                checkViewEnable();
            } else if (v.getId() == R.id.gain_up) {
                String gain = binding.tvG.getText().toString();
                double gainValue = Double.parseDouble(gain.substring(0, gain.length() - 2));
                if (gainValue < 15) {
                    BigDecimal oneDecimal = new BigDecimal(gainValue+0.1d);
                    double result = oneDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvG.setText(result+"dB");
                    currentAudioTunningEQ.setGain(result);
                    binding.gSeekBar.setProgress((int) (currentAudioTunningEQ.getGain() * 10 - geqConfig.getGain().getGainMin() * 10));
                    save();
                }
                checkViewEnable();
            } else if (v.getId() == R.id.fc_down) {
                String fc = binding.tvFc.getText().toString();
                // The fc label carries no unit, so the whole text is parsed.
                double fcValue = Double.parseDouble(fc.substring(0, fc.length()));
                // Frequency steps are 0.1 Hz and stay within a fixed 20 to 20000 Hz guard.
                if (fcValue > 20) {
                    BigDecimal gainDecimal = new BigDecimal(fcValue-0.1d);
                    double gainValueResult = gainDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvFc.setText(gainValueResult+"");
                    currentAudioTunningEQ.setFc(gainValueResult);
                    // Changing fc can change the band's place in the frequency order, so the list
                    // and selector are re-sorted before saving.
                    sortFc();
                    save();
                }
                checkViewEnable();
            } else if (v.getId() == R.id.fc_up) {
                String fc = binding.tvFc.getText().toString();
                double fcValue = Double.parseDouble(fc.substring(0, fc.length()));
                if (fcValue < 20000) {
                    BigDecimal gainDecimal = new BigDecimal(fcValue+0.1d);
                    double gainValueResult = gainDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvFc.setText(gainValueResult+"");
                    currentAudioTunningEQ.setFc(gainValueResult);
                    sortFc();
                    save();
                }
                checkViewEnable();
            } else if (v.getId() == R.id.q_down) {
                String q = binding.tvQ.getText().toString();
                double qValue = Double.parseDouble(q);
                // Q steps by 0.01, rounded to two decimals, and stays within a fixed 0.1 to 100
                // guard.
                if (qValue > 0.1d) {
                    BigDecimal qDecimal = new BigDecimal(qValue-0.01d);
                    double qDecimalResult = qDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvQ.setText(qDecimalResult+"");
                    currentAudioTunningEQ.setQ(qDecimalResult);
                    binding.qSeekBar.setProgress((int) (currentAudioTunningEQ.getQ() * 100 - geqConfig.getQ().getqMin() * 100));
                    save();
                }
                checkViewEnable();
            } else if (v.getId() == R.id.q_up) {
                String q = binding.tvQ.getText().toString();
                double qValue = Double.parseDouble(q);
                if (qValue < 100) {
                    BigDecimal qDecimal = new BigDecimal(qValue+0.01d);
                    double qDecimalResult = qDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.tvQ.setText(qDecimalResult+"");
                    currentAudioTunningEQ.setQ(qDecimalResult);
                    binding.qSeekBar.setProgress((int) (currentAudioTunningEQ.getQ() * 100 - geqConfig.getQ().getqMin() * 100));
                    save();
                }
                checkViewEnable();
            } else if (v.getId() == R.id.tv_g) {
                // Typed gain is limited to gainMin..gainMax, with the maximum truncated to an int.
                // The callback writes label, band, save and bar, then rechecks the buttons.
                new EQValueEditDialog(DspPeqActivity.this, new EditTextUtils.ValueLimit(1,geqConfig.getGain().getGainMin(),(int)geqConfig.getGain().getGainMax()), new EQValueEditDialog.OnValueChangeListener() {
                    @Override
                    public void onValueChange(double value) {
                        binding.tvG.setText(value+"dB");
                        currentAudioTunningEQ.setGain(value);
                        save();
                        binding.gSeekBar.setProgress((int) (currentAudioTunningEQ.getGain() * 10 - geqConfig.getGain().getGainMin() * 10));
                        checkViewEnable();
                    }
                }).setTitle(getString(R.string.gain)).setValue(currentAudioTunningEQ.getGain()+"").setUnit("dB").show();
            } else if (v.getId() == R.id.tv_fc) {
                // Typed frequency goes through the same sortFc and save path as the fc buttons.
                new EQValueEditDialog(DspPeqActivity.this, new EditTextUtils.ValueLimit(1,geqConfig.getFcMin(),(int)geqConfig.getFcMax()), new EQValueEditDialog.OnValueChangeListener() {
                    @Override
                    public void onValueChange(double value) {
                        binding.tvFc.setText(""+value);
                        currentAudioTunningEQ.setFc(value);
                        sortFc();
                        save();
                        checkViewEnable();
                    }
                }).setTitle(getString(R.string.freqency)).setValue(currentAudioTunningEQ.getFc()+"").setUnit("Hz").show();
            } else if (v.getId() == R.id.tv_q) {
                new EQValueEditDialog(DspPeqActivity.this, new EditTextUtils.ValueLimit(1,geqConfig.getQ().getqMin(),(int)geqConfig.getQ().getqMax()), new EQValueEditDialog.OnValueChangeListener() {
                    @Override
                    public void onValueChange(double value) {
                        binding.tvQ.setText(""+value);
                        currentAudioTunningEQ.setQ(value);
                        save();
                        binding.qSeekBar.setProgress((int) (currentAudioTunningEQ.getQ() * 100 - geqConfig.getQ().getqMin() * 100));
                        checkViewEnable();
                    }
                }).setTitle(getString(R.string.q)).setValue(currentAudioTunningEQ.getQ()+"").show();
            } else if (v.getId() == R.id.tv_volume) {
                // Typed volume is in dB, but every band stores it in tenths: 3.5 dB becomes 35 on
                // all bands, so the volume is shared across the list.
                new EQValueEditDialog(DspPeqActivity.this, new EditTextUtils.ValueLimit(1,geqConfig.getVolume().getMin(),(int)geqConfig.getVolume().getMax()), new EQValueEditDialog.OnValueChangeListener() {
                    @Override
                    public void onValueChange(double value) {
                        binding.tvVolume.setText(value+"dB");
                        for (DspConfigListBean.DspConfigBean.AudioTunningEQListBean audioTunningEQListBean:mEqList) {
                            audioTunningEQListBean.setVolume((int) (value * 10));
                        }
                        binding.dspGSeekBar.setProgress((int) (currentAudioTunningEQ.getVolume() + Math.abs(geqConfig.getVolume().getMin() * 10)));
                        checkViewEnable();
                        save();
                    }
                }).setTitle(getString(R.string.dsp_gain_)).setValue((currentAudioTunningEQ.getVolume()/10.0)+"").setUnit("dB").show();
            } else if (v.getId() == R.id.ll_fc_type) {
                // Ignores the tap while the previous type dialog is still open.
                if (eqFilterTypeSelectDialog != null && eqFilterTypeSelectDialog.isShowing()){
                    return;
                }
                eqFilterTypeSelectDialog = new EQFilterTypeSelectDialog(DspPeqActivity.this, getDevice(), currentAudioTunningEQ, mEqFilterTypeList, new EQFilterTypeSelectDialog.OnEQFilterSelectListener() {
                    @Override
                    public void onEQFilterSelect(DspEqFilterTypeListBean.EQFilterTypeListBean listBean) {
                        // Stores the numeric type on the band and the display name on the selector
                        // item, so the list label and the type row change together.
                        currentAudioTunningEQ.setType(listBean.getValue());
                        eqFrSelectBean.setType(listBean.getName());
                        mEqFcSelectAdapter.updateItem(eqFrSelectBean);
                        binding.tvFcType.setText(eqFrSelectBean.getType());
                        checkViewEnable();
                        save();
                    }
                });
                eqFilterTypeSelectDialog.show();
            }else if (v.getId() == R.id.dsp_g_up) {
                // One bar step is 0.1 dB. SeekBar clamps progress to its range, so at the maximum
                // the value stays put. Volume in tenths is progress + min·10: progress 156 with a
                // -12 dB minimum gives 36, shown as "3.6dB".
                binding.dspGSeekBar.setProgress(binding.dspGSeekBar.getProgress() + 1);
                int progress = (int) (binding.dspGSeekBar.getProgress() + geqConfig.getVolume().getMin() * 10);
                ((TextView)findViewById(R.id.tv_volume)).setText(progress/10.0+"dB");
                for (DspConfigListBean.DspConfigBean.AudioTunningEQListBean audioTunningEQListBean:mEqList) {
                    audioTunningEQListBean.setVolume((int) (binding.dspGSeekBar.getProgress() + geqConfig.getVolume().getMin() * 10));
                }
                // Puts the bar back from the stored volume that was just written to every band.
                binding.dspGSeekBar.setProgress((int) (currentAudioTunningEQ.getVolume() + Math.abs(geqConfig.getVolume().getMin() * 10)));
                checkViewEnable();
                save();
            } else if (v.getId() == R.id.dsp_g_down) {
                // Same as the up step but one step lower; the computed progress is written to
                // every band.
                binding.dspGSeekBar.setProgress(binding.dspGSeekBar.getProgress() - 1);
                int progress = (int) (binding.dspGSeekBar.getProgress() + geqConfig.getVolume().getMin() * 10);
                ((TextView)findViewById(R.id.tv_volume)).setText(progress/10.0+"dB");
                for (DspConfigListBean.DspConfigBean.AudioTunningEQListBean audioTunningEQListBean:mEqList) {
                    audioTunningEQListBean.setVolume(progress);
                }
                binding.dspGSeekBar.setProgress((int) (currentAudioTunningEQ.getVolume() + Math.abs(geqConfig.getVolume().getMin() * 10)));
                checkViewEnable();
                save();
            }else if (v.getId() == R.id.info) {
                DspTipsDialog dspTipsDialog = new DspTipsDialog(isDSP,DspPeqActivity.this,getDevice(),2);
                dspTipsDialog.show();
            }else if (v.getId() == R.id.reset) {
                // After confirmation, asks the presenter to reset this configuration's id for the
                // current channel; the result comes back in onResetDSP.
                ConfirmDialog<DspConfigListBean.DspConfigBean> confirmDialog = new ConfirmDialog<DspConfigListBean.DspConfigBean>(DspPeqActivity.this);
                confirmDialog.setInfo(mDspConfigBean).setMessage(R.string.eq_sure_reset).setOnConfirmListener(new ConfirmDialog.OnConfirmListener<DspConfigListBean.DspConfigBean>() {
                    @Override
                    public void onConform(View view, DspConfigListBean.DspConfigBean tager) {
                        mPresenter.resetDSP(tager.getId(),0,isRight);
                    }
                }).show();
            }else if (v.getId() == R.id.tips) {
                DspTipsDialog dspTipsDialog = new DspTipsDialog(isDSP,DspPeqActivity.this,getDevice(),1);
                dspTipsDialog.show();
            }
        }
    };

    /**
     * Clicking a band other than the selected one makes it the current band. It then loads the
     * band's values into labels and bars, moves the highlight and redraws the chart so the marker
     * follows.
     */
    BaseRecyclerAdapter.OnItemClickListener<EQFrSelectBean> onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<EQFrSelectBean>() {
        @Override
        public void onItemClick(View itemView, List<EQFrSelectBean> data, int position) {
            if (mEqFcSelectAdapter.getSelectPosition() != position) {
                eqFrSelectBean = data.get(position);
                //获取对应的指定的滤波等
                currentAudioTunningEQ = mEqList.get(position);
                // Here progress is volume − min·10; with a -12 dB minimum and volume 35 that is
                // 155, the same as the |min·10| form used elsewhere while the minimum is not
                // positive.
                binding.dspGSeekBar.setProgress((int) (currentAudioTunningEQ.getVolume() - geqConfig.getVolume().getMin() * 10));
                binding.tvG.setText(currentAudioTunningEQ.getGain()+"dB");
                binding.tvFc.setText(currentAudioTunningEQ.getFc()+"");
                binding.tvQ.setText(currentAudioTunningEQ.getQ()+"");
                binding.tvVolume.setText(currentAudioTunningEQ.getVolume()/10.0+"dB");
                binding.tvFcType.setText(eqFrSelectBean.getType());
                binding.gSeekBar.setProgress((int) (currentAudioTunningEQ.getGain() * 10 - geqConfig.getGain().getGainMin() * 10));
                binding.qSeekBar.setProgress((int) (currentAudioTunningEQ.getQ() * 100 - geqConfig.getQ().getqMin() * 100));
                mEqFcSelectAdapter.setSelectPosition(position);//设置选中项
                // Redraws the chart so the selected curve is drawn at full opacity and the others
                // at alpha 60, with the marker on the new band.
                loadChart();//加载圖表
                checkViewEnable();
            }
        }
    };

    /**
     * Dragging only updates the label; the band changes and save() runs on release, which sends
     * one save for each drag.
     */
    SeekBar.OnSeekBarChangeListener onGSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress counts tenths from gainMin: 155 with gainMin -12 shows "3.5dB", formatted
            // with Locale.US so the label stays parseable for the step buttons.
            binding.tvG.setText(String.format(Locale.US,"%.1f",progress/10f+geqConfig.getGain().getGainMin())+"dB");
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Same mapping as the label; rounding to two decimals strips float noise before the
            // value reaches the band.
            double value = seekBar.getProgress()/10f + geqConfig.getGain().getGainMin();
            BigDecimal oneDecimal = new BigDecimal(value);
            double result = oneDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            currentAudioTunningEQ.setGain(result);
            save();
            checkViewEnable();
        }
    };

    SeekBar.OnSeekBarChangeListener onQSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress counts hundredths from qMin: 150 with qMin 0.5 shows "2.00".
            binding.tvQ.setText(""+String.format(Locale.US,"%.2f",progress/100f+geqConfig.getQ().getqMin()));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            double valueQ = seekBar.getProgress()/100f + geqConfig.getQ().getqMin();
            BigDecimal oneDecimal = new BigDecimal(valueQ);
            double result = oneDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            currentAudioTunningEQ.setQ(result);
            save();
            checkViewEnable();
        }
    };

    /**
     * Volume bar: the label follows the drag, and on release the value is written to every band
     * and saved.
     */
    SeekBar.OnSeekBarChangeListener onChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            binding.tvVolume.setText(String.format("%.1f",progress/10f+geqConfig.getVolume().getMin())+"dB");
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Converts progress back to tenths of a dB: 155 with a -12 dB minimum gives (15.5 −
            // 12)·10 = 35. Rounding before the int cast stops a float result such as 34.999… from
            // being cut to 34.
            double value = ((seekBar.getProgress()/10f + geqConfig.getVolume().getMin())*10);
            BigDecimal dataDecimal = new BigDecimal(value);
            double dataResult = dataDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            for (DspConfigListBean.DspConfigBean.AudioTunningEQListBean audioTunningEQListBean:mEqList) {
                audioTunningEQListBean.setVolume((int) (dataResult));
            }
            save();
            checkViewEnable();
        }
    };

    /**
     * 根据EQ界面在界面上显示曲线
     */
    @Override
    public void getDSPConfigXY(DspGeqXYBean bean) {
        // Stores the curve points and draws them; a null response or a null point list leaves the
        // current chart untouched.
        if (bean == null){
            return;
        }
        xyList = bean.getXyList();
        if (xyList == null){
            return;
        }
        loadChart();
    }

    @Override
    public void getDSPLHpfXY(DspLhpfXYBean bean) {

    }

    @Override
    public void getDSPFirXY(DspFirXYBean bean) {

    }

    @Override
    public void onGetDSPConfigList(DspConfigListBean bean) {

    }

    @Override
    public void onResetDSP(DspResetBean bean) {
        // Takes the reset configuration as the new state and rebuilds the screen through initData.
        // It then posts the configuration and the "refreshPeq" string on the default EventBus for
        // other subscribers.
        if (bean == null || bean.getDspConfig() == null){
            return;
        }
        mDspConfigBean = bean.getDspConfig();//数据配置完成重新赋值
        initData();
        EventBus.getDefault().post(mDspConfigBean);
        EventBus.getDefault().post("refreshPeq");
    }

    /**
     * Builds one line per point list; it does nothing before the first curve response. Each band
     * line is 1 px in its index colour, and the last list is drawn as a 3 px white line. A
     * single-point dataset marks where the selected band's curve passes its centre frequency.
     */
    private void loadChart() {
        if (xyList == null){
            return;
        }
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // Start values are inverted so the first point replaces them; only band curves count, and
        // the midpoint of their range centres the view on the first draw.
        float maxY = -60;
        float minY = 60;
        // X values are compared as log10 frequencies in two-significant-digit scientific form: fc
        // 1000 gives "3.00e+00", which matches a point at x = 3.004. When several points match,
        // the last one becomes the marker.
        String gainf = String.format("%.2e", Math.log10(currentAudioTunningEQ.getFc()));
        for (int i = 0;i<xyList.size();i++) {
            List<XyListBean> xyListBeans = xyList.get(i);
            ArrayList<Entry> entries = new ArrayList<>();
            Entry entryO = null;
            for (XyListBean xyListBean : xyListBeans) {
                // Leaves the last, wide curve out of the Y range used for centring.
                if (xyList.size() - 1 != i) {
                    maxY = Math.max(maxY, xyListBean.getY());
                    minY = Math.min(minY, xyListBean.getY());
                }
                String f = String.format("%.2e", xyListBean.getX());
                if (mEqFcSelectAdapter.getSelectPosition() ==i && gainf.equals(f)){
                    entryO = new Entry(xyListBean.getX(), xyListBean.getY());
                }
                Entry entry = new Entry(xyListBean.getX(), xyListBean.getY());
                entries.add(entry);
            }
            LineDataSet lineDataSetO = null;
            if (mEqFcSelectAdapter.getSelectPosition() ==i && entryO != null){
                // One-point dataset drawn as a circle with a white ring and a hole in the band
                // colour; it is added right after its curve.
                lineDataSetO =new LineDataSet(Collections.singletonList(entryO),"");
                lineDataSetO.setCircleRadius(4f);
                lineDataSetO.setCircleHoleRadius(3f);
                lineDataSetO.setCircleColor(getResources().getColor(R.color.white));
                lineDataSetO.setCircleHoleColor(getResources().getColor(VORDIPLOM_COLORS[i]));
            }
            // Base style shared by every curve; the label never shows because the legend is
            // disabled.
            LineDataSet lineDataSet = new LineDataSet(entries, "Fir");
            lineDataSet.setColor(getResources().getColor(R.color.white));
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            lineDataSet.setDrawCircles(false);//不在坐标点上画圆点
            lineDataSet.setCircleRadius(2.0f);//设置圆的半径
            lineDataSet.setDrawHighlightIndicators(false);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setDrawFilled(false);
            lineDataSet.setDrawValues(false);//不显示数值
            lineDataSet.setHighlightEnabled(false);
            // Band curves get their index colour, at alpha 255 when selected and 60 otherwise; the
            // last curve keeps the white colour set above.
            if (xyList.size() - 1 != i) {
                lineDataSet.setLineWidth(1f);
                if (mEqFcSelectAdapter.getSelectPosition() == i) {
                    lineDataSet.setColor(getResources().getColor(VORDIPLOM_COLORS[i]), 255);
                } else {
                    lineDataSet.setColor(getResources().getColor(VORDIPLOM_COLORS[i]), 60);
                }
                lineDataSet.setFillColor(getResources().getColor(VORDIPLOM_COLORS[i]));
            }else{
                lineDataSet.setLineWidth(3f);
            }

            dataSets.add(lineDataSet);
            if (lineDataSetO != null){
                dataSets.add(lineDataSetO);
            }
        }
        binding.chart.setData(new LineData(dataSets));
        binding.chart.setHighlightPerTapEnabled(false);
        binding.chart.invalidate();
        // Centres the vertical window only once, so redraws after edits keep the user's scroll
        // position.
        if (isFirstLoad){
            isFirstLoad = false;
            binding.chart.moveViewTo(0, (maxY+minY)/2,YAxis.AxisDependency.LEFT);
        }
    }

    @Override
    public void onImportDSPFir(DspFirImportBean bean) {

    }

    @Override
    public void onAddDSPConfig(DspAddConfigBean bean) {

    }

    @Override
    public void onGetDSPGEQFilterList(DspEqFilterTypeListBean bean) {
        // Filter types offered by the type dialog; the field stays null until this response
        // arrives.
        mEqFilterTypeList = bean.getEQFilterTypeList();
    }

    @Override
    public void onChangeDSPDelayValue(DspChangeDelayBean bean) {

    }

    @Override
    public void onGetDSPTip(DspTipBean bean) {

    }

    @Override
    public void onGetDSPSourceInList(DspSourceListBean bean) {

    }

    @Override
    public void onGetDSPCompressXY(DspCompressBean bean) {

    }

    @Override
    public void onSetDSPSource(BaseRespose bean) {

    }

    @Override
    public void onSwitchChange(DspSourceListBean.EqSourceListBean item, boolean isChecked) {

    }

    @Override
    public void saveDSPConfig(BaseRespose bean) {
        // After the server saves, asks for fresh curve points and notifies EventBus subscribers
        // with the configuration and "refreshPeq".
        mPresenter.getDSPConfigXY(mDspConfigBean.getId(),false,mDspConfigBean.getIsRight());
        EventBus.getDefault().post(mDspConfigBean);
        EventBus.getDefault().post("refreshPeq");
    }

    /**
     * Debounce: removing the pending runnable before reposting means a burst of edits sends one
     * request, saveDelay after the last edit.
     */
    private void save() {
        mHandler.removeCallbacks(saveRunnable);
        mHandler.postDelayed(saveRunnable, saveDelay);
    }

    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            // Sends the whole configuration, serialized with Gson, as it is when the delay runs
            // out.
            mPresenter.saveDSPConfig(new Gson().toJson(mDspConfigBean));
        }
    };
}
