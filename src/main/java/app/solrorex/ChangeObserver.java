/*
 * Reacts to bag or wishlist UI state changes in a fragment: kind 0 handles the bag, any other kind
 * the wishlist. Success is only logged, Error shows an error view built from the API error on the
 * fragment's view, and Empty shows a placeholder. Before handling any state other than Loading it
 * calls j on the observed owner with the fragment's view lifecycle owner.
 */
package app.solrorex;

import android.view.View;

import api.ApiError;

import app.di.BaseScreenFragment;
import app.prefs.sync.Empty;
import app.prefs.sync.Error;
import app.prefs.sync.Loading;
import app.prefs.sync.Success;
import app.prefs.sync.UiState;
import app.ui.labels.PlayerErrorViews;

import logging.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import screen.FragmentViewModelHolder;

public final class ChangeObserver implements Function1 {
    /**
     * Fixed at construction; BagObserverSetup passes 0 and WishlistObserverSetup passes 1.
     */
    public final int kind;
    /**
     * The same object this instance is attached to, so invoke can call back into it.
     */
    public final androidx.lifecycle.j owner;
    public final FragmentViewModelHolder binding;

    public ChangeObserver(androidx.lifecycle.j liveData, FragmentViewModelHolder fragmentViewModelHolder, int i) {
        this.kind = i;
        this.owner = liveData;
        this.binding = fragmentViewModelHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UiState uiState = (UiState) obj;
        FragmentViewModelHolder fragmentViewModelHolder = this.binding;
        switch (i) {
            case 0: {
                // Loading is skipped here, so j runs for every other state, Success, Error, Empty
                // or an unknown one, and runs before the UI is updated.
                if (!(uiState instanceof Loading)) {
                    this.owner.j(((BaseScreenFragment) fragmentViewModelHolder.fragment).getViewLifecycleOwner());
                }
                if (uiState instanceof Success) {
                    AppLogger.logger.log("Bag has been fetched");
                } else if (uiState instanceof Error) {
                    View view = ((BaseScreenFragment) fragmentViewModelHolder.fragment).getView();
                    ApiError apiError = ((Error) uiState).getError();
                    String message = apiError.message;
                    PlayerErrorViews.showErrorView$default(view, apiError, null, 12);
                } else if (uiState instanceof Empty) {
                    // 2132017894 is a string resource id
                    PlayerErrorViews.showPlaceholder$default(((BaseScreenFragment) fragmentViewModelHolder.fragment).getView(), null, 2132017894, null, null, 13);
                } else {
                    // States outside the four known kinds only produce a log line; no view is
                    // changed.
                    AppLogger.logger.log("onBagChanged: " + uiState);
                }
                return Unit.INSTANCE;
            }
            default: {
                if (!(uiState instanceof Loading)) {
                    this.owner.j(((BaseScreenFragment) fragmentViewModelHolder.fragment).getViewLifecycleOwner());
                }
                if (uiState instanceof Success) {
                    AppLogger.logger.log("Wishlist has been fetched");
                } else if (uiState instanceof Error) {
                    View view = ((BaseScreenFragment) fragmentViewModelHolder.fragment).getView();
                    ApiError apiError = ((Error) uiState).getError();
                    String message = apiError.message;
                    PlayerErrorViews.showErrorView$default(view, apiError, null, 12);
                    // Unlike the bag branch, the wishlist error path calls j a second time after
                    // showing the error view.
                    this.owner.j(((BaseScreenFragment) fragmentViewModelHolder.fragment).getViewLifecycleOwner());
                } else if (uiState instanceof Empty) {
                    // 2132017894 is a string resource id
                    PlayerErrorViews.showPlaceholder$default(((BaseScreenFragment) fragmentViewModelHolder.fragment).getView(), null, 2132017894, null, null, 13);
                } else {
                    // The log prefix names the wishlist so the two kinds can be told apart in
                    // logs.
                    AppLogger.logger.log("onWishlistChanged: " + uiState);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
