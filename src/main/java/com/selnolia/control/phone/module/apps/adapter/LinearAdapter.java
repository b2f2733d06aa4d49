/*
 * Binds a device's installed-app list to RecyclerView rows that are wider than the screen, with a
 * screen-wide main area and buttons beyond it. The view type records whether an app can be
 * uninstalled: onCreateViewHolder sizes the row from it, and onBindViewHolder fills the text,
 * loads the icon from the device over HTTP and shows or hides delete. Taps and long presses go
 * through the ViewHolder to one ItemListener, which gets the whole list and the adapter position.
 */
package com.selnolia.control.phone.module.apps.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.apps.bean.ListAppsBean;
import com.selnolia.control.phone.module.apps.view.SwipeRecycler;

import java.util.List;

public class LinearAdapter extends RecyclerView.Adapter<LinearAdapter.ViewHolder> {
    /**
     * View-type codes from getItemViewType, read in onCreateViewHolder to choose the row width.
     */
    private final int CAN_UNINSTALL = 1;
    private final int NOT_CAN_UNINSTALL = 2;
    /**
     * getApps returns this same reference, so edits made through it change what the adapter
     * indexes.
     */
    private List<ListAppsBean.AppsBean> apps;
    private SwipeRecycler mRecyclerView;
    private ItemListener listener;
    private ZcpDevice device;

    public LinearAdapter(ListAppsBean apps, SwipeRecycler mRecyclerView, ZcpDevice device) {
        this.apps = apps.getApps();
        this.mRecyclerView = mRecyclerView;
        this.device = device;
    }

    @Override
    public int getItemViewType(int position) {
        if (apps.get(position).isIsCanUninstall()) {
            return CAN_UNINSTALL;
        }
        return NOT_CAN_UNINSTALL;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.apps_linear_item, parent, false);
        // Row is wider than the screen so the swipe buttons fit beside the main content
        if (viewType == CAN_UNINSTALL) {
            ViewGroup.LayoutParams vlp = view.getLayoutParams();
            // Example: on a 1080 px screen where dp2px(160) returns 480, the row is 1560 px wide;
            // the 80 dp type leaves room for one button.
            vlp.width = mRecyclerView.getScreenWidth() + mRecyclerView.dp2px(160);
            view.setLayoutParams(vlp);
        } else {
            ViewGroup.LayoutParams vlp = view.getLayoutParams();
            vlp.width = mRecyclerView.getScreenWidth() + mRecyclerView.dp2px(80);
            view.setLayoutParams(vlp);
        }
        // Pinning main to the screen width keeps the extra row width to its right, past the screen
        // edge.
        View main = view.findViewById(R.id.main);
        ViewGroup.LayoutParams popla = main.getLayoutParams();
        popla.width = mRecyclerView.getScreenWidth();
        main.setLayoutParams(popla);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ListAppsBean.AppsBean bean = apps.get(position);
        holder.selector.setVisibility(View.GONE);
        holder.title.setText(bean.getLabel());
        holder.subtitle.setText("v" + bean.getVersionName());
        // The placeholder shows until the icon loads; the icon is fetched from the device host and
        // port, with the package name as a query value.
        Glide.with(holder.itemView.getContext()).asBitmap().apply(new RequestOptions().placeholder(R.drawable.ic_launcher_apps))
                .load("http://" + device.getHost() + ":" + device.getPort() + "/SelnoliaControlCenter/Apps/getAppIcon?packageName=" + bean.getPackageName()).into(holder.icon);
        holder.itemView.setOnClickListener(holder);
        holder.btnClear.setOnClickListener(holder);
        holder.btnDel.setOnClickListener(holder);
        holder.itemView.setOnLongClickListener(holder);
        // Agrees with the row width picked for the type: delete is shown only for apps that can be
        // uninstalled.
        holder.btnDel.setVisibility(bean.isIsCanUninstall() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public List<ListAppsBean.AppsBean> getApps() {
        return apps;
    }

    /**
     * Replaces the list reference and rebinds all rows, with no per-item change events.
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
        private Button btnClear;
        private Button btnDel;
        private LinearLayout main;

        private ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.apps_icon);
            title = itemView.findViewById(R.id.apps_title);
            subtitle = itemView.findViewById(R.id.apps_subtitle);
            selector = itemView.findViewById(R.id.apps_selector);
            main = itemView.findViewById(R.id.main);
            btnClear = itemView.findViewById(R.id.btn_clear);
            btnDel = itemView.findViewById(R.id.btn_del);
        }

        private int getHolderPosition() {
            // Can be RecyclerView.NO_POSITION (-1) while a layout update is pending; the callbacks
            // receive it as is.
            return this.getAdapterPosition();
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps do nothing and closeEx is skipped; otherwise closeEx
            // follows every dispatched tap, whether on a button or on the row.
            if (listener != null) {
                int position = getHolderPosition();
                switch (view.getId()) {
                    case R.id.btn_clear:
                        listener.onClear(apps, position);
                        break;
                    case R.id.btn_del:
                        listener.onDel(apps, position);
                        break;
                    default:
                        listener.onItemClick(view, apps, position);
                        break;
                }
                mRecyclerView.closeEx();
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // The long press is consumed only if the listener returns true; with no listener the
            // method returns false.
            if (listener != null) {
                int position = getHolderPosition();
                return listener.onItemLongClick(view, apps, position);
            }
            return false;
        }
    }

    /**
     * Callbacks get the full backing list and the position rather than the item, so
     * implementations index into it themselves.
     */
    public interface ItemListener {
        void onClear(List<ListAppsBean.AppsBean> apps, int position);

        void onDel(List<ListAppsBean.AppsBean> apps, int position);

        void onItemClick(View view, List<ListAppsBean.AppsBean> apps, int position);

        boolean onItemLongClick(View view, List<ListAppsBean.AppsBean> apps, int position);
    }
}
