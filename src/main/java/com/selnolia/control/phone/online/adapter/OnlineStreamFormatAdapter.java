/*
 * Lists stream quality formats grouped under header rows and marks one format as selected. Header
 * items inflate a title layout and only get their text. Format rows show a name, an optional
 * description and an optional quality badge loaded through Glide. The selection comes from a
 * position set through setCurrentPosition, which wins whenever it is not -1, and otherwise from an
 * id set through setCurrent; both setters rebind the whole list.
 */
package com.selnolia.control.phone.online.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.bean.OnlineFilterBean;
import com.zalnorel.mylibrary.image.GlideApp;
import com.selnolia.control.phone.online.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * 音质格式选择
 *
 */
public class OnlineStreamFormatAdapter extends BaseRecyclerAdapter<OnlineFilterBean, OnlineStreamFormatAdapter.OnlineStreamFormatViewHolder> {
  /**
   * Id of the selected format, consulted only while currentPosition is -1.
   */
  private String current;
  private Context context;
  /**
   * Adapter position of the selected row, or -1 for none. A value of -1 hands the selection back
   * to the id in current.
   */
  private int currentPosition = -1;

  public OnlineStreamFormatAdapter(Context context) {
    this.context = context;
  }

  @Override
  public int getItemViewType(int position) {
    // Type 0 makes onCreateViewHolder use item_online_stream_title and type 1 the format layout,
    // both held by the same holder class.
    if (getItem(position).isTitle()) return 0;
    else return 1;
  }

  @Override public OnlineStreamFormatViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    int layout = i == 0 ? R.layout.item_online_stream_title : R.layout.item_online_stream_format;
    View view = LayoutInflater.from(context).inflate(layout, viewGroup, false);
    return new OnlineStreamFormatViewHolder(view);
  }

  @Override public void onBindViewHolder(OnlineStreamFormatViewHolder onlineSortViewHolder, int i) {
    super.onBindViewHolder(onlineSortViewHolder, i);
    OnlineFilterBean onlineFilterBean = getItem(i);
    if (onlineFilterBean.isTitle()) onlineSortViewHolder.title.setText(onlineFilterBean.getTitle());
    else {
      String name = onlineFilterBean.getTitle();
      String id = onlineFilterBean.getId();
      onlineSortViewHolder.title.setText(name);
      String description = onlineFilterBean.getDescription();
      // An empty or null description removes the view with GONE, so the row shrinks instead of
      // keeping a blank line.
      if (!TextUtils.isEmpty(description)){
        onlineSortViewHolder.description.setVisibility(View.VISIBLE);
        onlineSortViewHolder.description.setText(description);
      }else onlineSortViewHolder.description.setVisibility(View.GONE);
      String qualityIcon = onlineFilterBean.getQualityIcon();
      if (!TextUtils.isEmpty(qualityIcon)) {
        onlineSortViewHolder.vipIcon.setVisibility(View.VISIBLE);
        // With disk caching off and the memory cache skipped, the badge is fetched again on every
        // bind rather than reused from Glide's caches.
        GlideApp.with(context).load(qualityIcon).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(onlineSortViewHolder.vipIcon);
      }else onlineSortViewHolder.vipIcon.setVisibility(View.GONE);
      // For example, with currentPosition 3 the row at position 3 is highlighted even if its id
      // differs from current. With -1, the row whose id equals current is highlighted, and each
      // format id must be non-null for that comparison.
      if (currentPosition != -1) {
        onlineSortViewHolder.select.setImageResource(i == currentPosition ? R.drawable.app_add_shebei_selected : R.drawable.app_add_shebei_default);
        onlineSortViewHolder.title.setTextColor(i == currentPosition ? context.getResources().getColor(R.color.online_press_color) : context.getResources().getColor(R.color.white));
      }else{
        onlineSortViewHolder.select.setImageResource(id.equals(current) ? R.drawable.app_add_shebei_selected : R.drawable.app_add_shebei_default);
        onlineSortViewHolder.title.setTextColor(id.equals(current) ? context.getResources().getColor(R.color.online_press_color) : context.getResources().getColor(R.color.white));
      }
    }
  }

  public void setCurrent(String current) {
    this.current = current;
    notifyDataSetChanged();
  }

  public void setCurrentPosition(int currentPosition) {
    this.currentPosition = currentPosition;
    notifyDataSetChanged();
  }

  /**
   * Returns the position-based selection, or -1 when none has been set that way.
   */
  public int getCurrentPosition() {
    return currentPosition;
  }

  static class OnlineStreamFormatViewHolder extends RecyclerView.ViewHolder {
    private TextView title;
    private TextView description;
    private ImageView select;
    private ImageView vipIcon;

    OnlineStreamFormatViewHolder(View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.title);
      description = itemView.findViewById(R.id.description);
      select = itemView.findViewById(R.id.select);
      vipIcon = itemView.findViewById(R.id.vipIcon);
    }
  }
}
