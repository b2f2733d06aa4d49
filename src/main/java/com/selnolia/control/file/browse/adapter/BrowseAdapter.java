/*
 * Lists FileItems with an icon, a name and a check box, and allows at most one checked row. The
 * adapter owns selection as the checked position, or -1 for none. The OnItemCheckListener decides
 * which items can be checked and is told each time the selection changes. A new list always clears
 * the selection.
 */
package com.selnolia.control.file.browse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.filebean.bean.FileItem;
import com.zalnorel.mylibrary.tool.Utils;
import com.selnolia.control.file.R;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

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
        // Reset after the new list is stored, because old positions no longer point at the same
        // items.
        selection = -1;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_browse, parent, false));
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        FileItem fileItem = getItem(position);
        holder.icon.setImageResource(Utils.getFileItemIcon(fileItem));
        holder.name.setText(fileItem.getName());
        // Checked state comes from selection, not from the view, so recycled rows show the right
        // state.
        holder.select.setChecked(position == selection);
        // A fresh listener is attached on every bind; it reads the holder's current position when
        // the box changes, not the position at bind time.
        holder.select.setOnCheckedChangeListener(new ItemCheckListener(holder));
        // onItemCheckListener is called without a null check, so it must be set before any row is
        // bound.
        holder.select.setVisibility(onItemCheckListener.isCheckable(fileItem) ? View.VISIBLE : View.GONE);
        // img_right is visible exactly when the check box is, and both are gone for items that
        // cannot be checked.
        holder.img_right.setVisibility(!onItemCheckListener.isCheckable(fileItem) ? View.GONE : View.VISIBLE);
    }

    class FileViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView name;
        private CheckBox select;
        private ImageView img_right;

        private FileViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            select = itemView.findViewById(R.id.select);
            img_right = itemView.findViewById(R.id.img_right);
        }
    }

    private class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {

        private FileViewHolder holder;

        private ItemCheckListener(FileViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int adapterPosition = holder.getAdapterPosition();
            // Ignores events while the holder has no valid position, such as -1 during a layout
            // change.
            if (adapterPosition < 0 || adapterPosition >= getItemCount()) return;
            if (isChecked) {
                // Checking a row that is already selected does nothing.
                if (selection == adapterPosition) return;
                int last = selection;
                selection = adapterPosition;
                // The old row is redrawn so its box shows unchecked; for example, with 2 selected
                // and 5 checked, selection becomes 5, row 2 rebinds and onCheck(5) fires.
                if (last != -1) {
                    notifyItemChanged(last);
                }
                onItemCheckListener.onCheck(selection);
            } else {
                // Unchecking matters only for the selected row; it clears selection and reports
                // -1.
                if (selection == adapterPosition) {
                    selection = -1;
                    onItemCheckListener.onCheck(selection);
                }
            }
        }
    }

    /**
     * isCheckable controls check-box visibility, and onCheck receives the new selection or -1.
     */
    public interface OnItemCheckListener {
        boolean isCheckable(FileItem fileItem);
        void onCheck(int position);
    }
}
