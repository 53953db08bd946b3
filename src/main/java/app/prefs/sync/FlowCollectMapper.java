/*
 * Wraps an upstream Flow so that each collection goes through a ValueMappingCollector whose mode
 * is picked by type. collect builds the wrapper around the caller's collector, hands it to
 * upstream.collect, and passes suspension straight through.
 */
package app.prefs.sync;

import app.constraints2.ValueMappingCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectMapper implements Flow {
    public final int type;
    public final Flow upstream;
    public FlowCollectMapper(Flow upstream, int type) {
        this.type = type;
        this.upstream = upstream;
    }
    @Override
    public final Object collect(FlowCollector collector, Continuation $completion) {
        // Type 0 uses mode 3 and type 1 uses mode 4; any other value, such as 2 or -1, falls to
        // mode 5.
        switch (this.type) {
            case 0: {
                ValueMappingCollector elementFilterCollector = new ValueMappingCollector(collector, 3);
                Object result = upstream.collect(elementFilterCollector, $completion);
                // A suspended upstream returns the COROUTINE_SUSPENDED marker unchanged so the
                // caller suspends too; any other completion value is replaced by Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                ValueMappingCollector elementFilterCollector = new ValueMappingCollector(collector, 4);
                Object result = upstream.collect(elementFilterCollector, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                ValueMappingCollector elementFilterCollector = new ValueMappingCollector(collector, 5);
                Object result = upstream.collect(elementFilterCollector, $completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
