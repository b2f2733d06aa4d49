/*
 * Lists subtitle search results for a device, each row showing a language label and a title
 * numbered from 1. Tapping a row builds an HTTP URL from the device's host and port plus a
 * download path ending in the row position. It then requests that URL on a pool thread, ignoring
 * the response. There is no listener; the request is the only reaction to a tap.
 */
package com.selnolia.control.phone.module.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.phone.R;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.phone.module.video.bean.SearchResult;
import com.selnolia.control.phone.tool.Utils;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    /**
     * Path prefix that the tapped row's position is appended to.
     */
    private final static String DOWN = "/SelnoliaVideoPlay/downloadSubtitle?position=";
    private SearchResult result;
    private ZcpDevice device;

    public SearchResultAdapter(ZcpDevice device, SearchResult result) {
        this.result = result;
        this.device = device;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows are read from result.getSubtitles(), while the count comes from result.getSize(),
        // so the two must agree or binding goes out of range.
        SearchResult.SubtitlesBean bean = result.getSubtitles().get(position);
        // The short label is rewritten inside the bean itself, so only the first bind of a row
        // sees the short form; later binds find the longer label already stored.
        if (bean.getLaungaue().equals("繁")) {
            bean.setLaungaue("繁体");
        }
        // The row heading is "SRT", a tab, then the language label.
        holder.title.setText("SRT\t" + bean.getLaungaue());
        // Titles are numbered from 1, so position 2 shows "3.".
        holder.subtitle.setText((position + 1) + "." + bean.getTitle());
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getItemCount() {
        return result.getSize();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView title;
        private TextView subtitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.search_title);
            subtitle = (TextView) itemView.findViewById(R.id.search_subtitle);
        }

        @Override
        public void onClick(View v) {
            // The position is taken at tap time and turned into a string for the query parameter.
            String position = getAdapterPosition() + "";
            String name = getSpliceUrl(device, DOWN) + position;
            // The request runs on the task pool so the network call stays off the thread handling
            // the click.
            TaskPoolExecutor.run(new Runnable() {
                @Override
                public void run() {
                    Utils.connect(name);
                }
            });
        }
    }

    private static  String getSpliceUrl(ZcpDevice device, String requestUrl) {
        // Builds the URL from plain HTTP, the device host, a colon, the port, then the given path
        // with any query text.
        return "http://" + device.getHost() + ":" + device.getPort() + requestUrl;
    }
}
