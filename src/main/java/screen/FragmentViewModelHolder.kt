package screen

/**
 * What the web page's bridges act on: the screen showing the page and its view model. The shop
 * bridge, the live-shopping bridge and the message listener all take one of these.
 */
open class FragmentViewModelHolder(
    @JvmField val fragment: Any?,
    @JvmField val viewModel: Any?,
)
