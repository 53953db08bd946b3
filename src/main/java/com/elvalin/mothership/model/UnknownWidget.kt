/*
 * Singleton widget whose type is fixed to Widget.Type.UNKNOWN.
 */
package com.elvalin.mothership.model

object UnknownWidget : Widget {
    override val type = Widget.Type.UNKNOWN
}
