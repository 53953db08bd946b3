/*
 * A function reference whose kind chooses one of three actions on its bound receiver. Every branch
 * casts the argument and receiver, so a mismatched kind throws ClassCastException.
 */
package app.vallatix

import androidx.lifecycle.lifecycleScope
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixResultsLandingFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl as a_2
import kotlinx.coroutines.launch

class VallaTixFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : a_2(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val data = p1 as Map<String, Any>
                val fragment = receiver as VallaTixResultsLandingFragment
                // launch returns at once, so invoke yields Unit before any results show.
                // showResults then waits for the resumed state and, with loginState false, goes to
                // the question landing.
                fragment.lifecycleScope.launch { fragment.showResults(data, false) }
                Unit
            }

            // Suspend function reference: Unit unless the call suspended
            1 -> {
                val result = (receiver as vg.e_2)::proceed.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
                if (result !== COROUTINE_SUSPENDED) Unit else result
            }

            else -> {
                (receiver as d0.e_2<Any?>).c(p1)
                // Any kind other than 0 or 1 lands here, which hands the argument to c and returns
                // Unit.
                Unit
            }
        }
}
