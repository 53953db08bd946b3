// Stand-in for the phone-number library's PhoneNumberUtil.createInstance(context) under the name the
// code uses (helpers.ApplicationHelper.from): the phone-number helper made for a context.
package helpers

import android.content.Context
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

object ApplicationHelper {
    @JvmStatic
    fun from(context: Context): PhoneNumberUtil = PhoneNumberUtil.createInstance(context)
}
