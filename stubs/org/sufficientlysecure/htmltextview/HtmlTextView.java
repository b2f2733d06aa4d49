// Stand-in for html-textview: HtmlTextView, a TextView showing HTML (HtmlCompat.fromHtml) with its links passed to a listener.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

public class HtmlTextView extends AppCompatTextView {
    private OnClickATagListener onClickATagListener;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClickATagListener(OnClickATagListener listener) {
        onClickATagListener = listener;
    }

    /** Links go to the listener first; one it does not handle opens as a plain link. */
    public void setHtml(String html) {
        SpannableStringBuilder text = new SpannableStringBuilder(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span), end = text.getSpanEnd(span), flags = text.getSpanFlags(span);
            final String spanned = text.subSequence(start, end).toString();
            text.removeSpan(span);
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void onClick(@NonNull View widget) {
                    if (onClickATagListener == null || !onClickATagListener.onClick(widget, spanned, getURL())) {
                        super.onClick(widget);
                    }
                }
            }, start, end, flags == 0 ? Spannable.SPAN_EXCLUSIVE_EXCLUSIVE : flags);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
