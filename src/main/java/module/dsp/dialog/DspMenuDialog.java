/*
 * Shows a bottom-sheet dialog for one DSP configuration: its name as title, a curve fetched from
 * the device, and a short action menu. onCreate sets up the chart axes and hands a ChartRunnable
 * to a shared thread pool. That runnable requests the XY points over HTTP and fills the chart when
 * the response arrives. The menu list is bound through MenuAdapter, and a tapped MenuInfo goes to
 * the OnMenuSelectListener given at construction before the dialog closes. Which constructor was
 * used decides where the device address is read from: the host activity context or the
 * DspBaseActivity.
 */
package module.dsp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.MenuInfo;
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
import com.selnolia.control.phone.client.main.HomeActivity;
import com.selnolia.control.phone.client.main.HomeLandActivity;
import com.selnolia.control.phone.module.dsp.activity.DspBaseActivity;
import com.selnolia.control.phone.module.dsp.bean.DspConfigListBean;
import com.selnolia.control.phone.module.dsp.bean.DspGeqXYBean;
import com.selnolia.control.phone.module.dsp.bean.XyListBean;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.ThreadPoolFactory;
import com.selnolia.kkboxapi.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class DspMenuDialog extends Dialog implements BaseRecyclerAdapter.OnItemClickListener<MenuInfo> {

    /**
     * Set only by the Context constructor; when it is null, ChartRunnable reads the device from
     * dspActivity instead.
     */
    private Context mContext;
    private OnMenuSelectListener onMenuSelectListener;
    private DspConfigListBean.DspConfigBean dspConfigBean;
    private MenuAdapter mAdapter = new MenuAdapter();
    /**
     * Set only by the DspBaseActivity constructor, which leaves mContext null.
     */
    private DspBaseActivity dspActivity;

    /**
     * The content view is set here, before onCreate, so the findViewById calls in onCreate can
     * find the layout's views.
     */
    public DspMenuDialog(Context context,DspConfigListBean.DspConfigBean dspConfigBean,OnMenuSelectListener onMenuSelectListener) {
        super(context, R.style.BottomDialog);
        setContentView(com.selnolia.control.phone.R.layout.dialog_dsp_config_actions);
        this.mContext = context;
        this.dspConfigBean = dspConfigBean;
        this.onMenuSelectListener = onMenuSelectListener;
    }

    public DspMenuDialog(DspBaseActivity context,DspConfigListBean.DspConfigBean dspConfigBean,OnMenuSelectListener onMenuSelectListener) {
        super(context, R.style.BottomDialog);
        setContentView(com.selnolia.control.phone.R.layout.dialog_dsp_config_actions);
        this.dspActivity = context;
        this.dspConfigBean = dspConfigBean;
        this.onMenuSelectListener = onMenuSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(butterknife.R.id.title);
        View subtitle = findViewById(com.selnolia.kkbox.R.id.subtitle);
        // The shared layout's subtitle is not used by this dialog, so it is removed from the
        // layout flow.
        subtitle.setVisibility(View.GONE);
        title.setText(dspConfigBean.getName());

        LineChart chart = findViewById(com.selnolia.control.phone.R.id.chart);
        initChart(chart);

        // The curve loads off the main thread while the rest of the dialog is set up; the chart
        // stays blank until the response is applied.
        ThreadPoolFactory.getInstance().getThreadPool().execute(new ChartRunnable(findViewById(com.selnolia.control.phone.R.id.chart),dspConfigBean.getId(),dspConfigBean.getIsRight()));

        // Menus come from the overridable onCreateMenus, so a subclass can change the offered
        // actions.
        List<MenuInfo> menus = onCreateMenus();
        mAdapter.setList(menus);
        mAdapter.setOnItemClickListener(this);
        RecyclerView rv = findViewById(com.selnolia.kkbox.R.id.list);
        rv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        rv.setAdapter(mAdapter);

        findViewById(com.selnolia.kkbox.R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        if (window != null){
            WindowManager.LayoutParams params = window.getAttributes();
            // When getOrientation is true the dialog spans the full width and sits at the bottom;
            // otherwise it wraps its content and is centred.
            if (OrientationUtil.getOrientation()){
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM | Gravity.CENTER;
            } else {
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }
            window.setAttributes(params);
        }
    }

    /**
     * Each menu id is passed to the listener through MenuInfo: TYPE_RENAME renames the config and
     * TYPE_DELETE removes it. Remove is offered only when the config type is not 0.
     */
    protected List<MenuInfo> onCreateMenus(){
        List<MenuInfo> menus = new ArrayList<>();
        menus.add(new MenuInfo(MenuInfo.TYPE_RENAME, com.selnolia.control.phone.R.drawable.ic_edit, com.selnolia.kkbox.R.string.rename));
        if (dspConfigBean.getType() != 0){
            menus.add(new MenuInfo(MenuInfo.TYPE_DELETE,com.selnolia.kkbox.R.drawable.ic_remove,com.selnolia.kkbox.R.string.remove));
        }
        return menus;
    }


    @Override
    public void onItemClick(View v, List<MenuInfo> menuInfos, int i) {
        // The listener receives the MenuInfo at the tapped position before the dialog is
        // dismissed.
        onMenuSelectListener.onMenuSelect(menuInfos.get(i));
        dismiss();
    }

    /**
     * Fixes the left Y axis to -60..30 with a visible window of at most 20 units and hides the X
     * axis, right axis, legend and description. Scaling and dragging are disabled, so only
     * ChartRunnable's moveViewTo decides which part of the range is shown.
     */
    private void initChart(LineChart lineChart) {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMaxLabels(400);
        xAxis.setLabelCount(400,true);
        xAxis.setCenterAxisLabels(true);
        xAxis.setTextColor(lineChart.getContext().getColor(com.selnolia.control.phone.R.color.netease_white60));
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextSize(7f);

        xAxis.setEnabled(false);
        xAxis.setDrawLabels(false);

        //YAxis是左侧的Y轴
        //获得左侧坐标轴
        YAxis yAxis = lineChart.getAxisLeft();
        //获得右侧坐标轴
        YAxis rightYAxis = lineChart.getAxisRight();

        //不显示坐标轴
        yAxis.setEnabled(false);
        rightYAxis.setEnabled(false);

        //设置坐标轴文字颜色
        yAxis.setTextColor(lineChart.getContext().getColor(com.selnolia.control.phone.R.color.netease_white60));
        rightYAxis.setTextColor(Color.WHITE);
        yAxis.setTextSize(7f);
        rightYAxis.setTextSize(7f);

        yAxis.setAxisMaximum(30f);
        yAxis.setAxisMinimum(-60f);
        yAxis.setGranularityEnabled(true);
        yAxis.setGranularity(1);
        yAxis.setLabelCount(6, false);
        lineChart.setVisibleYRangeMaximum(20f, YAxis.AxisDependency.LEFT);
        // This call replaces the count of 6 set above, so three evenly spaced labels are used.
        yAxis.setLabelCount(3, true);
        yAxis.setDrawGridLines(true);
        rightYAxis.setDrawGridLines(false);
        yAxis.setGridColor(getContext().getResources().getColor(com.selnolia.control.phone.R.color.netease_white10));
        yAxis.setAxisLineColor(Color.TRANSPARENT);
        yAxis.setDrawAxisLine(true);
        rightYAxis.setDrawAxisLine(true);

        lineChart.setAutoScaleMinMaxEnabled(false);
        lineChart.setKeepPositionOnRotation(false);
        lineChart.setScaleEnabled(false);//是否可以缩放
        lineChart.setDragEnabled(false);//是否可以拖动

        lineChart.getDescription().setEnabled(false);

        Legend legend = lineChart.getLegend();   //得到图例,可以设置图例显示的位置、文字、颜色等
        legend.setEnabled(false); //是否启用图例
        legend.setForm(Legend.LegendForm.LINE);  //  line, dashed, circle, square, none
        legend.setTextColor(Color.WHITE);
        legend.setTextSize(16f);
        // An empty text keeps the chart blank instead of showing a no-data message while the
        // request is pending.
        lineChart.setNoDataText("");
        lineChart.invalidate();
    }


    /**
     * Holds the icon and name views of one menu row.
     */
    class MenuViewHolder extends RecyclerView.ViewHolder{

        private TextView name;
        private ImageView icon;

        MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(butterknife.R.id.icon);
            this.name = itemView.findViewById(R.id.name);
        }
    }

    /**
     * Binds each MenuInfo to an item_dsp_menu row; list storage and item clicks are handled by
     * BaseRecyclerAdapter, whose click listener is this dialog.
     */
    private class MenuAdapter extends BaseRecyclerAdapter<MenuInfo,MenuViewHolder>{

        @NonNull
        @Override
        public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(getContext()).inflate(com.selnolia.control.phone.R.layout.item_dsp_menu,viewGroup,false);
            return new MenuViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            MenuInfo menuInfo = getItem(position);
            // An icon id of 0 means no icon, so the view is hidden rather than left showing an
            // image from a recycled holder.
            if (menuInfo.getIcon() != 0) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(menuInfo.getIcon());
            }else {
                holder.icon.setVisibility(View.GONE);
            }

            // A non-empty nameStr takes precedence over the string resource id from getName.
            if (TextUtils.isEmpty(menuInfo.getNameStr()))
                holder.name.setText(menuInfo.getName());
            else
                holder.name.setText(menuInfo.getNameStr());
        }
    }

    /**
     * Receives the chosen menu entry; the dialog dismisses itself right after calling it.
     */
    public interface OnMenuSelectListener{
        void onMenuSelect(MenuInfo menuInfo);
    }


    /**
     * Fetches the configuration's XY curves from the device and draws the last curve on the given
     * chart; the other curves only decide where the visible Y window is centred.
     */
    class ChartRunnable implements Runnable{

        private LineChart chart;
        private long id;
        /**
         * Stays "0" when the two-argument constructor is used; the value is sent as the isRight
         * query parameter.
         */
        private String isRight = "0";

        public ChartRunnable(LineChart chart,long id,String isRight){
            this.chart = chart;
            this.id = id;
            this.isRight = isRight;
        }

        public ChartRunnable(LineChart chart,long id){
            this.chart = chart;
            this.id = id;
        }

        @Override
        public void run() {
            // The device comes from dspActivity when no Context was given; otherwise it comes from
            // the context, which must then be a HomeActivity or a HomeLandActivity. Utils.toUrl
            // combines it with the path, with id and isRight formatted into the query and
            // isOverLine always false.
            OkGo.<String>get(Utils.toUrl(mContext == null?dspActivity.getDevice():(mContext instanceof HomeActivity?((HomeActivity)mContext).getDevice():((HomeLandActivity)mContext).getDevice()),String.format("/SelnoliaMusicControl/v2/getDSPConfigXY?id=%s&isOverLine=%s&isRight=%s",id,false,isRight))).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    try {
                        DspGeqXYBean xyBean = new Gson().fromJson(s, DspGeqXYBean.class);
                        if (xyBean != null) {
                            List<List<XyListBean>> xyList = xyBean.getXyList();
                            // min tracks the largest Y and end the smallest Y across every curve
                            // except the last. They start at -60 and 60, so the results stay
                            // inside that band. For example, Y values -10, 5 and 12 give min 12
                            // and end -10.
                            float end = 60;
                            float min = -60;
                            ArrayList<ILineDataSet> dataSet = new ArrayList<>();
                            for (int g = 0;g<xyList.size();g++){
                                List<XyListBean> xyListBeans = xyList.get(g);
                                ArrayList<Entry> values = new ArrayList<>();
                                for (XyListBean xyListBean : xyListBeans) {
                                    // Points of the last curve are left out of the range update
                                    // but are still collected below.
                                    if (xyList.size()-1 != g) {
                                        min = Math.max(min, xyListBean.getY());
                                        end = Math.min(end, xyListBean.getY());
                                    }
                                    values.add(new Entry(xyListBean.getX(),xyListBean.getY()));
                                }
                                // Only the last curve becomes a data set; the entries built for
                                // earlier curves are dropped once the range has been updated.
                                if ((xyList.size()-1) == g){
                                    LineDataSet drawValuesDataSet = new LineDataSet(values,"Fir");
                                    //设置连接线的颜色
                                    drawValuesDataSet.setColor(getContext().getResources().getColor(R.color.white));
                                    // Horizontal Bezier mode smooths the line between points.
                                    // Circles, highlight lines, fill and value labels are turned
                                    // off, so only the white curve of width 2 shows.
                                    drawValuesDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                                    //不显示圆圈
                                    drawValuesDataSet.setDrawCircles(false);
                                    //设置圆的大小
                                    drawValuesDataSet.setCircleRadius(2f);
                                    //不显示定位线
                                    drawValuesDataSet.setDrawHighlightIndicators(false);
                                    drawValuesDataSet.setDrawHorizontalHighlightIndicator(false);
                                    // 设置曲线阴影
                                    drawValuesDataSet.setDrawFilled(false);
                                    drawValuesDataSet.setDrawValues(false);
                                    drawValuesDataSet.setHighlightEnabled(false);
                                    drawValuesDataSet.setLineWidth(2f);
                                    dataSet.add(drawValuesDataSet);
                                }
                            }
                            // Replaces any previous chart data with the single data set, or with
                            // no data set when the response list is empty.
                            chart.setData(new LineData(dataSet));
                            chart.setHighlightPerTapEnabled(false);
                            chart.invalidate();
                            // Centres the 20-unit window on the midpoint of the range. With the
                            // example above, (-10 + 12) / 2 = 1; with a single curve the bounds
                            // stay 60 and -60, giving 0.
                            chart.moveViewTo(0,(end + min)/2,YAxis.AxisDependency.LEFT);
                        }
                    }catch (Exception e){
                        // A parse or chart error is only printed, so the chart keeps whatever it
                        // showed before.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}
