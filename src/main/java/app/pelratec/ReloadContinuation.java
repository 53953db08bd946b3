/*
 * Resumable state for VallaTixViewModel.reloadResults. Only owner is set on construction.
 * invokeSuspend stores the result, sets the top bit of stateIndex and re-enters reloadResults with
 * nulls and itself.
 */
package app.pelratec;

import Ng.c_2;

import kotlinx.coroutines.flow.StateFlow;

/** Continuation for {@link VallaTixViewModel#reloadResults}. */
public final class ReloadContinuation extends c_2 {
  public Object pendingValue;
  public String pendingKey;
  public final VallaTixViewModel owner;
  public Object result;
  public StateFlow pendingFlow;
  public int stateIndex;

  public ReloadContinuation(VallaTixViewModel vm, c_2 completion) {
    super(completion);
    this.owner = vm;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.stateIndex |= Integer.MIN_VALUE;
    return VallaTixViewModel.reloadResults(this.owner, null, null, this);
  }
}
