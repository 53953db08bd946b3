// Stands in for AndroidX core's API 26 helper (ViewCompat.Api26Impl) under the obfuscated name J1.a_2.
@file:Suppress("ClassName")

package J1

import android.view.View
import android.view.autofill.AutofillId

object a_2 {
    /** The view's autofill id. */
    @JvmStatic
    fun b(view: View): AutofillId? = view.autofillId
}
