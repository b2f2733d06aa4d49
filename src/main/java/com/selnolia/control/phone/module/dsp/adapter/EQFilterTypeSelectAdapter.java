/*
 * Binds a list of EQ filter-type entries into rows that show a name, a subtitle, an icon requested
 * from the device, and a check mark on the entry whose value equals the selected type. Each row's
 * icon URL is built from the device and the item's value. The icon is loaded through GlideApp with
 * disk and memory caching both turned off, so every bind fetches it again. setCurrentType changes
 * the selection and asks only the rows of the old and new type to rebind, and onBindViewHolder
 * recomputes the check mark from currentType.
 */
package com.selnolia.control.phone.module.dsp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.tool.Utils;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.dsp.bean.DspEqFilterTypeListBean;

public class EQFilterTypeSelectAdapter extends BaseRecyclerAdapter<DspEqFilterTypeListBean.EQFilterTypeListBean
    , EQFilterTypeSelectAdapter.EQFilterTypeSelectViewHolder> {
  private Context context;
  /**
   * Holds a filter type value, not a list position. It starts at 0, so an item whose value is 0
   * shows as selected until setCurrentType is called with another value.
   */
  private int currentType;


  private ZcpDevice device;

  public EQFilterTypeSelectAdapter(Context context, ZcpDevice device) {
    this.context = context;
    this.device = device;
  }

  static class EQFilterTypeSelectViewHolder extends RecyclerView.ViewHolder {
    private TextView title;

      private ImageView icon;
    private TextView subtitle;
    private ImageView iv_select;

    public EQFilterTypeSelectViewHolder(View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.title);
      icon = itemView.findViewById(R.id.iv_icon);
      subtitle = itemView.findViewById(R.id.tv_tip);
      iv_select = itemView.findViewById(R.id.iv_select);
    }
  }

  @Override
  public EQFilterTypeSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new EQFilterTypeSelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_eq_filter_select, parent, false));
  }


  @Override
  public void onBindViewHolder(EQFilterTypeSelectViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    DspEqFilterTypeListBean.EQFilterTypeListBean item = getItem(position);
    holder.title.setText(item.getName());
    holder.subtitle.setText(item.getSubTitle());
      // The icon name is a fixed prefix plus the item's value, so value 3 asks for
      // dsp_peq_nav_pop_3.png. That path is passed with the device to Utils.toUrl.
      String url = Utils.toUrl(device, "/SystemSettings/getItemSettingIcon?iconName="+"dsp_peq_nav_pop_"+item.getValue()+".png");
      GlideApp.with(context)
              .load(url)
              .diskCacheStrategy(DiskCacheStrategy.NONE)
              .skipMemoryCache(true)
              .into(holder.icon);
    // INVISIBLE rather than GONE keeps the check mark's space, so rows keep the same layout
    // whether or not they are selected.
    holder.iv_select.setVisibility(currentType == item.getValue() ? View.VISIBLE : View.INVISIBLE);
  }

  public void setCurrentType(int currenttype) {
    // Passing the value that is already set does nothing.
    if (currenttype != this.currentType) {
      int oldType = this.currentType;
      this.currentType = currenttype;

      // Refresh both the previously selected and the newly selected item
      for (int i = 0; i < getList().size(); i++) {
        DspEqFilterTypeListBean.EQFilterTypeListBean bean = getList().get(i);
        // Rows are matched by value, so every item sharing the old or new value is refreshed; a
        // row whose value is neither keeps its current binding.
        if (bean.getValue() == currenttype || bean.getValue() == oldType) {
          notifyItemChanged(i, 1);
        }
      }
    }
  }
}
