/*
 * Shows a consent dialog whose message joins three strings. The middle agreement text is styled as
 * a blue clickable link that opens AgreementActivity. Chainable setters configure the dialog
 * before show(), and onCreate reads them to set the right button label, hide the left button in
 * single mode and start an optional countdown. Pressing the right button with a listener set
 * stores the acceptance and dismisses; the left button and the back key report to
 * OnConfirmListener instead. AUTO_DISMISS and dismiss share the handler, so the countdown stops
 * when the dialog closes.
 */
package com.selnolia.control.phone.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selnolia.control.phone.R;
import com.selnolia.control.old.phone.module.setting.activity.AgreementActivity;

public class AgreementDialog<T> extends Dialog {

    private Handler handler = null;

    private int msg = -1;
    private String message = null;
    private int title;
    private int rightButton = -1;
    private int dismissDelaySeconds = -1;
    private T info;
    private boolean single = false;

    private OnConfirmListener<T> onConfirmListener = null;

    public AgreementDialog(Context context) {
        super(context, R.style.DefaultDialog);
        setContentView(R.layout.dialog_agreement);
    }

    public AgreementDialog<T> setMessage(int msg) {
        this.msg = msg;
        return this;
    }

    public AgreementDialog<T> setMessage(String message) {
        this.message = message;
        return this;
    }

    public AgreementDialog<T> setTip(int title){
        this.title = title;
        return this;
    }

    public AgreementDialog<T> setInfo(T t) {
        this.info = t;
        return this;
    }

    public AgreementDialog<T> setRightButton(int b) {
        this.rightButton = b;
        return this;
    }

    public AgreementDialog<T> setSingle() {
        this.single = true;
        return this;
    }

    public AgreementDialog<T> autoDismiss(int delaySeconds) {
        this.dismissDelaySeconds = delaySeconds;
        return this;
    }

    public AgreementDialog<T> setOnConfirmListener(OnConfirmListener<T> onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        TextView tvMsg = findViewById(R.id.message);
        String need_reed = getContext().getString(R.string.need_reed);
        String agreement = getContext().getString(R.string.agreement);
        String agree = getContext().getString(R.string.agreement_agree);
        spannableString.append(need_reed);
        spannableString.append(agreement);
        spannableString.append(agree);
        ClickableSpan gender = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), AgreementActivity.class));
            }
        };
        // The span bounds are the start and end of the agreement text. With a 10-character prefix
        // and a 6-character link, the span covers 10 to 16, so only that part reacts to taps.
        spannableString.setSpan(gender, need_reed.length(), need_reed.length() + agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMsg.setText(spannableString);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6FACF1")), need_reed.length(), need_reed.length() + agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive clicks at all.
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        tvMsg.setText(spannableString);
        if (rightButton != -1) {
            ((Button) findViewById(R.id.right_button)).setText(rightButton);
        }


        View.OnClickListener listener = v -> {
            if (v.getId() == R.id.right_button && onConfirmListener != null) {
                // Acceptance is saved as agreement = "1" in the private config preferences before
                // the dialog closes.
                getContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("agreement", "1").apply();
                dismiss();
            } else {
                // A left-button click passes the left button and info to the listener without
                // dismissing, so closing is up to the listener.
                onConfirmListener.onConform(AgreementDialog.this.findViewById(R.id.left_button), info);
            }

        };
        setCanceledOnTouchOutside(false);
        findViewById(R.id.left_button).setOnClickListener(listener);
        findViewById(R.id.right_button).setOnClickListener(listener);

        findViewById(R.id.left_button).setVisibility(single ? View.GONE : View.VISIBLE);

        // The first tick runs one second after creation, on a Handler bound to the looper of the
        // thread calling onCreate.
        if (dismissDelaySeconds != -1) {
            handler = new Handler();
            handler.postDelayed(AUTO_DISMISS, 1000);
        }
    }

    @Override
    public void onBackPressed() {
        onConfirmListener.onConform(AgreementDialog.this.findViewById(R.id.left_button), info);
    }

    private final Runnable AUTO_DISMISS = new Runnable() {
        @Override
        public void run() {

            // Each tick counts down one second. With autoDismiss(3), the label shows (2), then
            // (1), and the third tick reaches zero, dismisses and reports the right button to the
            // listener.
            dismissDelaySeconds--;

            if (dismissDelaySeconds == 0) {
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConform(findViewById(R.id.right_button), info);
                }
            } else {
                // The label is rebuilt from the right-button resource, or from R.string.ok when
                // none was set, with the remaining seconds appended.
                String text = getContext().getString(rightButton == -1 ? R.string.ok : rightButton);
                text += " (" + dismissDelaySeconds + ")";
                ((Button) findViewById(R.id.right_button)).setText(text);
                handler.postDelayed(this, 1000);
            }
        }
    };




    @Override
    public void dismiss() {
        // Removing AUTO_DISMISS keeps a pending tick from firing after a manual close.
        super.dismiss();

        if(handler != null){

            handler.removeCallbacks(AUTO_DISMISS);
        }

    }

    public interface OnConfirmListener<T> {

        void onConform(View view, T t);

    }
}
