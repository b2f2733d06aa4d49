/*
 * Shows a grid of radio channels in one of three modes, chosen by intent extras: one category's
 * channels fetched in a single request, recently played channels, or favorite channels. The two
 * paged modes share offset and limit. The pull-to-refresh and load-more listeners change offset
 * and then call getData. Each paged callback either appends a page to the adapter or rolls offset
 * back, and then stops the spinner animations. Refresh resets offset to zero and empties the
 * adapter before fetching the first page again.
 */
package com.selnolia.calmradio.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selnolia.calmradio.R;
import com.selnolia.calmradio.adapter.CalmChannelItemAdapter;
import com.selnolia.calmradio.base.CalmRadioBaseAcitivity;
import com.selnolia.calmradio.databinding.CalmradioActivityGenreBinding;
import com.selnolia.calmradio.utils.BackgroundUtil;
import com.selnolia.calmradioapi.api.CalmRadioApi;
import com.selnolia.calmradioapi.bean.CalmRadioChannel;
import com.selnolia.calmradioapi.bean.CalmRadioChannelCategory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalmRadioChannelActivity extends CalmRadioBaseAcitivity implements View.OnClickListener {
    private CalmradioActivityGenreBinding mBinding;
    /**
     * Mode from the "type" extra: 1 loads played channels and 2 loads favorites. Any other value
     * makes getData send nothing.
     */
    private int type;
    private CalmRadioChannelCategory category;
    private CalmChannelItemAdapter channelItemAdapter;
    /**
     * Start index of the next page. It is advanced by limit before a load-more request and stepped
     * back when that page fails, so with limit 20 the pages start at 0, 20, 40.
     */
    private int offset = 0;
    private int limit = 20;

    private ClassicsHeader classicsHeader;
    private ClassicsFooter classicsFooter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = CalmradioActivityGenreBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Reading the extras inside the try means a failed cast of the "category" extra is caught
        // and printed rather than thrown.
        try {
            type = getIntent().getIntExtra("type",0);
            category = (CalmRadioChannelCategory) getIntent().getSerializableExtra("category");
            initView();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        mBinding.ivBack.setOnClickListener(this);
        // Five columns when isPad() is true, three otherwise. The same count goes to getItemWidth
        // below so that item widths match the columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,
                isPad() ?  5:3,GridLayoutManager.VERTICAL,false);
        mBinding.genreList.setLayoutManager(gridLayoutManager);
        channelItemAdapter = new CalmChannelItemAdapter(this);
        channelItemAdapter.setPad(isPad());
        mBinding.genreList.setAdapter(channelItemAdapter);
        // Posted so that the width is read after the list has been laid out, since before layout
        // it is not yet measured.
        mBinding.genreList.post(new Runnable() {
            @Override
            public void run() {
                channelItemAdapter.setItemWidth(getItemWidth(mBinding.genreList,isPad() ? 5 : 3));
            }
        });

        // Category mode loads everything in one unpaged request, so both pull gestures are turned
        // off.
        if (category != null){
            mBinding.tvTitle.setText(category.getTitle());
            BackgroundUtil.loadVagueBg(this,
                    CalmRadioApi.getImageUrl(category.getBackgroundArtUrl()),mBinding.ivBg);
            getCategoryChannels(category.getId());
            mBinding.refreshLayout.setEnableRefresh(false);
            mBinding.refreshLayout.setEnableLoadMore(false);
        }
        classicsHeader = new ClassicsHeader(this);
        classicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(classicsHeader);
        classicsFooter = new ClassicsFooter(this);
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14);
        mBinding.refreshLayout.setRefreshFooter(classicsFooter);
        mBinding.refreshLayout.setFooterInsetStart(85);
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reFresh();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Offset moves to the next page before the request is sent. A failure or a null
                // body moves it back.
                offset += limit;
                getData();
            }
        });
        // For types 1 and 2 this title replaces any category title set above.
        if (type == 1){
            mBinding.tvTitle.setText(getString(R.string.calmradio_palyed_channel));
        }else if (type == 2){
            mBinding.tvTitle.setText(getString(R.string.calmradio_my_favorite));
        }
        getData();
    }

    private void getData(){
        if (type == 1){
            getPlayedChannels();
        }else if (type == 2){
            getFavoriteChannels();
        }
    }

    private void getPlayedChannels(){
        CalmRadioApi.getInstance(this).getCalmRadioLastChannels(offset,limit)
                .enqueue(new Callback<List<CalmRadioChannel>>() {
                    @Override
                    public void onResponse(Call<List<CalmRadioChannel>> call,
                                           Response<List<CalmRadioChannel>> response) {
                        addMoreChannelList(response);
                    }

                    @Override
                    public void onFailure(Call<List<CalmRadioChannel>> call, Throwable t) {
                        // Undoes this page's step so the next load-more asks for the same offset
                        // again. The guard keeps offset from going negative: a failed first page
                        // at 0 stays at 0.
                        if (offset >= limit) offset -= limit;
                        closeRefreshAnimation();
                    }
                });
    }

    private void getFavoriteChannels(){
        CalmRadioApi.getInstance(this).getCalmRadioFavoriteChannels(offset,limit)
                .enqueue(new Callback<List<CalmRadioChannel>>() {
                    @Override
                    public void onResponse(Call<List<CalmRadioChannel>> call,
                                           Response<List<CalmRadioChannel>> response) {
                        addMoreChannelList(response);
                    }

                    @Override
                    public void onFailure(Call<List<CalmRadioChannel>> call, Throwable t) {
                        // Same rollback as for played channels, followed by stopping the spinners.
                        if (offset >= limit) offset -= limit;
                        closeRefreshAnimation();
                    }
                });
    }

    /**
     * Appends rather than replaces, so pages pile up in the order their replies arrive.
     */
    private void addMoreChannelList(Response<List<CalmRadioChannel>> response){
        List<CalmRadioChannel> list = response.body();
        if (list != null && list.size() != 0){
            channelItemAdapter.addList(list);
            // A short page means there is nothing more to load
            if  (list.size() < limit){
                mBinding.refreshLayout.setEnableLoadMore(false);
            }
        }
        // A null body counts as a failed page and rolls offset back the same way onFailure does.
        if (list == null && offset >= limit) offset -= limit;
        closeRefreshAnimation();
    }

    private void reFresh(){
        offset = 0;
        // Re-enables load-more, which a short page may have switched off.
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        if (channelItemAdapter != null){
            // Emptied before the request so that the first page is not appended after stale rows.
            channelItemAdapter.setList(new ArrayList<>());
        }
        getData();
    }

    private void closeRefreshAnimation(){
        // Both finish calls run because the same callbacks serve both refresh and load-more
        // requests.
        if (mBinding != null){
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
        }
    }

    private void getCategoryChannels(int id) {
        // The reply replaces the adapter contents. A null or empty body, or a failure, leaves the
        // list as it was.
        CalmRadioApi.getInstance(this).getCalmRadioMetadataChannels(id + "")
                .enqueue(new Callback<List<CalmRadioChannel>>() {
                    @Override
                    public void onResponse(Call<List<CalmRadioChannel>> call, Response<List<CalmRadioChannel>> response) {
                        List<CalmRadioChannel> list = response.body();
                        if (list != null && list.size() != 0) {
                            channelItemAdapter.setList(list);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<CalmRadioChannel>> call, Throwable t) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back){
            finish();
        }
    }
}
