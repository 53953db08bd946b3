/*
 * Runs one of two setup steps on the object it is given, chosen by mode. Mode 0 builds a converter
 * from the shared json value, applies a configuration to it and adds it, together with a content
 * type and matcher, to the registry's list b. Any other mode copies pendingEvent and taskFuture
 * from the shared dependencies onto a config.
 */
package app.http.config

import app.compat.DefaultHeaders
import Rf.k_2
import bg.d_2
import bg.g_2
import Ri.t_2
import Tf.e_2
import Tf.h_2
import Rf.b
import app.plugins.c
import app.plugins.d

internal class JsonNegotiationConfig(private val dependencies: DefaultHeaders, private val mode: Int) : (Any?) -> Unit {
	override fun invoke(context: Any?): Unit {
		val dependencies = dependencies

		when (mode) {
			0 -> {
				val registry = context as Rf.b_2
				// Reading the field makes sure its class is initialized.
				pg.c_2.a
				val contentType = d_2.a
				val converter = og.j(dependencies.json as t_2)
				val configuration = Rf.c_2(29)
				val matcher: g_2 = if (contentType == d_2.a) {
					k_2.a
				} else {
					k5.b_2(21, contentType)
				}
				configuration.invoke(converter)
				registry.b.add(Rf.a_2(converter, contentType, matcher))
			}

			else -> {
				val config = context as Tf.j
				val pendingEvent = dependencies.pendingEvent as e_2
				config.d = pendingEvent
				val taskFuture = dependencies.taskFuture as h_2
				config.c = taskFuture
			}
		}
		return Unit
	}
}
