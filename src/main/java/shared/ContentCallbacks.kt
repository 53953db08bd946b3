package shared

/**
 * The callback a screen's content is given to set itself up again (the error screens' reload):
 * running it runs [action].
 */
fun contentCallbackOf(action: () -> Unit): () -> Any? = { action() }
