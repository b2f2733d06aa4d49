/*
 * Shows a list of DeviceFile entries as icon-and-name rows and reports taps to a caller-supplied
 * OnItemClickListener. The constructor or setFiles supplies the list together with the path it
 * came from. Binding picks an icon from each file's integer type. The inner ViewHolder reads the
 * adapter's current list and listener at click time, sending folders and other files to different
 * callbacks. getParentPath and getType expose values derived from the most recently supplied path
 * and list.
 */
package com.selnolia.control.old.phone.module.file.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.file.bean.DeviceFile;

import java.util.ArrayList;

public class DeviceFileAdapter extends RecyclerView.Adapter<DeviceFileAdapter.ViewHolder> {
    /**
     * Codes compared against DeviceFile.getType(). The icon switch and the folder check in the
     * click handler both depend on these values, and any unlisted code falls through to the
     * generic icon.
     */
    private static final int TYPE_FOLDER = 0;
    private static final int TYPE_MUSIC = 1;
    private static final int TYPE_MOVIE = 2;
    private static final int TYPE_IMAGE = 3;
    private static final int TYPE_TXT = 4;
    private static final int TYPE_APK = 5;
    private static final int TYPE_PDF = 6;
    private static final int TYPE_DOC = 7;
    private static final int TYPE_XLS = 8;
    private static final int TYPE_PPT = 9;
    private static final int TYPE_WEB = 10;
    private static final int TYPE_ZIP = 11;
    private ArrayList<DeviceFile> files;
    private OnItemClickListener listener;
    /**
     * Type of the first file in the current list. It is left untouched when a new list is empty,
     * so it keeps the previous list's value, or 0 if the adapter was built with an empty list.
     */
    private int type;
    private String path;

    /**
     * The list is held by reference, not copied, so changes made through getFiles reach the screen
     * only after a notify call.
     */
    public DeviceFileAdapter(ArrayList<DeviceFile> files, String path) {
        this.files = files;
        this.path = path;
        if (!files.isEmpty()) {
            this.type = files.get(0).getType();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_file_center_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DeviceFile file = files.get(position);
        int resId;
        switch (file.getType()) {
            case TYPE_FOLDER:
                resId = R.drawable.old_app_file_folder;
                break;
            case TYPE_MUSIC:
                resId = R.drawable.old_app_file_music;
                break;
            case TYPE_MOVIE:
                resId = R.drawable.old_app_file_movie;
                break;
            case TYPE_IMAGE:
                resId = R.drawable.old_app_file_image;
                break;
            case TYPE_TXT:
                resId = R.drawable.old_app_file_txt;
                break;
            case TYPE_APK:
                resId = R.drawable.old_app_file_apk;
                break;
            case TYPE_PDF:
                resId = R.drawable.old_app_file_pdf;
                break;
            case TYPE_DOC:
                resId = R.drawable.old_app_file_doc;
                break;
            case TYPE_XLS:
                resId = R.drawable.old_app_file_xls;
                break;
            case TYPE_PPT:
                resId = R.drawable.old_app_file_ppt;
                break;
            case TYPE_WEB:
                resId = R.drawable.old_app_file_web;
                break;
            case TYPE_ZIP:
                resId = R.drawable.old_app_file_zip;
                break;
            default:
                resId = R.drawable.old_app_file_other;
                break;
        }
        Resources resources = holder.itemView.getContext().getResources();
        holder.icon.setImageDrawable(resources.getDrawable(resId));
        holder.title.setText(file.getName());
        // The holder itself is the click handler; it looks the file up by adapter position when
        // tapped rather than capturing the file bound here.
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces both list and path and redraws every row, since no per-item change information is
     * available.
     */
    public void setFiles(ArrayList<DeviceFile> files, String path) {
        this.files = files;
        this.path = path;
        if (!files.isEmpty()) {
            this.type = files.get(0).getType();
        }
        notifyDataSetChanged();
    }

    public ArrayList<DeviceFile> getFiles() {
        return files;
    }

    /**
     * Splits path on its last '/' and last '#'. If a '#' follows the last '/', only the segment
     * between them is returned, so "a/b/c#d" gives "c". Otherwise everything before the last '/'
     * is returned, so "a/b/c" gives "a/b" and "x#y/z" gives "x#y". The path must contain a '/' or
     * a '#', because with neither the end index is -1 and substring throws.
     */
    public String getParentPath() {
        String parentPath;
        int position1 = path.lastIndexOf("/");
        int position2 = path.lastIndexOf("#");
        if (position2 > position1) {
            parentPath = path.substring(position1 + 1, position2);
        } else {
            parentPath = path.substring(0, position1);
        }
        return parentPath;
    }

    public int getType() {
        return type;
    }

    public interface OnItemClickListener {
        void onOpenFileClick(View view, DeviceFile file, int position);
        void onOpenListClick(View view, DeviceFile file, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView title;
        private ImageView icon;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.file_title);
            icon = itemView.findViewById(R.id.file_icon);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored.
            if (listener != null) {
                int position = getAdapterPosition();
                DeviceFile file = files.get(position);
                // Folders ask the caller to open a new listing; every other type asks it to open
                // the file.
                if (file.getType() == TYPE_FOLDER) {
                    listener.onOpenListClick(v, file, position);
                } else {
                    listener.onOpenFileClick(v, file, position);
                }
            }
        }
    }
}
