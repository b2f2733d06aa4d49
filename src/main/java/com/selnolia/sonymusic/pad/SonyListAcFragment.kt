/*
 * Hosts one list screen whose content depends on the integer type passed in the arguments.
 * initView registers for event bus posts and reads the arguments. setData then sets the title bar
 * and which toolbar icons show, and addFragment builds a matching list fragment and places it into
 * content_layout. After that the held list fragment is the hub: event bus integers, filter and
 * sort choices from dialogs, and playlist creation are all forwarded to it. Registration is undone
 * in onDetach, and getFM hands out fm, which must be non-null by then.
 */
package com.selnolia.sonymusic.pad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.selnolia.sonymusic.R
import com.selnolia.sonymusic.base.SonyBaseFragment
import com.selnolia.sonymusic.databinding.FragmentSonyAcListBinding
import com.selnolia.sonymusic.dialog.SonyAlbumFilterDialog
import com.selnolia.sonymusic.dialog.SonyAlbumSortDialog
import com.selnolia.sonymusic.dialog.SonyCreatePlaylistDialog
import com.selnolia.sonymusic.fragment.SonyListFragment
import com.selnolia.sonymusiclibrary.bean.Content
import com.selnolia.sonymusiclibrary.bean.SonyCategoryBean
import com.selnolia.sonymusiclibrary.config.SonyContract
import com.selnolia.sonymusiclibrary.utils.DensityUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SonyListAcFragment : SonyBaseFragment<FragmentSonyAcListBinding>(), View.OnClickListener {
    /**
     * Stays null when the type matches no branch in addFragment, or for the album list type
     * without a sub-category; every later use checks for null first.
     */
    private var listFragment: SonyListFragment? = null
    private var subCategory: SonyCategoryBean.SubCategory? = null
    private var content: Content? = null
    /**
     * Filled from the "type" argument, which becomes -1 when that key is missing.
     */
    private var type = 0
    private var title: String? = null
    private var channelId: Int? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSonyAcListBinding {
        return FragmentSonyAcListBinding.inflate(inflater, container, false)
    }

    /**
     * Delivered on the main thread by the event bus for any posted Int; forwarded unchanged to the
     * list fragment and ignored until that fragment exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHandle(eventType: Int?) {
        if (listFragment != null) {
            listFragment!!.setEventHandle(eventType!!)
        }
    }

    override fun initView() {
        // The guard keeps a repeated initView from registering twice, which the event bus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Arguments must be read before setData and addFragment, since both branch on type and use
        // title, subCategory, channelId and content.
        initData()
        binding!!.ivBack.setOnClickListener(this)
        binding!!.ivFilter.setOnClickListener(this)
        binding!!.ivSort.setOnClickListener(this)
        binding!!.ivAdd.setOnClickListener(this)
        setData()
        addFragment()
    }

    private fun initData() {
        val bundle = arguments
        if (bundle != null) {
            subCategory = bundle.getSerializable("subCategory") as SonyCategoryBean.SubCategory?
            type = bundle.getInt("type", -1)
            title = bundle.getString("title")
            // A missing channelId key yields 0 rather than null.
            channelId = bundle.getInt("channelId", 0)
            // The column entry is optional and is only read back for the home column type in
            // addFragment.
            val column = bundle.getSerializable("column")
            if (column != null) {
                content = column as Content
            }
        }
    }

    private fun setData() {
        when (type) {
            SonyContract.SONY_ALBUM_LIST -> {
                if (subCategory != null) {
                    binding!!.tvTitle.text = subCategory!!.name
                    // Left, top and right padding are 15, 10 and 6 dp converted to pixels, and the
                    // bottom stays 0; only this type with a sub-category gets it.
                    binding!!.contentLayout.setPadding(
                        DensityUtil.dp2px(
                            requireContext(),
                            15
                        ), DensityUtil.dp2px(
                            requireContext(), 10
                        ), DensityUtil.dp2px(
                            requireContext(), 6
                        ), 0
                    )
                }
                // Filter and sort are made visible only here; the other types keep the layout's
                // default visibility.
                binding!!.ivFilter.visibility = View.VISIBLE
                binding!!.ivSort.visibility = View.VISIBLE
            }

            SonyContract.SONY_ARTIST_ALBUM_LIST, SonyContract.SONY_HOME_ALBUM, SonyContract.SONY_HOME_TRACK, SonyContract.SONY_HOME_COLUMN -> binding!!.tvTitle.text = title
            SonyContract.SONY_FAVORITE_ALBUM, SonyContract.SONY_FAVORITE_PLAYLIST -> binding!!.tvTitle.text = title
            SonyContract.SONY_MY_PLAYLIST -> {
                // Only the own-playlist type shows the add icon that opens the create-playlist
                // dialog.
                binding!!.ivAdd.visibility = View.VISIBLE
                binding!!.tvTitle.text = title
            }

            else -> {}
        }
    }

    private fun addFragment() {
        // When fm is null no transaction is started, so the list fragment is still built but never
        // placed.
        val fragmentTransaction: FragmentTransaction? =
            if (fm != null) fm!!.beginTransaction() else null
        when (type) {
            SonyContract.SONY_FAVORITE_ALBUM, SonyContract.SONY_FAVORITE_PLAYLIST, SonyContract.SONY_MY_PLAYLIST -> listFragment = SonyListFragment(type)

            SonyContract.SONY_ALBUM_LIST -> {
                if (subCategory != null) {
                    listFragment = SonyListFragment(
                        type, subCategory!!.pid,
                        subCategory!!.id
                    )
                }
            }

            SonyContract.SONY_ARTIST_ALBUM_LIST -> {
                listFragment = SonyListFragment(
                    type
                )
                // For the artist album list the title doubles as the search text.
                listFragment!!.setSearchText(title)
            }

            // channelId becomes the second constructor argument with 0 as the third; channelId 42
            // gives (type, 42, 0).
            SonyContract.SONY_HOME_ALBUM, SonyContract.SONY_HOME_TRACK -> listFragment = SonyListFragment(type, channelId!!.toInt(), 0)
            SonyContract.SONY_HOME_COLUMN -> {
                listFragment = SonyListFragment(
                    type, Math.toIntExact(
                        channelId!!.toLong()
                    ), 0
                )
                // The column object reaches the child through its own arguments bundle under the
                // same "column" key.
                val bundle = Bundle()
                bundle.putSerializable("column", content)
                listFragment!!.arguments = bundle
            }

            else -> {}
        }
        if (listFragment != null) {
            // The child receives the same fm before it is committed.
            listFragment!!.setMfragmentManager(fm)
            // replace drops whatever fragment content_layout held before.
            fragmentTransaction?.replace(R.id.content_layout, listFragment!!)
            fragmentTransaction?.commit()
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_back) {
            remove()
        } else if (v.id == R.id.iv_filter) {
            showFilterDialog()
        } else if (v.id == R.id.iv_sort) {
            showSortDialog()
        } else if (v.id == R.id.iv_add) {
            showCreatePlaylistDialog()
        }
    }

    private fun showFilterDialog() {
        if (listFragment != null) {
            SonyAlbumFilterDialog(requireContext())
                .setFilters(listFragment!!.filters)
                .setOnDialogClickListener { isOk, filters ->
                    if (isOk) {
                        if (listFragment != null) {
                            listFragment!!.setFilters(filters)
                        }
                    }
                }
                .show()
        }
    }

    private fun showSortDialog() {
        if (listFragment != null) {
            SonyAlbumSortDialog(requireContext())
                .setSortItem(listFragment!!.sort)
                .setOnDialogClickListener { isOk, sortItems ->
                    if (isOk) {
                        if (listFragment != null) {
                            // Only the first element of the returned sort list is applied.
                            listFragment!!.setSort(sortItems[0])
                        }
                    }
                }
                .show()
        }
    }

    private fun showCreatePlaylistDialog() {
        SonyCreatePlaylistDialog(requireContext())
            .setOnDialogClickListener { isOk, _ ->
                if (isOk) {
                    if (listFragment != null) {
                        // A confirmed creation refreshes the list so the new playlist can appear.
                        listFragment!!.reFresh()
                    }
                }
            }
            .show()
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the registration in initView, so events stop once the fragment leaves its
        // host.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun getFM(): FragmentManager {
        // Throws if fm was never set.
        return fm!!
    }
}
