/*
 * Shows a yes/no prompt whose title and body text are set through chained setters, then reports
 * the user's choice to an OnDialogClickListener. Both buttons go to the single onClick handler,
 * which passes true for confirm or false for cancel, always with event 0, and then dismisses the
 * dialog.
 */
package com.selnolia.soundcloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.databinding.DialogSoundQuestionBinding;
import com.selnolia.soundcloud.interfaces.OnDialogClickListener;

public class SoundQuestionDialog extends Dialog implements View.OnClickListener {
    private OnDialogClickListener mListener;
    private final DialogSoundQuestionBinding questionBinding;

    public SoundQuestionDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public SoundQuestionDialog(Context context, int themeResId) {
        super(context, themeResId);
        questionBinding = DialogSoundQuestionBinding.inflate(getLayoutInflater());
        setContentView(questionBinding.getRoot());
        questionBinding.btnCancel.setOnClickListener(this);
        questionBinding.btnConfirm.setOnClickListener(this);
    }

    public SoundQuestionDialog setTitle(String title) {
        questionBinding.tvTitle.setText(title);
        return this;
    }

    public SoundQuestionDialog setTitleRes(int titleRes) {
        questionBinding.tvTitle.setText(titleRes);
        return this;
    }

    public SoundQuestionDialog setContent(String content) {
        questionBinding.tvContent.setText(content);
        return this;
    }

    public SoundQuestionDialog setContentRes(int contentRes) {
        questionBinding.tvContent.setText(contentRes);
        return this;
    }

    /**
     * Returns the Dialog type rather than SoundQuestionDialog, so in a builder chain it has to
     * come after the text setters; show() still works after it.
     */
    public Dialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press and touching outside dismiss the dialog without reaching onClick, so the
        // listener hears nothing in those cases.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // The listener is called before dismiss, and dismiss runs whether or not a listener was
        // set.
        if (v.getId() == R.id.btn_confirm) {
            if (mListener != null) {
                mListener.onClick(true, 0);
            }
            dismiss();
        } else if (v.getId() == R.id.btn_cancel) {
            if (mListener != null) {
                mListener.onClick(false, 0);
            }
            dismiss();
        }
    }
}
