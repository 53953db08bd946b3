package click

/** The click handler a clickable row is given: [onClick] behind the app's double-tap guard. */
object ClickWrapper {
    @JvmStatic
    fun wrap(onClick: Function0<*>): () -> Unit = debounceClick { onClick.invoke() }
}
