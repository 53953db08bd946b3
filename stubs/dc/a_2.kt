// Stands in for androidx.core's ResourcesCompat.FontCallback under the obfuscated name dc.a_2: f is
// onFontRetrieved.
@file:Suppress("ClassName")

package dc

import android.graphics.Typeface

interface a_2 {
    fun f(typeface: Typeface)
}
