package learnmore

/**
 * The "learn more" links a VallaTix page can open: each link's URL, its title (string resource) and
 * the screen name it is tracked under. No link is known from the app's data, so none matches.
 */
enum class LearnMoreLink(val url: String, val title: Int, val screenName: String) {
    ;

    companion object {
        /** The link for [url], or null when the URL is not one of the known links. */
        @JvmStatic
        fun fromUrl(url: String): LearnMoreLink? = entries.firstOrNull { it.url == url }
    }
}
