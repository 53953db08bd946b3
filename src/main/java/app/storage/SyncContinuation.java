/*
 * Resume frame for ErrorInfo.sync with no saved locals. Only label and result carry state, and
 * resuming calls sync again with this frame.
 */
package app.storage;

import coroutines.ContinuationFrame;

public final class SyncContinuation extends ContinuationFrame {
   public int label;
   public Object result;
   public final ErrorInfo this$0;

   public SyncContinuation(ErrorInfo owner, ContinuationFrame $completion) {
      super($completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.sync(null, null, null, this);
   }
}
