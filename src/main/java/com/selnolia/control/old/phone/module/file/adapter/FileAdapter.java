/*
 * Fills file-browser rows from FileItem objects with an icon, the name, an optional second line of
 * details and a directory arrow. The details depend on the item's category: date and size for
 * plain files, media metadata read from URL query parameters for UPnP items, usable and total
 * space for flash and USB storage, and a display path for SMB and NFS mounts. A separate editor
 * mode turns taps into per-position selection toggles instead of the base class's click handling.
 * The duration and bitrate formatters are public static, so they can be called without an adapter.
 */
package com.selnolia.control.old.phone.module.file.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.browse.bean.FileItem;
import com.selnolia.control.old.phone.tool.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.garrotec.tool.Toolc;
import org.garrotec.tool.net.UriParams;

public class FileAdapter extends BaseRecyclerAdapter<FileItem, FileAdapter.FileViewHolder> {
    /**
     * Selection flags keyed by adapter position. They are toggled only while editor mode is on and
     * are cleared whenever the mode is set.
     */
    private final SparseBooleanArray selectors = new SparseBooleanArray();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private boolean isEditorMode = false;

    /**
     * An empty current list is replaced by a new ArrayList holding just this item, which is passed
     * to setList. Otherwise the item is appended in place and only the new last row is announced.
     */
    @Override
    public void add(FileItem data) {
        List<FileItem> list = getList();
        if (list.isEmpty()) {
            list = new ArrayList<>();
            list.add(data);
            setList(list);
        } else {
            list.add(data);
            notifyItemInserted(list.size() - 1);
        }
    }

    /**
     * Setting the mode, even to its current value, drops every selection and rebinds all rows.
     */
    public void setEditorMode(boolean editorMode) {
        isEditorMode = editorMode;
        selectors.clear();
        notifyDataSetChanged();
    }

    public boolean isEditorMode() {
        return isEditorMode;
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_file_item, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        FileItem item = getItem(position);
        holder.icon.setImageResource(Utils.getFileItemIcon(item));
        String name = item.getName();
        String infos = null;
        // The item's category decides the second line. Categories not listed leave infos null,
        // which hides that line below.
        switch (item.getType()) {
            case FileItem.TYPE_FILE:
                infos = getItemInfos(holder.itemView.getContext(), item);
                break;
            case FileItem.TYPE_FLASH:
            case FileItem.TYPE_USB:
                Context context = holder.itemView.getContext();
                String usableSize = Toolc.formatFileSize(item.getUsableSpace());
                String totalSize = Toolc.formatFileSize(item.getTotalSpace());
                String usable = context.getString(R.string.old_app_usable_space, usableSize);
                String total = context.getString(R.string.old_app_total_space, totalSize);
                infos = usable + "        " + total;
                break;
            case FileItem.TYPE_SMB_MOUNT:
                infos = toSmbPath(item.getUrl());
                break;
            case FileItem.TYPE_NFS_MOUNT:
                infos = toNfsPath(item.getUrl());
                break;
        }
        holder.name.setText(name);
        if (infos == null) {
            holder.infos.setVisibility(View.GONE);
        } else {
            holder.infos.setVisibility(View.VISIBLE);
            holder.infos.setText(infos);
        }
        // INVISIBLE rather than GONE keeps the arrow's space, so file and directory rows share the
        // same layout.
        holder.right.setVisibility(item.getFileType() == FileItem.FILE_TYPE_DIR ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * For UPnP items the text comes from the item URL's query parameters. It starts with the
     * formatted size, followed by the "res" extension in parentheses when present, as in "<size>
     * (FLAC)". UPnP directories return null, so no detail line shows. Audio, video and image items
     * append their own fields through merge, and other UPnP types show only the size. Non-UPnP
     * items use getFileInfos.
     */
    private String getItemInfos(Context context, FileItem item) {
        if (item.isUpnp()) {
            int fileTypeX = item.getFileTypeX();
            if(fileTypeX == FileItem.FILE_TYPE_UPNP_DIR){
                return null;
            }
            UriParams params = new UriParams(item.getUrl());
            String extension = getExtension(params);
            String size = Toolc.formatFileSize(item.getSize());
            if (!TextUtils.isEmpty(extension)) {
                size = String.format("%s (%s)", size, extension.toUpperCase());
            }
            switch (fileTypeX){
                // 音乐
                case FileItem.FILE_TYPE_UPNP_AUDIO:
                    String artist = params.getString("artist");
                    String album = params.getString("album");
                    String date = params.getString("date");
                    String number = params.getString("number");
                    String duration = formatDuration(params.getString("duration"));
                    String sampleRates = params.getString("sampleRates");
                    String channels = params.getString("channels");
                    String bitrate = formatBitrate(params.getString("bitrate"));
                    // Units are added only to non-empty values, so a missing rate does not become
                    // a bare "Hz".
                    sampleRates = addExtra(sampleRates , "Hz");
                    channels = addExtra(channels , "Channels");
                    return merge(size, artist, album, duration, sampleRates, channels, bitrate, date, number);

                // 视频
                case FileItem.FILE_TYPE_UPNP_VIDEO:
                    // Video shows only the year, so "2019-05-01" becomes "2019".
                    date = formatYear(params.getString("date"));
                    duration = formatDuration(params.getString("duration"));
                    String resolution = params.getString("resolution");
                    sampleRates = params.getString("sampleRates");
                    channels = params.getString("channels");
                    bitrate = formatBitrate(params.getString("bitrate"));
                    sampleRates = addExtra(sampleRates , "Hz");
                    channels = addExtra(channels , "Channels");
                    return merge(size, date, duration, resolution, sampleRates, channels, bitrate);

                // 图片
                case FileItem.FILE_TYPE_UPNP_IMAGE:
                    album = params.getString("album");
                    resolution = params.getString("resolution");
                    return merge(size, album, resolution);
            }
            return size;
        }
        return getFileInfos(context, item);
    }

    /**
     * Keeps the first four characters when the value starts with four digits. Anything else,
     * including null, is returned unchanged.
     */
    private String formatYear(String date) {
        if(date != null && date.matches("\\d{4}.*")){
            return date.substring(0, 4);
        }
        return date;
    }

    /**
     * Removes a trailing dot and three digits, so "0:03:25.000" becomes "0:03:25". A value with
     * nothing before the dot, or without exactly three trailing digits, is left as is.
     */
    public static String formatDuration(String duration) {
        if(duration != null && duration.matches(".+\\.\\d{3}")){
            return duration.substring(0, duration.length() - 4);
        }
        return duration;
    }

    /**
     * Parses a decimal bit count and formats it through the long overload. Null, empty or
     * unparseable text is returned unchanged.
     */
    private String formatBitrate(String bitrate) {
        if(!TextUtils.isEmpty(bitrate)){
            try {
                return formatBitrate(Long.parseLong(bitrate));
            }catch (Exception e) {
                e.printStackTrace();
                return bitrate;
            }
        }
        return bitrate;
    }

    private String addExtra(String value ,String extra){
        if(TextUtils.isEmpty(value)){
            return value;
        }
        return value + " " + extra;
    }

    /**
     * Joins the remaining values with " , ", skipping null, empty and the text "null" in any case,
     * so merge("a", null, "", "NULL", "b") gives "a , b". If every value is skipped the result is
     * an empty string, not null, so the detail line stays visible but blank.
     */
    private String merge(String ...values){
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if(!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)){
                if(builder.length() == 0){
                    builder.append(value);
                }else{
                    builder.append(" , ").append(value);
                }
            }
        }
        return builder.toString();
    }

