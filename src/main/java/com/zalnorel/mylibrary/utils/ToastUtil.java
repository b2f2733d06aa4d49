/*
 * Shows short messages in a custom toast layout and a confirmation dialog that blocks dismissal.
 * showToast keeps at most one of its toasts on screen by cancelling the previous one. It skips
 * text equal, ignoring case, to the last shown text within 2 seconds, and static fields hold that
 * last toast, text and time across calls.
 */
package com.zalnorel.mylibrary.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;

public final class ToastUtil {
    private static Toast toast = null;
    private static String lastToast = "";
    private static long lastToastTime;
    private static Toast currentToast = null;


    public static void destory(){
        toast = null;
    }

    public static void showToast(Context context, String toast) {
        if(Utils.isEmpty(toast))
            return;
        long currentTime = System.currentTimeMillis();
        // 相同内容在2秒内不重复提示
        if (toast.equalsIgnoreCase(lastToast) && Math.abs(currentTime - lastToastTime) <= 2000) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.view_toast,
                null);
        TextView title = (TextView) layout.findViewById(R.id.title_tv);
        title.setText(toast);

        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = Toast.makeText(context, toast, Toast.LENGTH_SHORT);
        currentToast.setView(layout);
        currentToast.show();
        lastToast = toast;
        lastToastTime = System.currentTimeMillis();
    }

    public static void showToast(Context mContext, int resId) {
        showToast(mContext, mContext.getResources().getString(resId));
    }

    public static void showNotPlayDialog(Context context,String msg){
        // The confirm listener does nothing itself, and both cancel flags are off, so back presses
        // and outside taps do not close the dialog.
        ConfirmDialog dialog = new ConfirmDialog<>(context)
                .setTip(context.getString(R.string.tip)).setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                    @Override
                    public void onConform(View v, Object o) {
                    }
                }).setMessage(msg);
        dialog.setSingle();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }
}
