package app.designsystem

import androidx.compose.runtime.Composer
import androidx.compose.runtime.HostComposition
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.TestTagElement

/** The app's Compose theme (decompiled form): the content as it is, in the host activity's theme. */
fun AppTheme(content: Function2<*, *, *>?, composer: Composer, changed: Int) {
    HostComposition.invokeContent(content, composer)
}

/** This modifier with the test tag [tag]. */
fun Modifier.tagged(tag: String): Modifier = then(TestTagElement(tag))
