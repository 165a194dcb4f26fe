/*
 * Moves a TabLayout's selection indicator between two tabs by easing its left and right edges at
 * different rates, so the edge on the side of travel runs ahead and the other lags, stretching the
 * indicator mid-move.
 */
package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import app.anim.ValueInterpolator;

public class TabIndicatorAnimator extends TabIndicatorInterpolator {
	public static float easeInSine(float input) {
		return (float) (1 - Math.cos((input * Math.PI) / 2));
	}

	@Override
	public void updateIndicatorForOffset(TabLayout tabs, View start, View end, float fraction, Drawable indicator) {
		RectF startRect = calculateIndicatorWidthForTab(tabs, start);
		RectF endRect = calculateIndicatorWidthForTab(tabs, end);
		final int left;
		final int right;

		float startFraction, endFraction;

		// At fraction 0.5, easeInSine gives about 0.29 and sine about 0.71, so when moving right
		// the right edge has covered about 71% of its travel and the left edge only 29%.
		if (startRect.left < endRect.left) {
			/* Moving right */
			startFraction = easeInSine(fraction);
			endFraction = (float) Math.sin((fraction * Math.PI) / 2);

		} else {
			/* Moving left */
			startFraction = (float) Math.sin((fraction * Math.PI) / 2);
			endFraction = easeInSine(fraction);
		}
		left = ValueInterpolator.lerp((int) startRect.left, (int) endRect.left, startFraction);
		right = ValueInterpolator.lerp((int) startRect.right, (int) endRect.right, endFraction);
		// Only the horizontal bounds are animated; top and bottom keep the drawable's current
		// values.
		indicator.setBounds(left, indicator.getBounds().top,
				right, indicator.getBounds().bottom);
	}
}
