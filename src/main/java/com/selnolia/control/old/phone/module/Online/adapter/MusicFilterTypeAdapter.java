/*
 * Shows filter choices as tappable chips and tracks which ones are selected by id. Tapping a chip
 * calls setSelectType, which toggles that chip's id in selectTypes and redraws its row. Binding
 * reads the same set to choose the selected or default background. getSelectTypes turns the stored
 * ids back into beans from the current list, and resetSelectTypes clears them all.
 */
package com.selnolia.control.old.phone.module.Online.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.zalnorel.mylibrary.bean.OnlineFilterBean;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class MusicFilterTypeAdapter extends BaseRecyclerAdapter<OnlineFilterBean, MusicFilterTypeAdapter.MusicFilterViewHolder> {
    /**
     * Free label stored for callers through getType and setType; nothing else in the adapter reads
     * it.
     */
    private String type;
    private Context context;
    /**
     * Ids of the selected filters, in the order they were added. Binding and getSelectTypes both
     * read it.
     */
    private final List<String> selectTypes = new ArrayList<>();
    private boolean isGenres;

    public MusicFilterTypeAdapter(Context context, boolean isGenres) {
        this.context = context;
        this.isGenres = isGenres;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Toggles the id: for example, tapping id "a" adds it, and tapping "a" again removes it. Only
     * the first row carrying that id is redrawn.
     */
    public void setSelectType(OnlineFilterBean item) {
        String id = item.getId();
        if (selectTypes.contains(id)) {
            selectTypes.remove(id);
        } else {
            selectTypes.add(id);
        }
        for (int i = 0; i < getList().size(); i++) {
            if (getList().get(i).getId().equals(id)) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Appends ids without removing duplicates and without redrawing, so it should run before the
     * rows are bound. An id stored twice makes getSelectTypes return its bean twice.
     */
    public void setSelectTypes(List<String> items) {
        selectTypes.addAll(items);
    }

    /**
     * Result follows list order, not selection order. Ids that match no current item and empty ids
     * are skipped.
     */
    public List<OnlineFilterBean> getSelectTypes() {
        List<OnlineFilterBean> list = new ArrayList<>();
        for (OnlineFilterBean onlineFilterBean : getList()) {
            for (String selectType : selectTypes) {
                if (!TextUtils.isEmpty(selectType))
                    if (onlineFilterBean.getId().equals(selectType)) {
                        list.add(onlineFilterBean);
                    }
            }
        }
        return list;
    }

    public void resetSelectTypes() {
        selectTypes.clear();
        // Redraws every row so each background falls back to the default drawable.
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public MusicFilterTypeAdapter.MusicFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_filter_type, parent, false);
        return new MusicFilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MusicFilterViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        holder.name.setText(getItem(position).getTitle());
        // The background is the only selection cue, and it is chosen from selectTypes on every
        // bind.
        holder.bgLayout.setBackgroundResource(selectTypes.contains(getItem(position).getId()) ? R.drawable.old_app_online_filter_selected : R.drawable.old_app_online_filter_default);
    }


    static class MusicFilterViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        RelativeLayout bgLayout;

        public MusicFilterViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            bgLayout = itemView.findViewById(R.id.bgLayout);
        }
    }
}
