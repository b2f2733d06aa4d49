/*
 * Binds loudness options into rows whose title colour, typeface, icon and down arrow show whether
 * the row is the selected one. Unlike filter-type selection, the selection here is kept as a list
 * position, not a value. setCurrentSelectIndex updates that position and requests a rebind of just
 * the previously and newly selected rows. onBindViewHolder then restyles each row from
 * selectPosition, loading either the item's selected or normal icon through Glide.
 */
package com.selnolia.control.phone.module.dsp.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.tool.Utils;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.dsp.bean.DspLoudlessBean;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class EQLoudnessSelectAdapter extends BaseRecyclerAdapter<DspLoudlessBean.LoudlessInfo
    , EQLoudnessSelectAdapter.EQLoudnessSelectViewHolder> {
  private Context context;
  private ZcpDevice mDevice;

  /**
   * Starts at 0, so the first row shows as selected until setCurrentSelectIndex changes it.
   */
  private int selectPosition = 0;

  public EQLoudnessSelectAdapter(Context context, ZcpDevice device) {
    this.context = context;
    mDevice = device;
  }

  public void setCurrentSelectIndex(int selectPosition) {
    if (selectPosition != this.selectPosition) {
      int temp = this.selectPosition;
      this.selectPosition = selectPosition;
      // Both rows must be rebound, the old one to lose its highlight and the new one to gain it.
      // Moving from 0 to 2, for example, rebinds rows 0 and 2 only.
      notifyItemChanged(temp , 1);
      notifyItemChanged(selectPosition , 1);
    }
  }

  static class EQLoudnessSelectViewHolder extends RecyclerView.ViewHolder {
    private TextView title;
    private ImageView iv_select;
    private ImageView ivDown;

    public EQLoudnessSelectViewHolder(View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.title);
      iv_select = itemView.findViewById(R.id.iv_select);
      ivDown = itemView.findViewById(R.id.iv_down);
    }
  }

  @Override
  public EQLoudnessSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new EQLoudnessSelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dsp_loudness_select, parent, false));
  }


  @Override
  public void onBindViewHolder(EQLoudnessSelectViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    DspLoudlessBean.LoudlessInfo item = getItem(position);
    holder.title.setText(item.getTitle());
    holder.title.setTextColor(selectPosition == position ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.subtitle_color_1));
    holder.title.setTypeface(selectPosition == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    if (selectPosition == position) {
      // The item supplies an icon path that is passed with the device to Utils.toUrl. Glide's
      // default caching applies here, unlike the filter-type icons.
      Glide.with(context).load(Utils.toUrl(mDevice, item.getSelectIcon())).into(holder.iv_select);
    } else {
      Glide.with(context).load(Utils.toUrl(mDevice, item.getNomalIcon())).into(holder.iv_select);
    }
    if (selectPosition == position) {
      // INVISIBLE keeps the arrow's space on unselected rows, so row layouts stay aligned.
      holder.ivDown.setVisibility(View.VISIBLE);
    } else {
      holder.ivDown.setVisibility(View.INVISIBLE);
    }
  }
}
