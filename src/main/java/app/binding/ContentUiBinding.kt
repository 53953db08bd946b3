package app.binding

import com.elvalin.magic.databinding.FragmentContentComposeBinding
import com.elvalin.magic.databinding.FragmentContentToolbarBinding

/**
 * The content page's binding holder: with [showToolbar] the page is built from the toolbar layout
 * ([countryBinding]), else from the bare compose layout ([coordinatorBinding]); only the matching
 * one is set while the page has a view.
 */
class ContentUiBinding(@JvmField val showToolbar: Boolean) {
    @JvmField
    var countryBinding: FragmentContentToolbarBinding? = null

    @JvmField
    var coordinatorBinding: FragmentContentComposeBinding? = null

    /** The toolbar part (null without a toolbar). */
    val toolbarHolder: FragmentContentToolbarBinding?
        get() = countryBinding

    /** The page's header (the toolbar layout; null without a toolbar). */
    val header: FragmentContentToolbarBinding?
        get() = countryBinding
}
