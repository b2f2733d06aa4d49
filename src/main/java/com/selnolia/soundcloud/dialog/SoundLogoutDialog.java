/*
 * Confirms a logout while showing the account's avatar and name. Tapping logout notifies the
 * listener with (true, 0) and closes the dialog, while the cancel icon only closes it. The dialog
 * performs no logout itself and leaves that to the listener.
 */
package com.selnolia.soundcloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.databinding.DialogSoundLogoutBinding;
import com.selnolia.soundcloud.interfaces.OnDialogClickListener;
import com.selnolia.soundcloudapi.api.SoundCloudApi;
import com.selnolia.soundcloudapi.bean.SoundUserInfo;

public class SoundLogoutDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private OnDialogClickListener mListener;
    private DialogSoundLogoutBinding logoutBinding;

    public SoundLogoutDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    /**
     * Click handlers are attached here, so both buttons work even if setUserinfo is never called.
     */
    public SoundLogoutDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        logoutBinding = DialogSoundLogoutBinding.inflate(getLayoutInflater());
        setContentView(logoutBinding.getRoot());
        logoutBinding.tvLogout.setOnClickListener(this);
        logoutBinding.ivCancel.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if(window != null){
            // Full width with content height, with the position left to the theme.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Null info leaves the views as inflated. The avatar URL is passed through getNewImageUrl
     * before Glide loads it with centerInside scaling.
     */
    public SoundLogoutDialog setUserinfo(SoundUserInfo info){
        if(info != null) {
            Glide.with(context).load(SoundCloudApi.getInstance(context).getNewImageUrl(info.getAvatarUrl())).centerInside().into(logoutBinding.ivHead);
            logoutBinding.tvName.setText(info.getUsername());
        }
        return this;
    }

    public SoundLogoutDialog setOnDialogClickListener(OnDialogClickListener listener){
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_logout) {
            // The listener runs before dismiss, and the dialog closes even when no listener is
            // set.
            if (mListener != null) {
                mListener.onClick(true, 0);
            }
            dismiss();
        } else if (id == R.id.iv_cancel) {
            dismiss();
        }
    }
}
