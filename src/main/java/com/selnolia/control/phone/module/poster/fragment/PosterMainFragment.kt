/*
 * Hosts four poster screens in a swipeable pager with a tab strip, built as soon as the view is
 * inflated. initView fills the page list, which the tab adapter and pager then share. The search
 * button is routed to the first page's startSearch. Page-change events are listened for but
 * ignored.
 */
package com.selnolia.control.phone.module.poster.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.selnolia.control.phone.R
import com.selnolia.control.phone.base.BaseFragment
import com.selnolia.control.phone.databinding.FragmentPosterMainBinding
import com.selnolia.control.phone.module.music.adapter.TabAdapter

class PosterMainFragment : BaseFragment(), ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * The order here is the pager and tab order; onClick assumes index 0 is the HomeFragment, so
     * reordering the adds breaks that cast.
     */
    private val fragments = ArrayList<BaseFragment>()
    private lateinit var binding: FragmentPosterMainBinding
    private lateinit var mAdapter: TabAdapter<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPosterMainBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        fragments.add(HomeFragment().set_fragmentManager(childFragmentManager))
        fragments.add(CategoryFragment().set_fragmentManager(childFragmentManager))
        fragments.add(SourceFragment().set_fragmentManager(childFragmentManager))
        fragments.add(SettingFragment().set_fragmentManager(childFragmentManager))
        binding.search.setOnClickListener(this)
        val barArray = resources.getStringArray(R.array.poster_navigation)
        mAdapter = TabAdapter<Any?>(childFragmentManager, fragments, barArray)
        binding.pagers.apply {
            adapter = mAdapter
            addOnPageChangeListener(this@PosterMainFragment)
            // Keeps one page on each side of the current one alive, so neighbouring tabs keep
            // their state while swiping.
            offscreenPageLimit = 1
        }
        // Called after the adapter is set, so the tab strip is built from the pages already
        // present.
        binding.posterTab.setupWithViewPager(binding.pagers)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.search -> {
                // Relies on HomeFragment being added first in initView.
                val fragment = fragments[0] as HomeFragment
                fragment.startSearch()
            }

        }
    }

    /**
     * All three page-change callbacks are empty, so registering this listener has no effect.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }


}
