/*
 * Holds the condition function values: AND, named "and", and UNKNOWN, which has no wire name. l_2
 * ties the enum to a serializer object that is given every entry, with UNKNOWN as the fallback.
 */
package zendesk.android.internal.proactivemessaging.model

import Mi.d_2
import Mi.k_2
import Mi.l_2
import zendesk.core.android.internal.serializer.EnumIgnoreUnknownSerializer

@l_2(
    with = ConditionFunction.ConditionFunctionSerializer::class,
)
enum class ConditionFunction {
    @k_2("and")
    AND,

    /** Fallback for values this enum does not know. */
    UNKNOWN,
    ;

    companion object {

        private val cachedSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) { ConditionFunctionSerializer }
    }

    object ConditionFunctionSerializer : EnumIgnoreUnknownSerializer<ConditionFunction>(
        entries.toTypedArray(),
        UNKNOWN,
    )
}
