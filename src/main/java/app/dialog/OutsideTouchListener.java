/*
 * Decides whether a touch on the dialog's decor view falls outside the content view. If it does, a
 * copy of the event goes to the dialog. The content bounds are shifted by the left and top insets
 * from the builder's background.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;
    
    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.insetLeft = rect.left;
        this.insetTop = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }
    
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View findViewById = view.findViewById(16908290);
        // For example, a content view at (0, 0) sized 300×200 with insets 24 and 80 gives a box
        // from (24, 80) to (324, 280). Touches inside it return false, so normal dispatch goes on.
        RectF rectF = new RectF(findViewById.getLeft() + this.insetLeft, this.insetTop + findViewById.getTop(), (float) (findViewById.getWidth() + this.insetLeft + findViewById.getLeft()), (float) (findViewById.getHeight() + this.insetTop + findViewById.getTop()));
        if (rectF.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == 1) {
            obtain.setAction(4);
        }
        if (Build.VERSION.SDK_INT < 28) {
            obtain.setAction(0);
            // Below API 28 the copy is relocated to (-slop-1, -slop-1), just past the window touch
            // slop, so the dialog sees it as lying outside its bounds.
            obtain.setLocation((float) ((-this.touchSlop) - 1), (float) ((-this.touchSlop) - 1));
        }
        view.performClick();
        return this.dialog.onTouchEvent(obtain);
    }
}
