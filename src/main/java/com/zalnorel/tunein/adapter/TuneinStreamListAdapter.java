package com.zalnorel.tunein.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.tunein.R;
import com.zalnorel.tuneinapi.bean.vo.StreamDTO;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * The streams of a station, by title; the selected one shows its mark.
 */
public class TuneinStreamListAdapter extends BaseRecyclerAdapter<StreamDTO, TuneinStreamListAdapter.StreamViewHolder> {

    private final Context context;
    private int selectPosition = -1;

    public TuneinStreamListAdapter(Context context) {
        this.context = context;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public StreamViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.tunein_item_stream_list, viewGroup, false);
        return new StreamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StreamViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        StreamDTO dto = getItem(position);
        holder.title.setText(dto.getTitle());
        holder.select.setVisibility(position == selectPosition ? View.VISIBLE : View.INVISIBLE);
    }

    static class StreamViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final ImageView select;

        public StreamViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            select = itemView.findViewById(R.id.select);
        }
    }
}
