/*
 * Shows a titled dialog with two text fields and, when OK is pressed, hands both texts plus a
 * value of type T given at construction to an OnEditListener. Views are looked up in the
 * constructor, so the chained setters work before show(). The OK and cancel clicks are wired in
 * onCreate, which runs when the dialog is first shown.
 */
package com.selnolia.control.phone.online.emby.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolia.control.phone.online.R;

/**
 * 功能：输入框弹窗
 */
public class EmbyTwoEditDialog<T> extends Dialog implements View.OnClickListener {

    private TextView        mTitle;
    private EditText        mInput1;
    private EditText        mInput2;
    /**
     * Opaque value passed back unchanged to the listener; it is null when the one-argument
     * constructor is used.
     */
    private T               t;
    private OnEditListener<T> mOnEditListener = null;

    public interface OnEditListener<T> {

        /**
         * Return true to close the dialog, or false to keep it open so the user can correct the
         * input.
         */
        boolean onEdit(T t, String input1, String input2);
    }

    public EmbyTwoEditDialog(Context context) {
        super(context, R.style.DefaultDialog);
        setContentView(R.layout.dialog_emby_edit2);
        mTitle  = findViewById(R.id.title);
        mInput1 = findViewById(R.id.input1);
        mInput2 = findViewById(R.id.input2);
    }

    public EmbyTwoEditDialog(Context context, T t) {
        this(context);
        this.t = t;
    }

    public EmbyTwoEditDialog<T> setTitleRes(int resId) {
        mTitle.setText(resId);
        return this;
    }

    public EmbyTwoEditDialog<T> setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public EmbyTwoEditDialog<T> setInput1Hint(int resId) {
        mInput1.setHint(resId);
        return this;
    }

    public EmbyTwoEditDialog<T> setInput1Hint(String input) {
        mInput1.setHint(input);
        return this;
    }

    public EmbyTwoEditDialog<T> setInput2Hint(int resId) {
        mInput2.setHint(resId);
        return this;
    }

    public EmbyTwoEditDialog<T> setInput2Hint(String input) {
        mInput2.setHint(input);
        return this;
    }

    public EmbyTwoEditDialog<T> setInput1Type(int inputType) {
        mInput1.setInputType(inputType);
        return this;
    }

    public EmbyTwoEditDialog<T> setInput2Type(int inputType) {
        mInput2.setInputType(inputType);
        return this;
    }

    public EmbyTwoEditDialog<T> setOnEditListener(OnEditListener<T> onEditListener) {
        this.mOnEditListener = onEditListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.ok).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Pressing OK with no listener set does nothing and the dialog stays open; any other
        // clicked view, here the cancel button, closes it.
        if (v.getId() == R.id.ok) {
            String input1 = mInput1.getText().toString();
            String input2 = mInput2.getText().toString();
            if (this.mOnEditListener != null) {
                if (mOnEditListener.onEdit(t, input1, input2)) {
                    dismiss();
                }
            }
        } else {
            dismiss();
        }
    }
}
