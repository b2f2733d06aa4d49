/*
 * Builds a cancelable yes/no dialog whose title and body are set through chainable setters, then
 * reports which button was pressed to an optional OnDialogClickListener. The layout is inflated
 * and both buttons are wired in the constructor, so the setters can be called before show().
 * Either button notifies the listener and then dismisses the dialog.
 */
package com.selnolia.calmradio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.selnolia.calmradio.R;
import com.selnolia.calmradio.databinding.DialogCalmQuestionBinding;

public class CalmQuestionDialog extends Dialog implements View.OnClickListener {

    private DialogCalmQuestionBinding questionBinding;
    private OnDialogClickListener mListener;

    public CalmQuestionDialog(Context context) {
        // Uses the base_dialog style when no theme is given.
        this(context, R.style.base_dialog);
    }

    public CalmQuestionDialog(Context context, int themeResId) {
        super(context, themeResId);
        questionBinding = DialogCalmQuestionBinding.inflate(getLayoutInflater());
        setContentView(questionBinding.getRoot());
        questionBinding.btnCancel.setOnClickListener(this);
        questionBinding.btnConfirm.setOnClickListener(this);
    }

    public CalmQuestionDialog setTitle(String title){
        questionBinding.tvTitle.setText(title);
        return this;
    }

    public CalmQuestionDialog setTitleRes(int title){
        questionBinding.tvTitle.setText(title);
        return this;
    }

    public CalmQuestionDialog setContent(String content){
        questionBinding.tvContent.setText(content);
        return this;
    }

    public CalmQuestionDialog setContentRes(int content){
        questionBinding.tvContent.setText(content);
        return this;
    }

    /**
     * Returns the plain Dialog type, so the typed setters must be chained before this call.
     */
    public Dialog setOnDialogClickListener(OnDialogClickListener listener){
        mListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // Both branches pass position 0, and the listener is optional; the dialog closes even when
        // none is set.
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            if (null != mListener) {
                mListener.onClick(true, 0);
            }
            dismiss();
        } else if (id == R.id.btn_cancel) {
            if (null != mListener) {
                mListener.onClick(false, 0);
            }
            dismiss();
        }
    }
}
