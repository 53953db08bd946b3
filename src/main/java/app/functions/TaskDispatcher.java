/*
 * Holds a p1_2 task and, on invoke(), passes it to p1_2.b for selector 0, p1_2.a for selector 1,
 * or p1_2.c for any other value, returning that call's result.
 */
package app.functions;

import bo.app.p1_2;

import kotlin.jvm.functions.Function0;

public final class TaskDispatcher implements Function0 {
    public final int selector;
    public final p1_2 task;

    public TaskDispatcher(p1_2 task, int n2) {
        this.selector = n2;
        this.task = task;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                return p1_2.b(this.task);
            }
            case 1: {
                return p1_2.a(this.task);
            }
        }
        return p1_2.c(this.task);
    }
}
