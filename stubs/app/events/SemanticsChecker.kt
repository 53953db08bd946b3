// Stand-in for Compose's accessibility delegate semantics check (app.events.SemanticsChecker): layout and the check do nothing here.
package app.events

/** The Owner as the check sees it. */
fun interface LayoutOwner {
    fun measureAndLayout(sendPointerUpdate: Boolean)
}

open class SemanticsChecker(@JvmField val owner: LayoutOwner) {
    @JvmField var semanticsDirty = false
    open fun checkForSemanticsChanges() {}
}
