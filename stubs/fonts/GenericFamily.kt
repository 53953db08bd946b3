// Stand-in for androidx.compose.ui.text.font.GenericFontFamily: a platform family name.
package fonts

class GenericFamily(@JvmField val name: String)
