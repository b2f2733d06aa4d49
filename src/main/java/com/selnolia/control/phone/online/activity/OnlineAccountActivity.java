/*
 * Shows the signed-in account for one online music service and lets the user pick its streaming
 * quality or log out. initData fills the fields from the launching Intent's extras, and initView
 * reads them, so initData has to run first. Logging out sends the logout URL through the
 * presenter; a success reply updates the login state and returns to OnlineActivity. When
 * onForbidden reports a refused request, the activity looks up in mRequestKeyMap which presenter
 * method issued that URL and retries it after 200 ms.
 */
package com.selnolia.control.phone.online.activity;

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
import com.zalnorel.mylibrary.base.OnlineBaseActivity;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineFilterBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.dialog.ConfirmDialog;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.OnlineStreamFormatAdapter;
import com.selnolia.control.phone.online.api.OnlineConstant;
import com.selnolia.control.phone.online.contract.OnlineAlbumContract;
import com.selnolia.control.phone.online.model.OnlineAlbumModel;
import com.selnolia.control.phone.online.presenter.OnlineAlbumPresenter;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class OnlineAccountActivity extends OnlineBaseActivity<OnlineAlbumPresenter, OnlineAlbumModel> implements OnlineAlbumContract.OnlineAlbumIView {
    /**
     * Status text shown on screen; initView calls contains on it, so the status extra has to be
     * present.
     */
    private String status;
    private String user;
    private String serviceId;
    private String logoutUrl;
    /**
     * Counts onForbidden calls across all URLs since the last onResume; retries stop once the
     * count passes 10.
     */
    private int errorCount = 0;

    /**
     * Candidate logo images from the logo extra; initView picks the best one for the header.
     */
    private List<OnlineRootBean.ImagesBean> mImageUrl;

    @Override
    protected void initData() {
        // The launching Intent has to carry extras, with the keys user, status, id, logoutUrl and
        // logo.
        Bundle extra = getIntent().getExtras();
        user = extra.getString("user");
        status = extra.getString("status");
        serviceId = extra.getString("id");
        logoutUrl = extra.getString("logoutUrl");
        // The logo extra is cast unchecked, so it has to have been stored as a Serializable list
        // of image beans.
        mImageUrl = (List<OnlineRootBean.ImagesBean>) extra.getSerializable("logo");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_account;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        TextView titleText = findViewById(R.id.title_text);
        titleText.setText(R.string.account);
        TextView username = findViewById(R.id.user_name);
        username.setText(user);
        TextView statusTV = findViewById(R.id.status);
        statusTV.setText(status);
        RecyclerView qualityLv = findViewById(R.id.rl_setting);
        View back = findViewById(R.id.title_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ConfirmDialog<>(OnlineAccountActivity.this)
                        .setTip(R.string.tip)
                        .setMessage(R.string.tip_logout)
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                            @Override
                            public void onConform(View v, Object data) {
                                // The URL is recorded under getAlbum so that onForbidden can
                                // resend it the same way if the device refuses it.
                                mPresenter.getAlbum(logoutUrl);
                                mRequestKeyMap.put(logoutUrl, "getAlbum");
                            }
                        }).show();
            }
        });
        if (!status.contains("tidal")) {
            status.contains("qobuz");
        }
        // Current quality id for this service, used to mark the selected row.
        String format = OnlineConstant.getOnlineStreamFormat(this, serviceId);
        qualityLv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        List<OnlineFilterBean> qualityList = new ArrayList<>();
        OnlineFilterBean low = new OnlineFilterBean("low","Low");
        OnlineFilterBean medium = new OnlineFilterBean("medium","Medium (128 kb/s)");
        OnlineFilterBean high = new OnlineFilterBean("high","High (320 kb/s)");
        OnlineFilterBean lossless = new OnlineFilterBean("lossless","Lossless (CD-Quality)");
        // Only the HiRes label depends on the service: the id compared below gets the MAX/Master
        // label and every other id gets Master. The row id stays highres either way.
        OnlineFilterBean higher;
        if (serviceId.equals("tidal")) {
            higher = new OnlineFilterBean("highres","HiRes (MAX/Master)");
        } else {
            higher = new OnlineFilterBean("highres","HiRes (Master)");
        }
        qualityList.add(low);
        qualityList.add(medium);
        qualityList.add(high);
        qualityList.add(lossless);
        qualityList.add(higher);
        OnlineStreamFormatAdapter adapter = new OnlineStreamFormatAdapter(this);
        qualityLv.setAdapter(adapter);
        adapter.setList(qualityList);
        adapter.setCurrent(format);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OnlineFilterBean>() {
            @Override
            public void onItemClick(View view, List<OnlineFilterBean> list, int i) {
                // The chosen id is marked in the list and pushed to MusicManager. It is also saved
                // in the config preferences under online_stream_format plus the service id, so for
                // id abc the key is online_stream_formatabc.
                String format = list.get(i).getId();
                adapter.setCurrent(format);
                SPUtil.putString(OnlineAccountActivity.this, "config", "online_stream_format" + serviceId, format);
                MusicManager.getAsync().setAirAbleStreamQuality(serviceId, format);
            }
        });
        ImageView ivLogo = findViewById(R.id.logo_account);
        // Glide loads the image that findBestIconImage picks from the logo list into the header
        // view.
        Glide.with(this)
                .load(OnlineUtils.findBestIconImage(mImageUrl, 100, true))
                .into(ivLogo);
    }

    @Override
    public void onGetAlbum(OnlineRootBean onlineRootBean) {
        // showMessage runs for every reply, but only a status of exactly success counts as a
        // completed logout.
        showMessage(onlineRootBean);
        if (onlineRootBean.getStatus() != null && onlineRootBean.getStatus().equals("success")) {
            // The first id in the reply is marked logged out. OnlineActivity is then started with
            // FLAG_ACTIVITY_CLEAR_TOP, so an existing instance and the screens above it are
            // cleared rather than a new one being stacked.
            MusicManager.getAsync().updateAirAbleLoginState(onlineRootBean.getId().get(0), false);
            Intent intent = new Intent(this, OnlineActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Left empty, like the callbacks below, because this screen itself only issues the logout
     * getAlbum request.
     */
    @Override
    public void onGetDirectoryContent(OnlineRootBean onlineRootBean) {

    }

    @Override
    public void onGetHomeDirectoryContent(int tag, OnlineRootBean onlineRootBean) {

    }

    @Override
    public void onGetMoreAlbum(OnlineRootBean onlineRootBean) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen gives refused requests a fresh budget of 10 retries.
        errorCount = 0;
    }

    @Override
    public void onForbidden(long time, String ip, String url) {
        super.onForbidden(time, ip, url);
        // A URL that was never recorded gives null, and the delayed task then does nothing.
        String mothod = mRequestKeyMap.get(url);
        errorCount++;
        // The count is raised before the check, so the 11th refusal since onResume, and every
        // later one, is dropped without a retry.
        if (errorCount > 10) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(mothod)) {
                    // Only getAlbum and clickButton entries are resent; any other recorded method
                    // name is ignored.
                    switch (mothod) {
                        case "getAlbum":
                            mPresenter.getAlbum(url);
                            break;
                        case "clickButton":
                            mPresenter.clickButton(url);
                            break;
                    }
                }
            }
        }, 200);
    }

    @Override
    public void showErrorTip(String error) {

    }

    @Override
    public void onButtonSuccess(OnlineAlbumButtonBean onlineAlbumButtonBean) {

    }
}
