/*
 * Carries a suspended ValueMappingCollector emit call: invokeSuspend saves the resumed result,
 * raises the sign bit of stateIndex, then calls emit again with null and this continuation.
 */
package app.pelratec;

import app.constraints2.ValueMappingCollector;

/** Continuation for {@link ValueMappingCollector#emit}. */
public final class EmitContinuation extends Ng.c_2 {
  public Object result;
  public int stateIndex;
  public final ValueMappingCollector collector;

  public EmitContinuation(ValueMappingCollector completion, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.collector = completion;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.stateIndex |= Integer.MIN_VALUE;
    return this.collector.emit(null, this);
  }
}
