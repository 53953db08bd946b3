// Stand-in for androidx.appcompat.view.ContextThemeWrapper on the platform one.
package androidx.appcompat.view

import android.content.Context
import android.content.res.Resources

/**
 * Extends the platform class, while AppCompat's extends ContextWrapper directly.
 */
open class ContextThemeWrapper : android.view.ContextThemeWrapper {
    constructor() : super()
    constructor(base: Context?, themeResId: Int) : super(base, themeResId)
    constructor(base: Context?, theme: Resources.Theme?) : super(base, theme)
}
