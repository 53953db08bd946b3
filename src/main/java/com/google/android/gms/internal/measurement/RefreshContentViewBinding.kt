package com.google.android.gms.internal.measurement

import android.view.View
import com.elvalin.magic.R

/**
 * The view binding of layout refresh_content_view (R8 put its bind in the holder P1_2 as d): binds
 * the inflated [root]; a_3 is the refresh button, b the message text view (null where the layout
 * has none).
 */
fun bindRefreshContentView(root: View): P1_2 {
    val button = root.findViewById<View>(R.id.refresh_button)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.refresh_button))
    return P1_2(root, button).also { it.b = root.findViewById<View>(R.id.refresh_message) }
}
