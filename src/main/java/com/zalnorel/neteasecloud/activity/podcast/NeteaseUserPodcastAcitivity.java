/*
 * Shows the user's collected podcasts in a three-column grid with pull-to-refresh and cursor-based
 * paging. initView wires the refresh layout and grid, then asks for the first page.
 * getUserFavoritePodcast sends each request, and its callback passes the data to
 * setUserFavoritePodcastData, which updates the shared cursor, hasMore and podcastList fields and
 * hands the list to the adapter. A refresh resets the cursor and reloads with isFirst true, so the
 * list is replaced; a load-more sends the saved cursor with isFirst false, so records are
 * appended. NeteaseEvent messages add or remove single podcasts in the adapter, and tapping a tile
 * opens the podcast detail screen.
 */
package com.zalnorel.neteasecloud.activity.podcast;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.MyCollectPodcast;
import com.zalnorel.neteaseapi.bean.Page;
import com.zalnorel.neteaseapi.bean.Podcast;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.podcast.PodcastGridAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseAcitivity;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseActivityUserPodcastBinding;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class NeteaseUserPodcastAcitivity extends NeteaseBaseAcitivity implements BaseRecyclerAdapter.OnItemClickListener<Podcast> {
    private NeteaseActivityUserPodcastBinding mBinding;
    private PodcastGridAdapter podcastGridAdapter;

    /**
     * Paging cursor. It is reset to empty on refresh and overwritten from the page of each
     * response, so the next load-more continues from where the last response ended.
     */
    private String cursor = "";
    /**
     * Page size sent with every request, both for the first page and for load-more.
     */
    private int limit = 50;
    /**
     * Stays false until a response's page says more records exist. It drives both the onLoadMore
     * branch and the footer's no-more-data state.
     */
    private boolean hasMore = false;

    /**
     * Holds every page loaded so far. It is cleared only when a first-page response carries
     * records, so an empty first page shows the no-result view but leaves this list untouched.
     */
    private List<Podcast> podcastList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseActivityUserPodcastBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // initView uses mBinding, so it must run after the binding is inflated and set as the
        // content view.
        initView();
    }


    @Override
    public void initView(){
        mBinding.titleLayout.title.setText(R.string.netease_favor_podcast);
        mBinding.titleLayout.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        mClassicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(mClassicsHeader);
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14f));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                cursor = "";
                // isFirst true makes the response replace the grid contents instead of appending
                // to them.
                getUserFavoritePodcast(cursor, limit, true);
                // This runs as soon as the request has been issued, not from its callback, so the
                // header closes while the request is still in flight; the progress bar covers the
                // loading state.
                refreshLayout.finishRefresh();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer is also put into no-more-data state in setUserFavoritePodcastData, so
                // this usually fires only while more pages exist. A request keeps the footer open
                // until it ends, so a second load cannot send the same cursor again.
                if(hasMore){
                    getUserFavoritePodcast(cursor, limit, false);
                }else {
                    refreshLayout.finishLoadMore();
                }
            }
        });


        podcastGridAdapter = new PodcastGridAdapter(this);
        int space;
        // The gap comes from the sw_10dp dimension resource when getOrientation() returns true,
        // and from 10 dp converted at runtime otherwise.
        if(OrientationUtil.getOrientation()){
            space = Utils.getDisplayPixelSize(this, R.dimen.sw_10dp);
        }else{
            space = Utils.getDpSize(this, 10);
        }
        mBinding.podcastList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        mBinding.podcastList.addItemDecoration(new SpaceItemDecoration(0, space, 0, space));
        mBinding.podcastList.setAdapter(podcastGridAdapter);
        podcastGridAdapter.setOnItemClickListener(this);
        // Loads the first page with the initial cursor; this is the only load that starts without
        // user action.
        getUserFavoritePodcast(cursor, limit, true);
    }

    @Override
    @Subscribe
    public void onEvent(NeteaseEvent e) {
        String message = e.getMessage();
        if(message.equals("subscribePodcast")){
            Podcast podcast = e.getPodcast();
            if(podcastGridAdapter!=null){
                podcastGridAdapter.addPodcast(podcast);
            }
        }else if(message.equals("unSubscribePodcast")){
            Podcast podcast = e.getPodcast();
            if(podcastGridAdapter!=null){
                podcastGridAdapter.deletePodcast(podcast);
            }
        }

    }

    @Override
    public void onItemClick(View view, List<Podcast> list, int position) {
        // The list comes from the adapter, and position indexes into it.
        Podcast podcast = list.get(position);

        Intent intent = new Intent(this, NeteasePodcastDetailActivity.class);
        // putExtra accepts the object only because Podcast is Serializable or Parcelable.
        intent.putExtra("podcast", podcast);
        startActivity(intent);
    }


    /**
     * Applies one response. Example: the first page has more=true, a cursor c1 and 50 records, so
     * hasMore becomes true, the footer stays open, the list is cleared and refilled with 50 items,
     * and the grid scrolls to the top. A load-more with c1 then returns more=false and 20 records,
     * so the footer switches to no-more-data and the list grows to 70.
     */
    private void setUserFavoritePodcastData(MyCollectPodcast myCollectPodcast, boolean isFirst){
        Page page = myCollectPodcast.getPage();
        List<Podcast> records = myCollectPodcast.getRecords();
        // With a null page the previous cursor and hasMore are kept, so the footer state below
        // repeats the last known value.
        if(page!=null){
            hasMore = page.getMore();
            cursor = page.getCursor();
        }
        // Done before the empty-records check, so paging state is applied even when a page has no
        // records.
        mBinding.refreshLayout.setNoMoreData(!hasMore);

        // An empty load-more page leaves the existing grid visible; only an empty first page
        // switches to the no-result view.
        if(records==null || records.isEmpty()){
            if(isFirst){
                mBinding.noResult.setVisibility(View.VISIBLE);
                mBinding.podcastList.setVisibility(View.GONE);
            }
            return;
        }else {
            mBinding.podcastList.setVisibility(View.VISIBLE);
            mBinding.noResult.setVisibility(View.GONE);
        }

        if(isFirst){
            if(!podcastList.isEmpty()){
                podcastList.clear();
            }
        }
        podcastList.addAll(records);
        // The whole accumulated list is handed over each time, not only the new records.
        podcastGridAdapter.setList(podcastList);
        if(isFirst){
            // After a refresh the grid is returned to its first item, since the contents have been
            // replaced.
            mBinding.podcastList.scrollToPosition(0);
        }
    }


    /**
     * The parameters shadow the cursor and limit fields, and the callback captures isFirst.
     * onStart shows the progress bar, onNext forwards the data, and onCompleted and onError hide
     * the bar and close the footer.
     */
    private void getUserFavoritePodcast(String cursor, int limit, boolean isFirst){
        NeteaseCloudApiCallback<ApiResult<MyCollectPodcast>> neteaseCallback = new NeteaseCloudApiCallback<ApiResult<MyCollectPodcast>>() {
            @Override
            public void onNext(ApiResult<MyCollectPodcast> myCollectPodcastVOApiResult) {
                // A null result or null data skips the update, so the cursor, hasMore and the grid
                // keep their previous state.
                if(myCollectPodcastVOApiResult!=null && myCollectPodcastVOApiResult.getData()!=null){
                    setUserFavoritePodcastData(myCollectPodcastVOApiResult.getData(), isFirst);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mBinding.progressBar.setVisibility(View.GONE);
                // Only load-more requests keep the footer open, so only they close it here; a
                // refresh has already closed its header in onRefresh.
                if(!isFirst){
                    mBinding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mBinding.progressBar.setVisibility(View.GONE);
                if(!isFirst){
                    mBinding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }
        };
        NeteaseApi.getInstance(this).getPodCastApiModel().getMyCollectPodcast(neteaseCallback, cursor, limit);
    }

}
