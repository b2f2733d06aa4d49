/*
 * Fills a list of DSP EQ presets, where each row shows a name, a tick on the preset whose id
 * matches the current selection, and a small line chart of that preset's curve. Binding a row sets
 * up the chart's look and sends a ChartRunnable to the shared thread pool. The runnable finds the
 * device from the hosting activity, requests the preset's XY points, and draws the last point list
 * into the chart. Each chart is tagged with its newest runnable, so a reply meant for an earlier
 * binding of a recycled row is dropped.
 */
package com.selnolia.control.phone.module.dsp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.tool.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.client.main.HomeActivity;
import com.selnolia.control.phone.client.main.HomeLandActivity;
import com.selnolia.control.phone.module.dsp.activity.DspBaseActivity;
import com.selnolia.control.phone.module.dsp.bean.DspConfigListBean;
import com.selnolia.control.phone.module.dsp.bean.DspGeqXYBean;
import com.selnolia.control.phone.module.dsp.bean.XyListBean;
import com.selnolia.control.phone.module.music.activity.MusicPlayingActivity;
import com.selnolia.control.phone.tool.ThreadPoolFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class EQSelectAdapter  extends BaseRecyclerAdapter<DspConfigListBean.DspConfigBean, EQSelectAdapter.EQSelectViewHolder> {
    private Context context;
    /**
     * Id of the preset that gets the tick; -1 means none is ticked unless some item has that id.
     */
    private long id=-1;
    /**
     * Written by each ChartRunnable on a pool thread just before its request, not set in the
     * constructor.
     */
    private ZcpDevice device;
    public EQSelectAdapter(Context context) {
        this.context = context;
    }
    public EQSelectAdapter.EQSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EQSelectAdapter.EQSelectViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_eq_select, parent, false));
    }
    /**
     * Each bind fetches the chart again, so every rebind of a row sends a new network request for
     * that row.
     */
    public void onBindViewHolder(EQSelectAdapter.EQSelectViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setTag(position);
        DspConfigListBean.DspConfigBean item=getItem(position);
        holder.iv_select.setVisibility(id==item.getId()?View.VISIBLE:View.INVISIBLE);
        holder.title.setText(item.getName());
        initChart(holder.chart);
        // Tagging the chart with this exact runnable lets the reply check identity later; binding
        // the same holder again replaces the tag, so the older reply is ignored.
        ChartRunnable chartRunnable=new ChartRunnable(holder.chart,item.getId(),item.getIsRight());
        holder.chart.setTag(chartRunnable);
        ThreadPoolFactory.getInstance().getThreadPool().execute(chartRunnable);

        // Taps on the chart go to the same onItemClick handling as the row itself.
        holder.chart.setOnClickListener(v->onItemClick(holder.itemView,holder));
    }
    /**
     * Rebinds every row, which moves the tick and also requests every visible chart again.
     */
    public void setCurrentDspConfigBean(long id){
        this.id=id;
        notifyDataSetChanged();
    }

    static class EQSelectViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView iv_select;
        private LineChart chart;
        public EQSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.title);
            iv_select=itemView.findViewById(R.id.iv_select);
            chart=itemView.findViewById(R.id.chart);
        }
    }
    /**
     * Hides the axes, labels, legend and description and turns off zoom, drag and tap
     * highlighting, so the chart is a bare curve thumbnail.
     */
    private void initChart(LineChart mChart){
        XAxis x = mChart.getXAxis();
        mChart.setExtraOffsets(0f,0f,0f,20f);
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setDrawLimitLinesBehindData(false);
        x.setDrawGridLines(false);
        x.setAxisMaxLabels(400);
        x.setLabelCount(400, true);
        x.setCenterAxisLabels(true);
        x.setTextColor(mChart.getContext().getColor(R.color.netease_white60));
        x.setAxisLineColor(Color.TRANSPARENT);
        x.setAxisLineWidth(1f);
        x.setTextSize(7f);
        x.setEnabled(false);
        x.setDrawLabels(false);
        YAxis y = mChart.getAxisLeft();
        YAxis y2 = mChart.getAxisRight();
        y.setEnabled(false);
        y2.setEnabled(false);

        y.setTextColor(mChart.getContext().getColor(R.color.netease_white60));
        y2.setTextColor(Color.WHITE);
        y.setTextSize(7f);
        y2.setTextSize(7f);

        // The left axis runs from -60 to 30, a span of 90 units.
        y.setAxisMaximum(30f);
        y.setAxisMinimum(-60f);


        y.setGranularityEnabled(true);
        y.setGranularity(1f);

        // The later setLabelCount(3, true) call replaces this count.
        y.setLabelCount(6, false);


        // Only 20 of the 90 vertical units are visible at once, which is why onSuccess scrolls the
        // view to the middle of the curve's range.
        mChart.setVisibleYRangeMaximum(20f, YAxis.AxisDependency.LEFT);

        y.setLabelCount(3, true);
        y.setDrawGridLines(false);
        y2.setDrawGridLines(false);
        y.setGridColor(context.getResources().getColor(R.color.netease_white10));
        y.setAxisLineColor(Color.TRANSPARENT);
        y.setDrawAxisLine(true);
        y2.setDrawAxisLine(true);
        mChart.setAutoScaleMinMaxEnabled(false);
        mChart.setKeepPositionOnRotation(false);
        mChart.setScaleEnabled(false);
        mChart.setDragEnabled(false);
        mChart.getDescription().setEnabled(false);
        Legend l = mChart.getLegend();
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(Color.WHITE);
        l.setTextSize(16f);
        mChart.setNoDataText("");
        mChart.invalidate();

    }
    /**
     * Inner class, so it reads the adapter's context and writes its shared device field.
     */
    class ChartRunnable implements Runnable{
        private LineChart chart;
        private long id;
        private String isRight="0";
        public ChartRunnable(LineChart chart,long id,String isRight){
            this.chart=chart;
            this.id=id;
            this.isRight=isRight;
        }
        /**
         * This constructor leaves isRight at its default of "0".
         */
        public ChartRunnable(LineChart chart,long id){
            this.chart=chart;
            this.id=id;
        }
        @Override
        public void run() {
            // Picks the device getter by activity type; if the context matches none of these
            // activities, device is null.
            if (context instanceof HomeLandActivity){
                device=((HomeLandActivity) context).getDevice();
            }else {
                device=(context instanceof DspBaseActivity?((DspBaseActivity)context).getDevice():context instanceof HomeActivity? ((HomeActivity)context).getDevice():context instanceof MusicPlayingActivity?((MusicPlayingActivity)context).getDevice():null);
            }
            // The query sends the preset id, isOverLine=false and the isRight flag taken from the
            // item.
            OkGo.get(Utils.toUrl(device,String.format("/SelnoliaMusicControl/v2/getDSPConfigXY?id=%s&isOverLine=%s&isRight=%s",id,false,isRight))).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    try {
                        // Drops the reply when the chart has since been tagged with a newer
                        // runnable, so one preset's curve is not drawn over another's row.
                        if (chart.getTag()!=ChartRunnable.this){
                            return;
                        }
                        DspGeqXYBean dspGeqXYBean=new Gson().fromJson(s, DspGeqXYBean.class);
                        if (dspGeqXYBean!=null){
                            List<List<XyListBean>> xyList=dspGeqXYBean.getXyList();
                            // The starting values are reversed so that the first real y replaces
                            // both; for the y values -3 and 5, max becomes 5 and min becomes -3,
                            // and the view is centred at 1.
                            float max=-60f,min=60f;
                            ArrayList<ILineDataSet> linedata=new ArrayList<>();
                            //画线
                            for (int i = 0; i < xyList.size(); i++) {
                                List<XyListBean> xyListBeanList=xyList.get(i);
                                ArrayList<Entry> values=new ArrayList<>();
                                for (XyListBean xy:xyListBeanList){
                                    // Only lists before the last one feed the vertical range; with
                                    // three lists, indexes 0 and 1 set max and min, and index 2 is
                                    // the one drawn.
                                    if (xyList.size()-1!=i){
                                        max=Math.max(max,xy.getY());
                                        min=Math.min(min,xy.getY());
                                    }
                                    values.add(new Entry(xy.getX(),xy.getY()));
                                }
                                // Only the last list becomes a data set, so the other lists only
                                // affect where the view is centred.
                                if (xyList.size()-1==i){
                                    LineDataSet dataSet=new LineDataSet(values,"Fir");
                                    dataSet.setColor(context.getResources().getColor(R.color.main_color));
                                    dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                                    dataSet.setDrawCircles(false);
                                    dataSet.setCircleRadius(2f);
                                    dataSet.setDrawHighlightIndicators(false);
                                    dataSet.setDrawHorizontalHighlightIndicator(false);
                                    dataSet.setDrawFilled(false);
                                    dataSet.setDrawValues(false);
                                    dataSet.setHighlightEnabled(false);
                                    dataSet.setLineWidth(2f);
                                    linedata.add(dataSet);
                                }
                            }

                            // With an empty xyList the chart gets empty data and the view centres
                            // at (-60+60)/2 = 0.
                            chart.setData(new LineData(linedata));
                            chart.setHighlightPerTapEnabled(false);
                            chart.invalidate();
                            chart.moveViewTo(0,(max+min)/2, YAxis.AxisDependency.LEFT);// Set the position of the Y axis in the center
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        }
    }
}
