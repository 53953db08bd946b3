// Stand-in for androidx.swiperefreshlayout:swiperefreshlayout's SwipeRefreshLayout: holds one child,
// keeps the refreshing state and calls its listener when a refresh is started (no pull gesture
// drawing), with the spinner parts the copied refresh code reads by their obfuscated names (c, b, E,
// n, t, z, B, l()).
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SwipeRefreshLayout extends ViewGroup {
    public interface OnRefreshListener extends ui.progress.OnRefreshListener {
    }

    public interface OnChildScrollUpCallback {
        boolean canChildScrollUp(SwipeRefreshLayout parent, View child);
    }

    /** The refresh listener. */
    public OnRefreshListener b;
    private OnChildScrollUpCallback mChildScrollUpCallback;
    /** Whether a refresh is running. */
    public boolean c;
    /** Whether the end of the show animation tells the listener. */
    public boolean E;
    /** The spinner circle's current top offset. */
    public int n;
    /** The spinner circle and its drawable. */
    public ui.progress.CircleView t;
    public ui.progress.CircularProgressDrawable z;
    /** The scale-down animation. */
    public android.view.animation.Animation B;
    private int[] mColors = new int[0];
    private int mBackgroundColor;
    private int mStart;
    private int mEnd;
    private boolean mScale;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        t = new ui.progress.CircleView(context);
        z = new ui.progress.CircularProgressDrawable(context);
        z.setSize(1);
        t.setImageDrawable(z);
        t.setVisibility(GONE);
    }

    /** Scales the spinner circle. */
    public void setAnimationProgress(float progress) {
        t.setScaleX(progress);
        t.setScaleY(progress);
    }

    /** Puts the spinner away: animation cleared, drawable stopped, circle hidden. */
    public void l() {
        t.clearAnimation();
        z.stop();
        t.setVisibility(GONE);
        n = t.getTop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        b = listener;
    }

    public void setOnChildScrollUpCallback(OnChildScrollUpCallback callback) {
        mChildScrollUpCallback = callback;
    }

    public boolean isRefreshing() {
        return c;
    }

    /** Like the real view, setting the state from code does not call the listener. */
    public void setRefreshing(boolean refreshing) {
        c = refreshing;
    }

    /** The user's pull: starts refreshing and tells the listener. */
    public void startRefreshFromUser() {
        if (c) return;
        c = true;
        if (b != null) b.onRefresh();
    }

    public boolean canChildScrollUp() {
        View target = getChildCount() > 0 ? getChildAt(0) : null;
        if (mChildScrollUpCallback != null) return mChildScrollUpCallback.canChildScrollUp(this, target);
        return target != null && target.canScrollVertically(-1);
    }

    public void setColorSchemeColors(int... colors) {
        mColors = colors;
    }

    public void setColorSchemeResources(int... colorResIds) {
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) colors[i] = getContext().getColor(colorResIds[i]);
        setColorSchemeColors(colors);
    }

    public void setProgressBackgroundColorSchemeColor(int color) {
        mBackgroundColor = color;
    }

    public void setProgressBackgroundColorSchemeResource(int colorRes) {
        setProgressBackgroundColorSchemeColor(getContext().getColor(colorRes));
    }

    public void setProgressViewOffset(boolean scale, int start, int end) {
        mScale = scale;
        mStart = start;
        mEnd = end;
    }

    public int getProgressViewStartOffset() {
        return mStart;
    }

    public int getProgressViewEndOffset() {
        return mEnd;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
    }
}
