package widgets

/**
 * The draw-behind block of the text-with-icon label's background. Compose draws nothing under
 * the stand-in, so the block has nothing to paint into and does nothing.
 */
class LabelBackgroundDraw(private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(drawScope: Any?) {}
}
