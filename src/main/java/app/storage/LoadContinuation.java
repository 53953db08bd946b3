/*
 * Holds the locals of a suspended ErrorInfo.load call in its L$ fields. When resumed, it records
 * the result and calls load again with this frame and null arguments.
 */
package app.storage;

import java.io.Serializable;

import coroutines.ContinuationFrame;
import locking.SuspendGuard;

public final class LoadContinuation extends ContinuationFrame {
   public Object L$0;
   public Object L$1;
   public Serializable L$2;
   public SuspendGuard L$3;
   public int label;
   public Object result;
   public final ErrorInfo this$0;

   public LoadContinuation(ErrorInfo owner, ContinuationFrame $completion) {
      super($completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The OR keeps the step number in the lower bits and sets the sign bit, so step 2 becomes
      // 0x80000002.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.load(null, null, null, this);
   }
}
