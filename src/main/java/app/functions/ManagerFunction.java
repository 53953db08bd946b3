/*
 * Defers a call on an m_2 value to one of six static methods spread over o_2, p_2 and q_2,
 * selected by the int passed at construction. Values 0 to 4 are explicit, and every other value
 * uses q_2.b.
 */
package app.functions;

import kotlin.jvm.functions.Function0;

public final class ManagerFunction implements Function0 {
    public final int selector;
    public final bo.app.m_2 manager;

    public ManagerFunction(bo.app.m_2 manager, int n2) {
        this.selector = n2;
        this.manager = manager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                return bo.app.o_2.a(this.manager);
            }
            case 1: {
                return bo.app.o_2.b(this.manager);
            }
            // Within p_2 the order is c before b, so selector 2 calls p_2.c and selector 3 calls
            // p_2.b.
            case 2: {
                return bo.app.p_2.c(this.manager);
            }
            case 3: {
                return bo.app.p_2.b(this.manager);
            }
            case 4: {
                return bo.app.q_2.a(this.manager);
            }
        }
        return bo.app.q_2.b(this.manager);
    }
}
