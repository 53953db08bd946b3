// Stands in for a library class under the obfuscated name pg.c_2 that the copied content-negotiation
// set-up (app.http.config.JsonNegotiationConfig) reads only so that the class is initialized (its field a);
// nothing here needs initializing.
@file:Suppress("ClassName")

package pg

object c_2 {
    @JvmField
    val a: Any = Unit
}
