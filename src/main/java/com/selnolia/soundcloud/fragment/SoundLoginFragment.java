/*
 * Drives SoundCloud sign-in in two ways. onCreate first asks the app's music server for existing
 * login info; a body with status 200 goes to loginSuccess, which stores the token and adds
 * SoundHomeFragment into fragment_container_inner on top of this screen. onCreateView meanwhile
 * loads the connect page in a WebView, and when a navigation URL carries an authorization code,
 * showLogin exchanges it for a token through the same loginSuccess and also saves it with
 * PlaylistImageUtil. A failed exchange reloads the connect page.
 */
package com.selnolia.soundcloud.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selnolia.soundcloud.PlaylistImageUtil;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.databinding.FragmentSoundLoginBinding;
import com.selnolia.soundcloudapi.SoundUserManager;
import com.selnolia.soundcloudapi.api.SoundCloudApi;
import com.selnolia.soundcloudapi.api.SoundCloudPlayApi;
import com.selnolia.soundcloudapi.bean.SoundLoginInfo;
import com.selnolia.soundcloudapi.bean.SoundMusicServerLoginInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SoundLoginFragment extends Fragment implements View.OnClickListener {
    private FragmentSoundLoginBinding loginBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loginBinding = FragmentSoundLoginBinding.inflate(inflater,container,false);
        initView();
        return loginBinding.getRoot();
    }

    private void initView() {
        loginBinding.ivBack.setOnClickListener(this);
        loginBinding.pbLoad.setVisibility(View.VISIBLE);
        // The progress bar made visible above is hidden once any page finishes loading.
        loginBinding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loginBinding.pbLoad.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // The authorization redirect carries the code after "code="
                if (url.contains("code=")) {
                    String[] split = url.split("code=");
                    // Takes the text after "code=" up to the next & or #, e.g.
                    // "cb?code=abc&state=1" gives "abc"; for "cb?code=" split drops the trailing
                    // empty part, length is 1 and code becomes empty.
                    String code = split.length > 1 ? split[1].split("[&#]")[0] : "";
                    if (!code.isEmpty()) {
                        showLogin(code);
                        // Returning true stops the WebView from loading the redirect; URLs without
                        // a code return false and load normally.
                        return true;
                    }
                }
                return false;
            }
        });
        // The connect URL comes from the SoundCloudApi instance for this context.
        String connectUrl = SoundCloudApi.getInstance(requireContext()).getConnectUrl();
        loginBinding.webView.loadUrl(connectUrl);
        loginBinding.webView.getSettings().setJavaScriptEnabled(true);
        loginBinding.webView.getSettings().setAllowFileAccess(false);
        loginBinding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        loginBinding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        loginBinding.webView.getSettings().setBuiltInZoomControls(true);
        loginBinding.webView.getSettings().setDisplayZoomControls(false);
        loginBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before onCreateView, so the server lookup starts before the WebView
        // exists and its answer may arrive while the connect page is still loading.
        getLoginInfo();
    }

    private void getLoginInfo() {
        SoundCloudPlayApi.setNull();
        SoundCloudApi.setNull();
        SoundCloudPlayApi.getInstance(requireContext()).getMusicServicePlatformLoginInfo(false).enqueue(new Callback<SoundMusicServerLoginInfo>() {
            @Override
            public void onResponse(@NonNull Call<SoundMusicServerLoginInfo> call, @NonNull Response<SoundMusicServerLoginInfo> response) {
                SoundMusicServerLoginInfo body = response.body();
                // The check is on the status field inside the body, not the HTTP code; a missing
                // body or any other status goes to defaultLoginView.
                if (body != null && body.getStatus() == 200) {
                    SoundLoginInfo data = body.getData();
                    loginSuccess(data);
                } else {
                    defaultLoginView();
                }
            }

            @Override
            public void onFailure(@NonNull Call<SoundMusicServerLoginInfo> call, @NonNull Throwable t) {
                defaultLoginView();
            }
        });
    }

    private void showLogin(String code) {
        SoundCloudApi.getInstance(requireContext()).loginAndGetToken(code).enqueue(new Callback<SoundLoginInfo>() {
            @Override
            public void onResponse(@NonNull Call<SoundLoginInfo> call, @NonNull Response<SoundLoginInfo> response) {
                SoundLoginInfo data = response.body();
                loginSuccess(data);
                // The token is stored both through loginSuccess and through PlaylistImageUtil.
                PlaylistImageUtil.saveLoginInfo(requireContext(), data);
            }

            @Override
            public void onFailure(@NonNull Call<SoundLoginInfo> call, @NonNull Throwable t) {
                // Load the connect page again so the user can retry.
                loginBinding.pbLoad.setVisibility(View.VISIBLE);
                loginBinding.webView.reload();
            }
        });
    }

    private void defaultLoginView() {

    }

    private void loginSuccess(SoundLoginInfo token) {
        // A null token does nothing, so the login page stays in place.
        if (token != null) {
            SoundUserManager.getInstance(requireContext()).saveLoginToken(token);
            // commitNow runs the transaction at once; add puts the home screen over the login view
            // instead of removing it.
            getChildFragmentManager().beginTransaction().add(R.id.fragment_container_inner, new SoundHomeFragment()).commitNow();
        }
    }
}
