/*
 * Lists the contents of a UPnP folder. An item flagged as back shows as a ".." row, and every
 * other item shows a name, an optional size, a type icon, a folder arrow and an optional overflow
 * button. onBindViewHolder tags each row view with its position minus one, then binds the back row
 * with fixed visuals or fills a normal row by media type and folder flag. The overflow button
 * appears only when menus are enabled through setShowMenu and the item reports itself as
 * supported. Its click passes the bound item to the listener set through setOnMenuClickListener.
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
 * UPnP 文件列表
 *
 */
public class UpnpFileItemAdapter extends BaseRecyclerAdapter<UpnpDeviceBean.FileListBean, UpnpFileItemAdapter.UpnpFileItemViewHolder> {
    /**
     * Read only at bind time, so a change affects rows bound after it. The setter does not rebind
     * the list itself.
     */
    private boolean isShowMenu;
    private OnMenuClickListener onMenuClickListener;

    @Override
    public UpnpFileItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_upnp,
                viewGroup,
                false);
        return new UpnpFileItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UpnpFileItemViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        // The tag is offset by one, so the row at position 1 gets tag 0 and the row at position 0
        // gets -1.
        holder.itemView.setTag(i - 1);
        final UpnpDeviceBean.FileListBean item = getItem(i);
        //返回上级
        if (item.isBack()) {
            holder.name.setText("..");
            holder.infos.setVisibility(View.GONE);
            Glide.with(holder.icon).clear(holder.icon);
            holder.icon.setImageResource(R.drawable.music_ku_add_back2);
            holder.right.setVisibility(View.GONE);
            holder.more.setVisibility(View.GONE);
        } else {
            holder.name.setText(item.getName());
            if (item.getSize() > 0) {
                holder.infos.setText(Toolc.formatFileSize(item.getSize()));
                holder.infos.setVisibility(View.VISIBLE);
            } else {
                // The text is cleared as well as hidden, so a recycled row does not keep an
                // earlier file's size.
                holder.infos.setText("");
                holder.infos.setVisibility(View.GONE);
            }
            String albumArt = item.getAlbumArt();
            if (TextUtils.isEmpty(albumArt)) {
                // Only folders get a static icon and a Glide clear here. Every other type still
                // loads the empty art value with type-specific placeholder and error drawables.
                if (item.isIsDir()) {
                    Glide.with(holder.icon).clear(holder.icon);
                    holder.icon.setImageResource(R.drawable.folder_icon_card_file_folder);
                } else if (item.isAudio()) {
                    Glide.with(holder.icon).load(albumArt)
                            .placeholder(R.drawable.folder_file_icon_audio)
                            .error(R.drawable.folder_file_icon_audio)
                            .into(holder.icon);
                } else if (item.isISO()) {
                    Glide.with(holder.icon).load(albumArt)
                            .placeholder(R.drawable.folder_file_icon_iso)
                            .error(R.drawable.folder_file_icon_iso)
                            .into(holder.icon);
                } else if (item.isVideo()) {
                    Glide.with(holder.icon).load(albumArt)
                            .placeholder(R.drawable.folder_file_icon_video)
                            .error(R.drawable.folder_file_icon_video)
                            .into(holder.icon);
                } else if (item.isImg()) {
                    Glide.with(holder.icon).load(albumArt)
                            .placeholder(R.drawable.folder_file_icon_img)
                            .error(R.drawable.folder_file_icon_img)
                            .into(holder.icon);
                } else {
                    Glide.with(holder.icon).load(albumArt)
                            .placeholder(R.drawable.folder_file_icon_other)
                            .error(R.drawable.folder_file_icon_other)
                            .into(holder.icon);
                }
            } else {
                // When art is present, the folder flag is not checked. A folder with art loads
                // that art, with the generic drawables as fallback unless it is also flagged as
                // audio, ISO, video or image.
                if (item.isAudio()) {
                    Glide.with(holder.icon).load(albumArt)
                            .placeholder(R.drawable.folder_file_icon_audio)
                            .error(R.drawable.folder_file_icon_audio)
                            .into(holder.icon);
                } else if (item.isISO()) {
                    Glide.with(holder.icon).load(albumArt)
                            .placeholder(R.drawable.folder_file_icon_iso)
                            .error(R.drawable.folder_file_icon_iso)
                            .into(holder.icon);
                } else if (item.isVideo()) {
                    Glide.with(holder.icon).load(albumArt)
                            .placeholder(R.drawable.folder_file_icon_video)
                            .error(R.drawable.folder_file_icon_video)
                            .into(holder.icon);
                } else if (item.isImg()) {
                    Glide.with(holder.icon).load(albumArt)
                            .placeholder(R.drawable.folder_file_icon_img)
                            .error(R.drawable.folder_file_icon_img)
                            .into(holder.icon);
                } else {
                    Glide.with(holder.icon).load(albumArt)
                            .placeholder(R.drawable.folder_file_icon_other)
                            .error(R.drawable.folder_file_icon_other)
                            .into(holder.icon);
                }
            }
            holder.right.setVisibility(item.isIsDir() ? View.VISIBLE : View.GONE);
            // The button shows only when menus are enabled and the item is supported; otherwise it
            // is removed with GONE.
            holder.more.setVisibility(isShowMenu && item.isSupported() ? View.VISIBLE : View.GONE);
            // A new click listener is set on every bind so it captures this binding's item. If no
            // menu listener has been set, the click does nothing.
            holder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onMenuClickListener != null) {
                        onMenuClickListener.onMenuClick(item);
                    }
                }
            });
        }
    }

    public void setShowMenu(boolean showMenu) {
        isShowMenu = showMenu;
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    class UpnpFileItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView name;
        private final TextView infos;
        private final ImageView right;
        private final ImageView more;

        private UpnpFileItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            infos = itemView.findViewById(R.id.infos);
            right = itemView.findViewById(R.id.right);
            more = itemView.findViewById(R.id.more);
        }
    }

    /**
     * Callback for the overflow button. onMenuClick receives the bean bound to the row whose
     * button was tapped.
     */
    public interface OnMenuClickListener {
        void onMenuClick(UpnpDeviceBean.FileListBean item);
    }
}
