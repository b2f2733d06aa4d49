package org.garrotec.tool.others;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short toasts: toast(...) for a plain one, Build for one with its own text size.
 */
public class SelnoliaToast {

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static class Build {
        private final Context context;
        private CharSequence message = "";
        private float textSize = 14;
        private Toast toast;

        public Build(Context context) {
            this.context = context;
        }

        public Build setMessage(int resId) {
            this.message = context.getString(resId);
            return this;
        }

        public Build setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Text size in sp.
         */
        public Build setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * Shows the message, replacing this builder's previous toast.
         */
        public void show() {
            if (toast != null) {
                toast.cancel();
            }
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            text.setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad * 2, pad, pad * 2, pad);
            text.setBackgroundColor(0xCC000000);
            text.setTextColor(0xFFFFFFFF);
            toast = new Toast(context);
            toast.setView(text);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
