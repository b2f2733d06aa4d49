/*
 * Runs a keyword search over the file entries that UpnpSearchApi returns, shows the results as a
 * paged list, and keeps past keywords per drive kind as tappable history items. Arguments are read
 * in onCreate, so the history key is set before initView loads the saved history. search() fetches
 * the first page and resets the paging state. Scrolling near the end of the list triggers
 * loadMore(), which continues from the last response kept in upnpItemBean. Requests run on
 * Dispatchers.IO, and view changes go back to the main thread through withContext or
 * startProgress; tapping a result opens a folder screen or plays the file.
 */
package com.selnolia.control.phone.online.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnorel.mylibrary.base.BaseFragment
import com.zalnorel.mylibrary.bean.MenuInfo
import com.zalnorel.mylibrary.utils.SPUtil
import com.zalnorel.mylibrary.utils.SpaceItemDecoration
import com.zalnorel.mylibrary.view.AutoFlowLayoutManager
import com.zalnorel.tunein.R
import com.google.gson.Gson
import com.selnolia.control.file.dialog.SortPopWindow
import com.selnolia.control.phone.online.activity.UpnpActivity
import com.selnolia.control.phone.online.activity.UpnpSearchActivity
import com.selnolia.control.phone.online.adapter.UpnpFileItemAdapter
import com.selnolia.control.phone.online.adapter.UpnpSearchHistoryAdapter
import com.selnolia.control.phone.online.bean.UpnpDeviceBean
import com.selnolia.control.phone.online.bean.UpnpDeviceBean.FileListBean
import com.selnolia.control.phone.online.databinding.FragmentUpnpSearchBinding
import com.selnolia.control.phone.online.dialog.ConfirmDialog
import com.selnolia.control.phone.online.utils.StringUtils
import com.selnolia.control.phone.online.utils.UpnpSearchApi
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.garrotec.tool.recycle.BaseRecyclerAdapter

