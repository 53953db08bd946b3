package app.ui.widget

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * An inline widget of an immersive listing (app.ui.product.InlineWidgetItemLambda): its title, the
 * whole card clickable with the widget's action. [image] is the widget's picture when it has one.
 */
@Composable
fun ImmersiveInlineWidgetCard(
    modifier: Modifier,
    title: String,
    image: Any?,
    onClick: Function0<*>,
    composer: androidx.compose.runtime.Composer?,
    changed: Int,
) {
    Text(title, modifier.testTag("inlineWidgetCard").clickable { onClick.invoke() })
}
