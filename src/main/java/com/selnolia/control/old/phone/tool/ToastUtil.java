/*
 * Shows short custom-layout toasts and a tip dialog. showToast skips a message repeated within two
 * seconds and cancels the previous toast so the new one replaces it. The last message, its time
 * and the current toast are kept in static fields shared by every caller.
 */
package com.selnolia.control.old.phone.tool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.dialog.ConfirmDialog;

public final class ToastUtil {

    private static Toast toast;

    public static void destory() {
        toast = null;
    }

    private static String lastToast = "";

    private static long lastToastTime = 0;

    public static void showToast(final Context context, final String msg) {
        // Empty messages show nothing and leave the repeat-tracking state unchanged.
        if (!Utils.isEmpty(msg)) {
            long systemTime = System.currentTimeMillis();
            // Skip the same message if it was shown within the last 2 seconds
            if (!msg.equalsIgnoreCase(lastToast) || Math.abs(systemTime - lastToastTime) > 2000) {
                View view = LayoutInflater.from(context).inflate(R.layout.old_app_view_toast, null);
                TextView titleView = (TextView) view.findViewById(R.id.title_tv);
                titleView.setText(msg);
                // Cancelling first makes the new toast replace the visible one at once instead of
                // waiting behind it.
                if (toast1 != null) {
                    toast1.cancel();
                }
                toast1 = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                toast1.setView(view);
                toast1.show();
                lastToast = msg;
                // The comparison is case-insensitive: after "Saved" at t=0, "saved" at 1500 ms is
                // skipped, while at 2100 ms it shows again.
                lastToastTime = System.currentTimeMillis();
            }
        }
    }

    private static Toast toast1;

    /**
     * Resolves the string resource and then applies the same empty check and repeat suppression.
     */
    public static void showToast(final Context ctx, int msgId) {
        showToast(ctx, ctx.getResources().getString(msgId));
    }

    /**
     * Shows a modal tip dialog whose confirm listener does nothing; it cannot be dismissed by
     * touching outside or pressing back.
     */
    public static void showNotPlayDialog(Context context, String message) {
        ConfirmDialog dialog = new ConfirmDialog<>(context).setTip(context.getString(R.string.old_app_tip)).setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
            @Override
            public void onConform(View view, Object data) {
            }
        }).setMessage(message);
        dialog.setSingle();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

}
