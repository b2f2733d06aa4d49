/*
 * Lists one filter dimension, chosen by a type code, and highlights a single selected row. Types 0
 * to 4 (source, type, genre, area and year) show an "all" row before the items and cast each item
 * to the class that type expects. Type 5 is the sort list and uses the items with no extra row. A
 * click moves the highlight and reports the type, the list and the clicked adapter position to the
 * listener, while setSelection moves the highlight without reporting.
 */
package com.selnolia.control.phone.module.poster.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.posterbean.AppArea;
import com.zalnorel.mylibrary.posterbean.GenreInfo;
import com.zalnorel.mylibrary.posterbean.SourceInfo;
import com.selnolia.control.phone.R;

import java.util.List;

/**
 * @name CategoryConfigAdapter
 * @desc 类别筛选列表适配器
 */
public class CategoryConfigAdapter extends RecyclerView.Adapter<CategoryConfigAdapter.CategoryConfigViewHolder> {

    private OnCategoryConfigListener onCategoryListener;
    /**
     * Element classes must match the casts for this adapter's type, e.g. SourceInfo for type 0 and
     * String for types 1, 4 and 5.
     */
    private List<?> objects;
    /**
     * Holds an adapter position, so 0 is the "all" row for types 0 to 4 and the title row for type
     * 5.
     */
    private int selection = 0;
    private int type;

    public CategoryConfigAdapter(int type, List<?> objects) {
        this.type = type;
        this.objects = objects;
    }

    public void setOnCategoryListener(OnCategoryConfigListener onCategoryListener) {
        this.onCategoryListener = onCategoryListener;
    }

    /**
     * Redraws only when the value changes and never calls the listener.
     */
    public void setSelection(int selection) {
        if (this.selection != selection) {
            this.selection = selection;
            notifyDataSetChanged();
        }
    }

    @Override
    public CategoryConfigViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryConfigViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryConfigViewHolder holder, int position) {
        // type 5 is the sort list: the first entry is replaced by the title
        if (type == 5) {
            if (position == 0) {
                holder.name.setText(R.string.title_sort);
            } else {
                String s = (String) objects.get(position);
                holder.name.setText(s);
            }
        } else {
            if (position == 0) {
                switch (type) {
                    case 0:
                        holder.name.setText(R.string.all_source);
                        break;
                    case 1:
                        holder.name.setText(R.string.all_type);
                        break;
                    case 2:
                        holder.name.setText(R.string.all_genre);
                        break;
                    case 3:
                        holder.name.setText(R.string.all_area);
                        break;
                    case 4:
                        holder.name.setText(R.string.all_year);
                        break;
                }
            } else {
                // The "all" row takes position 0, so list items are shifted by one; position 3
                // shows objects.get(2).
                Object o = objects.get(position - 1);
                switch (type) {
                    case 0:
                        SourceInfo info = (SourceInfo) o;
                        holder.name.setText(info.getName());
                        break;
                    case 1:
                        String typeStr = (String) o;
                        holder.name.setText(typeStr);
                        break;
                    case 2:
                        GenreInfo genre = (GenreInfo) o;
                        holder.name.setText(genre.getName());
                        break;
                    case 3:
                        AppArea area = (AppArea) o;
                        holder.name.setText(area.getName());
                        break;
                    case 4:
                        String year = (String) o;
                        holder.name.setText(year);
                        break;
                }
            }
        }
        // Selection state and the click listener are set again on every bind, so recycled rows
        // don't keep another row's state.
        holder.name.setSelected(position == selection);
        holder.itemView.setOnClickListener(new ItemListener(holder));
    }

    @Override
    public int getItemCount() {
        // The sort list adds no row because its title takes the place of its first entry.
        if (type == 5) {
            return objects.size();
        }
        return objects.size() + 1;
    }

    class CategoryConfigViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        private CategoryConfigViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

    private class ItemListener implements View.OnClickListener {
        private CategoryConfigViewHolder holder;

        private ItemListener(CategoryConfigViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 while the row is being removed or rebuilt, which the
            // bounds check rejects.
            int position = holder.getAdapterPosition();
            if (position != selection && position >= 0 && position < getItemCount()) {
                // Without a listener the click changes nothing, not even the highlight.
                if (onCategoryListener != null) {
                    int oldSelection = selection;
                    selection = position;
                    notifyItemChanged(oldSelection);
                    notifyItemChanged(position);
                    // The index passed on is the adapter position, so for types 0 to 4 a listener
                    // must subtract one to index the list, and 0 means "all".
                    onCategoryListener.onCategory(type, objects, position);
                }
            }
        }
    }

    public interface OnCategoryConfigListener {
        void onCategory(int type, List<?> objects, int index);
    }
}
