/*
 * Shows a titled list screen whose rows come from a BoxListFragment placed in f_layout through
 * this fragment's child fragment manager. initView reads title, type and id from the arguments,
 * sets the header, wires the buttons and then adds the child list. The child is given the same
 * inherited fm that getFM returns. The add button is shown only for the my-playlist type. When the
 * create-playlist dialog reports a refresh, it asks that child to reload its data.
 */
package com.selnolia.kkbox.fragment.pad

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.selnolia.kkbox.R
import com.selnolia.kkbox.databinding.FragmentAcBoxListBinding
import com.selnolia.kkbox.dialog.KKBoxCreatePlaylistDialog
import com.selnolia.kkbox.fragment.BoxListFragment
import com.selnolia.kkboxapi.config.KKBoxDataContract

class KKBoxListFragment : KKBoxBaseFragment<FragmentAcBoxListBinding>(), View.OnClickListener {

    private var title: String? = null
    private var type = 0
    private var id: String? = null
    private var listFragment: BoxListFragment? = null

    /**
     * The !! makes this throw NullPointerException if the inherited fm is still null when it is
     * called.
     */
    override fun getFM(): FragmentManager {
        return fm!!
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAcBoxListBinding {
        return FragmentAcBoxListBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Without arguments, title and id stay null and type stays 0, so the child list is built
        // with type 0 and no id.
        if (arguments != null) {
            title = requireArguments().getString("title")
            type = requireArguments().getInt("type", 0)
            id = requireArguments().getString("id")
        }
        mBinding.ivBack.setOnClickListener(this)
        mBinding.ivAdd.setOnClickListener(this)
        mBinding.tvTitle.text = title
        // The add button is made visible only here; for any other type it keeps the visibility set
        // in the layout.
        if (type == KKBoxDataContract.KKBOX_MY_PLAYLIST) {
            mBinding.ivAdd.visibility = View.VISIBLE
        }
        addFragment()
    }

    private fun addFragment() {
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        // TextUtils.isEmpty is true for both null and "", so either case uses the constructor that
        // takes only the type.
        if (TextUtils.isEmpty(id)) {
            listFragment = BoxListFragment(type)
            listFragment?.setmFragmentmanager(fm)
            transaction.replace(R.id.f_layout, listFragment!!)
        } else {
            listFragment = BoxListFragment(type, id)
            listFragment?.setmFragmentmanager(fm)
            transaction.replace(R.id.f_layout, listFragment!!)
        }
        transaction.commit()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> remove()
            R.id.iv_add -> showCreatePlaylistDialog()
        }
    }

    private fun showCreatePlaylistDialog() {
        KKBoxCreatePlaylistDialog(requireContext())
            .setOnDialogClickListener { isRefresh, _ ->
                if (isRefresh) {
                    // listFragment is set in addFragment during initView, so this reaches the list
                    // currently shown in f_layout.
                    listFragment?.initRequestData()
                }
            }
            .show()
    }
}
