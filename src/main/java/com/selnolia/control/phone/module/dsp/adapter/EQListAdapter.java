/*
 * Lists saved DSP configurations as cards, each showing its name and a small response chart, using
 * one of two layouts chosen at construction. Every bind resets the card's views and styles the
 * chart through initChart. It then submits a ChartRunnable to a shared thread pool. That runnable
 * requests the configuration's XY curves from the device over HTTP and, when the reply parses,
 * draws the last curve into the chart. The runnable is stored as the chart's tag, so a reply that
 * arrives after the holder was rebound to another item is dropped. Taps on the chart and on the
 * more icon are forwarded to onItemClick and onItemLongClick.
 */
package com.selnolia.control.phone.module.dsp.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.tool.Utils;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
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
import com.selnolia.control.phone.module.dsp.view.CustomLineChart;
import com.selnolia.control.phone.tool.ThreadPoolFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class EQListAdapter extends BaseRecyclerAdapter<DspConfigListBean.DspConfigBean, EQListAdapter.EQListViewHolder> {
  private Activity activity;
  /**
   * When true, rows use item_eq_list; when false, they use item_eq_list_small.
   */
  private boolean isList;
  /**
   * Card backgrounds cycle by position: position 8 uses index 8 % 7 = 1, which is eq_genres_bg_3.
   */
  private int[] bgs = new int[]{
          R.drawable.eq_genres_bg_2,
          R.drawable.eq_genres_bg_3,
          R.drawable.eq_genres_bg_4,
          R.drawable.eq_genres_bg_5,
          R.drawable.eq_genres_bg_1,
          R.drawable.eq_genres_bg_7,
          R.drawable.eq_genres_bg_6
  };

  public EQListAdapter(Activity context, boolean isList) {
    activity = context;
    this.isList = isList;
  }

  static class EQListViewHolder extends RecyclerView.ViewHolder {
    private TextView title;
    private CustomLineChart chart;
    private ImageView add;
    private ImageView more;

    public EQListViewHolder(View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.title);
      chart = itemView.findViewById(R.id.chart);
      add = itemView.findViewById(R.id.add);
      more = itemView.findViewById(R.id.more);
    }
  }

  @Override
  public EQListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    EQListViewHolder eqListViewHolder = new EQListViewHolder(LayoutInflater.from(activity).inflate(isList ? R.layout.item_eq_list: R.layout.item_eq_list_small, parent, false));
    return eqListViewHolder;
  }

  @Override
  public void onBindViewHolder(EQListViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    holder.itemView.setTag(position);
    // Visibility is set explicitly on every bind, because a recycled holder keeps whatever state
    // its previous bind left.
    holder.more.setVisibility(View.VISIBLE);
    holder.itemView.setBackgroundResource(bgs[position % bgs.length]);
    holder.add.setVisibility(View.GONE);
    holder.chart.setVisibility(View.VISIBLE);
    holder.title.setVisibility(View.VISIBLE);
    DspConfigListBean.DspConfigBean item = getItem(position);
    holder.title.setText(item.getName());
    // initChart runs before the runnable is queued, so the axis limits and visible range are
    // already set when data arrives.
    initChart(holder.chart);
    ChartRunnable chartRunnable = new ChartRunnable(holder.chart, item.getId(),item.getIsRight());
    // The tag is what lets onSuccess tell whether the holder still shows this item, since a later
    // bind replaces it with a new runnable.
    holder.chart.setTag(chartRunnable);
    ThreadPoolFactory.getInstance().getThreadPool().execute(chartRunnable);
    holder.chart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onItemClick(holder.itemView, holder);
      }
    });
    holder.more.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The more icon deliberately triggers the long-click path, so its menu opens with a single
        // tap.
        onItemLongClick(holder.itemView, holder);
      }
    });
  }

  class ChartRunnable implements Runnable {
      /**
       * Sent as the isRight query parameter. The "0" initialiser is always overwritten by the
       * constructor argument.
       */
      private String isRight="0";
    private CustomLineChart chart;
    private long id;

    public ChartRunnable(CustomLineChart chart, long id,String isRight) {
      this.chart = chart;
      this.id = id;
      this.isRight = isRight;
    }

    /**
     * Picks the device from whichever host activity the adapter was built with. Any activity other
     * than the first two is cast to HomeActivity, so the adapter must be created inside one of
     * these three activities.
     */
    private ZcpDevice getDevice() {
      if (activity instanceof DspBaseActivity) {
        return ((DspBaseActivity) activity).getDevice();
      } else if (activity instanceof HomeLandActivity) {
        return ((HomeLandActivity) activity).getDevice();
      } else {
        return ((HomeActivity) activity).getDevice();
      }
    }

    @Override
    public void run() {
        // isOverLine is always sent as false, while id and isRight come from the bound item.
        OkGo.get(Utils.toUrl(getDevice(), String.format("/SelnoliaMusicControl/v2/getDSPConfigXY?id=%s&isOverLine=%s&isRight=%s"
          , id, false,isRight))).execute(new StringCallback() {
        @Override
        public void onSuccess(String s, Call call, Response response) {
          // An identity check against the chart's current tag. If the holder was rebound while the
          // request ran, this reply belongs to an old item and is discarded.
          if (chart.getTag() != ChartRunnable.this) {
            return;
          }
          try {
            DspGeqXYBean bean = new Gson().fromJson(s, DspGeqXYBean.class);
            if (bean != null) {
              List<List<XyListBean>> xyList = bean.getXyList();
              // min and max start at opposite extremes so that the first y value replaces both.
              // Only curves before the last one feed them. With a single curve they stay at 60 and
              // -60, so the centre used below is 0.
              float min = 60, max = -60;

              List<ILineDataSet> sets = new ArrayList<>();
              for (int i = 0; i < xyList.size(); i++) {
                List<XyListBean> xyListBeans = xyList.get(i);
                List<Entry> list = new ArrayList<>();
                for (XyListBean subBean : xyListBeans) {
                  if (xyList.size() - 1 != i) {
                    max = Math.max(max, subBean.getY());
                    min = Math.min(min, subBean.getY());
                  }
                  list.add(new Entry(subBean.getX(), subBean.getY()));
                }
                // Only the last list becomes a data set. Points built for earlier lists are used
                // just for the min and max range.
                if (xyList.size() - 1 == i) {
                  LineDataSet dataSet = new LineDataSet(list, "Fir");
                  dataSet.setColor(activity.getResources().getColor(R.color.white));
                  // 设置曲线为圆滑
                  dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                  dataSet.setDrawCircles(false);
                  dataSet.setCircleRadius(2f);
                  dataSet.setDrawHighlightIndicators(false);
                  dataSet.setDrawHorizontalHighlightIndicator(false);
                  dataSet.setDrawValues(false);
                  dataSet.setHighlightEnabled(false);
                  dataSet.setLineWidth(2f);
                  dataSet.setDrawFilled(true);
                  try {
                    dataSet.setFillDrawable(ContextCompat.getDrawable(chart.getContext(), R.drawable.chart_fill_bg));
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                  // A fill line at -100 lies below the axis minimum of -60 set in initChart, so
                  // the fill covers everything under the curve down to the bottom of the chart.
                  dataSet.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                      return -100;
                    }
                  });
                  sets.add(dataSet);
                }
              }

              LineData lineData = new LineData(sets);
              chart.setData(lineData);
              chart.setHighlightPerTapEnabled(false);
              chart.invalidate();
              // Centres the view on the middle of the observed range; for example, min -12 and max
              // 6 centre it on -3. At most 20 units are visible, as set in initChart, so this
              // picks which slice of the -60 to 30 axis is shown.
              chart.moveViewTo(0, (max + min) / 2, YAxis.AxisDependency.LEFT);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
    }
  }

  /**
   * Applies fixed styling: no x labels or grid, only the left y axis with grid lines, y limits of
   * -60 to 30, and no zoom, drag, legend or description.
   */
  private void initChart(CustomLineChart chart) {
    //图表初始化
    XAxis xAxis = chart.getXAxis();
    chart.setExtraOffsets(0, 0, 0, 20);
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置x坐标的位置在下方
    xAxis.setDrawLimitLinesBehindData(false); // 限制线绘制在折线图之后
    xAxis.setDrawGridLines(false); // 网格线
    xAxis.setAxisMaxLabels(400);
    xAxis.setLabelCount(400, true);
    xAxis.setCenterAxisLabels(true); // 设置标签居中
    xAxis.setTextColor(chart.getContext().getColor(R.color.netease_white60));
    xAxis.setAxisLineColor(Color.TRANSPARENT); // 设置x轴颜色
    xAxis.setAxisLineWidth(1f); // 设置线宽
    xAxis.setTextSize(7f); // 设置标签字号
    xAxis.setEnabled(true);
    xAxis.setDrawLabels(false);

    YAxis axisLeft = chart.getAxisLeft();
    YAxis axisRight = chart.getAxisRight();
    axisLeft.setEnabled(true);
    axisRight.setEnabled(false);

    axisLeft.setTextColor(chart.getContext().getColor(R.color.netease_white60));
    axisRight.setTextColor(Color.WHITE);
    axisLeft.setTextSize(7f); // 设置字号
    axisRight.setTextSize(7f); // 设置字号

    // Fixed y limits that run() never changes. The view is moved within them only through
    // moveViewTo.
    axisLeft.setAxisMaximum(30);
    axisLeft.setAxisMinimum(-60);
      axisLeft.setGranularityEnabled(true);
      axisLeft.setGranularity(1);
      axisLeft.setLabelCount(6, false);
      // Limits the visible y span to 20 units out of the 90-unit axis, which gives the thumbnail
      // its zoomed-in look around the curve.
      chart.setVisibleYRangeMaximum(20, YAxis.AxisDependency.LEFT);
    axisLeft.setLabelCount(3, true);
    axisLeft.setDrawGridLines(true);
    axisRight.setDrawGridLines(false);
    axisLeft.setGridColor(activity.getResources().getColor(R.color.netease_white10));
    axisLeft.setAxisLineColor(Color.TRANSPARENT);
    axisLeft.setDrawAxisLine(true);
    axisRight.setDrawAxisLine(true);

    // With autoscale off, the -60 to 30 limits ignore the loaded data. With scaling and dragging
    // off, the user cannot change the window that run() selects.
    chart.setAutoScaleMinMaxEnabled(false);
    chart.setKeepPositionOnRotation(false);
    chart.setScaleEnabled(false);
    chart.setDragEnabled(false);

    Description description = chart.getDescription();
    description.setEnabled(false);
    Legend legend = chart.getLegend();
    legend.setEnabled(false);
      legend.setForm(Legend.LegendForm.LINE);
      legend.setTextColor(Color.WHITE);
      legend.setTextSize(16f);
    // An empty no-data text leaves the card blank until the request's curve arrives.
    chart.setNoDataText("");
    chart.invalidate();
  }
}
