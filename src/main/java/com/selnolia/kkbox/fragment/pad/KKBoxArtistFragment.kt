/*
 * Shows an artist page: a header with the title, a cover and a blurred background taken from the
 * fragment arguments, and a tab pager of list fragments that all use the same artist id. initView
 * does all the setup once the binding exists. It reads the arguments, wires the buttons, fades an
 * overlay as the app bar collapses, fills the pager through addFragment and builds a custom view
 * for each tab through TabLayoutMediator. It then sends three count requests whose totals fill the
 * tabs. Tab state lives in selectedPos and in the BoxTabViewHolder stored as each tab's tag. The
 * count callbacks and the selection listener both read those tags, so the tags must be set before
 * they run.
 */
package com.selnolia.kkbox.fragment.pad

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selnolia.kkbox.R
import com.selnolia.kkbox.adapter.BoxTabPageAdapter
import com.selnolia.kkbox.adapter.BoxTabViewHolder
import com.selnolia.kkbox.databinding.FragmentBoxArtistBinding
import com.selnolia.kkbox.fragment.BoxListFragment
import com.selnolia.kkbox.util.PlaylistImageUtil
import com.selnolia.kkboxapi.api.KKBoxDataApi
import com.selnolia.kkboxapi.bean.BoxAlbumQuery
import com.selnolia.kkboxapi.bean.BoxArtistQuery
import com.selnolia.kkboxapi.bean.BoxTrackQuery
import com.selnolia.kkboxapi.config.KKBoxDataContract
import com.selnolia.kkboxapi.util.AreaCodeUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.abs

