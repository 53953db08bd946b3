// Stands in for androidx.core's Insets under its obfuscated name I1.d_2 (c = toCompatInsets).
@file:Suppress("ClassName")

package I1

typealias d_2 = androidx.core.graphics.Insets
