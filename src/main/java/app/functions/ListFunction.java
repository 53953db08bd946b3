/*
 * Binds an r1_2 owner to an ArrayList and defers one of two r1_2 calls. Selector 0 calls r1_2.b,
 * and any non-zero selector calls r1_2.a.
 */
package app.functions;

import bo.app.r1_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ListFunction implements Function0 {
    public final int selector;
    public final r1_2 owner;
    public final ArrayList list;

    /**
     * Only the list reference is stored, so changes made to that list before invoke() are what the
     * callee sees.
     */
    public ListFunction(r1_2 owner, ArrayList list, int n2) {
        this.selector = n2;
        this.owner = owner;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj;
        if (this.selector != 0) {
            obj = r1_2.a(this.owner, this.list);
        } else {
            obj = r1_2.b(this.owner, this.list);
        }
        return obj;
    }
}
