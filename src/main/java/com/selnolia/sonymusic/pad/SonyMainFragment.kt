/*
 * Builds a main screen where a tab bar drives a pager of child fragments, one page per title in a
 * string-array resource, with custom tab views that show the selected tab in bold with a visible
 * image. initView fills the adapter through addFragment, attaches the tabs to the pager, then
 * wires the selection listener and the observer. selectedPos is shared by three paths: the
 * tab-view factory reads it, the selection listener writes it, and the activity-scoped HomeVM can
 * push a new index that selects that tab. Tapping the search area opens a search fragment through
 * switchFragment.
 */
package com.selnolia.sonymusic.pad

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selnolia.sonymusic.R
import com.selnolia.sonymusic.adapter.TabPageAdapter
import com.selnolia.sonymusic.adapter.TabViewHolder
import com.selnolia.sonymusic.base.SonyBaseFragment
import com.selnolia.sonymusic.databinding.FragmentSonyMainBinding
import com.selnolia.sonymusic.fragment.SonyChartFragment
import com.selnolia.sonymusic.fragment.SonyGenreFragment
import com.selnolia.sonymusic.fragment.SonyHomeFragment
import com.selnolia.sonymusic.fragment.SonyMyFragment
import com.selnolia.sonymusic.fragment.SonyPlaylistFragment
import com.selnolia.sonymusic.viewmodel.HomeVM
import com.selnolia.sonymusiclibrary.utils.DensityUtil

class SonyMainFragment : SonyBaseFragment<FragmentSonyMainBinding>(), View.OnClickListener {

    /**
     * Index of the tab drawn as selected. It starts at 0 and is also used to restyle tabs when
     * they are built.
     */
    private var selectedPos = 0

    private var tabPageAdapter: TabPageAdapter? = null
    private var homeFragment: SonyHomeFragment? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSonyMainBinding {
        return FragmentSonyMainBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.searchLayout.setOnClickListener(this)
        tabPageAdapter = TabPageAdapter(requireActivity())
        val arrays = resources.getStringArray(R.array.sony_main_titles)
        val tabs: List<String> = listOf(*arrays)
        // Only indices 0 to 4 add a page in addFragment; a title at any other index gets no
        // fragment.
        for (i in tabs.indices) {
            addFragment(i, tabs[i])
        }
        binding.tabLayout.setTabRippleColor(null)
        binding.viewPager.setPageTransformer(null)
        // Swiping is off, so pages change only through tab taps or setSelectedPos.
        binding.viewPager.setUserInputEnabled(false)
        // Keeps every page alive offscreen, so switching tabs does not rebuild the fragments.
        binding.viewPager.offscreenPageLimit = tabs.size
        binding.viewPager.adapter = tabPageAdapter
        // Passing false for autoRefresh and smoothScroll means adapter changes do not rebuild the
        // tabs, and tab taps jump straight to the page.
        val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager,
            false, false) { tab, position ->
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_sony_main_tab, null)
            val tabViewHolder = TabViewHolder(view)
            tabViewHolder.lLayout.setPadding(DensityUtil.dp2px(requireContext(), 22), 0, DensityUtil.dp2px(requireContext(),
                22
            ), 0)
            tabViewHolder.text.setText(tabPageAdapter?.getPageTitle(position))
            // The initial look must follow selectedPos because the listener below is added after
            // attach and only sees later changes.
            tabViewHolder.text.isSelected = position == selectedPos
            tabViewHolder.text.setTypeface(null, if (position != selectedPos) Typeface.NORMAL else Typeface.BOLD)
            tabViewHolder.image.visibility = if (position != selectedPos) View.GONE else View.VISIBLE
            // The holder is stored in the tag so the listener can restyle the tab without looking
            // up its views again.
            tab.tag = tabViewHolder
            tab.customView = view
        }
        mediator.attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                val holder: TabViewHolder? = tab.tag as? TabViewHolder
                if(holder != null) {
                    selectedPos = tab.position
                    holder.text.isSelected = true
                    holder.text.setTypeface(null, Typeface.BOLD)
                    holder.image.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val holder: TabViewHolder? = tab.tag as? TabViewHolder
                if(holder != null){
                    holder.text.isSelected = false
                    holder.text.setTypeface(null, Typeface.NORMAL)
                    holder.image.visibility = View.GONE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
        // Selects the stored index once the tabs exist. Selecting a tab that is already selected
        // only reaches onTabReselected, which does nothing.
        setSelectedPos()
        // The ViewModel is scoped to the activity, so other screens in the same activity can
        // change the tab through selectPosition.
        val homeVM: HomeVM = ViewModelProvider(requireActivity())[HomeVM::class.java]
        homeVM.selectPosition.observe(viewLifecycleOwner) {
            setSelectedPos(it)
        }
    }

    private fun setSelectedPos(pos: Int) {
        this.selectedPos = pos
        setSelectedPos()
    }

    private fun setSelectedPos() {
        try {
            // getTabAt returns null for an out-of-range index, for example 7 when there are five
            // tabs. Then nothing is selected, but selectedPos keeps that value.
            val tabAt: TabLayout.Tab? = binding.tabLayout.getTabAt(selectedPos)
            if (tabAt != null) {
                tabAt.select()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addFragment(pos: Int, data: String) {
        // Does nothing if it runs before the adapter exists or when fm is null.
        if(tabPageAdapter == null) return
        val fm = fm ?: return
        when(pos) {
            0 -> {
                val home = SonyHomeFragment.newInstance(fm)
                homeFragment = home
                tabPageAdapter?.addFragment(home, data)
            }
            1 -> {
                tabPageAdapter?.addFragment(SonyGenreFragment.newInstance(fm), data)
            }
            2 -> {
                tabPageAdapter?.addFragment(SonyPlaylistFragment.newInstance(fm), data)
            }
            3 -> {
                tabPageAdapter?.addFragment(SonyChartFragment.newInstance(fm), data)
            }
            4 -> {
                tabPageAdapter?.addFragment(SonyMyFragment.newInstance(fm), data)
            }
        }
    }

    override fun getFM(): FragmentManager
        = fm!!

    companion object {
        fun getInstance(fragmentManager: FragmentManager): SonyMainFragment {
            val fragment = SonyMainFragment()
            // Sets the manager here instead of through constructor arguments.
            fragment.mFragmentManager = fragmentManager
            return fragment
        }
    }

    private var mFragmentManager: FragmentManager? = null

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.search_layout -> {
                // The search screen is opened only when fm is available; otherwise the tap is
                // ignored.
                val fm = fm ?: return
                switchFragment(SonySearchFragment.newInstance(fm))
            }
        }
    }
}
