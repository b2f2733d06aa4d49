/*
 * Binds scanned APK entries to rows of a SwipeRecycler and routes row actions to an ItemListener.
 * It reads the list passed to its constructor by reference, so the owner's additions appear after
 * notifyDataSetChanged; setApps swaps that reference. Each row is widened to the recycler's screen
 * width, and its ViewHolder serves as click and long-click listener. Only the install button
 * reaches onItemClick, while any click with a listener set also calls closeEx on the recycler.
 */
package com.selnolia.control.phone.module.share.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.apps.bean.AppsBean;
import com.selnolia.control.phone.module.apps.view.SwipeRecycler;

import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.ViewHolder> {
    private final int CAN_UNINSTALL = 1;
    private final int NOT_CAN_UNINSTALL = 2;
    private List<AppsBean> apps;
    private ItemListener listener;
    private SwipeRecycler mRecyclerView;

    public AppsAdapter(List<AppsBean> apps, SwipeRecycler recycler) {
        this.apps = apps;
        mRecyclerView = recycler;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.apps_install_item, parent, false);
        LinearLayout layout = view.findViewById(R.id.main);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // Overrides the inflated width of the row's main layout with the recycler's screen width.
        layoutParams.width = mRecyclerView.getScreenWidth();
        layout.setLayoutParams(layoutParams);
        // 创建一个 ViewHolder
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 绑定数据到 ViewHolder 上
        AppsBean appsBean = apps.get(position);
        // The selection icon is hidden on every row.
        holder.selector.setVisibility(View.GONE);
        holder.title.setText(appsBean.getLabel());
        holder.subtitle.setText("v" + appsBean.getVersionName());
        holder.icon.setImageDrawable(appsBean.getDrawableIcon());
        // The holder itself is the listener for both the row and the button, and onClick tells
        // them apart by view id.
        holder.itemView.setOnClickListener(holder);
        holder.btn_install.setOnClickListener(holder);
        holder.itemView.setOnLongClickListener(holder);
    }

    @Override
    public int getItemCount() {
        // 返回总共的数据条数
        return apps.size();
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public List<AppsBean> getApps() {
        return apps;
    }

    public void setApps(List<AppsBean> apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }

    public interface ItemListener {
        void onItemClick(View view, AppsBean bean);

        boolean onItemLongClick(View view, List<AppsBean> beans, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private ImageView icon;
        private TextView title;
        private TextView subtitle;
        private ImageView selector;
        private LinearLayout main;
        private Button btn_install;

        private ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.apps_icon);
            title = itemView.findViewById(R.id.apps_title);
            subtitle = itemView.findViewById(R.id.apps_subtitle);
            selector = itemView.findViewById(R.id.apps_selector);
            main = itemView.findViewById(R.id.main);
            btn_install = itemView.findViewById(R.id.btn_install);
        }

        /**
         * getAdapterPosition can be NO_POSITION while the adapter is updating, which onClick
         * checks before reading apps.
         */
        private int getHolderPosition() {
            return getAdapterPosition();
        }

        @Override
        public void onClick(View view) {
            // Without a listener, clicks do nothing, not even closeEx.
            if (listener != null) {
                int position = getHolderPosition();
                if (view.getId() == R.id.btn_install && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(view, apps.get(position));
                }
                mRecyclerView.closeEx();
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Returns the listener's answer, or false when no listener is set; ShareActivity's
            // listener returns false, so long presses are not consumed there.
            if (listener != null) {
                if (listener.onItemLongClick(view, apps, getHolderPosition())) {
                    return true;
                }
            }
            return false;
        }
    }
}
