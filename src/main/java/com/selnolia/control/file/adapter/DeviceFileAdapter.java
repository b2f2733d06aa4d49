/*
 * RecyclerView adapter that lists device files, each with an icon chosen from its numeric type and
 * its name. A row click goes to the OnItemClickListener: folders to onOpenListClick, everything
 * else to onOpenFileClick. The adapter also remembers the path of the listing and the type of its
 * first entry, and getParentPath derives a parent from that path.
 */
package com.selnolia.control.file.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.file.R;
import com.selnolia.control.file.bean.DeviceFile;

import java.util.ArrayList;

public class DeviceFileAdapter extends RecyclerView.Adapter<DeviceFileAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so getFiles returns the same list the adapter displays.
     */
    private ArrayList<DeviceFile> files;

    private OnItemClickListener listener;
    private String path;
    /**
     * Type of the first file of the latest non-empty list; an empty list keeps the previous value,
     * or 0 if none was ever set.
     */
    private int type;

    /**
     * Codes matched against DeviceFile.getType() in onBindViewHolder; any code outside 0 to 11
     * gets the generic file_other icon.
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

    /**
     * Acts as its own click listener; onBindViewHolder attaches it to the whole row.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView title;
        private ImageView icon;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.file_title);
            icon = itemView.findViewById(R.id.file_icon);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Position is read at click time so the file matches the row's current place in
                // the list.
                int position = getAdapterPosition();
                DeviceFile file = files.get(position);
                if (file.getType() != TYPE_FOLDER) {
                    listener.onOpenFileClick(v, file, position);
                } else {
                    listener.onOpenListClick(v, file, position);
                }
            }
        }
    }

    public DeviceFileAdapter(ArrayList<DeviceFile> files, String path) {
        this.files = files;
        this.path = path;
        if (!files.isEmpty()) {
            this.type = files.get(0).getType();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_center_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeviceFile file = files.get(position);
        int iconId;
        switch (file.getType()) {
            case TYPE_FOLDER:
                iconId = R.drawable.file_folder;
                break;
            case TYPE_MUSIC:
                iconId = R.drawable.file_music;
                break;
            case TYPE_MOVIE:
                iconId = R.drawable.file_movie;
                break;
            case TYPE_IMAGE:
                iconId = R.drawable.file_image;
                break;
            case TYPE_TXT:
                iconId = R.drawable.file_txt;
                break;
            case TYPE_APK:
                iconId = R.drawable.file_apk;
                break;
            case TYPE_PDF:
                iconId = R.drawable.file_pdf;
                break;
            case TYPE_DOC:
                iconId = R.drawable.file_doc;
                break;
            case TYPE_XLS:
                iconId = R.drawable.file_xls;
                break;
            case TYPE_PPT:
                iconId = R.drawable.file_ppt;
                break;
            case TYPE_WEB:
                iconId = R.drawable.file_web;
                break;
            case TYPE_ZIP:
                iconId = R.drawable.file_zip;
                break;
            default:
                iconId = R.drawable.file_other;
                break;
        }
        holder.icon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(iconId));
        holder.title.setText(file.getName());
        // The holder looks the file up again on click, so binding need not capture the file.
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setFiles(ArrayList<DeviceFile> files, String path) {
        this.files = files;
        this.path = path;
        if (!files.isEmpty()) {
            this.type = files.get(0).getType();
        }
        // Redraws every row, as the whole list may have changed.
        notifyDataSetChanged();
    }

    public ArrayList<DeviceFile> getFiles() {
        return files;
    }

    public String getParentPath() {
        String parentPath;
        // For "/a/b/c" there is no '#', so the result is "/a/b". For "/a/b#x", '#' (4) follows the
        // last '/' (2), so the result is the segment between them, "b". A path with neither
        // character makes substring(0, -1) throw.
        int lastXie = path.lastIndexOf("/");
        int lastJing = path.lastIndexOf("#");
        if (lastJing > lastXie) {
            parentPath = path.substring(lastXie + 1, lastJing);
        } else {
            parentPath = path.substring(0, lastXie);
        }
        return parentPath;
    }

    public int getType() {
        return type;
    }

    public interface OnItemClickListener {

        void onOpenListClick(View view, DeviceFile file, int position);

        void onOpenFileClick(View view, DeviceFile file, int position);
    }
}
