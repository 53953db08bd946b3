// Stands in for Material's RoundedCornerTreatment under the name app.card.CardViewHelper uses: a
// rounded corner.
package shape;

public class RoundedCornerSize extends CornerTreatment {
}
