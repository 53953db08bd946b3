// Stands in for Glide's FactoryPools.Factory (ObjectFactory), Resetter (ObjectResetter), Poolable (Recyclable) and StateVerifier (Verifier) under the names app.core.ChannelConfig kind 17 uses.
package app.recycle

fun interface ObjectFactory {
    fun create(): Any
}

fun interface ObjectResetter {
    fun reset(o: Any?)
}

interface Recyclable {
    val verifier: Verifier
}

/** Whether a pooled object has been released (Glide's StateVerifier.setRecycled). */
class Verifier {
    @JvmField var released = false
}
