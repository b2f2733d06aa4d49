/*
 * Drives the Emby music home screen. On creation it builds the sort options from a string-array
 * resource and requests the current user; a valid token leads to a library-list request, and a
 * usable library leads to a tab pager of child fragments built for that library. The chosen
 * library id and tab page are saved under the "config" store through SPUtil and restored on the
 * next load. The library and sort popups report back through the single onClick(String, Int),
 * which tells them apart by which window is showing. The fields data, fragments and tabPosition
 * are shared by every handler: fragments is filled by initPager and then indexed by tabPosition.
 */
package com.selnolia.control.phone.online.emby.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zalnorel.mylibrary.appbase.App
import com.zalnorel.mylibrary.base.BaseActivity
import com.zalnorel.mylibrary.utils.SPUtil
import com.zalnorel.neteasecloud.fragment.home.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selnolia.control.phone.online.R
import com.selnolia.control.phone.online.databinding.FragmentEmbyHomeBinding
import com.selnolia.control.phone.online.emby.adapter.EmbyTabAdapterV2
import com.selnolia.control.phone.online.emby.api.EmbyApi
import com.selnolia.control.phone.online.emby.bean.EmbyLibraryBean
import com.selnolia.control.phone.online.emby.bean.EmbySortBean
import com.selnolia.control.phone.online.emby.bean.EmbyUser
import com.selnolia.control.phone.online.emby.dailog.EmbyMusicFilterDialog
import com.selnolia.control.phone.online.emby.popup.EmbyLibraryWindow
import com.selnolia.control.phone.online.emby.popup.OnWindowClickListener
import com.selnolia.control.phone.online.emby.utils.ActivityManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener both for its own title-bar views and for the popup windows it
 * creates, so the two onClick overloads are separate entry points.
 */
class EmbyHomeFragment : BaseFragment(), View.OnClickListener, OnWindowClickListener<String> {
    private var homeBinding: FragmentEmbyHomeBinding? = null
    /**
     * Library list from the last successful getLibrary response; popup positions index straight
     * into it.
     */
    private var data: List<EmbyLibraryBean.Data>? = null
    /**
     * Child pages in tab order: index 0 is an EmbyMyFragment, every later index is an
     * EmbyMusicFragment.
     */
    private var fragments: ArrayList<Fragment>? = null
    /**
     * Both popups are created on their first click and then reused.
     */
    private var libraryWindow: EmbyLibraryWindow? = null
    private var sortWindow: EmbyLibraryWindow? = null
    private var libraryId: String? = null
    private var sortPosition = 0
    /**
     * Sort options parsed by getSortData; the sort popup's positions index into this list.
     */
    private var sortData: ArrayList<EmbySortBean>? = null
    /**
     * The current tab index; it can be read from outside but is only changed here.
     */
    var tabPosition = 0
        private set
    /**
     * 1 makes the search button open search; 2, set once no library is found, makes it open
     * settings.
     */
    private var searchType:Int = 1;

    /**
     * 选择window的数据
     * @param value String 值
     * @param position Int 位置
     */
    override fun onClick(value: String, position: Int) {
        // Which popup is visible decides what position means. The library branch dismisses its
        // window before the sort check runs, so with one window open only one branch acts.
        if (data != null && libraryWindow != null && libraryWindow?.isShowing == true) {
            libraryId = data!![position].id
            SPUtil.putString(requireContext(), "config", "emby_current_library_id", libraryId)
            // Every page gets the new library id, not just the visible one.
            for (fragment in fragments!!) {
                if (fragment is EmbyMyFragment) {
                    fragment.setLibraryId(libraryId)
                }
                if (fragment is EmbyMusicFragment) {
                    fragment.setLibraryId(libraryId)
                }
            }
            // Jumps to page 1 without animation after a library change.
            homeBinding!!.musicPager.setCurrentItem(1, false)
            libraryWindow!!.dismiss()
            homeBinding!!.tvLibrary.text = data!![position].name
        }
        if (sortWindow != null && sortWindow!!.isShowing) {
            // The position is kept even when the current tab is not a music page.
            sortPosition = position
            val bean = sortData!![position]
            val current = fragments!![tabPosition]
            if (current is EmbyMusicFragment) {
                current.setSort(position, bean.sortName, bean.sortOrder)
            }
            sortWindow!!.dismiss()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        homeBinding = FragmentEmbyHomeBinding.inflate(inflater, container, false)
        // The cast requires the host activity to be a BaseActivity.
        ActivityManager.getInstance().addActivity(requireActivity() as BaseActivity)
        initView()
        return homeBinding?.root
    }

    private fun initView() {
        homeBinding!!.titleBack.visibility = View.INVISIBLE
        homeBinding!!.search.setOnClickListener(this)
        homeBinding!!.sort.setOnClickListener(this)
        homeBinding!!.filter.setOnClickListener(this)
        homeBinding!!.titleLibrary.setOnClickListener(this)
        // Sets the shared API instance's server type before any request; onHiddenChanged sets it
        // again each time this fragment is shown.
        EmbyApi.getInstance(requireContext()).serverType = "emby"
        // Sort data is loaded synchronously before the network calls start, so the sort popup has
        // its names ready.
        getSortData()
        //获取用户信息
        getUserDate()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            EmbyApi.getInstance(requireContext()).serverType = "emby"
        }
    }

