/*
 * Shows search suggestion keywords, each with an optional tag icon loaded from a URL. Each
 * suggestion may carry highlight info as a JSON string holding a list of text segments. The first
 * segment flagged as highlighted is passed to Utils.highLight, which builds a styled keyword. When
 * the highlight info is missing or malformed, the plain keyword is shown instead.
 */
package com.zalnorel.neteasecloud.adapter.search;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.neteaseapi.bean.SearchSuggestKeyword;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.bean.SearchHighlightInfo;
import com.zalnorel.neteasecloud.util.Utils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SearchSuggestWordsAdapter extends BaseRecyclerAdapter<SearchSuggestKeyword, SearchSuggestWordsAdapter.SearchHotWordsViewHolder> {
    private Context context;

    public SearchSuggestWordsAdapter(Context context){
        this.context = context;
    }

    @Override
    public SearchHotWordsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchHotWordsViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_search_tips,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHotWordsViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SearchSuggestKeyword suggestKeyword = getItem(position);
        String keyword = suggestKeyword.getKeyword();

        String highLightInfoStr = suggestKeyword.getHighLightInfo();
        // No highlight info means the keyword is shown as plain text with no parsing.
        if (TextUtils.isEmpty(highLightInfoStr)){
            holder.title.setText(keyword);
        }else {
            try {
                Gson gson = new Gson();
                // strip backslashes before parsing
                String json = highLightInfoStr.replaceAll("\\\\", "");
                // The anonymous TypeToken subclass keeps the generic List<SearchHighlightInfo>
                // type so Gson can build typed elements. This TypeToken comes from Guava, and its
                // getType() gives the java.lang.reflect.Type that Gson accepts.
                List<SearchHighlightInfo> highlightInfoList = gson.fromJson(json, new TypeToken<List<SearchHighlightInfo>>() {
                }.getType());
                // Stays empty when the list is null, empty or has no highlighted segment, and is
                // still passed to Utils.highLight in that case.
                String highLightStr = "";
                if (highlightInfoList != null && !highlightInfoList.isEmpty()) {
                    // Only the first highlighted segment is used, and any later ones are ignored.
                    for (SearchHighlightInfo searchHighlightInfo : highlightInfoList) {
                        if (searchHighlightInfo.isHighLighted()) {
                            highLightStr = searchHighlightInfo.getText();
                            break;
                        }
                    }
                }
                SpannableString spannableString = Utils.highLight(context, keyword, highLightStr, R.color.white, 0, 0);
                holder.title.setText(spannableString);
            }catch (JsonSyntaxException e) {
                e.printStackTrace();
                holder.title.setText(keyword);
            }
        }

        // The icon is cleared when there is no URL because views are reused. Without the clear, a
        // recycled row would keep the previous suggestion's icon.
        if(!TextUtils.isEmpty(suggestKeyword.getTagUrl())){
            GlideApp.with(context).load(suggestKeyword.getTagUrl()).into(holder.tagIcon);
        }else {
            GlideApp.with(context).clear(holder.tagIcon);
        }
    }

    static class SearchHotWordsViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView tagIcon;

        public SearchHotWordsViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            tagIcon = itemView.findViewById(R.id.tagIcon);
        }
    }
}
