/*
 * Wraps an Owner as a no-argument function: invoke returns owner.j(), and the switch on the stored
 * class id sends id 0 and every other id to that same call.
 */
package app.bridge2;

import app.core.Owner;

import kotlin.jvm.functions.Function0;

public final class DelegatingFunction0 implements Function0 {
    public final int $r8$classId;
    public final Owner owner;

    public DelegatingFunction0(Owner owner, int classId) {
        this.$r8$classId = classId;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return this.owner.j();
            default:
                return this.owner.j();
        }
    }
}
