// Stand-in for androidx.databinding CreateWeakListener: makes the weak listener for a local field.
package binding

import java.lang.ref.ReferenceQueue

interface HolderFactory {
    fun createHolder(binding: BindingBase, localFieldId: Int, queue: ReferenceQueue<Any>?): BindingHolder
}
