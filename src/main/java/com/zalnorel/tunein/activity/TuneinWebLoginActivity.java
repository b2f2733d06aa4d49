/*
 * Runs the TuneIn sign-in for a device. On creation it asks the device for its stored login info;
 * a 200 reply copies the device's tokens and coordinates into TuneinConfig and jumps to
 * TuneinHomeActivity. Any other status stores coordinates only and opens the login screen through
 * initView. The authorization code comes back through onNewIntent and is exchanged for an
 * AccessToken, which is stored with its type prefix and pushed to the device by sendLoginInfo
 * before the home screen opens. mCode and mRestart let onResume close the screen when the user
 * returns without a code.
 */
package com.zalnorel.tunein.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.tunein.R;
import com.zalnorel.tunein.base.TuneinBaseAcitivity;
import com.zalnorel.tunein.bean.TuneinLoginResult;
import com.zalnorel.tunein.databinding.TuneinActivityWebLoginBinding;
import com.zalnorel.tunein.service.TuneinLoginService;
import com.zalnorel.tuneinapi.TuneinApi;
import com.zalnorel.tuneinapi.bean.vo.AccessToken;
import com.zalnorel.tuneinapi.config.TuneinConfig;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class TuneinWebLoginActivity extends TuneinBaseAcitivity {
    private static final String TAG = "TuneinWebLoginActivity";
    private TuneinActivityWebLoginBinding mBinding;
    /**
     * Authorization code read from the redirect URI in onNewIntent; onResume checks it to decide
     * whether a returning screen should close.
     */
    private String mCode;
    /**
     * Set by onRestart once the screen has been stopped and shown again, such as when the user
     * comes back from the external login page.
     */
    private boolean mRestart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = TuneinActivityWebLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.titleLayout.title.setText(getString(R.string.login));
        mBinding.titleLayout.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The spinner stays up until the device answers; both callbacks below hide it.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // Asks the device, addressed through Utils.toUrl and getDevice, for the login info it
        // holds under the tuneInradio tag.
        String loginUrl = String.format("/SelnoliaMusicControl/v2/getMusicServicePlatformLoginInfo?tag=%s", "tuneInradio");
        String url = Utils.toUrl(getDevice(), loginUrl);
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    mBinding.progressBar.setVisibility(View.GONE);
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    // A 200 status means the device already has a login: its tokens are copied
                    // locally and the login page is skipped.
                    if (status == 200){
                        JSONObject dataJson = jsonObject.getJSONObject("data");
                        Gson gson = new Gson();
                        TuneinLoginResult tuneinLoginResult = gson.fromJson(dataJson.toString(), TuneinLoginResult.class);
                        if (tuneinLoginResult != null){
                            String latitudeStr = tuneinLoginResult.getLatitude();
                            String longitudeStr = tuneinLoginResult.getLongitude();
                            // Defaults used when the device returns no coordinates; each one is
                            // replaced only when the matching field is non-empty.
                            String localLongitudeStr = "-77.0";
                            String localLatitudeStr = "38.8833";
                            if (!TextUtils.isEmpty(longitudeStr)){
                                localLongitudeStr = longitudeStr;
                            }
                            if (!TextUtils.isEmpty(latitudeStr)){
                                localLatitudeStr = latitudeStr;
                            }
                            TuneinConfig.setTuneinLongitude(TuneinWebLoginActivity.this,localLongitudeStr);
                            TuneinConfig.setTuneinLatitude(TuneinWebLoginActivity.this,localLatitudeStr);
                            TuneinConfig.setTuneinAccessToken(TuneinWebLoginActivity.this, tuneinLoginResult.getAccessToken());
                            TuneinConfig.setTuneinRefreshToken(TuneinWebLoginActivity.this, tuneinLoginResult.getRefreshToken());
                            TuneinApi.getInstance(TuneinWebLoginActivity.this).initTuneinToken();
                            Intent intent = new Intent(TuneinWebLoginActivity.this, TuneinHomeActivity.class);
                            startActivity(intent);
                            // Finishing removes the login screen from the back stack, so Back from
                            // the home screen does not return here.
                            finish();
                        }
                    }else {
                        // Any other status means no usable login: coordinates are still saved,
                        // from data when present or from the defaults otherwise, and the stored
                        // tokens are not changed.
                        if (jsonObject.has("data")){
                            JSONObject dataJson = jsonObject.getJSONObject("data");
                            Gson gson = new Gson();
                            TuneinLoginResult tuneinLoginResult = gson.fromJson(dataJson.toString(), TuneinLoginResult.class);
                            if (tuneinLoginResult != null){
                                String latitudeStr = tuneinLoginResult.getLatitude();
                                String longitudeStr = tuneinLoginResult.getLongitude();
                                String localLongitudeStr = "-77.0";
                                String localLatitudeStr = "38.8833";
                                if (!TextUtils.isEmpty(longitudeStr)){
                                    localLongitudeStr = longitudeStr;
                                }
                                if (!TextUtils.isEmpty(latitudeStr)){
                                    localLatitudeStr = latitudeStr;
                                }
                                TuneinConfig.setTuneinLongitude(TuneinWebLoginActivity.this,localLongitudeStr);
                                TuneinConfig.setTuneinLatitude(TuneinWebLoginActivity.this,localLatitudeStr);
                            }
                        }else {
                            TuneinConfig.setTuneinLongitude(TuneinWebLoginActivity.this,"-77.0");
                            TuneinConfig.setTuneinLatitude(TuneinWebLoginActivity.this,"38.8833");
                        }

                        // The API client is initialised even without fresh tokens, then initView
                        // is posted to the main looper so the web layout and login screen open
                        // after this callback returns.
                        TuneinApi.getInstance(TuneinWebLoginActivity.this).initTuneinToken();
                        new Handler(Looper.getMainLooper()).post(() -> {
                            initView();
                        });
                    }
                } catch (Exception e) {
                    // A malformed body or a missing status field lands here: the web layout is
                    // shown but, unlike the non-200 branch, the login screen is not launched.
                    Log.e(TAG, "URL_GET_MUSICSERVICE_LOGININFO: ", e);
                    mBinding.progressBar.setVisibility(View.GONE);
                    mBinding.webLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A network or HTTP failure ends the flow through authFail, which closes this
                // screen.
                mBinding.progressBar.setVisibility(View.GONE);
                authFail();
            }
        });
    }

    @Override
    public void initView() {
        // Shows the web layout and starts TuneinLoginService with startActivity; the code that
        // comes back is handled in onNewIntent.
        mBinding.webLayout.setVisibility(View.VISIBLE);
        Intent loginServiceIntent = new Intent(TuneinWebLoginActivity.this, TuneinLoginService.class);
        startActivity(loginServiceIntent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mRestart = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the screen when it is shown again after being stopped and no authorization code
        // has been captured, for example when the user left the login page without signing in.
        if (mRestart && TextUtils.isEmpty(mCode)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent: " + intent.getAction());
        // A redirect with no data URI is treated as a failed login.
        Uri uri = intent.getData();
        if (uri == null) {
            Log.w(TAG, "onNewIntent: uri == null");
            authFail();
            return;
        }

        // The code is read from the query, so a URI ending in ?code=abc gives "abc"; a missing or
        // empty parameter leads to authFail.
        mCode = uri.getQueryParameter("code");
        // Only a mask is logged, so the code itself never reaches the log.
        Log.d(TAG, "onNewIntent: code=" + (TextUtils.isEmpty(mCode) ? "" : "***"));
        if (!TextUtils.isEmpty(mCode)) {
            mBinding.progressBar.setVisibility(View.VISIBLE);
            getAccessTokenByAuthCode(mCode);
        } else {
            authFail();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setTuneinAccessTokenData(AccessToken result) {
        if (result != null) {
            String accessToken = result.getAccess_token();
            String refreshToken = result.getRefresh_token();
            String tokenType = result.getToken_type();
            // Prefix used when the token type is empty.
            String bearerToken = "Bearer ";
            if (!TextUtils.isEmpty(tokenType)) {
                // Capitalises the first letter of the token type and adds a space, so "bearer"
                // becomes "Bearer " and the stored access token reads "Bearer <token>".
                bearerToken = tokenType.substring(0, 1).toUpperCase() + tokenType.substring(1) + " ";
            }
            TuneinConfig.setTuneinAccessToken(this, bearerToken + accessToken);
            TuneinConfig.setTuneinRefreshToken(this, refreshToken);
            TuneinApi.getInstance(this).initTuneinToken();
            // The prefixed access token and the refresh token are both kept locally and sent to
            // the device, whose success reply opens the home screen.
            sendLoginInfo(bearerToken + accessToken, refreshToken);
        } else {
            authFail();
        }
    }

    private void sendLoginInfo(String accessToken, String refreshToken) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accessToken", accessToken);
            jsonObject.put("refreshToken", refreshToken);
        } catch (JSONException e) {
            // A JSONException is only logged; the request is still sent with whatever fields were
            // put before it.
            Log.e(TAG, "sendLoginInfo: ", e);
        }

        String urlStr = "/SelnoliaMusicControl/v2/loginMusicServicePlatform?tag=%s&loginJson=%s";
        // The JSON is percent-encoded with Uri.encode because it travels as the loginJson query
        // parameter.
        String url = Utils.toUrl(getDevice(), String.format(urlStr, "tuneInradio", Uri.encode(jsonObject.toString())));
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                // Any successful HTTP reply opens the home screen; the body is not inspected.
                Intent intent = new Intent(TuneinWebLoginActivity.this, TuneinHomeActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                authFail();
            }
        });
    }

    private void getAccessTokenByAuthCode(String authCode) {
        // Exchanges the authorization code for an AccessToken; onStart shows the spinner and
        // onCompleted or onError hide it.
        TuneinApi.getInstance(TuneinWebLoginActivity.this).getTuneinAccessTokenSync(new Subscriber<AccessToken>() {
            @Override
            public void onCompleted() {
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                mBinding.progressBar.setVisibility(View.GONE);
                authFail();
            }

            @Override
            public void onNext(AccessToken accessToken) {
                // A null token counts as a failure just like an error.
                if (accessToken != null) {
                    setTuneinAccessTokenData(accessToken);
                } else {
                    authFail();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }
        }, authCode);
    }

    private void authFail() {
        Log.d(TAG, "authFail: ");
        // The toast uses the application context because this activity is finished on the next
        // line.
        Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.tunein_auth_fail), Toast.LENGTH_SHORT).show();
        finish();
    }
}
