package com.selnolia.control.phone.module.music.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evdavel.hp.lyrics.LyricsReader;
import com.evdavel.hp.lyrics.model.LyricsLineInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Scrolling lyrics: every line of the loaded lyrics, the line at the play position highlighted in
 * the middle, earlier and later lines above and below it. Without lyrics the default text shows.
 * play and seekto take the play position in ms; a change of line scrolls smoothly.
 */
public class MyManyLrcView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> startTimes = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();
    private int[] paintColor = {Color.LTGRAY};
    private int[] paintHLColor = {Color.WHITE};
    private String defText = "";
    private boolean touchAble = true;
    private int hlTextSize = 45;
    private int textSize = 42;
    private float spaceLineHeight = 60;
    private float textMaxWidth;
    private int curLine = -1;
    private float scrollOffset;
    private ValueAnimator scrollAnimator;

    public MyManyLrcView(Context context) {
        super(context);
    }

    public MyManyLrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyManyLrcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPaintColor(int[] colors) {
        paintColor = colors;
        invalidate();
    }

    public void setPaintHLColor(int[] colors) {
        paintHLColor = colors;
        invalidate();
    }

    public void setDefText(String text) {
        defText = text;
        invalidate();
    }

    public void setTouchAble(boolean touchAble) {
        this.touchAble = touchAble;
    }

    public void setSize(int hlTextSize, int textSize) {
        this.hlTextSize = hlTextSize;
        this.textSize = textSize;
        invalidate();
    }

    public void setSpaceLineHeight(float spaceLineHeight) {
        this.spaceLineHeight = spaceLineHeight;
        invalidate();
    }

    public void setTextMaxWidth(float textMaxWidth) {
        this.textMaxWidth = textMaxWidth;
        invalidate();
    }

    /**
     * May be called off the main thread (the lyrics load in the background).
     */
    public void setLyricsReader(final LyricsReader reader) {
        post(() -> {
            initLrcData();
            Map<Integer, LyricsLineInfo> infos = reader.getLrcLineInfos();
            if (infos != null) {
                for (LyricsLineInfo info : infos.values()) {
                    startTimes.add(info.getStartTime());
                    lines.add(info.getLineLyrics());
                }
            }
            invalidate();
        });
    }

    public void initLrcData() {
        startTimes.clear();
        lines.clear();
        curLine = -1;
        scrollOffset = 0;
        invalidate();
    }

    public void play(int time) {
        moveTo(time);
    }

    public void seekto(int time) {
        moveTo(time);
    }

    /**
     * Stops where it is: a scroll in progress jumps to its end.
     */
    public void pause() {
        if (scrollAnimator != null) {
            scrollAnimator.end();
        }
    }

    public void release() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        initLrcData();
    }

    private void moveTo(int time) {
        int line = -1;
        for (int i = 0; i < startTimes.size() && startTimes.get(i) <= time; i++) {
            line = i;
        }
        if (line == curLine) {
            return;
        }
        int step = curLine < 0 ? 0 : line - curLine;
        curLine = line;
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        if (Math.abs(step) == 1) {
            scrollAnimator = ValueAnimator.ofFloat(step * lineHeight(), 0);
            scrollAnimator.setDuration(250);
            scrollAnimator.addUpdateListener(a -> {
                scrollOffset = (float) a.getAnimatedValue();
                invalidate();
            });
            scrollAnimator.start();
        } else {
            scrollOffset = 0;
            invalidate();
        }
    }

    private float lineHeight() {
        paint.setTextSize(textSize);
        return paint.getFontSpacing() + spaceLineHeight;
    }

    private List<String> wrap(String text, float maxWidth) {
        List<String> parts = new ArrayList<>();
        if (text == null || text.isEmpty() || maxWidth <= 0) {
            parts.add(text == null ? "" : text);
            return parts;
        }
        int start = 0;
        while (start < text.length()) {
            int count = paint.breakText(text, start, text.length(), true, maxWidth, null);
            if (count <= 0) {
                count = 1;
            }
            parts.add(text.substring(start, start + count));
            start += count;
        }
        return parts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxWidth = textMaxWidth > 0 ? Math.min(textMaxWidth, getWidth()) : getWidth();
        float cx = getWidth() / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        if (lines.isEmpty()) {
            paint.setTextSize(hlTextSize);
            paint.setColor(paintHLColor[0]);
            canvas.drawText(defText == null ? "" : defText, cx, getHeight() / 2f, paint);
            return;
        }
        float centerY = getHeight() / 2f + scrollOffset;
        int current = Math.max(curLine, 0);
        float y = centerY;
        for (int i = current; i < lines.size() && y < getHeight() + lineHeight(); i++) {
            y += drawLine(canvas, i, cx, y, maxWidth);
        }
        y = centerY;
        for (int i = current - 1; i >= 0 && y > 0; i--) {
            setLinePaint(i);
            y -= wrap(lines.get(i), maxWidth).size() * paint.getFontSpacing() + spaceLineHeight;
            drawLine(canvas, i, cx, y, maxWidth);
        }
    }

    private void setLinePaint(int line) {
        boolean highlight = line == curLine;
        paint.setTextSize(highlight ? hlTextSize : textSize);
        paint.setColor(highlight ? paintHLColor[0] : paintColor[0]);
    }

    /**
     * Draws one lyric line (wrapped to maxWidth) from baseline y and returns the height it takes.
     */
    private float drawLine(Canvas canvas, int line, float cx, float y, float maxWidth) {
        setLinePaint(line);
        List<String> parts = wrap(lines.get(line), maxWidth);
        for (int k = 0; k < parts.size(); k++) {
            canvas.drawText(parts.get(k), cx, y + k * paint.getFontSpacing(), paint);
        }
        return parts.size() * paint.getFontSpacing() + spaceLineHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchAble && super.onTouchEvent(event);
    }
}
