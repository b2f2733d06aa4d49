/*
 * Shows either the main screen or an authorization login page in a WebView, depending on a login
 * flag kept by SPUtil. loading decides: a logged-in user goes straight to the main fragment,
 * otherwise initLogin clears the web cache and cookies and loads the authorization URL. When the
 * page navigates to a URL carrying a code parameter, loginSuccess exchanges that code for tokens,
 * stores them, hands them to the API singleton, and then switches to the main screen. A logout
 * signal from the activity-scoped HomeVM removes every child fragment and runs the same check
 * again.
 */
package com.selnolia.sonymusic.pad

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zalnorel.mylibrary.appbase.App
import com.google.gson.Gson
import com.lzy.okgo.callback.AbsCallback
import com.selnolia.sonymusic.base.SonyBaseFragment
import com.selnolia.sonymusic.databinding.FragmentSonyLoginBinding
import com.selnolia.sonymusic.viewmodel.HomeVM
import com.selnolia.sonymusiclibrary.api.SonyApi
import com.selnolia.sonymusiclibrary.bean.SonyOauthTokenBean
import com.selnolia.sonymusiclibrary.config.SonyConfig
import com.selnolia.sonymusiclibrary.utils.SPUtil
import okhttp3.Call
import okhttp3.Response

class SonyLoginFragment : SonyBaseFragment<FragmentSonyLoginBinding>() {
    /**
     * Assigned in initLogin; clearCache dereferences it without a check, so it must be set before
     * clearCache runs.
     */
    private var webView: WebView? = null
    private var vm: HomeVM? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSonyLoginBinding {
        return FragmentSonyLoginBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Scoping to the activity gives every fragment of that activity the same HomeVM instance
        // and its logout LiveData.
        vm = ViewModelProvider(
            requireActivity() as ViewModelStoreOwner
        )[HomeVM::class.java]
        if (vm != null) {
            val logoutData = vm!!.logoutData
            if (logoutData != null) {
                // Observing with viewLifecycleOwner removes the observer when this fragment's view
                // is destroyed.
                logoutData.observe(viewLifecycleOwner) { logout ->
                    try {
                        if (logout) {
                            // Each child is removed in its own transaction, and
                            // commitAllowingStateLoss lets this run even after state was saved;
                            // loading then shows login again if the flag was cleared.
                            for (fragment in childFragmentManager.fragments) {
                                childFragmentManager
                                    .beginTransaction()
                                    .remove(fragment)
                                    .commitAllowingStateLoss()
                            }
                            loading()
                        }
                    } catch (e: Exception) {
                        // Any failure during the teardown is only logged.
                        e.printStackTrace()
                    }
                }
            }
        }
        // Runs once when the view is set up; the observer above may run it again after a logout.
        loading()
    }

    private fun loading() {
        // The spinner shows while deciding; it is hidden at once on the logged-in path, or by the
        // page's first progress callback.
        binding!!.pbLoad.visibility = View.VISIBLE
        if (checkLogin()) {
            binding!!.pbLoad.visibility = View.GONE
            switchFragment(SonyMainFragment())
        } else {
            initLogin()
        }
    }

    override fun getFM(): FragmentManager {
        return childFragmentManager
    }

