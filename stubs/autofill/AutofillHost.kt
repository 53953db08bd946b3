// Stands in for Compose UI's AndroidAutofill (androidx.compose.ui.autofill, not served) under the name the
// copied autofill callback uses (autofill.AutofillHost): the view that autofill fills and the holder of
// the platform AutofillManager (service.b).
package autofill

class AutofillHost(val view: android.view.View, val service: AutofillManagerHolder)

/** The holder of the platform autofill manager ([b], an android.view.autofill.AutofillManager). */
class AutofillManagerHolder(@JvmField val b: Any?)
