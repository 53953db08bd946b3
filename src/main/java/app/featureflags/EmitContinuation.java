package app.featureflags;

import app.constraints2.ValueMappingCollector;

/**
 * result and label keep emit's suspension state between resumptions of this continuation.
 */
public final class EmitContinuation extends Ng.c_2 {
    public final ValueMappingCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(ValueMappingCollector valueMappingCollector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = valueMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed so emit picks up its state machine again
        this.label |= 0x80000000;
        // Resuming passes this object back to emit, carrying the stored result and the flagged
        // label.
        return this.collector.emit(null, this);
    }
}
