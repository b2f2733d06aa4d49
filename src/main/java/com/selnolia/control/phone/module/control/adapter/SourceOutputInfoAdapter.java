/*
 * Two-column list of title and value rows describing the current output. A row with a non-empty
 * setUrl shows the more arrow and aligns its value to the end. Without one, the arrow is gone and
 * the value aligns to the start. What a tap opens is decided by the activity's item click
 * listener.
 */
package com.selnolia.control.phone.module.control.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.control.SourceInBean;

public class SourceOutputInfoAdapter extends BaseRecyclerAdapter<SourceInBean.OutputInfoBean.InputListBean, SourceOutputInfoAdapter.SourceOutputInfoViewHolder> {
    /**
     * Context passed in by the activity and used for inflating rows instead of the parent's
     * context.
     */
    private Context context;

    public SourceOutputInfoAdapter(Context context) {
        this.context = context;
    }


    @Override
    public SourceOutputInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_source_output_info_list, parent, false);
        return new SourceOutputInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SourceOutputInfoViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        SourceInBean.OutputInfoBean.InputListBean item = getItem(position);

        holder.title.setText(item.getTitle());
        holder.subTitle.setText(item.getValue());
        String setUrl = item.getSetUrl();
        // Gravity is set in both branches because recycled holders would otherwise keep the
        // alignment of their previous row.
        if (!TextUtils.isEmpty(setUrl)) {
            holder.subTitle.setGravity(Gravity.END);
        } else {
            holder.subTitle.setGravity(Gravity.START);
        }
        holder.more.setVisibility(TextUtils.isEmpty(setUrl)?View.GONE:View.VISIBLE);

    }

    static class SourceOutputInfoViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView subTitle;
        private ImageView more;

        public SourceOutputInfoViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            subTitle = itemView.findViewById(R.id.subtitle);
            more =itemView.findViewById(R.id.more);
        }
    }
}
