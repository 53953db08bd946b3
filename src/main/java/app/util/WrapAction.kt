package app.util

/** A function reference as the plain action a screen runs (the reference itself). */
fun wrapAction(action: () -> Unit): () -> Unit = action
