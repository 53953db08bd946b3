/*
 * Fallback navigation item; each read of topLevelLink builds a new Link.
 */
package com.elvalin.mothership.model

object UnknownNavigationItem : NavigationItem {
    override val subNavigationType = NavigationItem.SubNavigationType.UNKNOWN
    override val topLevelLink: Link
        get() = Link()
}
