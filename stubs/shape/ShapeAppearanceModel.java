// Stands in for Material's ShapeAppearanceModel under the package app.card.CardViewHelper uses: the
// treatment and size of each of a shape's four corners.
package shape;

import android.graphics.RectF;

public class ShapeAppearanceModel {
    public final CornerTreatment topLeftCorner;
    public final CornerTreatment topRightCorner;
    public final CornerTreatment bottomRightCorner;
    public final CornerTreatment bottomLeftCorner;
    public final CornerSize topLeftSize;
    public final CornerSize topRightSize;
    public final CornerSize bottomRightSize;
    public final CornerSize bottomLeftSize;

    public ShapeAppearanceModel(ShapeAppearanceBuilder b) {
        topLeftCorner = b.topLeftCorner;
        topRightCorner = b.topRightCorner;
        bottomRightCorner = b.bottomRightCorner;
        bottomLeftCorner = b.bottomLeftCorner;
        topLeftSize = b.topLeftSize;
        topRightSize = b.topRightSize;
        bottomRightSize = b.bottomRightSize;
        bottomLeftSize = b.bottomLeftSize;
    }

    public ShapeAppearanceModel() {
        this(new ShapeAppearanceBuilder());
    }

    public ShapeAppearanceBuilder toBuilder() {
        return new ShapeAppearanceBuilder(this);
    }

    /** Whether every corner is rounded and all have the same size in these bounds. */
    public boolean isRoundRect(RectF bounds) {
        float size = topLeftSize.resolve(bounds);
        return topLeftCorner instanceof RoundedCornerSize && topRightCorner instanceof RoundedCornerSize
                && bottomRightCorner instanceof RoundedCornerSize && bottomLeftCorner instanceof RoundedCornerSize
                && topRightSize.resolve(bounds) == size && bottomRightSize.resolve(bounds) == size
                && bottomLeftSize.resolve(bounds) == size;
    }
}
