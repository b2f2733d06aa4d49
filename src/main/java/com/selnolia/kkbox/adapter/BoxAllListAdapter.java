package com.selnolia.kkbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.kkbox.databinding.ItemBoxHomeParentBinding;
import com.selnolia.kkbox.fragment.pad.OnFragmentListener;
import com.selnolia.kkboxapi.bean.BoxAlbum;
import com.selnolia.kkboxapi.bean.BoxAllListBean;
import com.selnolia.kkboxapi.bean.BoxTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * Sections of a list page, each a title over its own list: a track section (tap plays, "more"
 * opens all tracks) or an album grid, which grows with addAlbums as further pages load.
 */
public class BoxAllListAdapter extends BaseQuickAdapter<BoxAllListBean, BoxAllListAdapter.ViewHolder> {

    public interface OnClickListener {
        void play(BoxTrack data);

        void trackMore(BoxTrack data, int position);

        void listMore(BoxTrack item);
    }

    private final Context mContext;
    private final List<BoxAlbum> albums = new ArrayList<>();
    private int type;
    private OnFragmentListener fragmentListener;
    private OnClickListener onClickListener;

    public BoxAllListAdapter(List<BoxAllListBean> data, Context context) {
        super(data);
        this.mContext = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFragmentListener(OnFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    public void setOnclickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The album section keeps its own copy of the albums, so later pages can be appended to it.
     */
    @Override
    public void submitList(@Nullable List<? extends BoxAllListBean> list) {
        albums.clear();
        if (list != null) {
            for (BoxAllListBean bean : list) {
                if (bean.getAlbums() != null) {
                    albums.addAll(bean.getAlbums());
                }
            }
        }
        super.submitList(list);
    }

    public void addAlbums(List<BoxAlbum> more) {
        albums.addAll(more);
        List<BoxAllListBean> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getAlbums() != null) {
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBoxHomeParentBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, int position, @Nullable BoxAllListBean item) {
        if (item == null) {
            return;
        }
        holder.binding.tvName.setText(item.getTitle());
        RecyclerView content = holder.binding.rlContent;
        if (item.getTracks() != null) {
            List<BoxTrack> tracks = new ArrayList<>(item.getTracks());
            BoxTrackAdapter trackAdapter = new BoxTrackAdapter(mContext);
            trackAdapter.setType(type);
            trackAdapter.setList(tracks);
            trackAdapter.setItemClickListener((data, pos) -> {
                if (onClickListener != null) {
                    onClickListener.play(data);
                }
            });
            trackAdapter.setItemMoreListener((data, pos) -> {
                if (onClickListener != null) {
                    onClickListener.trackMore(data, pos);
                }
            });
            content.setLayoutManager(new LinearLayoutManager(mContext));
            content.setAdapter(trackAdapter);
            holder.binding.tvMore.setVisibility(tracks.isEmpty() ? View.GONE : View.VISIBLE);
            holder.binding.tvMore.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.listMore(tracks.get(0));
                }
            });
        } else {
            BoxAlbumAdapter albumAdapter = new BoxAlbumAdapter(mContext);
            albumAdapter.setType(type);
            albumAdapter.setListener(fragmentListener);
            albumAdapter.setList(new ArrayList<>(albums));
            content.setLayoutManager(new GridLayoutManager(mContext, OrientationUtil.getOrientation() ? 3 : 6));
            content.setAdapter(albumAdapter);
            holder.binding.tvMore.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemBoxHomeParentBinding binding;

        public ViewHolder(ItemBoxHomeParentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
