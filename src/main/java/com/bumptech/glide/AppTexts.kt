package com.bumptech.glide

import androidx.compose.foundation.background

/** The app's themed text (R8 put it in com.bumptech.glide.e_2 as f): [text] in the style's text colour. */
@androidx.compose.runtime.Composable
fun themedText(text: String, modifier: androidx.compose.ui.Modifier, style: app.style.Style) {
    androidx.compose.material3.Text(
        text = text,
        modifier = modifier,
        color = androidx.compose.ui.graphics.Color(style.colors.textColor),
    )
}

/** The app's heading text (e_2.k, and e_2.e in its compiled form). */
@androidx.compose.runtime.Composable
fun headingText(
    modifier: androidx.compose.ui.Modifier,
    text: String,
    color: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
) {
    androidx.compose.material3.Text(text = text, modifier = modifier, color = color, softWrap = softWrap, maxLines = maxLines)
}

/** The heading text in its compiled form (modifier or null, text, color as a packed long, maxLines,
 *  softWrap, defaults mask: bit 0 modifier, 2 color, 3 maxLines, 4 softWrap). */
@androidx.compose.runtime.Composable
fun headingText(
    modifier: o0.p_2?,
    text: String,
    color: Long,
    maxLines: Int,
    softWrap: Boolean,
    defaults: Int,
) {
    headingText(
        if ((defaults and 1) != 0 || modifier == null) androidx.compose.ui.Modifier else modifier,
        text,
        if ((defaults and 4) != 0) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(color),
        if ((defaults and 8) != 0) Int.MAX_VALUE else maxLines,
        if ((defaults and 16) != 0) true else softWrap,
    )
}

/**
 * The app's icon-and-text line (e_2.j), as app.glide.content.IconPainterContent replays it: like its
 * neighbour TextBlockComposable, the icon then the text in a row, here on a background colour;
 * the colours are read in the order background, icon tint, text colour.
 */
@androidx.compose.runtime.Composable
fun iconTextLine(iconId: Int, text: String, modifier: o0.p_2, background: Long, iconTint: Long, textColor: Long) {
    androidx.compose.foundation.layout.Row(
        modifier = modifier.background(androidx.compose.ui.graphics.Color(background)),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        androidx.compose.material3.Icon(
            androidx.compose.ui.res.painterResource(iconId),
            null,
            tint = androidx.compose.ui.graphics.Color(iconTint),
        )
        androidx.compose.material3.Text(text, color = androidx.compose.ui.graphics.Color(textColor))
    }
}
