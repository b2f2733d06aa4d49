/*
 * A search screen: a text field, a horizontal strip of saved search words, and tabs bound to a
 * pager with one BoxListFragment page per title in box_search_titles. A search takes the field's
 * text, passes it to the page at selectedPos and saves it through KKBoxConfig. Focusing the field
 * reloads and shows the history panel over the results, and losing focus swaps them back.
 * selectedPos is shared by the tab listener, setSelectedPos and searchText. isCancel, kept in sync
 * by the text watcher, decides whether tv_search searches or calls remove().
 */
package com.selnolia.kkbox.fragment.pad

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selnolia.kkbox.R
import com.selnolia.kkbox.adapter.BoxSearchTagAdapter
import com.selnolia.kkbox.adapter.BoxTabPageAdapter
import com.selnolia.kkbox.adapter.BoxTabViewHolder
import com.selnolia.kkbox.databinding.FragmentBoxSearchBinding
import com.selnolia.kkbox.dialog.KKBoxQuestionDialog
import com.selnolia.kkbox.fragment.BoxListFragment
import com.selnolia.kkboxapi.config.KKBoxConfig
import com.selnolia.kkboxapi.config.KKBoxDataContract
import com.selnolia.kkboxapi.util.AreaCodeUtil

class KKBoxSearchFragment: KKBoxBaseFragment<FragmentBoxSearchBinding>(),View.OnClickListener {

    private var historyAdapter: BoxSearchTagAdapter?= null
    private var tabPageAdapter:BoxTabPageAdapter? = null
    /**
     * Index of the page that receives searches. It is changed by tab selection and by
     * setSelectedPos(pos), and it marks which custom tab view starts out selected.
     */
    private var selectedPos = 0
    /**
     * True while the field is empty. In that state tv_search shows the cancel label, and clicking
     * it calls remove() instead of searching.
     */
    private var isCancel = true

    override fun getFM(): FragmentManager {
        // fm is asserted non-null, so calling this while fm is null throws.
        return fm!!
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBoxSearchBinding {
        return FragmentBoxSearchBinding.inflate(inflater,container,false)
    }

    override fun initView() {
        mBinding.tvSearch.setOnClickListener(this)
        mBinding.ivBack.setOnClickListener(this)
        mBinding.ivClear.setOnClickListener(this)
        mBinding.ivDelete.setOnClickListener(this)

        val layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        mBinding.recyclerHistory.layoutManager = layoutManager
        historyAdapter = BoxSearchTagAdapter(requireContext())
        mBinding.recyclerHistory.adapter = historyAdapter
        // Tapping a history tag fills the field and runs the search at once against the current
        // tab.
        historyAdapter?.setItemClickListener { item, position ->
            mBinding.etSearch.setText(item)
            searchText()
        }

        getHistoryWord()

        tabPageAdapter = BoxTabPageAdapter(requireActivity())
        val titles = resources.getStringArray(R.array.box_search_titles)
        // Pages are added in title order, so the order of the titles array must match the
        // positions mapped in addFragment.
        titles.toList().forEachIndexed { index, string ->
            addFragment(index,string)
        }
        mBinding.tabLayout.tabMode = if (AreaCodeUtil.isChinese(requireContext())) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
        mBinding.tabLayout.tabRippleColor = null
        mBinding.viewPager.setPageTransformer(null)
        mBinding.viewPager.isUserInputEnabled = false
        // The offscreen limit is set to the page count, so every page stays attached instead of
        // being recreated on tab switches.
        mBinding.viewPager.offscreenPageLimit =titles.toList().size
        mBinding.viewPager.adapter = tabPageAdapter
        // autoRefresh and smoothScroll are both false. Each tab's BoxTabViewHolder is stored in
        // tab.tag so the selection listener can restyle its text.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, false,false
        ) { tab, position ->
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_box_main_tab, null)
            val holder = BoxTabViewHolder(view)
            //设置横向padding
            if (AreaCodeUtil.isChinese(requireContext()))
                holder.text.setPadding(0,0,0,0)
            else
                holder.text.setPadding(resources.getDimension(R.dimen.sw_15dp).toInt(),0,resources.getDimension(R.dimen.sw_15dp).toInt(),0)
            holder.text.text = tabPageAdapter?.getPageTitle(position)
            holder.text.isSelected = position==selectedPos
            tab.tag = holder
            tab.customView = view
        }.attach()
        mBinding.tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab without a holder tag is ignored: it neither changes selectedPos nor
                // triggers a search.
                val holder = tab.tag as BoxTabViewHolder?
                holder?.let {
                    selectedPos = tab.position
                    holder.text.isSelected = true
                    // Switching tabs reruns the current keyword against the newly selected page.
                    // With an empty field this only hides the tabs and pager.
                    searchText()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val holder = tab.tag as BoxTabViewHolder?
                holder?.let {
                    holder.text.isSelected = false
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
        // The listener is already registered, so a non-zero selectedPos fires onTabSelected and a
        // search. For 0 the tab is already selected, and only the empty onTabReselected runs.
        setSelectedPos()
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                searchText()
                return@setOnEditorActionListener true
            }
            false
        }