    /**
     * 获取当前用户信息
     */
    private fun getUserDate() {
        homeBinding!!.pbLoad.visibility = View.VISIBLE
        val call = EmbyApi.newInstance(requireContext()).getEmbyCurrentUserInfo()
        call.enqueue(object : Callback<EmbyUser> {
            override fun onResponse(call: Call<EmbyUser>, response: Response<EmbyUser>) {
                // Callbacks can arrive after the fragment is detached, when requireContext or
                // requireActivity would throw, so they return early.
                if (!isAdded) return
                homeBinding!!.pbLoad.visibility = View.GONE
                val user = response.body()
                // Only a body whose status converts to 200 counts as a success; a missing body or
                // status leads to the server screen.
                if (user != null && user.status != null && user.status.toInt() == 200) {
                    // A 200 status with an empty token shows the server screen, the same as a
                    // failed request.
                    if (!TextUtils.isEmpty(user.data.token)) {
                        // Server and user details are saved for other screens to read before the
                        // library list is requested.
                        SPUtil.putString(requireActivity(), "config", "emby_server_ip", user.data.serverIp) // 展示的IP
                        SPUtil.putString(requireActivity(), "config", "emby_server_name", user.data.serverName)
                        SPUtil.putString(requireActivity(), "config", "emby_user_id", user.data.userId)
                        SPUtil.putString(requireActivity(), "config", "emby_user_name", user.data.userName)
                        homeBinding!!.titleLayout.visibility = View.VISIBLE
                        getLibrary()
                    } else {
                        showTip(TYPE_NO_SERVER)
                    }
                } else {
                    showTip(TYPE_NO_SERVER) //注册登入
                }
            }

            override fun onFailure(call: Call<EmbyUser>, t: Throwable) {
                if (!isAdded) return
                homeBinding!!.pbLoad.visibility = View.GONE
                showTip(TYPE_NO_SERVER)
            }
        })
    }

