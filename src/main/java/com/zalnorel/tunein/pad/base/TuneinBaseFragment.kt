/*
 * Base for fragments that inflate a ViewBinding through createBinding and then run initView before
 * returning the root view. Subclasses share a FragmentManager set through setMFm. switchFragment
 * adds a fragment into the inner container and passes that manager on to it, while removeAll
 * removes every fragment except TuneinWebLoginFragment. A main-thread Handler is provided for
 * posting UI work and is emptied in onDestroy.
 */
package com.zalnorel.tunein.pad.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.zalnorel.mylibrary.base.BaseFragment
import com.zalnorel.mylibrary.utils.ToastUtil
import com.zalnorel.tunein.R
import com.zalnorel.tunein.pad.fragment.TuneinWebLoginFragment

abstract class TuneinBaseFragment <VB : ViewBinding>: BaseFragment() {
    private var _binding: VB? = null
    protected var fm: FragmentManager? = null

    /**
     * Throws if read before onCreateView has created the binding.
     */
    val binding get() = _binding!!

    protected var uiHandler: Handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater,container)
        // initView runs only after the binding exists, so subclasses can reach their views through
        // binding there.
        initView()
        return binding.root
    }

    /**
     * 创建ViewBinding实例
     * @param inflater LayoutInflater：用于创建ViewBinding
     * @param container ViewGroup：父容器
     * @return VB：ViewBinding实例
     */
    abstract fun createBinding(inflater: LayoutInflater,container: ViewGroup?):VB

    protected abstract fun initView()

    fun setMFm(fragmentManager: FragmentManager) {
        this.fm = fragmentManager
    }


    protected fun showToast(stringId: Int) {
        ToastUtil.showToast(requireContext(), getString(stringId))
    }

    protected fun showToast(textTips: String?) {
        ToastUtil.showToast(requireContext(), textTips)
    }

    protected fun switchFragment(fragment: Fragment) {
        // Does nothing until setMFm has supplied a manager, and the same holds for removeAll.
        fm?.run {
            if(fragment is TuneinBaseFragment<*>){
                fragment.setMFm(this)
            }
            val transaction = this.beginTransaction()
            transaction.add(R.id.fragment_container_inner, fragment)
            // commitNow applies the add at once, so the fragment is attached when this method
            // returns.
            transaction.commitNow()
        }
    }

    protected fun removeAll() {
        fm?.run {
            for (mFragment in this.fragments) {
                if(mFragment !is TuneinWebLoginFragment){
                    // each removal is committed in its own transaction
                    val transaction = this.beginTransaction()
                    transaction.remove(mFragment)
                    transaction.commitAllowingStateLoss()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message posted to uiHandler.
        uiHandler.removeCallbacksAndMessages(null)
    }


}
