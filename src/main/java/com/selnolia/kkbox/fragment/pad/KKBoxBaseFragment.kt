/*
 * Base for pad fragments that use view binding. onCreateView creates the binding and only then
 * calls initView, so subclasses can use mBinding inside initView. The class also holds the
 * FragmentManager that child pages are added through. switchFragment adds a child to
 * fragment_container_inner and passes that manager on to it. Favourite and play commands go to the
 * device API, and their results come back as toasts and, for favourites, through favoriteCallback.
 * remove takes this fragment out through the manager, or hides the inside container when no
 * manager is set.
 */
package com.selnolia.kkbox.fragment.pad

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.zalnorel.mylibrary.base.OnlineBaseFragment
import com.selnolia.kkbox.R
import com.selnolia.kkboxapi.api.KKBoxDeviceApi
import com.selnolia.kkboxapi.bean.BoxDeviceBase
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.Consumer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class KKBoxBaseFragment<VB : ViewBinding> : Fragment() {
    private var _binding: VB? = null
    /**
     * Throws if it is read before onCreateView has set the binding.
     */
    protected val mBinding get() = _binding!!
    /**
     * Set by switchFragment on each child it adds; remove uses it to choose its path.
     */
    var fm: FragmentManager? = null

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected abstract fun initView()

    protected abstract fun getFM(): FragmentManager

    /**
     * Every manager call in this class goes through the subclass's getFM.
     */
    private val _fragmentManager: FragmentManager
        get() = getFM()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createBinding(inflater, container)
        initView()
        return mBinding.root
    }

    protected fun switchFragment(fragment: Fragment) {
        try {
            (fragment as KKBoxBaseFragment<*>).fm = _fragmentManager
            _fragmentManager.beginTransaction().add(R.id.fragment_container_inner, fragment)
                .commitNow()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun favoriteOrCancelKKBoxItem(type: Int, itemId: String?, isFavorite: Boolean) {
        KKBoxDeviceApi.getInstance(requireContext())
            .favoriteOrCancelKKBoxItem(type, itemId, isFavorite)
            .enqueue(object : Callback<BoxDeviceBase> {
                override fun onResponse(
                    call: Call<BoxDeviceBase?>,
                    response: Response<BoxDeviceBase?>
                ) {
                    // Success is judged only by a non-null body; an error reply without a body
                    // counts as a failure.
                    if (response.body() != null) {
                        favoriteCallback(true)
                        toast(if (isFavorite) R.string.box_collect_success else R.string.box_cancel_collect_success)
                    } else {
                        favoriteCallback(false)
                        toast(if (isFavorite) R.string.box_collect_fail else R.string.box_cancel_collect_fail)
                    }
                }

                override fun onFailure(call: Call<BoxDeviceBase?>, t: Throwable) {
                    favoriteCallback(false)
                    toast(if (isFavorite) R.string.box_collect_fail else R.string.box_cancel_collect_fail)
                }
            })
    }

    /**
     * No-op by default; subclasses override it to react to the favourite result.
     */
    protected open fun favoriteCallback(isSuccess: Boolean) {}

    fun playMusic(
        mode: Int,
        itemId: String?,
        isChange: Boolean,
        isShuffle: Boolean,
        trackId: String?
    ) {
        // A failed request or an error reply shows a short message.
        KKBoxDeviceApi.getInstance(requireContext())
            .playKKBoxMusic(mode, itemId, isChange, isShuffle, trackId)
            .enqueue(object : Callback<BoxDeviceBase> {
                override fun onResponse(
                    call: Call<BoxDeviceBase?>,
                    response: Response<BoxDeviceBase?>
                ) {
                    // Only the HTTP status is checked here; the body is not inspected.
                    if (!response.isSuccessful) toast(R.string.operate_fail)
                }

                override fun onFailure(call: Call<BoxDeviceBase?>, t: Throwable) {
                    toast(R.string.operate_fail)
                }
            })
    }

    protected fun remove() {
        if (fm != null) {
            // Allows removal after the state has been saved, at the cost of losing that change if
            // the state is restored.
            _fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        } else {
            removeInPlay()
        }
    }

    // Hides the inside container once no more than two online fragments are left in it
    private fun removeInPlay() {
        // Does nothing unless the activity has the inside container. Falling back to the
        // activity's manager sets fm, so any later remove call takes the first branch.
        if (requireActivity().findViewById<View?>(R.id.fragment_container_inside) != null) {
            if (fm == null) {
                fm = requireActivity().supportFragmentManager
            }
            if (fm != null) {
                val list = _fragmentManager.fragments
                if (list.size > 1) {
                    val count = AtomicInteger()
                    // Below API N nothing is counted, so count stays 0 and the container is always
                    // hidden.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        list.forEach(Consumer { fragment: Fragment? ->
                            if (fragment is OnlineBaseFragment<*, *>) {
                                count.getAndIncrement()
                            }
                        })
                    }
                    // Example: with three online fragments in the list the container stays
                    // visible; with two it is hidden.
                    if (count.get() <= 2) {
                        requireActivity().findViewById<View>(R.id.fragment_container_inside)!!
                            .setVisibility(View.GONE)
                    }
                } else {
                    requireActivity().findViewById<View>(R.id.fragment_container_inside)!!
                        .setVisibility(View.GONE)
                }
            }
        }
    }

    fun toast(stringId: Int) {
        // Returns silently when the fragment is detached, so late network callbacks do not throw.
        val ctx = context ?: return
        Toast.makeText(ctx, ctx.getString(stringId), Toast.LENGTH_SHORT)
            .show()
    }

    protected fun toast(message: String) {
        // Unlike the resource version, this throws if the fragment is not attached.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
