package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Stores the window's top-left offset and the platform's scaled window touch slop, which are used
 * to place and rewrite outside touches.
 */
public class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect window) {
        this.dialog = dialog;
        left = window.left;
        top = window.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        View findViewById = view.findViewById(android.R.id.content);
        // The content bounds are shifted by the window offset before the event's x and y are
        // tested; for example, a window left of 10 and a content left of 20 with width 300 covers
        // x from 30 to 330.
        int left = this.left + findViewById.getLeft();
        int width = left + findViewById.getWidth();
        int top = this.top + findViewById.getTop();
        int height = top + findViewById.getHeight();
        RectF rectF = new RectF(left, top, width, height);
        if (rectF.contains(motionEvent.getX(), motionEvent.getY())) {
            // A touch inside the content is left unconsumed so normal handling goes on.
            return false;
        }
        // Touches outside the content are passed to the dialog as outside touches
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        // MotionEvent action 1 is ACTION_UP, and the copy is relabeled as ACTION_OUTSIDE (4).
        if (motionEvent.getAction() == 1) {
            obtain.setAction(4);
        }
        // Below API 28 the copy becomes ACTION_DOWN (0) at a point one pixel past the slop on both
        // axes, for example (-17, -17) for a slop of 16, so the dialog's own out-of-bounds check
        // sees it as outside.
        if (Build.VERSION.SDK_INT < 28) {
            obtain.setAction(0);
            int i = this.touchSlop;
            obtain.setLocation((float) ((-i) - 1), (float) ((-i) - 1));
        }
        // Fires the view's click handling before the dialog sees the rewritten event.
        view.performClick();
        // The listener returns whatever the dialog's onTouchEvent returns, and the dialog receives
        // the copy rather than the original event.
        return this.dialog.onTouchEvent(obtain);
    }
}
