// Stands in for Glide's Kotlin flow integration (com.bumptech.glide.integration.ktx) under the
// obfuscated package Z5: e_2 GlideFlowInstant (j Resource: b the resource, d its DataSource; h_2
// Placeholder: a the Status, b the placeholder drawable), l_2 Status.
@file:Suppress("ClassName")

package Z5

sealed class e_2

class j(@JvmField val b: Any?, @JvmField val d: a6.a_2) : e_2()

class h_2(@JvmField val a: l_2, @JvmField val b: android.graphics.drawable.Drawable?) : e_2()

enum class l_2 { RUNNING, SUCCEEDED, FAILED, CLEARED }
