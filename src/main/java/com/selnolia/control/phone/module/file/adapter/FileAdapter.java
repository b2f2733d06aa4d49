/*
 * Binds FileItem rows showing an icon, a name, an optional info line and an arrow for entries of
 * file type 0, and adds an editor mode that toggles a selection flag per position.
 * onBindViewHolder picks the info text by item type. Type 18 goes through getItemInfos. For UPnP
 * items, getItemInfos reads parameters from the item URL and formats them by media kind with
 * formatBitrate, formatDuration, formatYear, addExtra and merge. Other type-18 items get a date
 * and size line. Types 10 and 11 show usable and total space, 12 and 13 show a share path, and all
 * other types hide the line. Outside editor mode, clicks go to the base adapter.
 */
package com.selnolia.control.phone.module.file.adapter;

import android.annotation.SuppressLint;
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

import butterknife.R;

import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.browse.bean.FileItem;
import com.selnolia.control.phone.tool.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.garrotec.tool.Toolc;
import org.garrotec.tool.net.UriParams;

public class FileAdapter extends BaseRecyclerAdapter<FileItem, FileAdapter.FileViewHolder> {
    /**
     * Keyed by adapter position. An unset position reads as false. The whole array is cleared
     * whenever editor mode is switched.
     */
    private final SparseBooleanArray selectors = new SparseBooleanArray();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private boolean isEditorMode = false;

    /**
     * Appends the unit after a space only to a non-empty value, so "44100" becomes "44100 Hz",
     * while null or empty stays as it is and merge later drops it.
     */
    private String addExtra(String str, String extra) {
        if (!TextUtils.isEmpty(str)) {
            str += " " + extra;
        }
        return str;
    }

