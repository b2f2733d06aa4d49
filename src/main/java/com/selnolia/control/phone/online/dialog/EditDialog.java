/*
 * A reusable single-field text prompt. The layout is inflated in the constructor, so the chainable
 * setters can fill the title, hint and input type before show(). onCreate wires the OK and cancel
 * buttons to this instance. OK hands the typed text, together with the payload given at
 * construction, to the edit listener.
 */
package com.selnolia.control.phone.online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolia.control.phone.online.R;

public class EditDialog<T> extends Dialog implements View.OnClickListener {
    private TextView mTitle;
    private EditText mInput;
    /**
     * Opaque payload passed back unchanged to the listener; it is null when the one-argument
     * constructor is used.
     */
    private T t;
    public EditDialog(Context context) {
        super(context, R.style.DefaultDialog);
        setContentView(R.layout.dialog_edit);
        mTitle=findViewById(R.id.title);
        mInput=findViewById(R.id.input);
    }

    public EditDialog(Context context, T t) {
        this(context);
        this.t=t;
    }

    public EditDialog<T> setTitleRes(int res){
        mTitle.setText(res);
        return this;
    }
    public EditDialog<T> setTitle(String res){
        mTitle.setText(res);
        return this;
    }

    public EditDialog<T> setHint(int res){
        mInput.setHint(res);
        return this;
    }

    public EditDialog<T> setHint(String res){
        mInput.setHint(res);
        return this;
    }

    public EditDialog<T> setInputType(int type){
        mInput.setInputType(type);
        return this;
    }

    private OnEditListener<T> mOnEditListener=null;
    /**
     * With no listener set, pressing OK does nothing and only cancel closes the dialog.
     */
    public EditDialog<T> setOnEditListener(OnEditListener<T> listener){
        this.mOnEditListener=listener;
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
        if (v.getId()==R.id.ok){
            String s = mInput.getText().toString();
            // the dialog stays open unless the listener accepts the input
            if(mOnEditListener!=null&& mOnEditListener.onEdit(t,s)){
                dismiss();
            }
        }else {
            dismiss();
        }
    }

    public interface OnEditListener<T>{
        boolean onEdit(T t, String edit);
    }
}
