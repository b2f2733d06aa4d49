/*
 * Shows UPnP entries (devices, folders and media files) as rows with a name, an optional size, a
 * type icon and a folder arrow. onBindViewHolder tags each row view with its position and formats
 * positive sizes. Without album art, it clears any earlier Glide request and uses a static
 * drawable for devices and folders. Files, and any entry that has art, go through Glide with a
 * placeholder and error drawable chosen by media type.
 */
package com.selnolia.control.phone.online.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.bean.UpnpDeviceBean;

import org.garrotec.tool.Toolc;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * UPnP 设备列表
 *
 */
public class UpnpDeviceListAdapter extends BaseRecyclerAdapter<UpnpDeviceBean.FileListBean, UpnpDeviceListAdapter.UpnpDeviceListViewHolder> {
    private OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener;

    @Override
    public UpnpDeviceListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_upnp,
                viewGroup,
                false);
        return new UpnpDeviceListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UpnpDeviceListViewHolder onlineSortViewHolder, int i) {
        super.onBindViewHolder(onlineSortViewHolder, i);
        // The row's adapter position at bind time is stored as the view tag, for example 4 for the
        // fifth row.
        onlineSortViewHolder.itemView.setTag(i);
        UpnpDeviceBean.FileListBean fileListBean = getItem(i);
        onlineSortViewHolder.name.setText(fileListBean.getName());
        // A size of zero or less hides the info line. The text is also cleared so a recycled row
        // never keeps an old size.
        if (fileListBean.getSize() > 0) {
            onlineSortViewHolder.infos.setText(Toolc.formatFileSize(fileListBean.getSize()));
            onlineSortViewHolder.infos.setVisibility(View.VISIBLE);
        } else {
            onlineSortViewHolder.infos.setText("");
            onlineSortViewHolder.infos.setVisibility(View.GONE);
        }
        // Empty or null art selects the static-icon branch. Otherwise the art is loaded for every
        // entry type.
        String albumArt = fileListBean.getAlbumArt();
        if (TextUtils.isEmpty(albumArt)) {
            // Clearing first cancels any Glide request still attached to this recycled ImageView,
            // so a late image from an earlier binding cannot replace the resource set below.
            Glide.with(onlineSortViewHolder.icon).clear(onlineSortViewHolder.icon);
            // The flags are checked in the order device, folder, audio, ISO, video, image, so an
            // entry flagged as both device and folder gets the device icon.
            if (fileListBean.isIsDevice()) {
                onlineSortViewHolder.icon.setImageResource(R.drawable.folder_icon_card_file_smb);
            } else if (fileListBean.isIsDir()) {
                onlineSortViewHolder.icon.setImageResource(R.drawable.folder_icon_card_file_folder);
            } else if (fileListBean.isAudio()) {
                // The model here is the empty art value, so the placeholder and error drawables
                // for this type decide what the icon shows.
                Glide.with(onlineSortViewHolder.icon).load(albumArt)
                        .placeholder(R.drawable.folder_file_icon_audio)
                        .error(R.drawable.folder_file_icon_audio)
                        .into(onlineSortViewHolder.icon);
            } else if (fileListBean.isISO()) {
                Glide.with(onlineSortViewHolder.icon).load(albumArt)
                        .placeholder(R.drawable.folder_file_icon_iso)
                        .error(R.drawable.folder_file_icon_iso)
                        .into(onlineSortViewHolder.icon);
            } else if (fileListBean.isVideo()) {
                Glide.with(onlineSortViewHolder.icon).load(albumArt)
                        .placeholder(R.drawable.folder_file_icon_video)
                        .error(R.drawable.folder_file_icon_video)
                        .into(onlineSortViewHolder.icon);
            } else if (fileListBean.isImg()) {
                Glide.with(onlineSortViewHolder.icon).load(albumArt)
                        .placeholder(R.drawable.folder_file_icon_img)
                        .error(R.drawable.folder_file_icon_img)
                        .into(onlineSortViewHolder.icon);
            } else {
                Glide.with(onlineSortViewHolder.icon).load(albumArt)
                        .placeholder(R.drawable.folder_file_icon_other)
                        .error(R.drawable.folder_file_icon_other)
                        .into(onlineSortViewHolder.icon);
            }
        } else {
            // When art is present, the device and folder flags are not checked. Only the media
            // type picks the fallback drawables, and the generic one covers anything that is not
            // audio, ISO, video or image.
            if (fileListBean.isAudio()) {
                Glide.with(onlineSortViewHolder.icon).load(albumArt)
                        .placeholder(R.drawable.folder_file_icon_audio)
                        .error(R.drawable.folder_file_icon_audio)
                        .into(onlineSortViewHolder.icon);
            } else if (fileListBean.isISO()) {
                Glide.with(onlineSortViewHolder.icon).load(albumArt)
                        .placeholder(R.drawable.folder_file_icon_iso)
                        .error(R.drawable.folder_file_icon_iso)
                        .into(onlineSortViewHolder.icon);
            } else if (fileListBean.isVideo()) {
                Glide.with(onlineSortViewHolder.icon).load(albumArt)
                        .placeholder(R.drawable.folder_file_icon_video)
                        .error(R.drawable.folder_file_icon_video)
                        .into(onlineSortViewHolder.icon);
            } else if (fileListBean.isImg()) {
                Glide.with(onlineSortViewHolder.icon).load(albumArt)
                        .placeholder(R.drawable.folder_file_icon_img)
                        .error(R.drawable.folder_file_icon_img)
                        .into(onlineSortViewHolder.icon);
            } else {
                Glide.with(onlineSortViewHolder.icon).load(albumArt)
                        .placeholder(R.drawable.folder_file_icon_other)
                        .error(R.drawable.folder_file_icon_other)
                        .into(onlineSortViewHolder.icon);
            }
        }
        // The arrow is shown only when the folder flag is set, independent of which icon branch
        // ran above.
        onlineSortViewHolder.right.setVisibility(fileListBean.isIsDir() ? View.VISIBLE : View.GONE);

    }

    /**
     * Stores the menu listener, replacing any earlier one.
     */
    public void setOnMenuClickListener(OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    /**
     * Holds the four item_upnp views that are filled on each bind.
     */
    class UpnpDeviceListViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView name;
        private final TextView infos;
        private final ImageView right;

        private UpnpDeviceListViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            infos = itemView.findViewById(R.id.infos);
            right = itemView.findViewById(R.id.right);
        }
    }
}
