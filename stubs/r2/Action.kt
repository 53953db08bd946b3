// Stands in for Jetpack Glance's actions (androidx.glance.action) under the obfuscated package r2: b_2
// ActionModifier (a its action), e_2 LambdaAction (a its key, b the block it runs).
@file:Suppress("ClassName")

package r2

class b_2(@JvmField val a: Any?) : q2.l_2

class e_2(@JvmField val a: String, @JvmField val b: Function0<Unit>)
