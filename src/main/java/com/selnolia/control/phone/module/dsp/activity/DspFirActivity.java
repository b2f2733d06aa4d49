/*
 * Shows and edits the left and right FIR filter curves of one DSP configuration. initData takes
 * the config from the intent and asks the presenter for both channels' curves, with type 0 for
 * left and 1 for right. The getDSPFirXY callback draws each reply on the chart chosen by that
 * type. The import buttons open a file picker whose request code carries the channel through
 * onActivityResult and importDSPFir, and onImportDSPFir re-fetches that channel's curve. The two
 * switches edit enable flags on the shared mDspConfigBean, and save debounces the write through
 * mHandler.
 */
package com.selnolia.control.phone.module.dsp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.zalnorel.mylibrary.bean.BaseRespose;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.gson.Gson;
import com.selnolia.control.file.browse.FileBrowse;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.ActivityDspFirBinding;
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
import com.selnolia.control.phone.module.dsp.bean.XyListBean;
import com.selnolia.control.phone.module.dsp.contract.DspContract;
import com.selnolia.control.phone.module.dsp.dialog.DspTipsDialog;
import com.selnolia.control.phone.module.dsp.model.DspModel;
import com.selnolia.control.phone.module.dsp.presenter.DspPresenter;
import com.zalnorel.mylibrary.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *fir 滤波器
 */
