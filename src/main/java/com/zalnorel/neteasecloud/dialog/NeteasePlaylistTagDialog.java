/*
 * Shows playlist tags in a three-column grid inside a fixed-height dialog. Tapping a tag passes
 * that tag and its position to the listener, then dismisses the dialog. When
 * OrientationUtil.getOrientation is true, the window spans the full width at the bottom. Otherwise
 * it is 420dp wide and centered.
 */
package com.zalnorel.neteasecloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteaseapi.bean.PlayListTag;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.playlist.PlaylistTagAdapter;
import com.zalnorel.neteasecloud.databinding.NeteaseDialogPlaylistTagBinding;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class NeteasePlaylistTagDialog extends Dialog implements BaseRecyclerAdapter.OnItemClickListener<PlayListTag> {

    private NeteaseDialogPlaylistTagBinding mBinding;
    private OnPlaylistTagClickListener onPlaylistTagClickListener;
    private Context context;
    /**
     * The empty initial list is replaced by the constructor argument, which is passed as-is to the
     * adapter.
     */
    private List<PlayListTag> tagList = new ArrayList<>();

    public NeteasePlaylistTagDialog(Context context, List<PlayListTag> tagList, OnPlaylistTagClickListener onPlaylistTagClickListener) {
        super(context, R.style.DefaultBottomDialog);

        this.context = context;
        this.tagList = tagList;
        this.onPlaylistTagClickListener = onPlaylistTagClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = NeteaseDialogPlaylistTagBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The content is built before the window attributes are set. When getWindow returns null,
        // the sizing step is skipped.
        initView();

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            // True gives a full-width sheet anchored to the bottom. False gives a centered dialog,
            // 420dp wide and as tall as its content.
            if (OrientationUtil.getOrientation()) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            } else {
                layoutParams.width = Utils.getDpSize(context, 420);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
            }
            dialogWindow.setAttributes(layoutParams);
        }
    }

    private void initView() {
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Fixes the content height at 500dp converted to pixels. For example, a density of 2.0
        // gives 1000 px.
        float density = context.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams layoutParams = mBinding.rootView.getLayoutParams();
        layoutParams.height = (int) (density * 500);
        mBinding.rootView.setLayoutParams(layoutParams);

        PlaylistTagAdapter playlistTagAdapter = new PlaylistTagAdapter(context, true);
        // True takes the spacing from the sw_10dp dimension resource; false converts 10dp
        // directly.
        int itemSpace = OrientationUtil.getOrientation() ? Utils.getDisplayPixelSize(context, R.dimen.sw_10dp) : Utils.getDpSize(context, 10);
        mBinding.playlistTagList.setLayoutManager(new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false));
        // Spacing is passed twice along with the span count 3, matching the grid layout's three
        // columns.
        mBinding.playlistTagList.addItemDecoration(new GridItemDecoration(0, itemSpace, 0, itemSpace, 3));
        mBinding.playlistTagList.setAdapter(playlistTagAdapter);
        // The tags and the click listener are set on the adapter after it is attached to the list.
        playlistTagAdapter.setList(tagList);
        playlistTagAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, List<PlayListTag> list, int position) {
        if (onPlaylistTagClickListener != null) {
            onPlaylistTagClickListener.onPlaylistTagClick(list.get(position), position);
        }
        dismiss();
    }

    /**
     * Implemented by the caller to receive the chosen tag and its index in the list.
     */
    public interface OnPlaylistTagClickListener {
        void onPlaylistTagClick(PlayListTag playListTag, int position);
    }
}
