// Stand-in for TagTextView: a TextView whose text gets tags (rounded, bordered labels) put in front of it.
package com.view.text.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.view.text.config.TagConfig;

public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Puts the tag before the current text (a later setText drops it). */
    public void addTag(TagConfig config) {
        SpannableStringBuilder text = new SpannableStringBuilder(getText());
        text.insert(0, "\uFFFC");
        text.setSpan(new TagSpan(config), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }

    private static class TagSpan extends ReplacementSpan {
        private final TagConfig config;

        TagSpan(TagConfig config) {
            this.config = config;
        }

        private Paint tagPaint(Paint paint) {
            Paint p = new Paint(paint);
            if (config.getTextSize() > 0) p.setTextSize(config.getTextSize());
            return p;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            Paint p = tagPaint(paint);
            return (int) Math.ceil(p.measureText(config.getText())) + config.getLeftPadding() + config.getRightPadding()
                    + config.getStrokeWidth() * 2 + config.getMarginRight();
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                         @NonNull Paint paint) {
            Paint p = tagPaint(paint);
            Paint.FontMetrics fm = p.getFontMetrics();
            float textWidth = p.measureText(config.getText());
            float half = config.getStrokeWidth() / 2f;
            float width = textWidth + config.getLeftPadding() + config.getRightPadding() + config.getStrokeWidth() * 2;
            float height = fm.descent - fm.ascent + config.getTopPadding() + config.getBottomPadding() + config.getStrokeWidth() * 2;
            float centerY = (top + bottom) / 2f;
            RectF rect = new RectF(x + half, centerY - height / 2f + half, x + width - half, centerY + height / 2f - half);
            Paint box = new Paint(Paint.ANTI_ALIAS_FLAG);
            box.setStyle(Paint.Style.FILL);
            box.setColor(config.getBackgroundColor());
            canvas.drawRoundRect(rect, config.getRadius(), config.getRadius(), box);
            if (config.getStrokeWidth() > 0) {
                box.setStyle(Paint.Style.STROKE);
                box.setStrokeWidth(config.getStrokeWidth());
                box.setColor(config.getStrokeColor());
                canvas.drawRoundRect(rect, config.getRadius(), config.getRadius(), box);
            }
            p.setColor(config.getTextColor());
            float baseline = rect.top - half + config.getStrokeWidth() + config.getTopPadding() - fm.ascent;
            canvas.drawText(config.getText(), x + config.getStrokeWidth() + config.getLeftPadding(), baseline, p);
        }
    }
}
