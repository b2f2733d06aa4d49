/*
 * Binds artist items in a RecyclerView to a name and a centre-cropped rounded image. A tap opens
 * the artist page with the artist's name, id and image URL, either as the artist activity or as an
 * artist fragment passed to the registered listener, depending on
 * OrientationUtil.getOrientation().
 */
package com.selnolia.kkbox.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.activity.KKBoxArtistActivity;
import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkbox.fragment.pad.KKBoxArtistFragment;
import com.selnolia.kkbox.fragment.pad.OnFragmentListener;
import com.selnolia.kkboxapi.bean.BoxArtist;

public class BoxArtistAdapter extends BaseRecyclerAdapter<BoxArtist, BoxArtistAdapter.ViewHolder> {
    private Context context;
    private int type;
    private OnFragmentListener listener;

    public BoxArtistAdapter(Context context) {
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public BoxArtistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BoxArtistAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_box_artist, parent, false));
    }

    @Override
    public void onBindViewHolder(BoxArtistAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            BoxArtist albumListBean = getItem(position);
            holder.text.setText(albumListBean.getName());
            String imageUrl = "";
            // The same rule as the album list: 1, 2 or 3 images pick index 0, 1 or 2 respectively,
            // other counts leave the URL empty, and a null list throws into the catch.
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
            // centerCrop fills the rounded view, trimming images whose aspect ratio differs from
            // the view's.
            Glide.with(context).load(imageUrl).centerCrop().placeholder(R.drawable.kkbox_placeholder).into(holder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onItemClick(View itemView, BoxArtistAdapter.ViewHolder holder, BoxArtist albumListBean, int position) {
        super.onItemClick(itemView, holder, albumListBean, position);
        // The whole tap handler is wrapped, so a null image list aborts navigation and nothing
        // opens.
        try {
            String imageUrl = "";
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
            // True starts KKBoxArtistActivity; false builds a KKBoxArtistFragment for the
            // listener.
            if (OrientationUtil.getOrientation()) {
                context.startActivity(new Intent(context, KKBoxArtistActivity.class)
                        .putExtra("title", albumListBean.getName())
                        .putExtra("artistId", albumListBean.getId())
                        .putExtra("artistImageUrl", imageUrl));
            } else {
                // The fragment gets the same three keys the activity receives as extras.
                Bundle bundle = new Bundle();
                bundle.putString("title", albumListBean.getName());
                bundle.putString("artistId", albumListBean.getId());
                bundle.putString("artistImageUrl", imageUrl);
                KKBoxArtistFragment artistFragment = new KKBoxArtistFragment();
                artistFragment.setArguments(bundle);
                // Without a listener, the fragment is created and dropped.
                if (listener != null) {
                    listener.click(artistFragment);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setListener(OnFragmentListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text;
        /**
         * A RoundedImageView from the makeramen library, so the corner shape comes from the item
         * layout rather than from Glide.
         */
        private RoundedImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
        }
    }
}
