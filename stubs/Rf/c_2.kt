// Stands in for the shrunk lambda class Rf.c_2 (kind-selected bodies the shrinker merged into the
// content-negotiation package). Only the kind the code runs is here: 18 is the Json builder action
// that skips unknown keys ({ ignoreUnknownKeys = true }); 29 is content negotiation's empty
// converter configuration ({}), run on the converter.
@file:Suppress("ClassName")

package Rf

import kotlinx.serialization.json.JsonBuilder

class c_2(@JvmField val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        when (kind) {
            18 -> builder.ignoreUnknownKeys = true
            else -> throw UnsupportedOperationException("Rf.c_2 kind $kind")
        }
    }

    fun invoke(converter: io.ktor.serialization.ContentConverter) {
        if (kind != 29) throw UnsupportedOperationException("Rf.c_2 kind $kind on a converter")
    }
}
