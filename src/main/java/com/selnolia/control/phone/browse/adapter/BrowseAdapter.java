/*
 * Lists FileItem rows, each with an icon chosen by Utils, the item name and a checkbox, and lets
 * at most one row be checked at a time. The checked row is kept as a position in selection, with
 * -1 meaning none. Each bind attaches a fresh CheckChangeListener to the row's box; it updates
 * selection, rebinds the row that lost its tick and reports the new value to the
 * ItemCheckListener. The same ItemCheckListener decides for each item whether its box is shown.
 * Replacing the list through setList clears the selection.
 */
package com.selnolia.control.phone.browse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.browse.bean.FileItem;
import com.selnolia.control.phone.tool.Utils;

import java.util.List;

public class BrowseAdapter extends BaseRecyclerAdapter<FileItem, BrowseAdapter.FileViewHolder> {
    /**
     * Position of the single checked row in the current list, or -1 when none is checked; read
     * back through getSelection.
     */
    private int selection = -1;
    private ItemCheckListener onItemCheckListener;

    class FileViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;
        private CheckBox checkBox;

        private FileViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(2131296921);
            checkBox = itemView.findViewById(2131297148);
        }
    }

    /**
     * Handler bound to one holder; it resolves the row from the holder when the box changes, not
     * when it is created.
     */
    private class CheckChangeListener implements CheckBox.OnCheckedChangeListener {
        private FileViewHolder holder;

        private CheckChangeListener(FileViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Takes the holder's position at event time because holders are recycled across rows;
            // anything outside 0..getItemCount()-1, such as NO_POSITION (-1), is ignored.
            int position = holder.getAdapterPosition();
            if (position >= 0 && position < getItemCount()) {
                if (isChecked) {
                    if (selection != position) {
                        // Example: with row 2 selected, checking row 5 sets selection to 5 and
                        // rebinds row 2, whose bind calls setChecked(false), so only one box stays
                        // ticked; the listener is then told 5.
                        int temp = selection;
                        selection = position;
                        if (temp != -1) {
                            notifyItemChanged(temp);
                        }
                        onItemCheckListener.onCheck(selection);
                    }
                } else {
                    // Unchecking clears the selection only when the box belongs to the selected
                    // row; the listener then receives -1.
                    if (selection == position) {
                        selection = -1;
                        onItemCheckListener.onCheck(selection);
                    }
                }
            }
        }
    }

    public BrowseAdapter() {
    }

    public int getSelection() {
        return selection;
    }

    @Override
    public void setList(List<FileItem> list) {
        super.setList(list);
        // Positions from the old list mean nothing in the new one, so the selection is reset after
        // the base class has taken the list.
        selection = -1;
    }

    public void setOnItemCheckListener(ItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        FileItem item = getItem(position);
        holder.icon.setImageResource(Utils.getFileItemIcon(item));
        holder.title.setText(item.getName());
        // Re-deriving the tick from selection on every bind is how notifyItemChanged on the old
        // row unticks it.
        holder.checkBox.setChecked(position == selection);
        holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(holder));
        // The listener is called on every bind without a null check, so one has to be set before
        // any row is bound.
        holder.checkBox.setVisibility(onItemCheckListener.isCheckable(item) ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131493033, parent, false));
    }

    /**
     * Supplied by the screen: isCheckable filters which items get a visible box, and onCheck
     * receives the new selection or -1.
     */
    public interface ItemCheckListener {
        boolean isCheckable(FileItem item);

        void onCheck(int selection);
    }
}
