/*
 * A reusable single-field text prompt. The constructor inflates the layout and looks up the title
 * and input views, so the chained setters can configure them before the dialog is shown. onCreate
 * then wires the OK and cancel buttons. On OK, the typed text and the caller's data object go to
 * OnEditListener, and its return value decides whether the dialog closes.
 */
package com.selnolia.control.file.browse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolia.control.file.R;

public class EditDialog<T> extends Dialog implements View.OnClickListener {
    private TextView mTitle;
    private EditText mInput;
    /**
     * Opaque value handed back unchanged to the listener; it stays null when the one-argument
     * constructor is used.
     */
    private T data;

    private OnEditListener<T> mOnEditListener = null;

    public EditDialog(Context context) {
        super(context, R.style.DefaultDialog);
        setContentView(R.layout.dialog_edit);
        mTitle = findViewById(R.id.title);
        mInput = findViewById(R.id.input);
    }

    public EditDialog(Context context, T data){
        this(context);
        this.data = data;
    }

    public EditDialog<T> setTitleRes(int res) {
        mTitle.setText(res);
        return this;
    }

    public EditDialog<T> setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public EditDialog<T> setHint(int res) {
        mInput.setHint(res);
        return this;
    }

    public EditDialog<T> setHint(String hint) {
        mInput.setHint(hint);
        return this;
    }

    public EditDialog<T> setInputType(int inputType){
        mInput.setInputType(inputType);
        return this;
    }

    public EditDialog<T> setOnEditListener(OnEditListener<T> onEditListener) {
        mOnEditListener = onEditListener;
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
        // OK closes the dialog only when a listener is set and returns true, so the listener can
        // reject bad text and keep the input on screen; with no listener, OK does nothing. Any
        // other clicked view, here cancel, always closes.
        if (v.getId() == R.id.ok){
            String text = mInput.getText().toString();
            if (mOnEditListener != null && mOnEditListener.onEdit(data, text)) {
                dismiss();
            }
        }else {
            dismiss();
        }
    }

    public interface OnEditListener<T> {
        boolean onEdit(T data, String text);
    }
}
