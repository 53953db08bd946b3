// Stands in for androidx.core's ContextCompat.getString under the name BaseApplication uses: the
// string of the given resource id in the context's current configuration.
package F1

import android.content.Context

object ContextStrings {
    @JvmStatic
    fun getString(context: Context, resId: Int): String = context.getString(resId)
}
