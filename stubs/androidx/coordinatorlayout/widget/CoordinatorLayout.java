// Stand-in for androidx.coordinatorlayout:coordinatorlayout's CoordinatorLayout: children are laid out
// like in a FrameLayout (with layout_gravity), each LayoutParams may carry a Behavior (set in code or
// named by app:layout_behavior) that is asked to lay out its child and told of dependency changes.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Children are measured in child order. The library first sorts them so that each view comes
     * after the views it depends on, and this stub never does.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Behavior b = lp.getBehavior();
            if (b == null || !b.onMeasureChild(this, child, widthMeasureSpec, 0, heightMeasureSpec, 0)) {
                onMeasureChild(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(maxWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(maxHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    public void onMeasureChild(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    /**
     * Anchors and keylines play no part here. Behaviors also hear of each dependency after every
     * layout, while the library tells them only when that dependency's bounds have changed.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int layoutDirection = getLayoutDirection();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Behavior behavior = lp.getBehavior();
            if (behavior == null || !behavior.onLayoutChild(this, child, layoutDirection)) {
                onLayoutChild(child, layoutDirection);
            }
        }
        dispatchDependentViewsChanged();
    }

    public void onLayoutChild(View child, int layoutDirection) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();
        int parentLeft = getPaddingLeft();
        int parentRight = getWidth() - getPaddingRight();
        int parentTop = getPaddingTop();
        int parentBottom = getHeight() - getPaddingBottom();
        int gravity = lp.gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : lp.gravity;
        int absolute = Gravity.getAbsoluteGravity(gravity, layoutDirection);
        int left;
        switch (absolute & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                // Margins shift a centered child by their full difference here. The library
                // centers it inside the margin-inset area: with no padding, width 100, child 40
                // and left margin 10, this gives 40 and the library gives 35.
                left = parentLeft + (parentRight - parentLeft - width) / 2 + lp.leftMargin - lp.rightMargin;
                break;
            case Gravity.RIGHT:
                left = parentRight - width - lp.rightMargin;
                break;
            default:
                left = parentLeft + lp.leftMargin;
        }
        int top;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                top = parentTop + (parentBottom - parentTop - height) / 2 + lp.topMargin - lp.bottomMargin;
                break;
            case Gravity.BOTTOM:
                top = parentBottom - height - lp.bottomMargin;
                break;
            default:
                top = parentTop + lp.topMargin;
        }
        child.layout(left, top, left + width, top + height);
    }

    /** Tells every behavior whose child depends on a changed view. */
    public void dispatchDependentViewsChanged(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == view) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Behavior b = lp.getBehavior();
            if (b != null && b.layoutDependsOn(this, child, view)) b.onDependentViewChanged(this, child, view);
        }
    }

    private void dispatchDependentViewsChanged() {
        for (int i = 0; i < getChildCount(); i++) dispatchDependentViewsChanged(getChildAt(i));
    }

    public List<View> getDependencies(View child) {
        List<View> result = new ArrayList<>();
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Behavior b = lp.getBehavior();
        if (b == null) return result;
        for (int i = 0; i < getChildCount(); i++) {
            View other = getChildAt(i);
            if (other != child && b.layoutDependsOn(this, child, other)) result.add(other);
        }
        return result;
    }

    public List<View> getDependents(View child) {
        List<View> result = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View other = getChildAt(i);
            if (other == child) continue;
            Behavior b = ((LayoutParams) other.getLayoutParams()).getBehavior();
            if (b != null && b.layoutDependsOn(this, other, child)) result.add(other);
        }
        return result;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) return new LayoutParams((LayoutParams) p);
        if (p instanceof MarginLayoutParams) return new LayoutParams((MarginLayoutParams) p);
        return new LayoutParams(p);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp instanceof LayoutParams) {
            Behavior b = ((LayoutParams) lp).getBehavior();
            if (b != null) b.onAttachedToLayoutParams((LayoutParams) lp);
        }
    }

    /**
     * Nothing here reads this interface, so a child that implements it gets no behavior. The
     * library takes a behavior from it when the params hold none.
     */
    public interface AttachedBehavior {
        Behavior getBehavior();
    }

    public abstract static class Behavior<V extends View> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        public void onAttachedToLayoutParams(LayoutParams params) {
        }

        public void onDetachedFromLayoutParams() {
        }

        /**
         * Touch events never reach behaviors in this stub. The nested-scroll callbacks of the
         * library's Behavior are also absent.
         */
        public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
            return false;
        }

        public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
            return false;
        }

        public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        }

        public boolean onMeasureChild(CoordinatorLayout parent, V child, int parentWidthMeasureSpec, int widthUsed,
                int parentHeightMeasureSpec, int heightUsed) {
            return false;
        }

        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }

        public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
            return View.BaseSavedState.EMPTY_STATE;
        }

        public void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable state) {
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;
        public int anchorGravity = Gravity.NO_GRAVITY;
        public int insetEdge = Gravity.NO_GRAVITY;
        public int dodgeInsetEdges = Gravity.NO_GRAVITY;
        int mAnchorId = View.NO_ID;
        Behavior mBehavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            if (attrs == null) return;
            // Only layout_gravity and layout_behavior are read. layout_anchor,
            // layout_anchorGravity, layout_keyline and the inset attributes are dropped.
            gravity = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "layout_gravity",
                    Gravity.NO_GRAVITY);
            String behavior = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "layout_behavior");
            if (behavior != null && !behavior.isEmpty()) mBehavior = parseBehavior(context, attrs, behavior);
            if (mBehavior != null) mBehavior.onAttachedToLayoutParams(this);
        }

        public LayoutParams(LayoutParams p) {
            super(p);
            gravity = p.gravity;
            anchorGravity = p.anchorGravity;
            mAnchorId = p.mAnchorId;
            mBehavior = p.mBehavior;
        }

        public LayoutParams(MarginLayoutParams p) {
            super(p);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public int getAnchorId() {
            return mAnchorId;
        }

        public void setAnchorId(int id) {
            mAnchorId = id;
        }

        public Behavior getBehavior() {
            return mBehavior;
        }

        public void setBehavior(Behavior behavior) {
            if (mBehavior != behavior) {
                if (mBehavior != null) mBehavior.onDetachedFromLayoutParams();
                mBehavior = behavior;
                if (behavior != null) behavior.onAttachedToLayoutParams(this);
            }
        }

        static Behavior parseBehavior(Context context, AttributeSet attrs, String name) {
            // A name with no leading dot is used as given. The library prefixes a name that
            // contains no dot at all with the androidx.coordinatorlayout.widget package.
            String fullName = name.startsWith(".") ? context.getPackageName() + name : name;
            try {
                Class<?> clazz = Class.forName(fullName, false, context.getClassLoader());
                Constructor<?> c = clazz.getConstructor(Context.class, AttributeSet.class);
                c.setAccessible(true);
                return (Behavior) c.newInstance(context, attrs);
            } catch (Exception e) {
                throw new RuntimeException("Could not inflate Behavior subclass " + fullName, e);
            }
        }
    }
}
