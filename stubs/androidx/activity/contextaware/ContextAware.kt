// Stand-in for androidx.activity.contextaware: OnContextAvailableListener and ContextAware.
package androidx.activity.contextaware

import android.content.Context

fun interface OnContextAvailableListener {
    fun onContextAvailable(context: Context)
}

interface ContextAware {
    fun peekAvailableContext(): Context?
    fun addOnContextAvailableListener(listener: OnContextAvailableListener)
    fun removeOnContextAvailableListener(listener: OnContextAvailableListener)
}
