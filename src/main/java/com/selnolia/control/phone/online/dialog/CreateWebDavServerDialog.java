/*
 * Collects WebDAV server details (name, address, https choice, port, user name and password) and
 * passes them as plain values to the confirm listener. The constructor builds the view at once
 * through initView, which inflates the binding, wires the click targets and sizes the window. On
 * ok the address, user name and password must be non-empty, while the name and port are passed on
 * unchecked.
 */
package com.selnolia.control.phone.online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.MediaDialogAddWebdavServerBinding;
import com.selnolia.control.phone.online.utils.StringUtils;

public class CreateWebDavServerDialog extends Dialog implements View.OnClickListener {

    private OnWebdavConfirmListener confirmListener;
    private Context context;
    /**
     * This is set to false in the constructor before initView reads it, so the add title is shown.
     */
    private boolean isUpdate;
    private MediaDialogAddWebdavServerBinding mBinding;
    private boolean isLogining = false;


    public CreateWebDavServerDialog(Context context, OnWebdavConfirmListener onConfirmListener) {
        super(context, R.style.DefaultDialog);
        this.context = context;
        this.confirmListener = onConfirmListener;
        this.isUpdate = false;
        initView();
    }

    public void initView() {
        mBinding = MediaDialogAddWebdavServerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        if (isUpdate) {
            mBinding.tvTitle.setText(com.zalnorel.mylibrary.R.string.dialog_edit_webdav);
        } else {
            mBinding.tvTitle.setText(com.zalnorel.mylibrary.R.string.dialog_add_webdav);
        }
        mBinding.btCancel.setOnClickListener(this);
        mBinding.btOk.setOnClickListener(this);
        mBinding.httpsLayout.setOnClickListener(this);
        // The address hint shows only while the address field has focus, and losing focus also
        // hides the soft keyboard for that field's window.
        mBinding.serverAddress.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                mBinding.addressTips.setVisibility(View.VISIBLE);
            } else {
                mBinding.addressTips.setVisibility(View.INVISIBLE);
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
        Window window = getWindow();
        if (window != null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            WindowManager.LayoutParams attributes = window.getAttributes();
            boolean orientation = OrientationUtil.getOrientation();
            // When getOrientation returns true the width is the screen width minus 60 px, and
            // otherwise half the width minus 60 px, so a 1080 px screen gives 1020 or 480.
            if (orientation) {
                attributes.width = metrics.widthPixels - 60;
            } else {
                attributes.width = metrics.widthPixels / 2 - 60;
            }
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_cancel) {
            dismiss();
        } else if (id == R.id.httpsLayout) {
            // A tap anywhere on the https row toggles the check box.
            mBinding.isHttps.setChecked(!mBinding.isHttps.isChecked());
        } else if (id == R.id.bt_ok) {
            String name = mBinding.serverName.getText().toString();
            String address = mBinding.serverAddress.getText().toString();
            boolean isHttpsChecked = mBinding.isHttps.isChecked();
            String port = mBinding.etPort.getText().toString();
            String userName = mBinding.userName.getText().toString();
            String password = mBinding.password.getText().toString();
            // The checks run in order and stop at the first empty field, so only one toast
            // appears.
            if (StringUtils.isEmpty(address)) {
                toast(R.string.media_msg_url_not_blank);
                return;
            }
            if (StringUtils.isEmpty(userName)) {
                toast(R.string.media_msg_username_not_blank);
                return;
            }
            if (StringUtils.isEmpty(password)) {
                toast(R.string.media_msg_password_not_blank);
                return;
            }
            // The listener is called with no null check, so one must be supplied at construction;
            // dismiss runs only after it returns.
            confirmListener.onConfirm(name,address,isHttpsChecked,port,userName,password);
            dismiss();
        }
    }


    /**
     * Looks up the string resource with the dialog's context before showing the toast.
     */
    private void toast(int redId) {
        ToastUtil.showToast(context, context.getString(redId));
    }

    public interface OnWebdavConfirmListener {
        void onConfirm(String name,String address,boolean isHttps,String port,String user,String password);
    }
}
