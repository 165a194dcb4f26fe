/*
 * Hosts one ad child view. When the child is showing, the view takes the child's size; otherwise
 * it takes the size of the configured ad. The child is always centered within the view's bounds.
 * Android's layout pass calls onMeasure before onLayout, so the measured width and height that
 * onMeasure records on the child are what onLayout uses to place it.
 */
package app.ads;

import ads.AdListener;
import ads.AdSize;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.internal.ads.zzcgt;

public final class AdBannerView extends ViewGroup {
    @RecentlyNonNull
    public AdListener getAdListener() {
        throw null;
    }

    @RecentlyNullable
    public AdSize getAdSize() {
        throw null;
    }

    @RecentlyNonNull
    public String getAdUnitId() {
        throw null;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only the first child is placed, and nothing is done when it is absent or hidden with
        // visibility GONE. The offsets split the spare space evenly on both sides; for example, a
        // 400 px wide view with a 300 px child gives childLeft 50.
        View childAt = getChildAt(0);
        if (childAt != null && childAt.getVisibility() != 8) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            int childLeft = ((right - left) - measuredWidth) / 2;
            int childTop = ((bottom - top) - measuredHeight) / 2;
            childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        Context context;
        int width = 0;
        // The size comes from the ad size only when no child is visible. In that case the child is
        // not measured at all.
        View childAt = getChildAt(0);
        if (childAt == null || childAt.getVisibility() == 8) {
            AdSize adSize;
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                zzcgt.zzg("Unable to retrieve ad size.", e);
                adSize = null;
            }
            if (adSize != null) {
                context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            } else {
                height = 0;
            }
        } else {
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            width = childAt.getMeasuredWidth();
            height = childAt.getMeasuredHeight();
        }
        // The size is raised to the suggested minimum first, and then resolveSize fits it to the
        // parent's measure specs.
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(height, heightMeasureSpec));
    }

    public void setAdListener(@RecentlyNonNull AdListener adListener) {
        throw null;
    }

    public void setAdSize(@RecentlyNonNull AdSize adSize) {
        throw null;
    }

    public void setAdUnitId(@RecentlyNonNull String str) {
        throw null;
    }

    protected AdBannerView() {
        super((Context) null);
    }
}
