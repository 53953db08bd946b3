/*
 * Calls scope.R0 with source.a; both kind values make the same call.
 */
package app.events

import t0.d_2
import t0.y_2

class ValueSelector(val source: d_2, val kind: Int) : (y_2) -> Any? {
    override fun invoke(scope: y_2): Any? =
        if (kind == 0) scope.R0(source.a) else scope.R0(source.a)
}
