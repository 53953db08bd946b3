/*
 * Layout destination for a link target with an optional label, printed as Href(…).
 */
package app.layout.item

import com.elvalin.utils.magic.HrefTarget

data class HrefDestination(val label: String?, val hrefData: HrefTarget) : LayoutDestination {
    override fun toString() = "Href(label=$label, hrefData=$hrefData)"
}
