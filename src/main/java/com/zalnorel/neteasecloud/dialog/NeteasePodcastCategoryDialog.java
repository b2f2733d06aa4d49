/*
 * Shows podcast category tags as a two-column grid in a dialog with the DefaultBottomDialog style,
 * and reports the tapped tag to a listener the caller supplies. The constructor stores the list
 * and the listener. onCreate inflates the binding and wires the grid in initView. It then sizes
 * the window: full width at the bottom when OrientationUtil.getOrientation() is true, wrapped and
 * centred otherwise. A tap on any tag passes the tag and its position to the listener, if one was
 * given, and closes the dialog.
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

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteaseapi.bean.PodcastCategoryTag;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.podcast.PodcastCategoryFirstGridAdapter;
import com.zalnorel.neteasecloud.databinding.NeteaseDialogPodcastCategoryBinding;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class NeteasePodcastCategoryDialog extends Dialog implements BaseRecyclerAdapter.OnItemClickListener<PodcastCategoryTag> {

    private Context context;
    private NeteaseDialogPodcastCategoryBinding mBinding;
    private List<PodcastCategoryTag> categoryTagList = new ArrayList<>();
    private OnPodcastCategoryClickListener onPodcastCategoryClickListener;

    public NeteasePodcastCategoryDialog(Context context, List<PodcastCategoryTag> podcastCategoryTagList, OnPodcastCategoryClickListener listener) {
        super(context, R.style.DefaultBottomDialog);
        this.context = context;
        // The caller's list replaces the empty list set at the field declaration, and initView
        // hands it to the adapter as it is.
        this.categoryTagList = podcastCategoryTagList;
        this.onPodcastCategoryClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseDialogPodcastCategoryBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // initView reads mBinding, so it has to run after the inflate and setContentView steps.
        initView();

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The two branches differ only in width and gravity. The window height wraps content
            // either way, because the content root gets a fixed height in initView.
            if (OrientationUtil.getOrientation()) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            } else {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }
            window.setAttributes(params);
        }
    }

    private void initView() {
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        float density = context.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams layoutParams = mBinding.rootView.getLayoutParams();
        // Fixes the content root at 500 dp converted to pixels. At density 3.0 this gives 1500 px,
        // and the int cast drops any fraction.
        layoutParams.height = (int) (500 * density);
        mBinding.rootView.setLayoutParams(layoutParams);

        PodcastCategoryFirstGridAdapter categoryAdapter = new PodcastCategoryFirstGridAdapter(context);
        // The spacing comes from the sw_10dp dimension resource when getOrientation() is true, and
        // from a plain 10 dp conversion otherwise.
        int dp10 = OrientationUtil.getOrientation() ? Utils.getDisplayPixelSize(context, R.dimen.sw_10dp) : Utils.getDpSize(context, 10);
        mBinding.categoryList.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        // The trailing 2 matches the two-column span count of the grid above.
        mBinding.categoryList.addItemDecoration(new GridItemDecoration(0, dp10, 0, dp10, 2));
        mBinding.categoryList.setAdapter(categoryAdapter);
        categoryAdapter.setList(categoryTagList);
        categoryAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View itemView, List<PodcastCategoryTag> beans, int position) {
        if (onPodcastCategoryClickListener != null) {
            onPodcastCategoryClickListener.onCategoryClick(beans.get(position), position);
        }
        dismiss();
    }

    public interface OnPodcastCategoryClickListener {
        void onCategoryClick(PodcastCategoryTag categoryTag, int position);
    }
}
