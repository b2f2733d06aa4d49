/*
 * Shows a paged list for one category. On open it sends an album request and a track request for
 * the `id` argument, and once both have answered it builds a track section and an album section in
 * a BoxAllListAdapter. Each network callback bumps a shared counter through setFreshOrMoreGone,
 * and a LiveData observer acts only when that counter reaches 2, then resets it. Pulling down
 * resets the offset and rebuilds the list, while pulling up advances the offset by the page size
 * and appends just the new albums.
 */
package com.selnolia.kkbox.fragment.pad

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnorel.mylibrary.musicbean.MusicState
import com.zalnorel.mylibrary.musicmvp.MusicManager
import com.zalnorel.mylibrary.musicmvp.MusicView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.listener.OnMultiListener
import com.selnolia.kkbox.R
import com.selnolia.kkbox.adapter.BoxAllListAdapter
import com.selnolia.kkbox.databinding.FragmentBoxMoodListBinding
import com.selnolia.kkbox.dialog.KKBoxTrackMenuDialog
import com.selnolia.kkboxapi.api.KKBoxDataApi
import com.selnolia.kkboxapi.bean.BoxAlbum
import com.selnolia.kkboxapi.bean.BoxAlbumQuery
import com.selnolia.kkboxapi.bean.BoxAllListBean
import com.selnolia.kkboxapi.bean.BoxTrack
import com.selnolia.kkboxapi.bean.BoxTrackQuery
import com.selnolia.kkboxapi.config.KKBoxDataContract
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KKBoxMoodListFragment: KKBoxBaseFragment<FragmentBoxMoodListBinding>(), View.OnClickListener {
    var allListAdapter: BoxAllListAdapter? = null

    /**
     * Number of requests that have reported back in the current round, success or failure. It goes
     * 0, 1, 2 and is set back to 0 by the countData observer.
     */
    private var count = 0
    /**
     * Carries `count` to the main thread. With postValue only the latest value is delivered, so
     * even if 1 and 2 are posted back to back, the observer still sees 2.
     */
    private val countData = MutableLiveData<Int>()
    private var type = 0
    private var title: String? = null
    private var id: String? = null
    private val boxAllListBeans = ArrayList<BoxAllListBean>()
    val boxTracks = ArrayList<BoxTrack>()
    private val boxAlbums = ArrayList<BoxAlbum>()
    /**
     * Paging cursor passed to both requests. It is 0 for the first page and grows by `limit` on
     * each load-more, so it goes 0, 50, 100.
     */
    private var offset = 0
    private val limit = 50
    private var classicsHeader: ClassicsHeader? = null
    private var classicsFooter:ClassicsFooter? = null

    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * The non-null assertion throws if the base class's `fm` is still null when this is called.
     */
    override fun getFM(): FragmentManager {
        return fm!!
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentBoxMoodListBinding {
        return FragmentBoxMoodListBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        MusicManager.getInstance().attach(this)
        // `id` drives both API requests and is also handed to the track menu as the current
        // playlist id; `type` defaults to 0 when absent.
        arguments?.run {
            title = getString("title")
            type = getInt("type", 0)
            id = getString("id")
        }
        mBinding.ivBack.setOnClickListener(this)
        mBinding.tvTitle.text = title
        allListAdapter = BoxAllListAdapter(emptyList(), requireContext())
        allListAdapter?.setType(KKBoxDataContract.KKBOX_MOOD_LIST)
        allListAdapter?.setFragmentListener(object : OnFragmentListener {
            override fun click(fragment: Fragment) {
                switchFragment(fragment)
            }
        })
        allListAdapter!!.setOnclickListener(object : BoxAllListAdapter.OnClickListener {
            override fun play(data: BoxTrack) {
                // Plays the tapped track in the context of this list's `id`, with the radio-style
                // type constant and the track's own id.
                playMusic(KKBoxDataContract.KKBOX_RADIO_STYLE_ID, id, false, false, data.id)
            }

            override fun trackMore(data: BoxTrack, position: Int) {
                showTrackMenuDialog(data, position)
            }

            // Opens a playlist screen for the same `title` and `id`, typed as a radio-style list.
            override fun listMore(item: BoxTrack) {
                val fragment = KKBoxPlayListFragment()
                val bundle = Bundle()
                bundle.putInt("type", KKBoxDataContract.KKBOX_RADIO_STYLE_ID)
                bundle.putString("title", title)
                bundle.putString("id", id)
                fragment.arguments = bundle
                switchFragment(fragment)
            }
        })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = allListAdapter
        // Fires once per request callback. The work is done only on the second one, when both
        // albums and tracks have returned.
        countData.observe(viewLifecycleOwner) {
            // both requests (albums and tracks) have finished
            if (it == 2) {
                if (allListAdapter == null) return@observe
                mBinding.pbLoad.visibility = View.GONE
                // Offset 0 means a first load or a refresh, so the sections are built from
                // scratch. Any other offset is a load-more that only appends albums.
                if (offset == 0) {
                    if (boxTracks.isNotEmpty()) {
                        // The lists are copied so the section keeps its rows when boxTracks or
                        // boxAlbums are cleared by the next request or load-more.
                        boxAllListBeans.add(BoxAllListBean(ArrayList(boxTracks), null, title))
                    }
                    if (boxAlbums.isNotEmpty()) {
                        boxAllListBeans.add(BoxAllListBean(null, ArrayList(boxAlbums), requireContext().resources.getString(R.string.box_new_album)))
                    }
                    // If both lists came back empty, no section is added and the empty layout is
                    // shown instead.
                    uiHandler.post {
                        allListAdapter!!.submitList(boxAllListBeans)
                        mBinding.emptyLayout.visibility = if (boxAllListBeans.isEmpty()) View.VISIBLE else View.GONE
                    }
                } else {
                    // On later pages only the freshly fetched albums are appended. Tracks fetched
                    // for that page are not added to the adapter.
                    uiHandler.post { allListAdapter!!.addAlbums(boxAlbums) }
                }
                // Resetting here lets the next round of two requests count from zero again.
                count = 0
            }
        }

        classicsHeader = ClassicsHeader(context)
        classicsHeader?.setEnableLastTime(false)
        mBinding.refreshLayout.setRefreshHeader(classicsHeader!!)
        classicsFooter = ClassicsFooter(context)
        classicsFooter?.setSpinnerStyle(SpinnerStyle.Scale)?.setTextSizeTitle(14.0f)
        mBinding.refreshLayout.setRefreshFooter(classicsFooter!!)
        mBinding.refreshLayout.setOnRefreshListener { this.reFresh() }
        // The lambda reads the `more` property, whose getter advances the offset and starts the
        // next fetch.
        mBinding.refreshLayout.setOnLoadMoreListener { this.more }
        mBinding.refreshLayout.setOnMultiListener(object : OnMultiListener {
            override fun onHeaderMoving(
                header: RefreshHeader,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {

            }

            override fun onHeaderReleased(
                header: RefreshHeader,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onHeaderStartAnimator(
                header: RefreshHeader,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onHeaderFinish(header: RefreshHeader, success: Boolean) {
            }

            override fun onFooterMoving(
                footer: RefreshFooter,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onFooterReleased(
                footer: RefreshFooter,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onFooterStartAnimator(
                footer: RefreshFooter,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onFooterFinish(footer: RefreshFooter, success: Boolean) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
                // Header and footer are made visible while a pull, refresh or load is in progress
                // and hidden once the layout settles or finishes. States not listed leave
                // visibility unchanged.
                when (newState) {
                    RefreshState.PullDownToRefresh -> classicsHeader?.visibility = View.VISIBLE
                    RefreshState.ReleaseToRefresh -> classicsHeader?.visibility = View.VISIBLE
                    RefreshState.Refreshing -> classicsHeader?.visibility = View.VISIBLE
                    RefreshState.PullUpToLoad -> classicsFooter?.visibility = View.VISIBLE
                    RefreshState.ReleaseToLoad -> classicsFooter?.visibility = View.VISIBLE
                    RefreshState.Loading -> classicsFooter?.visibility = View.VISIBLE
                    RefreshState.None -> {
                        classicsHeader?.visibility = View.INVISIBLE
                        classicsFooter?.visibility = View.INVISIBLE
                    }
                    RefreshState.RefreshFinish -> {
                        classicsHeader?.visibility = View.INVISIBLE
                        classicsFooter?.visibility = View.INVISIBLE
                    }
                    RefreshState.LoadFinish -> {
                        classicsHeader?.visibility = View.INVISIBLE
                        classicsFooter?.visibility = View.INVISIBLE
                    }
                    else -> {}
                }
            }
        })
        // Reading this property starts the first album and track requests.
        data
    }

    fun showTrackMenuDialog(track: BoxTrack, position: Int) {
        KKBoxTrackMenuDialog(requireContext()).setBoxTrack(track, type).setCurrentPlaylistId(id)
            .setRemovePosition(position).setFragmentListener(object : OnFragmentListener {
                override fun click(fragment: Fragment) {
                    switchFragment(fragment)
                }
            }).setOnDialogClickListener { aBoolean, viewType ->
                if (viewType == 1) {
                    // viewType 1 from the dialog marks the track explicit and 2 clears the flag.
                    // Any other value leaves it as is, and the boolean argument is not used.
                    track.isExplicitness = true
                } else if (viewType == 2) {
                    track.isExplicitness = false
                }
            }.show()
    }

    private val more: Unit
        get() {
            // With limit 50, a first load-more moves offset from 0 to 50.
            offset += limit
            // Clearing first means a failed or empty album response appends nothing, instead of
            // re-adding the previous page.
            boxAlbums.clear()
            data
        }

    private val data: Unit
        get() {
            mBinding.pbLoad.visibility = View.VISIBLE
            // Both getters start asynchronous requests. Each one calls setFreshOrMoreGone exactly
            // once, so the observer reaches 2 once per call of this getter.
            albumList
            genreTracks
        }

    private fun reFresh() {
        // Refresh returns to the first page, so the observer takes the rebuild path rather than
        // the append path.
        offset = 0
        // Re-enables load-more in the refresh layout in case it was turned off.
        mBinding.refreshLayout.setNoMoreData(false)
        setAdapterEmpty()
        data
    }

    private fun setAdapterEmpty() {
        if (allListAdapter != null) {
            // Clearing the section list is needed because the observer adds sections to it rather
            // than replacing it.
            boxAllListBeans.clear()
            allListAdapter!!.submitList(ArrayList())
        }
    }

    private val genreTracks: Unit
        get() {
            // The request is enqueued from a fresh single-thread executor. Its results still come
            // back through the Callback, like the album request.
            val executorService = Executors.newSingleThreadExecutor()
            executorService.execute {
                val call = KKBoxDataApi.getInstance(context).getStyleStationTracks(id, offset, limit)
                call.enqueue(object : Callback<BoxTrackQuery> {
                    override fun onResponse(
                        call: Call<BoxTrackQuery>,
                        response: Response<BoxTrackQuery>
                    ) {
                        val query = response.body()
                        if (query != null) {
                            // The list is filled only while an adapter exists. A null body leaves
                            // the previous tracks in place.
                            if (allListAdapter != null) {
                                boxTracks.clear()
                                boxTracks.addAll(query.getData())
                            }
                        }
                        // This runs on both success and null body so the round counter still
                        // advances.
                        setFreshOrMoreGone()
                    }

                    override fun onFailure(call: Call<BoxTrackQuery>, t: Throwable) {
                        // Failures also count toward the two-request total. Without this call, the
                        // observer would never see 2 and the spinner would stay up.
                        setFreshOrMoreGone()
                    }
                })
            }
        }

    private val albumList: Unit
        get() {
            val call = KKBoxDataApi.getInstance(context).getAlbumListByCategoryId(id, offset, limit)
            call.enqueue(object : Callback<BoxAlbumQuery> {
                override fun onResponse(
                    call: Call<BoxAlbumQuery>,
                    response: Response<BoxAlbumQuery>
                ) {
                    val query = response.body()
                    if (query != null) {
                        if (allListAdapter != null) {
                            boxAlbums.clear()
                            // Replaces rather than appends, so boxAlbums always holds just the
                            // latest page.
                            boxAlbums.addAll(query.getData())
                        }
                    }
                    setFreshOrMoreGone()
                }

                override fun onFailure(call: Call<BoxAlbumQuery>, t: Throwable) {
                    setFreshOrMoreGone()
                }
            })
        }

    fun setFreshOrMoreGone() {
        // The pre-increment posts the new count: 1 after the first callback and 2 after the
        // second.
        countData.postValue(++count)
        // Runs after each of the two callbacks, so the spinner and both refresh animations end as
        // soon as the first request returns.
        mBinding.pbLoad.visibility = View.GONE
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The back icon removes this fragment through the base class.
            R.id.iv_back -> remove()
        }
    }

    @MusicView
    fun onStateChanged(state: MusicState) {
        // Passes each playback state this view receives straight back to the MusicManager
        // singleton that initView attached it to.
        MusicManager.getInstance().setMusicState(state)
    }
}
