/*
 * Lists DeviceFile entries, each row showing an icon picked by the entry's type plus its name, and
 * passes clicks to a listener. The view holder is its own click listener. On a click it looks the
 * entry up again by its current adapter position. Type 0 is handled as a folder and goes to
 * onFolderClick, and every other type goes to onFileClick. Binding and clicks both index the same
 * files list.
 */
package com.selnolia.control.phone.module.file.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.module.file.bean.DeviceFile;

import java.util.ArrayList;

public class DeviceFileAdapter extends RecyclerView.Adapter<DeviceFileAdapter.DeviceFileViewHolder> {
    /**
     * Both binding and click handling read entries from this list by position.
     */
    private ArrayList<DeviceFile> files = new ArrayList<>();
    private OnDeviceFileClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull final DeviceFileViewHolder holder, int position) {
        DeviceFile file = files.get(position);
        // 按文件类型选择图标
        int id;
        // Types 0 through 11 each select their own drawable, and any other type falls back to the
        // default drawable.
        switch (file.getType()){
            case 0:
                id = 2131230961;
                break;
            case 1:
                id = 2131230964;
                break;
            case 2:
                id = 2131230963;
                break;
            case 3:
                id = 2131230962;
                break;
            case 4:
                id = 2131230968;
                break;
            case 5:
                id = 2131230958;
                break;
            case 6:
                id = 2131230966;
                break;
            case 7:
                id = 2131230960;
                break;
            case 8:
                id = 2131230970;
                break;
            case 9:
                id = 2131230967;
                break;
            case 10:
                id = 2131230969;
                break;
            case 11:
                id = 2131230971;
                break;
            default:
                id = 2131230965;
                break;
        }
        holder.iconView.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(id));
        holder.nameView.setText(file.getName());
        // The holder is reassigned as the listener on each bind, and it resolves the position only
        // when clicked, so it follows the row if the row moves.
        holder.itemView.setOnClickListener(holder);
    }

    @NonNull
    @Override
    public DeviceFileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492990, parent, false);
        return new DeviceFileViewHolder(view);
    }

    public void setListener(OnDeviceFileClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    class DeviceFileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView nameView;
        private ImageView iconView;
        DeviceFileViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(2131296676);
            iconView = itemView.findViewById(2131296671);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, clicks are ignored.
            if (listener != null) {
                int position = getAdapterPosition();
                DeviceFile file = files.get(position);
                // Type 0 matches the first icon case and is the only type routed as a folder.
                if(file.getType() != 0){
                    listener.onFileClick(v, file, position);
                }else{
                    listener.onFolderClick(v, file, position);
                }
            }
        }
    }

    /**
     * The callback receives the clicked view, the entry and its adapter position at the time of
     * the click.
     */
    public interface OnDeviceFileClickListener {
        void onFileClick(View view, DeviceFile file, int position);
        void onFolderClick(View view, DeviceFile file, int position);
    }
}
