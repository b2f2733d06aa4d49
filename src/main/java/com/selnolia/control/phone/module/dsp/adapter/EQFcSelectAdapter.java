/*
 * Shows a single-choice list of filter points, each with its name, its type text and a numbered
 * badge. The selected position gets the pressed background, white text and the selected badge, and
 * all others use the default look. setSelectPosition records a new choice and rebinds only the old
 * and new rows, and getSelectPosition reads it back. Badges are looked up by position in two
 * parallel 20-entry arrays that repeat the images numbered 1 to 10, so the list can hold at most
 * 20 items.
 */
package com.selnolia.control.phone.module.dsp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.dsp.bean.EQFrSelectBean;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * 編輯門頻率位置，寬度，增益
 */
public class EQFcSelectAdapter extends BaseRecyclerAdapter<EQFrSelectBean, EQFcSelectAdapter.EQFrSelectViewHolder> {

    private Context context;
    /**
     * Unselected badges indexed by position; entries 10 to 19 reuse images 1 to 10, so position 10
     * shows the same badge as position 0.
     */
    public static final int[] VORDIPLOM_DRAWABLES_DEF = {
            R.drawable.dsp_peq_nav_round1_default,
            R.drawable.dsp_peq_nav_round2_default,
            R.drawable.dsp_peq_nav_round3_default,
            R.drawable.dsp_peq_nav_round4_default,
            R.drawable.dsp_peq_nav_round5_default,
            R.drawable.dsp_peq_nav_round6_default,
            R.drawable.dsp_peq_nav_round7_default,
            R.drawable.dsp_peq_nav_round8_default,
            R.drawable.dsp_peq_nav_round9_default,
            R.drawable.dsp_peq_nav_round10_default,
            R.drawable.dsp_peq_nav_round1_default,
            R.drawable.dsp_peq_nav_round2_default,
            R.drawable.dsp_peq_nav_round3_default,
            R.drawable.dsp_peq_nav_round4_default,
            R.drawable.dsp_peq_nav_round5_default,
            R.drawable.dsp_peq_nav_round6_default,
            R.drawable.dsp_peq_nav_round7_default,
            R.drawable.dsp_peq_nav_round8_default,
            R.drawable.dsp_peq_nav_round9_default,
            R.drawable.dsp_peq_nav_round10_default,
    };
    /**
     * Selected badges, in the same order as VORDIPLOM_DRAWABLES_DEF, so one position picks the
     * matching pair.
     */
    public static final int[] VORDIPLOM_DRAWABLES_SELECT = {
            R.drawable.dsp_peq_nav_round1_selected,
            R.drawable.dsp_peq_nav_round2_selected,
            R.drawable.dsp_peq_nav_round3_selected,
            R.drawable.dsp_peq_nav_round4_selected,
            R.drawable.dsp_peq_nav_round5_selected,
            R.drawable.dsp_peq_nav_round6_selected,
            R.drawable.dsp_peq_nav_round7_selected,
            R.drawable.dsp_peq_nav_round8_selected,
            R.drawable.dsp_peq_nav_round9_selected,
            R.drawable.dsp_peq_nav_round10_selected,
            R.drawable.dsp_peq_nav_round1_selected,
            R.drawable.dsp_peq_nav_round2_selected,
            R.drawable.dsp_peq_nav_round3_selected,
            R.drawable.dsp_peq_nav_round4_selected,
            R.drawable.dsp_peq_nav_round5_selected,
            R.drawable.dsp_peq_nav_round6_selected,
            R.drawable.dsp_peq_nav_round7_selected,
            R.drawable.dsp_peq_nav_round8_selected,
            R.drawable.dsp_peq_nav_round9_selected,
            R.drawable.dsp_peq_nav_round10_selected,
    };

    public EQFcSelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public EQFrSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_eq_fr_select, parent, false);
        return new EQFrSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EQFrSelectViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        EQFrSelectBean item = getItem(position);
        String name = item.getName();
        // Drops a trailing ".0" from whole numbers, so "100.0" becomes "100" while "12.5" is kept.
        if (name.endsWith(".0")) {
            name = name.replace(".0", "");
        }
        holder.title.setText(name);
        holder.type.setText(item.getType());
        // Every styled property is set on each bind in both branches, so a recycled view never
        // keeps the selected look from its previous position.
        holder.itemView.setBackgroundResource(position == selectPosition ? R.drawable.eq_fc_select_bg_press : R.drawable.eq_fc_select_bg_def);
        holder.title.setTextColor(position == selectPosition ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.subtitle_color_1));
        holder.type.setTextColor(position == selectPosition ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.eq_subtitle_color));
        holder.type.setVisibility(View.VISIBLE);
        holder.select.setSelected(position == selectPosition);
        holder.select.setImageResource(position == selectPosition ? VORDIPLOM_DRAWABLES_SELECT[position] : VORDIPLOM_DRAWABLES_DEF[position]);
        holder.itemView.setSelected(position == selectPosition);
    }

    /**
     * Defaults to 0, so the first item shows as selected before any call to setSelectPosition.
     */
    private int selectPosition = 0;

    public void setSelectPosition(int position) {
        // Selecting the current position does nothing; otherwise the old row is refreshed and then
        // the new one, so moving from 2 to 5 rebinds rows 2 and 5 only.
        if (position != this.selectPosition) {
            int tempSelectPosition = this.selectPosition;
            this.selectPosition = position;
            notifyItemChanged(tempSelectPosition);
            notifyItemChanged(position);
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }


    /**
     * Caches the row views looked up when the row is created.
     */
    static class EQFrSelectViewHolder extends RecyclerView.ViewHolder {


        private TextView title;
        private TextView type;
        private ImageView select;
        private LinearLayout ll_type_content;

        public EQFrSelectViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            type = itemView.findViewById(R.id.type);
            select = itemView.findViewById(R.id.select);
            ll_type_content = itemView.findViewById(R.id.ll_type_content);
        }
    }
}
