/*
 * Home screen that loads the home sections and the favourite-track count through the
 * activity-scoped HomeVM, then sorts the returned sections into a top banner, a column card, a
 * favourites card and an ordered vertical list. The loaded data comes back through LiveData
 * observers registered in observe(). Every click either starts an Activity, when
 * OrientationUtil.getOrientation() is true, or builds the matching fragment with the same extras
 * in a Bundle and hands it to switchFragment. Album and playlist banners work in two steps: the
 * click sets toAlbum or toPlaylist and asks the view model to fetch, and the observer navigates
 * only while that flag is set. onStateChanged, marked @MusicView, forwards playback state to the
 * list adapter while the fragment is attached to MusicManager.
 */
package com.selnolia.sonymusic.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.zalnorel.mylibrary.musicbean.MusicState
import com.zalnorel.mylibrary.musicmvp.MusicManager
import com.zalnorel.mylibrary.musicmvp.MusicView
import com.zalnorel.mylibrary.tool.OrientationUtil
import com.selnolia.sonymusic.R
import com.selnolia.sonymusic.activity.SonyAlbumActivity
import com.selnolia.sonymusic.activity.SonyListActivity
import com.selnolia.sonymusic.activity.SonyMainActivity
import com.selnolia.sonymusic.activity.SonyPlaylistActivity
import com.selnolia.sonymusic.activity.SonyWebActivity
import com.selnolia.sonymusic.adapter.SonyBannerAdapter
import com.selnolia.sonymusic.adapter.SonyHomeListAdapter
import com.selnolia.sonymusic.base.SonyBaseFragment
import com.selnolia.sonymusic.databinding.FragmentSonyHomeBinding
import com.selnolia.sonymusic.pad.SonyAlbumFragment
import com.selnolia.sonymusic.pad.SonyListAcFragment
import com.selnolia.sonymusic.pad.SonyPlayListAcFragment
import com.selnolia.sonymusic.pad.SonyWebFragment
import com.selnolia.sonymusic.utils.CheckGradeUtil
import com.selnolia.sonymusic.utils.ClickUtil
import com.selnolia.sonymusic.viewmodel.HomeVM
import com.selnolia.sonymusiclibrary.bean.Content
import com.selnolia.sonymusiclibrary.bean.SonyBannerBean
import com.selnolia.sonymusiclibrary.bean.SonyPeriodBean
import com.selnolia.sonymusiclibrary.config.SonyContract
import com.selnolia.sonymusiclibrary.utils.SPUtil
import java.io.Serializable
import java.util.ArrayList
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The binding type comes from createBinding; binding is used by initView and every observer, so
 * those must run after the view is inflated.
 */
class SonyHomeFragment : SonyBaseFragment<FragmentSonyHomeBinding>() {

    private val TAG = "HomeFragment"
    /**
     * Obtained from requireActivity(), so it is the same instance that other fragments of the host
     * activity get; it is assigned in initView and must not be read before that.
     */
    lateinit var viewModel: HomeVM

    /**
     * Set only by newInstance, so a fragment built through the plain constructor throws
     * UninitializedPropertyAccessException when getFM is called.
     */
    private lateinit var mFragmentManager: FragmentManager

    override fun getFM(): FragmentManager {
        return mFragmentManager
    }

    companion object {
        fun newInstance(fm: FragmentManager): SonyHomeFragment {
            val fragment = SonyHomeFragment()
            fragment.mFragmentManager = fm
            return fragment
        }
    }

    /**
     * Paired with detach in onDestroy, so the fragment stays attached to MusicManager for its
     * whole attached lifetime, not just while its view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        MusicManager.getInstance().attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        MusicManager.getInstance().detach(this)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSonyHomeBinding {
        return FragmentSonyHomeBinding.inflate(inflater, container, false)
    }

    @Volatile
    var toAlbum = false

    @Volatile
    private var toPlaylist = false

    /**
     * lifecycleScope dispatches on Dispatchers.Main.immediate, and the launched block never
     * suspends. Called from the main thread, observe, initRecycleView and initBanner therefore
     * finish before getData starts, so the observers exist before any data is requested.
     */
    override fun initView() {
        binding.pbLoad.visibility = View.VISIBLE
        viewModel = ViewModelProvider(requireActivity()).get(HomeVM::class.java)
        lifecycleScope.launch {
            observe()
            initRecycleView()
            initBanner()
        }
        getData()
    }

