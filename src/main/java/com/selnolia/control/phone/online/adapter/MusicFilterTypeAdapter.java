/*
 * Shows filter options as toggleable chips and keeps the chosen ones as a list of option ids
 * rather than positions, so a selection survives a change to the list. setSelectType toggles one
 * id and rebinds its row, and setSelectTypes preloads ids. getSelectTypes maps ids back to beans,
 * and resetSelectTypes clears everything. onBindViewHolder picks the selected or default
 * background from that id list.
 */
package com.selnolia.control.phone.online.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.OnlineFilterBean;
import com.selnolia.control.phone.online.R;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class MusicFilterTypeAdapter extends BaseRecyclerAdapter<OnlineFilterBean, MusicFilterTypeAdapter.MusicFilterViewHolder> {

    private Context context;
    private boolean isGenres;
    private String type;
    /**
     * Ids of the selected options, compared by String equality with OnlineFilterBean.getId.
     */
    private final List<String> selectTypes = new ArrayList<>();
    public MusicFilterTypeAdapter(Context context,boolean isGenres){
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
     * Toggle: an id already present is removed, otherwise it is added. Only the first row with
     * that id is notified.
     */
    public void setSelectType(OnlineFilterBean onlineFilterBean) {
        String id = onlineFilterBean.getId();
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
     * Appends without clearing, deduplicating or notifying, so call it before the rows are bound
     * or refresh them afterwards.
     */
    public void setSelectTypes(List<String> ids) {
        selectTypes.addAll(ids);
    }

    /**
     * Returns selected beans in list order and skips empty ids. A bean is added once for each
     * matching id, so an id loaded twice yields the bean twice.
     */
    public List<OnlineFilterBean> getSelectTypes() {
        List<OnlineFilterBean> onlineFilterBeans = new ArrayList<>();
        for (OnlineFilterBean onlineFilterBean : getList()) {
            for (String s : selectTypes) {
                if (!TextUtils.isEmpty(s)) {
                    if (onlineFilterBean.getId().equals(s)) {
                        onlineFilterBeans.add(onlineFilterBean);
                    }
                }
            }
        }
        return onlineFilterBeans;
    }

    public void resetSelectTypes() {
        selectTypes.clear();
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public MusicFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MusicFilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MusicFilterViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.name.setText(getItem(position).getTitle());
        holder.bgLayout.setBackgroundResource(selectTypes.contains(getItem(position).getId()) ? R.drawable.online_filter_selected : R.drawable.online_filter_default);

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
