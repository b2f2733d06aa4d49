/*
 * Base for the phone-music fragments: it holds the local server's port and address and sends play
 * requests to the control device through Api. The request's subscriber is kept in a field so
 * onDestroy can unsubscribe it. Each call replaces that field, so onDestroy cancels only the
 * latest request.
 */
package com.selnolia.control.phone.module.music.phoneserver.fragment;

import android.os.Bundle;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.phoneserver.bean.PlayMusicModel;
import com.selnolia.control.phone.module.music.phoneserver.request.AbsAPICallback;
import com.selnolia.control.phone.module.music.phoneserver.request.Api;
import com.selnolia.control.phone.module.music.phoneserver.utils.NetUtils;
import com.zalnorel.mylibrary.utils.ToastUtil;

import rx.Subscriber;

public class BaseFragment extends com.selnolia.control.phone.base.BaseFragment {

    protected Subscriber subscriber;
    protected int port = 5555;
    /**
     * port is declared above, so it already holds 5555 when this runs and the result is the
     * NetUtils address with :5555/ appended. The address is read once per fragment.
     */
    protected String requestIp = "http://" + NetUtils.getIpAddress() + ":" + port + "/";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void playLocalMusicToMusicPlayer(String url, String path){
        Api api;
        try {
            api = new Api(getContext());
        } catch (Exception e){
            // Reaching here means Api's constructor threw, which is shown as the phone and device
            // not being on the same network; nothing is sent.
            ToastUtil.showToast(getContext(), R.string.msg_not_same_network);
            return;
        }

        subscriber = new AbsAPICallback<PlayMusicModel>(getActivity()) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showToast(BaseFragment.this.getContext(), R.string.operate_fail);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onNext(PlayMusicModel musicModel) {
            }
        };
        api.playControlDeviceLocalMusic(subscriber, url, path);
    }

    @Override
    public void onDestroy() {
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
        super.onDestroy();
    }
}
