// Stands in for Compose's TextStyle under the obfuscated name ui.text.CardTextStyle (the HTML text
// view of the content cards reads its span style's font size).
package ui.text

typealias CardTextStyle = androidx.compose.ui.text.TextStyle
