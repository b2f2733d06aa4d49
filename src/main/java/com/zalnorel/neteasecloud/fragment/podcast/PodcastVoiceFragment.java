/*
 * Shows a podcast's episodes in a paged list and sends play requests for them to a device over
 * HTTP. Data flows from initView into getPodcastVoiceList, whose callback hands each page to
 * setPodcastVoiceListData, which appends it to voiceVOList and pushes that list to the adapter. A
 * sort change, either from an event or from the detail fragment's listener, sets offset back to 0
 * and reloads, so the first page replaces the old list. Playing, whether from an event, play() or
 * an item click, goes through playNeteasePodcastVoice. The paging fields offset, limit, hasMore
 * and isASC are shared by the load-more listener, the data setter and the error rollback.
 */
package com.zalnorel.neteasecloud.fragment.podcast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.Podcast;
import com.zalnorel.neteaseapi.bean.VoiceListVO;
import com.zalnorel.neteaseapi.bean.VoiceVO;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.adapter.podcast.PodcastVoiceListAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentPodcastVoiceBinding;
import com.zalnorel.neteasecloud.fragment.netease.NeteasePodcastDetailFragment;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PodcastVoiceFragment extends NeteaseBaseFragment implements BaseRecyclerAdapter.OnItemClickListener<VoiceVO>, NeteasePodcastDetailFragment.OnPodcastDetailListener {

    private Podcast mPodcast;
    private NeteasePodcastDetailFragment detailFragment;
    private NeteaseFragmentPodcastVoiceBinding mBinding;
    private PodcastVoiceListAdapter voiceListAdapter;
    /**
     * Page size sent with every request; setPodcastVoiceListData writes back the value passed with
     * each request.
     */
    private int limit=50;
    /**
     * Start index of the most recently requested page, not the number of items loaded.
     */
    private int offset=0;
    /**
     * Checked by the load-more listener; no further page is requested while this is false.
     */
    private boolean hasMore=false;
    /**
     * Holds every page loaded so far in order; it is only cleared when a page arrives with offset
     * 0.
     */
    private List<VoiceVO> voiceVOList=new ArrayList<>();
    private boolean isASC = false;

    /**
     * The podcast is stored both in the field and in the arguments, so onCreate can restore it
     * after the fragment is recreated.
     */
    public static PodcastVoiceFragment newInstance(Podcast mp){
        Bundle args = new Bundle();
        args.putSerializable("podcast", mp);
        PodcastVoiceFragment fragment = new PodcastVoiceFragment();
        fragment.setPodcast(mp);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The detail fragment is only set through the field and not saved in the arguments, so it is
     * null after recreation; initView checks for that.
     */
    public static PodcastVoiceFragment newInstance(NeteasePodcastDetailFragment detailFragment, Podcast mp) {
        Bundle args = new Bundle();
        args.putSerializable("podcast", mp);
        PodcastVoiceFragment fragment = new PodcastVoiceFragment();
        fragment.setPodcast(mp);
        fragment.setDetailFragment(detailFragment);
        fragment.setArguments(args);
        return fragment;
    }

    public void setPodcast(Podcast mPodcast) {
        this.mPodcast = mPodcast;
    }

    public void setDetailFragment(NeteasePodcastDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPodcast = (Podcast) getArguments().getSerializable("podcast");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so initView and its first request run only
        // once per instance.
        if(mBinding==null) {
            mBinding = NeteaseFragmentPodcastVoiceBinding.inflate(inflater,container,false);
            initView();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Detaching first keeps repeated resumes from registering this view more than once.
        MusicManager.getInstance().detach(this);
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @Subscribe
    @Override
    public void onEvent(NeteaseEvent event) {
        String msg = event.getMessage();
        // Plays from the first loaded episode with list offset 0 and play mode 3, the same as
        // play().
        if(msg.equals("playPodcastVoice")){
            if(mPodcast!=null && !voiceVOList.isEmpty()) {
                int sortType = 0;
                VoiceVO mVoiceVO = voiceVOList.get(0);
                playNeteasePodcastVoice(mPodcast.getId()+"", new Gson().toJson(mVoiceVO), sortType, isASC, 3);
            }
        }else if(msg.equals("sortVoiceList")){
            isASC = event.isFlag();
            offset = 0;
            getPodcastVoiceList(mPodcast.getId(), limit, offset, isASC);
        }
    }

    @Override
    public void play() {
        if(mPodcast!=null && !voiceVOList.isEmpty()) {
            int sortType = 0;
            VoiceVO mVoiceVO = voiceVOList.get(0);
            playNeteasePodcastVoice(mPodcast.getId()+"", new Gson().toJson(mVoiceVO), sortType, isASC, 3);
        }
    }

    @Override
    public void sortVoiceList(boolean isAsc) {
        isASC = isAsc;
        offset = 0;
        getPodcastVoiceList(mPodcast.getId(), limit, offset, isASC);
    }

    /**
     * 初始化View
     */
    private void initView() {
        if(detailFragment!=null){
            detailFragment.setOnPodcastDetailListener(this);
        }
        String category = mPodcast.getCategory();
        // Listed categories start in ascending order and all others in descending order. For
        // example, a category equal to "广播剧" sets isASC to true.
        isASC = category.equals("有声书")||category.equals("广播剧")||category.equals("文学出版");
        voiceListAdapter = new PodcastVoiceListAdapter(getContext());
        mBinding.voiceList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        mBinding.voiceList.setAdapter(voiceListAdapter);
        voiceListAdapter.setOnItemClickListener(this);

        ClassicsHeader mClassicsHeader = new ClassicsHeader(getContext());
        mClassicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(mClassicsHeader);
        // Pull-to-refresh is disabled, and the refresh listener only closes the header, so only
        // load-more paging is active.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer is closed right away and does not wait for the request. With limit 50
                // and offset 0, the next request asks for offset 50.
                refreshLayout.finishLoadMore();
                if(hasMore) {
                    offset = limit + offset;
                    getPodcastVoiceList(mPodcast.getId(), limit, offset, isASC);
                }
            }
        });
        getPodcastVoiceList(mPodcast.getId(), limit, offset, isASC);
    }

    @Override
    public void onItemClick(View view, List<VoiceVO> list, int position) {
        VoiceVO mVoiceVO = list.get(position);
        long sortType = 0;
        if(position>499){
            sortType = mPodcast.getProgramCount()-position-1;
            if(sortType>=250){
                sortType = position-250+1;
            }
        }
        // Item clicks send play mode -1, while play() and the play event send 3.
        playNeteasePodcastVoice(mPodcast.getId()+"", new Gson().toJson(mVoiceVO), sortType, isASC, -1);
    }

    private void playNeteasePodcastVoice(String dj_id, String neteaseData, long sortType, boolean isASC, int shuffled) {
        try {
            // The episode travels as URL-encoded JSON together with podcast id, list offset, sort
            // order and play mode, under fixed play type 7.
            String neteaseMusicData = "/SelnoliaMusicControl/v2/playNeteaseCloudMusicList?playType=" + 7 + "&listId=" + dj_id + "&listOffset=" + sortType+ "&voiceJson=" + URLEncoder.encode(neteaseData, "UTF-8")+ "&isAsc="+isASC+"&isOpenDetail=true&playMode="+shuffled;
            OkGo.get(Utils.toUrl(getDevice(), neteaseMusicData))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String response, Call call, Response response2) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int status = jsonObject.getInt("status");
                                // Only status -2 is shown to the user, as a toast with the server
                                // message; every other status is ignored.
                                if(status==-2){
                                    String message = jsonObject.getString("message");
                                    ToastUtil.showToast(getActivity(),message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * hasMore compares the requested offset with the total rather than counting items received.
     * With a total of 30, the page at offset 0 still sets hasMore to true; the next request at
     * offset 50 comes back empty and sets it to false.
     */
    private void setPodcastVoiceListData(VoiceListVO voiceListVO, int limit, int offset){
        this.limit = limit;
        this.offset = offset;
        // A null payload changes nothing apart from the limit and offset stored above.
        if(voiceListVO!=null){
            long total = voiceListVO.getTotal();
            List<VoiceVO> voiceVOS = voiceListVO.getList();
            hasMore = offset<total;
            if(voiceVOS!=null && !voiceVOS.isEmpty()){
                mBinding.refreshLayout.setVisibility(View.VISIBLE);
                mBinding.noResult.setVisibility(View.GONE);
                // The list is cleared only for a first page, so re-sorting replaces the items
                // while later pages append to them.
                if(offset==0 && !voiceVOList.isEmpty()){
                    voiceVOList.clear();
                }
                voiceVOList.addAll(voiceVOS);
                voiceListAdapter.setList(voiceVOList);
                if(offset==0){
                    mBinding.voiceList.scrollToPosition(0);
                }
            }else {
                hasMore = false;
                // An empty later page keeps the existing items visible; only an empty first page
                // shows the no-result view.
                if(offset==0) {
                    mBinding.refreshLayout.setVisibility(View.GONE);
                    mBinding.noResult.setVisibility(View.VISIBLE);
                }
            }
            // This shows or hides the footer's no-more-data state to match hasMore.
            mBinding.refreshLayout.setNoMoreData(!hasMore);
        }
    }

    /**
     * 播放状态更新
     */
    @MusicView
    public void onStateChanged(MusicState musicState) {
        // The state is stored in MusicManager and forwarded to the adapter. The adapter is null
        // until initView runs, so the state is then only stored.
        MusicManager.getInstance().setMusicState(musicState);
        if(voiceListAdapter!=null){
            voiceListAdapter.setMusicState(musicState);
        }
    }

    //获取播客声音列表
    private void getPodcastVoiceList(long rid, int limit, int offset, boolean isASC) {
        // The callback keeps the limit and offset of this request, so a late response is handled
        // with the values it was made with.
        NeteaseCloudApiCallback<ApiResult<VoiceListVO>> apiCallback = new NeteaseCloudApiCallback<ApiResult<VoiceListVO>>() {

            @Override
            public void onNext(ApiResult<VoiceListVO> apiResult) {
                if (apiResult != null) {
                    if (apiResult.isSuccess()) {
                        // This shows the list before the data is applied; setPodcastVoiceListData
                        // can still switch back to the no-result view for an empty first page.
                        mBinding.noResult.setVisibility(View.GONE);
                        mBinding.refreshLayout.setVisibility(View.VISIBLE);
                        VoiceListVO mVoiceListVO = apiResult.getData();
                        setPodcastVoiceListData(mVoiceListVO, limit, offset);
                    }else {
                        // Any failed result hides the whole list, including pages that were
                        // already loaded, and shows the server message.
                        mBinding.noResult.setVisibility(View.VISIBLE);
                        mBinding.refreshLayout.setVisibility(View.GONE);
                        ToastUtil.showToast(getActivity(),apiResult.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The offset is rolled back only if no newer request has changed it since. A
                // failed load from 50 to 100 returns offset to 50, so the next load-more asks for
                // 100 again.
                if(offset>0 && PodcastVoiceFragment.this.offset==offset){
                    PodcastVoiceFragment.this.offset = offset - limit;
                }
            }
        };
        NeteaseApi.getInstance(getActivity()).getPodCastApiModel().getVoicesInPodcast(apiCallback, rid, limit, offset, isASC);
    }

}
