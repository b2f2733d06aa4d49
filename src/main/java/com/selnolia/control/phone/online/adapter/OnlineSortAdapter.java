/*
 * Lists sort options in a RecyclerView and marks the one whose id equals the stored current id,
 * using the accent text color and a visible check image. setCurrent changes that id and rebinds
 * every row.
 */
package com.selnolia.control.phone.online.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.OnlineFilterBean;
import com.selnolia.control.phone.online.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * 排序
 *
 */
public class OnlineSortAdapter extends BaseRecyclerAdapter<OnlineFilterBean, OnlineSortAdapter.OnlineSortViewHolder> {
  /**
   * Id of the chosen option. While it is null, no row is highlighted, because id.equals(null) is
   * false.
   */
  private String current;

  @Override public OnlineSortViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_sort, viewGroup,
        false);
    return new OnlineSortViewHolder(view);
  }

  @Override public void onBindViewHolder(OnlineSortViewHolder onlineSortViewHolder, int i) {
    super.onBindViewHolder(onlineSortViewHolder, i);
    String name = getItem(i).getTitle();
    String id = getItem(i).getId();
    onlineSortViewHolder.title.setText(name);
    // Each option id must be non-null, since the comparison is called on it.
    onlineSortViewHolder.title.setTextColor(onlineSortViewHolder.title.getContext().getResources().getColor(id.equals(current) ? R.color.online_press_color : R.color.white));
    // INVISIBLE rather than GONE keeps the check image's space, so titles stay aligned whether or
    // not the row is selected.
    onlineSortViewHolder.select.setVisibility(id.equals(current) ? View.VISIBLE : View.INVISIBLE);
  }

  public void setCurrent(String current) {
    this.current = current;
    notifyDataSetChanged();
  }

  class OnlineSortViewHolder extends RecyclerView.ViewHolder {
    private TextView title;
    private ImageView select;

    OnlineSortViewHolder(View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.title);
      select = itemView.findViewById(R.id.select);
    }
  }
}
