// Stands in for Material's MaterialShapeDrawable under the package app.card.CardViewHelper uses: the
// app.compat.ShapeDrawable stand-in (a filled rounded rect) with its shape appearance model kept in
// state.model; the top-left corner's size is the one drawn.
package shape;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

public class MaterialShapeDrawable extends app.compat.ShapeDrawable {
    public static final class State {
        public ShapeAppearanceModel model;

        State(ShapeAppearanceModel model) {
            this.model = model;
        }
    }

    public final State state;
    /** Set when the shape can't cast a compat shadow (not a round rect). */
    public boolean shadowCompatDisabled;
    private final RectF boundsF = new RectF();

    public MaterialShapeDrawable(ShapeAppearanceModel model) {
        super(null, null, 0, 0);
        state = new State(model);
        setCornerSize(model.topLeftSize.size);
    }

    public MaterialShapeDrawable() {
        this(new ShapeAppearanceModel());
    }

    /** Material reads the shape appearance from the theme; the stand-in starts with square corners. */
    public MaterialShapeDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(new ShapeAppearanceModel());
    }

    /** Material's initializeElevationOverlay: no elevation overlay is drawn here. */
    public void applyContext(Context context) {
        initializeWith(context);
    }

    /** Material's updateZ: redraws. */
    public void refresh() {
        invalidateSelf();
    }

    public RectF bounds() {
        boundsF.set(getBounds());
        return boundsF;
    }

    public float topLeftCornerSize() {
        return state.model.topLeftSize.resolve(bounds());
    }

    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        state.model = model;
        setCornerSize(model.topLeftSize.resolve(bounds()));
    }

    public boolean isRoundRect() {
        return state.model.isRoundRect(bounds());
    }
}
