/*
 * Holds a Function0, kept in its cast form.
 */
package app.wrapper

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.s_2

class FunctionHolder(function: Function0<*>) {

    val function: s_2 = function as s_2
}
