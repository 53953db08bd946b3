/*
 * Captures one value and a selector and acts as a no-argument function: invoke hands the value to
 * one of twelve static calls chosen by switch and returns that call's result.
 */
package app.functions

import bo.app.i1_2
import bo.app.l3_2
import bo.app.p5_2
import bo.app.q5_2

import com.braze.Braze
import com.braze.support.ValidationUtils
import com.braze.support.WebContentUtils
import com.braze.ui.support.UriUtils

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.L_2

class BrazeCheckFunction0(
    val value: L_2,
    val switch: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (switch) {
        0 -> {
            i1_2.a(value)
        }
        1 -> {
            l3_2.a(value)
        }
        2 -> {
            p5_2.a(value)
        }
        3 -> {
            q5_2.a(value)
        }
        4 -> {
            q5_2.b(value)
        }
        5 -> {
            ValidationUtils.e(value)
        }
        6 -> {
            WebContentUtils.i(value)
        }
        7 -> {
            WebContentUtils.b(value)
        }
        8 -> {
            UriUtils.c(value)
        }
        9 -> {
            UriUtils.b(value)
        }
        10 -> {
            Braze.X0(value)
        }
        else -> {
            // Any switch other than 0 to 10, negative values included, ends up here.
            Braze.E(value)
        }
    }
}
