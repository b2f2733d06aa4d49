/*
 * Shows a directory's entries as rows with an icon, a name and a checkbox, and allows at most one
 * row to be checked at a time. The checked row's position is kept in selection, and replacing the
 * list resets it. Each bind asks the OnItemCheckListener whether to show the checkbox. Each
 * checkbox change goes through ItemCheckListener, which updates selection, rebinds the row that
 * was checked before so it unchecks, and reports the new position (or -1) back to the listener.
 */
package com.selnolia.control.old.phone.browse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.browse.bean.FileItem;
import com.selnolia.control.old.phone.tool.Utils;

import java.util.List;

public class BrowseAdapter extends BaseRecyclerAdapter<FileItem, BrowseAdapter.FileViewHolder> {

    /**
     * Adapter position of the checked row, or -1 when no row is checked.
     */
    private int selection = -1;
    private OnItemCheckListener onItemCheckListener;

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    public int getSelection() {
        return selection;
    }

    @Override
    public void setList(List<FileItem> list) {
        super.setList(list);
        // A position from the old list would point at an unrelated entry in the new one, so the
        // selection is cleared.
        selection = -1;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_browse, parent, false));
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        FileItem item = getItem(position);
        holder.icon.setImageResource(Utils.getFileItemIcon(item));
        holder.name.setText(item.getName());
        // The checkbox state is derived from selection on every bind, so recycled views never
        // carry a stale check.
        holder.select.setChecked(position == selection);
        holder.select.setOnCheckedChangeListener(new ItemCheckListener(holder));
        // The listener is called here without a null check, so setOnItemCheckListener must be
        // called before any row is bound.
        holder.select.setVisibility(onItemCheckListener.isCheckable(item) ? View.VISIBLE : View.GONE);

    }

    class FileViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView name;
        private CheckBox select;

        private FileViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            select = itemView.findViewById(R.id.select);
        }
    }

    private class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {

        private FileViewHolder holder;

        private ItemCheckListener(FileViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The position is read when the event fires rather than at bind time, so it stays
            // right after rows move; events for holders no longer in the list fall outside the
            // range check and are ignored.
            int position = holder.getAdapterPosition();
            if (position >= 0 && position < getItemCount()) {
                if (isChecked) {
                    // Example: with row 2 checked, checking row 5 sets selection to 5, rebinds row
                    // 2 so its box clears, and reports 5. Unchecking row 5 afterwards sets
                    // selection to -1 and reports -1.
                    if (selection != position) {
                        int oldPosition = selection;
                        selection = position;
                        if (oldPosition != -1) {
                            notifyItemChanged(oldPosition);
                        }
                        onItemCheckListener.onCheck(selection);
                    }
                } else {
                    if (selection == position) {
                        selection = -1;
                        onItemCheckListener.onCheck(selection);
                    }
                }
            }
        }
    }

    public interface OnItemCheckListener {
        void onCheck(int position);

        boolean isCheckable(FileItem item);
    }
}
