// Stands in for androidx.core's InputContentInfoCompat.InputContentInfoCompatImpl under the obfuscated name V1.h_2: a content URI (a), releasePermission (b), the link URI (c), the wrapped info (d) and the description.
package V1

import android.content.ClipDescription
import android.net.Uri

interface h_2 {
    fun a(): Uri?
    fun b()
    fun c(): Uri?
    fun d(): Any?
    fun getDescription(): ClipDescription?
}
