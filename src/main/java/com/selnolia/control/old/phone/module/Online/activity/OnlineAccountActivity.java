/*
 * Shows an online account screen. It displays the user and status and lets the user pick a stream
 * quality that is saved per service id and passed to the player. It also offers logout behind a
 * confirmation dialog. Logout goes through the presenter's `getAlbum` call on the logout URL, and
 * the result arrives in `onGetAlbum`. Requests that come back forbidden are replayed after 200 ms,
 * using the method name stored in `mRequestKeyMap` for that URL, at most ten times between
 * resumes.
 */
package com.selnolia.control.old.phone.module.Online.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.old.phone.module.Online.adapter.OnlineStreamFormatAdapter;
import com.selnolia.control.old.phone.module.Online.api.OnlineConstant;
import com.selnolia.control.old.phone.module.Online.base.OnlineBaseActivity;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineFilterBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.old.phone.module.Online.contract.OnlineAlbumContract;
import com.selnolia.control.old.phone.module.Online.model.OnlineAlbumModel;
import com.selnolia.control.old.phone.module.Online.presenter.OnlineAlbumPresenter;
import com.selnolia.control.old.phone.module.Online.utils.OnlineUtils;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class OnlineAccountActivity extends OnlineBaseActivity<OnlineAlbumPresenter, OnlineAlbumModel> implements OnlineAlbumContract.OnlineAlbumIView {
    /**
     * `id` is the service id; it keys both the saved stream format and the player's quality
     * setting.
     */
    private String user, status,id;
    private String logoutUrl;
    /**
     * Counts forbidden retries since the last `onResume`; once it passes 10, no more retries are
     * scheduled.
     */
    private int errorCount = 0;
    private List<OnlineRootBean.ImagesBean> mImageUrl;

    /**
     * Reads every extra without checks, so the activity expects to be started with an extras
     * bundle.
     */
    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        user = extras.getString("user");
        status = extras.getString("status");
        id = extras.getString("id");
        logoutUrl = extras.getString("logoutUrl");
        // The logo list comes in as a Serializable extra and is used only to choose an icon in
        // `initView`.
        mImageUrl = (List<OnlineRootBean.ImagesBean>) extras.getSerializable("logo");
    }

    @Override
    public int getLayoutId() {
        return R.layout.old_app_activity_online_account;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        TextView titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText(R.string.old_app_account);
        TextView userName = (TextView) findViewById(R.id.user_name);
        userName.setText(user);
        TextView status = (TextView) findViewById(R.id.status);
        status.setText(this.status);
        RecyclerView mRecyclerView = findViewById(R.id.rl_setting);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog<>(OnlineAccountActivity.this)
                        .setTip(R.string.old_app_tip)
                        .setMessage(R.string.old_app_tip_logout)
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                            @Override
                            public void onConform(View v, Object data) {
                                mPresenter.getAlbum(logoutUrl);
                                // The URL is recorded under the method name so that `onForbidden`
                                // can replay this exact call.
                                mRequestKeyMap.put(logoutUrl, "getAlbum");
                            }
                        })
                        .show();
            }
        });
        if (this.status.contains("tidal")||this.status.contains("qobuz")) {
        }
        // The saved format for this service id decides which row is marked current when the screen
        // opens.
        String format = OnlineConstant.getOnlineStreamFormat(this, this.id);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Each option's first value is the format id that is saved and sent to the player; the
        // second is the label shown.
        List<OnlineFilterBean> mFilterBeanList = new ArrayList<>();
        OnlineFilterBean low = new OnlineFilterBean("low", "Low");
        OnlineFilterBean medium = new OnlineFilterBean("medium", "Medium (128 kb/s)");
        OnlineFilterBean high = new OnlineFilterBean("high", "High (320 kb/s)");
        OnlineFilterBean lossless = new OnlineFilterBean("lossless", "Lossless (CD-Quality)");
        OnlineFilterBean hires = new OnlineFilterBean("highres", "HiRes (Master)");
        mFilterBeanList.add(low);
        mFilterBeanList.add(medium);
        mFilterBeanList.add(high);
        mFilterBeanList.add(lossless);
        mFilterBeanList.add(hires);
        OnlineStreamFormatAdapter deviceAdapter = new OnlineStreamFormatAdapter();
        mRecyclerView.setAdapter(deviceAdapter);
        deviceAdapter.setList(mFilterBeanList);
        deviceAdapter.setCurrent(format);
        deviceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OnlineFilterBean>() {
            @Override
            public void onItemClick(View v, List<OnlineFilterBean> list, int position) {
                // Selecting a row marks it current, stores its id under `online_stream_format`
                // plus the service id, and updates the player. For example, tapping the fourth row
                // stores `lossless`.
                String format = list.get(position).getId();
                deviceAdapter.setCurrent(format);
                SPUtil.putString(OnlineAccountActivity.this, "config", "online_stream_format" + id, format);
                MusicManager.getAsync().setAirAbleStreamQuality(id, format);
            }
        });

        ImageView logo = (ImageView) findViewById(R.id.logo_account);
        // Asks for the best icon near 100 from the logo list received in the extras.
        Glide.with(this)
                .load(OnlineUtils.findBestIconImage(mImageUrl, 100, true))
                .into(logo);
    }

    @Override
    public void onGetAlbum(OnlineRootBean mRootBean) {
        showMessage(mRootBean);
        // Only a `success` status ends the session. The login state is cleared for the first
        // returned id, and the stack is taken back to `OnlineActivity`.
        if (mRootBean.getStatus() == null || !mRootBean.getStatus().equals("success")) {
        } else {
            MusicManager.getAsync().updateAirAbleLoginState(mRootBean.getId().get(0), false);
            Intent intent = new Intent(this, OnlineActivity.class);
            // CLEAR_TOP removes the screens above an existing `OnlineActivity` instead of stacking
            // a new one over them.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here gives each return to the screen a fresh budget of ten forbidden retries.
        errorCount = 0;
    }

    @Override
    public void onForbidden(long errorCode, String errorMsg, String requestUrl) {
        super.onForbidden(errorCode, errorMsg, requestUrl);
        // Looks up which presenter call produced this URL; an unknown URL gives null, and the
        // retry then does nothing.
        String mothod = mRequestKeyMap.get(requestUrl);
        // The pre-increment means the first ten forbidden responses are retried and the eleventh
        // is dropped. For example, errorCount 10 becomes 11, and 11 > 10 returns.
        if (++errorCount > 10) {
            return;
        }
        // The 200 ms delay spaces the retries out. Each retry that fails again comes back here and
        // uses up one more count.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(mothod)) {
                    switch (mothod) {
                        case "getAlbum":
                            mPresenter.getAlbum(requestUrl);
                            break;
                        case "clickButton":
                            mPresenter.clickButton(requestUrl);
                            break;
                        default:
                            break;
                    }
                }
            }
        }, 200);
    }

    @Override
    public void onGetDirectoryContent(OnlineRootBean mRootBean) {
    }

    @Override
    public void onGetMoreAlbum(OnlineRootBean mRootBean) {
    }

    @Override
    public void onGetHomeDirectoryContent(int pos, OnlineRootBean mRootBean) {
    }

    @Override
    public void onButtonSuccess(OnlineAlbumButtonBean mRootBean) {

    }

    @Override
    public void showErrorTip(String msg) {
    }
}
