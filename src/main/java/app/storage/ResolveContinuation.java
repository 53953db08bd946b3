/*
 * Resume frame for ErrorInfo.resolve that keeps a Context, a ChannelConfig, a String and a
 * SuspendGuard across a suspension in its L$ fields.
 */
package app.storage;

import android.content.Context;

import coroutines.ContinuationFrame;
import locking.SuspendGuard;

public final class ResolveContinuation extends ContinuationFrame {
   public Context L$0;
   public ChannelConfig L$1;
   public String L$2;
   public SuspendGuard L$3;
   public int label;
   public Object result;
   public final ErrorInfo this$0;

   public ResolveContinuation(ErrorInfo owner, ContinuationFrame $completion) {
      super($completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // Every argument goes in as null, so only this frame's saved fields and label carry state
      // back into resolve.
      return this.this$0.resolve(null, null, null, this);
   }
}
