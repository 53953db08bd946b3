/*
 * Renders one row of a lazy list at position idx, either a Braze message button or a media card
 * depending on $id. The untyped constructor fields are read differently per id. For 0, items holds
 * MessageButtons, buttons is the list whose size marks the last row, modifier is a base Modifier
 * and holder an ActionDispatcher. Otherwise items holds MediaInfo, buttons is FragmentCallbacks,
 * modifier a LearnTag, holder a CardListState and listener an optional VideoTracker. Both branches
 * use Compose change bits to skip work when scope and idx are unchanged, and they keep click
 * handlers or visibility state in the composition across recompositions.
 */
package app.sheet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import app.fragment.callbacks.FragmentCallbacks
import app.auth2.ComposeUtils
import app.dispatch3.ActionDispatcher
import app.cards.CardListState
import app.mapping.ProductMapper
import app.media2.VideoTracker
import app.question.ListValueLambda0
import app.ui.labels.MessageStrings
import app.ui.labels.PlayerErrorViews
import app.ui.util.UiUtils
import app.ui2.ComposeUiHelpers
import com.braze.models.inappmessage.MessageButton
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import kotlin.jvm.internal.Ref

// Lazy list item lambdas: kind 0 = Braze message buttons, otherwise media items
class MediaItemContent(
    private val items: ArrayList<*>,
    private val buttons: Any,
    private val modifier: Any,
    private val listener: Any?,
    private val holder: Any,
    private val `$id`: Int,
) : Function4<a_2, Int, Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(scope: a_2, idx: Int, composer: Composer, changed: Int) {
        when (`$id`) {
            0 -> {
                // When the caller leaves the scope bits (mask 6) or idx bits (mask 0x30) at 0, the
                // composer is asked and 4 or 2 (scope) and 32 or 16 (idx) are recorded. For
                // example, changed = 0x80 with both unchanged gives 0x80|2|16 = 146, which passes
                // the skip test when composer.skipping.
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(idx)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val button = items.get(idx) as MessageButton
                    composer.startReplaceGroup(280549026)
                    // Row spacing: the first row gets 32dp on top and the others 16dp; only the
                    // last row gets 16dp below. With 3 buttons, row 0 is 32/0 and row 2 is 16/16;
                    // a single button gets 32/16.
                    val paddingTop = if (idx == 0) 32 else 16
                    val paddingBottom = if (idx == (buttons as ArrayList<*>).size - 1) 16 else 0
                    val idxStr = idx.toString()
                    // The test tag is ATTR_BUTTON, or the simple class name when it is null, plus
                    // the row index, for example "<tag>_2".
                    val modWithTag = ComposeUtils.withTag(
                        Modifier,
                        "${if (MessageStrings.ATTR_BUTTON != null) MessageStrings.ATTR_BUTTON else PlayerErrorViews::class.simpleName}_$idxStr"
                    ).padding(top = paddingTop.dp, bottom = paddingBottom.dp)
                    // The caller's modifier comes first, so the tag and padding apply inside
                    // whatever the caller set.
                    val buttonModifier = (modifier as Modifier).then(modWithTag)
                    val btnText = button.text ?: ""
                    val handler = holder as ActionDispatcher
                    // Button styles alternate by item position
                    if (idx % 2 == 0) {
                        composer.startReplaceGroup(281159415)
                        composer.startReplaceGroup(563263334)
                        // The click action is rebuilt only on first composition or when the
                        // handler or button instance changes; otherwise the same ButtonClickAction
                        // is reused. Its last argument records which button style created it.
                        val invalid = composer.changed(handler) or composer.changedInstance(button)
                        var onClickValue = composer.rememberedValue()
                        if (invalid || onClickValue === Composer.Empty) {
                            onClickValue = ButtonClickAction(handler, button, 0)
                            composer.updateRememberedValue(onClickValue)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onClick = onClickValue as () -> Unit
                        composer.endReplaceGroup()
                        ComposeUiHelpers.PrimaryButton(btnText, ProductMapper.asClickHandler(onClick), buttonModifier, false, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(281367797)
                        composer.startReplaceGroup(563270118)
                        val invalid = composer.changed(handler) or composer.changedInstance(button)
                        var onClickValue = composer.rememberedValue()
                        if (invalid || onClickValue === Composer.Empty) {
                            onClickValue = ButtonClickAction(handler, button, 1)
                            composer.updateRememberedValue(onClickValue)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onClick = onClickValue as () -> Unit
                        composer.endReplaceGroup()
                        ComposeUiHelpers.SecondaryButton(btnText, ProductMapper.asClickHandler(onClick), buttonModifier, false, composer, 0, 8)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
            }
            else -> {
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(idx)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val mediaInfo = items.get(idx) as MediaInfo
                    composer.startReplaceGroup(1275141562)
                    val itemModifier = androidx.compose.foundation.layout.c_2.n(a_2.c(scope))
                    val callbacksArg = buttons as FragmentCallbacks
                    val tagArg = modifier as LearnTag
                    // The mask moves dirty's idx bits up by 3: idx unchanged (16) becomes 128 and
                    // changed (32) becomes 256, which is passed as the flag for MediaCard's third
                    // argument.
                    UiUtils.MediaCard(itemModifier, mediaInfo, idx, callbacksArg, tagArg, composer, ((dirty and 0x7e) shl 3) and 0x380)
                    composer.startReplaceGroup(-1759970839)
                    var visibleValue = composer.rememberedValue()
                    // The derived visibility state is created only when the slot is empty, on
                    // first composition, and is reused after that.
                    if (visibleValue === Composer.Empty) {
                        visibleValue = derivedStateOf(ListValueLambda0(holder as CardListState, idx, 3))
                        composer.updateRememberedValue(visibleValue)
                    }
                    val isVisibleState = visibleValue as State<*>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1759966095)
                    // Reading the derived value here subscribes this row, so it recomposes when
                    // visibility flips; the tracker is called only while the value is true and a
                    // tracker was supplied.
                    if (isVisibleState.value as Boolean) {
                        val tracker = listener as VideoTracker?
                        if (tracker != null) {
                            tracker.trackCarouselEvent(mediaInfo, tagArg, composer.consume(LocalLifecycleOwner))
                        }
                    }
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
