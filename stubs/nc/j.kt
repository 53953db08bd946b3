// Stands in for the library object the obfuscated nc.j names: made over the application context (a),
// like nc.c_2.
@file:Suppress("ClassName")

package nc

import android.content.Context

class j(@JvmField val a: Context)
