// Stands in for the library object the obfuscated nc.c_2 names: made over the application context (a).
@file:Suppress("ClassName")

package nc

import android.content.Context

class c_2(@JvmField val a: Context)
