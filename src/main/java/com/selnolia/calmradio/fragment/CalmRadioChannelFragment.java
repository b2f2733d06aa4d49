/*
 * Lists channels in a grid in one of two modes chosen by the arguments. With a category, it loads
 * that category's channels once and turns off pull-to-refresh and load-more. With type 1 or 2 and
 * no category, it pages through recently played or favorite channels, appending each page and
 * tracking the position in offset. Tapping a channel opens CalmRadioChannelDetailFragment with the
 * channel in its arguments. Both paged requests share addMoreChannelList and
 * closeRefreshAnimation, which end the header and footer animations after every reply.
 */
package com.selnolia.calmradio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.selnolia.calmradio.R;
import com.selnolia.calmradio.adapter.CalmChannelItemAdapter;
import com.selnolia.calmradio.base.CalmRadioBaseFragment;
import com.selnolia.calmradio.databinding.CalmradioFragmentGenreBinding;
import com.selnolia.calmradio.utils.BackgroundUtil;
import com.selnolia.calmradioapi.api.CalmRadioApi;
import com.selnolia.calmradioapi.bean.CalmRadioChannel;
import com.selnolia.calmradioapi.bean.CalmRadioChannelCategory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalmRadioChannelFragment extends CalmRadioBaseFragment implements View.OnClickListener{
    private CalmradioFragmentGenreBinding mBinding;
    private CalmChannelItemAdapter channelItemAdapter;
    private CalmRadioChannelCategory category;
    private ClassicsHeader classicsHeader;
    private ClassicsFooter classicsFooter;
    /**
     * 1 means played channels and 2 means favorites; any other value, such as the 0 passed from
     * the genre screen, makes getData do nothing.
     */
    private int type;
    /**
     * Index of the first item of the page being requested; it moves in steps of limit and is
     * rolled back when a page cannot be read.
     */
    private int offset = 0;
    private int limit = 20;

    public static CalmRadioChannelFragment newInstance(int type, CalmRadioChannelCategory category) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("category", category);
        CalmRadioChannelFragment fragment = new CalmRadioChannelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = CalmradioFragmentGenreBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    public void initView() {
        mBinding.ivBack.setOnClickListener(this);
        try {
            // A missing bundle throws here and is caught, leaving type 0 and category null, so
            // neither mode loads anything.
            type = getArguments().getInt("type", 0);
            category = (CalmRadioChannelCategory) getArguments().getSerializable("category");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 5 columns on a pad and 3 otherwise; the same count is used for the item width below.
        GridLayoutManager manager = new GridLayoutManager(requireContext(), isPad()?5:3, GridLayoutManager.VERTICAL, false);
        mBinding.genreList.setLayoutManager(manager);
        channelItemAdapter = new CalmChannelItemAdapter(requireContext());
        channelItemAdapter.setItemClickListener((channel, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("channel",channel);
            CalmRadioChannelDetailFragment channelDetailFragment = new CalmRadioChannelDetailFragment();
            channelDetailFragment.setArguments(bundle);
            switchFragment(channelDetailFragment);
        });
        channelItemAdapter.setPad(isPad());
        mBinding.genreList.setAdapter(channelItemAdapter);
        // Posted to the list's message queue so the item width is computed after this setup code
        // has run.
        mBinding.genreList.post(() -> channelItemAdapter.setItemWidth(getItemWidth(mBinding.genreList, isPad() ? 5 : 3)));
        if (null != category) {
            mBinding.tvTitle.setText(category.getTitle());
            BackgroundUtil.loadVagueBg(requireContext(), CalmRadioApi.getImageUrl(category.getBackgroundArtUrl()),mBinding.ivBg);
            getCategoryChannels(category.getId());
            // Category lists come in one request, so refresh and load-more are switched off for
            // that mode.
            mBinding.refreshLayout.setEnableRefresh(false);
            mBinding.refreshLayout.setEnableLoadMore(false);
        }
        classicsHeader = new ClassicsHeader(requireContext());
        classicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(classicsHeader);
        classicsFooter = new ClassicsFooter(requireContext());
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14);
        mBinding.refreshLayout.setRefreshFooter(classicsFooter);
        mBinding.refreshLayout.setFooterInsetStart(85);
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> reFresh());
        // Advances offset before fetching: with limit 20, the second page asks for offset 20 and
        // the third for 40.
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            offset = offset + limit;
            getData();
        });
        if(type == 1){
            mBinding.tvTitle.setText(getString(R.string.calmradio_palyed_channel));
        }else if(type == 2){
            mBinding.tvTitle.setText(getString(R.string.calmradio_my_favorite));
        }
        // Starts the first page for type 1 or 2; when type is neither, as in category mode from
        // the genre screen, nothing is requested here.
        getData();
    }

    private void getData(){
        if(type == 1){
            getPlayedChannels();
        }else if(type == 2){
            getFavoriteChannels();
        }
    }

    private void getPlayedChannels() {
        CalmRadioApi.getInstance(requireContext()).getCalmRadioLastChannels(offset,limit).enqueue(new Callback<List<CalmRadioChannel>>() {
            @Override
            public void onResponse(Call<List<CalmRadioChannel>> call, Response<List<CalmRadioChannel>> response) {
                addMoreChannelList(response);
            }

            @Override
            public void onFailure(Call<List<CalmRadioChannel>> call, Throwable t) {
                // A failed page undoes the advance, never below 0: offset 40 goes back to 20, so
                // the next load-more asks for the same page.
                offset = Math.max(0, offset - limit);
                closeRefreshAnimation();
            }
        });
    }

    private void getFavoriteChannels() {
        CalmRadioApi.getInstance(requireContext()).getCalmRadioFavoriteChannels(offset,limit).enqueue(new Callback<List<CalmRadioChannel>>() {
            @Override
            public void onResponse(Call<List<CalmRadioChannel>> call, Response<List<CalmRadioChannel>> response) {
                addMoreChannelList(response);
            }

            @Override
            public void onFailure(Call<List<CalmRadioChannel>> call, Throwable t) {
                offset = Math.max(0, offset - limit);
                closeRefreshAnimation();
            }
        });
    }

    /**
     * A null body rolls offset back like a failure. A non-empty page is appended, and a page
     * shorter than limit, say 13 of 20, marks the end by disabling load-more. The animations are
     * stopped in every case.
     */
    private void addMoreChannelList(Response<List<CalmRadioChannel>> response) {
        List<CalmRadioChannel> list = response.body();
        if (null == list) {
            offset = Math.max(0, offset - limit);
        }
        if (null != list && list.size() != 0) {
            channelItemAdapter.addList(list);
            if(list.size() < limit){
                mBinding.refreshLayout.setEnableLoadMore(false);
            }
        }
        closeRefreshAnimation();
    }

    /**
     * Restarts paging from offset 0 and re-enables both gestures that a short page may have
     * disabled. It clears the adapter before fetching so the first page is not appended to old
     * items.
     */
    private void reFresh() {
        offset = 0;
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        if(null != channelItemAdapter){
            channelItemAdapter.setList(new ArrayList<>());
        }
        getData();
    }

    private void closeRefreshAnimation() {
        if(null != mBinding) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
        }
    }

    private void getCategoryChannels(int rowId) {
        CalmRadioApi.getInstance(requireContext()).getCalmRadioMetadataChannels(rowId+"").enqueue(new Callback<List<CalmRadioChannel>>() {
            @Override
            public void onResponse(Call<List<CalmRadioChannel>> call, Response<List<CalmRadioChannel>> response) {
                List<CalmRadioChannel> list = response.body();
                // An empty or null reply, or a failure, keeps whatever the adapter already shows.
                if (null != list && list.size() != 0) {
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
        int id = v.getId();
        if (id == R.id.iv_back) {
            remove();
        }
    }
}
