/*
 * Builds a drop-down popup listing sort options, with everything set up in the constructor. The
 * subclass supplies the entries through onCreateMenus and handles a tap in onMenu, after which the
 * popup closes itself. The content view gets a fixed width, while the window wraps its content.
 */
package com.selnolia.control.old.phone.base.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.base.MenuInfo;

import java.util.List;

public abstract class SortPopWindow extends PopupWindow implements BaseRecyclerAdapter.OnItemClickListener<MenuInfo>{

    /**
     * w is applied as the content view's layout width. onCreateMenus runs inside this constructor,
     * before the subclass constructor body, so it cannot use fields the subclass sets there.
     */
    protected SortPopWindow(Context context, int w) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.old_app_pop_sort, null);
        setContentView(view);
        view.findViewById(R.id.content).getLayoutParams().width = w;
        List<MenuInfo> infos = onCreateMenus();
        SortAdapter adapter = new SortAdapter();
        adapter.setList(infos);
        adapter.setOnItemClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        // The layout manager and divider take OkGo's global context, not the context argument.
        recyclerView.setLayoutManager(new LinearLayoutManager(OkGo.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(OkGo.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with setFocusable(true) lets the popup take focus and
        // close on the back key or an outside tap.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
    }

    protected abstract List<MenuInfo> onCreateMenus();

    protected abstract void onMenu(MenuInfo info);

    @Override
    public void onItemClick(View v, List<MenuInfo> list, int position) {
        // Unlike MenuDialog, the popup closes itself right after the subclass handles the choice.
        onMenu(list.get(position));
        dismiss();
    }


    private class SortAdapter extends BaseRecyclerAdapter<MenuInfo, SortViewHolder> {
        @Override
        public SortViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Rows inflate with the parent's context, since the popup has no context field of its
            // own.
            return new SortViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.old_app_item_sort, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SortViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            MenuInfo item = getItem(position);
            holder.name.setText(item.getName());
        }
    }

    class SortViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        SortViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
        }
    }
}