class UpnpSearchFragment : BaseFragment(),
    TextWatcher,
    TextView.OnEditorActionListener,
    BaseRecyclerAdapter.OnItemClickListener<FileListBean> {

    private lateinit var binding: FragmentUpnpSearchBinding
    private lateinit var searchHistoryAdapter: UpnpSearchHistoryAdapter
    private var directoryUrl: String? = null
    private var netType = 0
    private var mSort = 0
    private var mId: Long = 0
    private var fragmentManager: FragmentManager? = null

    fun setFm(fm: FragmentManager) {
        fragmentManager = fm
    }
    var mUpnpDeviceListAdapter: UpnpFileItemAdapter? = null
    /**
     * Holds the highest attached adapter position plus one; it only grows until search() or an
     * emptied keyword resets it to zero, so each end-of-list position can start loadMore once.
     */
    private var focusPosition = 0.0
    /**
     * The most recent parsed response; loadMore reads its next link for netType 7, and each new
     * page replaces it.
     */
    private var upnpItemBean: UpnpDeviceBean? = null
    private var mode = 0
    /**
     * Always the trimmed text of the search field, kept in step by afterTextChanged and read by
     * every request.
     */
    private var searchKeyword: String = ""
    /**
     * Only the paging coroutine is kept here, so search() can cancel a page still loading for the
     * previous keyword.
     */
    private var loadMoreJob: Job? = null

    /**
     * 文件类型 0 全部 1 当前目录
     */
    private var sortType = 0
    private var driveId: String = ""
    /**
     * Selects which stored history list SPUtil reads, saves and deletes, so each drive kind keeps
     * its own keywords.
     */
    private var key: String = "baidu"

    companion object {
        /**
         * Page size used to turn the current item count into a page number in loadMore.
         */
        const val count: Int = 50
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called here rather than in onCreateView so that key and the other arguments are set
        // before initView reads the history.
        initData()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUpnpSearchBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initData() {
        val bundle = this.arguments
        if (bundle != null) {
            directoryUrl = bundle.getString("directoryUrl")
            netType = bundle.getInt("netType")
            mId = bundle.getLong("mId")
            mode = bundle.getInt("mode")
            driveId = bundle.getString("driveId", "")
        }
        // netType 4 gets one history key and every other value shares the second one.
        key = if (netType == 4) {
            "baidu"
        } else {
            "aliyun"
        }

    }

    private fun initView() {
        binding.historyList.layoutManager = AutoFlowLayoutManager()
        searchHistoryAdapter = UpnpSearchHistoryAdapter(requireContext())
        binding.historyList.adapter = searchHistoryAdapter

        binding.resultList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mUpnpDeviceListAdapter = UpnpFileItemAdapter()
        binding.resultList.adapter = mUpnpDeviceListAdapter
        binding.resultList.addItemDecoration(SpaceItemDecoration(requireContext(), 0, 5, 0, 0, 1))
        mUpnpDeviceListAdapter?.setOnItemClickListener(this)

        binding.resultList.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // The adapter is expected to store each item view's position as an Int in its tag;
                // any other tag makes this cast throw.
                val position = view.tag as Int
                val fp = position + 1
                // Example: with 50 items, loadMore fires when position 47 attaches (fp 48 equals
                // 50 - 2); scrolling back up never fires it again, because focusPosition is
                // already higher.
                if (focusPosition < fp) {
                    focusPosition = fp.toDouble()
                    view.tag?.let {
                        if (mUpnpDeviceListAdapter!!.itemCount - 1 - 1 == fp) {
                            loadMore()
                        }
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {

            }
        })

        binding.back.setOnClickListener {
            // When hosted by UpnpSearchActivity the whole screen closes; otherwise only this
            // fragment is removed.
            if (requireActivity() is UpnpSearchActivity) {
                requireActivity().finish()
            } else {
                remove()
            }
        }
        binding.searchContent.addTextChangedListener(this)
        binding.searchContent.setOnEditorActionListener(this)




        binding.clear.setOnClickListener {
            binding.searchContent.setText("")
        }
        binding.deleteHistory.setOnClickListener {
            val confirmDialog = ConfirmDialog<Any>(requireContext())
            confirmDialog.setMessage(R.string.box_delete_search_history_tip)
            // Only runs after the user confirms; it clears the stored keywords for the current key
            // and hides the history block.
            confirmDialog.setOnConfirmListener { _, _ ->
                SPUtil.deleteUpnpSearchText(requireContext(), key)
                binding.searchHistoryLayout.visibility = View.GONE
            }
            confirmDialog.show()
        }
        // Shows the history block only when there is at least one saved keyword.
        initHistorySearchData(true)

        // Waits 300 ms so that the field is laid out and can take focus before the soft keyboard
        // is requested.
        binding.searchContent.postDelayed({
            binding.searchContent.requestFocus()
            val inputManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(binding.searchContent, InputMethodManager.SHOW_IMPLICIT)
        }, 300)
        binding.filterAll.setOnClickListener {
            sort(it)
        }
        binding.search.setOnClickListener {
            // Blank keywords are ignored, so the search button never sends an empty query.
            if (!StringUtils.isEmpty(searchKeyword)) {
                search()
            }
        }
    }

    private fun loadMore() {
        // Only appends to the current list; the first page always comes from search().
        loadMoreJob = lifecycleScope.launch(Dispatchers.IO) {
            mUpnpDeviceListAdapter ?: return@launch
            var result = upnpItemBean
            // Safe to call from this IO coroutine because startProgress switches to the main
            // thread itself.
            startProgress(true)
            // netType 4: Baidu, 7: Aliyun
            if (netType == 4) {
                // Integer division gives the next page; for example, 50 items give 50 / 50 + 1 =
                // 2, and 75 items also give page 2.
                val page: Int = (mUpnpDeviceListAdapter!!.itemCount / count) + 1
                val jsonString = UpnpSearchApi.searchBaiduFileListBean(
                    getDevice(),
                    netType,
                    0,
                    mUpnpDeviceListAdapter!!.itemCount,
                    directoryUrl,
                    mode,
                    sortType == 0,
                    searchKeyword,
                    page
                )
                result = Gson().fromJson(jsonString, UpnpDeviceBean::class.java)
            } else if (netType == 7) {
                // netType 7 pages by the next link of the last response; when that link is null or
                // empty there is no further page, so the spinner is hidden and nothing is
                // requested.
                val marker =
                    if (upnpItemBean != null && !TextUtils.isEmpty(upnpItemBean!!.getNextLink())) {
                        upnpItemBean!!.getNextLink()
                    } else {
                        null
                    } ?: run {
                        startProgress(false)
                        return@launch
                    }
                val jsonString = UpnpSearchApi.searchAliYunFileListBean(
                    getDevice(),
                    netType,
                    0,
                    mUpnpDeviceListAdapter!!.itemCount,
                    driveId,
                    marker,
                    directoryUrl,
                    mode,
                    sortType == 0,
                    searchKeyword
                )
                result = Gson().fromJson(jsonString, UpnpDeviceBean::class.java)
            }
            startProgress(false)
            // A null parse result stops here, leaving the list and upnpItemBean unchanged.
            val bean = result ?: return@launch
            withContext(Dispatchers.Main) {
                // Stored before the empty check, so the next loadMore uses this response's next
                // link even when this page added nothing.
                upnpItemBean = bean
                // A status of -2, a null list or an empty list means no more results; the existing
                // items stay as they are.
                if (bean.status == -2 || bean.getFileList() == null || bean.getFileList()
                        .isEmpty()
                ) {
                    Log.d("23331", "loadMore: no more")
                } else {
                    val list = bean.getFileList()
                    mUpnpDeviceListAdapter?.addAll(list)
                }
            }
        }
    }

    private fun sort(v: View) {
        // Converts the dp sizes below to pixels; at density 3 the popup is 408 px wide and is
        // shifted -309 px horizontally and 27 px down from the filter button.
        val dp = requireContext().resources.displayMetrics.density
        object : SortPopWindow(requireContext(), (136 * dp).toInt(), sortType) {
            override fun onCreateMenus(): MutableList<MenuInfo> {
                val sortMenus = mutableListOf<MenuInfo>()
                sortMenus.add(MenuInfo(0, R.string.all_kind))
                sortMenus.add(MenuInfo(1, R.string.current_kind))
                return sortMenus
            }

            override fun onMenu(menu: MenuInfo) {
                // Menu type 0 searches everything and 1 searches only the current directory; this
                // is passed on as the sortType == 0 flag, and a non-empty keyword is searched
                // again at once.
                sortType = menu.type
                binding.filterAll.setText(menu.name)
                if (!StringUtils.isEmpty(searchKeyword)) {
                    search()
                }
            }
        }.showAsDropDown(
            v,
            (-103 * dp).toInt(), (9 * dp).toInt()
        )

    }


    /**
     * Clears focusPosition and upnpItemBean, then saves the keyword to history. The
     * load-more trigger and the Aliyun marker then start from the first page again.
     */
    private fun search() {
        // Cancelling stops an unfinished page from the old keyword from reaching its withContext
        // block and appending stale items.
        loadMoreJob?.cancel()
        focusPosition = 0.0
        upnpItemBean = null
        lifecycleScope.launch(Dispatchers.IO) {
            // The keyword is saved before the request, so it goes into history even when the
            // search returns nothing.
            SPUtil.saveUpnpSearchText(requireContext(), key, searchKeyword)
            startProgress(true)
            // The first page always starts at offset 0: page 1 for netType 4, and a null marker
            // for every other netType.
            val jsonString = if (netType == 4) {
                UpnpSearchApi.searchBaiduFileListBean(
                    getDevice(),
                    netType,
                    0,
                    0,
                    directoryUrl,
                    mode,
                    sortType == 0,
                    searchKeyword,
                    1
                )
            } else {
                UpnpSearchApi.searchAliYunFileListBean(
                    getDevice(),
                    netType,
                    0,
                    0,
                    driveId,
                    null,
                    directoryUrl,
                    mode,
                    sortType == 0,
                    searchKeyword
                )
            }
            upnpItemBean = Gson().fromJson(jsonString, UpnpDeviceBean::class.java)
            // When parsing yields null, only the spinner is hidden, and the earlier results stay
            // on screen.
            val bean = upnpItemBean ?: run {
                startProgress(false)
                return@launch
            }
            withContext(Dispatchers.Main) {
                startProgress(false)
                // An empty or -2 result still shows the results area, but with the list cleared
                // and the no-data view visible instead of the history.
                if (bean.status == -2 || bean.getFileList() == null || bean.getFileList()
                        .isEmpty()
                ) {
                    binding.noData.visibility = View.VISIBLE
                    mUpnpDeviceListAdapter?.setList(emptyList())
                    binding.searchResultLayout.visibility = View.VISIBLE
                    binding.searchHistoryLayout.visibility = View.GONE
                } else {
                    val list = bean.getFileList()
                    mUpnpDeviceListAdapter?.setList(list)
                    binding.searchResultLayout.visibility = View.VISIBLE
                    binding.searchHistoryLayout.visibility = View.GONE
                    binding.noData.visibility = View.GONE
                }
            }
        }
    }


    fun startProgress(isShow: Boolean) {
        // lifecycleScope runs on the main thread, so the IO coroutines can call this to change the
        // spinner view.
        lifecycleScope.launch {
            binding.progress.visibility = if (isShow) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun initHistorySearchData(isShow: Boolean) {
        val list =
            SPUtil.getUpnpSearchHistory(requireContext(), key)
        // Passing false always hides the history; passing true shows it only when saved keywords
        // exist.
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
        // Setting the text fires afterTextChanged, which stores the trimmed text; the next line
        // then stores the raw history entry, and the cursor is moved to the end before searching.
        searchHistoryAdapter.setItemClickListener { t, _ ->
            binding.searchContent.setText(t)
            searchKeyword = t
            binding.searchContent.setSelection(searchKeyword.length)
            search()
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        // Runs on every edit, so searchKeyword always follows what the field currently shows.
        searchKeyword = p0?.toString()?.trim().toString()
        // Clearing the field resets paging, hides the results and reloads the history from
        // storage, so keywords saved by recent searches appear.
        if (StringUtils.isEmpty(searchKeyword)) {
            focusPosition = 0.0
            upnpItemBean = null
            binding.clear.visibility = View.GONE
            binding.searchResultLayout.visibility = View.GONE
            initHistorySearchData(true)
        } else {
            binding.clear.visibility = View.VISIBLE
        }

    }

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returns true only when it started a search, so other IME actions and blank keywords
        // still get the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && searchKeyword.isNotEmpty()) {
            search()
            return true
        }
        return false

    }

    override fun onItemClick(
        v: View?,
        list: MutableList<FileListBean>,
        position: Int
    ) {
        val fileListBean = list[position]
        // Folders and devices open in UpnpActivity, with the whole entry passed as a Serializable
        // extra together with netType and driveId.
        if (fileListBean.isIsDir || fileListBean.isIsDevice) {
            startActivity(
                Intent(requireActivity(), UpnpActivity::class.java)
                    .putExtra("netType", netType)
                    .putExtra("title", list[position].name)
                    .putExtra("fileListBean", fileListBean as Serializable)
                    .putExtra("driveId", driveId)
            )
        } else {
            if (fileListBean.isSupported) {
                // Playback happens only when the host is UpnpSearchActivity; under any other host,
                // tapping a supported file does nothing.
                when (requireActivity()) {
                    is UpnpSearchActivity -> (requireActivity() as UpnpSearchActivity).playAudio(
                        directoryUrl,
                        fileListBean
                    )
                }
            } else {
                toast(R.string.not_support)
            }
        }
    }
}
