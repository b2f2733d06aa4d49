/*
 * Builds a popup listing three folder sort labels from string resources in a vertical list with
 * dividers. The window listens to its own adapter, and a tap on any row dismisses it.
 */
package com.selnolia.control.phone.module.music.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.file.adapter.SimpleAdapter;
import com.selnolia.control.phone.R;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class FolderSortWindow extends PopupWindow implements BaseRecyclerAdapter.OnItemClickListener<String> {

    int SORT_MUSIC = 0;
    int SORT_ARTIST = 1;
    int SORT_FOLDER = 42;
    int SORT_ADD_TIME = 43;
    int SORT_SIZE = 44;

    public FolderSortWindow(Context context) {
        super(context);
        // Inflating with a null root drops the layout's root parameters; the popup size comes from
        // setWidth and setHeight below.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_browse, null);
        setContentView(view);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        list.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL));
        List<String> data = new ArrayList<>();
        data.add(context.getString(R.string.sort_by_folder_name));
        data.add(context.getString(R.string.sort_by_add_time));
        data.add(context.getString(R.string.sort_by_folder_size));
        SimpleAdapter adapter = new SimpleAdapter();
        adapter.setList(data);
        adapter.setOnItemClickListener(this);
        list.setAdapter(adapter);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background lets the content's own background show, and a focusable popup
        // takes key events, so the back key closes it.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
    }

    @Override
    public void onItemClick(View itemView, List<String> data, int position) {
        dismiss();
    }
}
