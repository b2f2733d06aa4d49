/*
 * Binds radio channels into square tiles with a title and artwork, and opens a channel's detail
 * view on click. The artwork is the HD square image only when the channel has one and
 * CalmRadioConfig reports the user as VIP; otherwise it is the standard square image. On click,
 * OrientationUtil's check chooses between starting CalmRadioChannelDetailActivity and handing a
 * detail fragment to the OnPadListener set by the host. setItemWidth sets both tile sides and
 * rebinds every tile.
 */
package com.selnolia.calmradio.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.calmradio.R;
import com.selnolia.calmradio.activity.CalmRadioChannelDetailActivity;
import com.selnolia.calmradio.base.BaseRecyclerAdapter;
import com.selnolia.calmradio.fragment.CalmRadioChannelDetailFragment;
import com.selnolia.calmradioapi.api.CalmRadioApi;
import com.selnolia.calmradioapi.bean.CalmRadioChannel;
import com.selnolia.calmradioapi.config.CalmRadioConfig;

public class CalmChannelItemAdapter extends BaseRecyclerAdapter<CalmRadioChannel, CalmChannelItemAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts at 0, so the first setSelectPos call also notifies position 0 when the list is
     * non-empty.
     */
    private int selectPos = 0;
    private int itemWidth = 0;
    private int itemHeight = 0;
    private boolean isPad = false;
    private OnPadListener padListener;

    public CalmChannelItemAdapter(Context context) {
        this.context = context;
    }

    public void setSelectPos(int selectPo) {
        final int lastPos = this.selectPos;
        this.selectPos = selectPo;
        if (lastPos > -1 && lastPos < getItemCount()) {
            notifyItemChanged(lastPos);
        }
        if (this.selectPos > -1 && this.selectPos < getItemCount()) {
            notifyItemChanged(this.selectPos);
        }
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        // Tiles are square: the height equals the width.
        this.itemHeight = itemWidth;
        notifyDataSetChanged();
    }

    public void setPad(boolean pad) {
        isPad = pad;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calm_channel_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The outer layout takes the tile width but wraps its height to its contents.
        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding = ScreenUtils.dp2px(context, isPad ? 6 : 3);
        holder.mainLayout.setLayoutParams(mainParams);
        holder.mainLayout.setPadding(padding, padding, padding, padding);

        // The image fills the padded area: with itemWidth 300 and 9 px padding, the image is 282 x
        // 282.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth - padding * 2, itemHeight - padding * 2);
        holder.image.setLayoutParams(params);
        CalmRadioChannel channel = getItem(position);
        // getItem returns null for a position outside the list, so binding is skipped then; an
        // exception from the lookups or from Glide is printed, and the tile keeps whatever was set
        // before it.
        if (channel != null) {
            try {
                holder.text.setText(channel.getTitle());
                String url;
                String squareArtUrl = channel.getSquareArtUrl();
                // HD art is used only when it is present and the user is VIP; an empty HD url or a
                // non-VIP user falls back to the standard square art.
                if (TextUtils.isEmpty(channel.getHdSquareArtUrl()) || !CalmRadioConfig.isCalmRadioVip(context)) {
                    url = squareArtUrl;
                } else {
                    url = channel.getHdSquareArtUrl();
                }
                Glide.with(context).load(CalmRadioApi.getImageUrl(url)).placeholder(R.drawable.calm_placeholder).error(R.drawable.calm_placeholder).centerCrop().into(holder.image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onItemClick(View view, ViewHolder holder, CalmRadioChannel channel, int position) {
        // When getOrientation returns true, the detail opens as a new activity with the channel as
        // the "channel" extra. Otherwise it becomes a fragment with the same key in its arguments
        // and is passed to padListener. If no listener was set, nothing opens.
        if (OrientationUtil.getOrientation()) {
            Intent intent = new Intent(context, CalmRadioChannelDetailActivity.class);
            intent.putExtra("channel", channel);
            context.startActivity(intent);
        } else {
            if (padListener != null) {
                CalmRadioChannelDetailFragment fragment = new CalmRadioChannelDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("channel", channel);
                fragment.setArguments(bundle);
                padListener.toFragment(fragment);
            }
        }
        // The base click handling still runs after navigation, so a host's ItemClickListener is
        // notified in both branches.
        super.onItemClick(view, holder, channel, position);
    }

    /**
     * Returns this so the call can chain after construction.
     */
    public CalmChannelItemAdapter setPadListener(OnPadListener padListener) {
        this.padListener = padListener;
        return this;
    }

    /**
     * Lets the host decide where a detail fragment is shown when the adapter does not start an
     * activity.
     */
    public interface OnPadListener {
        void toFragment(Fragment fragment);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView image;
        private TextView text;
        private RelativeLayout mainLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.main_layout);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
        }
    }
}