    /**
     * Below 1000 the value stays in b/s. Below 1,024,000 it is divided by 1000 for kb/s. Below
     * 1,048,576,000 it is divided by 1,024,000 for mb/s, and larger values are divided by
     * 1,048,576,000 for gb/s. For example, 320000 gives "320.00 kb/s", and 1500000 / 1024000 gives
     * "1.46 mb/s". The two-decimal format follows the default locale.
     */
    public static String formatBitrate(long code) {
        if (code < 1000) {
            return code + " b/s";
        }
        if (code < 1024 * 1000) {
            float num = ((float) code) / 1000f;
            return String.format("%.2f", num) + " kb/s";
        }
        if (code < 1024 * 1024 * 1000) {
            float num = ((float) code) / (1024f * 1000f);
            return String.format("%.2f", num) + " mb/s";
        }
        float num = ((float) code) / (1024f * 1024f * 1000f);
        return String.format("%.2f", num) + " gb/s";
    }

    /**
     * Takes the text after the last dot of the "res" parameter, uppercased, so "song.flac" gives
     * "FLAC". Returns null when the parameter is missing or has no dot.
     */
    private String getExtension(UriParams params){
        String res = params.getString("res");
        if(res != null){
            int index = res.lastIndexOf(".");
            if(index != -1){
                return res.substring(index + 1).toUpperCase();
            }
        }
        return null;
    }

    /**
     * Directories show a fixed label instead of a size, and negative sizes show nothing. The date,
     * formatted as yyyy-MM-dd, comes first, eight spaces before the size text.
     */
    private String getFileInfos(Context context, FileItem item) {
        String size;
        if (item.getFileType() == FileItem.FILE_TYPE_DIR) {
            size = context.getString(R.string.old_app_type_directory);
        } else {
            if (item.getSize() < 0) {
                size = "";
            } else {
                size = Toolc.formatFileSize(item.getSize());
            }
        }
        String date = dateFormat.format(item.getDate());
        return date + "        " + size;
    }

    private String toSmbPath(String url) {
        int position = url.indexOf("?");
        if (position != -1) {
            return url.substring(0, position);
        }
        return url;
    }

    private String toNfsPath(String url) {
        int position = url.indexOf("?");
        if (position != -1) {
            UriParams params = new UriParams(url.substring(position + 1));
            String ip = params.getString("ip");
            String share = params.getString("share");
            if (ip != null && share != null) {
                return String.format("nfs://%s%s", ip, share);
            }
        }
        return url;
    }

    static class FileViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView name;
        private final TextView infos;
        private final ImageView right;

        private FileViewHolder(@NonNull View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.icon);
            this.name = itemView.findViewById(R.id.name);
            this.infos = itemView.findViewById(R.id.infos);
            this.right = itemView.findViewById(R.id.right);
        }
    }

    /**
     * Outside editor mode the base class handles the click. In editor mode the tap only flips that
     * position's selection flag and rebinds the row.
     */
    @Override
    protected void onItemClick(View view, FileViewHolder holder) {
        if (!isEditorMode) {
            super.onItemClick(view, holder);
        } else {
            int position = holder.getAdapterPosition();
            boolean selected = selectors.get(position);
            selectors.put(position, !selected);
            notifyItemChanged(position);
        }
    }
}
