package com.selnolia.control.phone.module.allsearch

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import com.zalnorel.mylibrary.base.BaseActivity
import com.selnolia.control.phone.R
import com.selnolia.control.phone.databinding.ActivityAllSearchBinding
import com.selnolia.control.phone.module.allsearch.fragment.AllSearchFragment

/**
 * Hosts one AllSearchFragment in fl_content and sends the Enter key to its search.
 */
class AllSearchActivity : BaseActivity() {

    private lateinit var binding: ActivityAllSearchBinding

    private lateinit var allSearchFragment: AllSearchFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        allSearchFragment = supportFragmentManager.findFragmentById(R.id.fl_content) as? AllSearchFragment
            ?: AllSearchFragment()
        // The fragment gets the activity's fragment manager, and a new one is then added.
        allSearchFragment.setFm(supportFragmentManager)
        if (!allSearchFragment.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.fl_content, allSearchFragment).commit()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Enter is handled on every action except ACTION_UP, and the event is consumed. An Enter
        // key-up still goes to super.
        if (event?.keyCode == KeyEvent.KEYCODE_ENTER && event?.action != KeyEvent.ACTION_UP) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive) {
                imm.hideSoftInputFromWindow(
                    currentFocus?.windowToken,
                    0
                )
            }
            allSearchFragment.search()
            return true
        }
        return super.dispatchKeyEvent(event)
    }
}
