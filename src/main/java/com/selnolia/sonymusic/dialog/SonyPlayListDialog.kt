/*
 * Shows music categories in a dialog and reports the category the user taps to an
 * OnMenuClickListener. When OrientationUtil.getOrientation() is true the window becomes a
 * full-width bottom sheet at 90% of display height; otherwise it is a full-height panel on the end
 * side at 40% of display width. The highlighted category comes from selectCatId, which initView
 * hands to the adapter, so setSelectCatId must be called before the dialog is first shown. Reset
 * picks the first sub-category of the first category, rebuilds the list and notifies the listener
 * without closing.
 */
package com.selnolia.sonymusic.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalnorel.mylibrary.tool.OrientationUtil
import com.selnolia.sonymusic.R
import com.selnolia.sonymusic.adapter.SonyPlayListDialogAdapter
import com.selnolia.sonymusic.databinding.DialogSonyPlaylistMenuBinding
import com.selnolia.sonymusiclibrary.bean.SonyCategoryBean

class SonyPlayListDialog(var mContext: Context, private var mList: List<SonyCategoryBean.Category>) : Dialog(mContext, R.style.bottom_dialog) {

    private var onMenuClickListener: OnMenuClickListener? = null
    /**
     * Inflated in the field initializer so the init block below can set the content view right
     * away.
     */
    private var binding: DialogSonyPlaylistMenuBinding = DialogSonyPlaylistMenuBinding.inflate(layoutInflater)
    /**
     * -1 is the starting value until setSelectCatId or reset changes it.
     */
    private var selectCatId = -1


    init {
        setContentView(binding.root)
    }

    fun setSelectCatId(id: Int) {
        this.selectCatId = id
    }

    fun setMenuClickListener(onMenuClickListener: OnMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        val window = window
        if (window != null) {
            if (OrientationUtil.getOrientation()) {
                val outMetrics = DisplayMetrics()
                window.windowManager.defaultDisplay.getMetrics(outMetrics)
                // For example, a 2000 px tall display gives a height of 1800 px.
                val height = (outMetrics.heightPixels * 0.9).toInt()
                val params = window.attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = height
                params.gravity = Gravity.BOTTOM
                window.attributes = params
            } else {
                val outMetrics = DisplayMetrics()
                window.windowManager.defaultDisplay.getMetrics(outMetrics)
                // For example, a 1080 px wide display gives a 432 px wide side panel.
                val width = (outMetrics.widthPixels * 0.4).toInt()
                val params = window.attributes
                params.width = width
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                params.gravity = Gravity.END
                window.attributes = params
            }
            window.setWindowAnimations(R.style.bottom_dialog)
        }
    }

    private fun initView() {
        binding.menuList.layoutManager = LinearLayoutManager(binding.menuList.context, LinearLayoutManager.VERTICAL, false)
        val adapter = SonyPlayListDialogAdapter(mList)
                .setItemType(SonyPlayListDialogAdapter.PARENT)
        adapter.setSelectCat(selectCatId)
        adapter.setOnChildClickListener(object : SonyPlayListDialogAdapter.OnChildClickListener {
            override fun onClick(item: Any?, position: Int) {
                // Taps are ignored while no listener is set, so the dialog then stays open.
                if (item != null && onMenuClickListener != null) {
                    if (item !is SonyCategoryBean.Category) {
                        return
                    }
                    val catId = item.id
                    onMenuClickListener?.menu(catId)
                    dismiss()
                }
            }
        })
        binding.menuList.adapter = adapter
        // These views are nullable in the binding, which ViewBinding does when a view exists in
        // only some layout variants; the safe calls skip the listener where the view is missing.
        binding.btnConfirm?.setOnClickListener { dismiss() }
        binding.ivClose?.setOnClickListener { dismiss() }
        binding.btnReset?.setOnClickListener {
            //重置
            selectCatId = (mList[0].subCategoryList[0] as SonyCategoryBean.Category).id
            // Builds a new adapter with the reset id so the highlight moves to it.
            initView()
            onMenuClickListener?.menu(selectCatId)
        }
    }

    interface OnMenuClickListener {
        fun menu(catId: Int)
    }
}
