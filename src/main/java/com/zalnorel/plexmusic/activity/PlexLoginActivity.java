/*
 * Checks whether the device returned by getDevice() has a signed-in Plex server by requesting
 * getPlexServerInfo from its control service. Status 200 with data copies the server details into
 * PlexConfig, opens PlexHomeActivity and closes this screen. Status -2, an HTTP failure or a
 * request error show the not-logged-in tip together with the title bar. The request is made once,
 * from initView.
 */
package com.zalnorel.plexmusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.plexapi.config.PlexConfig;
import com.zalnorel.plexmusic.base.PlexBaseActivity;
import com.zalnorel.plexmusic.bean.PlexServerInfo;
import com.zalnorel.plexmusic.bean.PlexServerInfoResult;
import com.zalnorel.plexmusic.databinding.ActivityPlexLoginBinding;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public class PlexLoginActivity extends PlexBaseActivity {

    private ActivityPlexLoginBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void initView() {
        mBinding = ActivityPlexLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mProgressBar = mBinding.progressBar;
        mBinding.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getPlexServerInfo();
    }

    private void getPlexServerInfo() {
        // Utils.toUrl joins the device address from getDevice() with the control service path.
        OkGo.get(Utils.toUrl(getDevice() ,"/ZidooMusicControl/v2/getPlexServerInfo")).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                if (response.isSuccessful()){
                    // The body is parsed with Gson; a status other than -2 or 200, or a null data
                    // field, leaves the screen unchanged apart from the progress bar, which
                    // onAfter hides.
                    PlexServerInfoResult serverInfoResult = new Gson().fromJson(body, PlexServerInfoResult.class);
                    if (serverInfoResult != null){
                        int status = serverInfoResult.getStatus();
                        // A status of -2 is handled the same as an HTTP failure: the tip and the
                        // title bar become visible.
                        if (status == -2){
                            mBinding.noLoginTips.setVisibility(View.VISIBLE);
                            mBinding.titleLayout.setVisibility(View.VISIBLE);
                        }else if (status == 200){
                            mBinding.noLoginTips.setVisibility(View.GONE);
                            PlexServerInfo plexServerInfo = serverInfoResult.getData();
                            if (plexServerInfo != null){
                                setPlexLoginSuccess(plexServerInfo);
                            }
                        }
                    }
                }else {
                    mBinding.noLoginTips.setVisibility(View.VISIBLE);
                    mBinding.titleLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.noLoginTips.setVisibility(View.VISIBLE);
                mBinding.titleLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Every field is stored before PlexHomeActivity starts, because that screen reads the client
     * identifier and account UUID from PlexConfig to pick its stored libraries. finish() removes
     * this screen from the back stack, so going back from the home screen does not reopen it.
     */
    private void setPlexLoginSuccess(PlexServerInfo plexServerInfo) {
        PlexConfig.setUserToken(this, plexServerInfo.getUserToken());
        PlexConfig.setPlexAuthToken(this ,plexServerInfo.getPlexAuthToken());
        PlexConfig.setClientIdentifier(this, plexServerInfo.getClientIdentifier());
        PlexConfig.setHttpsRequired(this, plexServerInfo.isHttpsRequired());
        PlexConfig.setPlexAccountUUID(this, plexServerInfo.getPlexAccountUUID());
        PlexConfig.setServerAddress(this, plexServerInfo.getServerAddress());
        PlexConfig.setUserName(this, plexServerInfo.getUserName());
        PlexConfig.setDeviceSerialNumber(this, plexServerInfo.getDeviceSerialNumber());
        PlexConfig.setRemoteServerAddress(this,plexServerInfo.getRemoteAddress());
        PlexConfig.setLocalServerAddress(this,plexServerInfo.getLocalAddress());
        startActivity(new Intent(this, PlexHomeActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
