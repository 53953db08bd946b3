// Stands in for Jetpack Compose (androidx.compose.ui.text) under the obfuscated name Y0.Q_2: the
// TextStyle constructor as the decompiled code calls it (packed colour and text units, default mask).
@file:Suppress("FunctionName")

package Y0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

fun Q_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
    textDecoration: TextDecoration?, textAlign: Int, lineHeight: Long, platformStyle: Any?, mask: Int
): TextStyle = TextStyle(
    color = if (color == 0L) Color.Unspecified else Color(color),
    fontSize = TextUnit(fontSize),
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    letterSpacing = TextUnit(letterSpacing),
    textDecoration = textDecoration,
    lineHeight = TextUnit(lineHeight),
)

/** The TextStyle type under the same obfuscated name. */
typealias Q_2 = TextStyle
