// Stands in for Material's CornerTreatment (com.google.android.material.shape) under the package the
// copied card helper (app.card.CardViewHelper) uses: how a shape's corner is drawn.
package shape;

public class CornerTreatment {
}
