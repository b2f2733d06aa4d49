/*
 * Shows a popup list of sort choices supplied by the subclass through onCreateMenus. The selected
 * row is drawn in the main colour and the other rows in light white. The constructor inflates the
 * layout, sets the content width, fills the adapter and highlights the row at index sort. A tap
 * moves the highlight, passes the tapped MenuInfo to onMenu and closes the popup. The sort value
 * is used directly as a list position, so each menu's place in the list has to match its sort code
 * or the wrong row is highlighted.
 */
package com.selnolia.control.file.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.MenuInfo;
import com.lzy.okgo.OkGo;
import com.selnolia.control.file.R;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public abstract class SortPopWindow extends PopupWindow implements BaseRecyclerAdapter.OnItemClickListener<MenuInfo> {
    private int mSort;
    private final SortAdapter adapter;

    protected SortPopWindow(Context context, int width, int sort) {
        super(context);
        this.mSort = sort;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_sort, null);
        setContentView(view);
        // The width is written into the content view's existing layout params before the popup is
        // shown, while the popup itself wraps that content.
        view.findViewById(R.id.content).getLayoutParams().width = width;
        List<MenuInfo> menus = onCreateMenus();
        adapter = new SortAdapter();
        adapter.setList(menus);
        adapter.setSelectedPosition(sort);
        adapter.setOnItemClickListener(this);
        RecyclerView list = view.findViewById(R.id.list);
        // The layout manager and the divider use OkGo's global context rather than the context
        // passed to the constructor.
        list.setLayoutManager(new LinearLayoutManager(OkGo.getContext(), RecyclerView.VERTICAL, false));
        list.addItemDecoration(new DividerItemDecoration(OkGo.getContext(), DividerItemDecoration.VERTICAL));
        list.setAdapter(adapter);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background leaves only the inflated layout visible, and setting
        // focusable lets the popup take input focus while it is open.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
    }

    /**
     * 创建菜单
     */
    protected abstract List<MenuInfo> onCreateMenus();

    protected abstract void onMenu(MenuInfo menu);

    @Override
    public void onItemClick(View v, List<MenuInfo> list, int position) {
        // The highlight moves first, then onMenu runs while the popup is still showing, and
        // dismiss comes last.
        adapter.setSelectedPosition(position);
        onMenu(list.get(position));
        dismiss();
    }

    class SortViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        SortViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

    private class SortAdapter extends BaseRecyclerAdapter<MenuInfo, SortViewHolder> {

        /**
         * Starts at 0 and is replaced by the constructor with the initial sort.
         */
        private int selectedPosition = 0;

        @Override
        public SortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SortViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort, parent, false));
        }

        @Override
        public void onBindViewHolder(SortViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            MenuInfo menu = getItem(position);
            holder.name.setText(menu.getName());
            // The colour depends only on whether the row index equals selectedPosition, so a
            // selected index outside the list highlights no row.
            holder.name.setTextColor(selectedPosition == position ? OkGo.getContext().getResources().getColor(com.zalnorel.mylibrary.R.color.main_color) : OkGo.getContext().getResources().getColor(R.color.light_white));
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
            // Every row is rebound because both the previously highlighted row and the newly
            // highlighted row need recolouring.
            notifyDataSetChanged();
        }
    }
}
