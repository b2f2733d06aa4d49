/*
 * Shows the daily recommended tracks. initView wires the buttons and the list, then sends two
 * independent requests: one for the track list and one for the cover image. Their callbacks fill
 * the adapter and load a sharp and a blurred copy of the cover. The track list kept in
 * musicInfoList is shared by the play button (first track), the shuffle button (random track) and
 * row taps. All three end in playNeteaseDailyRecommendSongList, which sends a GET to a device
 * control path built by Utils.toUrl. Playback state and favourite changes arrive through the
 * @MusicView methods and are forwarded to the adapter; attach in onCreate is paired with detach in
 * onDestroy.
 */
package com.zalnorel.neteasecloud.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.bean.RecommendCover;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.MusicListAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseAcitivity;
import com.zalnorel.neteasecloud.databinding.NeteaseActivityDailyTrackDetailBinding;
import com.zalnorel.neteasecloud.util.ImageUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * @Description: 每日推荐详情
 */
public class NeteaseDailyTrackDetailActivity extends NeteaseBaseAcitivity implements View.OnClickListener, View.OnTouchListener , BaseRecyclerAdapter.OnItemClickListener<MusicInfo> {
    private NeteaseActivityDailyTrackDetailBinding mBinding;
    private MusicListAdapter musicListAdapter;
    /**
     * Passed as the limit argument of loadDailyRecommendPlaylist.
     */
    private int limit = 20;

