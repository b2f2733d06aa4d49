/*
 * Runs a search screen with a text box, lists of search history, hot words and live suggestions,
 * and tabbed result pages. initView wires the three list adapters, builds the tabs and pager, and
 * hooks up the text box. It then loads stored history and requests hot words through SonyApi.
 * Typing switches tv_search between cancel and search and requests suggestions on each change.
 * Submitting, tapping a list item or switching tab all go through searchText, which hands the
 * query to the SonyListFragment at selectedPos and stores it in history. Build the fragment
 * through newInstance so fm is set before initView runs, since each result page and getFM read it.
 */
package com.selnolia.sonymusic.pad

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.callback.AbsCallback
import com.selnolia.sonymusic.R
import com.selnolia.sonymusic.adapter.SonySearchSuggestAdapter
import com.selnolia.sonymusic.adapter.SonySearchTagAdapter
import com.selnolia.sonymusic.adapter.TabPageAdapter
import com.selnolia.sonymusic.adapter.TabViewHolder
import com.selnolia.sonymusic.base.SonyBaseFragment
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter
import com.selnolia.sonymusic.databinding.FragmentSonySearchBinding
import com.selnolia.sonymusic.dialog.SonyQuestionDialog
import com.selnolia.sonymusic.fragment.SonyListFragment
import com.selnolia.sonymusiclibrary.api.SonyApi
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean
import com.selnolia.sonymusiclibrary.bean.SonyHotWord
import com.selnolia.sonymusiclibrary.config.SonyContract
import com.selnolia.sonymusiclibrary.utils.DensityUtil
import com.selnolia.sonymusiclibrary.utils.SPUtil

import okhttp3.Call
import okhttp3.Response

/**
 * Serves as the click listener for the three header views and as the item listener for all three
 * lists, so a tapped history tag, hot word or suggestion runs a search the same way.
 */
class SonySearchFragment : SonyBaseFragment<FragmentSonySearchBinding>(), View.OnClickListener, SonyBaseRecyclerAdapter.ItemClickListener<String> {

    /**
     * True while the search box is empty: tv_search then shows the cancel text and closes the
     * screen instead of searching. It starts true because the box starts empty.
     */
    private var isCancel = true
    private var currentFragment: SonyListFragment? = null
    private var historyAdapter: SonySearchTagAdapter? = null
    private var hotWordAdapter: SonySearchTagAdapter? = null
    /**
     * Index of the current result tab. It is read when tab views are built and by searchText to
     * choose which page gets the query.
     */
    private var selectedPos = 0
    private var tabPageAdapter: TabPageAdapter? = null
    private var suggestAdapter: SonySearchSuggestAdapter? = null


