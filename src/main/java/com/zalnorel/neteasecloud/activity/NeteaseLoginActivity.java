/*
 * Runs the QR-code login loop. initView posts generateLoginQrCode, and onEvent, on the main
 * thread, calls genrateQrCode. setQrCodeData then draws the returned URL as a bitmap, stores
 * uniKey and posts queryQrCodeStatus. That event schedules a status query after 1500 ms, and
 * setQrCodeState either polls again, requests a new code, or on success stores the tokens and
 * opens NeteaseCloudActivity. uniKey links generation and polling, and loading indicators are
 * toggled through showLoading and dismissLoading events.
 */
package com.zalnorel.neteasecloud.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.AccessToken;
import com.zalnorel.neteaseapi.bean.QRCode;
import com.zalnorel.neteaseapi.bean.QRCodeStatus;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.config.NeteaseCloudConfig;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.base.NeteaseBaseAcitivity;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseActivityLoginBinding;
import com.zalnorel.neteasecloud.util.ZxingUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 网易云音乐扫码登录界面
 */
public class NeteaseLoginActivity extends NeteaseBaseAcitivity implements View.OnClickListener {
    private NeteaseActivityLoginBinding mBinding;
    /**
     * Replaced by every queryQrCodeStatus event, so onDestroy can only clear runs pending on the
     * most recent handler.
     */
    private Handler mHandler;
    /**
     * Read when a delayed status query runs, not when it is scheduled, so a query always uses the
     * key stored at that moment.
     */
    private String uniKey;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    public void initView() {
        NeteaseCloudConfig.setNeteaseAccessToken(this,"YOUR_NETEASE_ACCESS_TOKEN");
        EventBus.getDefault().post(new NeteaseEvent("generateLoginQrCode"));
        mBinding.termsService.setOnClickListener(this);
        mBinding.privacyAgreement.setOnClickListener(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NeteaseEvent event) {
        if(event.getMessage().equals("generateLoginQrCode")){
            genrateQrCode();
        }else if (event.getMessage().equals("showLoading")){
            mBinding.progressBar.setVisibility(View.VISIBLE);
        }else if (event.getMessage().equals("dismissLoading")){
            mBinding.progressBar.setVisibility(View.GONE);
        }else if (event.getMessage().equals("queryQrCodeStatus")){
            // Each poll waits 1500 ms before querying, so the waiting statuses 801 and 802 give
            // one status request about every 1.5 s plus request time.
            mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryQrCodeStatus(uniKey);
                }
            },1500);
        }
    }

    public void genrateQrCode(){
        NeteaseCloudApiCallback<ApiResult<QRCode>> callback = new NeteaseCloudApiCallback<ApiResult<QRCode>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
            @Override
            public void onNext(ApiResult<QRCode> qrCodeApiResult) {
                if(qrCodeApiResult != null){
                    setQrCodeData(qrCodeApiResult.getData());
                }
            }
            @Override
            public void onStart() {
                super.onStart();
                EventBus.getDefault().post(new NeteaseEvent("showLoading"));
            }
            @Override
            public void onCompleted() {
                super.onCompleted();
                EventBus.getDefault().post(new NeteaseEvent("dismissLoading"));
            }
        };
        // The login code is requested with the fixed arguments 2 and "300".
        NeteaseApi.getInstance(this).getLoginApiModel().getLoginQRCode(callback,2,"300");
    }
    // 查询二维码扫码状态
    public void queryQrCodeStatus(String key){
        NeteaseCloudApiCallback<ApiResult<QRCodeStatus>> callback = new NeteaseCloudApiCallback<ApiResult<QRCodeStatus>>() {
            @Override
            public void onNext(ApiResult<QRCodeStatus> qrCodeStatusApiResult) {
                if(qrCodeStatusApiResult != null){
                    setQrCodeState(qrCodeStatusApiResult.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed status query is retried by posting the same event, so polling continues
                // after network errors with the same 1500 ms delay.
                EventBus.getDefault().post(new NeteaseEvent("queryQrCodeStatus"));
            }
        };
        NeteaseApi.getInstance(this).getLoginApiModel().getQRCodeStatus(callback,key);
    }

    private void setQrCodeState(QRCodeStatus status){
        // Statuses 800 and 804 both generate a new code, which restarts polling with the new key;
        // a status not listed here does nothing and ends the polling loop.
        switch (status.getStatus()){
            case 800: // 二维码过期失效
                genrateQrCode();
                break;
            case 801: // 等待扫码
                EventBus.getDefault().post(new NeteaseEvent("queryQrCodeStatus"));
                break;
            case 802: // 等待确认
                EventBus.getDefault().post(new NeteaseEvent("queryQrCodeStatus"));
                break;
            case 803: // 授权成功
                AccessToken accessToken = status.getAccessToken();
                NeteaseCloudConfig.setNeteaseAccessToken(this,accessToken.getAccessToken());
                NeteaseCloudConfig.setNeteaseRefreshToken(this,accessToken.getRefreshToken());
                // Tokens are written to the config before initToken is called; the toast and the
                // switch to NeteaseCloudActivity follow 500 ms later on the main looper, and
                // finish closes the login screen.
                NeteaseApi.getInstance(this).initToken();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showToast(R.string.netease_login_success);
                        Intent intent = new Intent(NeteaseLoginActivity.this, NeteaseCloudActivity.class);
                        startActivity(intent);
                        finish();
                    }
                },500);
               break;
            case 804: // 二维码过期失效
                genrateQrCode();
                break;
        }
    }

    private void setQrCodeData(QRCode qrCode){
        // 生成自定义二维码
        Bitmap bitmap = ZxingUtils.createQRImage(qrCode.getQrCodeUrl(), 300, 300, Color.BLACK);
        GlideApp.with(this)
                .asBitmap()
                .load(bitmap)
                .placeholder(R.drawable.wyy_img_placeholder)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mBinding.code);
        // The key is stored before polling is triggered on the next line, so the first status
        // query finds it set.
        uniKey = qrCode.getUniKey();
        EventBus.getDefault().post(new NeteaseEvent("queryQrCodeStatus"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mHandler != null){
            // Drops pending delayed status queries on the held handler so they do not run after
            // the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onClick(View v) {
      int id = v.getId();
      // Both links open NeteaseWebAcitivity and differ only in the "type" extra: 1 for terms, 2
      // for privacy.
      if(id == R.id.termsService){
          Intent intent = new Intent(this, NeteaseWebAcitivity.class);
          intent.putExtra("type",1);
          startActivity(intent);
      }else if(id == R.id.privacyAgreement){
          Intent intent = new Intent(this, NeteaseWebAcitivity.class);
          intent.putExtra("type",2);
          startActivity(intent);
      }
    }
}
