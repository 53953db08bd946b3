// Stands in for the lifecycle effect of Braze's Jetpack Compose ContentCardsList as a top-level function
// (com.braze.jetpackcompose.contentcards.t, called by app.contentcards2.ContentCardsScreenLambda kind 1):
// the same body as that class's kind 0, the list's lifecycle observer added to the owner's lifecycle and
// removed again on disposal.
package com.braze.jetpackcompose.contentcards

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.contentcards2.ContentCardsLifecycleObserver
import app.contentcards2.LifecycleObserverDisposable
import app.contentcards2.StateList
import kotlin.jvm.internal.Ref

fun t(
    owner: LifecycleOwner,
    context: Context,
    updatesSubscriberRef: Ref.ObjectRef<Any?>,
    wipeSubscriberRef: Ref.ObjectRef<Any?>,
    jobRef: Ref.ObjectRef<Any?>,
    onCardsUpdated: Function1<*, *>,
    cards: StateList,
    visibleCards: StateList,
    loadingState: MutableState<Any?>,
    effectScope: DisposableEffectScope,
): DisposableEffectResult {
    val observer = ContentCardsLifecycleObserver(effectScope, context, updatesSubscriberRef, wipeSubscriberRef, jobRef,
        onCardsUpdated, cards, visibleCards, loadingState)
    owner.lifecycle.addObserver(observer)
    return LifecycleObserverDisposable(3, owner, observer)
}
