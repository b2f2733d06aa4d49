/*
 * Drives a combined search screen made of a text field, a stored search-history list and a
 * tab-switched ViewPager of result pages, one page per content type. On view creation it requests
 * the platform list; its success callback joins the received platform tags into a comma string,
 * requests a token for each recognised tag, requests the content-type list and wires the filter
 * and search buttons. The content-type response is stored in searchTypeInfoBean and, together with
 * platformChooseTags and searchKeyword, feeds startSearch, which rebuilds all pages and tabs.
 * History clicks and search() do nothing until the type list and tags are both held, while the
 * search button passes the stored values as they are.
 */
package com.selnolia.control.phone.module.allsearch.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zalnorel.mylibrary.tool.Utils.toUrl
import com.zalnorel.mylibrary.utils.SPUtil
import com.zalnorel.mylibrary.view.AutoFlowLayoutManager
import com.zalnorel.neteaseapi.NeteaseApi
import com.zalnorel.neteaseapi.bean.AccessToken
import com.zalnorel.neteaseapi.config.NeteaseCloudConfig
import com.zalnorel.neteasecloud.util.Utils
import com.zalnorel.neteasecloud.adapter.FragmentViewPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.callback.StringCallback
import com.selnolia.calmradioapi.config.CalmRadioConfig
import com.selnolia.control.phone.R
import com.selnolia.control.phone.base.BaseFragment
import com.selnolia.control.phone.databinding.FragmentAllSearchBinding
import com.selnolia.control.phone.module.allsearch.AllSearchActivity
import com.selnolia.control.phone.module.allsearch.MusicSearchUtils
import com.selnolia.control.phone.module.allsearch.adapter.MusicSearchHistoryAdapter
import com.selnolia.control.phone.module.allsearch.api.AllSearchApi
import com.selnolia.control.phone.module.allsearch.bean.MusicPlatformInfo
import com.selnolia.control.phone.module.allsearch.bean.PlatformBean
import com.selnolia.control.phone.module.allsearch.bean.SearchTypeInfoBean
import com.selnolia.control.phone.module.allsearch.dialog.AllSearchDialog
import com.selnolia.control.phone.module.allsearch.dialog.MusicSearchPlatformDialog
import com.selnolia.control.phone.module.allsearch.dialog.MusicSearchTipsDialog
import com.selnolia.control.phone.online.utils.StringUtils
import com.selnolia.kkboxapi.config.KKBoxConfig
import com.selnolia.sonymusiclibrary.config.SonyConfig
import com.selnolia.soundcloudapi.SoundUserManager
import com.selnolia.soundcloudapi.api.SoundCloudApi
import com.selnolia.soundcloudapi.bean.SoundUserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Callback
import java.io.IOException
import java.util.ArrayList

/**
 * Description:全部搜索
 */
@SuppressLint("InflateParams")
class AllSearchFragment : BaseFragment(), TextWatcher, TextView.OnEditorActionListener {

    /**
     * Assigned in onCreateView; every view access goes through it, so nothing that touches the UI
     * may run before onCreateView.
     */
    lateinit var binding: FragmentAllSearchBinding
    private lateinit var searchHistoryAdapter: MusicSearchHistoryAdapter
    /**
     * Trimmed text of the search field, updated in afterTextChanged; null or empty stops the
     * automatic searches started by callbacks.
     */
    private var searchKeyword: String? = null
    /**
     * Latest content-type response; each entry in its data list becomes one result page and one
     * tab in startSearch.
     */
    private var searchTypeInfoBean: SearchTypeInfoBean? = null
    private var searchPageAdapter: FragmentViewPagerAdapter? = null
    /**
     * Comma-joined platform tags sent with every search; starts empty, is filled from defaultTags
     * once the platform list arrives if still empty, and is replaced by the filter dialog's
     * choice.
     */
    var platformChooseTags: String? = ""
    /**
     * Read in initView and sent with the platform-list request, so it must be loaded before
     * getPlatformChooseTags runs.
     */
    private var onlineTags: String = ""
    /**
     * Only used as the value inserted into the first-search tips message.
     */
    private var onlineNames: String = ""
    @JvmField
    var dialogTags: List<MusicPlatformInfo>? = null
    /**
     * Every received platform tag joined by commas; for tags "a" and "b" the loop builds "a,b,"
     * and the trailing comma is then deleted, leaving "a,b".
     */
    private val defaultTags = StringBuilder()
    /**
     * Index of the last selected tab; reapplied when pages are rebuilt so a new search opens on
     * the same type, and read by getTabView to colour the titles.
     */
    private var currentPos: Int = 0
    private var fragmentManager: FragmentManager? = null
    /**
     * Kept so the previous mediator can be detached before a new one is attached to the same
     * TabLayout and ViewPager.
     */
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Kept so the previous listener can be removed before a new one is added; otherwise each
     * search would stack another listener.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null


