/*
 * Lays out ModuleFragment.ModelBean tiles whose height is one third of a given total height, with
 * the icon scaled to match. Density defaults to 1.5 when no context is supplied; otherwise it
 * comes from the display metrics.
 */
package com.selnolia.control.phone.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.client.fragment.ModuleFragment;

public class ModelItemAdapter extends BaseRecyclerAdapter<ModuleFragment.ModelBean, ModelItemAdapter.ModelItemViewHolder> {

    private int mHeight;
    private float density = 1.5f;
    private Context context;

    public ModelItemAdapter(Context context, int height) {
        mHeight = height;
        this.context = context;
        if (context != null) {
            density = context.getResources().getDisplayMetrics().density;
        }
    }

    @Override
    public ModelItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModelItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module, parent, false));
    }

    @Override
    public void onBindViewHolder(ModelItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewGroup.LayoutParams layoutParams = holder.rootView.getLayoutParams();
        // Three rows share the available height; the icon scales relative to an 80dp row
        int widthhh = (int) ((mHeight - 20.0f * density) / 3.0f);
        float widthPercent = widthhh / (80.0f * density);
        layoutParams.height = widthhh;
        holder.rootView.setLayoutParams(layoutParams);
        holder.title.setText(getItem(position).getTitle());
        ViewGroup.LayoutParams iconParam = holder.icon.getLayoutParams();
        // Worked example: a height of 900 px at density 2 gives (900 - 40) / 3 = 286 px per tile.
        // widthPercent is then 286 / 160 = 1.7875, and the icon side becomes 23 * 2 * 1.7875 = 82
        // px after truncation.
        iconParam.width = (int) (23.f * density * widthPercent);
        iconParam.height = (int) (23.f * density * widthPercent);
        holder.icon.setLayoutParams(iconParam);
        // Each bean supplies resource ids for the icon, the tile background and the icon's
        // backdrop.
        holder.icon.setImageResource(getItem(position).getIcon());
        holder.itemView.setBackgroundResource(getItem(position).getBackground());
        holder.iconBg.setBackgroundResource(getItem(position).getSubIcon());
    }

    class ModelItemViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView icon;
        private ImageView iconBg;
        private View rootView;

        ModelItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);
            iconBg = itemView.findViewById(R.id.iconBg);
            rootView = itemView.findViewById(R.id.root_view);
        }
    }
}
