/*
 * Lists the choices for one category filter, where type picks both the element class of objects
 * and the title of row 0. For types 0 to 4, row 0 is an "all" entry and row n shows objects[n-1];
 * for type 5, row 0 is a sort title and row n shows objects[n]. A tapped row becomes the selection
 * and is reported by its adapter position. setSelection moves the highlight from outside without
 * calling the listener.
 */
package com.selnolia.control.old.phone.module.poster.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.zalnorel.mylibrary.posterbean.AppArea;
import com.zalnorel.mylibrary.posterbean.GenreInfo;
import com.selnolia.control.old.phone.module.poster.bean.SourceInfo;

import java.util.List;

public class CategoryConfigAdapter extends RecyclerView.Adapter<CategoryConfigAdapter.CategoryConfigViewHolder> {
    private int type;
    /**
     * Adapter position of the highlighted row; 0 is the "all" row or the sort title.
     */
    private int selection = 0;
    private List<?> objects;
    private OnCategoryConfigListener onCategoryListener;

    public CategoryConfigAdapter(int type, List<?> objects) {
        this.type = type;
        this.objects = objects;
    }

    public void setOnCategoryListener(OnCategoryConfigListener onCategoryListener) {
        this.onCategoryListener = onCategoryListener;
    }

    /**
     * Calls with the current value are ignored; otherwise every row rebinds so the old highlight
     * is cleared.
     */
    public void setSelection(int selection) {
        if(this.selection != selection) {
            this.selection = selection;
            notifyDataSetChanged();
        }
    }

    @Override
    public CategoryConfigViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryConfigViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryConfigViewHolder holder, int position) {
        // Type 5 adds no extra row, so objects.get(0) is never displayed; row 0 shows the sort
        // title in its place.
        if(type == 5) {
            if(position == 0) {
                holder.name.setText(R.string.old_app_title_sort);
            } else {
                String name = (String) objects.get(position);
                holder.name.setText(name);
            }
        } else {
            if(position == 0) {
                switch (type) {
                    case 0: {
                        holder.name.setText(R.string.old_app_all_source);
                        break;
                    }
                    case 1: {
                        holder.name.setText(R.string.old_app_all_type);
                        break;
                    }
                    case 2: {
                        holder.name.setText(R.string.old_app_all_genre);
                        break;
                    }
                    case 3: {
                        holder.name.setText(R.string.old_app_all_area);
                        break;
                    }
                    case 4: {
                        holder.name.setText(R.string.old_app_all_year);
                        break;
                    }
                }
            } else {
                // Offset by one for the "all" row. Each type casts to its own class: 0 is
                // SourceInfo, 1 and 4 are String, 2 is GenreInfo and 3 is AppArea.
                Object obj = objects.get(position - 1);
                switch (type) {
                    case 0: {
                        SourceInfo sourceInfo = (SourceInfo) obj;
                        holder.name.setText(sourceInfo.getName());
                        break;
                    }
                    case 1: {
                        String name = (String) obj;
                        holder.name.setText(name);
                        break;
                    }
                    case 2: {
                        GenreInfo genreInfo = (GenreInfo) obj;
                        holder.name.setText(genreInfo.getName());
                        break;
                    }
                    case 3: {
                        AppArea appArea = (AppArea) obj;
                        holder.name.setText(appArea.getName());
                        break;
                    }
                    case 4: {
                        String year = (String) obj;
                        holder.name.setText(year);
                        break;
                    }
                }
            }
        }
        holder.name.setSelected(position == selection);
        holder.itemView.setOnClickListener(new ItemListener(holder));
    }

    @Override
    public int getItemCount() {
        // For example, 3 genres give 4 rows under type 2, but a 3-element list gives 3 rows under
        // type 5.
        return type == 5 ? objects.size() : objects.size() + 1;
    }

    class CategoryConfigViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        private CategoryConfigViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

    public interface OnCategoryConfigListener {
        void onCategory(int type, List<?> objects, int selection);
    }

    private class ItemListener implements View.OnClickListener {
        private CategoryConfigViewHolder holder;

        private ItemListener(CategoryConfigViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 (NO_POSITION) while the row is being removed or
            // rebound, hence the range check.
            int index = holder.getAdapterPosition();
            if(index != selection && index >= 0 && index < getItemCount()) {
                // Without a listener a tap changes nothing, not even the highlight. Only the old
                // and new rows rebind, and the listener gets the adapter position, so 0 means
                // "all" for types 0 to 4.
                if(onCategoryListener != null) {
                    int oldSelection = selection;
                    selection = index;
                    notifyItemChanged(oldSelection);
                    notifyItemChanged(index);
                    onCategoryListener.onCategory(type, objects, index);
                }
            }
        }
    }
}
