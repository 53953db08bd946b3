/*
 * Deferred value producer: invoke dispatches on kind and interprets the single stored value
 * accordingly.
 */
package app.ui.compose;

import A.w_2;
import Jh.g_2;
import app.contentcards2.CardFunction0;
import ch.L_2;
import com.braze.models.cards.Card;
import th.d_2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazySupplier implements Function0 {

    public final int kind;

    /**
     * Its runtime type must match kind; each branch casts it, so a mismatch throws
     * ClassCastException.
     */
    public final Object value;

    public LazySupplier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.value).invoke();
                return Unit.INSTANCE;
            case 1:
                // Passes the pieces of a message containing the card's id to w_2.j and returns
                // that result rather than the card.
                return w_2.j("DisposableEffect Card ", ((Card) this.value).getId(), " left view");
            case 2:
                CardFunction0 cardFunction0 = (CardFunction0) this.value;
                return L_2.s("Scope for type parameter " + ((g_2) cardFunction0.getPrimary()).b(), ((oh.g_2) cardFunction0.getSecondary()).getUpperBounds());
            case 3:
                oh.o_2 scope = (oh.o_2) this.value;
                // Throws NullPointerException if the stored scope is null.
                scope.getClass();
                // A HashSet merges the results, so an entry returned for several names, or by both
                // d and f, appears once.
                HashSet hashSet = new HashSet();
                Iterator it = ((Set) scope.e.i.invoke()).iterator();
                while (it.hasNext()) {
                    g_2 name = (g_2) it.next();
                    d_2 location = d_2.FOR_NON_TRACKED_SCOPE;
                    hashSet.addAll(scope.d(name, location));
                    hashSet.addAll(scope.f(name, location));
                }
                return hashSet;
            default:
                // Any kind other than 0 to 3 returns the stored value as a List unchanged.
                return (List) this.value;
        }
    }
}
