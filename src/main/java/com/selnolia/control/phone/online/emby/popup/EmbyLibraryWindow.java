/*
 * Shows a list of strings as a dropdown popup with one row marked selected, and passes the tapped
 * string and its index to an OnWindowClickListener. The popup registers itself as the adapter's
 * click listener, so a tap marks the row, calls the window listener, then closes the popup.
 * setArrowMarginEnd lines up the layout's arrow and is called before the popup is shown.
 */
package com.selnolia.control.phone.online.emby.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.utils.ScreenUtils;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.PopEmbyLibraryBinding;
import com.selnolia.control.phone.online.emby.adapter.EmbyTextAdapter;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class EmbyLibraryWindow extends PopupWindow implements BaseRecyclerAdapter.OnItemClickListener<String> {

    private Context context;
    private List<String> data;
    private PopEmbyLibraryBinding libraryBinding;
    private EmbyTextAdapter adapter;
    private OnWindowClickListener<String> mListener;
    private int selectPosition = 0;

    public EmbyLibraryWindow(Context context, List<String> data,int selectPosition) {
        this.context = context;
        this.data = data;
        this.selectPosition = selectPosition;
        // Inflated without a parent, so the popup's width and height are set in initData rather
        // than taken from the layout root.
        libraryBinding = PopEmbyLibraryBinding.bind(LayoutInflater.from(context).inflate(R.layout.pop_emby_library, null));
        setContentView(libraryBinding.getRoot());
        initData();
    }

    private void initData() {
        libraryBinding.recyclerLibrary.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        libraryBinding.recyclerLibrary.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        adapter = new EmbyTextAdapter();
        adapter.setList(data);
        adapter.setOnItemClickListener(this);
        adapter.setSelectPosition(selectPosition);
        libraryBinding.recyclerLibrary.setAdapter(adapter);

        // Width is fixed by orientation, 198 dp in landscape and 136 dp in portrait; height
        // follows the rows.
        if (ScreenUtils.isLand(context)) {
            setWidth(ScreenUtils.dp2px(context, 198));
        } else {
            setWidth(ScreenUtils.dp2px(context, 136));
        }
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
    }

    public void setArrowMarginEnd(int marginEnd) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) libraryBinding.arrow.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        libraryBinding.arrow.measure(unspecified, unspecified);
        // The arrow is measured with UNSPECIFIED specs to get its natural width before any layout
        // pass, and that width is subtracted so the arrow's start edge sits marginEnd pixels from
        // the end edge: marginEnd 120 with a 40 px arrow gives a right margin of 80.
        layoutParams.rightMargin = marginEnd - libraryBinding.arrow.getMeasuredWidth();
        libraryBinding.arrow.setLayoutParams(layoutParams);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        if (adapter != null) {
            adapter.setSelectPosition(selectPosition);
        }
    }

    @Override
    public void onItemClick(View view, List<String> data, int position) {
        // The row is marked even without a listener, but the popup only closes itself when one is
        // set; the listener runs before dismiss, so the popup is still showing during that call.
        adapter.setSelectPosition(position);
        if (mListener != null) {
            mListener.onClick(EmbyLibraryWindow.this.data.get(position), position);
            dismiss();
        }
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
     */
    public int dp2px(int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    public void setOnWindowClickListener(OnWindowClickListener<String> listener) {
        this.mListener = listener;
    }
}
