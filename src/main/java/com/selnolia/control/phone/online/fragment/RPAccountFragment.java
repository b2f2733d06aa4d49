/*
 * Shows the account screen: an HTTP request to the device loads the stream-quality options into a
 * selectable list, and the presenter's default-auth reply fills in the user name, avatar and the
 * login/logout button text. The button logs out through the presenter and asks for confirmation
 * first when the user level is above 1. Each login result, logout result or posted RPLoginBean
 * runs refresh, which repeats both requests. Most RPIView callbacks are left empty here.
 */
package com.selnolia.control.phone.online.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zalnorel.mylibrary.base.RPBaseFragment;
import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.mylibrary.bean.OnlineFilterBean;
import com.zalnorel.mylibrary.dialog.ConfirmDialog;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.OnlineStreamFormatAdapter;
import com.selnolia.control.phone.online.bean.RPCommentBean;
import com.selnolia.control.phone.online.bean.RPHistoryBean;
import com.selnolia.control.phone.online.bean.RPHomeBean;
import com.selnolia.control.phone.online.bean.RPLoginBean;
import com.selnolia.control.phone.online.bean.RPRatingBean;
import com.selnolia.control.phone.online.bean.RPSongInfo;
import com.selnolia.control.phone.online.bean.RPUpDownCommentBean;
import com.selnolia.control.phone.online.bean.RPUserBean;
import com.selnolia.control.phone.online.bean.StreamBean;
import com.selnolia.control.phone.online.rp.mvp.RPContract;
import com.selnolia.control.phone.online.rp.mvp.RPModel;
import com.selnolia.control.phone.online.rp.mvp.RPPresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RPAccountFragment extends RPBaseFragment<RPPresenter, RPModel> implements RPContract.RPIView {

    /**
     * Gets a new layout manager and adapter on every successful refresh, so a reload replaces the
     * list instead of adding to it.
     */
    private RecyclerView settings;
    /**
     * Last auth data from onGetRPDefaultAuth, null until the first reply with data; its level
     * decides whether logout asks for confirmation.
     */
    private RPUserBean.DataBean mData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_account;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        TextView textView = (TextView) mView.findViewById(R.id.title_text);
        textView.setText(R.string.account);
        settings = (RecyclerView) mView.findViewById(R.id.rl_setting);
        mView.findViewById(R.id.title_back).setVisibility(View.GONE);
        mView.findViewById(R.id.logout).setOnClickListener(view -> {
            // A level above 1 counts as logged in, the same threshold setLoginText uses;
            // otherwise, or before any auth reply, logout runs at once with no dialog.
            if (mData != null && mData.getLevel() > 1) {
                new ConfirmDialog<>(requireContext())
                        .setMessage(R.string.is_logout)
                        .setOnConfirmListener((v, o) -> mPresenter.logoutRP())
                        .show();
            } else {
                mPresenter.logoutRP();
            }
        });
        // Loads the stream list and the auth state as soon as the view is built.
        refresh();
    }

    private void setLoginText(boolean loginSuccess) {
        Button btn = (Button) mView.findViewById(R.id.logout);
        // Picks the log-out text when logged in and the login text otherwise.
        btn.setText(loginSuccess ? requireContext().getResources().getString(R.string.tidal_user_log_out) : requireContext().getResources().getString(R.string.login));
    }

    private void refresh() {
        // The URL is built from the current device by Utils.toUrl; the reply is JSON that Gson
        // parses into a StreamBean.
        OkGo.get(Utils.toUrl(getDevice(), "/SelnoliaMusicControl/v2/getMusicStreamQuality?id=radioparadise")).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The reply can arrive after the fragment is detached, and requireContext would
                // then throw.
                if (!isAdded()) return;
                StreamBean bean = new Gson().fromJson(s, StreamBean.class);
                // With no data the list shown before is kept.
                if (bean.getData() == null) {
                    return;
                }
                int selectIndex = bean.getSelectIndex();
                List<StreamBean.DataBean> data = bean.getData();
                settings.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
                List<OnlineFilterBean> list = new ArrayList<>();
                for (StreamBean.DataBean dataBean : data) {
                    // Each option becomes an OnlineFilterBean; the click handler later reads
                    // getId() from the chosen entry and sends it as the quality.
                    list.add(new OnlineFilterBean(dataBean.getQuality(), dataBean.getTitle()));
                }
                OnlineStreamFormatAdapter onlineAdapter = new OnlineStreamFormatAdapter(requireContext());
                settings.setAdapter(onlineAdapter);
                onlineAdapter.setList(list);
                // The server's selectIndex marks which option is active now.
                onlineAdapter.setCurrentPosition(selectIndex);
                onlineAdapter.setOnItemClickListener((view, list1, position) -> {
                    String id = list1.get(position).getId();
                    // The highlight moves at once, without waiting for the device to confirm the
                    // new quality.
                    onlineAdapter.setCurrentPosition(position);
                    MusicManager.getAsync().setAirAbleStreamQuality("radioparadise", id);
                });
            }
        });
        // Runs next to the HTTP request; its result comes back in onGetRPDefaultAuth.
        mPresenter.getRPDefaultAuth();
    }

    @Override
    public void onGetRPDefaultAuth(RPUserBean data) {
        // A reply with no data leaves the name, avatar, button text and mData as they were.
        RPUserBean.DataBean dataBean = data.getData();
        if (dataBean != null) {
            mData = dataBean;
            TextView userName = (TextView) mView.findViewById(R.id.user_name);
            userName.setText(dataBean.getUsername());
            TextView status = (TextView) mView.findViewById(R.id.status);
            status.setVisibility(View.GONE);
            // Shows the user image placeholder while the avatar loads and the same image if
            // loading fails.
            RequestBuilder<Drawable> builder = Glide.with(this)
                    .load(dataBean.getImg())
                    .placeholder(R.drawable.tid_user_img)
                    .error(R.drawable.tid_user_img);
            ImageView logoAccount = (ImageView) mView.findViewById(R.id.logo_account);
            builder.into(logoAccount);
            setLoginText(dataBean.getLevel() > 1);
        }
    }

    @Override
    public void onLoginRP(RPLoginBean data) {
        RPLoginBean.DataBean dataBean = data.getData();
        if (dataBean != null) {
            setLoginText(dataBean.getLevel() > 1);
            // Reloads the list and the auth state so the screen matches the new login.
            refresh();
        }
    }

    @Override
    public void onLogoutRP(RPLoginBean data) {
        if (data.getData() != null) {
            // Broadcasts the logout so RPLoginBean subscribers such as RPHomeFragment can update
            // their level and header.
            EventBus.getDefault().post(data);
            // Sets the login text at once rather than waiting for refresh to return the new level.
            setLoginText(false);
            refresh();
        }
    }

    @Subscribe
    public void onEvent(RPLoginBean rPLoginBean) {
        refresh();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onGetRPHomeList(RPHomeBean data) {
    }

    @Override
    public void onGetRPHistoryList(RPHistoryBean data) {
    }

    @Override
    public void onGetRPSongInfo(RPSongInfo data) {

    }

    @Override
    public void onRatingRP(RPRatingBean data) {

    }

    @Override
    public void onGetRPSongComments(RPCommentBean data) {

    }

    @Override
    public void onInsertRPComment(BaseRespose data) {

    }

    @Override
    public void onRegisterRP(RPLoginBean data) {

    }

    @Override
    public void playRPStation(BaseRespose data) {

    }

    @Override
    public void onUpRPComment(RPUpDownCommentBean data) {

    }

    @Override
    public void onUserValidRP(BaseRespose data) {

    }
}
