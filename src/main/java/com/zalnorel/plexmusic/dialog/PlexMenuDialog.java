/*
 * Dialog that shows two fixed menu actions, update mapping and remove mapping, as a list. onCreate
 * inflates the view binding, builds the entries and wires up the adapter. A tap passes the chosen
 * entry to the optional listener and then closes the dialog.
 */
package com.zalnorel.plexmusic.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.plexapi.bean.PlexMenuInfo;
import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.adapter.PlexMenuAdapter;
import com.zalnorel.plexmusic.base.BaseDialog;
import com.zalnorel.plexmusic.databinding.DialogPlexMenuBinding;
import com.zalnorel.plexmusic.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PlexMenuDialog extends BaseDialog implements BaseRecyclerAdapter.OnItemClickListener<PlexMenuInfo> {
    private Context context;
    private OnMenuListener mOnMenuListener;

    public PlexMenuDialog(Context context) {
        super(context, R.style.DefaultDialog);
        this.context = context;
    }

    public void setOnMenuListener(OnMenuListener onMenuListener) {
        mOnMenuListener = onMenuListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogPlexMenuBinding lxMenuBinding = DialogPlexMenuBinding.inflate(getLayoutInflater());
        setContentView(lxMenuBinding.getRoot());
        lxMenuBinding.list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Rows get SpaceItemDecoration spacing, with only the second of its four values set.
        lxMenuBinding.list.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 10, 0, 0));
        PlexMenuAdapter adapter = new PlexMenuAdapter(createMenus());
        adapter.setOnItemClickListener(this);
        lxMenuBinding.list.setAdapter(adapter);
    }

    /**
     * The entries carry ids 7 and 8, which the listener can use to tell the two actions apart.
     * Their labels come from string resources.
     */
    private List<PlexMenuInfo> createMenus() {
        List<PlexMenuInfo> list = new ArrayList<>();
        list.add(new PlexMenuInfo(7, context.getString(R.string.update_mapping)));
        list.add(new PlexMenuInfo(8, context.getString(R.string.remove_mapping)));
        return list;
    }

    @Override
    public void onItemClick(View view, List<PlexMenuInfo> rowList, int position) {
        PlexMenuInfo scanInfo = rowList.get(position);
        if (mOnMenuListener != null) {
            mOnMenuListener.onMenu(scanInfo);
        }
        dismiss();
    }

    public interface OnMenuListener {
        void onMenu(PlexMenuInfo info);
    }
}
