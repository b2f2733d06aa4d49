/*
 * Shows the daily recommended tracks with a cover header and a blurred background, and starts
 * playback on a connected device. On creation it requests the track list, at most `limit` songs,
 * and the cover image together through NeteaseApi callbacks. The list callback stores the tracks
 * in `musicInfoList`, which the play and shuffle buttons read to pick a starting song. Every play
 * action, whether from a button or a tapped row, sends the same GET route to the device through
 * OkGo. Playback state and favourite changes arrive through the MusicManager-annotated methods and
 * are passed on to the list adapter.
 */
package com.zalnorel.neteasecloud.fragment.netease;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentDailyTrackDetailBinding;
import com.zalnorel.neteasecloud.util.ImageUtils;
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

public class NeteaseDailyTrackDetailFragment extends NeteaseBaseFragment implements View.OnClickListener,
        View.OnTouchListener, BaseRecyclerAdapter.OnItemClickListener<MusicInfo> {
    /**
     * Assigned in onCreateView; every method that touches a view relies on it already being
     * inflated.
     */
    private NeteaseFragmentDailyTrackDetailBinding mBinding;
    private MusicListAdapter musicListAdapter;
    /**
     * Page size sent with the daily playlist request.
     */
    private int limit = 20;
    /**
     * Holds whatever the list callback last delivered, including null or an empty list, so onClick
     * checks for both before indexing.
     */
    private List<MusicInfo> musicInfoList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent is not attached here because the fragment machinery adds the returned root
        // view itself.
        mBinding = NeteaseFragmentDailyTrackDetailBinding.inflate(inflater, container, false);
        initView();
        // Registers this fragment with the shared MusicManager, which the @MusicView methods below
        // depend on; it runs after initView, so the adapter already exists.
        MusicManager.getInstance().attach(this);
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.back.setOnClickListener(this);
        mBinding.play.setOnClickListener(this);
        mBinding.shufflePlay.setOnClickListener(this);
        // Touch listeners only change the button alpha and return false, so the click listeners
        // set above still fire.
        mBinding.play.setOnTouchListener(this);
        mBinding.shufflePlay.setOnTouchListener(this);
        musicListAdapter = new MusicListAdapter(requireContext(),getDevice(),2);
        musicListAdapter.setFragmentListener(fragment -> switchFragment(fragment));
        mBinding.musicList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false));
        mBinding.musicList.setAdapter(musicListAdapter);
        musicListAdapter.setOnItemClickListener(this);

        // The two requests are independent and may complete in either order; each callback updates
        // only its own part of the screen.
        getDailyRecommendMusicList();
        getDailyRecommendCover();
    }

    private void setDailyRecommendMusicList(List<MusicInfo> musicInfoList) {
        this.musicInfoList = musicInfoList;
        // On an empty or missing list the adapter keeps showing its previous rows.
        if (musicInfoList == null || musicInfoList.isEmpty()) return;
        musicListAdapter.setList(musicInfoList);
    }

    private void setDailyRecommendCover(RecommendCover recommendCover){
        if (recommendCover!=null){
            // 顶部封面
            String url = recommendCover.getImgUrl()+ "?imageView&thumbnail=800y800";
            // The background load below adds a BlurTransformation with radius 15 and sampling 50,
            // plus a cross-fade, on top of the same image.
            GlideApp.with(this)
                    .load(url)
                    .placeholder(R.drawable.wyy_img_placeholder)
                    .into(mBinding.coverImage);
            // 背景
            GlideApp.with(this)
                    .load(url)
                    .placeholder(R.drawable.wyy_img_placeholder)
                    .transform(new BlurTransformation(15,50))
                    .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                    .into(mBinding.fmBg);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.back){
            // The back button closes this page through the base fragment's remove().
            remove();
        }else if (v.getId()==R.id.play){
            // Until the list callback has delivered songs there is nothing to start from, so only
            // a toast is shown.
            if (musicInfoList == null || musicInfoList.isEmpty()){
                showToast(getString(R.string.netease_msg_not_play));
                return;
            }
            // Play starts from the first track, with shuffle off.
            playNeteaseDailyRecommendSongList(musicInfoList.get(0).getId(),musicInfoList.get(0).getPlLevel(),false);
        }else if (v.getId()==R.id.shufflePlay){
            if (musicInfoList == null || musicInfoList.isEmpty()){
                showToast(getString(R.string.netease_msg_not_play));
                return;
            }
            Random rand = new Random();
            // nextInt(size) returns 0 to size-1, so with 20 songs any index from 0 to 19 can be
            // chosen; the chosen song is sent with the shuffle flag set to true.
            int index = rand.nextInt(musicInfoList.size());
            playNeteaseDailyRecommendSongList(musicInfoList.get(index).getId(), musicInfoList.get(index).getPlLevel(),true);
        }
    }

    @Override
    public void onItemClick(View view, List<MusicInfo> list, int position) {
        MusicInfo musicInfo = list.get(position);

        // An unplayable song is never sent to the device; the toast is picked by songFee 4 first,
        // then VIP playability, then a general message.
        if (!musicInfo.isCanPlay()) {
            if (musicInfo.getSongFee() == 4) {
                ToastUtil.showToast(requireContext(), getString(R.string.no_pay_digital_album));
            } else if (musicInfo.isCanVipPlay()){
                ToastUtil.showToast(requireContext(), getString(R.string.netease_vip_canplay));
            }else {
                ToastUtil.showToast(requireContext(), getString(R.string.netease_msg_not_play));
            }
            return;
        }
        // A tapped row uses the same route as the buttons, starting at that song without shuffle.
        playNeteaseDailyRecommendSongList(musicInfo.getId(),musicInfo.getPlLevel(),false);
    }

    private void playNeteaseDailyRecommendSongList(String musicId,String plLevel,boolean isShufflePlay){
        // For example, musicId "123", plLevel "L" and shuffle true give
        // "...playNeteaseCloudMusicList?playType=6&songId=123&plLevel=L&isShufflePlay=true&isOpenDetail=true",
        // which Utils.toUrl combines with the current device.
        String route="/SelnoliaMusicControl/v2/playNeteaseCloudMusicList?playType=6&songId="+musicId+"&plLevel="+plLevel
                +"&isShufflePlay="+isShufflePlay+"&isOpenDetail=true";
        OkGo.get(Utils.toUrl(getDevice(), route))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only status -2 is acted on, by showing the server's message; any
                            // other status is silent. A reply without "status" or "message" throws
                            // JSONException, which is caught and printed.
                            int status = jsonObject.getInt("status");
                            if (status==-2){
                                String message = jsonObject.getString("message");
                                showToast(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Gives pressed feedback: alpha 0.6 on touch down, back to 1 on up or cancel, so a gesture
        // that is cancelled also restores the button.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == R.id.play) {
                mBinding.play.setAlpha(0.6f);
            }else if (v.getId() == R.id.shufflePlay){
                mBinding.shufflePlay.setAlpha(0.6f);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (v.getId() == R.id.play) {
                mBinding.play.setAlpha(1f);
            }else if (v.getId() == R.id.shufflePlay){
                mBinding.shufflePlay.setAlpha(1f);
            }
        }
        // Returning false leaves the event unconsumed, so normal click handling still runs.
        return false;
    }

    @MusicView
    public void onStateChanged(MusicState musicState) {
        // The state is stored in the shared MusicManager first and then given to the adapter; the
        // null check covers a call that arrives before initView has built the adapter.
        MusicManager.getInstance().setMusicState(musicState);
        if (musicListAdapter!=null){
            musicListAdapter.setMusicState(musicState);
        }
    }

    @MusicView
    public void onNeteaseCloudMusicFavorChange(String id, boolean favor) {
        if (musicListAdapter!=null){
            musicListAdapter.favorMusicInfo(id,favor);
        }
    }

    private void getDailyRecommendMusicList(){
        final NeteaseCloudApiCallback<ApiResult<List<MusicInfo>>> callback =
                new NeteaseCloudApiCallback<ApiResult<List<MusicInfo>>>() {
                    @Override
                    public void onNext(ApiResult<List<MusicInfo>> result) {
                        // A null result is ignored; a null or empty data list is handled in
                        // setDailyRecommendMusicList.
                        if (result!=null){
                            List<MusicInfo> musicInfos = result.getData();
                            setDailyRecommendMusicList(musicInfos);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                };
        NeteaseApi.getInstance(requireContext()).getRecommendApiModel().loadDailyRecommendPlaylist(callback,limit);
    }

    public void getDailyRecommendCover(){
        final NeteaseCloudApiCallback<ApiResult<RecommendCover>> callback =
                new NeteaseCloudApiCallback<ApiResult<RecommendCover>>() {
                    @Override
                    public void onNext(ApiResult<RecommendCover> result) {
                        if (result!=null){
                            // The cover may be null here; setDailyRecommendCover then loads
                            // nothing.
                            setDailyRecommendCover(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                };
        NeteaseApi.getInstance(requireContext()).getRecommendApiModel().loadDailyRecommendCover(callback);
    }

}
