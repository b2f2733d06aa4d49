/*
 * Shows an agreement prompt whose message joins three string resources, with the middle piece
 * tinted and tappable to open AgreementActivity. Callers chain setters on a new instance and then
 * show it, because onCreate reads the stored fields once, when the dialog is first created. The
 * right button, when a listener is set, records "agreement" = "1" in the "config" preferences and
 * closes the dialog. The left button and the back key instead hand the left button and the info
 * object to the listener. An optional countdown posts AUTO_DISMISS once a second, relabels the
 * right button on each tick and, at zero, closes the dialog and reports the right button.
 */
package com.selnolia.control.old.phone.base.dialog;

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

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.setting.activity.AgreementActivity;

public class AgreementDialog<T> extends Dialog {
    /**
     * Created in onCreate only when a countdown was requested, so it stays null otherwise; dismiss
     * checks for that before removing callbacks.
     */
    private Handler handler = null;
    private int title;
    private int msg = -1;
    private T info;
    private String message = null;
    private int rightButton = -1;
    /**
     * -1 means no countdown; any other value is the number of seconds before the dialog closes
     * itself.
     */
    private int dismissDelaySeconds = -1;
    private boolean single = false;
    private OnConfirmListener<T> onConfirmListener = null;
    /**
     * Each tick decrements before testing, so autoDismiss(3) shows "(2)" after one second and
     * "(1)" after two, then closes at three seconds.
     */
    private final Runnable AUTO_DISMISS = new Runnable() {
        @Override
        public void run() {
            dismissDelaySeconds--;
            if (dismissDelaySeconds == 0) {
                // The dialog is closed before the listener runs, so the listener sees an already
                // dismissed dialog.
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConform(findViewById(R.id.right_button), info);
                }
            } else {
                // The label base is the custom rightButton resource, or old_app_ok when none was
                // set, followed by the remaining seconds.
                String text = getContext().getString(rightButton == -1 ? R.string.old_app_ok : rightButton) + " (" + dismissDelaySeconds + ")";
                ((Button) findViewById(R.id.right_button)).setText(text);
                // Reposts itself, so the chain stops only at zero or when dismiss removes the
                // pending callback.
                handler.postDelayed(this, 1000);
            }
        }
    };

    public AgreementDialog(Context context) {
        super(context, R.style.Old_DefaultDialog);
        setContentView(R.layout.old_app_dialog_agreement);
    }

    public AgreementDialog<T> setMessage(int msg) {
        this.msg = msg;
        return this;
    }

    public AgreementDialog<T> setMessage(String message) {
        this.message = message;
        return this;
    }


    public AgreementDialog<T> setTip(int title) {
        this.title = title;
        return this;
    }


    public AgreementDialog<T> setInfo(T info) {
        this.info = info;
        return this;
    }

    public AgreementDialog<T> setRightButton(int rightButton) {
        this.rightButton = rightButton;
        return this;
    }

    public AgreementDialog<T> setSingle() {
        single = true;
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

        // 用于组织内容 (builds the message as needRead + agreement + agree).
        SpannableStringBuilder span = new SpannableStringBuilder();// 用于组织内容

        TextView tv = findViewById(R.id.message);

        final String needRead = getContext().getString(R.string.old_app_need_reed);
        final String agreement = getContext().getString(R.string.old_app_agreement);
        final String agree = getContext().getString(R.string.old_app_agreement_agree);


        span.append(needRead);
        span.append(agreement);
        span.append(agree);

// 设置部分文字点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getContext().startActivity(new Intent(getContext(), AgreementActivity.class));
            }
        };
        // The offsets come from the piece lengths: with needRead of 5 chars and agreement of 4,
        // the clickable range is [5, 9), which covers only the agreement text.
        span.setSpan(clickableSpan1, needRead.length(), needRead.length() + agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(span);
// 设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#6FACF1"));
        // The colour span covers the same range as the click span, so the link text is both tinted
        // and tappable.
        span.setSpan(foregroundColorSpan, needRead.length(), needRead.length() + agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
// 配置给TextView
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(span);
        // Only a resource label is supported here; without one the layout's own right button text
        // stays.
        if (rightButton != -1) {
            ((Button) findViewById(R.id.right_button)).setText(rightButton);
        }

        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This branch needs both the right button and a listener; the preference is
                // written before closing, and apply() saves it asynchronously.
                if (v.getId() == R.id.right_button && onConfirmListener != null) {
                    getContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("agreement", "1").apply();
                    dismiss();
                } else {

                    // Reached for the left button, and also for the right button when no listener
                    // is set; the dialog is not dismissed here.
                    onConfirmListener.onConform(findViewById(R.id.left_button), info);

                }

            }
        };
        // Outside taps cannot close the dialog, and the back key goes to onBackPressed, so leaving
        // the dialog goes through the listener.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.left_button).setOnClickListener(l);
        findViewById(R.id.right_button).setOnClickListener(l);
        // setSingle hides the left button, leaving the right button as the only way out.
        findViewById(R.id.left_button).setVisibility(single ? View.GONE : View.VISIBLE);
        if (dismissDelaySeconds != -1) {
            handler = new Handler();
            handler.postDelayed(AUTO_DISMISS, 1000);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key does not close the dialog; the listener receives
        // the left button as if it were tapped.
        onConfirmListener.onConform(findViewById(R.id.left_button), info);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing the pending tick stops a closed dialog from counting down and notifying the
        // listener again.
        if (handler != null)
            handler.removeCallbacks(AUTO_DISMISS);
    }

    /**
     * The view argument is the left or right button the event stands for, and info is the object
     * passed to setInfo.
     */
    public interface OnConfirmListener<T> {
        void onConform(View view, T info);
    }
}
