/*
 * Asks for one line of text and passes it, together with an object bound at construction, to a
 * listener. Views are looked up in the constructor, so the title, hint and input type setters
 * change them at once, even before show. OK closes the dialog only when the listener returns true;
 * cancel always closes it.
 */
package com.selnolia.control.old.phone.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;

public class EditDialog<T> extends Dialog implements View.OnClickListener {
    private T t;
    private TextView mTitle;
    private EditText mInput;
    private OnEditListener<T> mOnEditListener = null;

    public EditDialog(Context context) {
        super(context, R.style.Old_DefaultDialog);
        setContentView(R.layout.old_app_dialog_edit);
        // Looked up here rather than in onCreate, because the setters use these views before the
        // dialog is created.
        mTitle = findViewById(R.id.title);
        mInput = findViewById(R.id.input);
    }

    public EditDialog(Context context, T t) {
        this(context);
        this.t = t;
    }

    public EditDialog<T> setTitleRes(int titleId) {
        mTitle.setText(titleId);
        return this;
    }

    public EditDialog<T> setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public EditDialog<T> setHint(int titleId) {
        mInput.setHint(titleId);
        return this;
    }

    public EditDialog<T> setHint(String title) {
        mInput.setHint(title);
        return this;
    }

    public EditDialog<T> setInputType(int type) {
        mInput.setInputType(type);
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
        if (v.getId() == R.id.ok) {
            String s = mInput.getText().toString();
            // With no listener set, OK does nothing and the dialog stays open.
            if (mOnEditListener != null) {
                // Returning false keeps the dialog open, so the listener can reject input and let
                // the user edit it.
                if (mOnEditListener.onEdit(t, s)) {
                    dismiss();
                }
            }
        } else {
            dismiss();
        }
    }

    public interface OnEditListener<T> {
         boolean onEdit(T t, String string);
    }
}
