/*
 * Shows a list of RPScoreBean items as text labels, each with one of eleven background drawables
 * chosen by the item's tag.
 */
package com.selnolia.control.phone.online.rp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.bean.RPScoreBean;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class RPScoreAdapter extends BaseRecyclerAdapter<RPScoreBean, RPScoreAdapter.RPScoreViewHolder> {

    private Context context;

    public RPScoreAdapter(Context context){
        this.context = context;
    }

    /**
     * Counts straight from getList(), so a null list here would throw when the RecyclerView asks
     * for the count.
     */
    @Override
    public int getItemCount() {
        return getList().size();
    }

    @Override
    public RPScoreViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent's context rather than the one given to the constructor.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_rp_score, viewGroup, false);
        return new RPScoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RPScoreViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RPScoreBean item = getItem(position);
        // Tags 0 through 10 map to rp_score_bg, rp_score_bg1 and so on up to rp_score_bg10; for
        // example, tag 3 gives rp_score_bg3. Any other tag sets no background, so a recycled row
        // keeps the background of whatever it last showed.
        switch (item.getTag()){
            case 0:
                holder.title.setBackgroundResource(R.drawable.rp_score_bg);
                break;
            case 1:
                holder.title.setBackgroundResource(R.drawable.rp_score_bg1);
                break;
            case 2:
                holder.title.setBackgroundResource(R.drawable.rp_score_bg2);
                break;
            case 3:
                holder.title.setBackgroundResource(R.drawable.rp_score_bg3);
                break;
            case 4:
                holder.title.setBackgroundResource(R.drawable.rp_score_bg4);
                break;
            case 5:
                holder.title.setBackgroundResource(R.drawable.rp_score_bg5);
                break;
            case 6:
                holder.title.setBackgroundResource(R.drawable.rp_score_bg6);
                break;
            case 7:
                holder.title.setBackgroundResource(R.drawable.rp_score_bg7);
                break;
            case 8:
                holder.title.setBackgroundResource(R.drawable.rp_score_bg8);
                break;
            case 9:
                holder.title.setBackgroundResource(R.drawable.rp_score_bg9);
                break;
            case 10:
                holder.title.setBackgroundResource(R.drawable.rp_score_bg10);
                break;
        }
        // The text is set for every tag, including tags the switch does not match.
        holder.title.setText(item.getTitle());
    }

    class RPScoreViewHolder extends RecyclerView.ViewHolder{
        private TextView title;
        RPScoreViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }

}
