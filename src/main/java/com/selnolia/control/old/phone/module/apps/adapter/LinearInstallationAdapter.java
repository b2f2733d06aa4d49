/*
 * Shows the apk list of the first data entry of an install list as RecyclerView rows, each with a
 * name, a version, an icon loaded from the entry's own icon URL, and a CircleProgressBar.
 * onBindViewHolder turns each entry's update flag and numeric state into a progress status. It
 * also gives the progress bar a click handler that passes the listener a one-item list holding
 * that entry. setData swaps in a new install list and redraws all rows, and getItemCount reads the
 * apk list of that same first entry.
 */
package com.selnolia.control.old.phone.module.apps.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.phone.module.apps.bean.AppInstalllListBean;
import com.selnolia.control.phone.module.apps.view.CircleProgressBar;

import java.util.ArrayList;
import java.util.List;

public class LinearInstallationAdapter extends RecyclerView.Adapter<LinearInstallationAdapter.ViewHolder> {
    /**
     * Only element 0 is read, and its apk list supplies every row, so any further data entries
     * never appear.
     */
    private List<AppInstalllListBean.DataBean> apps;
    private RecyclerView mRecyclerView;
    private ZcpDevice device;
    private LinearInstallationAdapter.ItemListener listener;

    private final int CAN_UNINSTALL = 1;
    private final int NOT_CAN_UNINSTALL = 2;

    public LinearInstallationAdapter(AppInstalllListBean apps, RecyclerView mRecyclerView) {
        this.apps = apps.getData();
        this.mRecyclerView = mRecyclerView;
        this.device = device;
    }

    @NonNull
    @Override
    public LinearInstallationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout at its normal width, unlike the swipeable list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_apps_linear_install_item, parent, false);
        return new LinearInstallationAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LinearInstallationAdapter.ViewHolder holder, final int position) {
        // The position indexes the apk list of the first data entry, which matches the count that
        // getItemCount returns.
        final AppInstalllListBean.DataBean.ApkListBean bean = apps.get(0).getApkList().get(position);
        holder.selector.setVisibility(View.GONE);
        holder.title.setText(bean.getApk_name());
        holder.subtitle.setText(bean.getVersion());
        Glide.with(holder.itemView.getContext())
                .asBitmap()
                .apply(new RequestOptions().placeholder(R.drawable.old_app_ic_launcher_apps))
                .load(bean.getFocus_icon())
                .into(holder.icon);
        // An entry flagged for update always shows Pause, whatever its state. Otherwise state 5
        // gives Finish, 2 and 3 give Loading with the entry's progress, 4 and 6 give Error, and
        // any other value gives Pause; for example, state 3 with progress 40 shows Loading at 40.
        if (bean.getUpDate()) {
            holder.cp_progress.setStatus(CircleProgressBar.Status.Pause);
        } else {
            if (bean.getStates() == 5) {
                holder.cp_progress.setStatus(CircleProgressBar.Status.Finish);
            } else if (bean.getStates() == 2) {
                holder.cp_progress.setStatus(CircleProgressBar.Status.Loading);
                holder.cp_progress.setProgress(bean.getProgress());
            } else if (bean.getStates() == 3) {
                holder.cp_progress.setStatus(CircleProgressBar.Status.Loading);
                holder.cp_progress.setProgress(bean.getProgress());
            } else if (bean.getStates() == 6 || bean.getStates() == 4) {
                holder.cp_progress.setStatus(CircleProgressBar.Status.Error);
            } else {
                holder.cp_progress.setStatus(CircleProgressBar.Status.Pause);
            }
        }

        // The handler reads the entry again at the position captured at bind time, not the current
        // adapter position, and wraps it in a new one-item list. The position it reports therefore
        // indexes the full apk list, while the list it passes holds only that entry.
        holder.cp_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppInstalllListBean.DataBean.ApkListBean bean = apps.get(0).getApkList().get(position);
                List<AppInstalllListBean.DataBean.ApkListBean> datas = new ArrayList<>();
                datas.add(bean);
                listener.onItemClick(holder.cp_progress, datas, position);
            }
        });

    }

    /**
     * Replaces the data by reference and redraws every row.
     */
    public void setData(AppInstalllListBean apps) {
        this.apps = apps.getData();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Any failure here gives zero rows and prints the stack trace, for example a null or empty
        // data list or a null apk list.
        try {
            return apps.get(0).getApkList().size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setListener(LinearInstallationAdapter.ItemListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView icon;
        private TextView title;
        private TextView subtitle;
        private ImageView selector;
        private LinearLayout main;
        private CircleProgressBar cp_progress;

        private ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.apps_icon);
            title = (TextView) itemView.findViewById(R.id.apps_title);
            subtitle = (TextView) itemView.findViewById(R.id.apps_subtitle);
            selector = (ImageView) itemView.findViewById(R.id.apps_selector);
            main = (LinearLayout) itemView.findViewById(R.id.main);
            cp_progress = (CircleProgressBar) itemView.findViewById(R.id.cp_progress);
        }

        private int getHolderPosition() {
            return this.getAdapterPosition();
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                int position = this.getHolderPosition();
                if (view.getId() == R.id.cp_progress) {
                    // progress clicks are handled by the listener set in onBindViewHolder
                }
            }
        }

    }


    /**
     * Called when a row's progress bar is tapped; the bar itself is passed so the caller can
     * change its status.
     */
    public interface ItemListener {
        void onItemClick(CircleProgressBar view, List<AppInstalllListBean.DataBean.ApkListBean> apps, int position);
    }
}
