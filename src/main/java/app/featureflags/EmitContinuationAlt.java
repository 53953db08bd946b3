package app.featureflags;

import app.constraints2.ValueMappingCollector;

/**
 * Holds result and label so the collector's emit can continue after a suspension.
 */
public final class EmitContinuationAlt extends Ng.c_2 {
    public final ValueMappingCollector collector;
    public Object result;
    public int label;

    public EmitContinuationAlt(ValueMappingCollector valueMappingCollector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = valueMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed so emit picks up its state machine again
        this.label |= 0x80000000;
        // Passes itself back to emit, with the stored result and flagged label.
        return this.collector.emit(null, this);
    }
}
