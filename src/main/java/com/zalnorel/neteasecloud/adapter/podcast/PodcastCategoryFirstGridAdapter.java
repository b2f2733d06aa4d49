/*
 * Binds podcast category tags into grid cells, each showing a title and a cover image. A cell uses
 * the tag's own cover URL, loaded through Glide with a placeholder, when that URL holds non-blank
 * text. Otherwise it falls back to a bundled drawable found by exact match of the tag's name in a
 * fixed table that the constructor builds once. Item data comes from the base adapter's list
 * through getItem.
 */
package com.zalnorel.neteasecloud.adapter.podcast;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.neteaseapi.bean.PodcastCategoryTag;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.bean.Category;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PodcastCategoryFirstGridAdapter extends BaseRecyclerAdapter<PodcastCategoryTag, PodcastCategoryFirstGridAdapter.PodcastCategoryFirstGridViewHolder> {

    private Context context;
    /**
     * Name-to-drawable table used only when a tag has no usable cover URL; filled once by
     * initCategoryList, so each lookup is a linear scan over nine entries.
     */
    private List<Category> categoryList = new ArrayList<>();

    public PodcastCategoryFirstGridAdapter(Context context) {
        super();
        this.context = context;
        initCategoryList();
    }

    /**
     * getCategoryIcon matches with String.equals, so a tag name must equal one of these titles
     * character for character to get a bundled icon.
     */
    private void initCategoryList() {
        categoryList.add(new Category("创作翻唱", R.drawable.wyy_boke_class_czfc));
        categoryList.add(new Category("二次元", R.drawable.wyy_boke_class_ecy));
        categoryList.add(new Category("明星专区", R.drawable.wyy_boke_class_mxzq));
        categoryList.add(new Category("生活", R.drawable.wyy_boke_class_sh));
        categoryList.add(new Category("广播剧", R.drawable.wyy_boke_class_gbj));
        categoryList.add(new Category("娱乐", R.drawable.wyy_boke_class_yl));
        categoryList.add(new Category("其他", R.drawable.wyy_boke_class_qt));
        categoryList.add(new Category("侃侃而谈", R.drawable.wyy_boke_class_kket));
        categoryList.add(new Category("文学出版", R.drawable.wyy_boke_class_wxcb));
    }

    //根据名字获取图标
    private int getCategoryIcon(String name) {
        // Returns the icon of the first title that matches, in insertion order; a null name
        // matches nothing because equals(null) is false.
        for (Category category : categoryList) {
            if (category.getTitle().equals(name)) {
                return category.getIcon();
            }
        }
        // -1 means no match, and onBindViewHolder checks for it before calling setImageResource.
        return -1;
    }

    @Override
    public PodcastCategoryFirstGridViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PodcastCategoryFirstGridViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_podcast_category_first_grid, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PodcastCategoryFirstGridViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PodcastCategoryTag podcastCategoryTag = getItem(position);
        String coverUrl = podcastCategoryTag.getCoverUrl();
        // A whitespace-only URL counts as no URL; a usable one is trimmed before loading.
        if (!TextUtils.isEmpty(coverUrl) && TextUtils.getTrimmedLength(coverUrl) > 0) {
            coverUrl = coverUrl.trim();
            GlideApp.with(context).load(coverUrl).placeholder(R.drawable.wyy_img_placeholder).into(holder.coverImage);
        } else {
            // Example: a tag whose name is one of the table's titles and whose URL is null gets
            // its bundled drawable; a tag with an unknown name and no URL goes to the Glide branch
            // below.
            int icon = getCategoryIcon(podcastCategoryTag.getName());
            if (icon != -1) {
                holder.coverImage.setImageResource(icon);
            } else {
                GlideApp.with(context).load(coverUrl).placeholder(R.drawable.wyy_img_placeholder).into(holder.coverImage);
            }
        }
        // The title is set whichever image branch ran.
        holder.title.setText(podcastCategoryTag.getName());
    }

    /**
     * Looks up the title and cover views once per inflated cell, so binding does not repeat
     * findViewById.
     */
    static class PodcastCategoryFirstGridViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView coverImage;

        public PodcastCategoryFirstGridViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            coverImage = itemView.findViewById(R.id.coverImage);
        }
    }
}
