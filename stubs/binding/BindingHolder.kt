// Stand-in for androidx.databinding WeakListener: a weak reference to a binding and the local
// field it observes.
package binding

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

open class BindingHolder(binding: BindingBase, @JvmField val localFieldId: Int, queue: ReferenceQueue<Any>?) :
    WeakReference<BindingBase>(binding, queue)
