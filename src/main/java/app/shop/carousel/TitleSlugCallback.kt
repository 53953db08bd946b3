/*
 * Adapts a two-argument lambda to ViewAllListener, forwarding each view-all click's title and slug
 * unchanged.
 */
package app.shop.carousel

import shop.landing.ViewAllListener

internal class TitleSlugCallback(
    private val callback: (String, String) -> Unit
) : ViewAllListener {

    override fun onViewAllClicked(title: String, slug: String) {
        callback.invoke(title, slug)
    }

}
