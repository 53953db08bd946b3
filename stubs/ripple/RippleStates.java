// Stands in for Material's RippleUtils state sets under the name app.card.CardViewHelper reads
// (ripple.RippleStates): the pressed state a ripple shows on.
package ripple;

public final class RippleStates {
    public static final int[] stateSet = {android.R.attr.state_pressed};

    private RippleStates() {
    }
}
