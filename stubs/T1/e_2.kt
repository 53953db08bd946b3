// Stands in for androidx.core's ContentInfoCompat.Compat under the obfuscated name T1.e_2: k
// getSource, l getClip, o getFlags, p the platform ContentInfo it wraps.
@file:Suppress("ClassName")

package T1

import android.content.ClipData
import android.view.ContentInfo

interface e_2 {
    fun k(): Int

    fun l(): ClipData

    fun o(): Int

    fun p(): ContentInfo?
}
