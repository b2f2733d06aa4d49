/*
 * Lists the audio input sources in DSP settings, each row showing the source name, its assigned EQ
 * config name, an icon loaded from the device, and an enable switch. Taps on a row's EQ area go to
 * the base adapter's long-click handling. Switch taps are passed to an OnSwitchChangeListener, and
 * the host is left to apply the change.
 */
package com.selnolia.control.phone.module.dsp.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.tool.Utils;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.dsp.bean.DspSourceListBean;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class EQSourceInAdapter extends BaseRecyclerAdapter<DspSourceListBean.EqSourceListBean, EQSourceInAdapter.EQSourceInViewHolder> {
    private Context context;
    private OnSwitchChangeListener onSwitchChangeListener;
    private ZcpDevice device;
    private int selectPosition=-1;
    public EQSourceInAdapter(Context context, ZcpDevice device, OnSwitchChangeListener onSwitchChangeListener) {
        this.context = context;
        this.device = device;
        this.onSwitchChangeListener = onSwitchChangeListener;
    }
    @Override
    public EQSourceInViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates each row from item_eq_source_in without attaching it to the parent.
        return new EQSourceInViewHolder(LayoutInflater.from(context).inflate(R.layout.item_eq_source_in,parent,false));
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(EQSourceInViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DspSourceListBean.EqSourceListBean eqSourceListBean=getItem(position);
        holder.title.setText(eqSourceListBean.getName());
        holder.title.setTypeface(Typeface.DEFAULT);
        holder.title.setSelected(false);
        holder.tv_eq_name.setText(eqSourceListBean.getConfigName());
        // The icon file name is built from the source type, so each type maps to its own file on
        // the device; the placeholder is shown while the image loads.
        String pic= Utils.toUrl( device,"/SystemSettings/getItemSettingIcon?iconName=dsp_source_"+eqSourceListBean.getSourceType()+".png");
        GlideApp.with(context).load(pic).placeholder(R.drawable.dsp_source_internal).into(holder.iv);
        // Tapping the select_eq area triggers the base adapter's long-click path, not its normal
        // click.
        holder.select_eq.setOnClickListener(v->onItemLongClick(holder.itemView,holder));

        holder.st_enable.setChecked(eqSourceListBean.isEnable());
        // The listener gets the opposite of the bean's stored flag, not the switch's own state,
        // and the adapter does not update the bean, so the host must change the data and rebind
        // for the new state to stay shown.
        holder.st_enable.setOnClickListener(v->{
            if (onSwitchChangeListener!=null){
                onSwitchChangeListener.onSwitchChange(getItem(position),!eqSourceListBean.isEnable());
            }
        });
    }

    static class EQSourceInViewHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private ImageView iv;
        private RelativeLayout select_eq;
        private Switch st_enable;
        private TextView tv_eq_name;
        public EQSourceInViewHolder(@NonNull View itemView) {
            super(itemView);

            title=itemView.findViewById(R.id.tv);
            iv=itemView.findViewById(R.id.iv);
            select_eq=itemView.findViewById(R.id.select_eq);
            st_enable=itemView.findViewById(R.id.st_enable);
            tv_eq_name=itemView.findViewById(R.id.tv_eq_name);
        }
    }


    /**
     * Called with the row's bean and the requested new enabled value.
     */
    public interface OnSwitchChangeListener{
        void onSwitchChange(DspSourceListBean.EqSourceListBean eqSourceListBean, boolean ischeck);
    }
}