    /**
     * Starts empty so the play and shuffle buttons can test isEmpty before the list request has
     * answered; setDailyRecommendMusicList replaces it as a whole and nothing here adds to it.
     */
    private List<MusicInfo> musicInfoList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseActivityDailyTrackDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        MusicManager.getInstance().attach(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicManager.getInstance().detach(this);
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)   //状态栏颜色，不写默认透明色
                .statusBarDarkFont(false)//状态栏字体是深色，不写默认为亮色
                .init();
    }

    @Override
    public void initView() {
        mBinding.back.setOnClickListener(this);
        mBinding.play.setOnClickListener(this);
        mBinding.shufflePlay.setOnClickListener(this);
        mBinding.play.setOnTouchListener(this);
        mBinding.shufflePlay.setOnTouchListener(this);
        musicListAdapter = new MusicListAdapter(this,getDevice(),2);
        mBinding.musicList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mBinding.musicList.setAdapter(musicListAdapter);
        musicListAdapter.setOnItemClickListener(this);
        // The adapter is created above before these requests go out, because their callbacks call
        // setList on it; the list request and the cover request are independent and may finish in
        // either order.
        getDailyRecommendMusicList();
        getDailyRecommendCover();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back){
            finish();
        }else if (id == R.id.play){
            // An empty list shows the not-playable toast instead of reading element 0.
            if(!musicInfoList.isEmpty()){
                // Play starts from the first track with shuffle off and mode 3.
                playNeteaseDailyRecommendSongList(musicInfoList.get(0).getId(),musicInfoList.get(0).getPlLevel(),false,3);
            }else {
                showToast(getString(R.string.netease_msg_not_play));
            }
        }else if (id == R.id.shufflePlay){
            if(!musicInfoList.isEmpty()){
                Random random  = new Random();
                // nextInt(size) returns 0 to size-1, so with 20 tracks any index from 0 to 19 can
                // be picked; that track is sent with shuffle on and mode 2.
                int i = random.nextInt(musicInfoList.size());
                playNeteaseDailyRecommendSongList(musicInfoList.get(i).getId(),musicInfoList.get(i).getPlLevel(),true,2);
            }else {
                showToast(getString(R.string.netease_msg_not_play));
            }
        }
    }

    private void setDailyRecommendMusicList(List<MusicInfo> musicInfoList){
        // A null response is stored as an empty list so later isEmpty checks cannot throw; for
        // null or empty data the adapter is not touched and keeps whatever rows it already had.
        this.musicInfoList = musicInfoList != null ? musicInfoList : new ArrayList<>();
        if(musicInfoList == null || musicInfoList.isEmpty()){
            return;
        }
        musicListAdapter.setList(musicInfoList);
    }

    private void setDailyRecommendCover(RecommendCover recommendCover){
        if(recommendCover != null){
            // A null cover skips both loads; the thumbnail query is appended directly to the
            // returned URL, and the same string feeds both image loads below.
            String imgUrl = recommendCover.getImgUrl()+"?imageView&thumbnail=800y800";
            GlideApp.with(this)
                    .load(imgUrl)
                    .placeholder(R.drawable.wyy_img_placeholder)
                    .into(mBinding.coverImage);
            // The second load of the same image is blurred (radius 15, sampling 50) and
            // cross-faded into fmBg, while the first goes unblurred into coverImage.
            GlideApp.with(this)
                    .load(imgUrl)
                    .placeholder(R.drawable.wyy_img_placeholder)
                    .transform(new BlurTransformation(15,50))
                    .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                    .into(mBinding.fmBg);
        }
    }

    @Override
    public void onItemClick(View view, List<MusicInfo> list, int position) {
        // 权限拦截 歌曲是否有权限播放
        MusicInfo musicInfo = list.get(position);
        // Rows that cannot play are stopped here with a message chosen in order: fee value 4
        // first, then the VIP-playable flag, else the generic not-playable text; no play request
        // is sent in any of these cases.
        if(!musicInfo.isCanPlay()){
            if(musicInfo.getSongFee() == 4){
                ToastUtil.showToast(this,getString(R.string.no_pay_digital_album));
            }else if(musicInfo.isCanVipPlay()){
                ToastUtil.showToast(this,getString(R.string.netease_vip_canplay));
            }else {
                ToastUtil.showToast(this,getString(R.string.netease_msg_not_play));
            }
            return;
        }
        // A playable row starts the list from the tapped track with shuffle off and mode -1,
        // unlike the buttons' modes 3 and 2.
        playNeteaseDailyRecommendSongList(musicInfo.getId(),musicInfo.getPlLevel(),false,-1);
    }

    /**
     * Builds the query by plain concatenation with playType fixed at 6; id and plLevel are
     * inserted as given. Only the response body is examined: status -2 shows its message, any
     * other status is ignored, and malformed JSON or a missing key raises JSONException, which is
     * caught and printed.
     */
    private void playNeteaseDailyRecommendSongList(String id,String plLevel,boolean isShufflePlay,int playMode){
        // 6 -- 每日推荐歌曲列表播放
        String playUrl = "/SelnoliaMusicControl/v2/playNeteaseCloudMusicList?" +
                "playType=6&songId="+id+
                "&plLevel="+plLevel+
                "&isShufflePlay="+isShufflePlay+
                "&isOpenDetail=true&playMode="+playMode;
        OkGo.get(Utils.toUrl(getDevice(),playUrl))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // 检查错误状态码
                            int status = jsonObject.getInt("status");
                            if(status == -2){
                                String errorMsg = jsonObject.getString("message");
                                toast(errorMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Dims the pressed button to 0.6 alpha on down and restores 1.0 on up or cancel; cancel is
        // needed because a gesture taken over by a parent ends without ACTION_UP.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            if(view.getId() == R.id.play){
                mBinding.play.setAlpha(0.6f);
            }else if(view.getId() == R.id.shufflePlay){
                mBinding.shufflePlay.setAlpha(0.6f);
            }
        }else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
            if(view.getId() == R.id.play){
                mBinding.play.setAlpha(1.0f);
            }else if(view.getId() == R.id.shufflePlay){
                mBinding.shufflePlay.setAlpha(1.0f);
            }
        }
        // Returning false leaves the event unconsumed, so the view still performs its normal click
        // and onClick runs.
        return false;
    }

    @MusicView
    public void onStateChanged(MusicState musicState) {
        // Saves the state in MusicManager before handing it to the adapter; the null check covers
        // a call arriving after attach in onCreate but before initView creates the adapter.
        MusicManager.getInstance().setMusicState(musicState);
        if (musicListAdapter != null) {
            musicListAdapter.setMusicState(musicState);
        }
    }

    @MusicView
    public void onNeteaseCloudMusicFavorChange(String songId, boolean isFavor) {
        if(musicListAdapter != null ){
            musicListAdapter.favorMusicInfo(songId,isFavor);
        }
    }

    private void getDailyRecommendMusicList(){
        NeteaseCloudApiCallback<ApiResult<List<MusicInfo>>> callback = new NeteaseCloudApiCallback<ApiResult<List<MusicInfo>>>() {
            @Override
            public void onNext(ApiResult<List<MusicInfo>> listApiResult) {
                // A null result is ignored; getData may still be null, which
                // setDailyRecommendMusicList turns into an empty list.
                if(listApiResult != null){
                    List<MusicInfo> musicInfoList = listApiResult.getData();
                    setDailyRecommendMusicList(musicInfoList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        NeteaseApi.getInstance(this).getRecommendApiModel().loadDailyRecommendPlaylist(callback, limit);
    }

    public void getDailyRecommendCover() {
        NeteaseCloudApiCallback<ApiResult<RecommendCover>> callback = new NeteaseCloudApiCallback<ApiResult<RecommendCover>>() {
            @Override
            public void onNext(ApiResult<RecommendCover> recommendCoverApiResult) {
                // A null result skips the cover, and a null cover inside a result is skipped by
                // setDailyRecommendCover.
                if(recommendCoverApiResult != null){
                    setDailyRecommendCover(recommendCoverApiResult.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        NeteaseApi.getInstance(this).getRecommendApiModel().loadDailyRecommendCover(callback);
    }
}
