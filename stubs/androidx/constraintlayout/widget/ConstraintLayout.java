// Stand-in for androidx.constraintlayout:constraintlayout's ConstraintLayout. Each side of a child is
// anchored to the parent, a sibling, a Guideline or a Barrier (app:layout_constraint*_to*Of), with
// margins, bias, 0dp (match constraint), a dimension ratio and constrained wrap sizes; a child with no
// anchor sits at the start and top. Chains are not spread: a cycle of anchors is broken by dropping
// the anchors that are still unknown. Helpers (Group, Barrier) apply themselves before each layout.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Start and end are taken as left and right in every layout direction, and a left or right anchor
 * wins over a start or end anchor on the same side. The library mirrors start and end in
 * right-to-left layouts and lets them override left and right.
 */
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

    /** Where each child was placed by the last solve: left, top, right, bottom. */
    private final Map<View, int[]> frames = new HashMap<>();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        updateHelpers();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
            // A wrapping side: solve without anchors to that far side, then take the children's extent.
            solve(widthMode == MeasureSpec.EXACTLY ? width : -1, heightMode == MeasureSpec.EXACTLY ? height : -1,
                    widthMode == MeasureSpec.AT_MOST ? width : -1, heightMode == MeasureSpec.AT_MOST ? height : -1);
            int maxRight = 0;
            int maxBottom = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int[] frame = frames.get(child);
                if (frame == null || child.getVisibility() == GONE) continue;
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                maxRight = Math.max(maxRight, frame[2] + lp.rightMargin);
                maxBottom = Math.max(maxBottom, frame[3] + lp.bottomMargin);
            }
            if (widthMode != MeasureSpec.EXACTLY) {
                width = resolveSize(Math.max(maxRight + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
            }
            if (heightMode != MeasureSpec.EXACTLY) {
                height = resolveSize(Math.max(maxBottom + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
            }
        }
        solve(width, height, -1, -1);
        for (Map.Entry<View, int[]> entry : frames.entrySet()) {
            int[] frame = entry.getValue();
            if (entry.getKey().getVisibility() == GONE) continue;
            entry.getKey().measure(MeasureSpec.makeMeasureSpec(Math.max(0, frame[2] - frame[0]), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, frame[3] - frame[1]), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int[] frame = frames.get(child);
            if (frame == null || child.getVisibility() == GONE) continue;
            child.layout(frame[0], frame[1], frame[2], frame[3]);
        }
    }

    /**
     * Places every child for a parent of this width and height (-1: not known yet, so anchors to the
     * far side are left out and a wrap child may take up to the bound, or any size when that is -1).
     */
    private void solve(int width, int height, int widthBound, int heightBound) {
        frames.clear();
        List<View> children = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) children.add(getChildAt(i));
        int availableWidth = (width >= 0 ? width : widthBound) - getPaddingLeft() - getPaddingRight();
        int availableHeight = (height >= 0 ? height : heightBound) - getPaddingTop() - getPaddingBottom();
        // Wrap widths first: a child's width never depends on its height.
        Map<View, Integer> sizes = new HashMap<>();
        for (View child : children) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int size = 0;
            if (child.getVisibility() != GONE && !(child instanceof Guideline) && !(child instanceof ConstraintHelper)) {
                child.measure(childSpec(lp.width, availableWidth - lp.leftMargin - lp.rightMargin),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                size = child.getMeasuredWidth();
            }
            sizes.put(child, size);
            frames.put(child, new int[4]);
        }
        solveAxis(children, true, width, availableWidth, sizes);
        sizes.clear();
        for (View child : children) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int[] frame = frames.get(child);
            int size = 0;
            if (child.getVisibility() != GONE && !(child instanceof Guideline) && !(child instanceof ConstraintHelper)) {
                child.measure(MeasureSpec.makeMeasureSpec(frame[2] - frame[0], MeasureSpec.EXACTLY),
                        childSpec(lp.height, availableHeight - lp.topMargin - lp.bottomMargin));
                size = child.getMeasuredHeight();
            }
            sizes.put(child, size);
        }
        solveAxis(children, false, height, availableHeight, sizes);
    }

    private static int childSpec(int dimension, int available) {
        if (dimension > 0) return MeasureSpec.makeMeasureSpec(dimension, MeasureSpec.EXACTLY);
        if (available < 0) return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (dimension == LayoutParams.MATCH_PARENT) return MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
        return MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
    }

    /** Places the children along one axis; frames hold the other axis already when vertical. */
    private void solveAxis(List<View> children, boolean horizontal, int parentSize, int available, Map<View, Integer> sizes) {
        int low = horizontal ? 0 : 1;
        int high = horizontal ? 2 : 3;
        int padStart = horizontal ? getPaddingLeft() : getPaddingTop();
        int padEnd = horizontal ? getPaddingRight() : getPaddingBottom();
        Set<View> done = new HashSet<>();
        boolean force = false;
        while (done.size() < children.size()) {
            boolean progress = false;
            for (View child : children) {
                if (done.contains(child)) continue;
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int[] frame = frames.get(child);
                if (child instanceof Guideline || child instanceof Barrier) {
                    Integer line = helperLine(child, lp, horizontal, parentSize, done);
                    if (line == null) {
                        if (!force) continue;
                        line = padStart;
                    }
                    frame[low] = line;
                    frame[high] = line;
                } else {
                    // A baseline anchor is used as a top-to-top anchor here, so the child's top,
                    // not its text baseline, lines up with the target's top, unlike the library.
                    Integer start = horizontal
                            ? anchor(lp.leftToLeft != LayoutParams.UNSET ? lp.leftToLeft : lp.startToStart, lp.leftToRight != LayoutParams.UNSET ? lp.leftToRight : lp.startToEnd, low, high, parentSize, padStart, padEnd, done)
                            : anchor(lp.topToTop != LayoutParams.UNSET ? lp.topToTop : lp.baselineToBaseline, lp.topToBottom, low, high, parentSize, padStart, padEnd, done);
                    Integer end = horizontal
                            ? anchor(lp.rightToLeft != LayoutParams.UNSET ? lp.rightToLeft : lp.endToStart, lp.rightToRight != LayoutParams.UNSET ? lp.rightToRight : lp.endToEnd, low, high, parentSize, padStart, padEnd, done)
                            : anchor(lp.bottomToTop, lp.bottomToBottom, low, high, parentSize, padStart, padEnd, done);
                    if (pending(start) || pending(end)) {
                        if (!force) continue;
                        if (pending(start)) start = null;
                        if (pending(end)) end = null;
                    }
                    boolean gone = child.getVisibility() == GONE;
                    // Margins toward a gone target are not replaced by the layout_goneMargin
                    // values, which the library uses in that case.
                    int marginStart = gone ? 0 : horizontal ? lp.leftMargin : lp.topMargin;
                    int marginEnd = gone ? 0 : horizontal ? lp.rightMargin : lp.bottomMargin;
                    int dimension = horizontal ? lp.width : lp.height;
                    int size = gone ? 0 : sizes.get(child);
                    if (!gone && dimension == LayoutParams.MATCH_CONSTRAINT && start != null && end != null) {
                        size = Math.max(0, end - start - marginStart - marginEnd);
                    } else if (!gone && dimension == LayoutParams.MATCH_CONSTRAINT && !horizontal && lp.dimensionRatio != null) {
                        size = fromRatio(lp.dimensionRatio, frame[2] - frame[0]);
                    } else if (!gone && dimension == LayoutParams.MATCH_PARENT && available >= 0) {
                        size = available - marginStart - marginEnd;
                    } else if (!gone && start != null && end != null && (horizontal ? lp.constrainedWidth : lp.constrainedHeight)) {
                        size = Math.min(size, Math.max(0, end - start - marginStart - marginEnd));
                    }
                    float bias = horizontal ? lp.horizontalBias : lp.verticalBias;
                    int position;
                    if (start != null && end != null) {
                        position = start + marginStart + Math.round(bias * (end - start - marginStart - marginEnd - size));
                    } else if (end != null) {
                        position = end - marginEnd - size;
                    } else {
                        position = (start != null ? start : padStart) + marginStart;
                    }
                    frame[low] = position;
                    frame[high] = position + size;
                }
                done.add(child);
                progress = true;
                force = false;
            }
            if (!progress) force = true;
        }
    }

    private static final Integer PENDING = Integer.MIN_VALUE;

    private static boolean pending(Integer position) {
        return position != null && position.intValue() == Integer.MIN_VALUE;
    }

    /**
     * The position of an anchor: to the target's start side (first) or its end side (second);
     * null when the side has no anchor, PENDING when its target is not placed yet.
     */
    private Integer anchor(int toStart, int toEnd, int low, int high, int parentSize, int padStart, int padEnd,
            Set<View> done) {
        int target = toStart != LayoutParams.UNSET ? toStart : toEnd;
        if (target == LayoutParams.UNSET) return null;
        boolean endSide = toStart == LayoutParams.UNSET;
        if (target == LayoutParams.PARENT_ID) {
            if (!endSide) return padStart;
            return parentSize >= 0 ? parentSize - padEnd : null;
        }
        View view = findDirectChild(target);
        if (view == null) return null;
        if (!done.contains(view)) return PENDING;
        int[] frame = frames.get(view);
        return endSide ? frame[high] : frame[low];
    }

    private View findDirectChild(int id) {
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i).getId() == id) return getChildAt(i);
        return null;
    }

    /** A guideline's or barrier's line on this axis; null while a barrier's views are not all placed. */
    private Integer helperLine(View helper, LayoutParams lp, boolean horizontal, int parentSize, Set<View> done) {
        if (helper instanceof Guideline) {
            boolean vertical = lp.orientation == LayoutParams.VERTICAL;
            if (vertical != horizontal) return 0;
            if (lp.guideBegin != LayoutParams.UNSET) return lp.guideBegin;
            if (parentSize < 0) return null;
            if (lp.guideEnd != LayoutParams.UNSET) return parentSize - lp.guideEnd;
            return lp.guidePercent != LayoutParams.UNSET ? Math.round(parentSize * lp.guidePercent) : 0;
        }
        Barrier barrier = (Barrier) helper;
        int type = barrier.getType();
        // START and END act as LEFT and RIGHT here; the library swaps them in right-to-left
        // layouts.
        boolean onHorizontal = type == Barrier.LEFT || type == Barrier.RIGHT || type == Barrier.START || type == Barrier.END;
        if (onHorizontal != horizontal) return 0;
        boolean far = type == Barrier.RIGHT || type == Barrier.END || type == Barrier.BOTTOM;
        Integer line = null;
        for (View view : barrier.getViews(this)) {
            if (view == null) continue;
            if (!done.contains(view)) return null;
            if (view.getVisibility() == GONE && !barrier.getAllowsGoneWidget()) continue;
            int[] frame = frames.get(view);
            int edge = far ? frame[horizontal ? 2 : 3] : frame[horizontal ? 0 : 1];
            line = line == null ? edge : far ? Math.max(line, edge) : Math.min(line, edge);
        }
        if (line == null) return 0;
        return far ? line + barrier.getMargin() : line - barrier.getMargin();
    }

    /** The height for this width from a ratio such as "16:9", "H,16:9" or "1.5". */
    private static int fromRatio(String ratio, int width) {
        String value = ratio.contains(",") ? ratio.substring(ratio.indexOf(',') + 1) : ratio;
        try {
            float widthOverHeight;
            if (value.contains(":")) {
                String[] parts = value.split(":");
                widthOverHeight = Float.parseFloat(parts[0].trim()) / Float.parseFloat(parts[1].trim());
            } else {
                widthOverHeight = Float.parseFloat(value.trim());
            }
            return widthOverHeight > 0 ? Math.round(width / widthOverHeight) : 0;
        } catch (NumberFormatException e) {
            return 0;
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
        public static final int HORIZONTAL = 0;
        public static final int VERTICAL = 1;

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
        public int baselineToBaseline = UNSET;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;
        public String dimensionRatio = null;
        /**
         * These four fields are never set from XML or read by the solve, so percent sizes and
         * maximum match-constraint sizes have no effect, unlike in the library.
         */
        public float matchConstraintPercentWidth = 1;
        public float matchConstraintPercentHeight = 1;
        public int matchConstraintMaxWidth = 0;
        public int matchConstraintMaxHeight = 0;
        public boolean constrainedWidth = false;
        public boolean constrainedHeight = false;
        public int orientation = UNSET;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Attributes not read here, such as gone margins, chain styles, weights, circle
            // constraints and minimum or maximum sizes, are ignored, where the library applies
            // them.
            if (attrs != null) {
                leftToLeft = anchor(attrs, "layout_constraintLeft_toLeftOf");
                leftToRight = anchor(attrs, "layout_constraintLeft_toRightOf");
                rightToLeft = anchor(attrs, "layout_constraintRight_toLeftOf");
                rightToRight = anchor(attrs, "layout_constraintRight_toRightOf");
                topToTop = anchor(attrs, "layout_constraintTop_toTopOf");
                topToBottom = anchor(attrs, "layout_constraintTop_toBottomOf");
                bottomToTop = anchor(attrs, "layout_constraintBottom_toTopOf");
                bottomToBottom = anchor(attrs, "layout_constraintBottom_toBottomOf");
                startToEnd = anchor(attrs, "layout_constraintStart_toEndOf");
                startToStart = anchor(attrs, "layout_constraintStart_toStartOf");
                endToStart = anchor(attrs, "layout_constraintEnd_toStartOf");
                endToEnd = anchor(attrs, "layout_constraintEnd_toEndOf");
                baselineToBaseline = anchor(attrs, "layout_constraintBaseline_toBaselineOf");
                horizontalBias = attrs.getAttributeFloatValue(NS, "layout_constraintHorizontal_bias", 0.5f);
                verticalBias = attrs.getAttributeFloatValue(NS, "layout_constraintVertical_bias", 0.5f);
                guidePercent = attrs.getAttributeFloatValue(NS, "layout_constraintGuide_percent", UNSET);
                guideBegin = pixels(c, attrs.getAttributeValue(NS, "layout_constraintGuide_begin"));
                guideEnd = pixels(c, attrs.getAttributeValue(NS, "layout_constraintGuide_end"));
                constrainedWidth = attrs.getAttributeBooleanValue(NS, "layout_constrainedWidth", false);
                constrainedHeight = attrs.getAttributeBooleanValue(NS, "layout_constrainedHeight", false);
                orientation = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", UNSET);
                String ratio = attrs.getAttributeValue(NS, "layout_constraintDimensionRatio");
                if (ratio != null) dimensionRatio = ratio;
            }
        }

        private static final String NS = "http://schemas.android.com/apk/res-auto";

        /** A sibling's id, PARENT_ID for "parent", UNSET when the side has no anchor. */
        private static int anchor(AttributeSet attrs, String name) {
            if (attrs.getAttributeValue(NS, name) == null) return UNSET;
            return attrs.getAttributeResourceValue(NS, name, PARENT_ID);
        }

        /** A dimension such as "16.0dip" in pixels, UNSET when there is none. */
        private static int pixels(Context c, String value) {
            if (value == null) return UNSET;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(-?[0-9.]+)([a-z]*)").matcher(value);
            if (!m.matches()) return UNSET;
            float number = Float.parseFloat(m.group(1));
            // Units other than those starting with d and sp are treated as plain pixels, so pt, in
            // or mm values are not converted, whereas the library converts each dimension unit.
            int unit = m.group(2).startsWith("d") ? android.util.TypedValue.COMPLEX_UNIT_DIP
                    : m.group(2).equals("sp") ? android.util.TypedValue.COMPLEX_UNIT_SP : android.util.TypedValue.COMPLEX_UNIT_PX;
            return Math.round(android.util.TypedValue.applyDimension(unit, number, c.getResources().getDisplayMetrics()));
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
                baselineToBaseline = s.baselineToBaseline;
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
