// Stands in for Jetpack Compose animation (androidx.compose.animation): AnimatedVisibility with
// fadeIn/fadeOut. Nothing is animated here: the content shows at once while visible and is gone
// at once when not.
package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.HostComposition
import androidx.compose.ui.Modifier

/** How content appears (only fades here, with no duration). */
class EnterTransition internal constructor(val initialAlpha: Float)

/** How content disappears (only fades here, with no duration). */
class ExitTransition internal constructor(val targetAlpha: Float)

fun fadeIn(animationSpec: Any? = null, initialAlpha: Float = 0f): EnterTransition = EnterTransition(initialAlpha)

fun fadeOut(animationSpec: Any? = null, targetAlpha: Float = 0f): ExitTransition = ExitTransition(targetAlpha)

/** The scope the animated content runs in. */
interface AnimatedVisibilityScope

private object VisibleScope : AnimatedVisibilityScope

/** The decompiled form: [content] takes the scope (and the composer and changed flags). */
@Suppress("UNCHECKED_CAST")
fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier?,
    enter: EnterTransition?,
    exit: ExitTransition?,
    label: String?,
    content: Function3<*, *, *, *>,
    composer: Composer,
    changed: Int,
) {
    if (!visible) return
    (content as Function3<Any?, Any?, Any?, Any?>).invoke(VisibleScope, composer, 0)
}
