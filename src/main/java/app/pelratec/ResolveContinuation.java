/*
 * Resumable state for VallaTixViewModel.resolveBeautyProductGroups. The constructor sets only
 * owner and leaves pendingMap, pendingSource and pendingFlow null. invokeSuspend records the
 * result, sets the top bit of stateIndex and re-enters the method with three nulls and itself.
 */
package app.pelratec;

import java.util.Map;

import Ng.c_2;

import kotlinx.coroutines.flow.StateFlow;

/** Continuation for {@link VallaTixViewModel#resolveBeautyProductGroups}. */
public final class ResolveContinuation extends c_2 {
  public Map pendingMap;
  public VallaTixViewModel pendingSource;
  public final VallaTixViewModel owner;
  public Object result;
  public StateFlow pendingFlow;
  public int stateIndex;

  public ResolveContinuation(VallaTixViewModel vm, c_2 completion) {
    super(completion);
    this.owner = vm;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.stateIndex |= Integer.MIN_VALUE;
    return VallaTixViewModel.resolveBeautyProductGroups(this.owner, null, null, null, this);
  }
}
