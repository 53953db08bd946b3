// Stands in for Compose foundation's text-input pieces under their obfuscated names: P.s_2 the
// InputMethodManager wrapper (b its view, e() the system InputMethodManager) and P.g_2 the API 34
// helper whose a(imm, view) starts stylus handwriting on the view.
@file:Suppress("ClassName")

package P

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager

class s_2(@JvmField val b: Any?) {
    fun e(): InputMethodManager =
        (b as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}

class g_2 {
    fun a(inputMethodManager: InputMethodManager, view: View) {
        if (Build.VERSION.SDK_INT >= 33) {
            inputMethodManager.startStylusHandwriting(view)
        }
    }

    companion object {
        @JvmField
        val a = g_2()
    }
}
