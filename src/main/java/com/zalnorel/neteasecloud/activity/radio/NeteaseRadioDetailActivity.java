/*
 * Shows the tracks of one scene radio received as the radio Serializable extra: a blurred
 * background, the tag name, a track count and a track list. initView reads the ScenceRadio, sets
 * up the list and requests up to limit tracks for its name; the callback stores them in
 * musicInfoList and the adapter. The activity attaches to MusicManager in onCreate and detaches in
 * onDestroy, and in between its @MusicView methods pass playback state and favorite changes to the
 * adapter. Item taps check whether the track can play, the play and shuffle buttons check that
 * tracks have loaded, and all three then call MusicUtil.getMusicIdList on the list.
 */
package com.zalnorel.neteasecloud.activity.radio;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteaseapi.util.MusicUtil;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.MusicListAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseAcitivity;
import com.zalnorel.neteasecloud.bean.ScenceRadio;
import com.zalnorel.neteasecloud.databinding.NeteaseActivityRadioDetailBinding;
import com.zalnorel.neteasecloud.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class NeteaseRadioDetailActivity extends NeteaseBaseAcitivity implements View.OnClickListener, View.OnTouchListener, BaseRecyclerAdapter.OnItemClickListener<MusicInfo> {
    private ScenceRadio mScenceRadio;
    private NeteaseActivityRadioDetailBinding mBinding;
    private MusicListAdapter musicListAdapter;
    /**
     * Maximum number of tracks requested in the single load; this screen does no paging.
     */
    private int limit = 500;
    /**
     * Starts empty, so the play and shuffle buttons show the not-playable toast until data
     * arrives. It is later replaced by the response list itself.
     */
    private List<MusicInfo> musicInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseActivityRadioDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Paired with detach in onDestroy; only while attached do the @MusicView methods below
        // receive calls.
        MusicManager.getInstance().attach(this);
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void initView() {
        mBinding.back.setOnClickListener(this);
        mBinding.play.setOnClickListener(this);
        mBinding.shufflePlay.setOnClickListener(this);
        // Touch listeners on the same buttons only dim them while pressed; onTouch returns false,
        // so onClick still fires.
        mBinding.play.setOnTouchListener(this);
        mBinding.shufflePlay.setOnTouchListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing, nothing below runs: the adapter stays null, which the
            // @MusicView methods guard against, and musicInfoList stays empty.
            mScenceRadio = (ScenceRadio) intent.getSerializableExtra("radio");
            if (mScenceRadio != null) {
                String tagName = mScenceRadio.getName();
                musicListAdapter = new MusicListAdapter(NeteaseRadioDetailActivity.this, getDevice(), 1);
                mBinding.musicList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                mBinding.musicList.setAdapter(musicListAdapter);
                musicListAdapter.setOnItemClickListener(this);
                mBinding.tagName.setText(tagName);
                mBinding.coverImage.setImageResource(mScenceRadio.getIcon());
                // The same icon resource is shown plain in the cover and, blurred with a
                // cross-fade, as the background.
                GlideApp.with(this).load(mScenceRadio.getIcon()).transform(new BlurTransformation(15, 50))
                        .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                        .into(mBinding.scenceRadioBg);
                getScenceRadioTracks(limit, tagName);
            }
        }
    }

    @Override
    public void onItemClick(View view, List<MusicInfo> list, int position) {
        MusicInfo musicInfo = list.get(position);
        if(!musicInfo.isCanPlay()){
            if(musicInfo.getSongFee() == 4){
                ToastUtil.showToast(this, getString(R.string.no_pay_digital_album));
            }else {
                if(musicInfo.isCanVipPlay()){
                    ToastUtil.showToast(this, getString(R.string.netease_vip_canplay));
                }else {
                    showToast(getString(R.string.netease_msg_not_play));
                }
            }
            return;
        }
        musicInfo.getId();
        musicInfo.getPlLevel();
        MusicUtil.getMusicIdList(list);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.back){
            finish();
        }else if(id == R.id.play){
            // Play acts only once tracks have loaded; with an empty list it shows the not-playable
            // message.
            if(!musicInfoList.isEmpty()){
                MusicInfo musicInfo = musicInfoList.get(0);
                musicInfo.getId();
                musicInfo.getPlLevel();

                MusicUtil.getMusicIdList(musicInfoList);
            }else {
                showToast(getString(R.string.netease_msg_not_play));
            }
        }else if(id == R.id.shufflePlay){
            if(!musicInfoList.isEmpty()){
                // nextInt(size) returns a value from 0 to size-1, so for 3 tracks the index is 0,
                // 1 or 2. The isEmpty guard matters because nextInt(0) throws
                // IllegalArgumentException.
                int index = new Random().nextInt(musicInfoList.size());
                MusicInfo musicInfo = musicInfoList.get(index);
                musicInfo.getId();
                musicInfo.getPlLevel();

                MusicUtil.getMusicIdList(musicInfoList);
            }else {
                showToast(getString(R.string.netease_msg_not_play));
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Dims the pressed button to 0.6 and restores it to 1.0 on UP or CANCEL. CANCEL is
        // included because a gesture taken over by a parent ends without UP, and the button would
        // otherwise stay dimmed.
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            if(v.getId() == R.id.play){
                mBinding.play.setAlpha(0.6f);
            }else if(v.getId() == R.id.shufflePlay){
                mBinding.shufflePlay.setAlpha(0.6f);
            }
        }else if(event.getAction()==MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
            if(v.getId() == R.id.play){
                mBinding.play.setAlpha(1.0f);
            }else if(v.getId() == R.id.shufflePlay){
                mBinding.shufflePlay.setAlpha(1.0f);
            }
        }
        // Returning false lets the event continue to the view's own handling, so the click
        // listener still fires; returning true would consume it and onClick would never run.
        return false;
    }

    @MusicView
    public void onStateChanged(MusicState state){
        MusicManager.getInstance().setMusicState(state);
        if(musicListAdapter!=null){
            musicListAdapter.setMusicState(state);
        }
    }


    @MusicView
    public void onNeteaseCloudMusicFavorChange(String songId, boolean isFavor){
        // The favorite change is matched to a track by song id inside the adapter.
        if(musicListAdapter!=null){
            musicListAdapter.favorMusicInfo(songId, isFavor);
        }
    }


    /**
     * A null or empty response returns early, so the list and track-count text keep their previous
     * contents. For 120 tracks, 120 is formatted into the netease_playlist_track_count string.
     */
    private void setScenceRadioTrackData(List<MusicInfo> musicInfos){
        if(musicInfos==null || musicInfos.isEmpty()){
            return;
        }
        // The response list is kept by reference and becomes the source for the play and shuffle
        // buttons.
        musicInfoList = musicInfos;
        musicListAdapter.setList(musicInfoList);
        mBinding.trackCount.setText(String.format(getString(R.string.netease_playlist_track_count), musicInfos.size()));
    }


    /**
     * The progress bar is shown in onStart and hidden in onNext or onError. The tag is the radio
     * name read in initView.
     */
    private void getScenceRadioTracks(int limit, String tag){
        NeteaseCloudApiCallback<ApiResult<List<MusicInfo>>> neteaseCallback = new NeteaseCloudApiCallback<ApiResult<List<MusicInfo>>>() {
            @Override
            public void onNext(ApiResult<List<MusicInfo>> listApiResult) {
                mBinding.progressBar.setVisibility(View.GONE);
                // Null data inside a non-null result is handled by the empty check in
                // setScenceRadioTrackData.
                if(listApiResult!=null){
                    setScenceRadioTrackData(listApiResult.getData());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mBinding.progressBar.setVisibility(View.GONE);
            }
        };
        NeteaseApi.getInstance(this).getFmApiModel().getScenceFmMusicListByTag(neteaseCallback, limit, false, tag);
    }
}
