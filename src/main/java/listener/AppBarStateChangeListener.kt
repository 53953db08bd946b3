package listener

/** What a page does when its app bar is asked to show the page's top again (the tab picked again). */
fun interface AppBarStateChangeListener {
    fun scrollToTop()
}
