// Stand-in for androidx.databinding under the obfuscated names the tree uses: BindingInflater
// (DataBindingUtil), a_2 (Observable), f_2 (Observable.OnPropertyChangedCallback, member d),
// c_2 (the create-weak-listener hook, member r), o_2 (WeakListener) and DependencyKey (the listener a
// binding keeps for one observed field; field a is its weak listener).
package b2

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

typealias BindingInflater = androidx.databinding.DataBindingUtil

interface a_2 {
    fun addOnPropertyChangedCallback(callback: f_2)
    fun removeOnPropertyChangedCallback(callback: f_2)
}

abstract class f_2 {
    abstract fun d(sender: a_2, propertyId: Int)
}

/** A weak reference from an observed field back to the binding that registered it. */
open class o_2(binding: m_2, @JvmField val localFieldId: Int, referenceQueue: ReferenceQueue<in m_2>?) :
    WeakReference<m_2>(binding, referenceQueue) {
    @JvmField var target: Any? = null

    fun getBinder(): m_2? = get()
}

fun interface c_2 {
    fun r(m: m_2, i: Int, referenceQueue: ReferenceQueue<*>?): o_2
}

class DependencyKey(binding: m_2, localFieldId: Int, referenceQueue: ReferenceQueue<*>?) {
    @Suppress("UNCHECKED_CAST")
    @JvmField val a: o_2 = o_2(binding, localFieldId, referenceQueue as ReferenceQueue<in m_2>?)
}
