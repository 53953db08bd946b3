/*
 * Pairs a slug and title with an optional layout destination.
 */
package app.compose.util

import app.layout.item.LayoutDestination

data class LinkContent(
        val slug: String,
        val title: String,
        val link: LayoutDestination?)
