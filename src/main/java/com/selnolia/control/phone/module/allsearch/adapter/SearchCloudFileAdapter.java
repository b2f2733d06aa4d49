/*
 * Shows search results that are Baidu netdisk or Aliyun Drive files as rows with a name, a size, a
 * type icon and a source icon, and routes taps to folder browsing or playback. onBindViewHolder
 * parses each item's result JSON into UpnpDeviceBean.FileListBean and sets the row's look from
 * that bean's flags. The click listener reuses the same bean: folders open UpnpActivity, playable
 * non-video files go to the OnFilePlayListener set through setPlayListener, and everything else
 * shows a not-supported toast. The Context is held weakly and read again when a folder is clicked.
 */
package com.selnolia.control.phone.module.allsearch.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.image.GlideApp;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.allsearch.bean.SearchContentBean;
import com.selnolia.control.phone.online.activity.UpnpActivity;
import com.selnolia.control.phone.online.bean.UpnpDeviceBean;
import com.selnolia.control.phone.tool.JsonUtils;
import com.zalnorel.mylibrary.utils.ToastUtil;

import java.lang.ref.WeakReference;

import org.garrotec.tool.Toolc;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SearchCloudFileAdapter extends BaseRecyclerAdapter<SearchContentBean.DataBean,SearchCloudFileAdapter.UpnpDeviceListViewHolder> {
    /**
     * Receives playable files; while it is null, taps on playable files do nothing.
     */
    private OnFilePlayListener playListener;
    /**
     * Weak, so the adapter does not keep the Context alive; only the folder click reads it.
     */
    private WeakReference<Context> mContext;

    public SearchCloudFileAdapter(Context mContext) {
        super();
        this.mContext=new WeakReference<>(mContext);

    }
    @Override
    public UpnpDeviceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context rather than the stored one, so binding never depends
        // on the weak reference.
        return new UpnpDeviceListViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_search_upnp, parent, false));
    }
    @Override
    public void onBindViewHolder(UpnpDeviceListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SearchContentBean.DataBean item = getItem(position);
        // The source icon is set for every item, before the source check, and bypasses both Glide
        // caches.
        GlideApp.with(holder.icon)
                .load(item.getIconUrl())
                .placeholder(R.drawable.playqueue_coverlogo_d)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.fromIcon);
        // Only Baidu netdisk and Aliyun Drive items get their name, info, icon and click listener
        // set here; any other item gets only the source icon.
        if (item.isBaiduNetDiskFile()||item.isAliyunDriveFile()){
            UpnpDeviceBean.FileListBean fileListBean = JsonUtils.covert(item.getResultJson(), UpnpDeviceBean.FileListBean.class);
            // The back entry shows ".." with a fixed back icon and hides the info, arrow and more
            // views. Clearing the icon first stops a pending Glide load on a recycled holder from
            // overwriting it.
            if (fileListBean.isBack()) {
                holder.name.setText("..");
                holder.infos.setVisibility(View.GONE);
                Glide.with(holder.icon).clear(holder.icon);
                holder.icon.setImageResource(R.drawable.music_ku_add_back2);
                holder.right.setVisibility(View.GONE);
                holder.more.setVisibility(View.GONE);
            } else {
                holder.name.setText(fileListBean.getName());
                // A size of 0 or less hides the info line, and a positive size is formatted by
                // Toolc.formatFileSize. The text and visibility are set on both paths, so a
                // recycled row never keeps an old size.
                if (fileListBean.getSize() > 0) {
                    holder.infos.setText(Toolc.formatFileSize(fileListBean.getSize()));
                    holder.infos.setVisibility(View.VISIBLE);
                } else {
                    holder.infos.setText("");
                    holder.infos.setVisibility(View.GONE);
                }
                String albumArt = fileListBean.getAlbumArt();
                // Without album art, folders get a fixed folder icon, and other files show the
                // placeholder or error drawable for their kind. Kinds are checked in the order
                // audio, ISO, video, image, other.
                if(TextUtils.isEmpty(albumArt)){
                    if (fileListBean.isIsDir()) {
                        Glide.with(holder.icon).clear(holder.icon);
                        holder.icon.setImageResource(R.drawable.folder_icon_card_file_folder);
                    } else if (fileListBean.isAudio()) {
                        Glide.with(holder.icon)
                                .load(albumArt)
                                .placeholder(R.drawable.folder_file_icon_audio)
                                .error(R.drawable.folder_file_icon_audio)
                                .into(holder.icon);
                    } else if (fileListBean.isISO()) {
                        Glide.with(holder.icon)
                                .load(albumArt)
                                .placeholder(R.drawable.folder_file_icon_iso)
                                .error(R.drawable.folder_file_icon_iso)
                                .into(holder.icon);
                    } else if (fileListBean.isVideo()) {
                        Glide.with(holder.icon)
                                .load(albumArt)
                                .placeholder(R.drawable.folder_file_icon_video)
                                .error(R.drawable.folder_file_icon_video)
                                .into(holder.icon);
                    } else if (fileListBean.isImg()) {
                        Glide.with(holder.icon)
                                .load(albumArt)
                                .placeholder(R.drawable.folder_file_icon_img)
                                .error(R.drawable.folder_file_icon_img)
                                .into(holder.icon);
                    } else {
                        Glide.with(holder.icon)
                                .load(albumArt)
                                .placeholder(R.drawable.folder_file_icon_other)
                                .error(R.drawable.folder_file_icon_other)
                                .into(holder.icon);
                    }
                }else{
                    // With album art, the art itself is loaded and the file kind only picks the
                    // placeholder and error drawable. The order here is audio, ISO, image, other,
                    // so a video file gets the "other" drawable.
                    if (fileListBean.isAudio()) {
                        Glide.with(holder.icon)
                                .load(albumArt)
                                .placeholder(R.drawable.folder_file_icon_audio)
                                .error(R.drawable.folder_file_icon_audio)
                                .into(holder.icon);
                    } else if (fileListBean.isISO()) {
                        Glide.with(holder.icon)
                                .load(albumArt)
                                .placeholder(R.drawable.folder_file_icon_iso)
                                .error(R.drawable.folder_file_icon_iso)
                                .into(holder.icon);
                    }else if (fileListBean.isImg()) {
                        Glide.with(holder.icon)
                                .load(albumArt)
                                .placeholder(R.drawable.folder_file_icon_img)
                                .error(R.drawable.folder_file_icon_img)
                                .into(holder.icon);
                    } else {
                        Glide.with(holder.icon)
                                .load(albumArt)
                                .placeholder(R.drawable.folder_file_icon_other)
                                .error(R.drawable.folder_file_icon_other)
                                .into(holder.icon);
                    }
                }

                // The arrow shows only for folders; the back branch above hides it.
                holder.right.setVisibility(fileListBean.isIsDir() ? View.VISIBLE : View.GONE);
            }
            // Decides in this order: folder first, then a supported non-video file, then anything
            // else, which includes videos and unsupported files.
            holder.itemView.setOnClickListener(v -> {
                if (fileListBean.isIsDir()) {
                    // Passes net type 4 for a Baidu netdisk file and 7 otherwise, with the folder
                    // name as the title.
                    mContext.get().startActivity(new Intent(mContext.get(), UpnpActivity.class)
                            .putExtra("netType", item.isBaiduNetDiskFile() ? 4 : 7).putExtra("title",fileListBean.getName()));
                } else if (fileListBean.isSupported()&&!fileListBean.isVideo()) {
                    if (playListener!=null){
                        // Hands over the file URL, the parsed bean and the same net type as the
                        // folder route; if no listener is set, nothing happens.
                        playListener.playAudio(fileListBean.getUrl(),fileListBean,item.isBaiduNetDiskFile() ? 4 : 7);
                    }
                }else {
                    // Shows the toast with the row's own context rather than the weak reference.
                    ToastUtil.showToast(holder.itemView.getContext(),R.string.not_support);
                }
            });
        }
    }

    /**
     * Not static, so each holder keeps a reference to its adapter.
     */
    class UpnpDeviceListViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView name;
        private final TextView infos;
        private final ImageView right;
        private final ImageView more;
        private final ImageView fromIcon;

        private UpnpDeviceListViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            infos = itemView.findViewById(R.id.infos);
            right = itemView.findViewById(R.id.right);
            more = itemView.findViewById(R.id.more);
            fromIcon = itemView.findViewById(R.id.fromIcon);
        }
    }

    public void setPlayListener(OnFilePlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * Receives the chosen file's URL, its parsed bean and the net type (4 or 7) chosen in the
     * click listener.
     */
    public interface OnFilePlayListener {
        void playAudio(String url, UpnpDeviceBean.FileListBean fileList,int  netType);

    }
}
