// Stands in for Glide's Compose integration under the obfuscated name Y5.A_2: placeholder(@DrawableRes
// id), a placeholder drawn from a drawable resource.
@file:Suppress("ClassName")

package Y5

class A_2(@JvmField val resourceId: Int) : z_2(androidx.compose.ui.node.DecompiledUi.painter(resourceId))
