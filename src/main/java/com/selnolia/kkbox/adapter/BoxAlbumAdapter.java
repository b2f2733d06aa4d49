/*
 * Binds album items in a RecyclerView, showing the name, a cover image and, when the layout has a
 * slot for it, the artist name. A tap assembles the album's id, title, artist id, cover URL and
 * the whole album object. It then either starts the play-list activity or builds a play-list
 * fragment and hands it to the registered listener, depending on OrientationUtil.getOrientation().
 * The item layout can be swapped through setLayoutId, and the caller's type value is forwarded
 * unchanged as "parentType".
 */
package com.selnolia.kkbox.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.activity.KKBoxPlayListActivity;
import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkbox.fragment.pad.KKBoxPlayListFragment;
import com.selnolia.kkbox.fragment.pad.OnFragmentListener;
import com.selnolia.kkboxapi.bean.BoxAlbum;
import com.selnolia.kkboxapi.config.KKBoxDataContract;

import java.util.List;

public class BoxAlbumAdapter extends BaseRecyclerAdapter<BoxAlbum, BoxAlbumAdapter.ViewHolder> {
    /**
     * 0 selects the default item_box_playlist layout; any other id is inflated instead. It only
     * affects view holders created after it is set.
     */
    private int layoutId = 0;
    private Context mContext;
    /**
     * Stored only to be forwarded as "parentType" on tap.
     */
    private int type;
    private OnFragmentListener listener;

    public BoxAlbumAdapter(Context context) {
        mContext = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutId == 0 ? LayoutInflater.from(mContext).inflate(R.layout.item_box_playlist, parent, false) : LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        try {
            BoxAlbum albumListBean = getItem(position);
            holder.text.setText(albumListBean.getName());
            String imageUrl = "";
            // The cover is chosen by image count: 1 gives index 0, 2 gives index 1, 3 gives index
            // 2. Any other count leaves the URL empty, and a null list throws into the catch,
            // skipping the rest of the binding.
            switch (albumListBean.getImages().size()) {
                case 1:
                    imageUrl = albumListBean.getImages().get(0).getUrl();
                    break;

                case 2:
                    imageUrl = albumListBean.getImages().get(1).getUrl();
                    break;

                case 3:
                    imageUrl = albumListBean.getImages().get(2).getUrl();
                    break;
            }
            Glide.with(mContext).load(imageUrl).placeholder(R.drawable.kkbox_placeholder).into(holder.image);
            // sub is null when a custom layout has no R.id.sub view. Otherwise its text is cleared
            // for albums without an artist, so a recycled row does not keep the previous album's
            // artist.
            if (albumListBean.getArtist() != null && holder.sub != null) {
                holder.sub.setText(albumListBean.getArtist().getName());
                holder.sub.setVisibility(View.VISIBLE);
            } else if (holder.sub != null) {
                holder.sub.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onItemClick(View itemView, BoxAlbumAdapter.ViewHolder holder, BoxAlbum albumListBean, int position) {
        super.onItemClick(itemView, holder, albumListBean, position);
        String imageUrl = "";
        // Unlike binding, a null image list is mapped to count 0 here, leaving the URL empty
        // instead of throwing; this method has no catch.
        switch (albumListBean.getImages() == null ? 0 : albumListBean.getImages().size()) {
            case 1:
                imageUrl = albumListBean.getImages().get(0).getUrl();
                break;

            case 2:
                imageUrl = albumListBean.getImages().get(1).getUrl();
                break;

            case 3:
                imageUrl = albumListBean.getImages().get(2).getUrl();
                break;
        }
        // Null when the album has no artist, and passed on as such.
        String artistId = albumListBean.getArtist() != null ? albumListBean.getArtist().getId() : null;
        // True starts a separate activity; false builds a fragment for the listener to display.
        if (OrientationUtil.getOrientation()) {
            mContext.startActivity(new Intent(mContext, KKBoxPlayListActivity.class)
                    .putExtra("type", KKBoxDataContract.KKBOX_ALBUM_ID)
                    .putExtra("id", albumListBean.getId())
                    .putExtra("title", albumListBean.getName())
                    .putExtra("artistId", artistId)
                    .putExtra("imageUrl", imageUrl)
                    .putExtra("parentType", type)
                    .putExtra("boxAlbum", albumListBean));
        } else {
            // The bundle uses the same keys as the intent extras, so the play-list screen reads
            // one set of names in both cases.
            Bundle bundle = new Bundle();
            bundle.putInt("type", KKBoxDataContract.KKBOX_ALBUM_ID);
            bundle.putString("id", albumListBean.getId());
            bundle.putString("title", albumListBean.getName());
            bundle.putString("artistId", artistId);
            bundle.putString("imageUrl", imageUrl);
            bundle.putInt("parentType", type);
            bundle.putSerializable("boxAlbum", albumListBean);
            KKBoxPlayListFragment fragment = new KKBoxPlayListFragment();
            fragment.setArguments(bundle);
            // With no listener registered, the fragment is built and then discarded, so the tap
            // has no visible effect.
            if (listener != null) {
                listener.click(fragment);
            }
        }
    }


    public void setListener(OnFragmentListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text;
        private TextView sub;
        private ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
            // The artist line is optional: layouts without R.id.sub leave the field null, and
            // binding checks for that.
            if (itemView.findViewById(R.id.sub) != null) {
                sub = itemView.findViewById(R.id.sub);
            }
        }
    }
}
