/*
 * Suspend lambda that hooks the fragment up to the session view model's basket state. It runs once
 * without suspending: it reads the basket state, ties an observer to the fragment's view
 * lifecycle, and lets ChangeObserver in bag mode react to each state.
 */
package app.solrorex;

import androidx.lifecycle.LifecycleOwner;

import app.deeplink3.L_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import screen.FragmentViewModelHolder;

import app.account.FunctionObserver;
import app.di.BaseScreenFragment;
import app.shop3.SessionViewModel;

public final class BagObserverSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentViewModelHolder binding;

    public BagObserverSetup(FragmentViewModelHolder fragmentViewModelHolder, Continuation continuation) {
        super(2, continuation);
        this.binding = fragmentViewModelHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The coroutine scope argument is dropped; only the captured holder carries over to the
        // new instance.
        return new BagObserverSetup(this.binding, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((BagObserverSetup) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        L_2.g0(obj);
        FragmentViewModelHolder fragmentViewModelHolder = this.binding;
        androidx.lifecycle.j bagState = (androidx.lifecycle.j) ((SessionViewModel) fragmentViewModelHolder.viewModel).getBasketState();
        // The view lifecycle owner, not the fragment itself, bounds the observation so it follows
        // the fragment's view.
        LifecycleOwner viewLifecycleOwner = ((BaseScreenFragment) fragmentViewModelHolder.fragment).getViewLifecycleOwner();
        // Kind 0 selects the bag branch of ChangeObserver, which also receives the state object it
        // observes.
        bagState.e(viewLifecycleOwner, new FunctionObserver(12, new ChangeObserver(bagState, fragmentViewModelHolder, 0)));
        return Unit.INSTANCE;
    }
}
