/*
 * Shows the channel list as cards whose background and icon depend on each item's chan value, with
 * the playing channel's play button replaced by an animated frame. setMusic marks the channel
 * equal to the music's rpChannel by moving groupSelection and redrawing both affected rows. Here
 * isHasHeader returns the inherited public field and getItemCount is not overridden, so the flag
 * does not change the row count.
 */
package com.selnolia.control.phone.online.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.Music;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.bean.RPHomeBean;

import java.util.List;

public class ItemAdapterRPHome extends BaseOnlineMusicAdapter<RPHomeBean.DataBean, ItemAdapterRPHome.RPHomeListViewHolder> {

    @Override
    public RPHomeListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RPHomeListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rp_home, viewGroup, false));
    }

    public boolean isHasHeader() {
        return isHasHeader;
    }

    @Override
    public void onBindViewHolder(@NonNull RPHomeListViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        RPHomeBean.DataBean ad = getItem(i);
        holder.itemView.setTag(i);
        holder.title.setText(ad.getTitle());
        // Channels "0" to "3" each get their own background and icon; any other value falls back
        // to the channel "0" pair, so every bind sets both images.
        if (ad.getChan().equals("0")) {
            holder.iv_background.setImageResource(R.drawable.rp_home_item_bg);
            holder.iv_icon.setImageResource(R.drawable.rp_home_play_main);
        } else if (ad.getChan().equals("1")) {
            holder.iv_background.setImageResource(R.drawable.rp_home_item_bg1);
            holder.iv_icon.setImageResource(R.drawable.rp_home_play_mellow);
        } else if (ad.getChan().equals("2")) {
            holder.iv_background.setImageResource(R.drawable.rp_home_item_bg2);
            holder.iv_icon.setImageResource(R.drawable.rp_home_play_rock);
        } else if (ad.getChan().equals("3")) {
            holder.iv_background.setImageResource(R.drawable.rp_home_item_bg3);
            holder.iv_icon.setImageResource(R.drawable.rp_home_play_global);
        } else {
            holder.iv_background.setImageResource(R.drawable.rp_home_item_bg);
            holder.iv_icon.setImageResource(R.drawable.rp_home_play_main);
        }

        // The play icon is set on every bind so a recycled holder drops an earlier animation when
        // its row is not playing.
        if (groupSelection != i) {
            holder.iv_play.setImageResource(R.drawable.rp_home_play);
        } else {
            holder.iv_play.setImageResource(R.drawable.playing_frame);
            // Starting the animation is posted to the view's queue so it runs after this bind call
            // returns.
            AnimationDrawable anim = (AnimationDrawable) holder.iv_play.getDrawable();
            holder.iv_play.post(new Runnable() {
                @Override
                public void run() {
                    anim.start();
                }
            });
        }
    }

    public void setMusic(Music music) {
        List<RPHomeBean.DataBean> list = getList();
        int i = 0;
        for (i = 0; i < list.size(); i++) {
            RPHomeBean.DataBean dataBean = list.get(i);
            // rpChannel is turned into text to compare with chan, so channel 2 matches "2"; the
            // first match ends the loop whether or not the highlight moved.
            if (dataBean.getChan().equals(music.getRpChannel() + "")) {
                if (groupSelection != i) {
                    int before = groupSelection;
                    groupSelection = i;
                    notifyItemChanged(before);
                    notifyItemChanged(groupSelection);
                }
                break;
            }
        }

    }

    @Override
    protected boolean getPlayPosition(int position, long playingId) {
        return false;
    }

    class RPHomeListViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView iv_icon;
        ImageView iv_background;
        ImageView iv_play;

        private RPHomeListViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            iv_background = itemView.findViewById(R.id.iv_background);
            title = itemView.findViewById(R.id.title);
            iv_play = itemView.findViewById(R.id.iv_play);
        }
    }


}
