/*
 * Runs one of three behaviours picked by kind, using five untyped captured values that invoke
 * casts to whatever the chosen branch needs. Kind 0 hands all five values and the argument to
 * v2_2.a and returns that result. Kind 1 reads the argument as a UiState and drives buttonState
 * and on-screen feedback from it. Any other kind reads the argument as a list scope and adds one
 * entry per captured item. The constructor order must match these casts, because a mismatch only
 * shows up as a ClassCastException when invoke runs.
 */
package app.functions

import G.G_2
import G.j
import G.x_2
import android.view.View
import androidx.lifecycle.O_2
import androidx.lifecycle.X_2
import app.ui.alerts.ErrorType
import app.events.ItemEventHandler
import app.learn.actions.LearnActions
import app.learn.list.IndexedItemLambda
import app.learn.list.ItemContentLambda
import app.prefs.sync.Error
import app.prefs.sync.Failure
import app.prefs.sync.Loading
import app.prefs.sync.Success
import app.prefs.sync.UiState
import app.ui.button.ButtonState
import app.ui.labels.PlayerErrorViews as ViewFeedback
import app.bridge.Z_2
import bo.app.g7_2
import bo.app.k7_2
import bo.app.v2_2
import com.braze.enums.CardKey
import com.braze.storage.ICardStorageProvider
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.shop.data.ProductCardDataModel
import j0.b_2
import java.util.ArrayList
import kotlin.jvm.functions.Function1
import org.json.JSONArray

public class UiEventLambda(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) :
    Function1<Any?, Any?> {
    // Selects which of the captured behaviours runs on invoke.
    private val kind: Int = kind
    /**
     * Each branch reads these values in its own order, and nothing checks their types until invoke
     * casts them.
     */
    private val first = first
    private val second = second
    private val third = third
    private val fourth = fourth
    private val fifth = fifth

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                return v2_2.a(first as CardKey.Provider, second as g7_2, third as ICardStorageProvider, fourth as k7_2, fifth as JSONArray, value)
            }
            1 -> {
                // An argument that is not a UiState throws ClassCastException here; this branch
                // always returns Unit.
                val currentState = value as UiState<*>
                val buttonState = first as Z_2

                when (currentState) {
                    is Loading<*> -> buttonState.setValue(ButtonState.PROGRESS)

                    is Error -> {
                        (second as X_2<*>).j(third as O_2)

                        val error = currentState.error
                        val errorMessage = error.message

                        // Error, Failure and Success each call j on the second value with the
                        // third before giving feedback; Error then sets buttonState to the product
                        // card's buttonStatusRef, so it does not stay at PROGRESS.
                        ViewFeedback.showError(fourth as View, error, null, 12)
                        buttonState.setValue((fifth as ProductCardDataModel).buttonStatusRef)
                    }

                    is Failure -> {
                        (second as X_2<*>).j(third as O_2)
                        // Failure carries no error object, so only a generic ERROR status is
                        // shown.
                        ViewFeedback.showStatus(fourth as View, ErrorType.ERROR)
                        buttonState.setValue((fifth as ProductCardDataModel).buttonStatusRef)
                    }

                    is Success<*> -> {
                        (second as X_2<*>).j(third as O_2)
                        ViewFeedback.showMessage(fourth as View, 2132017550)
                        // Only Success sets COMPLETE; the failing states fall back to the card's
                        // own status.
                        buttonState.setValue(ButtonState.COMPLETE)
                    }
                    // The other states leave the button as it is.
                    else -> {}
                }

                return Unit
            }
            else -> {
                val scope = value as x_2
                // The entry count and both lambdas come from the same list, so the size and the
                // content stay aligned for this call.
                val items = first as ArrayList<*>
                val size = items.size
                val contentType = IndexedItemLambda(8, items)
                val tag = third as LearnTag
                val handler = fourth as ItemEventHandler
                val listState = fifth as G_2
                val actions = second as LearnActions
                val itemContent = ItemContentLambda(items, actions, tag, handler, listState, 1)
                val composable = b_2(true, -1091073711, itemContent)
                (scope as j).p(size, null, contentType, composable)
                return Unit
            }
        }
    }
}
