// Stand-in for androidx.compose.ui.text.font.PlatformTypefaces: a typeface for a generic family
// or for the default family.
package fonts

import android.graphics.Typeface

interface FontCallback {
    fun createTypefaceSans(family: GenericFamily, style: FontFamilyRef, tokenBindings: Int): Typeface
    fun createTypefaceDefault(style: FontFamilyRef, tokenBindings: Int): Typeface
}
