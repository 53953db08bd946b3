// Stand-in for Compose's Offset.isSpecified on a packed offset (app.anchors.isSet).
package app.anchors

import app.geometry.UserAnchor

/** Whether the packed position is specified (not the NaN pair). */
fun Long.isSet(): Boolean = this != UserAnchor.UNSPECIFIED
