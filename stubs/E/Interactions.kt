// Stands in for Compose foundation's interactions (androidx.compose.foundation.interaction) under the
// obfuscated names the ripple and interaction collectors use: j Interaction; h_2 / i_2 HoverInteraction
// Enter / Exit; d_2 / e_2 FocusInteraction Focus / Unfocus; b_2 / c_2 / a_2 DragInteraction Start /
// Stop / Cancel; m_2 / n_2 / l_2 PressInteraction Press / Release / Cancel. An ending interaction's a is
// the one it ends.
@file:Suppress("ClassName")

package E

interface j

class h_2 : j

class i_2(@JvmField val a: h_2) : j

class d_2 : j

class e_2(@JvmField val a: d_2) : j

class b_2 : j

class c_2(@JvmField val a: b_2) : j

class a_2(@JvmField val a: b_2) : j

class m_2 : j

class n_2(@JvmField val a: m_2) : j

class l_2(@JvmField val a: m_2) : j
