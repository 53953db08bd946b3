// Stands in for Compose UI's autofill ContentType values (androidx.compose.ui.autofill.ContentType,
// not served) under the name autofill.AutofillTypes: the platform autofill hints they carry.
package autofill

object AutofillTypes {
    @JvmField val username: String = android.view.View.AUTOFILL_HINT_USERNAME
    @JvmField val password: String = android.view.View.AUTOFILL_HINT_PASSWORD
}
