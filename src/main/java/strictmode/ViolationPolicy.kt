/*
 * Wraps a flags value; the allowed-violations map is accepted but not stored.
 */
package strictmode

import kotlin.collections.M_2
import kotlin.collections.N_2
import kotlin.collections.U

internal class ViolationPolicy(
	val flags: N_2,
	allowedViolations: Map<*, *>
) {
	companion object {
		val DEFAULT = ViolationPolicy(N_2.a, U.d())
	}
}
