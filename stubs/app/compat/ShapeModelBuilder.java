// Stands in for Material's ShapeAppearanceModel.Builder under the name app.compat.ShapeModelBuilder,
// with the model (ShapeAppearanceModel) as its nested ShapeModel: one corner size for all corners
// (NaN until set, which ShapeBackground draws as fully rounded).
package app.compat;

public class ShapeModelBuilder {
    private float cornerSize = Float.NaN;

    public ShapeModelBuilder setAllCornerSizes(float cornerSize) {
        this.cornerSize = cornerSize;
        return this;
    }

    public ShapeModel build() {
        return new ShapeModel(cornerSize);
    }

    public static final class ShapeModel {
        public final float cornerSize;

        public ShapeModel(float cornerSize) {
            this.cornerSize = cornerSize;
        }

        public ShapeModelBuilder toBuilder() {
            return new ShapeModelBuilder().setAllCornerSizes(cornerSize);
        }
    }
}
