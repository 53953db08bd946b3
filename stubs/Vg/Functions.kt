// Stand-in for Kotlin's function interfaces under the obfuscated names R8 gave them in Vg, which the
// decompiled composable lambdas implement: l_2 is Function3, m_2 is Function4.
@file:Suppress("ClassName")

package Vg

interface l_2 : Function3<Any?, Any?, Any?, Any?>

interface m_2 : Function4<Any?, Any?, Any?, Any?, Any?>
