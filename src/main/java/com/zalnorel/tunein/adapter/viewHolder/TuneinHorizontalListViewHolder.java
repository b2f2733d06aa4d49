/*
 * Binds a horizontal strip section: an optional title bar with a "more" link above a nested
 * horizontal RecyclerView of SquareItemVo cards with its own TuneinItemAdapter. Taps on nested
 * cards are forwarded to this holder's item listener, and the more link sends the section's data
 * to the more listener. A full bind replaces the nested list. A partial bind finds a nested Bundle
 * keyed by "nextBundle" plus the item id and re-notifies only the listed child positions, passing
 * that bundle along as their payload.
 */
package com.zalnorel.tunein.adapter.viewHolder;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.utils.Utils;
import com.zalnorel.tunein.R;
import com.zalnorel.tunein.adapter.TuneinItemAdapter;
import com.zalnorel.tunein.bean.HorizontalListItemVo;
import com.zalnorel.tunein.bean.SquareItemVo;
import com.zalnorel.tunein.bean.TuneinItemVo;

import java.util.ArrayList;
import java.util.List;

/**
 * ----------------------------------------------------------------------------
 *
 * 功 能: item viewHolder
 *
 */
public class TuneinHorizontalListViewHolder extends TuneinBaseViewHolder {
    private final View mTitleLayout;
    private final TextView mTitleTextView;
    private final TextView mMoveTextView;
    private final RecyclerView mRecyclerView;
    /**
     * Created once per holder and reused; each full bind only swaps its list.
     */
    private final TuneinItemAdapter<SquareItemVo> mTuneinItemAdapter;
    /**
     * Set only on full binds; the more link does nothing until one has happened.
     */
    private HorizontalListItemVo mHorizontalListItemVo;
    private DividerItemDecoration mItemDecoration;

    public TuneinHorizontalListViewHolder(View itemView) {
        super(itemView);

        mTitleTextView = itemView.findViewById(R.id.title);
        mMoveTextView = itemView.findViewById(R.id.more);
        mRecyclerView = itemView.findViewById(R.id.list);
        mTitleLayout = itemView.findViewById(R.id.titleLayout);
        mTuneinItemAdapter = new TuneinItemAdapter<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mRecyclerView.setAdapter(mTuneinItemAdapter);

        // Added once in the constructor; getItemDecoration caches the instance, so it is built
        // only once.
        mRecyclerView.addItemDecoration(getItemDecoration());
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Zero durations make child changes and partial updates apply instantly, with no fade or
        // slide.
        if (itemAnimator != null){
            itemAnimator.setChangeDuration(0);
            itemAnimator.setMoveDuration(0);
            itemAnimator.setAddDuration(0);
            itemAnimator.setRemoveDuration(0);
        }

        // 15dp start and 6dp end padding. With clipToPadding off, cards still scroll through the
        // padded area.
        mRecyclerView.setPadding(Utils.dip2px(mContext, 15), 0, Utils.dip2px(mContext, 6), 0);
        mRecyclerView.setClipToPadding(false);

        // After a fling, the nearest card snaps into place instead of stopping part-way.
        new LinearSnapHelper().attachToRecyclerView(mRecyclerView);

        mMoveTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHorizontalListItemVo == null) {
                    return;
                }
                if (mOnMoreClickListener == null) {
                    return;
                }
                mOnMoreClickListener.onMoreClick(v, mHorizontalListItemVo.getData());
            }
        });

        mTuneinItemAdapter.setOnItemClickListener(new TuneinItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                if (mOnItemClickListener != null) {
                    // Forwards the position within the nested list, not this section's position in
                    // the outer list.
                    mOnItemClickListener.onItemClick(view, position, data);
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(TuneinItemVo tuneinItemVo, List<Object> payloads) {
        super.onBindViewHolder(tuneinItemVo, payloads);
        if (payloads.isEmpty()){
            // Kept so the more click sends the data of the section bound most recently.
            mHorizontalListItemVo = tuneinItemVo.castHorizontalListItemVo();
            mTitleLayout.setVisibility(mHorizontalListItemVo.isShowTitle() ? View.VISIBLE : View.GONE);
            mMoveTextView.setVisibility(mHorizontalListItemVo.isShowMore() ? View.VISIBLE : View.GONE);
            mTitleTextView.setText(mHorizontalListItemVo.getTitle());
            mTuneinItemAdapter.setList(mHorizontalListItemVo.getSquareItemVoList());
        } else {
            Bundle bundle = (Bundle) payloads.get(0);
            // The key includes the item id so one payload can carry updates for several sections.
            // For example, a section with id 7 reads "nextBundle7" and ignores the others.
            Bundle nextBundle = bundle.getBundle("nextBundle" + tuneinItemVo.getId());
            if (nextBundle == null){
                return;
            }

            // If there is no position list, the nested cards are left untouched.
            ArrayList<Integer> updatePositions = nextBundle.getIntegerArrayList("updatePositions");
            if (updatePositions == null){
                return;
            }

            for (int updatePosition : updatePositions) {
                // Each listed child gets nextBundle itself as its payload, so any flags the child
                // holder reads must be in that inner bundle.
                mTuneinItemAdapter.notifyItemChanged(updatePosition, nextBundle);
            }
        }
    }

    /**
     * Lazily builds the horizontal divider once and returns the same instance afterwards.
     */
    private DividerItemDecoration getItemDecoration(){
        if (mItemDecoration == null){
            mItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
            Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tunein_divider_horizontal, null);
            mItemDecoration.setDrawable(drawable);
        }
        return mItemDecoration;
    }
}
