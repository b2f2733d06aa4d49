package com.selnolia.control.old.phone.module.music.phoneserver.fragment;

import android.os.Bundle;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.phone.module.music.phoneserver.bean.PlayMusicModel;
import com.selnolia.control.old.phone.module.music.phoneserver.request.AbsAPICallback;
import com.selnolia.control.old.phone.module.music.phoneserver.request.Api;
import com.selnolia.control.phone.module.music.phoneserver.utils.NetUtils;
import com.selnolia.control.old.phone.tool.ToastUtil;

import rx.Subscriber;

public class BaseFragment extends com.selnolia.control.old.phone.base.BaseFragment {
    //端口号
    protected int port = 5555;
    //请求URL
    protected String requestIp = "http://" + NetUtils.getIpAddress() + ":" + port + "/";
    /**
     * Holds only the latest request, because each play call overwrites it, so only that one is
     * cancelled on destroy.
     */
    protected Subscriber subscriber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //播放本地音乐
    protected void playLocalMusicToMusicPlayer(String ip, String name) {
        Api api = null;
        try {
            // If Api cannot be built, the user sees the not-same-network message and no request is
            // sent.
            api = new Api(getContext());
        } catch (Exception e) {
            ToastUtil.showToast(getContext(), R.string.old_app_msg_not_same_network);
            return;
        }

        api.playControlDeviceLocalMusic(subscriber = new AbsAPICallback<PlayMusicModel>(getActivity()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showToast(BaseFragment.this.getContext(), R.string.old_app_operate_fail);
            }

            @Override
            public void onNext(PlayMusicModel model) {
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, ip, name);
    }

    @Override
    public void onDestroy() {
        // Unsubscribing a request that is still pending stops its callbacks from touching this
        // fragment after destroy.
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
        super.onDestroy();
    }
}
