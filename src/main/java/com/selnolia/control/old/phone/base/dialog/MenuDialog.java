/*
 * Lists menu entries in a vertical, divided RecyclerView inside a dialog and leaves the content to
 * subclasses. onCreate asks the subclass for the title via onTitle and for the entries via
 * onCreateMenus, once, when the dialog is first created. The dialog is the adapter's item click
 * listener and forwards the tapped MenuInfo to onMenu. Closing the dialog is left to the subclass.
 */
package com.selnolia.control.old.phone.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.base.MenuInfo;

import java.util.List;

public abstract class MenuDialog extends Dialog implements BaseRecyclerAdapter.OnItemClickListener<MenuInfo>{
    private MenuAdapter mAdapter = new MenuAdapter();
    public MenuDialog(Context context) {
        super(context, R.style.Old_DefaultDialog);
        setContentView(R.layout.old_app_dialog_menu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The abstract hooks run inside onCreate, so any subclass state they read must be ready
        // before the dialog is first shown.
        onTitle(findViewById(R.id.title));
        List<MenuInfo> infos = onCreateMenus();
        mAdapter.setList(infos);
        mAdapter.setOnItemClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.menu_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mAdapter);
    }

    protected abstract void onTitle(TextView title);

    protected abstract List<MenuInfo> onCreateMenus();

    protected abstract void onMenu(MenuInfo info);

    @Override
    public void onItemClick(View v, List<MenuInfo> list, int position) {
        // The dialog stays open after a tap; onMenu must call dismiss if it should close.
        onMenu(list.get(position));
    }


    private class MenuAdapter extends BaseRecyclerAdapter<MenuInfo, MenuViewHolder> {
        @Override
        public MenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new MenuViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.old_app_item_menu, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            MenuInfo item = getItem(position);
            // An icon of 0 means no icon, and GONE lets the name take its space; both branches set
            // visibility because row views are reused for other items.
            if (item.getIcon() != 0) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(item.getIcon());
            } else {
                holder.icon.setVisibility(View.GONE);
            }
            holder.name.setText(item.getName());
        }
    }
    class MenuViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView icon;

        MenuViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            name = view.findViewById(R.id.name);
        }
    }
}