    /**
     * Inflates without attaching to container, since the fragment framework adds the returned root
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSonySearchBinding  = FragmentSonySearchBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.ivBack.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)

        binding.recyclerHistory.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        historyAdapter = SonySearchTagAdapter(requireContext())
        historyAdapter?.setItemClickListener(this)
        binding.recyclerHistory.adapter = historyAdapter

        binding.recyclerHot.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        hotWordAdapter = SonySearchTagAdapter(requireContext())
        hotWordAdapter?.setItemClickListener(this)
        binding.recyclerHot.adapter = hotWordAdapter

        binding.recyclerSuggest.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        suggestAdapter = SonySearchSuggestAdapter()
        suggestAdapter?.setItemClickListener(this)
        binding.recyclerSuggest.adapter = suggestAdapter

        // Tabs and text box listeners are set up after the adapters exist. getHistoryWord and the
        // hot-word callback dereference those adapters with !!.
        initTabLayout()
        initEditTextSearch()
        getHistoryWord()
        getSearchHotWord()
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.iv_back -> {
                remove()
            }

            R.id.tv_search -> {
                // isCancel mirrors whether the text box is empty and is set in onTextChanged.
                if (isCancel) {
                    remove()
                } else {
                    searchText()
                }
            }

            R.id.iv_delete -> {
                showDeleteHistoryDialog()
            }
        }
    }

    private fun showDeleteHistoryDialog() {
        // History is removed only when the dialog reports ok; the text argument is ignored.
        SonyQuestionDialog(requireContext())
            .setTitleRes(R.string.sony_tip)
            .setContentRes(R.string.sony_delete_search_history_tip)
            .setOnDialogClickListener { ok, text ->
                if (ok) {
                    deleteHistory()
                }
            }
            .show()
    }

    private fun deleteHistory() {
        SPUtil.deleteSearchText(requireContext())
        // The layout is hidden and historyAdapter is emptied with it.
        historyAdapter?.setList(ArrayList())
        binding.historyLayout.visibility = View.GONE
    }

    private fun getHistoryWord() {
        val history = SPUtil.getSearchText(requireContext())
        // An empty history leaves historyLayout as it was.
        if (history.size != 0) {
            historyAdapter!!.setList(history)
            // History stays hidden while suggestions are showing, so refocusing a box that already
            // holds text does not show history alongside the suggestion list.
            if (binding.recyclerSuggest.visibility == View.GONE) {
                binding.historyLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun getSearchHotWord() {
        SonyApi.getInstance(requireContext())
            .searchHotWord(this, object : AbsCallback<SonyBaseBean<SonyHotWord>>() {
                override fun convertSuccess(response: Response): SonyBaseBean<SonyHotWord> {
                    // TypeToken keeps the generic argument, which a plain class literal loses to
                    // erasure, so Gson can build SonyHotWord inside the body. body()!! throws if
                    // the response has no body.
                    val type = object : TypeToken<SonyBaseBean<SonyHotWord>>() {}.type
                    return Gson().fromJson(response.body()!!.string(), type)
                }

                override fun onSuccess(data: SonyBaseBean<SonyHotWord>?, call: Call,
                    response: Response) {
                    if (data?.body != null) {
                        data.body.hotwords?.let {
                            if (it.size != 0) {
                                // The hot list is always filled but shown only when nothing is
                                // typed. suggestShowOrHide(false) can show it later, based on the
                                // adapter's item count.
                                if (TextUtils.isEmpty(binding.etSearch.text)) {
                                    binding.hotLayout.visibility = View.VISIBLE
                                }
                                hotWordAdapter!!.setList(it)
                            }
                        }
                    }
                }
            })
    }

    private fun getSearchSuggest(text: String) {
        SonyApi.getInstance(requireContext())
            .searchSuggest(this, text, object : AbsCallback<SonyBaseBean<SonyHotWord>>() {
                override fun convertSuccess(response: Response): SonyBaseBean<SonyHotWord> {
                    val type = object : TypeToken<SonyBaseBean<SonyHotWord>>() {}.type
                    return Gson().fromJson(response.body()!!.string(), type)
                }

                // Suggestions use the same bean type as hot words but read its suggests field. One
                // request is sent per text change, carrying the text at that moment.
                override fun onSuccess(data: SonyBaseBean<SonyHotWord>?, call: Call?,
                    response: Response?) {
                    if (data?.body != null) {
                        data.body.suggests?.let {
                            // An empty suggestion result clears the previous suggestions from the
                            // list.
                            suggestAdapter!!.setList(data.body.suggests)
                        }
                    }
                }
            })
    }

    private fun initTabLayout() {
        tabPageAdapter = TabPageAdapter(requireActivity())
        val titles = resources.getStringArray(R.array.sony_search_titles)
        titles.toList().forEachIndexed { index, title ->
            addFragment(index, title)
        }
        // No ripple and no page transformer. With user input disabled the pager cannot be swiped,
        // so pages change only through tab selection.
        binding.tabLayout.setTabRippleColor(null)
        binding.viewPager.setPageTransformer(null)
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = tabPageAdapter
        // autoRefresh and smoothScroll are both false. Each tab gets a custom view, and its holder
        // is kept in tab.tag so the listener below can toggle the text selection and indicator
        // image.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, false, false) { tab, position ->
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_sony_main_tab, null)
            val holder = TabViewHolder(view)
            holder.lLayout.setPadding(0, 0, DensityUtil.dp2px(requireContext(), 100), 0)
            holder.text.text = tabPageAdapter?.getPageTitle(position)
            holder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.5f)
            // Only the tab at selectedPos starts selected with its image visible. For example,
            // with selectedPos 0, tab 0 shows the image and every other tab hides it.
            holder.text.isSelected = position == selectedPos
            holder.image.visibility = if (position != selectedPos) View.GONE else View.VISIBLE
            tab.tag = holder
            tab.customView = view
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Selecting a tab runs showFragment, which searches again so the new page gets the
            // current text.
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.tag as TabViewHolder?)?.let {
                    // selectedPos must be updated before showFragment because searchText picks the
                    // page by it.
                    selectedPos = tab.position
                    it.text.isSelected = true
                    it.image.visibility = View.VISIBLE
                    showFragment(selectedPos)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.tag as TabViewHolder?)?.let {
                    it.text.isSelected = false
                    it.image.visibility = View.GONE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        try {
            // Any exception from selecting the initial tab is caught and printed.
            binding.tabLayout.getTabAt(selectedPos)?.select()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun initEditTextSearch() {
        // Gaining focus reloads history and swaps contentLayout for helpLayout. Losing focus,
        // which searchText causes through clearFocus, swaps them back.
        binding.etSearch.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                getHistoryWord()
            }
            viewShowOrHide(hasFocus)
        }
        binding.etSearch.setOnEditorActionListener { _, i, _ ->
            return@setOnEditorActionListener if (i == EditorInfo.IME_ACTION_SEARCH) {
                searchText()
                true
            } else {
                false
            }
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reads the box's full text rather than the s argument. For example, deleting the
                // last character gives an empty key, so tv_search reverts to cancel and the
                // suggestion list hides.
                val key = binding.etSearch.text.toString()
                if (TextUtils.isEmpty(key)) {
                    binding.tvSearch.setText(R.string.sony_cancel)
                    isCancel = true
                    suggestShowOrHide(false)
                } else {
                    binding.tvSearch.setText(R.string.sony_search)
                    isCancel = false
                    suggestShowOrHide(true)
                    getSearchSuggest(key)
                }
            }

            override fun afterTextChanged(s: Editable) {}

        })
        // Focus and keyboard are requested 250 ms later. The isAdded check skips this if the
        // fragment is detached by then, since requireContext would throw.
        binding.etSearch.postDelayed({ if (isAdded) requestFocus() }, 250)
    }

    // Tab position selects the list type of the search result page
    private fun addFragment(pos: Int, title: String) {
        // Positions other than 0 to 3 add no page. Each page receives fm through
        // setMfragmentManager, so fm must already be set.
        when(pos) {
            0 -> {
                val albumList = SonyListFragment(SonyContract.SONY_SEARCH_ALBUM).apply {
                    setMfragmentManager(fm)
                }
                tabPageAdapter!!.addFragment(albumList, title)
            }

            1 -> {
                val trackList = SonyListFragment(SonyContract.SONY_SEARCH_TRACK).apply {
                    setMfragmentManager(fm)
                }
                tabPageAdapter!!.addFragment(trackList, title)
            }

            2 -> {
                val playlistList = SonyListFragment(SonyContract.SONY_SEARCH_PLAYLIST).apply {
                    setMfragmentManager(fm)
                }
                tabPageAdapter!!.addFragment(playlistList, title)
            }

            3 -> {
                val artistList = SonyListFragment(SonyContract.SONY_SEARCH_ARTIST).apply {
                    setMfragmentManager(fm)
                }
                tabPageAdapter!!.addFragment(artistList, title)
            }
        }
    }

    override fun getFM(): FragmentManager {
        // Throws NullPointerException if the fragment was not created through newInstance.
        return fm!!
    }

    override fun itemClick(data: String?, position: Int) {
        // setText fires onTextChanged, which requests suggestions before searchText runs the
        // search.
        binding.etSearch.setText(data)
        searchText()
    }

    private fun showFragment(tabPosition: Int) {
        // tabPosition is unused; searchText reads selectedPos, which onTabSelected has just set.
        searchText()
    }

    private fun searchText() {
        // Clearing focus first hides the keyboard and, through the focus listener, shows
        // contentLayout again.
        clearFocus()
        val key = binding.etSearch.text.toString()
        // An empty query hides the tabs and makes the pager INVISIBLE, so the pager keeps its
        // layout space.
        if (TextUtils.isEmpty(key)) {
            binding.tabLayout.visibility = View.GONE
            binding.viewPager.visibility = View.INVISIBLE
            return
        }
        binding.tabLayout.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE
        // getFragment may return null, in which case nothing is searched or saved.
        val fragment = tabPageAdapter!!.getFragment(selectedPos) ?: return
        if (fragment is SonyListFragment) {
            fragment.setSearchText(key)
            // The query is stored in history only after it reaches a SonyListFragment page.
            SPUtil.saveSearchText(requireContext(), key)
        }
    }

    private fun requestFocus() {
        binding.etSearch.requestFocus()
        val imm: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.etSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun clearFocus() {
        binding.etSearch.clearFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(binding.etSearch.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * inputSearch is true while the box has focus; the two layouts are swapped between VISIBLE and
     * INVISIBLE.
     */
    private fun viewShowOrHide(inputSearch: Boolean) {
        if (inputSearch) {
            binding.contentLayout.visibility = View.INVISIBLE
            binding.helpLayout.visibility = View.VISIBLE
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            binding.helpLayout.visibility = View.INVISIBLE
        }
    }

    private fun suggestShowOrHide(isShow: Boolean) {
        if (isShow) {
            binding.recyclerSuggest.visibility = View.VISIBLE
            binding.historyLayout.visibility = View.GONE
            binding.hotLayout.visibility = View.GONE
        } else {
            binding.recyclerSuggest.visibility = View.GONE
            // Hiding suggestions brings back history and hot words only when their adapters hold
            // items. An empty section keeps whatever visibility it had.
            if ((historyAdapter?.itemCount ?: 0) > 0) {
                binding.historyLayout.visibility = View.VISIBLE
            }
            if ((hotWordAdapter?.itemCount ?: 0) > 0) {
                binding.hotLayout.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        fun newInstance(fragmentManager: FragmentManager): SonySearchFragment {
            val fragment = SonySearchFragment()
            // fm is set before the fragment is returned, so it is available when initView builds
            // the pages.
            fragment.fm = fragmentManager
            return fragment
        }
    }
}
