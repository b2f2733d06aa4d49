/*
 * Shows ChildrenDTO entries as rows with a title, a subtitle and an optional cover image, using a
 * separate layout for entries of type "Prompt". getItemViewType turns the type into code 1 or 0.
 * onCreateViewHolder picks the layout from that code. onBindViewHolder fills the same three views
 * whichever layout was used.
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

public class TuneinContentChildrenAdapter extends BaseRecyclerAdapter<ChildrenDTO, TuneinContentChildrenAdapter.TuneinContentChildrenViewHolder> {

    private Context context;

    public TuneinContentChildrenAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        ChildrenDTO childrenDTO = getItem(position);
        // Case-sensitive match on the type; any type other than "Prompt" uses the normal list
        // layout.
        if (childrenDTO.getType().equals("Prompt")) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public TuneinContentChildrenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int resId = R.layout.tunein_item_content_children_list;
        if (viewType == 1) {
            resId = R.layout.tunein_item_content_prompt;
        }
        View view = LayoutInflater.from(context).inflate(resId, parent, false);
        TuneinContentChildrenViewHolder contentChildrenViewHolder = new TuneinContentChildrenViewHolder(view);
        return contentChildrenViewHolder;
    }

    @Override
    public void onBindViewHolder(TuneinContentChildrenViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ChildrenDTO childrenDTO = getItem(position);

        holder.title.setText(childrenDTO.getTitle());

        String image = childrenDTO.getImage();

        // A null or empty image hides the cover and skips loading. Otherwise the cover is made
        // visible again, since a reused holder may have hidden it.
        if (TextUtils.isEmpty(image)) {
            holder.coverImage.setVisibility(View.GONE);
        } else {
            holder.coverImage.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(image).into(holder.coverImage);
        }

        holder.info.setText(childrenDTO.getSubtitle());
    }

    /**
     * Both layouts must supply title, info and coverImage views, because the bind writes to all
     * three for every row.
     */
    static class TuneinContentChildrenViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        private TextView info;

        private ImageView coverImage;

        public TuneinContentChildrenViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            info = itemView.findViewById(R.id.info);
            coverImage = itemView.findViewById(R.id.coverImage);

        }
    }

}
