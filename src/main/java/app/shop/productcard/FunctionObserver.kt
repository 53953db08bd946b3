/*
 * Adapts one of three handler types into a LiveData Observer and forwards each changed value to
 * the wrapped handler's invoke. Equality and hash code follow the wrapped handler, so two wrappers
 * around the same handler count as the same observer.
 */
package app.shop.productcard

import androidx.lifecycle.Observer
import app.calendar3.VideoCalendarActionHandler
import kotlin.jvm.internal.FunctionAdapter
import app.learn.nav.LearnFragmentCallback
import app.learn.nav.LearnLandingLambda

class FunctionObserver<T> private constructor(private val observer: Any) : Observer<T>, FunctionAdapter {
    constructor(observer: VideoCalendarActionHandler) : this(observer as Any)

    constructor(observer: LearnFragmentCallback) : this(observer as Any)

    constructor(observer: LearnLandingLambda) : this(observer as Any)

    override fun onChanged(value: T) {
        when (observer) {
            is VideoCalendarActionHandler -> observer.invoke(value)
            is LearnFragmentCallback -> observer.invoke(value)
            is LearnLandingLambda -> observer.invoke(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate().equals(other.getFunctionDelegate())
    }

    override fun hashCode(): Int = this.getFunctionDelegate().hashCode()

    /**
     * The public constructors admit only the three handler types, so for instances built through
     * them the cast in the final branch cannot fail.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (observer) {
            is VideoCalendarActionHandler -> observer
            is LearnFragmentCallback -> observer
            else -> observer as LearnLandingLambda
        }
    }
}
