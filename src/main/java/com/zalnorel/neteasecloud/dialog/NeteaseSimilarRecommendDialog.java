/*
 * Lists songs similar to a given track in a bottom-style dialog and lets the user start playing
 * them on a ZcpDevice. onCreate sizes the window by orientation and then calls initView. initView
 * builds the list, sets up click handling and asks NeteaseApi for songs similar to mMusicInfo's
 * id; the result either fills the adapter or shows the empty view. Tapping a playable song sends
 * the ids of the whole shown list to the device over HTTP with OkGo, with the tapped song as the
 * start. While attached to a window the dialog is registered with MusicManager, and its @MusicView
 * methods push play state and favourite changes into the adapter.
 */
package com.zalnorel.neteasecloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.MusicListAdapter;
import com.zalnorel.neteasecloud.databinding.NeteaseDialogSimilarRecommendBinding;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.SpaceItemDecoration;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class NeteaseSimilarRecommendDialog extends Dialog implements BaseRecyclerAdapter.OnItemClickListener<MusicInfo> {

    private NeteaseDialogSimilarRecommendBinding mBinding;
    private Context context;
    private MusicInfo mMusicInfo;
    private ZcpDevice device;
    private MusicListAdapter musicListAdapter;
    /**
     * This field is read at click time, so setFragmentListener can be called after construction
     * and still take effect.
     */
    private NeteaseMusicDialog.ToFragmentListener fragmentListener; // 跳转页面响应

    public NeteaseSimilarRecommendDialog(Context context, ZcpDevice zcpDevice, MusicInfo musicInfo) {
        super(context, R.style.DefaultBottomDialog);
        this.context = context;
        this.device = zcpDevice;
        this.mMusicInfo = musicInfo;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with detach in onDetachedFromWindow, so MusicManager holds this dialog only while
        // it is attached to a window.
        MusicManager.getInstance().attach(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseDialogSimilarRecommendBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (OrientationUtil.getOrientation()) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            } else {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }
            window.setAttributes(params);
        }
        // Runs after the window setup and also starts the similar-song request, so mMusicInfo must
        // be non-null by now.
        initView();
    }

    private void initView() {
        float density = context.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams layoutParams = mBinding.rootView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Fixes the content height at 520 dp. At density 2.0 that is 1040 px.
        layoutParams.height = (int) (520 * density);
        mBinding.rootView.setLayoutParams(layoutParams);

        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        musicListAdapter = new MusicListAdapter(getContext(), device, 2);
        mBinding.musicList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        int dp8 = OrientationUtil.getOrientation() ? Utils.getDisplayPixelSize(context, R.dimen.sw_8dp) : Utils.getDpSize(context, 8);
        mBinding.musicList.addItemDecoration(new SpaceItemDecoration(0, dp8, 0, 0));
        // When an adapter row asks to open a page, the request is passed on and the dialog closes.
        // With no fragmentListener set, the request is dropped and the dialog stays open.
        musicListAdapter.setFragmentListener(fragmentClass -> {
            if (fragmentListener != null) {
                fragmentListener.toFragment(fragmentClass);
                dismiss();
            }
        });
        mBinding.musicList.setAdapter(musicListAdapter);
        musicListAdapter.setOnItemClickListener(this);
        getNeteaseSimilarSongList(mMusicInfo.getId());
    }

    @Override
    public void onItemClick(View itemView, List<MusicInfo> beans, int position) {
        MusicInfo musicInfo = beans.get(position);
        // The cases are checked in order. A playable song starts playback. Otherwise a songFee of
        // 4 comes first, then VIP playability, to choose which toast explains why the song cannot
        // play.
        if (musicInfo.isCanPlay()) {
            String songId = musicInfo.getId();
            String plLevel = musicInfo.getPlLevel();
            List<String> musicIdList = new ArrayList<>();
            // The id list covers every song shown, including unplayable ones. The device therefore
            // receives the whole list, with songId marking where to start.
            for (MusicInfo bean : beans) {
                musicIdList.add(bean.getId());
            }
            playNeteaseSimilarTracks(musicIdList, songId, plLevel, false);
        } else if (musicInfo.getSongFee() == 4) {
            ToastUtil.showToast(context, context.getString(R.string.no_pay_digital_album));
        } else if (musicInfo.isCanVipPlay()) {
            ToastUtil.showToast(context, context.getString(R.string.netease_vip_canplay));
        } else {
            ToastUtil.showToast(context, context.getString(R.string.netease_msg_not_play));
        }
    }

    private void playNeteaseSimilarTracks(List<String> musicIdList, String songId, String plLevel, boolean isShufflePlay) {
        // musicIds is the Gson JSON array of ids, inserted as it is. For ids 11 and 22 with songId
        // 22, the query holds musicIds=["11","22"]&songId=22. This caller always fixes playType=0
        // and isShufflePlay=false.
        String playMusicUrl = "/SelnoliaMusicControl/v2/playNeteaseCloudMusicList?playType=0&musicIds="+new Gson().toJson(musicIdList) + "&songId=" + songId + "&plLevel=" + plLevel + "&isShufflePlay=" + isShufflePlay + "&isOpenDetail=true";
        // The request path is resolved against the target device by the library's toUrl before the
        // GET is sent.
        OkGo.get(com.zalnorel.mylibrary.tool.Utils.toUrl(device, playMusicUrl)).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    // Only status -2 gives feedback, by showing the server's message. Any other
                    // status is ignored, and a body that is not JSON or lacks status is only
                    // logged.
                    if (status == -2) {
                        String message = jsonObject.getString("message");
                        ToastUtil.showToast(context, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setNeteaseSimilarSongListData(List<MusicInfo> musicInfos) {
        // A null or empty result hides the list and shows noResult. The adapter keeps whatever it
        // held before.
        if (musicInfos != null && !musicInfos.isEmpty()) {
            mBinding.musicList.setVisibility(View.VISIBLE);
            mBinding.noResult.setVisibility(View.GONE);
            if (musicListAdapter != null) {
                musicListAdapter.setList(musicInfos);
            }
        } else {
            mBinding.musicList.setVisibility(View.GONE);
            mBinding.noResult.setVisibility(View.VISIBLE);
        }
    }

    @MusicView
    public void onStateChanged(MusicState musicState) {
        // Stores the state in the MusicManager singleton before refreshing the adapter rows.
        MusicManager.getInstance().setMusicState(musicState);
        if (musicListAdapter != null) {
            musicListAdapter.setMusicState(musicState);
        }
    }

    @MusicView
    public void onNeteaseCloudMusicFavorChange(String id, boolean isCollect) {
        if (musicListAdapter != null) {
            // Hands the song id and the new collected flag to the adapter. Nothing happens if
            // initView has not yet created the adapter.
            musicListAdapter.favorMusicInfo(id, isCollect);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MusicManager.getInstance().detach(this);
    }

    // 获取相似歌曲列表
    private void getNeteaseSimilarSongList(String songId) {
        NeteaseCloudApiCallback<ApiResult<List<MusicInfo>>> callback = new NeteaseCloudApiCallback<ApiResult<List<MusicInfo>>>() {
            @Override
            public void onNext(ApiResult<List<MusicInfo>> response) {
                // A null response leaves the view unchanged, while a response with null or empty
                // data shows the empty view.
                if (response != null) {
                    setNeteaseSimilarSongListData(response.getData());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // The progress bar shows from the start of the request and is hidden again by
                // either onError or onCompleted.
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mBinding.progressBar.setVisibility(View.GONE);
            }
        };
        // songId is mMusicInfo's id, supplied by initView.
        NeteaseApi.getInstance(context).getRecommendApiModel().loadSimilarSongList(callback, songId);
    }

    /**
     * Returns this so the call can be chained, as in new
     * NeteaseSimilarRecommendDialog(...).setFragmentListener(l).show().
     */
    public NeteaseSimilarRecommendDialog setFragmentListener(NeteaseMusicDialog.ToFragmentListener toFragmentListener) {
        this.fragmentListener = toFragmentListener;
        return this;
    }
}
