/*
 * Pop-up list of four sort choices with ids "0" to "3": name A–Z, name Z–A, date ascending and
 * date descending. The constructor marks the row whose id matches the given sort value. A click
 * marks the tapped row, reports its position to the OnSortListener and dismisses the window.
 */
package com.selnolia.control.phone.online.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.OnlineFilterBean;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.OnlineSortAdapter;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SortWindow extends PopupWindow implements BaseRecyclerAdapter.OnItemClickListener<OnlineFilterBean> {

    private int selectSort;
    private final OnlineSortAdapter adapter;
    private OnSortListener listener;

    public SortWindow(Context context, int sort) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_sort, null);
        setContentView(view);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        list.addItemDecoration(itemDecoration);

        // Ids follow list order, so a row's position equals its id as a number; tapping the third
        // row marks id "2" and reports onSort(2).
        List<OnlineFilterBean> beans = new ArrayList<>();
        beans.add(new OnlineFilterBean("0",  context.getString(R.string.media_name_sort_a_z)));
        beans.add(new OnlineFilterBean("1", context.getString(R.string.media_name_sort_z_a)));
        beans.add(new OnlineFilterBean("2", context.getString(R.string.media_date_sort_asc)));
        beans.add(new OnlineFilterBean("3",  context.getString(R.string.media_date_sort_desc)));

        adapter = new OnlineSortAdapter();
        adapter.setList(beans);
        adapter.setOnItemClickListener(this);
        // The int is turned into a string to match the bean ids. A sort of 3 marks the
        // date-descending row, and a value outside 0–3 matches no row.
        adapter.setCurrent("" + sort);
        list.setAdapter(adapter);
        // The width is a fixed 500 pixels; the height follows the rows.
        setWidth(500);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Colour 0 is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
    }

    @Override
    public void onItemClick(View v, List<OnlineFilterBean> data, int position) {
        // With no listener set, the highlight is not moved, but the window is still dismissed.
        if (listener != null) {
            adapter.setCurrent(data.get(position).getId());
            listener.onSort(position);
        }
        dismiss();
    }

    public void setListener(OnSortListener listener) {
        this.listener = listener;
    }

    public interface OnSortListener {
        void onSort(int sort);
    }
}
