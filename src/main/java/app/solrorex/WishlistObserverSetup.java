/*
 * Suspend lambda that starts a wishlist fetch and observes its result in a fragment. Unlike the
 * bag setup, each run builds its own state flow, launches FetchWishlistJob in the view model's
 * scope to fill it, wraps the flow as lifecycle-aware data and attaches ChangeObserver in wishlist
 * mode. It never suspends and returns Unit once everything is wired.
 */
package app.solrorex;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.w0_2;

import app.deeplink3.L_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import ri.E_2;

import ui.e0_2;

import screen.FragmentViewModelHolder;

import app.account.FunctionObserver;
import app.di.BaseScreenFragment;
import app.prefs.sync.Loading;
import app.shop3.FetchWishlistJob;
import app.shop3.SessionViewModel;

public final class WishlistObserverSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentViewModelHolder binding;

    public WishlistObserverSetup(FragmentViewModelHolder fragmentViewModelHolder, Continuation continuation) {
        super(2, continuation);
        this.binding = fragmentViewModelHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the captured holder is carried into the new instance; the scope argument is unused.
        return new WishlistObserverSetup(this.binding, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((WishlistObserverSetup) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        L_2.g0(obj);
        FragmentViewModelHolder fragmentViewModelHolder = this.binding;
        SessionViewModel viewModel = (SessionViewModel) fragmentViewModelHolder.viewModel;
        // Start in the loading state and fetch the wishlist in the view model's scope
        MutableStateFlow wishlistState = e0_2.b(new Loading(null));
        // The job receives the same flow, so its updates reach the observer attached below;
        // running twice starts two fetches with separate flows.
        E_2.C(w0_2.l(viewModel), null, null, new FetchWishlistJob(null, viewModel, wishlistState), 3);
        androidx.lifecycle.j liveData = w0_2.a(wishlistState);
        LifecycleOwner viewLifecycleOwner = ((BaseScreenFragment) fragmentViewModelHolder.fragment).getViewLifecycleOwner();
        // Kind 1 picks the wishlist branch, and passing the same data object lets ChangeObserver
        // call j on it later.
        liveData.e(viewLifecycleOwner, new FunctionObserver(12, new ChangeObserver(liveData, fragmentViewModelHolder, 1)));
        return Unit.INSTANCE;
    }
}
