/*
 * Dialog that asks for a PIN code and hands a non-empty entry to the caller. onCreate inflates the
 * binding, then initView sizes the window and wires both buttons to onClick. OK with empty text
 * shows a hint toast and keeps the dialog open, OK with text confirms and closes, and Cancel just
 * closes.
 */
package com.zalnorel.plexmusic.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.base.BaseDialog;
import com.zalnorel.plexmusic.databinding.DialogPlexPinCodeBinding;

public class PlexPinCodeDialog extends BaseDialog implements View.OnClickListener {

    private onDialogClickListener dialogClickListener;
    private Context context;
    private DialogPlexPinCodeBinding mBinding;

    public PlexPinCodeDialog(Context context) {
        super(context, R.style.DefaultDialog);
        this.context = context;
    }

    public void setDialogClickListener(onDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogPlexPinCodeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Runs after setContentView, since it reads the bound buttons and the window.
        initView();
    }

    private void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is a raw 900 pixels, not scaled by density, so the dialog's physical size
        // changes across screens.
        lp.width = 900;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        mBinding.ok.setOnClickListener(this);
        mBinding.cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            dismiss();
        } else if (id == R.id.ok) {
            String pinCode = mBinding.pinCode.getText().toString();
            // Only an empty string is rejected; text of spaces counts as input and is passed on
            // unchanged.
            if (TextUtils.isEmpty(pinCode)) {
                ToastUtil.showToast(context, context.getString(R.string.pin_code_tips));
            } else {
                // The listener is called directly, so it must be set before OK is tapped with text
                // entered.
                dialogClickListener.onConfirm(pinCode);
                dismiss();
            }
        }
    }

    public interface onDialogClickListener {
        void onConfirm(String pinCode);
    }
}
