/*
 * Feeds a RecyclerView with a mix of section header rows and icon rows, all taken from config
 * contents. getItemViewType maps each item's title flag to type 0 (header) or type 1 (icon).
 * onCreateViewHolder builds a plain TextView for headers and inflates item_online_root for icons.
 * onBindViewHolder gives headers a localized string chosen by the item's tag, and gives icon rows
 * a name and an image loaded with Glide.
 */
package com.selnolia.control.phone.online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.OnlineConfigBean;
import com.selnolia.control.phone.online.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * 首页图标适配器
 *
 */
public class OnlineMainIconAdapter extends BaseRecyclerAdapter<OnlineConfigBean.DataBean.ContentsBean, OnlineMainIconAdapter.OnlineMainIconViewHolder> {

  private Context context;

  public OnlineMainIconAdapter(Context context) {
    this.context = context;
  }

  @Override public OnlineMainIconViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View view;
    // Type 0 header rows are built in code. setTextSize takes sp, while the padding values are raw
    // pixels.
    if (i == 0) {
      TextView textView = new TextView(viewGroup.getContext());
      view = textView;
      textView.setTextColor(viewGroup.getContext().getResources().getColor(R.color.subtitle_color));
      textView.setTextSize(15);
      textView.setPadding(5, 35, 0, 0);
    } else {
      view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_root, viewGroup, false);
      view.setPadding(0, 0, 0, 0);
    }
    return new OnlineMainIconViewHolder(view);
  }

  @Override
  public int getItemViewType(int position) {
    // The title flag alone decides the row type, so one item always gets the same holder layout.
    if (getItem(position).isTitle()) return 0;
    else return 1;
  }

  @Override public void onBindViewHolder(OnlineMainIconViewHolder onlineMainIconViewHolder, int i) {
    super.onBindViewHolder(onlineMainIconViewHolder, i);
    if (getItemViewType(i) == 0) {
      // Header rows have no child views, so the holder's itemView is cast to the TextView built in
      // onCreateViewHolder.
      OnlineConfigBean.DataBean.ContentsBean item = getItem(i);
      ((TextView)onlineMainIconViewHolder.itemView).setText(getMediaTitleByTag(item.getTag()));
    } else {
      getItem(i).getTag();
      onlineMainIconViewHolder.title.setText(getItem(i).getName());// 强制改为14号字体
      onlineMainIconViewHolder.title.setTextSize(14);
      // Passing one value to override makes Glide size the image as a square. For example, 44 dp
      // at density 2.0 gives 88 by 88 pixels.
      Glide.with(onlineMainIconViewHolder.icon).load(getItem(i).getIcon()).override(dpToPx(44)).into(onlineMainIconViewHolder.icon);
    }
  }

  /**
   * Converts dp to pixels with the application-wide display density and rounds to the nearest
   * pixel, so 44 dp at density 2.75 becomes 121 px.
   */
  public int dpToPx(float dpValue) {
    final float scale = App.context.getResources().getDisplayMetrics().density;
    int px = Math.round(dpValue * scale);
    return px;
  }

  /**
   * Maps the four known section tags to their strings and returns an empty string for any other
   * tag. The tag must be non-null, because a switch on a String dereferences it.
   */
  private String getMediaTitleByTag(String tag) {
    switch (tag) {
      case "musicconnect": return context.getString(R.string.media_home_music_streaming);
      case "musiccloud": return context.getString(R.string.media_home_music_cloud);
      case "musicservice": return context.getString(R.string.media_home_streamer);
      case "musicapp": return context.getString(R.string.media_home_music_apps);
    }
    return "";
  }

  class OnlineMainIconViewHolder extends RecyclerView.ViewHolder {
    private TextView title;
    private ImageView icon;

    OnlineMainIconViewHolder(View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.title);
      icon = itemView.findViewById(R.id.icon);
    }
  }
}
