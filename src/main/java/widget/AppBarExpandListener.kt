package widget

/** What the app bar's owner does when its tab is picked again: expand the bar (and reload). */
fun interface AppBarExpandListener {
    fun expandAppBar()
}
