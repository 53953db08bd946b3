// Stand-in for androidx.databinding WeakPropertyListener: holds the weak listener for a binding's
// observable field.
package mapping

import binding.BindingBase
import binding.BindingHolder
import java.lang.ref.ReferenceQueue

class BindingListener(binding: BindingBase, localFieldId: Int, queue: ReferenceQueue<Any>?) {
    @JvmField
    val holder: BindingHolder = BindingHolder(binding, localFieldId, queue)
}
