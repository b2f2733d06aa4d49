/*
 * RecyclerView adapter for a file browser, built on the base adapter's list, showing devices,
 * storage roots, mounts and files with an icon, a name, an info line and an arrow for directories.
 * Directory thumbnails load through Glide from a URL built for the given device; other icons come
 * from Utils. The info line depends on the item type: space figures for flash and USB, date and
 * size for plain files, a media summary from URL query parameters for UPnP items, and a readable
 * address for SMB and NFS mounts. In editor mode clicks toggle a per-position selection instead of
 * reaching the base click handling.
 */
package com.selnolia.control.file.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.bean.filebean.bean.FileItem;
import com.zalnorel.mylibrary.tool.Utils;
import com.selnolia.control.file.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.garrotec.tool.Toolc;
import org.garrotec.tool.net.UriParams;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class FileAdapter extends BaseRecyclerAdapter<FileItem, FileAdapter.FileViewHolder> {

    /**
     * Device that Utils.toUrl uses to build directory image URLs.
     */
    private ZcpDevice device;
    /**
     * Selection state keyed by adapter position, filled only in editor mode and cleared whenever
     * the mode is set.
     */
    private final SparseBooleanArray selectors = new SparseBooleanArray();
    /**
     * Day-level date pattern in the device locale for plain file info lines.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private boolean isEditorMode = false;

    public FileAdapter(ZcpDevice device) {
        this.device = device;
    }

    @Override
    public void add(FileItem model) {
        List<FileItem> list = getList();
        // An empty list is replaced through setList with a new one-item list instead of being
        // appended to.
        if (list.isEmpty()) {
            // 列表为空时重新设置列表
            List<FileItem> newList = new ArrayList<>();
            newList.add(model);
            setList(newList);
            return;
        }
        list.add(model);
        // Only the new last row is announced, so existing rows are not rebound.
        notifyItemInserted(list.size() - 1);
    }

    public void setEditorMode(boolean isEditorMode) {
        this.isEditorMode = isEditorMode;
        // Selections never carry across mode switches, and every row is rebound.
        selectors.clear();
        notifyDataSetChanged();
    }

    public boolean isEditorMode() {
        return isEditorMode;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new FileViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.file_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        FileItem item = getItem(position);
        // Devices, non-directories and directories without a URL take a static icon; only a
        // directory with a URL gets a thumbnail from the device.
        if (item.isDevice() || item.getFileType() != FileItem.FILE_TYPE_DIR || TextUtils.isEmpty(item.getUrl())) {
            holder.icon.setImageResource(Utils.getFileItemIcon(item));
        } else {
            String path = item.getUrl();
            try {
                // The path is URL-encoded so it survives as one query value; if UTF-8 is reported
                // unsupported, the raw path is used.
                path = URLEncoder.encode(path, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String url = Utils.toUrl(device, "/SelnoliaMusicControl/v2/getDirectoryImage?path=" + path);
            // The folder icon shows while loading and also on failure, and the image is cropped to
            // fill the view.
            Glide.with(holder.icon)
                    .load(url)
                    .placeholder(com.zalnorel.mylibrary.R.drawable.folder_icon_card_file_folder)
                    .error(com.zalnorel.mylibrary.R.drawable.folder_icon_card_file_folder)
                    .centerCrop()
                    .into(holder.icon);
        }

        String name = item.getName();
        String infos = null;
        // Item types without a case leave infos null, which hides the info line below.
        switch (item.getType()) {
            case FileItem.TYPE_FLASH:
            case FileItem.TYPE_USB:
                Context context = holder.itemView.getContext();
                String usableSpace = Toolc.formatFileSize(item.getUsableSpace());
                String totalSpace = Toolc.formatFileSize(item.getTotalSpace());
                // Usable and total space are joined by a run of spaces on one line.
                infos = context.getString(R.string.usable_space, usableSpace) + "        " +
                        context.getString(R.string.total_space, totalSpace);
                break;
            case FileItem.TYPE_FILE:
                infos = getItemInfos(holder.itemView.getContext(), item);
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
        // INVISIBLE rather than GONE keeps the arrow's space, so names and info lines stay aligned
        // across rows.
        holder.right.setVisibility(item.getFileType() == FileItem.FILE_TYPE_DIR ? View.VISIBLE : View.INVISIBLE);
    }

    private String getItemInfos(Context context, FileItem item) {
        String name;
        // UPnP items build their summary from the query parameters of their URL; other items fall
        // back to getFileInfos.
        if (item.isUpnp()) {
            if (item.getFileTypeX() == FileItem.FILE_TYPE_UPNP_DIR) {
                return null;
            }
            UriParams params = new UriParams(item.getUrl());
            String res = getExtension(params);
            name = Toolc.formatFileSize(item.getSize());
            if (!TextUtils.isEmpty(res)) {
                // A res value "song.flac" gives the formatted size followed by " (FLAC)".
                name = String.format("%s (%s)", name, res.toUpperCase());
            }
            switch (item.getFileTypeX()) {
                case FileItem.FILE_TYPE_UPNP_AUDIO:
                    String artist = params.getString("artist");
                    String album = params.getString("album");
                    String date = params.getString("date");
                    String duration = params.getString("duration");
                    String number = params.getString("number");
                    String sampleRates = params.getString("sampleRates");
                    String channels = params.getString("channels");
                    String bitrate = params.getString("bitrate");
                    duration = formatDuration(duration);
                    sampleRates = addExtra(sampleRates, "Hz");
                    channels = addExtra(channels, "Channels");
                    bitrate = formatBitrate(bitrate);
                    // merge drops empty and "null" fields, so missing metadata leaves no gap.
                    name = merge(name, artist, album, duration, sampleRates, channels, bitrate, date, number);
                    break;
                case FileItem.FILE_TYPE_UPNP_VIDEO:
                    String date2 = params.getString("date");
                    String duration2 = params.getString("duration");
                    String resolution2 = params.getString("resolution");
                    String sampleRates2 = params.getString("sampleRates");
                    String channels2 = params.getString("channels");
                    String bitrate2 = params.getString("bitrate");
                    // Only video dates are cut to the year; audio keeps the full date string.
                    date2 = formatYear(date2);
                    duration2 = formatDuration(duration2);
                    sampleRates2 = addExtra(sampleRates2, "Hz");
                    channels2 = addExtra(channels2, "Channels");
                    bitrate2 = formatBitrate(bitrate2);
                    name = merge(name, date2, duration2, resolution2, sampleRates2, channels2, bitrate2);
                    break;
                case FileItem.FILE_TYPE_UPNP_IMAGE:
                    String resolution3 = params.getString("resolution");
                    String albumName = params.getString("album");
                    name = merge(name, albumName, resolution3);
                    break;
            }
            return name;
        }
        return getFileInfos(context, item);
    }

    private String formatYear(String year) {
        // A value starting with four digits is cut to them, "4321abc" becoming "4321"; anything
        // else, null included, is returned unchanged.
        if (year != null && year.matches("\\d{4}.*")) {
            year = year.substring(0, 4);
        }
        return year;
    }

    public static String formatDuration(String duration) {
        // Cuts a trailing dot and exactly three digits, so "0:03:25.123" becomes "0:03:25"; two or
        // four fractional digits are kept.
        if (duration != null && duration.matches(".+\\.\\d{3}")) {
            duration = duration.substring(0, duration.length() - 4);
        }
        return duration;
    }

    private String formatBitrate(String bitrate) {
        if (!TextUtils.isEmpty(bitrate)) {
            try {
                // Text that is not a whole number is left as it was, only printing the stack
                // trace.
                long mBitrate = Long.parseLong(bitrate);
                bitrate = formatBitrate(mBitrate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitrate;
    }

    private String addExtra(String text, String extra) {
        if (!TextUtils.isEmpty(text)) {
            text = text + " " + extra;
        }
        return text;
    }

    /**
     * Joins the non-empty fields with " , "; a field reading "null" in any case is skipped, so
     * ("a", null, "NULL", "b") gives "a , b".
     */
    private String merge(String... infos) {
        StringBuilder sb = new StringBuilder();
        for (String info : infos) {
            if (!TextUtils.isEmpty(info) && !"null".equalsIgnoreCase(info)) {
                if (sb.length() == 0) {
                    sb.append(info);
                } else {
                    sb.append(" , ");
                    sb.append(info);
                }
            }
        }
        return sb.toString();
    }

    public static String formatBitrate(long bitrate) {
        // Steps use 1000 for kb but 1024 * 1000 and 1024 * 1024 * 1000 above it: 320000 gives
        // "320.00 kb/s", 1500000 gives 1500000 / 1024000 = "1.46 mb/s". The largest divisor still
        // fits in an int, and decimals follow the default locale.
        if (bitrate < 1000) {
            return bitrate + " b/s";
        } else if (bitrate < 1024 * 1000) {
            float v = bitrate / (float) 1000;
            return String.format("%.2f", v) + " kb/s";
        } else if (bitrate < 1024 * 1024 * 1000) {
            float v = bitrate / (float) (1024 * 1000);
            return String.format("%.2f", v) + " mb/s";
        } else {
            float v = bitrate / (float) (1024 * 1024 * 1000);
            return String.format("%.2f", v) + " gb/s";
        }
    }

    private String getExtension(UriParams params) {
        // Takes the text after the last dot of the res parameter, uppercased; no res or no dot
        // gives null.
        String res = params.getString("res");
        if (res != null) {
            int index = res.lastIndexOf(".");
            if (index != -1) {
                res = res.substring(index + 1).toUpperCase();
                return res;
            }
        }
        return null;
    }

    private String getFileInfos(Context context, FileItem item) {
        String size;
        // Directories show a type label instead of a size, and a negative size leaves the size
        // blank.
        if (item.getFileType() == FileItem.FILE_TYPE_DIR) {
            size = context.getString(R.string.type_directory);
        } else if (item.getSize() < 0) {
            size = "";
        } else {
            size = Toolc.formatFileSize(item.getSize());
        }
        return dateFormat.format(item.getDate()) + "        " + size;
    }

    private String toSmbPath(String item) {
        int index = item.indexOf("?");
        if (index != -1) {
            return item.substring(0, index);
        }
        return item;
    }

    private String toNfsPath(String item) {
        int index = item.indexOf("?");
        if (index != -1) {
            UriParams params = new UriParams(item.substring(index + 1));
            String ip = params.getString("ip");
            String share = params.getString("share");
            if (ip != null && share != null) {
                item = String.format("nfs://%s%s", ip, share);
            }
        }
        return item;
    }

    @Override
    protected void onItemClick(View view, FileViewHolder holder) {
        // Editor mode flips the row's selection and rebinds only that row; the base click handling
        // is skipped.
        if (isEditorMode) {
            int position = holder.getAdapterPosition();
            boolean isActivated = selectors.get(position);
            selectors.put(position, !isActivated);
            notifyItemChanged(position);
            return;
        }
        super.onItemClick(view, holder);
    }

    static class FileViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView name;
        private final TextView infos;
        private final ImageView right;

        private FileViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            infos = itemView.findViewById(R.id.infos);
            right = itemView.findViewById(R.id.right);
        }
    }
}
