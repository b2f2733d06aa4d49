/*
 * Full-screen dialog that shows a text description with a close button. Its layout and window size
 * are applied in create, which show calls before displaying it.
 */
package com.selnolia.control.phone.module.video.dialog

import android.app.Activity
import android.app.Dialog
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.selnolia.control.phone.R

class DetailDialog constructor(val context: Activity, private val icon: String, private val desc: String) : Dialog(context, R.style.ActivityTheme) {

    override fun create() {
        super.create()
        setContentView(R.layout.dialog_video_desc)
        window?.let {
            val attr = it.attributes
            // ORs the flag in so that the window flags already set by the theme are kept.
            attr.flags = attr.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            attr.width = WindowManager.LayoutParams.MATCH_PARENT
            attr.height = WindowManager.LayoutParams.MATCH_PARENT
            // Reassigning attributes is what pushes the changed params to the window.
            it.attributes = attr
        }
        findViewById<ImageView>(R.id.close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.desc).text = desc
    }

    override fun show() {
        // Ensures the layout and window size are set up before the dialog is displayed.
        create()
        super.show()
    }

}
