/*
 * Runs the TuneIn login screen: initView asks the device for stored login info and, when the body
 * status is 200, saves location and tokens and switches to TuneinHomeFragment. Any other status
 * saves only a location and starts the browser login through TuneinLoginService. An auth code can
 * then arrive from the activity-scoped TuneinVm login URI or from the "code" argument when the
 * fragment is shown again. Either way getAccessTokenByAuthCode trades the code for a token,
 * setTuneinAccessTokenData stores it, and sendLoginInfo reports it to the device before moving
 * home. Failures show the fail view, and tapping it restarts the login.
 */
package com.zalnorel.tunein.pad.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.tunein.R;
import com.zalnorel.tunein.bean.TuneinLoginResult;
import com.zalnorel.tunein.databinding.TuneinActivityWebLoginBinding;
import com.zalnorel.tunein.pad.base.TuneinBaseFragment;
import com.zalnorel.tunein.pad.vm.TuneinVm;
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

public class TuneinWebLoginFragment extends TuneinBaseFragment<TuneinActivityWebLoginBinding> {
    private static final String TAG = "TuneinWebLoginFragment";
    /**
     * Set in initView and used by every callback below, so none of them may run before initView.
     */
    private TuneinActivityWebLoginBinding mBinding;
    /**
     * Last auth code seen from either source; onResume checks it to tell an abandoned login from
     * one that produced a code.
     */
    private String mCode;
    /**
     * Becomes true the first time the fragment is shown after being hidden and is never cleared.
     */
    private boolean mRestart;

    @Override
    public TuneinActivityWebLoginBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return TuneinActivityWebLoginBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        mBinding = getBinding();
        setFm(getChildFragmentManager());

        // The view model is taken from the activity, so a URI posted there reaches this fragment.
        // The observer is tied to the view lifecycle, and a value already set is delivered as soon
        // as it is attached.
        new ViewModelProvider(requireActivity()).get(TuneinVm.class).getLoginUri().observe(getViewLifecycleOwner(), uri -> {
            if (uri == null){
                Log.w(TAG, "onNewIntent: uri == null");
                authFail();
                return;
            }
            // A URI without a "code" query parameter, or with an empty one, goes to authFail just
            // like a null URI.
            String code = uri.getQueryParameter("code");
            mCode = code;
            Log.d(TAG, "onNewIntent: code received=" + !TextUtils.isEmpty(code));
            if (!TextUtils.isEmpty(code)) {
                mBinding.progressBar.setVisibility(View.VISIBLE);
                getAccessTokenByAuthCode(code);
            } else {
                authFail();
            }
        });

        mBinding.fail.setOnClickListener(v -> loadView());

