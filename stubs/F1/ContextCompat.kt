// Stands in for androidx.core's ContextCompat under the obfuscated names the decompiled code uses:
// F1.c_2 (a checkSelfPermission, c getColorStateList) and its API 28 helper F1.b_2 (a
// getMainExecutor).
@file:Suppress("ClassName")

package F1

import android.content.Context
import android.content.res.ColorStateList
import java.util.concurrent.Executor

object c_2 {
    @JvmStatic
    fun a(context: Context, permission: String): Int = context.checkSelfPermission(permission)

    @JvmStatic
    fun c(context: Context, id: Int): ColorStateList? = context.getColorStateList(id)
}

object b_2 {
    @JvmStatic
    fun a(context: Context): Executor = context.mainExecutor
}