public class DspFirActivity extends DspBaseActivity<DspPresenter, DspModel> implements DspContract.IView, EQSourceInAdapter.OnSwitchChangeListener,
        View.OnClickListener{
    /**
     * Read from the intent in initData and mutated by the switch listener. Its id keys every
     * presenter request, and saveRunnable serializes the whole object.
     */
    private DspConfigListBean.DspConfigBean mDspConfigBean;
    /**
     * Set in initView, so getDSPFirXY can only draw once initView has run.
     */
    private LineChart chart_left;
    private LineChart chart_right;



    /**
     * Created in getLayout; every view access in this class goes through it, so getLayout must run
     * before initView.
     */
    private ActivityDspFirBinding binding;

    @Override
    public View getLayout() {
        binding = ActivityDspFirBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and model so that its results arrive in the IView
        // callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        binding.titleLayout.titleBack.setOnClickListener(this);
        binding.titleLayout.title.setText(R.string.fir_filter);
        binding.titleLayout.info.setVisibility(View.VISIBLE);
        binding.titleLayout.info.setOnClickListener(this);
        binding.titleLayout.help.setVisibility(View.VISIBLE);
        binding.titleLayout.help.setOnClickListener(this);

        binding.btImportLeft.setOnClickListener(this);
        binding.btImportRight.setOnClickListener(this);



        chart_left = binding.chartLeft;
        chart_right = binding.chartRight;

        initChart(chart_left);
        initChart(chart_right);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            onBackPressed();
        } else if (v.getId() == R.id.info) {
            final DspTipsDialog dialog = new DspTipsDialog(true,this,getDevice(),3);
            dialog.show();
        } else if(v.getId() == R.id.bt_import_left){
            // The request code 0 or 1 comes back in onActivityResult and is passed on as the
            // channel type.
            browse(0);
        }else if(v.getId() == R.id.bt_import_right){
            browse(1);
        }else if(v.getId() == R.id.help){
            Intent intent = new Intent(this, DspHelpActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onSwitchChange(DspSourceListBean.EqSourceListBean item, boolean isChecked) {
    }

    /**
     * One listener serves both switches; any id other than st_left is treated as the right
     * channel. A disabled channel's chart is dimmed to alpha 0.5, and every toggle schedules a
     * debounced save.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.getId() == R.id.st_left) {
                mDspConfigBean.setEnableLeftFir(isChecked);
                binding.chartLeft.setAlpha(!isChecked?0.5f:1.0f);
                save();
            }else{
                mDspConfigBean.setEnableRightFir(isChecked);
                binding.chartRight.setAlpha(!isChecked?0.5f:1.0f);
                save();
            }
        }
    };

    @Override
    protected void initData() {
        // Nothing below checks for null, so the intent must carry this extra.
        mDspConfigBean = (DspConfigListBean.DspConfigBean) getIntent().getSerializableExtra("DspConfigBean");

        binding.titleLayout.subtitle.setText("( "+mDspConfigBean.getName()+" )");
        
        // Both requests go out together and each reply is routed by its own type, so the order of
        // arrival does not matter.
        mPresenter.getDSPFirXY(mDspConfigBean.getId(),0);
        mPresenter.getDSPFirXY(mDspConfigBean.getId(),1);

        binding.stLeft.setChecked(mDspConfigBean.isEnableLeftFir());
        binding.stRight.setChecked(mDspConfigBean.isEnableRightFir());
        // Listeners are attached only after setChecked, so setting the initial state does not fire
        // them and does not trigger a save.
        binding.stLeft.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.stRight.setOnCheckedChangeListener(onCheckedChangeListener);

        // Same mapping as the listener: enabled gives 1.0 and disabled gives 0.5.
        binding.chartLeft.setAlpha(mDspConfigBean.isEnableLeftFir()?1.0f:0.5f);
        binding.chartRight.setAlpha(!mDspConfigBean.isEnableRightFir()?0.5f:1.0f);
    }

    /**
     * Sends the whole config as JSON to the presenter, then posts the bean and the string
     * "refreshFir" on EventBus for any subscribers.
     */
    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            Gson gson = new Gson();
            String json = gson.toJson(mDspConfigBean);
            mPresenter.saveDSPConfig(json);
            EventBus.getDefault().post(mDspConfigBean);
            EventBus.getDefault().post("refreshFir");
        }
    };

    private void save() {
        // Removing the pending runnable before posting again means rapid toggles within saveDelay
        // produce a single save with the final state. For example, toggling left and then right
        // inside that window saves once with both flags.
        mHandler.removeCallbacks(saveRunnable);
        mHandler.postDelayed(saveRunnable, saveDelay);
    }

    private void initChart(LineChart mChart) {
        XAxis xAxis =  mChart.getXAxis();

        // The extra bottom offset leaves room for the frequency labels under the x axis.
        mChart.setExtraOffsets(0,0,0,10);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setAxisLineColor(getResources().getColor(R.color.chart_grid_line));
        xAxis.setGridColor(getResources().getColor(R.color.chart_grid_line));
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextSize(7f);

        // The x axis is log10 of frequency, spanning about 1.301 to 4.301. Entries are plotted as
        // given, so curve x values fall in this window only if they are already log10 of Hz.
        xAxis.setAxisMinimum((float) Math.log10(20));
        xAxis.setAxisMaximum((float) Math.log10(20_000));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Converts back to Hz, for example 10^3.0 gives "1000 Hz" and 10^1.301 gives "20
                // Hz".
                return String.format("%.0f Hz", Math.pow(10, value));
            }
        });

        YAxis yLeft  = mChart.getAxisLeft();
        YAxis yRight = mChart.getAxisRight();
        yRight.setEnabled(false);
        yLeft.setAxisLineColor(getResources().getColor(R.color.chart_grid_line));
        yLeft.setTextColor(getResources().getColor(R.color.white));
        yRight.setTextColor(getResources().getColor(R.color.white));
        yLeft.setTextSize(7f);
        yRight.setTextSize(7f);
        yLeft.setAxisLineWidth(1f);

        yLeft.setEnabled(true);

        // y轴范围 (dB)
        yLeft.setAxisMaximum(10f);
        yLeft.setAxisMinimum(-20);
        // y轴间隔
        yLeft.setGranularity(1f);
        // With granularity 1 dB, labels can only fall on whole-dB steps.
        yLeft.setGranularityEnabled(true);
        yLeft.setValueFormatter(new IAxisValueFormatter() {
            private final DecimalFormat mFormat = new DecimalFormat("#.# dB");
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Only the 0 value is labelled ("0 dB"); every other tick returns an empty string,
                // so the axis shows a single reference mark.
                if(value==0){
                    return mFormat.format(value);
                }else{
                    return "";
                }
            }
        });

        yLeft.setDrawGridLines(false);

        yRight.setDrawGridLines(false);

        yLeft.setDrawAxisLine(true);
        yRight.setDrawAxisLine(true);

        yLeft.setMinWidth(15f);
        yLeft.setCenterAxisLabels(false);
        mChart.setAutoScaleMinMaxEnabled(true);
        mChart.setKeepPositionOnRotation(false);
        // Pinch zoom is off, but horizontal dragging stays on.
        mChart.setScaleEnabled(false);
        mChart.setDragXEnabled(true);
        mChart.getDescription().setEnabled(false);
        mChart.setNoDataText("");

        Legend l = mChart.getLegend();
        // The legend is disabled, so the form, colour and size settings below have no visible
        // effect while it stays off.
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(Color.WHITE);
        l.setTextSize(15f);
        mChart.invalidate();
    }

    private void browse(int requestCode){
        // The picker is limited to folders and .wav/.bin files in either case. The builder's own
        // setRequestCode(1) is separate from the requestCode given to startActivityForResult, and
        // only the latter reaches onActivityResult.
        Intent intent = new FileBrowse(this)
                .setFilter(FileBrowse.FILTER_DIR | FileBrowse.FILTER_CUSTOM)
                .setTitle(getString(R.string.add_music_folder))
                .setTargets(FileBrowse.TARGET_CUSTOM)
                .setCustomExtras("wav","WAV","bin","BIN")
                .setRequestCode(1)
                .generateIntent();
        startActivityForResult(intent,requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The import is gated only on a returned intent carrying a URI; resultCode is not checked.
        if (null != data) {
            Uri uri = data.getData();
            if (null != uri) {
                String str = uri.toString();
                try {
                    str = URLEncoder.encode(str, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // requestCode (0 left, 1 right) becomes the import's channel type.
                mPresenter.importDSPFir(mDspConfigBean.getId(),str,requestCode);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onGetDSPConfigList(DspConfigListBean dspConfigListBean) {

    }

    @Override
    public void onAddDSPConfig(DspAddConfigBean dspAddConfigBean) {

    }

    @Override
    public void onGetDSPSourceInList(DspSourceListBean dspSourceListBean) {

    }

    @Override
    public void getDSPConfigXY(DspGeqXYBean dspGeqXYBean) {

    }

    @Override
    public void onSetDSPSource(BaseRespose baseRespose) {

    }

    @Override
    public void getDSPLHpfXY(DspLhpfXYBean dspLhpfXYBean) {

    }

    @Override
    public void saveDSPConfig(BaseRespose baseRespose) {

    }

    @Override
    public void onGetDSPGEQFilterList(DspEqFilterTypeListBean dspEqFilterTypeListBean) {

    }

    @Override
    public void getDSPFirXY(DspFirXYBean dspFirXYBean) {
        // Each reply replaces the target chart's data entirely rather than appending to it.
        if (null != dspFirXYBean) {
            int type = dspFirXYBean.getType();
            List<XyListBean> fir = dspFirXYBean.getFir();

            ArrayList<Entry> values = new ArrayList<Entry>();
            // Points keep the server's order. The chart expects entries sorted by x, so unsorted
            // replies may draw incorrectly.
            for (int i = 0; i < fir.size(); i++) {
                double x = fir.get(i).getX();
                double y = fir.get(i).getY();
                values.add(new Entry((float) x, (float) y));
            }

            LineData lineData = new LineData();
            LineDataSet lineDataSet = new LineDataSet(values, "Fir");//图例名称
            lineDataSet.setColor(getResources().getColor(R.color.main_color));//曲线颜色
            lineDataSet.setLineWidth(2f);//线条宽度
            // Horizontal bezier smooths the line between the sampled points without changing their
            // values.
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//设置曲线平滑显示
            lineDataSet.setDrawCircles(false);//去除顶点
            lineDataSet.setCircleRadius(2f);//点的半径
            lineDataSet.setDrawHighlightIndicators(false);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setDrawFilled(false);//线下面填充
            lineDataSet.setDrawValues(false);
            lineDataSet.setHighlightEnabled(false);
            lineData.addDataSet(lineDataSet);

            // Type 0 draws on the left chart; any other value, not just 1, goes to the right.
            if (type == 0) {
                chart_left.setData(lineData);
                chart_left.invalidate();
            } else {
                chart_right.setData(lineData);
                chart_right.invalidate();
            }
        }
    }


    @Override
    public void onImportDSPFir(DspFirImportBean dspFirImportBean) {
        if (null != dspFirImportBean) {
            // A non-empty msg is treated as a failure and toasted. An empty msg means success, so
            // the curve for the returned type is fetched again and redrawn through getDSPFirXY.
            if(!TextUtils.isEmpty(dspFirImportBean.msg)){
                ToastUtil.showToast(DspFirActivity.this,dspFirImportBean.msg);
            }else{
                mPresenter.getDSPFirXY(mDspConfigBean.getId(),dspFirImportBean.getType());
            }
        }
    }

    @Override
    public void onGetDSPTip(DspTipBean dspTipBean) {

    }

    @Override
    public void onGetDSPCompressXY(DspCompressBean dspCompressBean) {

    }

    @Override
    public void onChangeDSPDelayValue(DspChangeDelayBean dspChangeDelayBean) {

    }


}