        mBinding.titleLayout.title.setText(getString(R.string.login));
        mBinding.titleLayout.back.setVisibility(View.GONE);
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // The "tuneInradio" tag must match the one sendLoginInfo sends, since both calls address
        // the same service on the device.
        String url = String.format("/SelnoliaMusicControl/v2/getMusicServicePlatformLoginInfo?tag=%s", "tuneInradio");
        OkGo.get(Utils.toUrl(getDevice(), url)).execute(new StringCallback(){

            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    mBinding.progressBar.setVisibility(View.GONE);
                    JSONObject jsonResult = new JSONObject(body);
                    int status = jsonResult.getInt("status");
                    // This is the "status" field inside the JSON body, not the HTTP status; a
                    // missing field throws and lands in the catch below.
                    if (status == 200){
                        JSONObject jsonData  = jsonResult.getJSONObject("data");
                        TuneinLoginResult loginResult = new Gson().fromJson(jsonData.toString(), TuneinLoginResult.class);
                        if (loginResult != null){
                            String latitude = loginResult.getLatitude();
                            String longitude = loginResult.getLongitude();

                            // Each coordinate falls back to its own fixed default, so a reply with
                            // only a latitude keeps that latitude.
                            if (TextUtils.isEmpty(longitude)){
                                longitude = "-77.0";
                            }
                            if (TextUtils.isEmpty(latitude)){
                                latitude = "38.8833";
                            }

                            TuneinConfig.setTuneinLongitude(requireContext(), longitude);
                            TuneinConfig.setTuneinLatitude(requireContext(), latitude);
                            // The access token is stored exactly as the device returned it, with
                            // no token-type prefix added as in setTuneinAccessTokenData.
                            TuneinConfig.setTuneinAccessToken(requireContext(), loginResult.getAccessToken());
                            TuneinConfig.setTuneinRefreshToken(requireContext(), loginResult.getRefreshToken());

                            // Kept after the four writes above so it runs only once this login's
                            // values are stored.
                            TuneinApi.getInstance(requireContext()).initTuneinToken();
                            switchFragment(new TuneinHomeFragment());
                        }
                    }else {
                        // Without status 200 no tokens are written: the location comes from "data"
                        // when present, otherwise both fixed defaults, and then the browser login
                        // starts.
                        if (jsonResult.has("data")){
                            JSONObject jsonData  = jsonResult.getJSONObject("data");
                            TuneinLoginResult loginResult = new Gson().fromJson(jsonData.toString(), TuneinLoginResult.class);
                            if (loginResult != null){
                                String latitude = loginResult.getLatitude();
                                String longitude = loginResult.getLongitude();

                                if (TextUtils.isEmpty(longitude)){
                                    longitude = "-77.0";
                                }
                                if (TextUtils.isEmpty(latitude)){
                                    latitude = "38.8833";
                                }

                                TuneinConfig.setTuneinLongitude(requireContext(), longitude);
                                TuneinConfig.setTuneinLatitude(requireContext(), latitude);
                            }
                        }else {
                            TuneinConfig.setTuneinLongitude(requireContext(), "-77.0");
                            TuneinConfig.setTuneinLatitude(requireContext(), "38.8833");
                        }
                        TuneinApi.getInstance(requireContext()).initTuneinToken();
                        Handler handler = new Handler(Looper.getMainLooper());
                        // Posted to the main looper, so loadView runs after this callback has
                        // returned.
                        handler.post(TuneinWebLoginFragment.this::loadView);
                    }
                }catch (Exception e){
                    Log.e(TAG, "URL_GET_MUSICSERVICE_LOGININFO: ", e);
                    mBinding.progressBar.setVisibility(View.GONE);
                    mBinding.webLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mBinding.progressBar.setVisibility(View.GONE);
                authFail();
            }
        });
    }

    /**
     * Hides the fail view and launches TuneinLoginService with request code 200. Because the
     * launch goes through the activity, the result is delivered to the host activity, not to this
     * fragment.
     */
    private void loadView() {
        mBinding.webLayout.setVisibility(View.VISIBLE);
        mBinding.fail.setVisibility(View.GONE);
        Intent intent = new Intent(requireActivity(), TuneinLoginService.class);
        requireActivity().startActivityForResult(intent, 200);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible is handled. The code is read from the "code" argument, and
        // null arguments count as failure.
        if (!hidden){
            mRestart = true;
            Bundle arguments = getArguments();
            if (arguments == null){
                Log.w(TAG, "onNewIntent: uri == null");
                authFail();
                return;
            }
            String code = arguments.getString("code");
            mCode = code;
            Log.d(TAG, "onNewIntent: code received=" + !TextUtils.isEmpty(code));
            if (!TextUtils.isEmpty(code)) {
                mBinding.progressBar.setVisibility(View.VISIBLE);
                getAccessTokenByAuthCode(code);
            } else {
                authFail();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the toast only after the fragment has been shown again and no code has been
        // received since.
        if (mRestart && TextUtils.isEmpty(mCode)){
            toast("finish");
        }
    }

    private void setTuneinAccessTokenData(AccessToken tuneInAccessToken) {
        if (tuneInAccessToken != null){
            String accessToken = tuneInAccessToken.getAccess_token();
            String refreshToken = tuneInAccessToken.getRefresh_token();
            String token_type = tuneInAccessToken.getToken_type();
            String accessTokenStr;
            // The token type gets its first letter upper-cased: "bearer" with token "abc" becomes
            // "Bearer abc". A null or empty type falls back to "Bearer ".
            if (!TextUtils.isEmpty(token_type)){
                accessTokenStr = token_type.substring(0, 1).toUpperCase() + token_type.substring(1) + " ";
            }else {
                accessTokenStr = "Bearer ";
            }
            // The same prefixed string is stored locally and also passed to sendLoginInfo, so both
            // sides hold identical values.
            TuneinConfig.setTuneinAccessToken(requireContext(), accessTokenStr + accessToken);
            TuneinConfig.setTuneinRefreshToken(requireContext(), refreshToken);
            TuneinApi.getInstance(requireContext()).initTuneinToken();
            sendLoginInfo(accessTokenStr + accessToken,refreshToken);
        }else {
            authFail();
        }
    }

    private void sendLoginInfo(String accessToken, String refreshToken) {
        // If a value is null, put removes that key, so a null refresh token is simply left out of
        // the JSON.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accessToken",accessToken);
            jsonObject.put("refreshToken",refreshToken);
        } catch (JSONException e) {
            Log.e(TAG, "sendLoginInfo: ", e);
        }

        // The JSON travels URL-encoded inside a query parameter, not in a request body.
        String jsonStr = android.net.Uri.encode(jsonObject.toString());
        String url = String.format("/SelnoliaMusicControl/v2/loginMusicServicePlatform?tag=%s&loginJson=%s", "tuneInradio",jsonStr);
        OkGo.get(Utils.toUrl(getDevice(), url)).execute(new StringCallback(){
            @Override
            public void onSuccess(String body, Call call, Response response) {
                // Any successful HTTP reply goes home, whatever the body contains.
                switchFragment(new TuneinHomeFragment());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                authFail();
            }
        });
    }

    private void getAccessTokenByAuthCode(String code) {
        // onStart shows the progress bar, onNext stores a non-null token, and onCompleted or
        // onError hide the bar again; a null token or an error ends in authFail.
        TuneinApi.getInstance(requireContext()).getTuneinAccessTokenSync(new Subscriber<AccessToken>(){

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
            public void onNext(AccessToken tuneInAccessToken) {
                if (tuneInAccessToken != null){
                    setTuneinAccessTokenData(tuneInAccessToken);
                }else {
                    authFail();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }
        },code);

    }

    /**
     * Only shows the fail view and a toast; the progress bar is left as it is, so callers hide it
     * where needed. Tapping the fail view runs loadView again.
     */
    private void authFail() {
        mBinding.fail.setVisibility(View.VISIBLE);
        Toast.makeText(getApp().getApplicationContext(), R.string.tunein_auth_fail, Toast.LENGTH_SHORT).show();
    }
}