    fun setFm(fm: FragmentManager) {
        this.fragmentManager = fm
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAllSearchBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    /**
     * Loads the stored tags first because getPlatformChooseTags sends onlineTags with its request.
     */
    private fun initView() {
        onlineTags = SPUtil.getOnlineTags(requireContext())
        onlineNames = SPUtil.getOnlineNames(requireContext())
        // Swiping is off, so pages change only through tab selection.
        binding.viewPager.isUserInputEnabled = false
        //设备支持的平台
        getPlatformChooseTags()
        //搜索更改监听
        binding.searchContent.addTextChangedListener(this)
        //搜索历史
        val historyList: RecyclerView = binding.historyList
        // Must be created before initHistorySearchData at the end of this method, which calls
        // setList on this lateinit adapter.
        searchHistoryAdapter = MusicSearchHistoryAdapter(requireContext())
        historyList.layoutManager = AutoFlowLayoutManager()
        historyList.adapter = searchHistoryAdapter

        // Only finishes the host when it is an AllSearchActivity; in any other host the back
        // button does nothing.
        binding.back.setOnClickListener {
            if (requireActivity() is AllSearchActivity){
                requireActivity().finish()
            }
        }
        // Clearing the text fires afterTextChanged, which hides the results and shows the history
        // again.
        binding.clear.setOnClickListener { binding.searchContent.setText("") }
        binding.deleteHistory.setOnClickListener { v: View? ->
            val dialog: AllSearchDialog = AllSearchDialog(requireContext())
            dialog.setTitle(dialog.context.getString(R.string.box_delete_search_history_tip))
            // On confirm the stored search texts are deleted and the history section is hidden;
            // the adapter's current list is left as is.
            dialog.setOnDialogClickListener { isOk, _ ->
                if (isOk) {
                    com.selnolia.sonymusiclibrary.utils.SPUtil.deleteAllSearchText(dialog.context)
                    binding.searchHistoryLayout.visibility = View.GONE
                }
            }
            dialog.show()
        }
        initHistorySearchData(true)
        // Focus and the keyboard are requested 300 ms after setup, once the field has been posted
        // to the view.
        binding.searchContent.postDelayed({
            binding.searchContent.requestFocus() //获取焦点 光标出现
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.searchContent, 1)
        }, 300)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Text such as "  " trims to empty, so it hides the clear button and results and reloads
     * history; non-empty text only shows the clear button and starts no search.
     */
    override fun afterTextChanged(s: Editable?) {
        searchKeyword = s?.toString()?.trim()
        if (StringUtils.isEmpty(searchKeyword)) {
            binding.clear.visibility = View.GONE
            binding.searchResultLayout.visibility = View.GONE
            initHistorySearchData(true)
        } else {
            binding.clear.visibility = View.VISIBLE
        }
    }

    /**
     * Consumes every editor action without searching, so the keyboard's action key starts nothing;
     * searches come from the search button, history items and search().
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return true
    }

    /**
     * 加载搜索历史
     */
    private fun initHistorySearchData(isShow: Boolean) {
        // With isShow true the history section is shown only when the stored list is non-empty;
        // with false it is always hidden, but the adapter is refreshed in both cases.
        val list = com.selnolia.sonymusiclibrary.utils.SPUtil.getAllSearchText(requireContext())
        if (isShow) {
            if (list.isNotEmpty()) {
                binding.searchHistoryLayout.visibility = View.VISIBLE
            } else {
                binding.searchHistoryLayout.visibility = View.GONE
            }
        } else {
            binding.searchHistoryLayout.visibility = View.GONE
        }
        searchHistoryAdapter.setList(list)
        // The click listener is set again on every call; a click is ignored until both the type
        // list and platform tags are held.
        searchHistoryAdapter.setOnItemClickListener { _, items, position ->
            val tempBean = searchTypeInfoBean
            val platformTags = platformChooseTags
            if (tempBean != null && platformTags != null) {
                // Setting the text fires afterTextChanged, which updates searchKeyword to the
                // trimmed item before startSearch reads it.
                binding.searchContent.setText(items[position])
                binding.searchContent.setSelection(items[position].length)
                startSearch(tempBean, platformTags)
            }
        }
    }

    /**
     * 获取音乐搜索类型列表
     */
    fun searchContentType(platformChooseTags: String?) {
        val allSearchApi = AllSearchApi(context)
        // The response body is parsed with Gson into SearchTypeInfoBean on the callback's
        // conversion step.
        allSearchApi.getContentTypeList(this, platformChooseTags, object : AbsCallback<SearchTypeInfoBean>() {
            @Throws(IOException::class)
            override fun convertSuccess(response: Response?): SearchTypeInfoBean {
                val gson = Gson()
                return gson.fromJson(response?.body()?.string(), SearchTypeInfoBean::class.java)
            }

            override fun onSuccess(t: SearchTypeInfoBean?, call: Call?, response: Response?) {
                searchTypeInfoBean = t
                // When a keyword is already typed the new type list is searched at once, so
                // changing platforms in the filter dialog reruns the current search.
                if (searchKeyword != null && searchKeyword!!.isNotEmpty()) {
                    startSearch(searchTypeInfoBean, platformChooseTags)
                }
            }
        })
    }

    /**
     * 开启搜索
     */
    private fun startSearch(t: SearchTypeInfoBean?, platformChooseTags: String?) {
        // Each call builds a fresh page list and adapter, so pages from the previous search are
        // dropped.
        val fragments = ArrayList<Fragment>()
        t?.data?.forEach {
            // Each page gets the same tags and keyword and its own searchType from the type entry.
            val fragment = SearchContentFragment.newInstance(platformChooseTags, it.searchType.toString(), searchKeyword, childFragmentManager)
            fragments.add(fragment)
        }
        searchPageAdapter = FragmentViewPagerAdapter(activity, fragments)
        // Keeps one page on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter = searchPageAdapter
        // Reopens the type that was selected before the rebuild.
        binding.viewPager.currentItem = currentPos
        //更新tab切换
        tabMediator?.detach()
        // The configuration callback sets nothing; tab titles come from the custom views set in
        // the loop below.
        tabMediator = TabLayoutMediator(binding.searchResultTabs, binding.viewPager) { _, _ -> }
        tabMediator?.attach()
        // Each tab loses long-press and its tooltip (tooltipText needs API 26) and gets a custom
        // title view built from the same data list as the pages.
        for (i in 0 until binding.searchResultTabs.tabCount) {
            val tabLayout = binding.searchResultTabs.getTabAt(i)
            tabLayout?.let {
                it.view.isLongClickable = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it.view.tooltipText = null
                }
                it.customView = getTabView(t!!.data, i)
            }
        }
        //添加tab切换监听
        tabSelectedListener?.let { binding.searchResultTabs.removeOnTabSelectedListener(it) }
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Switches page without animation and stores the index in currentPos for later
                // rebuilds and colouring.
                binding.viewPager.setCurrentItem(tab.position, false)
                setTabItemSelectedStyle(tab, true)
                currentPos = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabItemSelectedStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
        binding.searchResultTabs.addOnTabSelectedListener(tabSelectedListener!!)
        binding.searchResultLayout.visibility = View.VISIBLE
        //记录搜索记录
        MusicSearchUtils.saveMusicPlatformSearchHistory(requireContext(),searchKeyword)
        initHistorySearchData(false)
    }

