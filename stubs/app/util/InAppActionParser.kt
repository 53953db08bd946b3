// Stands in for Hilt's Contexts.getApplication under the name the component's providers call it by
// (app.util.InAppActionParser.requireApplication): the Application a context belongs to, found
// through its base contexts.
package app.util

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

object InAppActionParser {
    @JvmStatic
    fun requireApplication(context: Context): Application {
        if (context is Application) return context
        var unwrapped: Context = context
        while (unwrapped is ContextWrapper) {
            if (unwrapped is Application) return unwrapped
            unwrapped = unwrapped.baseContext ?: break
        }
        throw IllegalStateException(
            "Could not find an Application in the given context: $context"
        )
    }
}
