// Stands in for Ktor's logging plugin (ktor-client-logging, not served) under the obfuscated name
// Tf.n_2: the response-body observer built for a log level (b), handed to the response observer.
@file:Suppress("ClassName")

package Tf

class n_2(@JvmField val b: Any?, continuation: Any?)
