/*
 * Lines up the first column of a stack of rows. After complete(), each draw finds the widest first
 * child among the visible rows and gives every row's first TextView that width. It then requests a
 * layout.
 */
package org.garrotec.widget.other;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EspecialLinearLayout extends LinearLayout
	{
		int mMaxWidth = 0;
		boolean mComplete = false;

		public EspecialLinearLayout(Context context, AttributeSet attributeSet)
			{
				super(context, attributeSet);
			}

		public void complete()
			{
				mComplete = true;
				invalidate();
			}

		@Override
		protected void dispatchDraw (Canvas canvas)
			{
				super.dispatchDraw(canvas);

				if ( mComplete )
					{
						int length = getChildCount();
						int maxWidth = 0;
						LinearLayout temp;
						int tempInt;

						// Widest first child among the visible rows
						for ( int i = 0; i < length; i++ )
							{
								// Each child must be a LinearLayout whose first child is a
								// TextView, or the casts throw.
								temp = (LinearLayout) getChildAt(i);

								if ( temp.isShown() )
									{
										if ( (tempInt = temp.getChildAt(0).getWidth()) > maxWidth )
												maxWidth = tempInt;
									}
							}

						// Only growth counts, so widths never shrink, and the layout pass
						// triggered here ends the cycle once every label equals the max.
						if ( maxWidth > mMaxWidth )
							{
								mMaxWidth = maxWidth;

								// Give every row's label the same width
								for ( int i = 0; i < length; i++ )
									{
										((TextView) ((LinearLayout) getChildAt(i)).getChildAt(0)).setWidth(maxWidth);
									}

								requestLayout();
							}
					}
			}
	}
