/*
 * Shows a titled confirm/cancel prompt with an optional close icon and reports the user's choice
 * through OnDialogClickListener. The binding is inflated in the constructor, so the chainable
 * setters can fill in text, background and close-icon visibility before show(). onCreate runs on
 * first show; it sizes the window and makes the dialog cancelable. Every button click dismisses
 * the dialog, but only confirm and cancel call the listener.
 */
package com.selnolia.control.phone.module.allsearch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.DialogAllSearchBinding;
import com.selnolia.sonymusic.dialog.OnDialogClickListener;

public class AllSearchDialog extends Dialog implements View.OnClickListener {
    private DialogAllSearchBinding mBinding;
    private OnDialogClickListener mListener;

    public AllSearchDialog(@NonNull Context context) {
        this(context, R.style.base_dialog);
    }

    /**
     * Inflating the layout and setting the content view here, rather than in onCreate, is what
     * lets the setters use mBinding right after construction.
     */
    public AllSearchDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mBinding = DialogAllSearchBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.btnCancel.setOnClickListener(this);
        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);
    }

    public AllSearchDialog setTitle(String title) {
        mBinding.tvTitle.setText(title);
        return this;
    }

    public AllSearchDialog setTitleRes(int resId) {
        mBinding.tvTitle.setText(resId);
        return this;
    }

    public AllSearchDialog setContent(String title) {
        mBinding.tvContent.setText(title);
        return this;
    }

    public AllSearchDialog setContentRes(int resId) {
        mBinding.tvContent.setText(resId);
        return this;
    }

    public AllSearchDialog setConfirm(String title) {
        mBinding.btnConfirm.setText(title);
        return this;
    }

    public AllSearchDialog setConfirmRes(int resId) {
        mBinding.btnConfirm.setText(resId);
        return this;
    }

    public AllSearchDialog setCancel(String title) {
        mBinding.btnCancel.setText(title);
        return this;
    }

    public AllSearchDialog setCancelRes(int resId) {
        mBinding.btnCancel.setText(resId);
        return this;
    }

    public AllSearchDialog setConfirmGradeBg() {
        mBinding.btnConfirm.setBackgroundResource(R.drawable.st_sony_btn_confirm2);
        return this;
    }

    public AllSearchDialog setOnDialogClickListener(OnDialogClickListener listener) {
        mListener = listener;
        return this;
    }

    public AllSearchDialog setCloseIsShow(boolean isShow) {
        mBinding.ivClose.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // When getOrientation() returns true the dialog spans the full screen width; otherwise
            // it shrinks to fit its content. Both branches keep it centred and only as tall as its
            // content.
            if (OrientationUtil.getOrientation()) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
            } else {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
            }
        }
        // These calls run on first show and override any earlier setCancelable or
        // setCanceledOnTouchOutside call. Dismissing by back press or by touching outside never
        // reaches mListener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Confirm reports true and cancel reports false. The close icon matches neither id, so it
        // dismisses the dialog without a callback. If the listener is null, the report is simply
        // skipped.
        if (id == R.id.btn_confirm) {
            if (mListener != null) mListener.onClick(true);
        } else if (id == R.id.btn_cancel) {
            if (mListener != null) mListener.onClick(false);
        }
        dismiss();
    }
}
