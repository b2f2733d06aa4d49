/*
 * Bottom-sheet menu that subclasses fill in through four hooks. onCreate calls onTitle, then
 * onCreateMenus, whose list feeds the adapter, then onLoadIcon for the cover image. A tapped row
 * is passed to onMenu. The window's width and position depend on OrientationUtil.getOrientation():
 * full width anchored to the bottom when it returns true, wrapped content centered when false.
 */
package com.zalnorel.mylibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.R;
import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.tool.OrientationUtil;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public abstract class MenuDialog extends Dialog implements BaseRecyclerAdapter.OnItemClickListener<MenuInfo> {

    /**
     * Created with the dialog; its list is only filled once onCreate runs.
     */
    private MenuAdapter mAdapter = new MenuAdapter();

    public MenuDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_online_track_actions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.title);
        // The subtitle is always hidden; subclasses get only the title view.
        findViewById(R.id.subtitle).setVisibility(View.GONE);
        onTitle(title);
        List<MenuInfo> menus = onCreateMenus();
        // The returned list goes straight to the adapter, so changes to it are not shown until the
        // adapter is refreshed.
        mAdapter.setList(menus);
        mAdapter.setOnItemClickListener(this);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        list.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        list.setAdapter(mAdapter);
        onLoadIcon((ImageView) findViewById(R.id.album_cover));
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; onMenu is not called.
                dismiss();
            }
        });
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Window attributes are set after the content is built, since getWindow() may return
            // null.
            wlp.width = OrientationUtil.getOrientation() ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (OrientationUtil.getOrientation()) {
                wlp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            } else {
                wlp.gravity = Gravity.CENTER;
            }
            window.setAttributes(wlp);
        }
    }

    @Override
    public void onItemClick(View v, List<MenuInfo> list, int position) {
        // The dialog stays open after a tap unless onMenu dismisses it.
        MenuInfo info = list.get(position);
        onMenu(info);
    }

    protected abstract void onTitle(TextView titleView);

    protected abstract List<MenuInfo> onCreateMenus();

    protected abstract void onLoadIcon(ImageView imageView);

    protected abstract void onMenu(MenuInfo menuInfo);

    private class MenuAdapter extends BaseRecyclerAdapter<MenuInfo, MenuViewHolder> {

        @Override
        public MenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.item_menu, viewGroup, false);
            return new MenuViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MenuViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            MenuInfo item = getItem(position);
            // An icon value of 0 means no icon; visibility is set on every bind because recycled
            // holders keep the state of an earlier row.
            if (item.getIcon() != 0) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(item.getIcon());
            } else {
                holder.icon.setVisibility(View.GONE);
            }
            // A non-empty name string wins; otherwise the name value is shown.
            if (TextUtils.isEmpty(item.getNameStr())) {
                holder.name.setText(item.getName());
            } else {
                holder.name.setText(item.getNameStr());
            }
        }

    }

    /**
     * Looks up the icon and name views once, so binding does not repeat findViewById.
     */
    class MenuViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;

        MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }
    }
}
