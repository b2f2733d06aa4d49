/*
 * Shows filter options as selectable rows and keeps the selection as a list of ids rather than
 * positions. toggleSelection adds or removes one id and redraws the matching row. clearSelection
 * empties the ids and redraws every row. getSelectedItems maps the ids back to the current beans
 * in list order. The keyword is only stored and returned; binding never reads it.
 */
package com.selnolia.control.phone.module.Online.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.module.Online.bean.OnlineFilterBean;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class MusicFilterTypeAdapter extends BaseRecyclerAdapter<OnlineFilterBean, MusicFilterTypeAdapter.FilterTypeHolder> {
    /**
     * Ids of the selected options; addSelections can store the same id more than once.
     */
    private final List<String> selectedIds = new ArrayList<>();
    private String keyword ;

    public MusicFilterTypeAdapter(Context context, boolean hasHeader) {
    }

    /**
     * Checks each bean against every stored id and skips empty ids. A bean whose id is stored
     * twice is added twice, and ids with no matching bean add nothing.
     */
    public List<OnlineFilterBean> getSelectedItems() {
        List<OnlineFilterBean> list = new ArrayList<>();
        for (OnlineFilterBean bean : getList()) {
            for (String value : selectedIds) {
                if (!TextUtils.isEmpty(value) && bean.getId().equals(value)) {
                    list.add(bean);
                }
            }
        }
        return list;
    }
    public String getKeyword() {
        return keyword;
    }
    @Override
    public void onBindViewHolder(@NonNull MusicFilterTypeAdapter.FilterTypeHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.title.setText(getItem(position).getTitle());
        // One of two background resources marks whether this option's id is currently selected.
        holder.background.setBackgroundResource(selectedIds.contains(getItem(position).getId()) ? 2131231333 : 2131231332);
    }
    @NonNull
    @Override
    public MusicFilterTypeAdapter.FilterTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493042, parent, false);
        return new MusicFilterTypeAdapter.FilterTypeHolder(view);
    }

    public void clearSelection() {
        selectedIds.clear();
        notifyItemRangeChanged(0,getItemCount());
    }

    /**
     * Removing takes out a single occurrence of the id, and only the first row carrying that id is
     * redrawn.
     */
    public void toggleSelection(OnlineFilterBean item) {
        String id = item.getId();
        if (selectedIds.contains(id)) {
            selectedIds.remove(id);
        } else {
            selectedIds.add(id);
        }
        for (int i = 0; i < getList().size(); i++) {
            if (getList().get(i).getId().equals(id)){
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Requests no redraw, so rows already on screen keep their old background until they are bound
     * again.
     */
    public void addSelections(List<String> selectedKeys) {
        selectedIds.addAll(selectedKeys);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;

    }

    static class FilterTypeHolder extends RecyclerView.ViewHolder{
        TextView title;
        RelativeLayout background;

        public FilterTypeHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(2131296921);
            background = itemView.findViewById(2131296416);
        }
    }
}
