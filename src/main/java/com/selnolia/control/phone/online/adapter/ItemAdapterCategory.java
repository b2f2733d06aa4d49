/*
 * Shows category rows, each with a name, a flag icon when one is found and a station count. For
 * type 7 the name is treated as a country code and the matching country name is added.
 * getPlayPosition always returns false, so the inherited playing-row tracking never marks a row
 * here.
 */
package com.selnolia.control.phone.online.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.rb.RBTagBean;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.utils.CountryCode;
import com.selnolia.control.phone.online.utils.CountryFlagsLoader;

public class ItemAdapterCategory extends BaseOnlineMusicAdapter<RBTagBean.DataCategory, ItemAdapterCategory.CategoryListViewHolder> {
    private OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener;
    /**
     * This private flag hides the public one in the base class; getItemCount and isHasHeader read
     * this copy, which nothing here sets, so the count equals the list size.
     */
    private boolean isHasHeader = false;
    private int type;

    public ItemAdapterCategory(int type){
        this.type=type;
    }

    @Override
    public CategoryListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CategoryListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_category, viewGroup, false));
    }

    public boolean isHasHeader() {
        return isHasHeader;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryListViewHolder holder, int i) {
        super.onBindViewHolder(holder,i);
        RBTagBean.DataCategory ad = getItem(i);
        holder.itemView.setTag(i);
        CountryCode countryName=null;
        // Only type 7 looks up a country; for a name X whose country is Y the row reads "(X) Y",
        // and when getByCode returns null the bare name is shown.
        if (type ==7){
              countryName= CountryCode.getByCode(ad.getName());
        }
        holder.textViewName.setText(countryName ==null?ad.getName():"("+ad.getName()+") "+ countryName.getName());
        // The flag lookup runs for every type. When it finds nothing the icon is cleared,
        // so a recycled holder does not keep its last image.
        Drawable drawable =  CountryFlagsLoader.getInstance().getFlag(holder.itemView.getContext(),ad.getName());
        if (drawable!=null){
            holder.iconView.setImageDrawable(drawable);
        } else {
            holder.iconView.setImageDrawable(null);
        }
        holder.textViewCount.setText(String.valueOf(ad.getStationcount()));
    }


    public void setOnMenuClickListener(OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    @Override
    public int getItemCount() {
        return isHasHeader ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    protected boolean getPlayPosition(int position, long playingId) {
        return false;
    }

    /**
     * Finds the name, count and icon views once at creation so binding does not search the layout
     * again.
     */
    class CategoryListViewHolder extends RecyclerView.ViewHolder{
        TextView textViewName;
        TextView textViewCount;
        ImageView iconView;

        private CategoryListViewHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.textViewTop);
            textViewCount = itemView.findViewById(R.id.textViewBottom);
            iconView = itemView.findViewById(R.id.iconCategoryViewIcon);
        }
    }
}
