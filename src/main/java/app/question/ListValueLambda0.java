/*
 * Fetches one item from a list at a captured index when invoked. Variants 0 to 4 read
 * CardListState items through FragmentAccess.resolveItem, and any other variant reads ListHolder
 * items through resolveItemAt.
 */
package app.question;

import app.cards.CardListState;
import app.holders.ListHolder;
import app.scroll.ListSource;
import app.work.FragmentAccess;

import kotlin.jvm.functions.Function0;

public final class ListValueLambda0 implements Function0 {

    public final int variant;
    public final int index;
    /**
     * Stored as ListSource and cast per variant, so a source of the wrong type for its variant
     * throws ClassCastException on invoke.
     */
    public final ListSource source;

    public ListValueLambda0(ListSource cardListState, int index, int variant) {
        this.variant = variant;
        this.source = cardListState;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Cases 0 through 4 run identical code; only the variant value the caller chose tells
            // them apart.
            case 0:
                return FragmentAccess.resolveItem(((CardListState) this.source).getItems(), this.index);
            case 1:
                return FragmentAccess.resolveItem(((CardListState) this.source).getItems(), this.index);
            case 2:
                return FragmentAccess.resolveItem(((CardListState) this.source).getItems(), this.index);
            case 3:
                return FragmentAccess.resolveItem(((CardListState) this.source).getItems(), this.index);
            case 4:
                return FragmentAccess.resolveItem(((CardListState) this.source).getItems(), this.index);
            default:
                return FragmentAccess.resolveItemAt(((ListHolder) this.source).getItems(), this.index);
        }
    }
}
