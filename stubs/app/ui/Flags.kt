// Stand-in for Media3's FlagSet (androidx.media3.common) under the name app.ui.TypedHolder's builder
// role builds: the flags added, kept in a SparseBooleanArray.
package app.ui

import android.util.SparseBooleanArray

class Flags(private val flags: SparseBooleanArray)
