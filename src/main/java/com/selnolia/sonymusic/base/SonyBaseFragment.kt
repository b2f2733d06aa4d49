/*
 * Provides a base fragment for the music screens that binds a view, swaps child fragments and
 * wraps the device API calls for favourites and playback. onCreateView builds the binding through
 * the subclass's createBinding and then calls initView, and onDestroyView clears it again. The
 * favourite methods send requests through SonyDeviceApi, parse each response body into a
 * SonyDeviceBase with Gson, and report the outcome through open callbacks that subclasses
 * override. isLogin checks the stored login flag and opens a login prompt when it is false.
 */
package com.selnolia.sonymusic.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import com.google.gson.Gson
import com.lzy.okgo.callback.AbsCallback
import com.selnolia.sonymusic.R
import com.selnolia.sonymusic.dialog.SonyLoginDialog
import com.selnolia.sonymusic.dialog.SonyQuestionDialog
import com.selnolia.sonymusiclibrary.api.SonyDeviceApi
import com.selnolia.sonymusiclibrary.devicebean.SonyDeviceBase
import com.selnolia.sonymusiclibrary.utils.SPUtil
import com.selnolia.sonymusiclibrary.utils.ToastUtils

import okhttp3.Call
import okhttp3.Response

abstract class SonyBaseFragment<VB: ViewBinding> : Fragment() {

    /**
     * Holds the binding from onCreateView until onDestroyView; binding unwraps it with !!, so
     * reading binding outside that span throws a NullPointerException.
     */
    private var _binding: VB? = null
    val binding: VB get() = _binding!!

