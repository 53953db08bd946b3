/*
 * Resumable state for ColourProfileViewModel.retrySyncListWithTimeout. Only owner is set at
 * construction. invokeSuspend keeps the result, sets the top bit of stateIndex and re-enters the
 * method with zero and itself.
 */
package app.pelratec;

import Ng.c_2;

/** Continuation for {@link ColourProfileViewModel#retrySyncListWithTimeout}. */
public final class RetryContinuation extends c_2 {
  public int pendingLimit;
  public final ColourProfileViewModel owner;
  public Object result;
  public String pendingKey;
  public ColourProfileViewModel pendingStore;
  public int stateIndex;

  public RetryContinuation(ColourProfileViewModel vm, c_2 completion) {
    super(completion);
    this.owner = vm;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.stateIndex |= Integer.MIN_VALUE;
    return ColourProfileViewModel.retrySyncListWithTimeout(this.owner, 0, this);
  }
}
