/*
 * Binds a vertical section of LinkItemVo links under an optional title. It uses a nested vertical
 * RecyclerView with its own TuneinItemAdapter. The "more" text is always hidden. Taps on nested
 * rows are forwarded to this holder's item listener with the nested position.
 */
package com.zalnorel.tunein.adapter.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.tunein.R;
import com.zalnorel.tunein.adapter.TuneinItemAdapter;
import com.zalnorel.tunein.bean.LinkItemVo;
import com.zalnorel.tunein.bean.LinkListItemVo;
import com.zalnorel.tunein.bean.TuneinItemVo;

/**
 * ----------------------------------------------------------------------------
 *
 * 功 能: item viewHolder
 *
 */
public class TuneinLinkListViewHolder extends TuneinBaseViewHolder {
    private final TextView mTitleTextView;
    private final TextView mMoveTextView;
    private final RecyclerView mRecyclerView;
    private final TuneinItemAdapter<LinkItemVo> mTuneinItemAdapter;

    public TuneinLinkListViewHolder(View itemView) {
        super(itemView);

        mTitleTextView = itemView.findViewById(R.id.title);
        mMoveTextView = itemView.findViewById(R.id.more);
        mRecyclerView = itemView.findViewById(R.id.list);
        mTuneinItemAdapter = new TuneinItemAdapter<>();
        mRecyclerView.setAdapter(mTuneinItemAdapter);
        // Hidden once at creation; no bind here makes it visible again.
        mMoveTextView.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        mTuneinItemAdapter.setOnItemClickListener(new TuneinItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                if (mOnItemClickListener != null){
                    // Passes the position within the nested list, not this section's outer
                    // position.
                    mOnItemClickListener.onItemClick(view, position, data);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(TuneinItemVo tuneinItemVo) {
        super.onBindViewHolder(tuneinItemVo);
        LinkListItemVo linkListItemVo = tuneinItemVo.castLinkListItemVo();
        mTitleTextView.setVisibility(linkListItemVo.isShowTitle() ? View.VISIBLE : View.GONE);
        mTitleTextView.setText(linkListItemVo.getTitle());
        // Replaces the nested list wholesale on every bind.
        mTuneinItemAdapter.setList(linkListItemVo.getLinkItemVos());
    }
}
