package com.selnolia.kkbox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose items scroll through its padding instead of being clipped at it, so the
 * first and last items keep their inset while the others slide under the edges.
 */
public class PaddingRecycleView extends RecyclerView {

    public PaddingRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public PaddingRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaddingRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClipToPadding(false);
    }
}
