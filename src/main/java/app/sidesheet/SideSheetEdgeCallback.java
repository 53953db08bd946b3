/*
 * Supplies side-specific geometry for a side sheet to the EdgeCallback base, with every method
 * switching on side. Offsets are computed from the behavior's fields l, m, n, o and k, read fresh
 * on each call. The open and closed offsets feed isPastHalfway and computeFraction. The margin
 * methods read or write leftMargin or rightMargin depending on the side.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.edge.EdgeCallback;

public final class SideSheetEdgeCallback extends EdgeCallback {
    // 0 for a sheet on the left edge, otherwise the right edge.
    public final int side;
    public final SideSheetBehavior behavior;

    public SideSheetEdgeCallback(SideSheetBehavior sideSheetBehavior, int i) {
        this.side = i;
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final int getClosedOffset() {
        switch (this.side) {
            case 0:
                // A left sheet closes at a negative offset; with l = 300 and o = 16 this returns
                // -316.
                return -this.behavior.l - this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final int getDirection() {
        switch (this.side) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final int getEdgeValue() {
        switch (this.side) {
            case 0:
                return this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final int getMinOffset() {
        switch (this.side) {
            case 0:
                return -this.behavior.l;
            default:
                return getOpenOffset();
        }
    }

    @Override
    public final int getOpenOffset() {
        switch (this.side) {
            case 0:
                // Clamped so the result is never negative; n = 0 and o = 16 give 16, while n = -40
                // and o = 16 give 0.
                return Math.max(0, this.behavior.n + this.behavior.o);
            default:
                // With m = 1080, l = 300 and o = 16 this gives 764; the result is 0 once l + o
                // exceeds m.
                return Math.max(0, (this.behavior.m - this.behavior.l) - this.behavior.o);
        }
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.side) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int getViewEdgeOffset(View view) {
        switch (this.side) {
            case 0:
                return view.getRight() + this.behavior.o;
            default:
                return view.getLeft() - this.behavior.o;
        }
    }

    @Override
    public final boolean isFlingDominant(float xVelocity, float yVelocity) {
        switch (this.side) {
            case 0:
                // Both sides apply the same test: horizontal speed must exceed vertical speed and
                // also exceed 500 in magnitude, so (600, 100) passes and (400, 0) does not.
                if (Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500) {
                    return true;
                }
                return false;
            default:
                if (Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean isPastHalfway(View view) {
        switch (this.side) {
            case 0:
                // With open 16 and closed -316, the threshold is (16 + 316) / 2 = 166, using
                // integer division.
                if (view.getRight() < (getOpenOffset() - getClosedOffset()) / 2) {
                    return true;
                }
                return false;
            default:
                // The threshold is the midpoint of m and the open offset, for example (1080 + 764)
                // / 2 = 922.
                if (view.getLeft() > (this.behavior.m + getOpenOffset()) / 2) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean isReleasedOutward(float f) {
        // Outward means positive velocity on the left side and negative velocity on the right
        // side.
        switch (this.side) {
            case 0:
                if (f > 0.0f) {
                    return true;
                }
                return false;
            default:
                if (f < 0.0f) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean shouldSettleOpen(View view, float f) {
        switch (this.side) {
            case 0:
                // Projects the edge by k times the velocity and settles open when the magnitude
                // exceeds 0.5.
                if (Math.abs(view.getLeft() + (this.behavior.k * f)) > 0.5f) {
                    return true;
                }
                return false;
            default:
                if (Math.abs(view.getRight() + (this.behavior.k * f)) > 0.5f) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final int readMarginValue(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.side) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final void setEdgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        switch (this.side) {
            case 0:
                marginLayoutParams.leftMargin = i;
                return;
            default:
                marginLayoutParams.rightMargin = i;
                return;
        }
    }

    @Override
    public final void applyOffsetMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int margin) {
        switch (this.side) {
            case 0:
                // The margin is written only while i is at most m; a larger i leaves the params
                // unchanged.
                if (i <= this.behavior.m) {
                    marginLayoutParams.leftMargin = margin;
                    return;
                }
                return;
            default:
                if (i <= this.behavior.m) {
                    // The right margin is derived as m - i; for example, m = 1080 and i = 1000
                    // give 80.
                    marginLayoutParams.rightMargin = this.behavior.m - i;
                    return;
                }
                return;
        }
    }

    @Override
    public final int readEdgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.side) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final float computeFraction(int i) {
        switch (this.side) {
            case 0:
                float closedOffset = getClosedOffset();
                // The fraction is 0 at the closed offset and 1 at the open offset; with closed
                // -316 and open 16, i = -150 gives 166 / 332 = 0.5.
                return (i - closedOffset) / (getOpenOffset() - closedOffset);
            default:
                float edge = this.behavior.m;
                // The fraction is 0 at m and 1 at the open offset; with m = 1080 and open 764, i =
                // 922 gives 158 / 316 = 0.5.
                return (edge - i) / (edge - getOpenOffset());
        }
    }
}
