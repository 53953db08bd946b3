/*
 * Holds the expression type values: CALL, named "call", and UNKNOWN, which carries no wire name.
 * l_2 binds the enum to a serializer object that receives every entry and uses UNKNOWN as its
 * fallback.
 */
package zendesk.android.internal.proactivemessaging.model

import Mi.d_2
import Mi.k_2
import Mi.l_2
import zendesk.core.android.internal.serializer.EnumIgnoreUnknownSerializer

@l_2(
    with = ExpressionType.ExpressionTypeSerializer::class,
)
enum class ExpressionType {
    @k_2("call")
    CALL,

    /** Fallback for values this enum does not know. */
    UNKNOWN,
    ;

    companion object {

        private val cachedSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) { ExpressionTypeSerializer }
    }

    object ExpressionTypeSerializer : EnumIgnoreUnknownSerializer<ExpressionType>(
        entries.toTypedArray(),
        UNKNOWN,
    )
}
