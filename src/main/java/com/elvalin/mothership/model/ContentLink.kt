/*
 * Describes a labelled link layout item whose type string and layoutItemType both default to LINK.
 */
package com.elvalin.mothership.model

import uf.o_2

data class ContentLink(
    @o_2(name = "label") val label: String? = null,
    @o_2(name = "href") val href: String? = null,
    @o_2(name = "type") override val type: String = LayoutItemType.LINK.value,
    @o_2(name = "layoutItemType") override val layoutItemType: LayoutItemType = LayoutItemType.LINK
) : LayoutItemDestination
