// Stands in for ViewCompat's static view map (sViewPropertyAnimatorMap) under the name
// app.card.CardViewHelper touches (viewcompat.ParamsPart.viewCache).
package viewcompat;

import java.util.WeakHashMap;

public final class ParamsPart {
    public static final WeakHashMap<Object, Object> viewCache = new WeakHashMap<>();

    private ParamsPart() {
    }
}
