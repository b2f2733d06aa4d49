// Stand-in for XTabLayout: material's TabLayout with the xTab* attributes (mode, gravity, indicator, text colours and sizes).
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.selnolia.control.phone.R;

public class XTabLayout extends TabLayout {
    private float textSize;
    private float selectedTextSize;
    private ColorStateList textColors;

    public XTabLayout(Context context) {
        super(context);
        init(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XTabLayout);
        try {
            if (a.hasValue(R.styleable.XTabLayout_xTabMode)) setTabMode(a.getInt(R.styleable.XTabLayout_xTabMode, MODE_FIXED));
            if (a.hasValue(R.styleable.XTabLayout_xTabGravity)) setTabGravity(a.getInt(R.styleable.XTabLayout_xTabGravity, GRAVITY_FILL));
            if (a.hasValue(R.styleable.XTabLayout_xTabIndicatorColor)) {
                setSelectedTabIndicatorColor(a.getColor(R.styleable.XTabLayout_xTabIndicatorColor, 0));
            }
            if (a.hasValue(R.styleable.XTabLayout_xTabIndicatorHeight)) {
                setSelectedTabIndicatorHeight(a.getDimensionPixelSize(R.styleable.XTabLayout_xTabIndicatorHeight, 0));
            }
            if (a.hasValue(R.styleable.XTabLayout_xTabTextColor) || a.hasValue(R.styleable.XTabLayout_xTabSelectedTextColor)) {
                int normal = a.getColor(R.styleable.XTabLayout_xTabTextColor, 0xff808080);
                int selected = a.getColor(R.styleable.XTabLayout_xTabSelectedTextColor, normal);
                textColors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selected, normal});
                setTabTextColors(textColors);
            }
            textSize = a.getDimension(R.styleable.XTabLayout_xTabTextSize, 0f);
            selectedTextSize = a.getDimension(R.styleable.XTabLayout_xTabSelectedTextSize, textSize);
        } finally {
            a.recycle();
        }
        if (textSize > 0f) {
            addOnTabSelectedListener(new OnTabSelectedListener() {
                @Override
                public void onTabSelected(Tab tab) {
                    applyTextSize(tab, true);
                }

                @Override
                public void onTabUnselected(Tab tab) {
                    applyTextSize(tab, false);
                }

                @Override
                public void onTabReselected(Tab tab) {
                }
            });
        }
    }

    /** With xTabTextSize set, a tab shows its text in its own TextView, sized by its selection. */
    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        if (textSize > 0f && tab.getCustomView() == null) {
            TextView text = new TextView(getContext());
            text.setId(android.R.id.text1);
            text.setGravity(Gravity.CENTER);
            text.setMaxLines(1);
            if (textColors != null) text.setTextColor(textColors);
            tab.setCustomView(text);
        }
        super.addTab(tab, position, setSelected);
        applyTextSize(tab, setSelected || tab.isSelected());
    }

    private void applyTextSize(Tab tab, boolean selected) {
        if (textSize <= 0f || tab.getCustomView() == null) return;
        TextView text = tab.getCustomView().findViewById(android.R.id.text1);
        if (text != null) text.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? selectedTextSize : textSize);
    }
}