    /**
     * The manager used to add further fragments; switchFragment sets it on each fragment it adds,
     * so the whole chain shares one container.
     */
    var fm: FragmentManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before initView runs, because subclasses reach their views
        // through binding inside initView.
        _binding = createBinding(inflater, container)
        initView()
        return binding.root
    }

    /**
     * Subclasses inflate their own ViewBinding type here, typically with the inflater and
     * container passed in and without attaching to the container.
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * Supplies the FragmentManager whose fragment_container_inner receives the fragments passed to
     * switchFragment.
     */
    abstract fun getFM(): FragmentManager

    private fun resolveFm(): FragmentManager {
        return getFM()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not keep a destroyed view hierarchy alive
        // while it stays in the back stack or manager.
        _binding = null
    }

    protected abstract fun initView()

    /**
     * Adds the fragment on top of the inner container rather than replacing it, so earlier
     * fragments stay underneath until they call remove.
     */
    fun switchFragment(fragment: Fragment) {
        try {
            (fragment as SonyBaseFragment<*>).fm = resolveFm()
            // commitNow runs the add synchronously, so the new fragment is attached when
            // switchFragment returns.
            resolveFm().beginTransaction()
                .add(R.id.fragment_container_inner, fragment)
                .commitNow()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun remove() {
        try {
            // Removes this fragment from whichever manager holds it; the enter animation is 0
            // (none) and right_out plays on exit. commitAllowingStateLoss lets the removal go
            // through even after the host state was saved.
            requireFragmentManager().beginTransaction()
                .setCustomAnimations(0, com.zalnorel.mylibrary.R.anim.right_out)
                .remove(this)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected open fun showToast(msg: String) {
        ToastUtils.toastLong(requireContext(), msg)
    }

    open fun showToast(@StringRes msg: Int) {
        ToastUtils.toastLong(requireContext(), msg)
    }

    /**
     * 收藏回调
     */
    protected open fun isFavoriteItemCallback(isFavorite: Boolean) {

    }

    /**
     * 收藏或取消收藏 回调
     */
    protected open fun favoriteItemCallback(isFavorite: Boolean, isSuccess: Boolean) {

    }

    /**
     * 获取收藏状态
     * itemId    需要检查的条目 ID
     */
    protected open fun isFavoriteItem(type: Int, itemId: Int) {
        SonyDeviceApi.getInstance(requireContext()).sonyItemIsFavorite(
            type,
            itemId,
            object : AbsCallback<SonyDeviceBase?>() {
                override fun onSuccess(
                    info: SonyDeviceBase?,
                    call: Call,
                    response: Response
                ) {
                    // A null body or missing result is reported as not favourite.
                    isFavoriteItemCallback(info?.isFavorite ?: false)
                }

                @Throws(Exception::class)
                override fun convertSuccess(response: Response): SonyDeviceBase {
                    // Reads the whole body as a string and maps the JSON onto SonyDeviceBase; the
                    // parsed object is what onSuccess receives.
                    return Gson().fromJson(response.body()!!.string(), SonyDeviceBase::class.java)
                }
            })
    }

    /**
     * 添加收藏
     * itemId     条目 ID
     */
    protected open fun addFavoriteItem(type: Int, itemId: Int) {
        SonyDeviceApi.getInstance(requireContext()).sonyFavoriteItemOrCancel(
            type,
            itemId,
            true,
            object : AbsCallback<SonyDeviceBase>() {
                override fun onSuccess(
                    info: SonyDeviceBase,
                    call: Call,
                    response: Response
                ) {
                    favoriteItemCallback(true, info.isSuccess)
                }

                @Throws(Exception::class)
                override fun convertSuccess(response: Response): SonyDeviceBase {
                    return Gson().fromJson(response.body()!!.string(), SonyDeviceBase::class.java)
                }
            })
    }

    /**
     * 取消收藏
     * itemId     条目 ID
     */
    protected open fun removeFavoriteItem(type: Int, itemId: Int) {
        SonyDeviceApi.getInstance(requireContext()).sonyFavoriteItemOrCancel(
            type,
            itemId,
            false,
            object : AbsCallback<SonyDeviceBase>() {
                override fun onSuccess(
                    info: SonyDeviceBase,
                    call: Call,
                    response: Response
                ) {
                    favoriteItemCallback(false, info.isSuccess)
                }

                @Throws(Exception::class)
                override fun convertSuccess(response: Response): SonyDeviceBase {
                    return Gson().fromJson(response.body()!!.string(), SonyDeviceBase::class.java)
                }
            })
    }

    /**
     * Doubles as a guard: callers can write if (!isLogin()) return, and the login prompt is
     * already on screen when it returns false.
     */
    open fun isLogin(): Boolean {
        val isLogin = SPUtil.isLogin(requireContext())
        if (!isLogin) {
            showLoginDialog()
        }
        return isLogin
    }

    open fun showLoginDialog() {
        SonyQuestionDialog(requireContext())
            .setTitleRes(R.string.sony_tip)
            .setContentRes(R.string.sony_current_no_login)
            .setConfirmRes(R.string.sony_to_login)
            .setConfirmGradeBg()
            .setOnDialogClickListener { isConfirm, text ->
                if (isConfirm) {
                    val dialog = SonyLoginDialog(requireContext())
                    dialog.show()
                }

            }
            .show()
    }

    /**
     * The parameters are forwarded unchanged to playSonyMusic; a toast appears only when the
     * parsed result has status 200, and any other response is silent.
     */
    open fun playMusic(mode: Int, itemId: Int, isChange: Boolean, isShuffle: Boolean, trackId: Int) {
        SonyDeviceApi.getInstance(context)
            .playSonyMusic(mode, itemId, isChange, isShuffle, trackId, object :
                AbsCallback<SonyDeviceBase>() {
                override fun onSuccess(
                    result: SonyDeviceBase?,
                    call: Call,
                    response: Response
                ) {
                    if (result != null && result.status == 200) {
                        ToastUtils.toastLong(context, com.zalnorel.mylibrary.R.string.operate_success)
                    }

                }

                @Throws(Exception::class)
                override fun convertSuccess(response: Response): SonyDeviceBase {
                    return Gson().fromJson(response.body()!!.string(), SonyDeviceBase::class.java)
                }
            })
    }
}
