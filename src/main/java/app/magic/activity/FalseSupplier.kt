/*
 * A no-argument function that returns false each time it is invoked.
 */
package app.magic.activity

import kotlin.jvm.functions.Function0

class FalseSupplier : Function0<Boolean> { override fun invoke(): Boolean = false }
