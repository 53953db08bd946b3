/*
 * Bundles several small callbacks in one class: invoke picks a behaviour by id, and the same
 * object can also be registered as an OkHttp Callback that resumes the Continuation kept in call.
 * The meaning of message and call depends on id, so the constructor arguments must match the
 * branch that will run. A mismatched pairing fails with a ClassCastException at the first cast
 * inside that branch.
 */
package app.contentcards2

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope as ConstraintTarget
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchor as HorizontalLine
import androidx.constraintlayout.compose.VerticalAnchor as VerticalLine
import java.io.IOException
import kotlin.coroutines.Continuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CardCallbackFunction : (Any?) -> Any?, Callback {
    /**
     * Only 0, 1 and 2 have their own branches; every other value takes the constraint-layout
     * branch.
     */
    val id: Int
    /**
     * Holds the swipe progress, the pair handler, the Call to cancel or the top anchor, depending
     * on id.
     */
    val message: Any?
    val call: Any?

    constructor(id: Int, p2: Any?, p3: Any?) : super() {
        this.id = id
        this.message = p2
        this.call = p3
    }

    override operator fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val swipe = p1 as SwipeToDismissBoxValue
                // The state in call is set to true only on a confirmed swipe. For example,
                // EndToStart at progress 0.7 returns true, while progress 1.0 or a Settled value
                // returns false and leaves the state untouched.
                val value: Boolean

                // Confirms the dismissal only while the swipe is between half and full progress.
                if ((swipe == SwipeToDismissBoxValue.StartToEnd || swipe == SwipeToDismissBoxValue.EndToStart) &&
                    (message as MutableFloatState).floatValue >= 0.5f && message.floatValue < 1.0f
                ) {
                    (call as MutableState<Boolean>).value = true
                    value = true
                } else {
                    value = false
                }

                return value
            }

            1 -> {
                // The argument becomes the second member and the stored call the first, so the
                // handler receives them in the order (stored, argument).
                val second = p1 as CallableMemberRef
                val handler = message as MemberPairHandler
                val first = call as CallableMemberRef
                handler.handle(first, second)
                return Unit
            }

            2 -> {
                // The throwable is only cast, not inspected. Any exception thrown by cancel is
                // swallowed, so it cannot escape this handler.
                p1 as Throwable
                try {
                    (message as Call).cancel()
                } catch (_: Throwable) {
                    // ignore
                }
                return Unit
            }

            else -> {
                // Each anchor except the end gets a 16 dp margin, and fillToConstraints stretches
                // the width between start and end.
                val target = p1 as ConstraintTarget
                val margin = Dp(16f)
                target.top.linkTo(message as HorizontalLine, margin)
                val parent = target.parent
                target.start.linkTo(parent.start, margin)
                target.bottom.linkTo(parent.bottom, margin)
                target.end.linkTo(call as VerticalLine)
                target.width = Dimension.fillToConstraints
                return Unit
            }
        }
    }

    /**
     * A failure on a cancelled call leaves the continuation unresumed, so a cancel from branch 2
     * does not deliver this IOException.
     */
    override fun onFailure(call: Call, e: IOException) {
        if (!call.isCanceled()) {
            (this.call as Continuation<Response>).resumeWith(Result.failure(e))
        }
    }

    /**
     * Every response resumes with success, whatever its HTTP status.
     */
    override fun onResponse(call: Call, response: Response) {
        (this.call as Continuation<Response>).resumeWith(
            Result.success(response)
        )
    }
}
