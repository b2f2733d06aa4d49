/*
 * Popup offering three folder sort choices in a vertical divided list: folder name, add time and
 * folder size. Choosing an entry only dismisses the window. No choice is passed back to a caller.
 */
package com.selnolia.control.old.phone.module.music.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.module.file.adapter.SimpleAdapter;

import java.util.ArrayList;
import java.util.List;

public class FolderSortWindow extends PopupWindow implements BaseRecyclerAdapter.OnItemClickListener<String> {
    int SORT_MUSIC = 0;
    int SORT_ARTIST = 1;
    int SORT_FOLDER = 42;
    int SORT_ADD_TIME = 43;
    int SORT_SIZE = 44;

    public FolderSortWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.old_app_pop_browse, null);
        this.setContentView(view);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // Entries are added in this order, so positions 0, 1 and 2 map to folder name, add time
        // and folder size.
        List<String> sorts = new ArrayList<>();
        sorts.add(context.getString(R.string.old_app_sort_by_folder_name));
        sorts.add(context.getString(R.string.old_app_sort_by_add_time));
        sorts.add(context.getString(R.string.old_app_sort_by_folder_size));
        SimpleAdapter adapter = new SimpleAdapter();
        adapter.setList(sorts);
        adapter.setOnItemClickListener(this);
        list.setAdapter(adapter);
        // Both dimensions wrap their content, so the popup sizes itself to the inflated list.
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // A focusable PopupWindow takes input focus, so the back key and outside touches reach it
        // and can dismiss it.
        this.setFocusable(true);
    }

    @Override
    public void onItemClick(View itemView, List<String> list, int position) {
        // The item and its position are ignored, so each entry has the same effect.
        dismiss();
    }
}
