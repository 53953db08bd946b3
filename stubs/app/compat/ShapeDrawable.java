// Stands in for Material's MaterialShapeDrawable under the name app.compat.ShapeDrawable (the dialog
// builder's name for it): a thin subclass of the app.compat.ShapeBackground stand-in, adding the styled
// constructor, the shape appearance model and the parent window insets.
package app.compat;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeDrawable extends ShapeBackground {
    private Object parentInsets;

    public ShapeDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super();
        drawableState.shapeModel = new ShapeModelBuilder().build();
    }

    /** Material's initializeElevationOverlay: no elevation overlay is drawn here. */
    public void initializeWith(Context context) {
        invalidateSelf();
    }

    public void setShapeAppearanceModel(ShapeModelBuilder.ShapeModel model) {
        drawableState.shapeModel = model;
        setCornerSize(model.cornerSize);
    }

    public void setParentInsets(Object insets) {
        parentInsets = insets;
        invalidateSelf();
    }
}
