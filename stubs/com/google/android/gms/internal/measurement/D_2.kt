// Stand-in for a Play services measurement (tag-manager script) interface under its obfuscated name
// D_2: c(value) gives a child scope holding value, as app.coordinator.TypedHolder implements it.
@file:Suppress("ClassName")

package com.google.android.gms.internal.measurement

import app.preferences.ContextHolder

interface D_2 {
    fun c(value: p_2): ContextHolder
}