    private fun initLogin() {
        val url = SonyApi.getAuthUrl()
        binding!!.webview!!.visibility = View.VISIBLE
        webView = binding!!.webview
        val progressBar = binding!!.pb
        val webSettings = binding!!.webview!!.settings
        // JavaScript and DOM storage are turned on for the login page, and caching is off so each
        // load fetches fresh content.
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.loadsImagesAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        if (webView != null) {
            webView!!.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    // onPageStarted sees every navigation, including the redirect that carries the
                    // code. The code is whatever follows "?code=", so the parameter must be the
                    // first in the query; for example, cb?code=abc gives abc.
                    if (url.contains("?code=")) {
                        var result = url.substring(url.indexOf("?code="))
                        result = result.replace("?code=", "")
                        // On this branch the base onPageStarted is not called.
                        loginSuccess(
                            result
                        ) { success: Boolean ->
                            if (success) {
                                switchFragment(
                                    SonyMainFragment()
                                )
                            } else {
                                showToast(
                                    com.zalnorel.mylibrary.R.string.login_error
                                )
                            }
                        }
                    } else {
                        super.onPageStarted(view, url, favicon)
                    }
                }
            }
        }
        if (webView != null) {
            webView!!.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    binding!!.pbLoad.visibility = View.GONE
                    // The thin bar shows only below 100 percent, so it disappears when the page
                    // finishes.
                    progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                    progressBar.progress = newProgress
                }

                override fun onJsAlert(
                    view: WebView,
                    url: String,
                    message: String,
                    result: JsResult
                ): Boolean {
                    return super.onJsAlert(view, url, message, result)
                }
            }
        }
        // Clearing runs before loadUrl, so cache, history and cookies from an earlier session do
        // not carry into the login page.
        clearCache(url)
        if (webView != null) {
            webView!!.loadUrl(url)
        }
    }

    private fun checkLogin(): Boolean {
        return SPUtil.isLogin(requireContext())
    }

    private fun loginSuccess(code: String, callback: (Boolean) -> Unit) {
        // An empty code sends no request and never calls the callback.
        if (!TextUtils.isEmpty(code)) {
            SonyApi.getInstance(requireContext())
                .getToken(
                    requireContext(),
                    code,
                    object : AbsCallback<SonyOauthTokenBean?>() {
                        override fun onSuccess(
                            body: SonyOauthTokenBean?,
                            call: Call,
                            response: Response
                        ) {
                            if (body != null) {
                                // Tokens are persisted first and then pushed into the API
                                // singleton built with the application context, before the
                                // callback reports success.
                                SPUtil.saveSonyToken(
                                    requireContext(),
                                    body
                                )
                                SonyApi.getInstance(App.context)
                                    .setAccessToken(body.access_token)
                                SonyApi.getInstance(App.context)
                                    .setRefreshToken(body.refresh_token)
                                callback(true)
                            }
                        }

                        @Throws(Exception::class)
                        override fun convertSuccess(response: Response): SonyOauthTokenBean {
                            // Parses the raw response body into the token bean with Gson; this
                            // runs before onSuccess receives the bean.
                            return Gson().fromJson(
                                response.body()?.string(),
                                SonyOauthTokenBean::class.java
                            )
                        }

                        override fun onError(call: Call, response: Response?, e: Exception?) {
                            super.onError(call, response, e)
                            // A failed request reports false, which shows the login error toast.
                            callback(false)
                        }
                    })
        }
    }

    private fun clearCache(url: String) {
        webView!!.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView!!.clearCache(true)
        //清除历史记录
        webView!!.clearHistory()
        webView!!.clearFormData()

        //清除cookie
        val cm = CookieManager.getInstance()
        cm.getCookie(getDomain(url))
        // Sets an empty cookie value for the URL with its query removed; the completion callback
        // does nothing.
        cm.setCookie(
            getDomain(url), ""
        ) { }
        // From Lollipop on, flush persists the cookie change; older versions use CookieSyncManager
        // to do the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cm.flush()
        } else {
            CookieSyncManager.createInstance(requireContext())
            CookieSyncManager.getInstance().sync()
        }
        cm.getCookie(getDomain(url))
    }

    private fun getDomain(url: String): String {
        var url = url
        // Keeps everything before the first question mark, so host/auth?x=1 becomes host/auth; a
        // URL without one is returned unchanged.
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf('?'))
        }
        return url
    }

    companion object {
        fun init(context: Context) {
            // Passes the given context to the config helper's getToken.
            SonyConfig.getToken(context)
        }
    }
}
