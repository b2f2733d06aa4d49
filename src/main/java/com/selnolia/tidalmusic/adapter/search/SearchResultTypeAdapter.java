/*
 * Shows a row of search result types as chips, one per SearchResultType, from the item list kept
 * by BaseRecyclerAdapter. onCreateViewHolder inflates the same layout for every row, and the
 * holder's constructor binds its views through ButterKnife. onBindViewHolder sets the item's name,
 * then picks the text colour and background from its selected flag. Selection is read from each
 * item on every bind; nothing here changes it.
 */
package com.selnolia.tidalmusic.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.R2;
import com.selnolia.tidalmusic.model.SearchResultType;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SearchResultTypeAdapter extends BaseRecyclerAdapter<SearchResultType, SearchResultTypeAdapter.SearchResultTypeViewHolder> {
    /**
     * Used only to resolve colour resources while binding.
     */
    private Context context;

    public SearchResultTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultTypeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SearchResultType type = getItem(position);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.typeName.getLayoutParams();
        holder.typeName.setLayoutParams(params);
        holder.typeName.setText(type.getName());
        // Both branches set the colour and the background, so a recycled chip never keeps the look
        // of the item it showed before.
        if(type.isSelected()){
            holder.typeName.setTextColor(context.getResources().getColor(R.color.tidal_text_color_2));
            holder.typeLayout.setBackgroundResource(R.drawable.shape_tidal_type_item_bg_white);
        }else{
            holder.typeName.setTextColor(context.getResources().getColor(R.color.tidal_white));
            holder.typeLayout.setBackgroundResource(R.drawable.shape_tidal_type_item_bg_gray);

        }
    }

    @NonNull
    @Override
    public SearchResultTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchResultTypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tidal_search_result_type, parent, false));
    }

    static
    class SearchResultTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.typeName)
        TextView typeName;

        @BindView(R2.id.typeLayout)
        LinearLayout typeLayout;

        public SearchResultTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here fills typeName and typeLayout once for each holder, from the views
            // inside itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
