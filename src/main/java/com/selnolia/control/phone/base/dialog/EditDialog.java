/*
 * Shows a text entry dialog with a title, a hint, a live remaining-character counter and ok and
 * cancel buttons. The constructor inflates the layout and finds the title and input views at once,
 * so the chainable setters can be called before show(). onCreate then wires the buttons, the
 * keyboard action and the counter. Ok hands the attached value t and the text to OnEditListener,
 * whose boolean result decides whether the dialog closes.
 */
package com.selnolia.control.phone.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolia.control.phone.R;

import java.lang.ref.WeakReference;

public class EditDialog<T> extends Dialog implements View.OnClickListener {
    private OnEditListener<T> mOnEditListener = null;
    private T t;
    private TextView mTitle;
    private EditText mInput;
    private TextView tvNum;
    /**
     * Character budget shown in tvNum; the counter displays this number minus the current text
     * length.
     */
    private int count = 30;
    /**
     * Weak reference to the context, used to look up the input method service.
     */
    private WeakReference<Context> mContext;

    public EditDialog(Context context) {
        super(context, R.style.DefaultDialog);
        mContext = new WeakReference<>(context);
        setContentView(R.layout.dialog_edit);
        mTitle = findViewById(R.id.title);
        mInput = findViewById(R.id.input);
    }

    public EditDialog(Context context, T t) {
        this(context);
        this.t = t;
        mContext = new WeakReference<>(context);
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

    public EditDialog<T> setPassword() {
        // Combines a numeric password input type with a masking transformation, so the typed
        // digits are hidden.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        return this;
    }

    public EditDialog<T> setHint(String title) {
        mInput.setHint(title);
        return this;
    }

    public EditDialog<T> setText(String title) {
        mInput.setText(title);
        return this;
    }

    public EditDialog<T> setInputType(int type) {
        mInput.setInputType(type);
        return this;
    }

    public EditDialog<T> setOnEditListener(OnEditListener<T> onEditListener) {
        this.mOnEditListener = onEditListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.ok).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        tvNum = findViewById(R.id.tv_number);
        tvNum.setText(String.valueOf(count));
        mInput.setOnEditorActionListener((view, i, keyevent) -> {
            // On editor action 6 the keyboard is hidden, focus is cleared and the event is
            // consumed. Other actions return false and get the default handling.
            if (i == 6) {
                InputMethodManager imm = ((InputMethodManager) mContext.get().getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mInput.clearFocus();
                return true;
            } else {
                return false;
            }
        });
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Here count is the field, not a TextWatcher parameter: with 12 characters typed,
                // the counter reads 30 - 12 = 18.
                tvNum.setText(String.valueOf(count - s.length()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ok) {
            String text = mInput.getText().toString();
            // Dismisses only when a listener exists and returns true, so the listener can reject
            // the input and keep the dialog open.
            if (mOnEditListener != null && mOnEditListener.onEdit(t, text)) {
                dismiss();
            }
        } else {
            // Any other registered click, which is the cancel button, closes the dialog without
            // notifying the listener.
            dismiss();
        }
    }

    public interface OnEditListener<T> {
        boolean onEdit(T t, String text);
    }
}
