package actions

/**
 * A merged lambda class of the compiled code; its only caller (app.ui.compose.ModalSheetContent)
 * makes kind 4, the sheet's dismiss: it runs [callback] and gives Unit.
 */
class CallbackAction(private val kind: Int, private val callback: Function0<*>) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
