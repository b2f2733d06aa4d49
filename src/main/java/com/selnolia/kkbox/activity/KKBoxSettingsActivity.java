/*
 * Runs the settings screen, which shows the signed-in user's profile, a selectable list of stream
 * qualities and a logout action. Creation inflates the view binding, wires the click handlers and
 * starts two independent asynchronous requests, one for the profile and one for the quality
 * options. A quality tap moves the highlight at once, sends the choice to the device API and, if
 * the request does not succeed, restores the position last confirmed by the server. Logout asks
 * for confirmation, then enqueues a deauthorize request, clears the local login state and replaces
 * this screen with the login screen.
 */
package com.selnolia.kkbox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.adapter.BoxQualityAdapter;
import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkbox.base.KKBoxBaseActivity;
import com.selnolia.kkbox.databinding.ActivityBoxSettingsBinding;
import com.selnolia.kkbox.dialog.KKBoxQuestionDialog;
import com.selnolia.kkbox.dialog.OnDialogClickListener;
import com.selnolia.kkboxapi.api.KKBoxDataApi;
import com.selnolia.kkboxapi.api.KKBoxDeviceApi;
import com.selnolia.kkboxapi.bean.BoxBase;
import com.selnolia.kkboxapi.bean.BoxDeviceBase;
import com.selnolia.kkboxapi.bean.BoxQualityQuery;
import com.selnolia.kkboxapi.bean.BoxUser;
import com.selnolia.kkboxapi.config.KKBoxConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KKBoxSettingsActivity extends KKBoxBaseActivity implements View.OnClickListener {
    private ActivityBoxSettingsBinding mBinding;
    private BoxQualityAdapter qualityAdapter;
    /**
     * Position the server last confirmed, taken from the quality query or from a successful set;
     * it is the rollback target and stays 0 until the query answers.
     */
    private int appliedQualityPos;
    /**
     * Position of the latest tap, copied into appliedQualityPos only when its set request comes
     * back successful.
     */
    private int pendingQualityPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView runs, because every view reference there goes
        // through mBinding.
        mBinding = ActivityBoxSettingsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    private void initView() {
        mBinding.logoutLayout.setOnClickListener(this);
        mBinding.back.setOnClickListener(this);

        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBinding.recyclerQuality.setLayoutManager(llm);
        qualityAdapter = new BoxQualityAdapter(this);
        mBinding.recyclerQuality.setAdapter(qualityAdapter);
        qualityAdapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener<BoxQualityQuery.Data>() {
            @Override
            public void itemClick(BoxQualityQuery.Data o, int position) {
                // The highlight moves right away, before the server answers; if the request
                // fails, setQuality moves it back to the last applied quality.
                pendingQualityPos = position;
                qualityAdapter.setSelectPos(position);
                setQuality(o.getQuality());
            }
        });
        // Both requests are enqueued without waiting, so their callbacks may arrive in either
        // order.
        getUserInfo();
        getAudioQuality();
    }

    private void setQuality(String quality) {
        // Retrofit on Android delivers enqueue callbacks on the main thread, which lets them
        // update the adapter directly.
        KKBoxDeviceApi.getInstance(this).setMusicStreamQuality(quality).enqueue(new Callback<BoxDeviceBase>() {
            @Override
            public void onResponse(Call<BoxDeviceBase> call, Response<BoxDeviceBase> response) {
                // Only the HTTP status decides the outcome and the body is not read; any code
                // outside 200–299 reverts the highlight like a failure.
                if (response.isSuccessful()) {
                    appliedQualityPos = pendingQualityPos;
                } else {
                    qualityAdapter.setSelectPos(appliedQualityPos);
                }
            }

            @Override
            public void onFailure(Call<BoxDeviceBase> call, Throwable t) {
                // Network or conversion errors revert too. For example, if the server reported
                // index 2 and the user taps 0, a failed request puts the highlight back on 2.
                qualityAdapter.setSelectPos(appliedQualityPos);
            }
        });
    }

    private void getAudioQuality() {
        KKBoxDeviceApi.getInstance(this).getMusicStreamQuality().enqueue(new Callback<BoxQualityQuery>() {
            @Override
            public void onResponse(Call<BoxQualityQuery> call, Response<BoxQualityQuery> response) {
                BoxQualityQuery body = response.body();
                // A non-2xx response has a null body, so the list stays empty and the rollback
                // position stays 0.
                if (body != null && body.getData() != null) {
                    qualityAdapter.setList(body.getData());
                    qualityAdapter.setSelectPos(body.getSelectIndex());
                    appliedQualityPos = body.getSelectIndex();
                }
            }

            @Override
            public void onFailure(Call<BoxQualityQuery> call, Throwable t) {

            }
        });
    }

    private void getUserInfo() {
        KKBoxDataApi.getInstance(this).getMe().enqueue(new Callback<BoxUser>() {
            @Override
            public void onResponse(Call<BoxUser> call, Response<BoxUser> response) {
                // A null or empty image list throws at the avatar load; the catch keeps the name
                // and description that were already set.
                try {
                    BoxUser body = response.body();
                    if (body != null) {
                        mBinding.tvName.setText(body.getName());
                        // The label is only revealed, never hidden here, so with an empty
                        // description it keeps its layout visibility.
                        if (!TextUtils.isEmpty(body.getDescription())) {
                            mBinding.tvVip.setVisibility(View.VISIBLE);
                            mBinding.tvVip.setText(body.getDescription());
                        }
                        Glide.with(KKBoxSettingsActivity.this).load(body.getImages().get(0).getUrl()).into(mBinding.ivHead);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BoxUser> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.logout_layout) {
            showLogoutDialog();
        } else if (v.getId() == R.id.back) {
            finish();
        }
    }

    private void showLogoutDialog() {
        new KKBoxQuestionDialog(this).setTitleRes(R.string.box_logout).setContentRes(R.string.box_logout_tip).setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(boolean confirm, int type) {
                if (confirm) {
                    // The deauthorize call is not awaited; local logout and the switch to the
                    // login screen happen at once, whatever the request's outcome.
                    deviceDeAuthorize();
                    KKBoxConfig.logout(KKBoxSettingsActivity.this);
                    startActivity(new Intent(KKBoxSettingsActivity.this, KKBoxLoginActivity.class));
                    // Finishing removes settings from the back stack, so Back from the login
                    // screen does not return here.
                    finish();
                }
            }
        }).show();
    }

    private void deviceDeAuthorize() {
        KKBoxDataApi.getInstance(this).setDeviceDeauthorize().enqueue(new Callback<BoxBase>() {
            @Override
            public void onResponse(Call<BoxBase> call, Response<BoxBase> response) {
                BoxBase body = response.body();
            }

            @Override
            public void onFailure(Call<BoxBase> call, Throwable t) {

            }
        });
    }
}
