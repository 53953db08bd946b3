// Stand-in for androidx.constraintlayout:constraintlayout's Barrier (type and margin are kept; the
// layout stand-in places the barrier beside the referenced views).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Only barrierDirection is read from XML here; barrierMargin and barrierAllowsGoneWidgets are
 * ignored, so the margin stays 0, whereas the library view reads both attributes.
 */
public class Barrier extends ConstraintHelper {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOP = 2;
    public static final int BOTTOM = 3;
    public static final int START = 5;
    public static final int END = 6;

    private int mType = LEFT;
    private int mMargin;
    private boolean mAllowsGoneWidget = true;

    public Barrier(Context context) {
        super(context);
    }

    public Barrier(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Barrier(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) mType = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "barrierDirection", LEFT);
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public int getMargin() {
        return mMargin;
    }

    public void setMargin(int margin) {
        mMargin = margin;
    }

    public boolean getAllowsGoneWidget() {
        return mAllowsGoneWidget;
    }

    public void setAllowsGoneWidget(boolean supportGone) {
        mAllowsGoneWidget = supportGone;
    }
}
