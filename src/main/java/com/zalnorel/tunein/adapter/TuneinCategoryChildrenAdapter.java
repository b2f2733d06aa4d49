/*
 * Binds ChildrenDTO items to RecyclerView rows whose layout and bound fields depend on a display
 * type fixed at construction. onCreateViewHolder picks one of four item layouts from the type, and
 * onBindViewHolder fills the title, cover image and profile marker by the same type, so both must
 * agree on the codes 1 to 4.
 */
package com.zalnorel.tunein.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.tunein.R;
import com.zalnorel.tuneinapi.bean.ChildrenDTO;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class TuneinCategoryChildrenAdapter extends BaseRecyclerAdapter<ChildrenDTO, TuneinCategoryChildrenAdapter.TuneinCategoryChildrenViewHolder> {
    private Context context;
    /**
     * Display type: 1 normal, 2 list, 3 landscape, 4 second list layout; the -1 initial value is
     * replaced by both constructors.
     */
    private int type = -1;

    /**
     * Uses the normal layout, type 1.
     */
    public TuneinCategoryChildrenAdapter(Context context) {
        this.context = context;
        this.type = 1;
    }

    public TuneinCategoryChildrenAdapter(Context context,int type){
        this.context = context;
        this.type = type;
    }

    @Override
    public TuneinCategoryChildrenViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The normal layout is the fallback, so a type outside 1 to 4 renders like type 1.
        int itemLayout = R.layout.tunein_item_category_children_normal;

        if (type == 1){
            itemLayout = R.layout.tunein_item_category_children_normal;
        }else if (type == 2){
            itemLayout = R.layout.tunein_item_category_children_list;
        }else if (type == 3){
            itemLayout = R.layout.tunein_item_category_children_landscape;//横的
        }else if (type == 4){
            itemLayout = R.layout.tunein_item_category_children_list2;
        }
        View itemView = LayoutInflater.from(context).inflate(itemLayout, viewGroup, false);
        return new TuneinCategoryChildrenViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TuneinCategoryChildrenViewHolder tunein_holder, int position) {
        super.onBindViewHolder(tunein_holder, position);
        ChildrenDTO item = getItem(position);
        // Falls back to the accessibility title when the title is empty; setText runs in both
        // cases, so a recycled row never keeps the previous item's text.
        String title = item.getTitle();
        if (!TextUtils.isEmpty(title)){
            tunein_holder.title.setText(title);
        }else {
            tunein_holder.title.setText(item.getAccessibilityTitle());
        }
        // Type 4 rows show text only; the image and profile views are not touched.
        if (type == 4){
            return;
        }
        String url = item.getImage();
        // Landscape rows take the landscape image instead of the normal one.
        if (type == 3){
            url = item.getLancscapeImage();
        }
        // An empty URL hides the cover; visibility is set both ways because holders are reused
        // between items.
        if (TextUtils.isEmpty(url)){
            tunein_holder.coverImage.setVisibility(View.GONE);
        }else {
            tunein_holder.coverImage.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(url).placeholder(R.drawable.tunein_placeholder).into(tunein_holder.coverImage);
        }
        // Only list rows show the profile marker, visible when the item has a profile URL.
        if (type ==  2){
            String profileUrl = item.getProfileUrl();
            tunein_holder.canProfile.setVisibility(TextUtils.isEmpty(profileUrl) ? View.GONE: View.VISIBLE);
        }
    }

    static class TuneinCategoryChildrenViewHolder extends RecyclerView.ViewHolder{
        private ImageView coverImage,canProfile;
        private TextView title;
        private View coverLayout;

        /**
         * Looks up each view once per holder so binding can reuse them for every recycled row.
         */
        public TuneinCategoryChildrenViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            coverLayout = itemView.findViewById(R.id.coverLayout);
            coverImage = itemView.findViewById(R.id.coverImage);
            canProfile = itemView.findViewById(R.id.canProfile);

        }
    }
}