        // Losing focus, which searchText() causes through clearFocus(), makes the results visible
        // again.
        mBinding.etSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus){
                getHistoryWord()
            }
            viewShowOrHide(hasFocus)
        }

        mBinding.etSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The check reads the field itself rather than s. Both give the current text.
                isCancel = if (mBinding.etSearch.text.toString().isEmpty()) {
                    mBinding.tvSearch.setText(R.string.cancel)
                    true
                } else {
                    mBinding.tvSearch.setText(R.string.box_search)
                    false
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

        mBinding.etSearch.apply {
            // The delayed request runs after the view has been laid out, and it fires the focus
            // listener, which shows the history panel.
            postDelayed({
                requestFocus()
            },250)
        }
    }

    /**
     * An index with no tab makes getTabAt return null, so nothing is selected and only selectedPos
     * changes.
     */
    fun setSelectedPos(pos:Int){
        selectedPos = pos
        setSelectedPos()
    }

    private fun setSelectedPos(){
        // Any exception from the lookup is printed and swallowed.
        try {
            val tab = mBinding.tabLayout.getTabAt(selectedPos)
            tab?.select()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    private fun addFragment(pos:Int,title:String){
        // list type passed to BoxListFragment for each search tab
        var type = KKBoxDataContract.KKBOX_SEARCH_TRACK
        // Positions above 3 keep the track default. For example, a fifth title would create a
        // second track-search page.
        when(pos){
            0 -> type = KKBoxDataContract.KKBOX_SEARCH_TRACK
            1 -> type = KKBoxDataContract.KKBOX_SEARCH_ALBUM
            2 -> type = KKBoxDataContract.KKBOX_SEARCH_PLAYLIST
            3 -> type = KKBoxDataContract.KKBOX_SEARCH_ARTIST
        }
        val listFragment = BoxListFragment(type,title)
        listFragment.setmFragmentmanager(fm)
        tabPageAdapter?.addFragment(listFragment,title)
    }

    /**
     * Each panel is switched only from the opposite state. A history panel set to GONE by
     * deleteHistory therefore stays hidden until getHistoryWord finds saved words.
     */
    private fun viewShowOrHide(show:Boolean){
        if (show){
            mBinding.contentLayout.visibility = View.INVISIBLE
            if (mBinding.historyLayout.visibility == View.INVISIBLE)
                mBinding.historyLayout.visibility = View.VISIBLE
        }else{
            mBinding.contentLayout.visibility = View.VISIBLE
            if (mBinding.historyLayout.visibility == View.VISIBLE)
                mBinding.historyLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * With no saved words, the list and panel are left unchanged. historyAdapter is asserted
     * non-null, so this must run after the adapter is created.
     */
    private fun getHistoryWord(){
        val historys = KKBoxConfig.getSearchText(requireContext())
        if (historys.isNotEmpty()){
            historyAdapter!!.setList(historys)
            mBinding.historyLayout.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_search -> {
                if (isCancel)
                    remove()
                else
                    searchText()
                // The keyboard is hidden in both branches.
                hideImm()
            }
            R.id.iv_back -> remove()
            R.id.iv_clear -> {
                // Clearing the text sets isCancel to true through the watcher.
                mBinding.etSearch.setText("")
                requestFocus()
            }
            R.id.iv_delete -> showDeleteHistoryDialog()
        }
    }

    private fun showDeleteHistoryDialog(){
        KKBoxQuestionDialog(requireContext())
            .setTitleRes(R.string.tip)
            .setContentRes(R.string.box_delete_search_history_tip)
            .setOnDialogClickListener { confirm, any ->
                if (confirm) {
                    // Only a confirmed dialog deletes; any other outcome leaves the history
                    // untouched.
                    deleteHistory()
                }
            }.show()
    }

    private fun deleteHistory(){
        KKBoxConfig.deleteSearchText(requireContext())
        // GONE, unlike INVISIBLE, is not matched by viewShowOrHide, so the emptied panel is not
        // shown again on focus.
        mBinding.historyLayout.visibility = View.GONE
    }

    private fun requestFocus(){
        mBinding.etSearch.requestFocus()
        val im = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.showSoftInput(mBinding.etSearch,InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideImm(){
        val im = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow(mBinding.etSearch.windowToken,InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * An empty keyword only hides the tabs and pager and saves nothing. Otherwise the keyword goes
     * to the page at selectedPos; for example, "abc" with selectedPos 2 goes to the third page.
     * The field then loses focus so results show, and the keyword is saved.
     */
    private fun searchText(){
        val keyword = mBinding.etSearch.text.toString()
        if (keyword.isEmpty()) {
            mBinding.tabLayout.visibility = View.GONE
            mBinding.viewPager.visibility = View.INVISIBLE
        } else {
            mBinding.tabLayout.visibility = View.VISIBLE
            mBinding.viewPager.visibility = View.VISIBLE
            // If getFragment returns null or a fragment that is not a BoxListFragment, the keyword
            // is neither applied nor saved.
            val fragment = tabPageAdapter!!.getFragment(selectedPos)
            fragment?.let {
                if (it is BoxListFragment) {
                    it.setSearchText(keyword)
                    mBinding.etSearch.clearFocus()
                    KKBoxConfig.saveSearchText(requireContext(), keyword)
                }
            }
        }
    }
}
