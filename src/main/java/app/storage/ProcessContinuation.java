/*
 * Resume frame for ErrorInfo.process that keeps one Function2 across a suspension. Resuming stores
 * the result and calls process again with null arguments and this frame.
 */
package app.storage;

import coroutines.ContinuationFrame;

import kotlin.jvm.functions.Function2;

public final class ProcessContinuation extends ContinuationFrame {
   public Function2 L$0;
   public int label;
   public Object result;
   public final ErrorInfo this$0;

   public ProcessContinuation(ErrorInfo owner, ContinuationFrame $completion) {
      super($completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets the sign bit and leaves the step in the lower bits unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.process(null, null, null, null, this);
   }
}
