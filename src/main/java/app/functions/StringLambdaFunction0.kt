/*
 * Captures a lambda, a text and a selector; invoke passes the pair to one of three static calls
 * and returns its result.
 */
package app.functions

import bo.app.bd_2
import bo.app.rd_2

import com.braze.support.ReflectionUtils

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.L_2

class StringLambdaFunction0(
    val lambda: L_2,
    val text: String,
    val switch: Int
) : Function0<Any?> {

    /**
     * Takes text before box and fixes switch at 2, so invoke always reaches ReflectionUtils.e,
     * with text passed first.
     */
    constructor(
        text: String,
        box: L_2
    ) : this(box, text, 2/*switch*/)

    override fun invoke(): Any? = when (switch) {
        0 -> {
            bd_2.a(lambda, text)
        }
        1 -> {
            rd_2.a(lambda, text)
        }
        else -> {
            ReflectionUtils.e(text, lambda)
        }
    }
}
