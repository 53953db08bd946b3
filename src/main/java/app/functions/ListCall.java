/*
 * Defers one of ten calls on a list captured at construction, with kind choosing the call on each
 * invoke. Kinds 0 to 4 and 7 pass the list to a static helper. Kinds 5 and 6 return the route of
 * the first element, and the remaining kinds return the list's size.
 */
package app.functions;

import app.deeplink3.DeepLinkAction;

import bo.app.de_2;
import bo.app.g6_2;
import bo.app.ka;
import bo.app.o1_2;
import bo.app.p_2;

import com.braze.location.GooglePlayLocationUtils;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListCall implements Function0 {
    public final int kind;
    public final List items;

    public ListCall(int kind, List list) {
        this.kind = kind;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return de_2.b(this.items);
            case 1:
                return g6_2.a(this.items);
            case 2:
                return ka.c(this.items);
            case 3:
                return o1_2.a(this.items);
            case 4:
                return p_2.b(this.items);
            case 5:
                // Needs a non-empty list whose first element is a DeepLinkAction; an empty list
                // fails in get(0).
                return ((DeepLinkAction) this.items.get(0)).getRoute();
            case 6:
                return ((DeepLinkAction) this.items.get(0)).getRoute();
            case 7:
                return GooglePlayLocationUtils.q(this.items);
            case 8:
                // Unlike the default branch, this one dereferences items directly and throws
                // NullPointerException when it is null.
                return Integer.valueOf(this.items.size());
            default:
                // Null-tolerant size: a null list gives 0, and a three-element list gives 3.
                List list = this.items;
                return Integer.valueOf(list != null ? list.size() : 0);
        }
    }
}
