/*
 * Shows the account screen: the stream-quality options reported by the device and the current
 * user's name and picture. initView wires the back and logout buttons and fetches the quality list
 * over HTTP with OkGo. It fills a RecyclerView with the options, marks the selected one, and then
 * asks the presenter for the user details. Results come back through the RPIView callbacks, and
 * only onGetRPDefaultAuth and onLogoutRP do anything. Tapping an option sends its id to
 * MusicManager; a confirmed logout broadcasts the returned login bean and closes the screen.
 */
package com.selnolia.control.phone.online.rp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.base.RPBaseActivity;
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
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class RPAccountActivity extends RPBaseActivity<RPPresenter, RPModel> implements RPContract.RPIView {

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_account;
    }

    @Override
    public void initPresenter() {
        // Binds this activity as the view and mModel as the model, so the presenter's answers
        // arrive in this class's RPIView callbacks.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_text)).setText(R.string.account);
        RecyclerView rlSettings = (RecyclerView) findViewById(R.id.rl_setting);
        findViewById(R.id.title_back).setOnClickListener(v -> onBackPressed());
        // Logout runs only after the user confirms. The presenter's answer then arrives in
        // onLogoutRP.
        findViewById(R.id.logout).setOnClickListener(v -> new ConfirmDialog<String>(this).setMessage(R.string.is_logout).setOnConfirmListener((dialog, msg) -> {
            mPresenter.logoutRP();
        }).show());
        // The URL is built from the current device, and the query names the radioparadise source.
        // Only the success callback is handled, so a failed request leaves the list empty.
        OkGo.get(Utils.toUrl(getDevice(), "/SelnoliaMusicControl/v2/getMusicStreamQuality?id=radioparadise")).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                StreamBean streamBean = new Gson().fromJson(s, StreamBean.class);
                // A response without a data list shows no options at all.
                if (streamBean.getData() != null) {
                    int selectIndex = streamBean.getSelectIndex();
                    List<StreamBean.DataBean> data = streamBean.getData();
                    rlSettings.setLayoutManager(new LinearLayoutManager(RPAccountActivity.this, LinearLayoutManager.VERTICAL, false));
                    final OnlineStreamFormatAdapter onlineStreamFormatAdapter = new OnlineStreamFormatAdapter(RPAccountActivity.this);
                    List<OnlineFilterBean> data1 = new ArrayList<>();
                    // Rows are added in the server's order. This keeps selectIndex from the same
                    // response pointing at the matching row.
                    for (StreamBean.DataBean dataBean : data) {
                        data1.add(new OnlineFilterBean(dataBean.getQuality(), dataBean.getTitle()));
                    }

                    rlSettings.setAdapter(onlineStreamFormatAdapter);
                    onlineStreamFormatAdapter.setList(data1);
                    // Marks the row the device reports as currently selected.
                    onlineStreamFormatAdapter.setCurrentPosition(selectIndex);
                    onlineStreamFormatAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OnlineFilterBean>() {
                        @Override
                        public void onItemClick(View itemView, List<OnlineFilterBean> data, int position) {
                            String id = data.get(position).getId();
                            // The highlight moves as soon as the row is tapped, before the new
                            // quality is sent.
                            onlineStreamFormatAdapter.setCurrentPosition(position);
                            //用airable的id
                            MusicManager.getAsync().setAirAbleStreamQuality("radioparadise", id);
                        }
                    });
                }
            }
        });
        // Requested after the quality fetch has been started. The answer fills the header in
        // onGetRPDefaultAuth.
        mPresenter.getRPDefaultAuth();
    }

    @Override
    public void showErrorTip(String errorTip) {

    }

    @Override
    public void onLoginRP(RPLoginBean rpLoginBean) {

    }

    @Override
    public void onRegisterRP(RPLoginBean rpLoginBean) {

    }

    @Override
    public void onLogoutRP(RPLoginBean rpLoginBean) {
        // The bean is posted only when it carries data, so RPLoginBean subscribers can pick up the
        // new level and uid. The screen finishes in either case.
        if (rpLoginBean.getData() != null) {
            EventBus.getDefault().post(rpLoginBean);
        }
        finish();
    }

    @Override
    public void onGetRPHomeList(RPHomeBean rpHomeBean) {

    }

    @Override
    public void onGetRPHistoryList(RPHistoryBean rpHomeBean) {

    }

    @Override
    public void onGetRPSongInfo(RPSongInfo rpSongInfo) {

    }

    @Override
    public void onGetRPSongComments(RPCommentBean rpCommentBean) {

    }

    @Override
    public void onGetRPDefaultAuth(RPUserBean rpUserBean) {
        RPUserBean.DataBean data = rpUserBean.getData();
        // Without data the layout's default name, status and image stay as they are. The status
        // view is hidden only once a user is known.
        if (data != null) {
            ((TextView) findViewById(R.id.user_name)).setText(data.getUsername());
            findViewById(R.id.status).setVisibility(View.GONE);
            // tid_user_img is shown while the picture loads and if it fails to load.
            Glide.with(this).load(data.getImg()).placeholder(R.drawable.tid_user_img).error(R.drawable.tid_user_img).into((ImageView) findViewById(R.id.logo_account));
        }
    }

    @Override
    public void onInsertRPComment(BaseRespose baseRespose) {

    }

    @Override
    public void onUpRPComment(RPUpDownCommentBean rpUpDownCommentBean) {

    }

    @Override
    public void playRPStation(BaseRespose baseRespose) {

    }

    @Override
    public void onUserValidRP(BaseRespose baseRespose) {

    }

    @Override
    public void onRatingRP(RPRatingBean rpRatingBean) {

    }
}
