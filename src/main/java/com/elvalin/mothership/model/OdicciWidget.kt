/*
 * Holds an optional heading, subheading, campaign id and theme for one widget.
 */
package com.elvalin.mothership.model

import Ig.d_2
import uf.o_2

@d_2
data class OdicciWidget(
    @o_2(name = "heading") val heading: String? = null,
    @o_2(name = "subheading") val subheading: String? = null,
    @o_2(name = "campaignId") val campaignId: String? = null,
    @o_2(name = "theme") val theme: Theme? = null,
    @Transient
    override val type: Widget.Type = Widget.Type.UNKNOWN,
) : Widget
