// Stands in for appcompat's ResourceManagerInternal under the obfuscated name g0.o_2: x loads a
// drawable of the app's resources.
@file:Suppress("ClassName")

package g0

import android.content.Context
import android.graphics.drawable.Drawable

object o_2 {
    @JvmStatic
    fun x(context: Context, id: Int): Drawable? = context.getDrawable(id)
}
