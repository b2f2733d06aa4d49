/*
 * Builds a centred dialog from the dialog_music_valid layout, with a title, a text line, a confirm
 * button and a close icon. The Builder constructor creates the dialog and inflates and wires the
 * layout at once. setOnButtonClickListener can be called any time before the confirm click,
 * because the click handler reads the listener field only when it fires. create then attaches the
 * layout and sizes the window. Confirm runs the optional callback and then dismisses, while the
 * close icon, the back key and outside touches only dismiss.
 */
package com.selnolia.control.phone.online.rp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnolia.control.phone.online.R;

public class MusicValidDialog extends Dialog {

    public MusicValidDialog(Context context) {
        super(context);
    }

    public MusicValidDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MusicValidDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {

        private Context mContext;
        private MusicValidDialog mDialog;
        private View mLayout;


        private TextView tvTitle;
        private TextView tvNoAccount;
        private Button btnConfirm;
        private ImageView ivCancel;

        /**
         * Optional; when null, confirm just closes the dialog.
         */
        private OnButtonClickListener mListener;

        public Builder(Context context) {
            this.mContext = context;
            mDialog = new MusicValidDialog(context, R.style.DefaultDialog);
            mLayout = LayoutInflater.from(context).inflate(R.layout.dialog_music_valid, null);
            initView(mLayout);
        }

        private void initView(View mLayout) {
            tvTitle = mLayout.findViewById(R.id.tv_title);
            tvNoAccount = mLayout.findViewById(R.id.tv_no_account);
            btnConfirm = mLayout.findViewById(R.id.btn_confirm);
            ivCancel = mLayout.findViewById(R.id.iv_cancel);

            // Puts the button in its selected state, which state-list drawables in its background
            // can match.
            btnConfirm.setSelected(true);
            // The callback runs before dismiss, so it sees the dialog still showing.
            btnConfirm.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onClick();
                }
                mDialog.dismiss();
            });

            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }

        public Builder setOnButtonClickListener(OnButtonClickListener listener) {
            this.mListener = listener;
            return this;
        }

        /**
         * Returns the dialog made in the constructor, so every call hands back the same instance.
         */
        public MusicValidDialog create() {
            mDialog.setContentView(mLayout);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);

            Window window = mDialog.getWindow();
            // getWindow can return null, and then the dialog keeps its default size.
            if (window != null) {
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                WindowManager.LayoutParams params = window.getAttributes();
                // The window is 60 pixels narrower than the display, for example 1020 px on a 1080
                // px wide screen, and its height follows the content.
                params.width = metrics.widthPixels - 60;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
            return mDialog;
        }
    }

    public interface OnButtonClickListener {
        void onClick();
    }
}
