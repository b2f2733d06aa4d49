/*
 * Bottom sheet that lists ratings from 10 down to 1, plus a clear entry for songs that already
 * have a rating, and reports the chosen value. The constructor sets the layout and the adapter,
 * onCreate fills the list and wires the click, and a click calls the listener with the entry's
 * number and then dismisses. While its window is attached, the dialog is registered with
 * MusicManager, so playback state updates reach onStateChanged.
 */
package com.selnolia.control.phone.online.rp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.bean.RPScoreBean;
import com.selnolia.control.phone.online.rp.adapter.RPScoreAdapter;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class RPScoreDialog extends Dialog {

    /**
     * True adds a zero-valued clear entry at the end of the list.
     */
    private boolean isFavorite;
    private RPScoreAdapter mAdapter;
    private RecyclerView mListView;
    /**
     * Called without a null check on item clicks, so callers must supply one.
     */
    private OnScoreSelectedListener onScoreSelectedListener;

    public RPScoreDialog(Context context, boolean isFavorite, OnScoreSelectedListener onScoreSelectedListener) {
        super(context, R.style.BottomDialog);
        this.onScoreSelectedListener = onScoreSelectedListener;
        setContentView(R.layout.dialog_rp_score);
        this.isFavorite = isFavorite;
        mAdapter = new RPScoreAdapter(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListView = findViewById(R.id.list);
        // The tag read here is the number given to each RPScoreBean below, so a tap on the clear
        // entry reports 0 and a tap on the top entry reports 10.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<RPScoreBean>() {
            @Override
            public void onItemClick(View v, List<RPScoreBean> list, int position) {
                onScoreSelectedListener.onScoreSelected(list.get(position).getTag());
                dismiss();
            }
        });
        mListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mListView.setAdapter(mAdapter);
        List<RPScoreBean> list = new ArrayList<>();
        list.add(new RPScoreBean(getContext().getString(R.string.rating_10), 10));
        list.add(new RPScoreBean(getContext().getString(R.string.rating_9), 9));
        list.add(new RPScoreBean(getContext().getString(R.string.rating_8), 8));
        list.add(new RPScoreBean(getContext().getString(R.string.rating_7), 7));
        list.add(new RPScoreBean(getContext().getString(R.string.rating_6), 6));
        list.add(new RPScoreBean(getContext().getString(R.string.rating_5), 5));
        list.add(new RPScoreBean(getContext().getString(R.string.rating_4), 4));
        list.add(new RPScoreBean(getContext().getString(R.string.rating_3), 3));
        list.add(new RPScoreBean(getContext().getString(R.string.rating_2), 2));
        list.add(new RPScoreBean(getContext().getString(R.string.rating_1), 1));
        // With isFavorite the list has 11 entries, otherwise 10.
        if (isFavorite) {
            list.add(new RPScoreBean(getContext().getString(R.string.rating_clear), 0));
        }
        mAdapter.setList(list);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with detach below, so the manager holds the dialog only while its window exists.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MusicManager.getInstance().detach(this);
    }

    @MusicView
    public void onStateChanged(final MusicState musicState) {
        MusicManager.getInstance().setMusicState(musicState);
    }

    public interface OnScoreSelectedListener {
        void onScoreSelected(int score);
    }

}
