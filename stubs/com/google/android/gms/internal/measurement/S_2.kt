// Stand-in for Play services measurement's handler class (zzcz) under its obfuscated name S_2: a
// Handler on the given looper (kind says which of the library's uses built it).
@file:Suppress("ClassName")

package com.google.android.gms.internal.measurement

import android.os.Handler
import android.os.Looper

open class S_2(looper: Looper, @JvmField val kind: Int) : Handler(looper)