    /**
     * Banner configuration: auto-play with a 5000 ms interval and a 500 ms page scroll.
     * Registering the fragment lifecycle hands the banner the fragment's lifecycle events. The
     * adapter is set before create(), while the pages themselves arrive later through refreshData
     * in the homeData observer.
     */
    private fun initBanner() {
        val banner = binding.bannerView
        banner.setAutoPlay(true)
        banner.setScrollDuration(500)
        banner.setIndicatorSliderColor(
            banner.resources.getColor(R.color.white50),
            banner.resources.getColor(R.color.white)
        )
        banner.setIndicatorStyle(4)
        banner.setIndicatorSliderWidth(10, 20)
        banner.setIndicatorMargin(0, 0, 35, 20)
        banner.setIndicatorSlideMode(2)
        banner.setIndicatorGravity(4)
        banner.setIndicatorSliderGap(
            banner.resources.getDimensionPixelOffset(R.dimen.sw_5dp)
        )
        banner.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        banner.setInterval(5000)
        banner.registerLifecycleObserver(lifecycle)
        banner.setAdapter(SonyBannerAdapter())
        banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        });
        // Taps that ClickUtil.isFast(500L) reports as too quick are dropped. Pages whose data is
        // not a SonyBannerBean are ignored.
        banner.setOnPageClickListener { _, position ->
            if (ClickUtil.isFast(500L)) {
                return@setOnPageClickListener
            }
            val data: Any = banner.getData().get(position)
            if (data is SonyBannerBean) {
                clickBanner(data)
            }
        }
        banner.create()
    }

    /**
     * Only "album", "playlist" and "link" resource types act; any other type does nothing. Album
     * and playlist show the loader and only request data, and navigation happens later in the
     * matching observer. A link with a null resourceUrl is ignored.
     */
    private fun clickBanner(data: SonyBannerBean) {
        when (data.resourceType) {
            "album" -> { // 专辑
                binding.pbLoad.visibility = View.VISIBLE
                toAlbum = true
                viewModel.getAlbum(requireContext(), data.resourceId)
            }
            "playlist" -> { // 歌单
                binding.pbLoad.visibility = View.VISIBLE
                toPlaylist = true
                viewModel.getPlaylist(requireContext(), data.resourceId)
            }
            "link" -> { // 链接
                val url = data.resourceUrl
                if (url != null) {
                    if (OrientationUtil.getOrientation()) {
                        // Wide and narrow layouts both pass the address under the key "url": as an
                        // Intent extra here, as a fragment argument below.
                        requireContext().startActivity(
                            Intent(requireContext(), SonyWebActivity::class.java).putExtra(
                                "url",
                                url
                            )
                        )
                    } else {
                        val fragment = SonyWebFragment()
                        val arguments = Bundle()
                        arguments.putString("url", url)
                        fragment.setArguments(arguments)
                        switchFragment(fragment)
                    }
                }
            }
        }

    }

    /**
     * Runs on Dispatchers.IO with two async children, so the favourites request and the home-data
     * request run concurrently. Favourites are fetched only when SPUtil reports a logged-in user.
     * Nothing is awaited here, and results reach the UI only through the LiveData observed in
     * observe().
     */
    private fun getData() {
        lifecycleScope.launch(Dispatchers.IO) {
            async {
                if (SPUtil.isLogin(requireContext())) {
                    viewModel.getFavoriteTracks(requireContext())
                }
            }
            async {
                viewModel.getHomeData(requireContext())
            }
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and re-added the next time initView runs.
     */
    private fun observe() {
        // A null count shows as an empty string.
        viewModel.sonyCollectNum.observe(viewLifecycleOwner) { t ->
            lifecycleScope.launch {
                val text = t?.toString() ?: ""
                binding.cardCollectCount.text = text
            }
        }
        // The loader is hidden on every emission, even when no navigation follows.
        viewModel.sonyAlbumDetail.observe(viewLifecycleOwner) { t ->
            binding.pbLoad.visibility = View.GONE
            if (toAlbum) {
                toAlbum = false
                if (OrientationUtil.getOrientation()) {
                    startActivity(
                        Intent(requireActivity(), SonyAlbumActivity::class.java).putExtra(
                            "albumDetail",
                            t as Serializable
                        )
                    )
                } else {
                    switchFragment(
                        SonyAlbumFragment.newInstance(
                            null,
                            t, 0
                        )
                    )
                }
            }
        }

        // Both lists are cleared first, so each emission fully replaces the banner and list
        // contents. Clamped indexes make the final order depend on arrival order. Example: free,
        // playlist, recommend, latest gives [free], then [free, playlist] (min(1,4)=1), then
        // [recommend, free, playlist], then [recommend, latest, free, playlist] (min(3,1)=1).
        viewModel.homeData.observe(viewLifecycleOwner) { t ->
            homeList.clear()
            bannerList.clear()

            t.forEach { bean ->
                when (bean.code) {
                    "latest" -> {
                        // min(homeList.size, 1) keeps the index valid when the list is still
                        // empty, because add(index) throws if the index exceeds size.
                        homeList.add(min(homeList.size, 1), bean)
                    }
                    "1column" -> {
                        // "1column" is matched before the else branch, so it fills the column card
                        // and never enters homeList, even though its code contains "column".
                        binding.cardColumnName.text = bean.description
                        binding.cardColumnTime.text =
                            bean.updateTime.substring(0, 10) + "更新"
                        // Every page entry is converted to a Content and its resourceList is
                        // concatenated into one flat list. A null page, content or resourceList
                        // simply adds nothing.
                        val columnList = ArrayList<SonyPeriodBean>()
                        bean.resourcePage?.content?.forEach {
                            val content = HomeVM.convertBean(it, Content::class.java)
                            content.resourceList?.let { resourceList ->
                                columnList.addAll(
                                    resourceList
                                )
                            }
                        }
                        val newBean = Content(columnList)
                        // The listener is replaced on each emission and captures this emission's
                        // newBean and bean.
                        binding.cardColumn.setOnClickListener {
                            if (OrientationUtil.getOrientation()) {
                                var intent = Intent()
                                intent.putExtra("column", newBean as Serializable)
                                intent.putExtra("title", bean.description)
                                intent.setClass(requireActivity(), SonyListActivity::class.java)
                                intent.putExtra("type", SonyContract.SONY_HOME_COLUMN)
                                intent.putExtra("channelId", bean.id)
                                startActivity(intent)
                            } else {
                                val columnBundle = Bundle()
                                columnBundle.putSerializable("column", newBean as Serializable)
                                columnBundle.putString("title", bean.description)
                                columnBundle.putInt("type", SonyContract.SONY_HOME_COLUMN)
                                columnBundle.putInt("channelId", bean.id)
                                val fragment = SonyListAcFragment()
                                fragment.setArguments(columnBundle)
                                switchFragment(fragment)
                            }
                        }
                    }
                    "topBanner" -> {
                        // Each page entry becomes one banner page, in page order.
                        bean.resourcePage?.content?.forEach {
                            val sonyBannerBean = HomeVM.convertBean(it, SonyBannerBean::class.java)
                            bannerList.add(sonyBannerBean)
                        }
                    }
                    "middleBanner"->{
                        // Aims for slot 2, clamped to the current size in the same way as
                        // "latest".
                        homeList.add(min(homeList.size, 2), bean)
                    }
                    "free" -> {
                        // Appended, so its final position depends on which sections arrive after
                        // it.
                        homeList.add(bean)
                    }
                    "recommend" -> {
                        // Always inserted at the front, pushing earlier entries down by one.
                        homeList.add(0, bean)
                    }
                    "recommend_track_S" -> {
                        homeList.add(min(homeList.size, 3), bean)
                    }
                    "playlist" -> {
                        homeList.add(min(homeList.size, 4), bean)
                    }
                    else -> {
                        // Any other code containing "column" is appended to the end. Codes
                        // matching nothing above are dropped.
                        if (bean.code.contains("column")){         // 可以拉列表页的
                            homeList.add(bean)
                        }
                    }
                }
            }
            // Shown only after the first successful home-data emission, so the banner, list and
            // cards stay in their layout state until then.
            binding.flBanner.visibility = View.VISIBLE
            binding.bannerView.refreshData(bannerList)
            sonyHomeListAdapter.submitList(homeList)
            binding.pbLoad.visibility = View.GONE
            binding.cardColumn.visibility = View.VISIBLE
            binding.cardCollect.visibility = View.VISIBLE

            // Only the first entry is used, so the array must not be empty.
            val tagList = resources.getStringArray(R.array.sony_my_tags).toList()

            // Login is checked at click time, so logging in later takes effect without reloading.
            // Without login, a login dialog appears instead.
            binding.cardCollect.setOnClickListener {
                if (SPUtil.isLogin(requireContext())) {
                    if (OrientationUtil.getOrientation()) {
                        var intent = Intent()
                        intent.putExtra("title", tagList[0])
                        intent.setClass(requireContext(), SonyPlaylistActivity::class.java)
                        intent.putExtra("type", SonyContract.SONY_FAVORITE_TRACK)
                        startActivity(intent)
                    } else {
                        val fragment = SonyPlayListAcFragment()
                        val bundle = Bundle()
                        bundle.putString("title", tagList[0])
                        bundle.putInt("type", SonyContract.SONY_FAVORITE_TRACK)
                        fragment.setArguments(bundle)
                        switchFragment(fragment)
                    }
                } else {
                    CheckGradeUtil.showLoginDialog(requireContext())
                }
            }
            binding.cardCollectName.text = tagList[0]
        }
        // Mirrors the album observer: the loader is always hidden, and navigation happens only
        // after a playlist banner click set toPlaylist.
        viewModel.playlistData.observe(viewLifecycleOwner) { t ->
            binding.pbLoad.visibility = View.GONE
            if (!toPlaylist) return@observe
            toPlaylist = false
            if (OrientationUtil.getOrientation()) {
                requireContext().startActivity(
                    Intent(context, SonyPlaylistActivity::class.java).putExtra(
                        "playlistDetail",
                        t as Serializable
                    ).putExtra("id", t.resource.id.toInt()).putExtra("type", SonyContract.SONY_BANNER_PLAYLIST_ID)
                )
            } else {
                val fragment = SonyPlayListAcFragment()
                val arguments = Bundle()
                arguments.putSerializable("playlistDetail", t as Serializable?)
                arguments.putInt("id", t.resource.id)
                arguments.putInt("type", SonyContract.SONY_BANNER_PLAYLIST_ID)
                fragment.setArguments(arguments)
                switchFragment(fragment)
            }
        }
    }

    /**
     * Refilled by the homeData observer and passed to the banner through refreshData.
     */
    private val bannerList = ArrayList<SonyBannerBean>()
    /**
     * Lazy because requireContext needs an attached fragment. It is created on first use, in
     * initRecycleView or in onStateChanged, whichever runs first.
     */
    private val sonyHomeListAdapter: SonyHomeListAdapter by lazy {
        SonyHomeListAdapter(emptyList(), requireContext())
    }
    /**
     * Ordered list sections, rebuilt on each homeData emission and submitted to the adapter.
     */
    private val homeList = ArrayList<Content>()

    private fun initRecycleView() {
        // Returns the same activity-scoped instance as viewModel.
        val homeVM = ViewModelProvider(requireActivity()).get(HomeVM::class.java)
        val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Fragments produced by child views inside list rows are pushed with switchFragment.
        sonyHomeListAdapter.setOnChildListener { fragment, _ ->
            switchFragment(fragment)
        }
        // Both the Intent and the Bundle are filled, so the wide and narrow paths carry identical
        // extras. latest/recommend open an album list by channelId, free/recommend_track_S open a
        // track list by id, and playlist switches the main tab to position 2. Any other code,
        // including appended column sections, returns without navigating.
        sonyHomeListAdapter.setOnItemClickListener { adapter, view, postion ->
            adapter.getItem(postion)?.let {
                if (it is Content) {
                    val intent = Intent()
                    val bundle = Bundle()
                    intent.putExtra("title", it.name)
                    bundle.putString("title", it.name)
                    val fragment = when (it.code) {
                        "latest", "recommend" -> { // 最新上新
                            bundle.putInt("type", SonyContract.SONY_HOME_ALBUM)
                            bundle.putInt("channelId", it.id)
                            intent.putExtra("type", SonyContract.SONY_HOME_ALBUM)
                            intent.putExtra("channelId", it.id)
                            intent.setClass(requireActivity(), SonyListActivity::class.java)
                            SonyListAcFragment()
                        }

                        "free", "recommend_track_S" -> { // 免费专辑
                            bundle.putString("title", it.name)
                            bundle.putInt("type", SonyContract.SONY_HOME_TRACK)
                            bundle.putInt("id", it.id)
                            intent.putExtra("title", it.name)
                            intent.putExtra("type", SonyContract.SONY_HOME_TRACK)
                            intent.putExtra("id", it.id)
                            intent.setClass(requireActivity(), SonyPlaylistActivity::class.java)
                            SonyPlayListAcFragment()
                        }

                        "playlist" -> {
                            // When the host is not SonyMainActivity, the tab change goes through
                            // the shared view model's selectPosition instead.
                            if (requireActivity() is SonyMainActivity) {
                                (requireActivity() as SonyMainActivity).setSelectedPos(2)
                            } else {
                                homeVM.selectPosition.postValue(2)
                            }
                            return@setOnItemClickListener;
                        }

                        else -> {
                            return@setOnItemClickListener;
                        }

                    }
                    if (OrientationUtil.getOrientation()) {
                        startActivity(intent)
                    } else {
                        fragment.setArguments(bundle)
                        switchFragment(fragment)
                    }

                } else if (it is SonyBannerBean) {
                    clickBanner(it)
                }
            }
        }
        binding.homeList.let {
            it.layoutManager = manager
            it.adapter = sonyHomeListAdapter
        }
    }

    /**
     * The state is always passed to MusicManager, even when null; a null state leaves the
     * adapter's play state unchanged.
     */
    @MusicView
    fun onStateChanged(state: MusicState?) {
        MusicManager.getInstance().setMusicState(state)
        if (state != null) {
            sonyHomeListAdapter.setPlayState(state)
        }
    }

}
