/*
 * Acts as one of two functions chosen by mode: mode 0 formats an agent segment as text, and any
 * other mode writes the provider's string form into field a of a config and returns Unit.
 */
package app.http.config

import Pf.f0_2
import identity.AppIdentityProvider
import agent.AgentSegment

internal class MessageFormatter(private val source: AppIdentityProvider, private val mode: Int) :
    (Any?) -> Any {
    override fun invoke(context: Any?): Any {
        when (mode) {
            0 -> {
                val segment = context as AgentSegment
                return buildString {
                    append(segment.value)
                    // Without a version only the value is written; value x with version 2 gives "x
                    // (2)".
                    if (segment.version != null) {
                        append(" (")
                        append(segment.version)
                        append(")")
                    }
                }
            }

            else -> {
                val config = context as f0_2
                val name = source.toString()
                config.a = name
                return Unit
            }
        }
    }
}
