// Stand-in for androidx.core ViewCompat's static view map (sViewPropertyAnimatorMap) under the name the
// decompiled code reads it by (app.view.ParamsPart.tagsMap).
package app.view

import android.view.View
import java.util.WeakHashMap

object ParamsPart {
    @JvmField
    val tagsMap: WeakHashMap<View, Any> = WeakHashMap()
}
