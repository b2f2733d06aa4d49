/*
 * Lists apps fetched through AllAppVM in a five-column grid, lets the user sort and pull to
 * refresh them, and opens a remote-screen view when an app is tapped. getApps sends the stored
 * sort order and the hidden package names to the view model, and the appData and iconData
 * observers copy the results into appList and hand it to the adapter. A tap asks the view model to
 * open the app, then after one second adds a RemoteScreenFragment to the activity's
 * fragment_container. Hiding this fragment removes that screen, and onSort saves a new order and
 * fetches again.
 */
package com.selnolia.control.phone.client.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.listener.OnMultiListener
import com.selnolia.control.phone.R
import com.selnolia.control.phone.client.adapter.AllAppAdapter
import com.selnolia.control.phone.client.bean.AppBean
import com.selnolia.control.phone.client.fragment.viewmodule.AllAppVM
import com.selnolia.control.phone.client.main.HomeActivity
import com.selnolia.control.phone.client.main.HomeLandActivity
import com.selnolia.control.phone.databinding.FragmentAllappBinding
import com.selnolia.control.phone.module.music.view.SortWindow
import com.selnolia.control.phone.module.remotescreen.RemoteScreenFragment
import com.zalnorel.mylibrary.utils.SPUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllAppFragment : Fragment(), View.OnClickListener, SortWindow.OnSortListener {
    private lateinit var viewModel: AllAppVM
    lateinit var binding: FragmentAllappBinding
    private lateinit var mAdapter: AllAppAdapter
    private val TAG = "AllAppFragment"
    /**
     * The same list object is kept for the whole view: observers clear and refill it in place, and
     * icon updates change its elements, before it is passed to the adapter again.
     */
    private var appList = arrayListOf<AppBean>()
    /**
     * The current sort code, read from SPUtil in initView and onClick, replaced by onSort, and
     * sent with every fetch.
     */
    private var sort = 0
    /**
     * Package names sent to the view model with every fetch request.
     */
    private val hideApps = arrayListOf(
        "com.android.traceur",
        "com.zalnorel.setting",

        )
    /**
     * The remote-screen fragment created by the last accepted tap, kept so onHiddenChanged can
     * remove it; it is null once removed.
     */
    var fragment: RemoteScreenFragment? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllappBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    /**
     * The loading spinner shown here is hidden again only by the appData observer. viewModel must
     * already be set, so this can run only after initView has assigned it.
     */
    fun getApps() {
        binding.pbLoad.visibility = View.VISIBLE
        viewModel.getApp(
            requireContext(),
            "/SelnoliaControlCenter/Apps/getApps",
            sort,
            hideApps
        )
    }

    private fun initView() {

        // This local is captured by the click lambda below, so the throttle state lives only as
        // long as this view.
        var lastClickTime: Long = 0
        sort = SPUtil.getAllAppSort(requireContext())
        // The view model must be assigned before getApps runs two lines below, because getApps
        // reads it.
        viewModel = ViewModelProvider(this).get(AllAppVM::class.java)
        binding.sort.setOnClickListener(this)
        initRefresh()
        getApps()


        binding.appList.layoutManager =
            GridLayoutManager(binding.appList.context, 5, RecyclerView.VERTICAL, false)
        mAdapter = AllAppAdapter()
        mAdapter.setList(appList)
        binding.appList.adapter = mAdapter
        mAdapter.setOnItemClickListener { view, list, position ->
            // Ignore clicks within one second of the previous one
            val clickTime = System.currentTimeMillis()
            // A tap at 5000 ms followed by one at 5600 ms gives 600, which is under 1000, so the
            // second is dropped. lastClickTime stays at 5000, so a tap at 6100 ms passes.
            if (clickTime - lastClickTime < 1000) {
                return@setOnItemClickListener
            }
            lastClickTime = clickTime

            viewModel.openApp(
                "/SelnoliaControlCenter/Apps/openApp",
                (list[position] as AppBean).packageName
            )
            // The host comes from whichever activity holds this fragment. Any activity that is not
            // a HomeActivity falls to the else branch and is cast to HomeLandActivity.
            fragment = if (requireActivity() is HomeActivity) {
                RemoteScreenFragment.newInstance(
                    (requireActivity() as HomeActivity).device.host,
                    true
                )
            } else {
                RemoteScreenFragment.newInstance(
                    (requireActivity() as HomeLandActivity).device.host,
                    true
                )
            }

            CoroutineScope(Dispatchers.Main).launch {
                binding.pbLoad.visibility = View.VISIBLE
                withContext(Dispatchers.IO) {
                    delay(1000)
                }
                // The view or fragment may have gone during the delay, and touching binding or
                // requireActivity then would fail, so the coroutine stops here.
                if (!isAdded || this@AllAppFragment.view == null) return@launch
                binding.pbLoad.visibility = View.GONE
                // onHiddenChanged may have cleared fragment during the delay, and in that case
                // nothing is added.
                fragment?.let {
                    requireActivity().supportFragmentManager.beginTransaction()
                        .add(R.id.fragment_container, it)
                        .commitAllowingStateLoss()
                }
            }

        }
        // Each result replaces the whole list, so sorting or refreshing never leaves stale entries
        // behind.
        viewModel.appData.observe(viewLifecycleOwner) {
            binding.pbLoad.visibility = View.GONE
            appList.clear()
            appList.addAll(it)
            mAdapter.setList(appList)
            it.forEach { }

        }
        viewModel.iconData.observe(viewLifecycleOwner) {

            // The received map is keyed by package name. Apps with a matching key get their icon
            // field set, and apps without one are left unchanged.
            appList.forEach { app ->
                it[app.packageName]?.let { icon ->
                    app.icon = it
                }
            }

            mAdapter.setList(appList)
        }
    }

    @SuppressLint("RestrictedApi")
    private fun initRefresh() {
        // The last-update time is turned off on the header.
        val header = ClassicsHeader(context)
        header.setEnableLastTime(false)
        binding.refreshLayout.setRefreshHeader(header)
        val footer = ClassicsFooter(context)
        footer.setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14f)
        binding.refreshLayout.setRefreshFooter(footer)
        binding.refreshLayout.setOnMultiListener(object : OnMultiListener {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
            }

            override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
            }

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
            }

            override fun onFooterMoving(
                footer: RefreshFooter?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
            }

            override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {
            }

            override fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {
            }

            override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                binding.refreshLayout.setNoMoreData(false)
                // A new fetch starts, but the refresh animation ends at once without waiting for
                // the result; pbLoad shows the progress instead.
                getApps()
                binding.refreshLayout.finishRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // There is no paging, so any pull-up just marks the list as having no more data.
                // onRefresh clears that flag again.
                binding.refreshLayout.setNoMoreData(true)
            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                // The header and footer are hidden while the layout is idle or finished, and each
                // is shown only during its own pull gesture.
                when (newState) {
                    RefreshState.None, RefreshState.RefreshFinish, RefreshState.LoadFinish -> {
                        header.visibility = View.INVISIBLE
                        footer.visibility = View.INVISIBLE
                    }
                    RefreshState.PullDownToRefresh, RefreshState.ReleaseToRefresh, RefreshState.Refreshing -> {
                        header.setVisibility(View.VISIBLE)
                    }
                    RefreshState.PullUpToLoad, RefreshState.ReleaseToLoad, RefreshState.Loading -> {
                        footer.setVisibility(View.VISIBLE)
                    }
                    else -> {
                    }
                }
            }
        })
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sort -> {
                // The stored order is read again so that the window opens with the current
                // selection.
                sort = SPUtil.getAllAppSort(requireContext())
                val window = SortWindow(requireContext(), 6, sort)
                window.setListener(this)
                window.showAsDropDown(binding.sort)
            }
        }
    }

    //当fragment的显示状态发生变化时调用，并不能确保Fragment会调用此方法
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(TAG, "onHiddenChanged: $hidden")
        if (hidden) {
            // The remote screen was added to the activity's container rather than to this
            // fragment, so it is removed here. Without this it would stay on screen after this
            // fragment is hidden.
            fragment?.let {
                requireActivity().supportFragmentManager.beginTransaction()
                    .remove(it)
                    .commitAllowingStateLoss()
            }
            fragment = null
        }

    }

    override fun onSort(sort: Int) {
        // The new order is saved before fetching again, so later views and sort windows start from
        // it.
        this.sort = sort
        SPUtil.setAllAppSort(requireContext(), sort)
        getApps()
    }

}
