/*
 * Holds a content page's optional title, navigation, settings, widgets and related metadata, all
 * null by default, and identifies itself as a CONTENT layout destination.
 */
package com.elvalin.mothership.model

import uf.o_2
import uf.s_2

/**
 * type defaults to LayoutItemType.CONTENT.value, so it matches layoutItemType unless differing
 * values are passed in.
 */
@s_2(generateAdapter = true)
data class ContentPage(
    @o_2(name = "title") val title: String? = null,
    @o_2(name = "breadcrumbs") val breadcrumbs: List<Link>? = null,
    @o_2(name = "pageSettings") val pageSettings: PageSettings? = null,
    @o_2(name = "widgets") val widgets: List<Widget>? = null,
    @o_2(name = "franchise") val franchise: Franchise? = null,
    @o_2(name = "surfacedFor") val surfacedFor: List<SurfacedFor>? = null,
    @o_2(name = "theme") val theme: Theme? = null,
    @o_2(name = "type") override val type: String = LayoutItemType.CONTENT.value,
    @o_2(name = "layoutItemType") override val layoutItemType: LayoutItemType = LayoutItemType.CONTENT
) : LayoutItemDestination
