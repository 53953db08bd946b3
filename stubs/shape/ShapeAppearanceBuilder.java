// Stands in for Material's ShapeAppearanceModel.Builder under the name app.card.CardViewHelper uses:
// rounded corners of size 0 until set.
package shape;

/**
 * Collects four corner treatments and sizes for build() to hand to ShapeAppearanceModel, rounded
 * at size zero until set, as in Material; unlike Material's builder, it keeps no edge treatments.
 */
public class ShapeAppearanceBuilder {
    CornerTreatment topLeftCorner = new RoundedCornerSize();
    CornerTreatment topRightCorner = new RoundedCornerSize();
    CornerTreatment bottomRightCorner = new RoundedCornerSize();
    CornerTreatment bottomLeftCorner = new RoundedCornerSize();
    CornerSize topLeftSize = new CornerSize(0f);
    CornerSize topRightSize = new CornerSize(0f);
    CornerSize bottomRightSize = new CornerSize(0f);
    CornerSize bottomLeftSize = new CornerSize(0f);

    public ShapeAppearanceBuilder() {
    }

    ShapeAppearanceBuilder(ShapeAppearanceModel m) {
        topLeftCorner = m.topLeftCorner;
        topRightCorner = m.topRightCorner;
        bottomRightCorner = m.bottomRightCorner;
        bottomLeftCorner = m.bottomLeftCorner;
        topLeftSize = m.topLeftSize;
        topRightSize = m.topRightSize;
        bottomRightSize = m.bottomRightSize;
        bottomLeftSize = m.bottomLeftSize;
    }

    /** Material's setAllCornerSizes(float). */
    public ShapeAppearanceBuilder setAllCorners(float size) {
        CornerSize s = new CornerSize(size);
        topLeftSize = s;
        topRightSize = s;
        bottomRightSize = s;
        bottomLeftSize = s;
        return this;
    }

    public ShapeAppearanceModel build() {
        return new ShapeAppearanceModel(this);
    }
}
