/*
 * Holds the iconic looks model as one landing feed entry.
 */
package shop.landing

import account.model.IconicLooks

data class IconicLookItem(val iconicLooks: IconicLooks) : DependencyKey {
    override fun toString() = "IconicLook(iconicLooks=$iconicLooks)"
}
