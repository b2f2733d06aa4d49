/*
 * Shows a titled block holding a nested vertical list of common items, with an optional "more"
 * link. A full bind sets the title and more visibility and hands the item list to the nested
 * adapter. A payload bind finds a Bundle keyed by this item's id and refreshes only the nested
 * positions it lists. Taps on nested entries go to this holder's item listener, and taps on "more"
 * go to its more listener.
 */
package com.zalnorel.tunein.adapter.viewHolder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.tunein.R;
import com.zalnorel.tunein.adapter.TuneinItemAdapter;
import com.zalnorel.tunein.bean.CommonItemVo;
import com.zalnorel.tunein.bean.TuneinItemVo;
import com.zalnorel.tunein.bean.VerticalListItemVo;

import java.util.ArrayList;
import java.util.List;

public class TuneinVerticalListViewHolder extends TuneinBaseViewHolder {
    private final TextView mTitleTextView;
    private final TextView mMoveTextView;
    private final RecyclerView mRecyclerView;
    private final View mTitleLayout;
    private final TuneinItemAdapter<CommonItemVo> mTuneinItemAdapter;
    /**
     * Item from the latest bind, read by the more click; null before the first bind, when that
     * click is ignored.
     */
    private VerticalListItemVo mVerticalListItemVo;

    public TuneinVerticalListViewHolder(@NonNull View itemView) {
        super(itemView);
        mTitleTextView = itemView.findViewById(R.id.title);
        mMoveTextView = itemView.findViewById(R.id.more);
        mRecyclerView = itemView.findViewById(R.id.list);

        mTitleLayout = itemView.findViewById(R.id.titleLayout);

        mTuneinItemAdapter = new TuneinItemAdapter<CommonItemVo>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mTuneinItemAdapter);
        // All durations are zero so nested changes, including partial updates, appear at once
        // without change, move, add or remove animations.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setChangeDuration(0);
            itemAnimator.setMoveDuration(0);
            itemAnimator.setAddDuration(0);
            itemAnimator.setRemoveDuration(0);
        }

        mMoveTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVerticalListItemVo == null) {
                    return;
                }
                if (mOnMoreClickListener == null) {
                    return;
                }
                // The more listener receives the block's own data, not a nested entry's.
                mOnMoreClickListener.onMoreClick(v, mVerticalListItemVo.getData());
            }
        });
        mTuneinItemAdapter.setOnItemClickListener(new TuneinItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // Forwards the nested position and data unchanged, not this holder's own position.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, data);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(TuneinItemVo tuneinItemVo, List<Object> payloads) {
        super.onBindViewHolder(tuneinItemVo, payloads);
        mVerticalListItemVo = tuneinItemVo.castVerticalListItemVo();
        if (payloads.isEmpty()) {
            mTitleLayout.setVisibility(mVerticalListItemVo.isShowTitle() ? View.VISIBLE : View.GONE);
            mMoveTextView.setVisibility(mVerticalListItemVo.isShowMore() ? View.VISIBLE : View.GONE);
            mTitleTextView.setText(mVerticalListItemVo.getTitle());
            mTuneinItemAdapter.setList(mVerticalListItemVo.getCommonItemVoList());
        } else {
            // The key ties the update to this block, e.g. an item with id 7 reads "nextBundle7"; a
            // Bundle for another block leaves this one untouched.
            String nextKey = "nextBundle" + tuneinItemVo.getId();
            Bundle bundle = (Bundle) payloads.get(0);
            Bundle nextBundle = bundle.getBundle(nextKey);
            if (nextBundle == null) {
                return;
            }
            // Missing the nested Bundle or its "updatePositions" list means no nested row is
            // refreshed.
            ArrayList<Integer> updatePositions = nextBundle.getIntegerArrayList("updatePositions");
            if (updatePositions == null) {
                return;
            }
            for (int updatePosition : updatePositions) {
                // Each listed position gets a partial change carrying nextBundle as its payload
                // instead of a full rebind; positions index the nested adapter's list.
                mTuneinItemAdapter.notifyItemChanged(updatePosition, nextBundle);
            }
        }
    }
}
