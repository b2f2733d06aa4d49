/*
 * Shows a small loading dialog using the default dialog style, sized to its content and centered
 * horizontally.
 */
package com.selnolia.control.old.phone.module.Online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.selnolia.control.old.phone.R;

public class ProgressDialog extends Dialog {
    public ProgressDialog(Context context) {
        super(context, R.style.Old_DefaultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_dialog_progress);
        Window window = this.getWindow();
        // Touches outside the dialog do not close it; cancelling with the back key is left to the
        // Dialog default.
        setCanceledOnTouchOutside(false);
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Lets the window extend under a translucent navigation bar.
            lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            window.setAttributes(lp);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
