package com.zalnorel.mylibrary.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reserves a fixed gap under every item and paints a bar into it; the paint is transparent, so
 * only the gap is visible.
 */
public class MyListItemDecoration extends RecyclerView.ItemDecoration {
    private int bottomOffset=0;//分割线的高度
    private int leftInset=0;// 添加左 padding
    private Paint dividerPaint;//用于绘制分割线

    public MyListItemDecoration(Context context) {
        dividerPaint=new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(Color.TRANSPARENT);
        bottomOffset=dpToPx(context,10);
        leftInset=dpToPx(context,50);
    }

    int dpToPx(Context context, int size){
        // Rounds to the nearest pixel, e.g. 50 dp at density 1.5 gives 75 px.
        int value = Math.round(size * (context.getResources().getDisplayMetrics().density));
        return value;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 将底部偏移设置到 ItemDecoration 中
        outRect.bottom=bottomOffset;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // 遍历 RecyclerView 子 View
        int itemCount=parent.getChildCount();
        for (int i=0;i<itemCount;i++){
              View view=parent.getChildAt(i);
              RecyclerView.LayoutParams layoutParams=(RecyclerView.LayoutParams)view.getLayoutParams();
              // Starts below the bottom margin so the bar fills exactly the gap reserved in
              // getItemOffsets.
              int top=view.getBottom()+layoutParams.bottomMargin;
              int bottom=top+bottomOffset;
              int left=view.getLeft()+leftInset;
              // The right edge equals the view's right edge, so the bar spans the item width minus
              // the left inset.
              int right=left+view.getWidth()-leftInset;
              //绘制分割线
              c.drawRect(left,top,right,bottom,dividerPaint);
        }
    }
}
