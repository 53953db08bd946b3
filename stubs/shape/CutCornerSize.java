// Stands in for Material's CutCornerTreatment under the name app.card.CardViewHelper uses: a corner
// cut off at 45 degrees.
package shape;

public class CutCornerSize extends CornerTreatment {
}
