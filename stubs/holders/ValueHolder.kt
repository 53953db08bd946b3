// Stand-in for a library value holder whose value is handed to its handler once initialised.
package holders

class ValueHolder(@JvmField val handler: Handler, @JvmField var value: Any?) {
    fun interface Handler {
        fun handle(holder: ValueHolder, value: Any): Any?
    }
}
