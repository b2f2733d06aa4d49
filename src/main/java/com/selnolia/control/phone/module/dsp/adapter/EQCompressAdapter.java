/*
 * Lists the points of a compressor curve, each row labelled P0, P1 and so on, showing its
 * threshold and ratio with step-down and step-up buttons for each. Tapping a value hands the row
 * to the listener's showEdit. Tapping a button changes the value by 0.01 for threshold or 0.1 for
 * ratio and rounds it to two decimals. compareValue then keeps the neighbouring points' thresholds
 * and ratios in non-decreasing order before the listener's onValueChange receives the whole list.
 * Button enabled states come from the min and max limits in the GeqConfig given to the
 * constructor, and setOnValueChangeListener must be called before any row is clicked.
 */
package com.selnolia.control.phone.module.dsp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.dsp.bean.DspConfigListBean;
import com.selnolia.control.phone.module.dsp.bean.GeqConfig;

import java.math.BigDecimal;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * 压缩滤波类型
 */
public class EQCompressAdapter extends BaseRecyclerAdapter<DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean, EQCompressAdapter.EQCompressViewHolder> {

    private Context context;
    /**
     * Supplies the tMin, tMax, rMin and rMax limits used to enable or dim the step buttons.
     */
    private GeqConfig geqConfig;
    /**
     * Receives both edit requests and value changes; it is called without a null check.
     */
    private OnValueChangeListener onValueChangeListener;

    public EQCompressAdapter(Context context, GeqConfig geqConfig) {
        this.context = context;
        this.geqConfig = geqConfig;
    }

