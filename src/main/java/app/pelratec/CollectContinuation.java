/*
 * Keeps the suspended state of a ValueMappingCollector emit call: on resumption it stores the
 * delivered result, sets the top bit of stateIndex and re-enters emit with a null value and
 * itself.
 */
package app.pelratec;

import app.constraints2.ValueMappingCollector;

/** Continuation for {@link ValueMappingCollector#emit}. */
public final class CollectContinuation extends Ng.c_2 {
  public Object result;
  public int stateIndex;
  public final ValueMappingCollector collector;

  public CollectContinuation(ValueMappingCollector completion, kotlin.coroutines.Continuation continuation) {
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
