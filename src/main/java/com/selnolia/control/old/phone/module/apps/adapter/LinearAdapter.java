/*
 * Shows the apps of a remote device in a swipeable RecyclerView, one row per entry of the list
 * held in apps. onCreateViewHolder makes each row wider than the screen, by more when
 * getItemViewType marks the app as uninstallable, while the inner main view stays one screen wide
 * so the extra width holds the buttons that a swipe reveals. onBindViewHolder fills in the text
 * and an icon fetched over HTTP from the device's host and port, and routes every click to the
 * ViewHolder. The ViewHolder passes the shared list and the adapter position to the ItemListener
 * given to setListener, then closes the expanded row through the SwipeRecycler.
 */
package com.selnolia.control.old.phone.module.apps.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.phone.module.apps.bean.ListAppsBean;
import com.selnolia.control.phone.module.apps.view.SwipeRecycler;

import java.util.List;

public class LinearAdapter extends RecyclerView.Adapter<LinearAdapter.ViewHolder> {
    /**
     * The same list object is handed to every listener call and returned by getApps, so changes
     * made through it appear once the adapter is notified.
     */
    private List<ListAppsBean.AppsBean> apps;
    private SwipeRecycler mRecyclerView;
    private ZcpDevice device;
    private LinearAdapter.ItemListener listener;

    /**
     * View types let onCreateViewHolder choose the row width, and RecyclerView only reuses a
     * holder for a row of the same type, so a recycled row keeps the width its buttons need.
     */
    private final int CAN_UNINSTALL = 1;
    private final int NOT_CAN_UNINSTALL = 2;

    public LinearAdapter(ListAppsBean apps, SwipeRecycler mRecyclerView, ZcpDevice device) {
        this.apps = apps.getApps();
        this.mRecyclerView = mRecyclerView;
        this.device = device;
    }

    @NonNull
    @Override
    public LinearAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_apps_linear_item, parent, false);
        // Widen the row so the swipe buttons fit beyond the screen width
        if (viewType == CAN_UNINSTALL) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Uninstallable rows get 160dp beyond the screen and the others get 80dp; for example,
            // if dp2px(160) gives 480 on a 1080px screen, the row is 1560px wide.
            layoutParams.width = mRecyclerView.getScreenWidth() + mRecyclerView.dp2px(160);
            view.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = mRecyclerView.getScreenWidth() + mRecyclerView.dp2px(80);
            view.setLayoutParams(layoutParams);
        }

        // The visible content stays exactly one screen wide, so the extra width stays off screen
        // until the row is swiped.
        View main = view.findViewById(R.id.main);
        ViewGroup.LayoutParams layoutParams = main.getLayoutParams();
        layoutParams.width = mRecyclerView.getScreenWidth();
        main.setLayoutParams(layoutParams);
        return new LinearAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LinearAdapter.ViewHolder holder, int position) {
        final ListAppsBean.AppsBean bean = apps.get(position);
        holder.selector.setVisibility(View.GONE);
        holder.title.setText(bean.getLabel());
        holder.subtitle.setText("v" + bean.getVersionName());
        // The icon is requested from the device itself by package name, and the launcher drawable
        // shows while it loads.
        Glide.with(holder.itemView.getContext())
                .asBitmap()
                .apply(new RequestOptions().placeholder(R.drawable.old_app_ic_launcher_apps))
                .load("http://" + device.getHost() + ":" + device.getPort() + "/SelnoliaControlCenter/Apps/getAppIcon?packageName=" + bean.getPackageName())
                .into(holder.icon);
        // Listeners are set again on every bind, and all of them go to the holder, which tells the
        // clicked view apart by its id.
        holder.itemView.setOnClickListener(holder);
        holder.btnClear.setOnClickListener(holder);
        holder.btnDel.setOnClickListener(holder);
        holder.itemView.setOnLongClickListener(holder);
        // The delete button follows the same flag that chose the row's width, so a narrower row
        // never shows it.
        holder.btnDel.setVisibility(bean.isIsCanUninstall() ? View.VISIBLE : View.GONE);

    }


    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (apps.get(position).isIsCanUninstall())
            return CAN_UNINSTALL;
        else
            return NOT_CAN_UNINSTALL;
    }

    public void setListener(LinearAdapter.ItemListener listener) {
        this.listener = listener;
    }

    public List<ListAppsBean.AppsBean> getApps() {
        return apps;
    }

    /**
     * Replaces the list by reference, without copying it, and redraws every row.
     */
    public void setApps(List<ListAppsBean.AppsBean> apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private ImageView icon;
        private TextView title;
        private TextView subtitle;
        private ImageView selector;
        private LinearLayout main;

        private Button btnClear;
        private Button btnDel;

        private ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.apps_icon);
            title = (TextView) itemView.findViewById(R.id.apps_title);
            subtitle = (TextView) itemView.findViewById(R.id.apps_subtitle);
            selector = (ImageView) itemView.findViewById(R.id.apps_selector);
            main = (LinearLayout) itemView.findViewById(R.id.main);

            btnClear = itemView.findViewById(R.id.btn_clear);
            btnDel = itemView.findViewById(R.id.btn_del);

        }

        /**
         * The position is read at click time rather than bind time, so it can be
         * RecyclerView.NO_POSITION while an update is pending.
         */
        private int getHolderPosition() {
            return this.getAdapterPosition();
        }

        @Override
        public void onClick(View view) {
            // With no listener set, a click does nothing, and the swiped row is not closed either.
            if (listener != null) {
                int position = this.getHolderPosition();
                int id = view.getId();
                if (id == R.id.btn_clear) {
                    listener.onClear(apps, position);
                } else if (id == R.id.btn_del) {
                    listener.onDel(apps, position);
                } else {
                    listener.onItemClick(view, apps, position);
                }

                mRecyclerView.closeEx();
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returns false when no listener is set, so the long press is not consumed.
            return listener != null
                    && listener.onItemLongClick(v, apps, this.getHolderPosition());
        }
    }


    public interface ItemListener {
        void onItemClick(View view, List<ListAppsBean.AppsBean> apps, int position);

        boolean onItemLongClick(View view, List<ListAppsBean.AppsBean> apps, int position);

        void onClear(List<ListAppsBean.AppsBean> apps, int position);

        void onDel(List<ListAppsBean.AppsBean> apps, int position);
    }
}
