/*
 * Shows a list of language titles, with a check mark on one selected row; the first row has no
 * number prefix and the later rows are numbered by their raw position. The row ViewHolder forwards
 * clicks, with the adapter position, to a SubtitleAdapter.OnItemListener. setSelector redraws only
 * the rows that lose and gain the mark. The list is held by reference from construction.
 */
package com.selnolia.control.old.phone.module.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.phone.module.video.bean.LanguageBean;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    /**
     * Row index that shows the hook icon; it starts as the value passed to the constructor.
     */
    private int selector;
    private SubtitleAdapter.OnItemListener listener;
    private List<LanguageBean.LanguagesBean> beans;

    public LanguageAdapter(List<LanguageBean.LanguagesBean> beans, int selector) {
        this.beans = beans;
        this.selector = selector;
    }

    @NonNull
    @Override
    public LanguageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_subtitle_item, parent, false);
        return new LanguageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Row 0 shows its bare title and row n shows "n.title", so position 2 with title "French"
        // shows "2.French". The numbering therefore starts at 1 on the second row.
        holder.title.setText(position == 0 ? beans.get(position).getTitle() : (position + "." + beans.get(position).getTitle()));
        // Only the row equal to selector shows the hook; every other row hides it with GONE.
        holder.hook.setVisibility(position == selector ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView title;
        private ImageView hook;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.subtitle_title);
            hook = (ImageView) itemView.findViewById(R.id.subtitle_hook);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                listener.OnItemClick(position);
            }
        }
    }

    public void setListener(SubtitleAdapter.OnItemListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds the previous and new selected rows only, instead of refreshing the whole list.
     */
    public void setSelector(int selector) {
        int pos = this.selector;
        this.selector = selector;
        notifyItemChanged(pos);
        notifyItemChanged(selector);
    }
}