class KKBoxArtistFragment : KKBoxBaseFragment<FragmentBoxArtistBinding>(), View.OnClickListener,
    OnTouchListener {

    /**
     * App bar height in pixels, captured after layout; it stays 0 until that post runs, which is
     * why the offset listener checks it before dividing.
     */
    private var bgHeight = 0

    private var title: String? = null
    private var artistId: String? = null
    private var artistImageUrl: String? = null
    private var trackFragment: BoxListFragment? = null
    private var tabPageAdapter: BoxTabPageAdapter? = null

    /**
     * Index of the selected tab: read when tab views are built to mark the first highlighted tab,
     * and updated by the tab listener.
     */
    private var selectedPos = 0

    /**
     * Force-unwraps fm, so any base-class call that needs the manager throws if no manager was
     * assigned to this fragment.
     */
    override fun getFM(): FragmentManager = fm!!

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBoxArtistBinding {
        return FragmentBoxArtistBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        arguments?.let {
            title = it.getString("title")
            artistId = it.getString("artistId")
            artistImageUrl = it.getString("artistImageUrl")
        }
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvAlbumName.text = title
        }
        if (!TextUtils.isEmpty(artistImageUrl)) {
            Glide.with(requireContext()).load(artistImageUrl).into(mBinding.ivCover)
            PlaylistImageUtil.loadVagueBg(requireContext(), artistImageUrl, mBinding.ivBg)
        }
        mBinding.back.setOnClickListener(this)
        mBinding.llPlay.setOnClickListener(this)
        mBinding.llShufflePlay.setOnClickListener(this)

        mBinding.llPlay.setOnTouchListener(this)
        mBinding.llShufflePlay.setOnTouchListener(this)

        // The height is read in a post because the app bar has not been measured yet while
        // onCreateView runs.
        mBinding.appBarLayout.post { bgHeight = mBinding.appBarLayout.height }
        // Fade in the overlay as the app bar collapses
        mBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            var alpha = if (bgHeight > 0) abs(verticalOffset).toFloat() / bgHeight else 0f
            // Example: with bgHeight 600 and verticalOffset -300, alpha is 0.5; any ratio above 1
            // is clamped to fully opaque.
            mBinding.ivAlpha.alpha = if (alpha > 1) 1f else alpha
        }
        tabPageAdapter = BoxTabPageAdapter(requireActivity())
        val stringArray = resources.getStringArray(R.array.box_artist_titles)
        val titles = stringArray.toList()
        // One page per title, but addFragment only handles indices 0, 1 and 2, so any further
        // titles add no page.
        for (i in titles.indices) {
            addFragment(i, titles[i])
        }
        mBinding.tabLayout.tabMode =
            if (AreaCodeUtil.isChinese(requireContext())) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
        mBinding.tabLayout.tabRippleColor = null
        mBinding.viewPager.setPageTransformer(null)
        // Swiping is turned off, so pages change only through tab selection.
        mBinding.viewPager.isUserInputEnabled = false
        // Keeps every page alive once it has been created, so leaving a tab does not drop its
        // list.
        mBinding.viewPager.offscreenPageLimit = titles.size
        mBinding.viewPager.adapter = tabPageAdapter
        // The two false flags turn off auto-refresh on adapter changes and smooth scrolling on tab
        // clicks.
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPager,
            false,
            false
        ) { tab: TabLayout.Tab, position: Int ->
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_box_art_tab, null)
            val holder = BoxTabViewHolder(view)
            holder.text.text = tabPageAdapter?.getPageTitle(position)
            // Sets the first highlight directly, because the selection listener is attached only
            // after the mediator has built the tabs.
            holder.text.isSelected = position == selectedPos
            holder.rLayout?.apply {
                if (AreaCodeUtil.isChinese(requireContext())) {
                    setPadding(0, 0, 0, 0)
                } else {
                    setPadding(
                        this@KKBoxArtistFragment.resources.getDimension(R.dimen.sw_15dp).toInt(),
                        0,
                        this@KKBoxArtistFragment.resources.getDimension(R.dimen.sw_15dp).toInt(),
                        0
                    )
                }
            }
            // The holder goes into the tag so the selection listener and the count callbacks can
            // reach this tab's text views later.
            tab.tag = holder
            tab.customView = view
        }.attach()
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without a holder tag are ignored, and selectedPos is not updated for them.
                val holder = tab.tag as BoxTabViewHolder?
                if (holder != null) {
                    selectedPos = tab.position
                    holder.text.isSelected = true
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val holder = tab.tag as BoxTabViewHolder?
                if (holder != null) {
                    holder.text.isSelected = false
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Selects the saved tab now that the listener is attached, so the listener sees that
        // selection.
        setSelectedPos(selectedPos)
        trackFragment?.let {
            // The play label shows the size that the track list reports through its summary
            // listener.
            it.setSummaryListener { size ->
                mBinding.tvPlay.text = getString(R.string.box_play2, size)
            }
        }
        getNumber()
    }

    private fun addFragment(pos: Int, title: String?) {
        when (pos) {
            0 -> {
                // The track page is kept in a field because the play buttons and the play label
                // act on it.
                trackFragment = BoxListFragment(KKBoxDataContract.KKBOX_ARTIST_TRACK, artistId)
                trackFragment!!.setmFragmentmanager(fm)
                trackFragment?.let {
                    tabPageAdapter!!.addFragment(it, title)
                }
            }

            1 -> {
                val fragment = BoxListFragment(KKBoxDataContract.KKBOX_ARTIST_ALBUM, artistId)
                fragment.setmFragmentmanager(fm)
                tabPageAdapter!!.addFragment(fragment, title)
            }

            2 -> {
                val fragment = BoxListFragment(KKBoxDataContract.KKBOX_ARTIST_ARTIST, artistId)
                fragment.setmFragmentmanager(fm)
                tabPageAdapter!!.addFragment(fragment, title)
            }
        }
    }

    /**
     * Stores the index and selects that tab at once; the binding must already exist.
     */
    fun setSelectedPos(pos: Int) {
        this.selectedPos = pos
        setSelectedPos()
    }

    private fun setSelectedPos() {
        // An out-of-range index makes getTabAt return null, and then nothing is selected; any
        // exception is only logged.
        try {
            val tab = mBinding.tabLayout.getTabAt(selectedPos)
            tab?.select()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends three requests, each with the arguments 0 and 1, and reads only the summary total of
     * each reply. Each callback writes to a fixed tab index, which must match the page order in
     * addFragment. A failed request leaves that tab's count empty.
     */
    private fun getNumber() {
        KKBoxDataApi.getInstance(requireContext())
            .getTrackListByArtistId(artistId, 0, 1)
            .enqueue(object : Callback<BoxTrackQuery> {
                override fun onResponse(
                    call: Call<BoxTrackQuery?>,
                    response: Response<BoxTrackQuery?>
                ) {
                    try {
                        val query = response.body()
                        if (query != null && query.summary != null) {
                            val tab = mBinding.tabLayout.getTabAt(0)
                            // A missing tab throws here, and a binding that is already gone throws
                            // on mBinding; the catch below logs either case.
                            val holder = tab!!.tag as BoxTabViewHolder?
                            holder?.num?.text = "" + query.summary.total.toInt()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<BoxTrackQuery?>, t: Throwable) {}
            })
        KKBoxDataApi.getInstance(requireContext())
            .getAlbumListByArtistId(artistId, 0, 1)
            .enqueue(object : Callback<BoxAlbumQuery> {
                override fun onResponse(
                    call: Call<BoxAlbumQuery?>,
                    response: Response<BoxAlbumQuery?>
                ) {
                    try {
                        val query = response.body()
                        if (query != null && query.summary != null) {
                            val tab = mBinding.tabLayout.getTabAt(1)
                            // Index 1 is the album page that addFragment creates.
                            val holder = tab!!.tag as BoxTabViewHolder?
                            holder?.num?.text = "" + query.summary.total.toInt()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<BoxAlbumQuery?>, t: Throwable) {}
            })
        KKBoxDataApi.getInstance(requireContext())
            .getArtistListByArtistId(artistId, 0, 1)
            .enqueue(object : Callback<BoxArtistQuery> {
                override fun onResponse(
                    call: Call<BoxArtistQuery>,
                    response: Response<BoxArtistQuery>
                ) {
                    try {
                        val query = response.body()
                        if (query != null && query.summary != null) {
                            val tab = mBinding.tabLayout.getTabAt(2)
                            // Index 2 is the page built from KKBOX_ARTIST_ARTIST.
                            val holder = tab!!.tag as BoxTabViewHolder?
                            holder?.num?.text = "" + query.summary.total.toInt()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<BoxArtistQuery>, t: Throwable) {}
            })
    }

    /**
     * Back removes this page; both play buttons do nothing if the track page was never created.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.back) {
            remove()
        } else if (v.id == R.id.ll_play) {
            trackFragment?.playAll()
        } else if (v.id == R.id.ll_shuffle_play) {
            trackFragment?.shufflePlayAll()
        }
    }

    /**
     * Dims a button to half while it is pressed, and restores full opacity on any other action,
     * including moves. Returning false lets the click still fire.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            v.alpha = 0.5f
        } else {
            v.alpha = 1.0f
        }
        return false
    }

    companion object {
        /**
         * The bundle keys must match those that initView reads back.
         */
        fun newInstance(title: String, id: String, imgUrl: String): Fragment {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("artistId", id)
            bundle.putString("artistImageUrl", imgUrl)
            val fragment = KKBoxArtistFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
