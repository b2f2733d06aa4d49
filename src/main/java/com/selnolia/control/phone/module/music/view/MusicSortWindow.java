/*
 * Builds a focusable popup that lists sort choices, taken from string resources, in a vertical
 * list with dividers, and closes itself when a row is tapped. The constructor does all the setup,
 * so the window can be shown as soon as it is built. Taps come back through the adapter listener
 * that this class implements.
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

import com.selnolia.control.phone.R;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;
import com.selnolia.control.file.adapter.SimpleAdapter;

import java.util.ArrayList;
import java.util.List;

public class MusicSortWindow extends PopupWindow implements BaseRecyclerAdapter.OnItemClickListener<String> {
    /**
     * These are package-private instance ints, not static constants, so each window holds its own
     * copy and code outside the package cannot reach them.
     */
    int SORT_MUSIC = 0;
    int SORT_ARTIST = 1;
    int SORT_FOLDER = 42;
    int SORT_ADD_TIME = 43;
    int SORT_SIZE = 44;

    public MusicSortWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_video_sort, null);
        setContentView(view);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // Rows keep insertion order, so position 0 is the first string added and position 1 is the
        // second.
        List<String> list = new ArrayList<>();
        list.add(context.getString(R.string.sort_bytime_music));
        list.add(context.getString(R.string.sort_byartist_music));
        SimpleAdapter adapter = new SimpleAdapter();
        adapter.setList(list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background means only the inflated layout's own drawing shows around
        // the list.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // A focusable popup takes focus, so the back key or a touch outside closes it.
        setFocusable(true);
    }


    @Override
    public void onItemClick(View itemView, List<String> data, int position) {
        dismiss();
    }
}
