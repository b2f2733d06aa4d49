/*
 * Shows the apk entries of the first element of an install-list response as rows. Each row has a
 * name, a version, an icon loaded from the entry's URL, and a CircleProgressBar whose status comes
 * from the entry's update flag and state code. The item count and every bind read
 * apps.get(0).getApkList(), so any further DataBean elements are ignored. setData swaps in a new
 * response and redraws all rows, and a tap on a row's progress bar hands that single entry to the
 * registered ItemListener.
 */
package com.selnolia.control.phone.module.apps.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.apps.bean.AppInstalllListBean;
import com.selnolia.control.phone.module.apps.view.CircleProgressBar;

import java.util.ArrayList;
import java.util.List;

public class LinearInstallationAdapter extends RecyclerView.Adapter<LinearInstallationAdapter.ViewHolder> {
    private final int CAN_UNINSTALL = 1;
    private final int NOT_CAN_UNINSTALL = 2;
    /**
     * Only index 0 is read; an empty or null list yields zero rows through getItemCount.
     */
    private List<AppInstalllListBean.DataBean> apps;
    private RecyclerView mRecyclerView;
    private ItemListener listener;
    private ZcpDevice device;

    public LinearInstallationAdapter(AppInstalllListBean apps, RecyclerView mRecyclerView) {
        this.apps = apps.getData();
        this.mRecyclerView = mRecyclerView;
        this.device = device;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.apps_linear_install_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position indexes the apk list of the first DataBean, matching the count from
        // getItemCount.
        AppInstalllListBean.DataBean.ApkListBean bean = this.apps.get(0).getApkList().get(position);
        holder.selector.setVisibility(View.GONE);
        holder.title.setText(bean.getApk_name());
        holder.subtitle.setText(bean.getVersion());
        Glide.with(holder.itemView.getContext()).asBitmap().apply(new RequestOptions().placeholder(R.drawable.ic_launcher_apps))
                .load(bean.getFocus_icon()).into(holder.icon);

        // An entry flagged for update shows Pause whatever its state code.
        if(bean.getUpDate()){
            holder.cp_progress.setStatus(CircleProgressBar.Status.Pause);
        }else {
            // State codes map to status: 5 gives Finish, 2 and 3 give Loading with the entry's
            // progress, 4 and 6 give Error, and any other value gives Pause.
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
        // A new click listener is attached on every bind, replacing the one from the view's
        // previous binding, and it keeps the position passed to this bind.
        holder.cp_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The entry is looked up again when tapped, from whatever list apps holds at that
               // moment, and wrapped alone in a list; the position still counts within the full
               // apk list.
               AppInstalllListBean.DataBean.ApkListBean apkListBean =  apps.get(0).getApkList().get(position);
                List<AppInstalllListBean.DataBean.ApkListBean> list = new ArrayList<>();
                list.add(apkListBean);
                listener.onItemClick(holder.cp_progress, list, position);
            }
        });
    }

    public void setData(AppInstalllListBean data) {
        // Takes the new response's data list by reference and redraws every row.
        this.apps = data.getData();
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // A null list, an empty list or a null apk list throws here; the exception is printed and
        // the method falls back to 0 rows.
        try {
            return this.apps.get(0).getApkList().size();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    public void setListener(ItemListener listener) {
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
            icon = itemView.findViewById(R.id.apps_icon);
            title = itemView.findViewById(R.id.apps_title);
            subtitle = itemView.findViewById(R.id.apps_subtitle);
            selector = itemView.findViewById(R.id.apps_selector);
            main = itemView.findViewById(R.id.main);
            cp_progress = itemView.findViewById(R.id.cp_progress);
        }


        private int getHolderPosition() {
            return this.getAdapterPosition();
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                int position = getHolderPosition();
                switch (view.getId()) {
                    default:
                        break;
                }
            }
        }
    }

    public interface ItemListener {
        /**
         * Receives the tapped progress bar, a list holding only that entry, and the entry's index
         * in the full apk list.
         */
        void onItemClick(CircleProgressBar view, List<AppInstalllListBean.DataBean.ApkListBean> apps, int position);
    }

}
