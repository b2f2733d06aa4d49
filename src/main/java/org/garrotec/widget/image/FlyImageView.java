/*
 * Animates this view's margins and size inside a RelativeLayout toward a target rectangle, one
 * step per draw. flyTo stores the target, sets the flag and invalidates; onDraw then moves each of
 * the four values with compute and applies them through setLayoutParams, which requests a new
 * layout. Once all four match the target exactly, the flag is cleared and no further steps run.
 */
package org.garrotec.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

public class FlyImageView extends AppCompatImageView
	{
		int fx, fy;
		int fw = 100, fh = 40;
		boolean needFly = false;

		public FlyImageView(Context context)
			{
				super(context);
			}

		public FlyImageView(Context context, AttributeSet attrs)
			{
				super(context, attrs);
			}

		@Override
		protected void onDraw (Canvas canvas)
			{
				if ( needFly && (getLayoutParams() instanceof RelativeLayout.LayoutParams) )
					{
						RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) getLayoutParams());

						// The exact comparison does end because compute clamps each value to the
						// target instead of overshooting it.
						if ( (layoutParams.leftMargin == fx) && (layoutParams.width == fw) && (layoutParams.topMargin == fy) && (layoutParams.height == fh) )
								needFly = false;
						else
							{
								layoutParams.leftMargin = compute(fx, layoutParams.leftMargin);
								layoutParams.width = compute(fw, layoutParams.width);

								layoutParams.topMargin = compute(fy, layoutParams.topMargin);
								layoutParams.height = compute(fh, layoutParams.height);

								setLayoutParams(layoutParams);
							}
					}

				super.onDraw(canvas);
			}

		public void flyTo (int x, int y, int w, int h)
			{
				needFly = true;
				fx = x;
				fw = w;
				fy = y;
				fh = h;
				// Without this the first step would wait for some unrelated redraw.
				invalidate();
			}

		// Moves src towards x by 70% of the gap plus one, never overshooting x
		private int compute (float x, float src)
			{
				int sudo;

				if ( x > src )
					{
						// Example: target 100 from 0 gives 71, then 92, then 98, then 100
						// (98+1.4+1=100.4 is clamped), because the cast truncates.
						sudo = (int) (x < (src + (x - src) * 0.7f + 1) ? x : (src + (x - src) * 0.7f + 1));
					}
				else
					{
						sudo = (int) (x > (src - (src - x) * 0.7f - 1) ? x : (src - (src - x) * 0.7f - 1));
					}

				return sudo;
			}
	}
