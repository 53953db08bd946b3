/*
 * Flow collector singleton whose emit casts each value to Unit, so a value of any other type
 * throws ClassCastException, then returns Unit at once without suspending.
 */
package app.learn.nav;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

// Collector that ignores every emitted value
public final class EmptyFlowCollector implements FlowCollector {
    public static final EmptyFlowCollector INSTANCE = new EmptyFlowCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = (Unit) obj;
        return Unit.INSTANCE;
    }
}
