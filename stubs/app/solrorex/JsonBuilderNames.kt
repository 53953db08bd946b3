// Stands in for kotlinx.serialization's JsonBuilder (served) under the obfuscated field names the
// merged lambda class app.solrorex.SwitchLambda sets: a encodeDefaults, d isLenient, e prettyPrint,
// n allowSpecialFloatingPointValues, o allowStructuredMapKeys, p useArrayPolymorphism (its kind 3 is
// Ktor's DefaultJson configuration). c (ignoreUnknownKeys) is app.plugins.c.
package app.solrorex

import kotlinx.serialization.json.JsonBuilder

/** JsonBuilder.encodeDefaults. */
var JsonBuilder.a: Boolean
    get() = encodeDefaults
    set(value) {
        encodeDefaults = value
    }

/** JsonBuilder.isLenient. */
var JsonBuilder.d: Boolean
    get() = isLenient
    set(value) {
        isLenient = value
    }

/** JsonBuilder.prettyPrint. */
var JsonBuilder.e: Boolean
    get() = prettyPrint
    set(value) {
        prettyPrint = value
    }

/** JsonBuilder.allowSpecialFloatingPointValues. */
var JsonBuilder.n: Boolean
    get() = allowSpecialFloatingPointValues
    set(value) {
        allowSpecialFloatingPointValues = value
    }

/** JsonBuilder.allowStructuredMapKeys. */
var JsonBuilder.o: Boolean
    get() = allowStructuredMapKeys
    set(value) {
        allowStructuredMapKeys = value
    }

/** JsonBuilder.useArrayPolymorphism. */
var JsonBuilder.p: Boolean
    get() = useArrayPolymorphism
    set(value) {
        useArrayPolymorphism = value
    }