    /**
     * 显示提示内容
     */
    private fun showTip(type: Int) {
        when (type) {
            TYPE_NO_SERVER -> {
                // Each call adds a fresh EmbyServerFragment on top of the inner container rather
                // than replacing anything, and commitNow applies it immediately.
                childFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.right_in,
                        R.anim.right_out
                    )
                    .add(R.id.fragment_container_inner, EmbyServerFragment())
                    .commitNow()
            }

            TYPE_NO_LIBRARY -> {
                // Switches the search button into a settings button; see the R.id.search branch of
                // onClick(View).
                searchType = 2
                homeBinding!!.noContentLayout.visibility = View.VISIBLE
                homeBinding!!.noContentHint.setText(R.string.emby_no_library)
                homeBinding!!.search.setImageResource(R.drawable.emby_my_icon_setting)
            }
        }
    }

    /**
     * 获取排序数据
     */
    private fun getSortData() {
        sortData = ArrayList()
        try {
            // Each entry has the form name|sortName|sortOrder. The pipe is escaped because split
            // takes a regex. "A|B|C" gives A, B and C, but "A|B|" loses its empty tail and has
            // only two parts, so key[2] throws. The catch below then stops parsing, keeping only
            // the entries before it.
            val array = resources.getStringArray(R.array.emby_music_sort_key)
            for (str in listOf(*array)) {
                val key = str.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val bean = EmbySortBean()
                bean.name = (key[0])
                bean.sortName = (key[1])
                bean.sortOrder = (key[2])
                sortData?.add(bean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取媒体库
     */
    private fun getLibrary() {
        val call = EmbyApi.getInstance(requireContext()).getEmbyLibraryList()
        call.enqueue(object : Callback<EmbyLibraryBean> {
            override fun onResponse(call: Call<EmbyLibraryBean>, response: Response<EmbyLibraryBean>) {
                if (!isAdded) return
                val body: EmbyLibraryBean? = response.body()
                // A null body or null data shows the no-library hint, the same as an empty list.
                if (body == null || body.data == null) {
                    showTip(TYPE_NO_LIBRARY)
                    return
                }
                // Kept before the emptiness check so getLibraryPosition and libraryString see the
                // same list.
                data = body.data
                if (data == null || data!!.isEmpty()) {
                    showTip(TYPE_NO_LIBRARY) // 停留于此页不需要跳转
                } else {
                    // A saved id missing from the new list makes getLibraryPosition return 0, so
                    // the first library is used. For example, a saved "x" with libraries [a, b]
                    // selects a.
                    libraryId = SPUtil.getString(requireActivity(), "config", "emby_current_library_id", "")
                    if (TextUtils.isEmpty(libraryId)) {
                        libraryId = data?.get(0)?.id
                        homeBinding!!.tvLibrary.text = data?.get(0)?.name
                    } else {
                        val select = getLibraryPosition(libraryId)
                        libraryId = data?.get(select)?.id
                        homeBinding!!.tvLibrary.text = data?.get(select)?.name
                    }
                    // The pager is built only once a non-null id has been resolved.
                    libraryId?.let { initPager(it) }
                }
            }

            // A failure shows the server screen, the same as a failed user request.
            override fun onFailure(call: Call<EmbyLibraryBean>, t: Throwable) {
                if (!isAdded) return
                showTip(TYPE_NO_SERVER)
            }
        })
    }

    private fun initPager(libraryId: String) {
        // 记录下当前选中的媒体库
        SPUtil.putString(requireActivity(), "config", "emby_current_library_id", libraryId)
        // The tab count comes from this resource, and the same array supplies the tab titles.
        val title = resources.getStringArray(R.array.emby_music_tab)
        fragments = ArrayList()
        for (i in title.indices) {
            if (i == 0) {
                fragments?.add(EmbyMyFragment(libraryId).setFragmentManager(childFragmentManager))
            } else {
                // Each music page gets its tab index, so the same class can serve different tabs.
                fragments?.add(EmbyMusicFragment(libraryId, i).setFragmentManager(childFragmentManager))
            }
        }
        val adapter = EmbyTabAdapterV2(activity, fragments!!, title, childFragmentManager)
        homeBinding!!.musicPager.adapter = adapter
        // Setting the limit to the page count keeps every page alive, so the library and sort
        // changes pushed into them are not lost.
        homeBinding!!.musicPager.offscreenPageLimit = fragments!!.size
        // The false, false arguments turn off auto-refresh of tabs on adapter changes and smooth
        // scrolling on tab clicks.
        TabLayoutMediator(
            homeBinding!!.musicTab, homeBinding!!.musicPager, false, false
        ) { tab: TabLayout.Tab, position: Int ->
            val view = LayoutInflater.from(tab.view.context).inflate(R.layout.item_tab_title, null)
            val textView = view.findViewById<TextView>(R.id.tab_title)
            val indicator = view.findViewById<View>(R.id.indicator)
            textView.text = title[position]
            tab.customView = view
            // Runs once per tab and adds a listener to the whole TabLayout. Each listener acts
            // only when the event's tab position equals the position it captured, so it restyles
            // only its own custom view.
            homeBinding!!.musicTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (tab.position == position) {
                        tabPosition = position
                        // Saves the page that the restore step below reads back.
                        SPUtil.put(requireActivity(), "config", "emby_current_page", tabPosition)
                        setIcon(tabPosition)
                        textView.setTextColor(App.context.resources.getColor(R.color.white))
                        indicator.visibility = View.VISIBLE
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    if (tab.position == position) {
                        textView.setTextColor(App.context.resources.getColor(R.color.colorAccent))
                        indicator.visibility = View.GONE
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }.attach()
        try {
            // The cast fails if something else was stored under this key; the catch then leaves
            // the pager on its default page.
            tabPosition = SPUtil.get(requireActivity(), "config", "emby_current_page", 0) as Int
            // 恢复上次记录的页面
            homeBinding!!.musicPager.currentItem = tabPosition
            setIcon(tabPosition)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 调整到对应的图标
     */
    fun setIcon(tabPosition: Int) {
        // Filter shows only on tabs 1 and 4; sort shows on tabs 1, 2, 3, 4 and 6. sortPosition is
        // then synced from the visible music page.
        if (tabPosition == 1 || tabPosition == 4) {
            homeBinding!!.filter.visibility = View.VISIBLE
        } else {
            homeBinding!!.filter.visibility = View.GONE
        }
        if (tabPosition == 1 || tabPosition == 2 || tabPosition == 3 || tabPosition == 4 || tabPosition == 6) {
            homeBinding!!.sort.visibility = View.VISIBLE
            val current = fragments!![tabPosition]
            if (current is EmbyMusicFragment) {
                sortPosition = current.sortPosition
            }
        } else {
            homeBinding!!.sort.visibility = View.GONE
        }
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_back -> {
                remove()
            }

            R.id.search -> {
                // Once no library is found, this button opens settings, passing 1 for a Jellyfin
                // server and 0 for an Emby server.
                if(searchType == 1) {
                    switchFragment(EmbySearchFragment())
                } else {
                    //1:JELLYFIN
                    if (EmbyApi.getInstance(requireContext()).isJellyfit){
                        switchFragment(SettingFragment.newInstance(1))
                    }else{
                        //0:EMBY
                        switchFragment(SettingFragment.newInstance(0))
                    }
                }
            }

            R.id.title_library -> {
                if (libraryWindow == null) {
                    // The names are read only when the window is first created, so later clicks
                    // reuse that list and update only the highlighted row.
                    libraryWindow =
                        EmbyLibraryWindow(requireContext(), libraryString, getLibraryPosition(libraryId))
                    libraryWindow!!.setOnWindowClickListener(this)
                }
                libraryWindow!!.setSelectPosition(getLibraryPosition(libraryId))
                libraryWindow!!.showAsDropDown(v)
            }

            R.id.sort -> {
                if (sortWindow == null) {
                    sortWindow = EmbyLibraryWindow(requireContext(), sortString, sortPosition)
                    sortWindow!!.setOnWindowClickListener(this)
                }
                val current = fragments!![tabPosition]
                // The popup opens only over a music page, with that page's current sort selected.
                if (current is EmbyMusicFragment) {
                    sortWindow!!.setSelectPosition(current.sortPosition)
                    sortWindow!!.showAsDropDown(v)
                }
            }

            R.id.filter -> showFilterDialog()
        }
    }

    /**
     * 显示过滤对话框
     */
    private fun showFilterDialog() {
        // The dialog receives the page's option lists and current selections, and the confirmed
        // selections go back through setFilter.
        val current = fragments!![tabPosition]
        if (current is EmbyMusicFragment) {
            EmbyMusicFilterDialog(
                requireContext(), current.styleList,
                current.yearList, current.studioList, current.styleSelectList,
                current.yearSelectList, current.studioSelectList
            ).setOnFilterConfirmListener { styleSelectList: List<Int>, yearSelectList: List<Int>, studioSelectList: List<Int> ->
                current.setFilter(styleSelectList, yearSelectList, studioSelectList)
            }.show()
        }
    }

    /**
     * 获取媒体库的位置
     * @return Int 位置
     */
    fun getLibraryPosition(libraryId: String?): Int {
        // Linear search by id. A null list or no match returns 0, so callers fall back to the
        // first library.
        if (data != null) {
            for (i in data!!.indices) {
                if (TextUtils.equals(data!![i].id, libraryId)) {
                    return i
                }
            }
        }
        return 0
    }

    /**
     * 把媒体库名称转换为list
     * @return List<String> 媒体库名称的list
     */
    val libraryString: List<String>
        get() {
            val libraries: MutableList<String> = ArrayList()
            if (data != null) {
                // Names keep the order of data, so a popup row index is the same index that
                // onClick(String, Int) uses into data.
                for (data in data!!) {
                    libraries.add(data.name)
                }
            }
            return libraries
        }

    /**
     * 把排序名称转换为list
     * @return List<String> 排序名称的list
     */
    val sortString: List<String>
        get() {
            val sort: MutableList<String> = ArrayList()
            // Follows the order of sortData, which getSortData fills in initView before any click
            // can happen.
            for (bean in sortData!!) {
                sort.add(bean.name)
            }
            return sort
        }

    /**
     * 获取视图中心距离屏幕右侧的距离
     * @param view 视图
     * @return Int 距离
     */
    fun getXOffset(view: View): Int {
        val metric = DisplayMetrics()
        (requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metric)
        val width = metric.widthPixels
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val viewWidth = view.width
        // Distance from the view's horizontal centre to the right screen edge. For example, a 1080
        // px screen with a view at x 900 and width 100 gives 1080 − 900 − 50 = 130.
        return width - location[0] - viewWidth / 2
    }

    override fun switchFragment(fragment: Fragment?) {
        // A null fragment is ignored. Otherwise the fragment is added over the inner container and
        // committed at once, and earlier children stay underneath.
        if (fragment != null) {
            childFragmentManager.beginTransaction()
                    .setCustomAnimations(
                            com.zalnorel.neteasecloud.R.anim.right_in,
                            com.zalnorel.neteasecloud.R.anim.right_out
                    )
                    .add(R.id.fragment_container_inner, fragment)
                    .commitNow()
        }
    }

    fun startServerActivity() {
    }

    companion object {
        /**
         * Cases that showTip understands: 1 shows the server screen and 2 shows the no-library
         * hint.
         */
        private const val TYPE_NO_SERVER = 0x01
        private const val TYPE_NO_LIBRARY = 0x02
    }
}
