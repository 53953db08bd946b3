// Stands in for a holder R8 merged under the name P1_2: Compose text's typeface cache (app.lambda.
// LambdaDispatcher kind 17 locks on a_3 and reads the cache b) and the generated view binding of
// layout refresh_content_view (a_3 the refresh button, b the message), whose bind d hands on to the
// app's bindRefreshContentView (src/main/java/com/google/android/gms/internal/measurement).
package com.google.android.gms.internal.measurement

import android.view.View

class P1_2(@JvmField val root: View, @JvmField val a_3: Any) {
    companion object {
        @JvmStatic
        fun d(root: View): P1_2 = bindRefreshContentView(root)
    }

    /** The message text view of the refresh view (null where the layout has none). */
    @JvmField var b: Any? = null
}
