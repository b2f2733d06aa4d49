/*
 * Shows a filter dialog with three grids of options (style, year, studio) and returns the chosen
 * positions on confirm. The constructor only stores the option lists and the positions chosen
 * earlier. The layout is inflated in onCreate, so init and the three section builders run on the
 * first show. A grid's section is hidden when its list is empty, and an empty message appears when
 * all three are hidden. Reset clears all three adapters; confirm passes their selected positions
 * to OnFilterConfirmListener in style, year, studio order, then dismisses.
 */
package com.selnolia.control.phone.online.emby.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.utils.ScreenUtils;
import com.zalnorel.mylibrary.utils.SpaceItemDecoration;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.DialogEmbyMusicFilterBinding;
import com.selnolia.control.phone.online.emby.adapter.EmbyFilterAdapter;
import com.selnolia.control.phone.online.emby.bean.EmbyFilterBean;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class EmbyMusicFilterDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {
    private DialogEmbyMusicFilterBinding filterBinding;
    private Context context;
    private EmbyFilterAdapter styleAdapter;
    private EmbyFilterAdapter studioAdapter;
    private List<EmbyFilterBean.Data.Item> styleList;
    private List<EmbyFilterBean.Data.Item> studioList;
    private List<EmbyFilterBean.Data.Item> yearList;
    private EmbyFilterAdapter yearAdapter;
    /**
     * Positions chosen earlier, as indexes into the matching option list, used to preselect items
     * when each grid is built.
     */
    private List<Integer> styleSelectList;
    private List<Integer> studioSelectList;
    private List<Integer> yearSelectList;
    private OnFilterConfirmListener confirmListener;

    /**
     * Each option list must be non-null, since the init methods read its size(). The parameter
     * order is style, year, studio, which is also the order onConfirm uses.
     */
    public EmbyMusicFilterDialog(Context context, List<EmbyFilterBean.Data.Item> styleList, List<EmbyFilterBean.Data.Item> yearList, List<EmbyFilterBean.Data.Item> studioList, List<Integer> styleSelectList, List<Integer> yearSelectList, List<Integer> studioSelectList) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.styleList = styleList;
        this.studioList = studioList;
        this.yearList = yearList;
        this.styleSelectList = styleSelectList;
        this.yearSelectList = yearSelectList;
        this.studioSelectList = studioSelectList;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filterBinding = DialogEmbyMusicFilterBinding.inflate(getLayoutInflater());
        setContentView(filterBinding.getRoot());
        // init needs filterBinding, which exists only after the inflate just above.
        init();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }

    private void init() {
        filterBinding.cancel.setOnClickListener(this);
        filterBinding.reset.setOnClickListener(this);
        filterBinding.confirm.setOnClickListener(this);
        filterBinding.reset.setOnTouchListener(this);
        filterBinding.confirm.setOnTouchListener(this);
        initStudio();
        initYear();
        initStyle();
        // This check works because each section builder sets its layout GONE when its list is
        // empty. For example, with no styles and no studios but two years, the year grid stays
        // visible and the empty text stays hidden.
        if (filterBinding.styleLayout.getVisibility() == View.GONE && filterBinding.studioLayout.getVisibility() == View.GONE && filterBinding.yearLayout.getVisibility() == View.GONE) {
            filterBinding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void initStudio() {
        // The adapter is created before the empty check, so reset and confirm in onClick can call
        // it even when this section is hidden.
        studioAdapter = new EmbyFilterAdapter(context);
        if (studioList.size() == 0) {
            filterBinding.studioLayout.setVisibility(View.GONE);
        } else {
            // Uses 3 columns, or 8 when ScreenUtils.isLand reports landscape.
            filterBinding.recyclerStudio.setLayoutManager(new GridLayoutManager(getContext(), !ScreenUtils.isLand(context) ? 3 : 8, RecyclerView.VERTICAL, false));
            filterBinding.recyclerStudio.addItemDecoration(new SpaceItemDecoration(context, 0, 0, 6, 6, 1));
            studioAdapter.setList(studioList);
            // The earlier selection is applied before the adapter is attached, so the first
            // drawing already shows it.
            studioAdapter.setSelectPositions(studioSelectList);
            filterBinding.recyclerStudio.setAdapter(studioAdapter);
            studioAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<EmbyFilterBean.Data.Item>() {
                @Override
                public void onItemClick(View v, List<EmbyFilterBean.Data.Item> list, int position) {
                    // The tapped position goes to the adapter, which holds the selection state
                    // that confirm reads back.
                    studioAdapter.setSelectPosition(position);
                }
            });
        }
    }

    private void initYear() {
        yearAdapter = new EmbyFilterAdapter(context);
        if (yearList.size() == 0) {
            filterBinding.yearLayout.setVisibility(View.GONE);
        } else {
            filterBinding.recyclerYear.setLayoutManager(new GridLayoutManager(getContext(), !ScreenUtils.isLand(context) ? 3 : 8, RecyclerView.VERTICAL, false));
            filterBinding.recyclerYear.addItemDecoration(new SpaceItemDecoration(context, 0, 0, 6, 6, 1));
            yearAdapter.setList(yearList);
            yearAdapter.setSelectPositions(yearSelectList);
            filterBinding.recyclerYear.setAdapter(yearAdapter);
            yearAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<EmbyFilterBean.Data.Item>() {
                @Override
                public void onItemClick(View v, List<EmbyFilterBean.Data.Item> list, int position) {
                    yearAdapter.setSelectPosition(position);
                }
            });
        }
    }

    private void initStyle() {
        styleAdapter = new EmbyFilterAdapter(context);
        if (styleList.size() == 0) {
            filterBinding.styleLayout.setVisibility(View.GONE);
        } else {
            filterBinding.recyclerStyle.setLayoutManager(new GridLayoutManager(getContext(), !ScreenUtils.isLand(context) ? 3 : 8, RecyclerView.VERTICAL, false));
            filterBinding.recyclerStyle.addItemDecoration(new SpaceItemDecoration(context, 0, 0, 6, 6, 1));
            styleAdapter.setList(styleList);
            styleAdapter.setSelectPositions(styleSelectList);
            filterBinding.recyclerStyle.setAdapter(styleAdapter);
            styleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<EmbyFilterBean.Data.Item>() {
                @Override
                public void onItemClick(View v, List<EmbyFilterBean.Data.Item> list, int position) {
                    styleAdapter.setSelectPosition(position);
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            dismiss();
        } else if (id == R.id.reset) {
            studioAdapter.resetSelectTypes();
            styleAdapter.resetSelectTypes();
            yearAdapter.resetSelectTypes();
        } else if (id == R.id.confirm) {
            if (confirmListener != null) {
                // The listener receives the adapters' current selections, not the lists passed to
                // the constructor.
                confirmListener.onConfirm(styleAdapter.getSelectPositions(), yearAdapter.getSelectPositions(), studioAdapter.getSelectPositions());
            }
            // The dialog dismisses whether or not a listener was set.
            dismiss();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == R.id.reset) {//重置
                filterBinding.reset.setAlpha(0.6f);
            } else if (v.getId() == R.id.confirm) {//确认
                filterBinding.confirm.setAlpha(0.6f);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (v.getId() == R.id.reset) {//重置
                filterBinding.reset.setAlpha(1f);
            } else if (v.getId() == R.id.confirm) {//确认
                filterBinding.confirm.setAlpha(1f);
            }
        }
        // Returning false lets the click listener still receive the event; the alpha change only
        // gives pressed feedback.
        return false;
    }

    /**
     * Returns this so the call can be chained, for example with show().
     */
    public EmbyMusicFilterDialog setOnFilterConfirmListener(OnFilterConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }
}
