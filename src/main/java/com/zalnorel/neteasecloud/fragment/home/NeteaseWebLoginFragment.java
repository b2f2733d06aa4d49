/*
 * Logs the user in by first asking the device, through Utils.toUrl(getDevice(), ...), for a stored
 * login. When the reply has status 200, the stored access and refresh tokens are saved to
 * NeteaseCloudConfig, NeteaseApi reloads its token, and NeteaseCloudFragment opens. Otherwise a
 * WebView shows the OAuth login page. When that page redirects with an auth code,
 * getAccessTokenByAuthCode exchanges the code for tokens. setNeteaseAccessTokenData saves them
 * locally, sends them to the device's save endpoint, and opens the home screen only when that save
 * succeeds. Every screen change adds the new fragment on top inside fragment_container_inner.
 */
package com.zalnorel.neteasecloud.fragment.home;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.AccessToken;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.config.NeteaseCloudConfig;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.databinding.FragmentNeteaseWebLoginBinding;
import com.zalnorel.neteasecloud.databinding.NeteaseIncludeTitleBinding;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.net.UriParams;

public class NeteaseWebLoginFragment extends BaseFragment implements View.OnClickListener {
    private final String TAG = NeteaseWebLoginFragment.class.getSimpleName();
    private FragmentNeteaseWebLoginBinding mBinding;
    private NeteaseIncludeTitleBinding titleBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentNeteaseWebLoginBinding.inflate(inflater, container, false);
        titleBinding = NeteaseIncludeTitleBinding.bind(mBinding.titleLayout.getRoot());
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        Log.d(TAG, "initView: ");
        NeteaseCloudConfig.setNeteaseAccessToken(requireContext(), "YOUR_NETEASE_ACCESS_TOKEN");
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // A failed request hides the progress bar and shows the web login, as a reply without a
        // saved login does.
        OkGo.get(Utils.toUrl(getDevice(), "/ZidooMusicControl/v2/getNeteaseCloudLoginInfo")).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    mBinding.progressBar.setVisibility(View.GONE);
                    JSONObject object = new JSONObject(body);
                    // A reply without a status or data field throws JSONException, which is caught
                    // below after the progress bar is already hidden.
                    int status = object.getInt("status");
                    if (status == 200) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        AccessToken accessToken = new Gson().fromJson(jsonObject.toString(), AccessToken.class);
                        if (accessToken != null) {
                            NeteaseCloudConfig.setNeteaseAccessToken(requireContext(), accessToken.getAccessToken());
                            NeteaseCloudConfig.setNeteaseRefreshToken(requireContext(), accessToken.getRefreshToken());
                            NeteaseApi.getInstance(requireContext()).initToken();
                            switchFragment(new NeteaseCloudFragment());
                        }
                    } else {
                        // initCloudView configures and loads the WebView, so it is posted to the
                        // main looper.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            initCloudView();
                        });
                    }
                } catch (JsonSyntaxException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mBinding.progressBar.setVisibility(View.GONE);
                initCloudView();
            }
        });
    }

    /**
     * Stores the tokens locally and reloads NeteaseApi before sending them to the device. If that
     * save request fails, there is no toast and no screen change. A null result does nothing.
     */
    private void setNeteaseAccessTokenData(AccessToken result) {
        if (result != null) {
            String accessToken = result.getAccessToken();
            String refreshToken = result.getRefreshToken();
            NeteaseCloudConfig.setNeteaseAccessToken(requireContext(), accessToken);
            NeteaseCloudConfig.setNeteaseRefreshToken(requireContext(), refreshToken);
            NeteaseApi.getInstance(requireContext()).initToken();
            // Uri.encode percent-escapes reserved characters, so a token "a+b/c" is sent as
            // "a%2Bb%2Fc" and cannot break the query string.
            String url = String.format("/SelnoliaMusicControl/v2/saveNeteaseCloudLoginInfo?accessToken=%s&refreshToken=%s", Uri.encode(accessToken), Uri.encode(refreshToken));
            OkGo.get(Utils.toUrl(getDevice(), url)).execute(new StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    toast(R.string.netease_login_success);
                    switchFragment(new NeteaseCloudFragment());
                }
            });
        }
    }

    /**
     * Exchanges an OAuth auth code for tokens. A null ApiResult ends the flow with no UI change,
     * and its data goes to setNeteaseAccessTokenData.
     */
    public void getAccessTokenByAuthCode(String authCode) {
        NeteaseCloudApiCallback<ApiResult<AccessToken>> neteaseCloudApiCallback = new NeteaseCloudApiCallback<ApiResult<AccessToken>>() {
            @Override
            public void onNext(ApiResult<AccessToken> accessTokenApiResult) {
                if (accessTokenApiResult != null) {
                    setNeteaseAccessTokenData(accessTokenApiResult.getData());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        NeteaseApi.getInstance(requireContext()).getLoginApiModel().getAccessToken(neteaseCloudApiCallback, authCode);
    }

    private void initCloudView() {
        mBinding.webLayout.setVisibility(View.VISIBLE);
        mBinding.titleLayout.title.setText("网易云音乐登录");
        WebView webView = mBinding.webView;
        // Clearing cookies first keeps the login page from reusing a previous session.
        clearLoginCookie();
        String url = NeteaseApi.getInstance(requireContext()).getNeteaseAuthLoginUrl();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        // Presents a desktop browser user agent to the login page.
        String userAgent = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36";
        settings.setUserAgentString(userAgent);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDefaultFontSize(20);
        settings.setMinimumFontSize(12);
        // The login page is always fetched from the network, never from the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String realUrl, Bitmap favicon) {
                super.onPageStarted(view, realUrl, favicon);
                // The OAuth redirect carries the auth code as a query parameter
                if (realUrl.contains("?code=")) {
                    UriParams uriParams = new UriParams(realUrl);
                    String code = uriParams.getString("code");
                    // A redirect whose code parameter is empty is ignored, and the WebView stays
                    // on the page.
                    if (!TextUtils.isEmpty(code)) {
                        getAccessTokenByAuthCode(code);
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.loadUrl(url);
        // Consuming long clicks suppresses the WebView's default long-press behaviour such as text
        // selection.
        webView.setOnLongClickListener(v -> true);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void switchFragment(Fragment fragment) {
        // Adds rather than replaces, so this login view stays underneath the new fragment. The tag
        // is the fragment's class name.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.right_in, R.anim.left_out)
                .add(R.id.fragment_container_inner, fragment, fragment.getClass().getName())
                .commit();
    }

    private void clearLoginCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Both removals run asynchronously with no callback, and flush writes the cookie store to
        // persistent storage.
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged: ");
    }
}
