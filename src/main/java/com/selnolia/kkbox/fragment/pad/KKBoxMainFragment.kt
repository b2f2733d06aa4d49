/*
 * Builds the main tabbed browse screen once a device token request succeeds. initView gets the
 * activity-scoped BoxMainVM, starts the token request through the userInfo getter, and wires the
 * search and refresh buttons. A non-null token shows the tabs, saves the token and calls setView.
 * A missing token shows the not-logged-in tip instead. setView fills the pager adapter with one
 * child fragment per title and attaches a TabLayoutMediator whose custom tab views are restyled by
 * a selection listener. selectedPos is shared by the ViewModel observer, the mediator and that
 * listener, and a position posted before the tabs exist is applied when setView ends.
 */
package com.selnolia.kkbox.fragment.pad

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayoutMediator
import com.selnolia.kkbox.R
import com.selnolia.kkbox.adapter.BoxTabPageAdapter
import com.selnolia.kkbox.adapter.BoxTabViewHolder
import com.selnolia.kkbox.databinding.FragmentKkboxMainBinding
import com.selnolia.kkbox.fragment.BoxChildChartsFragment
import com.selnolia.kkbox.fragment.BoxChildFeaturedFragment
import com.selnolia.kkbox.fragment.BoxChildGenreFragment
import com.selnolia.kkbox.fragment.BoxChildMyFragment
import com.selnolia.kkbox.fragment.BoxChildRadioFragment
import com.selnolia.kkbox.viewmodel.BoxMainVM
import com.selnolia.kkboxapi.api.KKBoxDeviceApi
import com.selnolia.kkboxapi.bean.BoxDeviceToken
import com.selnolia.kkboxapi.config.KKBoxConfig
import com.selnolia.kkboxapi.util.AreaCodeUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KKBoxMainFragment : KKBoxBaseFragment<FragmentKkboxMainBinding>(), View.OnClickListener {

    private var tabPageAdapter: BoxTabPageAdapter? = null
    /**
     * Assigned at the start of initView, before the observer or anything else reads it.
     */
    private lateinit var vm: BoxMainVM
    /**
     * Tab index that should be selected. It is written by the ViewModel observer and by
     * onTabSelected, and read when tab views are built.
     */
    private var selectedPos = 0

    override fun getFM(): FragmentManager {
        return childFragmentManager
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentKkboxMainBinding {
        return FragmentKkboxMainBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Scoped to the activity, so other fragments in the same activity that get BoxMainVM can
        // post a tab position here.
        vm = ViewModelProvider(requireActivity())[BoxMainVM::class.java]
        // If this fires before setView, getTabAt returns null and only the stored index survives
        // until setView applies it.
        vm.mainData.observe(this) { position: Int ->
            setSelectedPos(position)
        }
        KKBoxDeviceApi.setApiNull()
        mBinding.searchLayout.setOnClickListener(this)
        mBinding.ivRefresh.setOnClickListener(this)
        // Reading the property runs its getter, which starts the token request; the value itself
        // is only Unit.
        userInfo
    }

    private fun setView() {
        tabPageAdapter = BoxTabPageAdapter(requireActivity())
        val titles =
            resources.getStringArray(R.array.box_found_titles).toList()
        // Page order follows the string array, so titles[i] is paired with the fragment that
        // addFragment maps to index i.
        for (i in titles.indices) {
            addFragment(i, titles[i])
        }
        mBinding.tabLayout.tabMode =
            if (AreaCodeUtil.isChinese(requireContext())) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
        mBinding.tabLayout.tabRippleColor = null
        mBinding.viewPager.setPageTransformer(null)
        // Swiping is disabled, so pages change only through tab taps or setSelectedPos.
        mBinding.viewPager.isUserInputEnabled = false
        // Setting the limit to the page count keeps every page loaded once it has been created.
        mBinding.viewPager.offscreenPageLimit = titles.size
        mBinding.viewPager.adapter = tabPageAdapter
        // With autoRefresh and smoothScroll both false, tabs are not rebuilt when adapter data
        // changes and selecting a tab jumps to its page.
        TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPager, false, false
        ) { tab: TabLayout.Tab, position: Int ->
            val v = LayoutInflater.from(requireContext()).inflate(R.layout.item_box_main_tab, null)
            val holder = BoxTabViewHolder(v)
            if (AreaCodeUtil.isChinese(requireContext())) {
                holder.text.setPadding(0, 0, 0, 0)
            } else {
                holder.text.setPadding(
                    resources.getDimension(R.dimen.sw_15dp).toInt(), 0,
                    resources.getDimension(R.dimen.sw_15dp).toInt(), 0
                )
            }
            holder.text.text = tabPageAdapter?.getPageTitle(position)
            // The first styling is taken from selectedPos at attach time; later changes go through
            // the listener below.
            holder.text.isSelected = position == selectedPos
            holder.text.setTypeface(null, if (position == selectedPos) Typeface.BOLD else Typeface.NORMAL)
            holder.text.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, requireContext().resources.getDimension(
                    if (position == selectedPos) R.dimen.sw_16sp else R.dimen.sw_14sp
                )
            )
            // The holder is stored in the tag so the listener can restyle this tab's text without
            // looking up its views again.
            tab.tag = holder
            tab.customView = v
        }.attach()
        mBinding.tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val holder = tab.tag as BoxTabViewHolder?
                if (holder != null) {
                    // selectedPos is updated only on selection, so it always names the last tab
                    // picked by a tap or by setSelectedPos.
                    selectedPos = tab.position
                    holder.text.isSelected = true
                    holder.text.setTypeface(null, Typeface.BOLD)
                    holder.text.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, requireContext().resources.getDimension(
                            R.dimen.sw_16sp
                        )
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val holder = tab.tag as BoxTabViewHolder?
                if (holder != null) {
                    holder.text.isSelected = false
                    holder.text.setTypeface(null, Typeface.NORMAL)
                    holder.text.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, requireContext().resources.getDimension(
                            R.dimen.sw_14sp
                        )
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // This applies a position posted earlier. For example, if 3 arrived before login finished,
        // tab 3 is selected now.
        setSelectedPos()
    }

    /**
     * Each read of this property sends a new token request; initView and the refresh button both
     * use it that way.
     */
    private val userInfo: Unit
        get() {
            mBinding.pbLoad.visibility = View.VISIBLE
            KKBoxDeviceApi.getInstance(requireContext()).getBoxToken(false)
                .enqueue(object : Callback<BoxDeviceToken> {
                    override fun onResponse(
                        call: Call<BoxDeviceToken>,
                        response: Response<BoxDeviceToken>
                    ) {
                        // This guard stops the callback from touching mBinding after the fragment
                        // has been detached or its view destroyed.
                        if (!isAdded || view == null) return
                        // Success needs both a body and its data field; a response without either
                        // one shows the login tip.
                        if (response.body() != null && response.body()!!.data != null) {
                            isShowNoLogin(false)
                            KKBoxConfig.saveLoginToken(requireContext(), response.body()!!.data)
                            KKBoxConfig.getMeAndTerritory(requireContext())
                            setView()
                        } else {
                            isShowNoLogin(true)
                        }
                        mBinding.pbLoad.visibility = View.GONE
                    }

                    override fun onFailure(call: Call<BoxDeviceToken>, t: Throwable) {
                        if (!isAdded || view == null) return
                        // A failed request only hides the progress bar, so the tip and tab
                        // visibility stay as they were.
                        mBinding.pbLoad.visibility = View.GONE
                    }
                })
        }

    /**
     * This is the public entry used by the ViewModel observer: it stores the index and then tries
     * to select it.
     */
    fun setSelectedPos(selectedPos: Int) {
        this.selectedPos = selectedPos
        setSelectedPos()
    }

    private fun setSelectedPos() {
        // Any exception raised while selecting is printed and ignored, leaving the current tab
        // unchanged.
        try {
            val tab = mBinding.tabLayout.getTabAt(selectedPos)
            tab?.select()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addFragment(pos: Int, title: String) {
        // Index 0 maps to featured, 1 to charts, 2 to genre, 3 to radio and 4 to my; any other
        // index adds no page.
        when (pos) {
            0 -> setFragment(BoxChildFeaturedFragment(), title)
            1 -> setFragment(BoxChildChartsFragment(), title)
            2 -> setFragment(BoxChildGenreFragment(), title)
            3 -> setFragment(BoxChildRadioFragment(), title)
            4 -> setFragment(BoxChildMyFragment(), title)
        }
    }

    /**
     * The parameter is the KKBoxBaseFragment from the base package, not the one this class
     * extends. Each child is given this fragment's childFragmentManager.
     */
    private fun setFragment(fragment: com.selnolia.kkbox.base.KKBoxBaseFragment, title: String) {
        fragment.setmFragmentmanager(childFragmentManager)
        tabPageAdapter?.addFragment(fragment, title)
    }

    private fun isShowNoLogin(isShow: Boolean) {
        // INVISIBLE keeps the tab bar and pager in the layout while hidden, whereas the search bar
        // is removed with GONE.
        if (isShow) {
            mBinding.tipLayout.visibility = View.VISIBLE
            mBinding.ivRefresh.visibility = View.VISIBLE
            mBinding.tabLayout.visibility = View.INVISIBLE
            mBinding.viewPager.visibility = View.INVISIBLE
            mBinding.searchLayout.visibility = View.GONE
        } else {
            mBinding.tipLayout.visibility = View.GONE
            mBinding.ivRefresh.visibility = View.GONE
            mBinding.tabLayout.visibility = View.VISIBLE
            mBinding.viewPager.visibility = View.VISIBLE
            mBinding.searchLayout.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.search_layout) {
            switchFragment(KKBoxSearchFragment())
        } else if (id == R.id.iv_refresh) {
            // The refresh button is visible only while the login tip is shown, so this retries the
            // token request from that state.
            userInfo
        }
    }
}
