// Stand-in for androidx.appcompat.widget.TintTypedArray: a TypedArray wrapper whose colour and
// lookups go through the context's resources. Only the members the tree calls.
package androidx.appcompat.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray

class TintTypedArray(private val context: Context, private val wrapped: TypedArray) {
    fun hasValue(index: Int): Boolean = wrapped.hasValue(index)

    fun getResourceId(index: Int, defValue: Int): Int = wrapped.getResourceId(index, defValue)

    /** A referenced colour resource is read through the context (so selectors resolve); else the array's own. */
    fun getColorStateList(index: Int): ColorStateList? {
        if (wrapped.hasValue(index)) {
            val id = wrapped.getResourceId(index, 0)
            if (id != 0) context.getColorStateList(id)?.let { return it }
        }
        return wrapped.getColorStateList(index)
    }
}
