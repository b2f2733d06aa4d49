/*
 * Shows the playing track's format details together with artist and album cards fetched from the
 * device. onDetail and onState both keep their argument, and initView replays them once the views
 * exist. The detail supplies sampling rate, bit rate, size and path, while the state supplies the
 * title, the channels and the ids used for lookups. Artist lookups make one blocking request per
 * id on a pool thread and post the result to mHandler, and the album lookup uses an OkGo callback.
 * mArtistIds and mAlbumId hold the last ids looked up, so repeated states for the same track do
 * not fetch again.
 */
package com.selnolia.control.phone.module.music.fragment.details;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicDetail;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.tool.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.music.activity.AlbumActivity;
import com.selnolia.control.phone.module.music.activity.ArtistActivity;
import com.selnolia.control.phone.module.music.activity.LandAlbumDiaog;
import com.selnolia.control.phone.module.music.adapter.AlbumInfoAdapter;
import com.selnolia.control.phone.module.music.adapter.ArtistInfoAdapter;
import com.selnolia.control.phone.module.music.dialog.MusicMenuDialog;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.ThreadPoolFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoFragmentNew extends OnlineBaseFragment {
    private TextView  mBitRate,mChannels,mFileSize,mFilePath;
    private TextView  mSamplingRate,mTvTitle;
    private View mArtistLayout,mAlbumLayout,mPathLayout;
    private RecyclerView mRlArtist,mRlAlbum;
    private ArtistInfoAdapter mArtistAdapter;
    private AlbumInfoAdapter mAlbumAdapter;
    private MusicDetail mDetail = null;
    private MusicState mState;
    /**
     * Null until the first state with a playing track; afterwards the id string whose artists are
     * shown, hidden or being fetched.
     */
    private String mArtistIds;
    /**
     * -1 until the first album lookup; afterwards the only album id whose reply is accepted.
     */
    private long mAlbumId = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info;
    }

    @Override
    public void initView() {
        mBitRate = mView.findViewById(R.id.bit_rate);
        mChannels = mView.findViewById(R.id.channels);
        mFileSize = mView.findViewById(R.id.file_size);
        mFilePath = mView.findViewById(R.id.file_path);
        mSamplingRate = mView.findViewById(R.id.sampling_rate);
        mTvTitle = mView.findViewById(R.id.tv_title);
        mArtistLayout = mView.findViewById(R.id.artist_layout);
        mAlbumLayout = mView.findViewById(R.id.album_layout);
        mPathLayout = mView.findViewById(R.id.path_layout);
        mRlArtist = mView.findViewById(R.id.rl_artist);
        mRlArtist.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRlAlbum = mView.findViewById(R.id.rl_album);
        mRlAlbum.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mArtistAdapter = new ArtistInfoAdapter(this);
        mRlArtist.setAdapter(mArtistAdapter);
        mAlbumAdapter = new AlbumInfoAdapter(this);
        mRlAlbum.setAdapter(mAlbumAdapter);
        mArtistAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ArtistInfo>() {
            @Override
            public void onItemClick(View view, List<ArtistInfo> list, int position) {
                // When getOrientation returns true, a tap opens a full activity that gets the
                // tapped item as an extra; otherwise the item opens in a LandAlbumDiaog over this
                // screen.
                if(OrientationUtil.getOrientation()){
                    Intent intent = new Intent(getContext(), ArtistActivity.class);
                    intent.putExtra("artist", list.get(position));
                    startActivity(intent);
                }else{
                    LandAlbumDiaog diaog = new LandAlbumDiaog(getContext(), list.get(position));
                    diaog.show(getParentFragmentManager(), "");
                }
            }
        });
        mAlbumAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<AlbumInfo>() {
            @Override
            public void onItemClick(View view, List<AlbumInfo> list, int position) {
                if (OrientationUtil.getOrientation()) {
                    Intent intent = new Intent(getContext(), AlbumActivity.class);
                    intent.putExtra("album", list.get(position));
                    startActivity(intent);
                } else {
                    LandAlbumDiaog diaog = new LandAlbumDiaog(getContext(), list.get(position));
                    diaog.show(getParentFragmentManager(), "");
                }
            }
        });
        // Both caches are replayed, and the channels row gets filled whichever of the two runs
        // second, because each method checks the other's cache.
        if (mDetail != null) {
            onDetail(mDetail);
        }
        if (mState != null) {
            onState(mState);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void showErrorTip(String error) {

    }

    public void onDetail(MusicDetail detail) {
        try {
            this.mDetail = detail;
            if(mArtistLayout == null){
                return;
            }
            if(detail == null){
                return;
            }
            // Channels come from the playing track in the latest state, not from the detail. If no
            // state has arrived yet, onState fills the channels line once it does.
            Music playingMusic = mState == null ? null : mState.getPlayingMusic();
            if (playingMusic != null) {
                spliceInfo(mChannels, playingMusic.getChannels());
            }
            spliceInfo(mSamplingRate,detail.getSamplingRate());
            spliceInfo(mBitRate,detail.getBitRate());
            spliceInfo(mFileSize, detail.getFileSize());
            setupPath(detail.getFilePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reset() {
        mDetail = null;
        // clearData has no body here, so reset only drops the cached detail and the shown rows
        // stay as they are.
        if (mView == null) {
            return;
        }
        clearData();
    }

    /**
     * Hides or shows the parent row rather than the text view, so the row's label goes with it;
     * the parent must be a LinearLayout for the cast to work.
     */
    private void spliceInfo(TextView textView, String info) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(info)) {
            ((LinearLayout) textView.getParent()).setVisibility(View.GONE);
        } else {
            ((LinearLayout) textView.getParent()).setVisibility(View.VISIBLE);
            textView.setText(info);
        }
    }

    private void setupPath(String path) {
        if (mPathLayout == null) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            mPathLayout.setVisibility(View.GONE);
        } else {
            mPathLayout.setVisibility(View.VISIBLE);
            mFilePath.setText(path);
        }
    }

    public void onState(MusicState mState) {
        // Cached before the guards so initView can replay a state that arrived before the views
        // were bound.
        this.mState = mState;
        if (mArtistLayout == null) {
            return;
        }
        if (mState == null) {
            return;
        }
        Music playingMusic = mState.getPlayingMusic();
        if (playingMusic == null) {
            return;
        }
        String artistIds = playingMusic.getArtistIds();
        mTvTitle.setText(playingMusic.getTitle());
        if (mDetail != null) {
            spliceInfo(mChannels, playingMusic.getChannels());
        }
        // Lookups run only when the id string differs from the last one; the first state always
        // gets here because mArtistIds starts as null.
        if (mArtistIds == null || !mArtistIds.equals(artistIds)) {
            // Empty ids, or ids that include vaArtistId as one of the ids, hide the section
            // without any request.
            if(TextUtils.isEmpty(artistIds) || MusicMenuDialog.hasVaArtist(artistIds)){
                mArtistIds = artistIds;
                mArtistLayout.setVisibility(View.GONE);
            }else{
                //搜索艺术家
                ThreadPoolFactory.getInstance().getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        mArtistIds = artistIds;
                        // Ids are split on single spaces: "12 34" requests 12, then 34, and the
                        // list keeps that order, leaving out any id whose request failed or whose
                        // reply carried a status.
                        String[] split = artistIds.split(" ");
                        final List<ArtistInfo> artistInfos = new ArrayList<>();
                        for(int i=0;i<split.length;i++){
                            try {
                                // execute() blocks this pool thread until each reply arrives, so
                                // the ids are fetched one after another.
                                Response response = OkGo.get(Utils.toUrl(getDevice(), String.format("/SelnoliaMusicControl/v2/seeArtistInfo?id=%s", split[i]))).execute();
                                ResponseBody body = response.body();
                                String string = body.string();
                                JSONObject object = null;
                                try {
                                    object = new JSONObject(string);
                                    int status = object.optInt("status", -1);
                                    // a reply with a status field carries no artist info
                                    if(status != -1){
                                        // A status reply skips only this id. Later ids are
                                        // still requested.
                                        continue;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // If the reply is not a JSON object, the JSONException is only
                                // printed and Gson still tries to parse it; a Gson failure falls
                                // into the outer catch and skips this id.
                                ArtistInfo artistInfo = new Gson().fromJson(string, ArtistInfo.class);
                                artistInfos.add(artistInfo);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The adapter and the layout are changed through mHandler, never directly
                        // from the pool thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(artistInfos.size() > 0){
                                    mArtistAdapter.setList(artistInfos);
                                    mArtistLayout.setVisibility(View.VISIBLE);
                                }else{
                                    mArtistLayout.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
            }
        }


        long albumId = playingMusic.getAlbumId();
        // With mAlbumId still -1, a request is made even when albumId matches it, so a track whose
        // album id is -1 triggers a lookup on every state.
        if(mAlbumId == -1 || albumId != mAlbumId){
            //专辑
            ThreadPoolFactory.getInstance().getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    mAlbumId = albumId;
                    OkGo.get(Utils.toUrl(getDevice(),String.format("/SelnoliaMusicControl/v2/seeAlbumInfo?id=%s", albumId))).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // A reply for an album that is no longer current is dropped: if the
                            // album changes from 5 to 7 while the request for 5 is in flight,
                            // mAlbumId is 7 and the reply for 5 is ignored.
                            if (albumId != mAlbumId) {
                                return;
                            }
                            try {
                                JSONObject object = new JSONObject(s);
                                int status = object.optInt("status", -1);
                                // a reply with a status field carries no album info
                                if(status != -1){
                                    mAlbumLayout.setVisibility(View.GONE);
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // A body that is not a JSON object skips the status check above and
                            // reaches Gson, and a null result hides the section; otherwise the
                            // album is shown as a one-item list.
                            AlbumInfo albumInfo = new Gson().fromJson(s, AlbumInfo.class);
                            if(albumInfo == null){
                                mAlbumLayout.setVisibility(View.GONE);
                            }else{
                                mAlbumAdapter.setList(Collections.singletonList(albumInfo));
                                mAlbumLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Has no body, so a reset leaves the rows, the lists and the title as they were last shown.
     */
    public void clearData() {

    }
}
