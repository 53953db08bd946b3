package app.holder

/** Something that holds an item view; the view's context leads to the app's component. */
interface ViewHolderHost {
    val view: Any?
}
