/*
 * Displays a general two-button question dialog whose title, body and button labels are set
 * through chained setters before show(). Confirm reports true and cancel reports false to the
 * registered OnDialogClickListener, and every click handled here ends by dismissing the dialog.
 * Unlike the other two dialogs, this one closes on a tap outside. That path, like the back key,
 * closes it without calling the listener.
 */
package com.selnolia.sonymusic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.databinding.DialogSonyQuestionBinding;

public class SonyQuestionDialog extends Dialog implements View.OnClickListener{
    private DialogSonyQuestionBinding mBinding;
    private OnDialogClickListener mListener;

    public SonyQuestionDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public SonyQuestionDialog(Context context, int themeResId) {
        super(context, themeResId);
        mBinding = DialogSonyQuestionBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Views are wired in the constructor so the setters work before the dialog is shown; the
        // close icon shares this click handler.
        mBinding.btnCancel.setOnClickListener(this);
        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);
    }

    /**
     * A String argument resolves to this overload rather than Dialog.setTitle(CharSequence), so it
     * writes into tvTitle. Each text setter has a String and a string-resource form, and all of
     * them return this for chaining.
     */
    public SonyQuestionDialog setTitle(String content) {
        mBinding.tvTitle.setText(content);
        return this;
    }

    public SonyQuestionDialog setTitleRes(int contentRes) {
        mBinding.tvTitle.setText(contentRes);
        return this;
    }

    public SonyQuestionDialog setContent(String content) {
        mBinding.tvContent.setText(content);
        return this;
    }

    public SonyQuestionDialog setContentRes(int contentRes) {
        mBinding.tvContent.setText(contentRes);
        return this;
    }

    public SonyQuestionDialog setConfirm(String content) {
        mBinding.btnConfirm.setText(content);
        return this;
    }

    public SonyQuestionDialog setConfirmRes(int contentRes) {
        mBinding.btnConfirm.setText(contentRes);
        return this;
    }

    public SonyQuestionDialog setCancel(String cancel) {
        mBinding.btnCancel.setText(cancel);
        return this;
    }

    public SonyQuestionDialog setCancelRes(int cancelRes) {
        mBinding.btnCancel.setText(cancelRes);
        return this;
    }

    /**
     * Swaps only the confirm button's background drawable; no other setter changes it back.
     */
    public SonyQuestionDialog setConfirmGradeBg(){
        mBinding.btnConfirm.setBackgroundResource(R.drawable.st_sony_btn_confirm2);
        return this;
    }

    public SonyQuestionDialog setOnDialogClickListener(OnDialogClickListener l) {
        mListener = l;
        return this;
    }

    /**
     * GONE removes the close icon from the layout, not just from sight.
     */
    public SonyQuestionDialog setCloseIsShow(boolean isShow) {
        mBinding.ivClose.setVisibility(isShow?View.VISIBLE: View.GONE);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            if (OrientationUtil.getOrientation()) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            } else {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
        // The back key and outside taps dismiss the dialog without reaching onClick, so the
        // listener hears nothing in those cases.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            // A missing listener is allowed; the dialog still closes.
            if (mListener != null) mListener.onClick(true);
        } else if (id == R.id.btn_cancel) {
            if (mListener != null) mListener.onClick(false);
        }else if (id == R.id.iv_clear){
        }
        // Reached for every view wired to this handler, so the close icon simply dismisses the
        // dialog with no callback.
        dismiss();
    }
}
