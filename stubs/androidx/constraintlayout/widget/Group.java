// Stand-in for androidx.constraintlayout:constraintlayout's Group: its visibility and elevation are
// given to every referenced view.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Group extends ConstraintHelper {
    public Group(Context context) {
        super(context);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Group(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        applyLayoutFeatures();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyLayoutFeatures();
    }

    protected void applyLayoutFeatures() {
        ConstraintLayout container = container();
        if (container == null) return;
        int visibility = getVisibility();
        float elevation = getElevation();
        for (View view : getViews(container)) {
            if (view == null) continue;
            view.setVisibility(visibility);
            if (elevation > 0) view.setTranslationZ(view.getTranslationZ() + elevation);
        }
    }

    /**
     * In this stub a pre-layout pass reapplies visibility and elevation to the referenced views,
     * whereas the library's Group uses it to set its own layout widget's width and height to zero.
     */
    @Override
    public void updatePreLayout(ConstraintLayout container) {
        applyLayoutFeatures();
    }
}
