// Stands in for Material's SheetDelegate (the side-specific geometry of a side sheet) under the name
// app.sidesheet.SideSheetEdgeCallback extends.
package app.edge;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class EdgeCallback {
    public abstract int getClosedOffset();

    public abstract int getDirection();

    public abstract int getEdgeValue();

    public abstract int getMinOffset();

    public abstract int getOpenOffset();

    public abstract int getParentEdge(CoordinatorLayout coordinatorLayout);

    public abstract int getViewEdgeOffset(View view);

    public abstract boolean isFlingDominant(float xVelocity, float yVelocity);

    public abstract boolean isPastHalfway(View view);

    public abstract boolean isReleasedOutward(float xVelocity);

    public abstract boolean shouldSettleOpen(View view, float xVelocity);

    public abstract int readMarginValue(ViewGroup.MarginLayoutParams params);

    public abstract void setEdgeMargin(ViewGroup.MarginLayoutParams params, int margin);

    public abstract void applyOffsetMargin(ViewGroup.MarginLayoutParams params, int left, int right);

    public abstract int readEdgeMargin(ViewGroup.MarginLayoutParams params);

    public abstract float computeFraction(int left);
}
