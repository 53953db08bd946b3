// Stands in for Tag Manager's ICustomEvaluatorProxy under the obfuscated name Eb.h_2: P evaluates a
// named custom function remotely.
@file:Suppress("ClassName")

package Eb

interface h_2 {
    @Throws(android.os.RemoteException::class)
    fun P(name: String, params: Map<String, Any>): Any?

    /** evaluate under the name app.bridge.TypedHolder calls it by */
    @Suppress("UNCHECKED_CAST")
    @Throws(android.os.RemoteException::class)
    fun y(name: String, params: HashMap<*, *>): Any? = P(name, params as Map<String, Any>)
}