    /**
     * 获取平台支持列表
     */
    private fun getPlatformChooseTags() {
        val allSearchApi = AllSearchApi(context)
        allSearchApi.getPlatformList(this, onlineTags, object : AbsCallback<PlatformBean?>() {
            @Throws(IOException::class)
            override fun convertSuccess(response: Response?): PlatformBean? {
                val gson = Gson()
                return gson.fromJson(response?.body()?.string(), PlatformBean::class.java)
            }

            // When the response carries no data, neither the filter nor the search button gets a
            // click listener.
            override fun onSuccess(t: PlatformBean?, call: Call?, response: Response?) {
                dialogTags = t?.data
                if (dialogTags != null) {

                    // The filter listener is set on the main thread after a 200 ms delay;
                    // lifecycleScope cancels this if the fragment's lifecycle ends first.
                    lifecycleScope.launch(Dispatchers.IO) {
                        delay(200)
                        withContext(Dispatchers.Main) {
                            binding.filter.setOnClickListener {
                                MusicSearchPlatformDialog(requireContext(), platformChooseTags, dialogTags,device) { tags, isSelect ->
                                    binding.filter.isSelected = isSelect
                                    // Returns early only when no tags are held and the dialog
                                    // returns the same value; for example "" and "" returns, while
                                    // "a,b" and "a" stores "a" and requests the type list again.
                                    if (platformChooseTags.isNullOrEmpty() && tags == platformChooseTags) {
                                        return@MusicSearchPlatformDialog
                                    }
                                    platformChooseTags = tags
                                    if (platformChooseTags != null) {
                                        searchContentType(platformChooseTags)
                                    }
                                }.show()
                            }
                        }
                    }


                    var info: MusicPlatformInfo
                    // Tags kkboxmusic, sonymusic, calmradio, neteasemusic and soundcloud each
                    // trigger their own token request; any other tag is only appended to
                    // defaultTags.
                    for (re in dialogTags!!) {
                        info = re as MusicPlatformInfo
                        if (TextUtils.equals(info.tag, "kkboxmusic")) {
                            KKBoxConfig.getCurrentToken(context)
                        } else if (TextUtils.equals(info.tag, "sonymusic")) {
                            SonyConfig.getToken(context)
                        } else if (TextUtils.equals(info.tag, "calmradio")) {
                            CalmRadioConfig.getCalmRadioToken(context)
                        } else if (TextUtils.equals(info.tag, "neteasemusic")) {
                            getNeteaseMusicToken()
                        } else if (TextUtils.equals(info.tag, "soundcloud")) {
                            getSoundCloudToken()
                        }
                        defaultTags.append(info.tag).append(",")
                    }
                    if (defaultTags.isNotEmpty()) {
                        defaultTags.deleteCharAt(defaultTags.length - 1)
                    }
                    // Fills the tags only when none are chosen yet, so an earlier dialog choice is
                    // kept.
                    if (platformChooseTags == null || platformChooseTags!!.isEmpty()) {
                        platformChooseTags = defaultTags.toString()
                    }

                    // The first type list is requested with all received tags, whatever
                    // platformChooseTags holds.
                    searchContentType(defaultTags.toString())

                    binding.search.setOnClickListener {
                        if (searchKeyword.isNullOrEmpty()) return@setOnClickListener
                        // On the first search the tips dialog is shown and the search runs only
                        // after it is confirmed, which also stores the flag and hides the
                        // keyboard; later searches run directly.
                        if (!SPUtil.isShowMusicSearchTips(requireContext())) {
                            val messageTips = String.format(getString(R.string.musicsearch_dialog_content_tips), onlineNames)
                            MusicSearchTipsDialog(requireContext(), getString(R.string.home_item_all_search), messageTips) {
                                SPUtil.setShowMusicSearchTips(requireContext(), true)
                                Utils.hideKeyboard(binding.searchContent)
                                //记录搜索记录
                                if (!TextUtils.isEmpty(searchKeyword)) {
                                    startSearch(searchTypeInfoBean, platformChooseTags)
                                }
                            }.show()
                        } else {
                            if (!TextUtils.isEmpty(searchKeyword)) {
                                startSearch(searchTypeInfoBean, platformChooseTags)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * 获取SoundCloud token
     */
    fun getSoundCloudToken() {
        // Runs only while the fragment is attached; the application context is captured so the
        // user info can still be saved if the fragment detaches before the reply.
        if (context != null) {
            val appContext = requireContext().applicationContext
            val soundCloudApi = SoundCloudApi.getInstance(requireContext())
            soundCloudApi.userInfo.enqueue(object : Callback<SoundUserInfo?> {
                override fun onResponse(
                    call: retrofit2.Call<SoundUserInfo?>,
                    response: retrofit2.Response<SoundUserInfo?>,
                ) {
                    // A null body and any failure are ignored, leaving stored user info unchanged.
                    val userInfo = response.body()
                    if (userInfo != null) {
                        SoundUserManager.getInstance(appContext).saveUserInfo(userInfo)
                    }
                }

                override fun onFailure(call: retrofit2.Call<SoundUserInfo?>, t: Throwable) {}
            })
        }
    }

    /**
     * 获取网易云music token
     */
    fun getNeteaseMusicToken() {
        // Asks the device for login info; only a status of 200 leads to parsing the data object
        // and storing the access and refresh tokens before the API re-reads them.
        OkGo.get<String>(toUrl(device, "/ZidooMusicControl/v2/getNeteaseCloudLoginInfo")).execute(object : StringCallback() {
            override fun onSuccess(s: String, call: Call, response: Response) {
                try {
                    val resultObject = JSONObject(s)
                    if (resultObject.getInt("status") == 200) {
                        val dataObject = resultObject.getJSONObject("data")
                        val loginData = Gson().fromJson(dataObject.toString(), AccessToken::class.java)
                        loginData?.let {
                            NeteaseCloudConfig.setNeteaseAccessToken(context, it.accessToken)
                            NeteaseCloudConfig.setNeteaseRefreshToken(context, it.refreshToken)
                            NeteaseApi.getInstance(context).initToken()
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 获取搜索分类布局
     */
    private fun getTabView(searchTypeBeanList: List<SearchTypeInfoBean.SearchTypeBean>, position: Int): View {
        // The title colour follows currentPos, so only the tab at the remembered index starts
        // coloured as selected.
        val v = LayoutInflater.from(context).inflate(R.layout.item_all_search_tab, null, false)
        val title = v.findViewById<TextView>(R.id.tab_item_title)
        title.text = searchTypeBeanList[position].title
        if (position == currentPos) {
            title.setTextColor(ContextCompat.getColor(requireContext(), R.color.tunein_tab_text_selected))
        } else {
            title.setTextColor(ContextCompat.getColor(requireContext(), R.color.tunein_tab_text_normal))
        }
        return v
    }

    /**
     * 设置分类切换样式
     */
    private fun setTabItemSelectedStyle(tab: TabLayout.Tab, isSelected: Boolean) {
        // Tabs without a custom view are left unchanged.
        val customView = tab.customView ?: return
        val title = customView.findViewById<TextView>(R.id.tab_item_title)
        if (isSelected) {
            title.setTextColor(ContextCompat.getColor(requireContext(), R.color.tunein_tab_text_selected))
        } else {
            title.setTextColor(ContextCompat.getColor(requireContext(), R.color.tunein_tab_text_normal))
        }
    }


    /**
     * 开始搜索
     */
    fun search() {
        // Runs only with a keyword that is not blank, a loaded type list and non-null tags;
        // otherwise the call does nothing.
        if (!searchKeyword.isNullOrEmpty() && searchKeyword?.trim() != "" && searchTypeInfoBean != null && platformChooseTags != null) {
            startSearch(searchTypeInfoBean, platformChooseTags)
        }
    }

}