    /**
     * A numeric string is turned into a rate label. Text that does not parse prints a stack trace
     * and is returned unchanged.
     */
    private String formatBitrate(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                str = formatBitrate(Long.parseLong(str));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    @SuppressLint("DefaultLocale")
    public static String formatBitrate(long bitrate) {
        // The steps mix 1000 and 1024: 5000 gives "5.00 kb/s", and 1500000 is at least 1024000, so
        // it gives 1500000/1024000 = "1.46 mb/s".
        if (bitrate < 1000) {
            return bitrate + " b/s";
        }
        if (bitrate < 1000 * 1024) {
            return String.format("%.2f", (float) bitrate / 1000) + " kb/s";
        }
        if (bitrate < 1000 * 1024 * 1024) {
            return String.format("%.2f", (float) bitrate / (1000 * 1024)) + " mb/s";
        }
        return String.format("%.2f", (float) bitrate / (1000 * 1024 * 1024)) + " gb/s";
    }

    public static String formatDuration(String duration) {
        // Only a value ending in a dot and exactly three digits, with something before them, is
        // trimmed by four characters: "01:02:03.456" becomes "01:02:03". Anything else, including
        // null, is returned as given.
        if (duration != null && duration.matches(".+\\.\\d{3}")) {
            //hh:mm:ss.mmm h/hh mm ss m/mm/mmm
            return duration.substring(0, duration.length() - 4);
        }
        return duration;
    }

    private String formatYear(String date) {
        // A value that begins with four digits keeps only those four. Anything else, including
        // null, passes through.
        if (date != null && date.matches("\\d{4}.*")) {
            return date.substring(0, 4);
        }
        return date;
    }

    private String getExtension(UriParams params) {
        String res = params.getString("res");
        if (res != null) {
            // Uses the last dot, so "a.b.mp4" yields "MP4". A missing res or a name without a dot
            // yields null, and a trailing dot yields an empty string.
            int index = res.lastIndexOf(".");
            if (index != -1) {
                return res.substring(index + 1).toUpperCase();
            }
        }
        return null;
    }

    private String getFileInfos(Context context, FileItem item) {
        String size;
        // File type 0 shows a fixed string resource in place of a size. A negative size leaves the
        // size part empty.
        if (item.getFileType() == 0) {
            size = context.getString(2131755676);
        } else {
            size = item.getSize() < 0 ? "" : Toolc.formatFileSize(item.getSize());
        }
        String date = dateFormat.format(item.getDate());
        // The date and size are separated by eight spaces.
        return date + "        " + size;
    }

    private String getItemInfos(Context context, FileItem item) {
        String info = null;
        if (item.isUpnp()) {
            // UPnP items of this file type return null, which makes onBindViewHolder hide the info
            // line.
            if (item.getFileTypeX() == 631000000) {
                return info;
            }
            UriParams params = new UriParams(item.getUrl());
            String extension = getExtension(params);
            // The text starts with the formatted size, followed by the upper-cased extension in
            // parentheses when there is one.
            String result = Toolc.formatFileSize(item.getSize());
            if (!TextUtils.isEmpty(extension)) {
                result = String.format("%s (%s)", result, extension.toUpperCase());
            }
            String month;
            switch (item.getFileTypeX()) {
                case 633002002://视频
                    // Here month holds only the year taken from the date parameter.
                    month = formatYear(params.getString("date"));
                    String time = formatDuration(params.getString("duration"));
                    String reso = params.getString("resolution");
                    String sampling = params.getString("sampleRates");
                    String channels = params.getString("channels");
                    String bitrate = params.getString("bitrate");
                    bitrate = formatBitrate(bitrate);
                    sampling = addExtra(sampling, "Hz");
                    channels = addExtra(channels, "Channels");
                    // Video parts appear in the order size, year, duration, resolution, sample
                    // rate, channels, bitrate. Merge drops any that are absent.
                    info = merge(result, month, time, reso, sampling, channels, bitrate);
                    break;
                case 634003003://图片
                    // For images, month holds the album and date holds the resolution.
                    month = params.getString("album");
                    String date = params.getString("resolution");
                    info = merge(result, month, date);
                    break;
                case 632001001://音频
                    String artist = params.getString("artist");
                    String album = params.getString("album");
                    String vol = params.getString("date");
                    String song = params.getString("number");
                    String dur = formatDuration(params.getString("duration"));
                    String sr = params.getString("sampleRates");
                    String ch = params.getString("channels");
                    String br = params.getString("bitrate");
                    br = formatBitrate(br);
                    sr = addExtra(sr, "Hz");
                    ch = addExtra(ch, "Channels");
                    // Audio appends the date and number parameters last, after bitrate.
                    info = merge(result, artist, album, dur, sr, ch, br, vol, song);
                    break;
                default:
                    // Other UPnP file types show just the size and extension.
                    info = result;
                    break;
            }
        } else {
            // Non-UPnP items use the date and size line from getFileInfos.
            info = getFileInfos(context, item);
        }
        return info;
    }

    private String merge(String... infos) {
        StringBuilder text = new StringBuilder();
        for (String info : infos) {
            // Skips null, empty and the literal text "null" in any letter case, and joins the rest
            // with " , ": ("5 MB", null, "720p") gives "5 MB , 720p". If every part is skipped,
            // the result is an empty string, and the info view stays visible but blank.
            if (!TextUtils.isEmpty(info) && !"null".equalsIgnoreCase(info)) {
                if (text.length() == 0) {
                    text.append(info);
                } else {
                    text.append(" , ").append(info);
                }
            }
        }
        return text.toString();
    }

    private String toNfsPath(String path) {
        int index = path.indexOf("?");
        if (index != -1) {
            String param = path.substring(index + 1);
            UriParams params = new UriParams(param);
            String ip = params.getString("ip");
            String share = params.getString("share");
            if (ip != null && share != null) {
                path = String.format("nfs://%s%s", ip, share);
            }
        }
        return path;
    }

    private String toSmbPath(String path) {
        int index = path.indexOf("?");
        if (index != -1) {
            path = path.substring(0, index);
        }
        return path;
    }

    public boolean isEditorMode() {
        return isEditorMode;
    }

    public void setEditorMode(boolean editorMode) {
        // Switching modes in either direction drops all selections and rebinds every row.
        isEditorMode = editorMode;
        selectors.clear();
        notifyDataSetChanged();
    }

    @Override
    public void add(FileItem file) {
        List<FileItem> list = getList();
        // An empty list is replaced through setList with a new one-element list. A non-empty list
        // is appended in place, and only the new last index is announced as inserted.
        if (list.isEmpty()) {
            list = new ArrayList<>();
            list.add(file);
            setList(list);
        } else {
            list.add(file);
            notifyItemInserted(list.size() - 1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        FileItem file = getItem(position);
        int id = Utils.getFileItemIcon(file);
        holder.iconView.setImageResource(id);
        String name = file.getName();
        String infos;
        // Types 10 and 11 share the storage line, and 12 and 13 show a share path.
        switch (file.getType()) {
            case 18:
                infos = getItemInfos(holder.itemView.getContext(), file);
                break;
            case 10:
            case 11:
                Context context = holder.itemView.getContext();
                String uStorage = Toolc.formatFileSize(file.getUsableSpace());
                String tStorage = Toolc.formatFileSize(file.getTotalSpace());
                // Each size is placed into its own string resource, and the two are joined by
                // eight spaces.
                uStorage = context.getString(2131755682, uStorage);
                tStorage = context.getString(2131755669, tStorage);
                String join = "        ";
                infos = uStorage + join + tStorage;
                break;
            case 12://smb网络目录
                infos = toSmbPath(file.getUrl());
                break;
            case 13://nfs网络目录
                infos = toNfsPath(file.getUrl());
                break;
            default:
                infos = null;
                break;
        }
        holder.nameView.setText(name);
        // A null info string means the type has no info line, so the view is removed from the
        // layout.
        if (infos == null) {
            holder.infoView.setVisibility(View.GONE);
        } else {
            holder.infoView.setVisibility(View.VISIBLE);
            holder.infoView.setText(infos);
        }
        // INVISIBLE keeps the arrow's space in the layout, so rows without an arrow stay aligned
        // with rows that have one.
        holder.arrowView.setVisibility(file.getFileType() == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492991, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    protected void onItemClick(View view, FileViewHolder holder) {
        if (!isEditorMode) {
            super.onItemClick(view, holder);
        } else {
            // In editor mode a click flips the flag at the current position and rebinds only that
            // row, and the base click handling is skipped.
            int position = holder.getAdapterPosition();
            boolean select = selectors.get(position);
            selectors.put(position, !select);
            notifyItemChanged(position);
        }
    }

    static class FileViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView infoView;
        private final ImageView iconView;
        private final ImageView arrowView;

        private FileViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(com.selnolia.tv.R.id.name);
            infoView = itemView.findViewById(com.selnolia.tv.R.id.info);
            arrowView = itemView.findViewById(com.selnolia.tv.R.id.right);
        }
    }
}
