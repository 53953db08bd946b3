// Stand-in for a one-argument function object as kotlin-reflect passes it (app.events.BooleanValue).
package app.events

fun interface BooleanValue {
    operator fun invoke(value: Any?): Any?
}
