/*
 * Shows a list of AppsBean entries in a SwipeRecycler, one row per app with its label, a
 * "v"-prefixed version name and its icon. Rows are built by onCreateViewHolder and filled by
 * onBindViewHolder. Each ViewHolder is its own click and long-click listener: it reads its
 * position when the event happens and forwards the event to the ItemListener set through
 * setListener. The adapter keeps the caller's list object itself, so getApps, setApps and the
 * listeners all work on the same list.
 */
package com.selnolia.control.old.phone.module.share.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.phone.module.apps.bean.AppsBean;
import com.selnolia.control.phone.module.apps.view.SwipeRecycler;

import java.util.List;

/**
 * 应用适配器
 */
@SuppressWarnings("SpellCheckingInspection")
public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.ViewHolder> {
    /**
     * This is the same list object that was passed in or given to setApps, with no copy taken, so
     * outside changes show up once the adapter is notified.
     */
    private List<AppsBean> apps;
    private SwipeRecycler mRecyclerView;
    private final int CAN_UNINSTALL = 0x1;
    private final int NOT_CAN_UNINSTALL = 0x2;

    /**
     * 构造器
     */
    public AppsAdapter(List<AppsBean> apps, SwipeRecycler mRecyclerView) {
        this.apps = apps;
        this.mRecyclerView = mRecyclerView;
    }

    /**
     * 创建View视图
     */
    @Override
    public AppsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_apps_install_item, parent, false);
        View mainView = itemView.findViewById(R.id.main);
        ViewGroup.LayoutParams layoutParams = mainView.getLayoutParams();
        // The main child's width is fixed to the value the SwipeRecycler reports from
        // getScreenWidth, whatever width the parent row has.
        layoutParams.width = mRecyclerView.getScreenWidth();
        mainView.setLayoutParams(layoutParams);
        return new ViewHolder(itemView);
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(AppsAdapter.ViewHolder holder, int position) {
        AppsBean bean = apps.get(position);
        // Holders are reused, so the selector is hidden on every bind rather than once when the
        // holder is created.
        holder.selector.setVisibility(View.GONE);
        holder.title.setText(bean.getLabel());
        holder.subtitle.setText("v" + bean.getVersionName());
        holder.icon.setImageDrawable(bean.getDrawableIcon());
        // The holder itself is the listener instead of a listener built per position, so clicks
        // use the position at click time rather than the one bound here.
        holder.itemView.setOnClickListener(holder);
        holder.btn_install.setOnClickListener(holder);
        holder.itemView.setOnLongClickListener(holder);
    }

    /**
     * 获取数量
     */
    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * 监听器
     */
    private ItemListener listener;
    public void setListener(ItemListener listener) {
        this.listener = listener;
    }
    public interface ItemListener {
        void onItemClick(View view, AppsBean bean);

        boolean onItemLongClick(View view, List<AppsBean> apps, int position);
    }

    /**
     * 获取应用集合
     */
    public List<AppsBean> getApps() {
        return apps;
    }

    /**
     * 设置应用集合
     */
    public void setApps(List<AppsBean> apps) {
        this.apps = apps;
        // Uses a full refresh because the new list may differ in any row.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView title;
        private TextView subtitle;
        private ImageView icon;
        private ImageView selector;
        private LinearLayout main;
        private Button btn_install;

        private ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView)itemView.findViewById(R.id.apps_icon);
            title = (TextView)itemView.findViewById(R.id.apps_title);
            subtitle = (TextView)itemView.findViewById(R.id.apps_subtitle);
            selector = (ImageView)itemView.findViewById(R.id.apps_selector);
            main = (LinearLayout)itemView.findViewById(R.id.main);
            btn_install = (Button)itemView.findViewById(R.id.btn_install);
        }

        private int getHolderPosition() {
            return getAdapterPosition();
        }

        @Override
        public void onClick(View v) {
            // With no listener set, nothing happens, not even closeEx.
            if (listener != null) {
                int holderPosition = getHolderPosition();
                // Only the install button reports a click; a click on the row only reaches closeEx
                // below. The NO_POSITION check skips holders whose item is no longer in the
                // adapter while a layout is pending.
                if (v.getId() == R.id.btn_install && holderPosition != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, apps.get(holderPosition));
                }
                mRecyclerView.closeEx();
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Passes the whole list plus the position so the listener can index or change it; with
            // no listener this returns false, leaving the long press unhandled.
            return listener != null && listener.onItemLongClick(v, apps, getHolderPosition());
        }
    }

}