    @Override
    public EQCompressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_eq_compress, parent, false);
        return new EQCompressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EQCompressViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean item = getItem(position);
        // Rows are labelled by position, so the first point is P0.
        holder.title.setText("P" + position);
        holder.t.setText(item.getThreshold() + "");
        holder.r.setText(item.getRatio() + "");
        // Only positions 0 to 4 have a marker icon of their own.
        switch (position) {
            case 0:
                holder.point.setImageResource(R.drawable.compres_1);
                break;

            case 1:
                holder.point.setImageResource(R.drawable.compres_2);
                break;

            case 2:
                holder.point.setImageResource(R.drawable.compres_3);
                break;

            case 3:
                holder.point.setImageResource(R.drawable.compres_4);
                break;

            case 4:
                holder.point.setImageResource(R.drawable.compres_5);
                break;
        }

        // Each bind creates new listeners holding this holder and item, so a recycled row edits
        // the item it currently shows.
        holder.t_down.setOnClickListener(new OnUpDownClickListener(holder, item));
        holder.t_up.setOnClickListener(new OnUpDownClickListener(holder, item));
        holder.r_down.setOnClickListener(new OnUpDownClickListener(holder, item));
        holder.r_up.setOnClickListener(new OnUpDownClickListener(holder, item));
        holder.t.setOnClickListener(new OnUpDownClickListener(holder, item));
        holder.r.setOnClickListener(new OnUpDownClickListener(holder, item));

        // A button is enabled only while the value lies strictly inside its limit and is dimmed to
        // half opacity otherwise; for example a threshold equal to tMin disables t_down.
        holder.t_down.setEnabled(item.getThreshold() > geqConfig.getCompress().gettMin());
        holder.t_down.setAlpha(item.getThreshold() > geqConfig.getCompress().gettMin() ? 1.0f : 0.5f);

        holder.t_up.setEnabled(item.getThreshold() < geqConfig.getCompress().gettMax());
        holder.t_up.setAlpha(item.getThreshold() < geqConfig.getCompress().gettMax() ? 1.0f : 0.5f);

        holder.r_down.setEnabled(item.getRatio() > geqConfig.getCompress().getrMin());
        holder.r_down.setAlpha(item.getRatio() > geqConfig.getCompress().getrMin() ? 1.0f : 0.5f);

        holder.r_up.setEnabled(item.getRatio() < geqConfig.getCompress().getrMax());
        holder.r_up.setAlpha(item.getRatio() < geqConfig.getCompress().getrMax() ? 1.0f : 0.5f);
    }

    /**
     * Handles taps on the six clickable views of a row: the two value texts open the editor, and
     * the four arrows step a value.
     */
    class OnUpDownClickListener implements View.OnClickListener {
        private EQCompressViewHolder holder;
        private DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean item;

        public OnUpDownClickListener(EQCompressViewHolder holder, DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean item) {
            this.holder = holder;
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.t || view.getId() == R.id.r) {
                // The boolean is true when the threshold text was tapped and false for the ratio
                // text.
                onValueChangeListener.showEdit(holder.getAdapterPosition(), view.getId() == R.id.t, item);
            } else {
                // Current values are parsed back from the displayed text, which this adapter fills
                // by appending a double to an empty string.
                double t = Double.parseDouble(holder.t.getText().toString());
                double r = Double.parseDouble(holder.r.getText().toString());
                if (view.getId() == R.id.t_down) {
                    // The arrows also check fixed bounds here, -40 to 0 for threshold and 0 to 100
                    // for ratio, on top of the GeqConfig limits that enable the buttons.
                    if (t > -40.00) {
                        // BigDecimal with scale 2 and rounding mode 4, which is half-up, removes
                        // binary floating error; in the ratio step, 0.2 plus 0.1 gives
                        // 0.30000000000000004 as a double and is stored and shown as 0.3.
                        t = new BigDecimal(t - 0.01).setScale(2, 4).doubleValue();
                        item.setThreshold(t);
                        holder.t.setText(t + "");
                    }
                } else if (view.getId() == R.id.t_up) {
                    if (t < 0) {
                        t = new BigDecimal(t + 0.01).setScale(2, 4).doubleValue();
                        item.setThreshold(t);
                        holder.t.setText(t + "");
                    }
                } else if (view.getId() == R.id.r_down) {
                    if (r > 0) {
                        r = new BigDecimal(r - 0.1).setScale(2, 4).doubleValue();
                        item.setRatio(r);
                        holder.r.setText(r + "");
                    }
                } else if (view.getId() == R.id.r_up) {
                    if (r < 100) {
                        r = new BigDecimal(r + 0.1).setScale(2, 4).doubleValue();
                        item.setRatio(r);
                        holder.r.setText(r + "");
                    }
                }
                // Runs even when the bound check left the value unchanged, so neighbours are
                // rechecked and the listener is told on every arrow tap.
                compareValue(holder.getAdapterPosition());
                onValueChangeListener.onValueChange(getList());
            }
        }
    }

    /**
     * 確保前面的值不大於當前的值，後面的值不小於當前的值，Threshold閾值 ，Ratio壓縮比
     */
    public void compareValue(int myPosition) {
        // Each loop walks away from myPosition and stops at the first neighbour already in order,
        // so it relies on the list being ordered before this edit. For example, with thresholds
        // -30, -20, -10, raising P1 to -5 leaves P0 alone and copies -5 into P2, giving -30, -5,
        // -5.
        List<DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean> list = getList();
        DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean myItem = list.get(myPosition);
        for (int i = myPosition - 1; i >= 0; i--) {
            DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean itemNext = list.get(i);
            //如果上一個的值大於當前的值，就把上一個的值改成與當前的一樣
            if (itemNext.getThreshold() > myItem.getThreshold()) {
                itemNext.setThreshold(myItem.getThreshold());
                // The payload argument marks this as a partial change of that row.
                notifyItemChanged(i, 1);
            } else {
                break;
            }
        }
        for (int i = myPosition + 1; i < list.size(); i++) {
            DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean itemNext = list.get(i);
            //如果下一個的值小於當前的值，就把下一個的值改成與當前的一樣
            if (itemNext.getThreshold() < myItem.getThreshold()) {
                itemNext.setThreshold(myItem.getThreshold());
                notifyItemChanged(i, 1);
            } else {
                break;
            }
        }


        // Ratios are clamped the same way, independently of thresholds.
        for (int i = myPosition - 1; i >= 0; i--) {
            DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean itemNext = list.get(i);
            //如果上一個的值大於當前的值，就把上一個的值改成與當前的一樣
            if (itemNext.getRatio() > myItem.getRatio()) {
                itemNext.setRatio(myItem.getRatio());
                notifyItemChanged(i, 1);
            } else {
                break;
            }
        }
        for (int i = myPosition + 1; i < list.size(); i++) {
            DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean itemNext = list.get(i);
            //如果下一個的值小於當前的值，就把下一個的值改成與當前的一樣
            if (itemNext.getRatio() < myItem.getRatio()) {
                itemNext.setRatio(myItem.getRatio());
                notifyItemChanged(i, 1);
            } else {
                break;
            }
        }

        // Rebinds the edited row as well, so its step buttons pick up enabled states for its new
        // values.
        notifyItemChanged(myPosition);
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    /**
     * onValueChange receives the list from getList after all clamping is done; showEdit receives
     * the adapter position, the threshold flag and the tapped item.
     */
    public interface OnValueChangeListener {

        void onValueChange(List<DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean> list);

        void showEdit(int position, boolean isTheshold, DspConfigListBean.DspConfigBean.AudioThresholdRatiosBean item);
    }

    /**
     * Holds the row's views, looked up once per inflated item.
     */
    static class EQCompressViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView point;
        private TextView t;
        private TextView r;
        private ImageView t_down;
        private ImageView t_up;
        private ImageView r_down;
        private ImageView r_up;

        public EQCompressViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.line_title);
            point = itemView.findViewById(R.id.point);
            t = itemView.findViewById(R.id.t);
            r = itemView.findViewById(R.id.r);
            t_down = itemView.findViewById(R.id.t_down);
            t_up = itemView.findViewById(R.id.t_up);
            r_down = itemView.findViewById(R.id.r_down);
            r_up = itemView.findViewById(R.id.r_up);
        }
    }
}
