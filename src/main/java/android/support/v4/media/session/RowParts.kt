package android.support.v4.media.session

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable

/** The app's filter chip row (R8 put it in this holder as `b`): one chip per label in a row, the
 *  [selected] one in bold; a tap on a chip hands its index to [onSelect]. */
@Composable
fun filterChipRow(selected: Int, labels: List<String?>, modifier: androidx.compose.ui.Modifier, onSelect: (Int) -> Unit) {
    androidx.compose.foundation.lazy.LazyRow(modifier = modifier) {
        items(labels.size) { index ->
            androidx.compose.material3.Text(
                text = labels[index].orEmpty(),
                modifier = androidx.compose.ui.Modifier.clickable { onSelect(index) },
                fontWeight = if (index == selected) androidx.compose.ui.text.font.FontWeight.Bold else null,
            )
        }
    }
}

/** The app's labelled button (`c`): the label in a button, which takes taps only while [enabled]. */
@Composable
fun labelledButton(enabled: Boolean, onClick: Function0<*>, text: String) {
    androidx.compose.material3.Button(onClick = { onClick.invoke() }, enabled = enabled) {
        androidx.compose.material3.Text(text)
    }
}

/**
 * The action of a RenteRel row (`f`, app.renteRel.ui.RenteRelRow's third child: click handler,
 * modifier, the row's visible state): a tappable element, there only while [visible].
 */
@Composable
fun renteRelRowAction(onClick: Function0<*>, modifier: androidx.compose.ui.Modifier, visible: Boolean) {
    if (visible) {
        androidx.compose.foundation.layout.Box(modifier.clickable { onClick.invoke() })
    }
}

/**
 * The position marker of a RenteRel row (`i`, app.renteRel.ui.RenteRelRow's first child: the
 * selected index, the row's count, modifier): one mark per item in a row, the one at
 * [selectedIndex] selected.
 */
@Composable
fun renteRelRowMarker(selectedIndex: Int, count: Int, modifier: androidx.compose.ui.Modifier) {
    androidx.compose.foundation.layout.Row(modifier) {
        for (index in 0 until count) {
            androidx.compose.ui.node.emitNode("Mark", configure = { selected = index == selectedIndex })
        }
    }
}
