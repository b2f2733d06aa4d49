/*
 * Yes/no confirmation dialog with a settable title and message. Confirm reports (true, 0) and
 * cancel reports (false, 0) to the listener, and both then dismiss. A back press or an outside tap
 * closes it without calling the listener.
 */
package com.selnolia.kkbox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.selnolia.kkbox.R;
import com.selnolia.kkbox.databinding.DialogBoxQuestionBinding;

public class KKBoxQuestionDialog extends Dialog implements View.OnClickListener {
    private DialogBoxQuestionBinding mBinding;
    private OnDialogClickListener mListener;

    public KKBoxQuestionDialog(@NonNull Context context) {
        this(context, R.style.base_dialog);
    }

    public KKBoxQuestionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mBinding = DialogBoxQuestionBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.btnCancel.setOnClickListener(this);
        mBinding.btnConfirm.setOnClickListener(this);
    }

    /**
     * Overloads Dialog's title setters but writes into tvTitle rather than the window title.
     */
    public KKBoxQuestionDialog setTitle(String title) {
        mBinding.tvTitle.setText(title);
        return this;
    }

    public KKBoxQuestionDialog setTitleRes(@StringRes int title) {
        mBinding.tvTitle.setText(title);
        return this;
    }

    public KKBoxQuestionDialog setContent(String content) {
        mBinding.tvContent.setText(content);
        return this;
    }

    public KKBoxQuestionDialog setContentRes(@StringRes int content) {
        mBinding.tvContent.setText(content);
        return this;
    }

    /**
     * Returns Dialog, not this type, so after this call only Dialog methods such as show() can be
     * chained.
     */
    public Dialog setOnDialogClickListener(OnDialogClickListener clickListener) {
        this.mListener = clickListener;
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
        int id = v.getId();
        // The listener is optional; with none set, either button just dismisses.
        if (id == R.id.btn_confirm) {
            if (mListener != null) {
                mListener.onClick(true, 0);
            }
            dismiss();
        } else if(id == R.id.btn_cancel){
            if (mListener != null) {
                mListener.onClick(false, 0);
            }
            dismiss();
        }
    }
}
