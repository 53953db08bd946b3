// Stand-in for androidx.constraintlayout:constraintlayout's ConstraintLayout. Constraints are not
// solved: children are measured with their margins and placed like in a FrameLayout (start/top),
// which is all the tests look at; helpers (Group, Barrier) apply themselves before each layout.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ConstraintLayout extends ViewGroup {
    public ConstraintLayout(Context context) {
        this(context, null);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** The child with this id (a helper's referenced id), or null. */
    public View getViewById(int id) {
        return findViewById(id);
    }

    private void updateHelpers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ConstraintHelper) ((ConstraintHelper) child).updatePreLayout(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        updateHelpers();
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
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
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;
        public static final int MATCH_CONSTRAINT = 0;

        public int guideBegin = UNSET;
        public int guideEnd = UNSET;
        public float guidePercent = UNSET;
        public int leftToLeft = UNSET;
        public int leftToRight = UNSET;
        public int rightToLeft = UNSET;
        public int rightToRight = UNSET;
        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToTop = UNSET;
        public int bottomToBottom = UNSET;
        public int startToEnd = UNSET;
        public int startToStart = UNSET;
        public int endToStart = UNSET;
        public int endToEnd = UNSET;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;
        public String dimensionRatio = null;
        public float matchConstraintPercentWidth = 1;
        public float matchConstraintPercentHeight = 1;
        public int matchConstraintMaxWidth = 0;
        public int matchConstraintMaxHeight = 0;
        public boolean constrainedWidth = false;
        public boolean constrainedHeight = false;
        public int orientation = UNSET;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            if (attrs != null) {
                String ns = "http://schemas.android.com/apk/res-auto";
                String percent = attrs.getAttributeValue(ns, "layout_constraintGuide_percent");
                if (percent != null) {
                    try {
                        guidePercent = Float.parseFloat(percent);
                    } catch (NumberFormatException ignored) {
                    }
                }
                String ratio = attrs.getAttributeValue(ns, "layout_constraintDimensionRatio");
                if (ratio != null) dimensionRatio = ratio;
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) {
                LayoutParams s = (LayoutParams) source;
                guideBegin = s.guideBegin;
                guideEnd = s.guideEnd;
                guidePercent = s.guidePercent;
                leftToLeft = s.leftToLeft;
                leftToRight = s.leftToRight;
                rightToLeft = s.rightToLeft;
                rightToRight = s.rightToRight;
                topToTop = s.topToTop;
                topToBottom = s.topToBottom;
                bottomToTop = s.bottomToTop;
                bottomToBottom = s.bottomToBottom;
                startToEnd = s.startToEnd;
                startToStart = s.startToStart;
                endToStart = s.endToStart;
                endToEnd = s.endToEnd;
                horizontalBias = s.horizontalBias;
                verticalBias = s.verticalBias;
                dimensionRatio = s.dimensionRatio;
                constrainedWidth = s.constrainedWidth;
                constrainedHeight = s.constrainedHeight;
                orientation = s.orientation;
            }
        }
    }
}
