/*
 * Lists subtitle search results, each row showing a format and language label above a numbered
 * title. Tapping a row builds a download URL from the device's host and port plus the row
 * position, and sends it through Utils.connect on a TaskPoolExecutor thread. The response is not
 * used here.
 */
package com.selnolia.control.old.phone.module.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.R;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.phone.module.video.bean.SearchResult;
import com.selnolia.control.old.phone.tool.Utils;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    /**
     * Request path; the row's adapter position is appended after the equals sign.
     */
    private static final String DOWN = "/SelnoliaVideoPlay/downloadSubtitle?position=";
    private SearchResult result;
    private ZcpDevice device;

    public SearchResultAdapter(ZcpDevice device, SearchResult result) {
        this.result = result;
        this.device = device;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_search_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchResult.SubtitlesBean bean = result.getSubtitles().get(position);
        // Rewrites the one-character label to its two-character form inside the bean itself, so
        // later binds of that row already see the longer label and skip this branch.
        if (bean.getLaungaue().equals("繁")) {
            bean.setLaungaue("繁体");
        }
        // Label text is "SRT", a tab, then the language label.
        holder.title.setText("SRT" + "\t" + bean.getLaungaue());
        holder.subtitle.setText((position + 1) + "." + bean.getTitle());
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getItemCount() {
        // The count comes from result.getSize(), while binding indexes getSubtitles(); getSize
        // must not exceed that list's length, or get(position) throws.
        return result.getSize();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView title;
        private TextView subtitle;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.search_title);
            subtitle = (TextView) itemView.findViewById(R.id.search_subtitle);
        }

        @Override
        public void onClick(View v) {
            // Both the URL and the position are computed on the UI thread; only the network call
            // runs on the pool thread.
            String spliceUrl = getSpliceUrl(device, DOWN);
            String name = spliceUrl + getAdapterPosition();
            TaskPoolExecutor.run(new Runnable() {
                @Override
                public void run() {
                    Utils.connect(name);
                }
            });
        }
    }

    private static String getSpliceUrl(ZcpDevice device, String url) {
        return "http://" + device.getHost() + ":" + device.getPort() + url;
    }
}
