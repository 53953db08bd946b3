/*
 * Composable item body shared by four lazy-list variants, chosen by kind: carousel rows and grid
 * cells of layout widget items, mixed content widgets, and learn video carousels. LazyLayoutBlock
 * builds it with the data list and three untyped slots whose meaning changes by kind. The lazy
 * list then calls it with the item scope, the index, the composer and the change flags. Each
 * branch first works out the change flags and may skip, then renders models[index] inside its own
 * replace group. The layout-item branches also remember a derived visibility state per slot, and
 * they report a view to the video tracker while that state is true.
 */
package app.question

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.deeplink3.AppHelpers
import app.enums.ContentWidget
import app.enums.LayoutType
import app.enums.LayoutWidgetData
import app.enums.SurveyQuestionWidgetData
import app.enums.TextWidgetData
import app.layout.LayoutWidgets
import app.layout.item.LayoutWidgetItem
import app.learn.LearnLandingState
import app.learn.nav.LearnLandingLambda
import app.learn.video.LearnVideoCards
import app.media2.VideoTracker
import app.survey.model.SurveyAnswerData
import app.ui.util.UiUtils
import com.elvalin.magic.learn.domain.VideoCarouselsList
import app.question.AnswerSelectedListener as AnswerListener
import quiz.ContentWidgetListState

/**
 * Lazy item content; renders the item at [index] for the variant in [kind].
 */
class LazyItemContent(
    val models: List<*>,
    val onItemClick: Any?,
    val tracker: Any?,
    val extra: Any?,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * All four arguments arrive untyped and are cast inside each branch, so a kind that does not
     * match the slots, or an index outside models, throws.
     */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, flags: Any?) {
        when (kind) {
            // Carousel rows: onItemClick holds the click callback, tracker holds an optional
            // VideoTracker, and extra holds the LazyListState.
            0 -> {
                val itemScope = scope as LazyItemScope
                val position = (index as Number).toInt()
                val activeComposer = composer as Composer
                val changedFlags = (flags as Number).toInt()
                // Change flags: the body is skipped when neither the scope nor the index changed.
                var dirty = if ((changedFlags and 6) == 0) {
                    (if (activeComposer.changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                // The index's state lives in bits 4–5. When the caller left them unset,
                // changed(position) picks 32 for a new index or 16 for the same one.
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (activeComposer.changed(position)) 32 else 16)
                }
                // Skipping needs dirty and 0x93 to equal 146, meaning bits 1, 4 and 7 are set and
                // bit 0 is clear, and the composer must allow it. Worked case: flags 128 with an
                // unchanged scope and index give 128 or 2 or 16 = 146, so the slot is skipped. A
                // new index gives 162, which masks to 130, so the body runs.
                if ((dirty and 0x93) == 146 && activeComposer.skipping) {
                    activeComposer.skipToGroupEnd()
                } else {
                    // models must be an ArrayList at runtime or this cast throws; the other
                    // branches index the plain List.
                    val item = (models as ArrayList<*>)[position] as LayoutWidgetItem
                    activeComposer.startReplaceGroup(-993872667)
                    val layoutType = LayoutType.CAROUSEL
                    val type = layoutType.value
                    // The last argument moves the index bits (4–6) up to bits 10–12, the slot of
                    // the fourth argument, position. The scope bits fall outside 0x1c00. For dirty
                    // 162: 162 and 0x7e = 34, shifted by 6 gives 2176, and masking leaves 2048.
                    AppHelpers.ActionButton(
                        null,
                        item,
                        this.onItemClick as (LayoutWidgetItem, Int, String) -> Unit,
                        position,
                        type,
                        activeComposer,
                        ((dirty and 0x7e) shl 6) and 0x1c00,
                    )
                    activeComposer.startReplaceGroup(-1417525196)
                    // The derived state is built only when this slot has nothing remembered yet.
                    // Later recompositions reuse it without keys, so it stays bound to the list
                    // state and position it was first built with.
                    var visibleState = activeComposer.rememberedValue()
                    if (visibleState === Composer.Empty) {
                        visibleState = derivedStateOf(ItemVisibleCheck(this.extra as LazyListState, position, 0))
                        activeComposer.updateRememberedValue(visibleState)
                    }
                    val isVisible = visibleState as State<*>
                    activeComposer.endReplaceGroup()
                    // While the derived value is true, every run of this body reports the item to
                    // the tracker with its id, its position, the carousel layout value and the
                    // view event name. A null tracker turns counting off.
                    if (isVisible.value as Boolean) {
                        val videoTracker = this.tracker as VideoTracker?
                        if (videoTracker != null) {
                            val source = layoutType.value
                            videoTracker.onCount(item.id, position, source, "content.view")
                        }
                    }
                    activeComposer.endReplaceGroup()
                }
            }
            // Grid variant of the branch above. It uses the same flag handling, but the item
            // renders with the grid layout value, and visibility is derived from the LazyGridState
            // with mode 5 instead of 0.
            1 -> {
                val itemScope = scope as LazyGridItemScope
                val position = (index as Number).toInt()
                val activeComposer = composer as Composer
                val changedFlags = (flags as Number).toInt()
                var dirty = if ((changedFlags and 6) == 0) {
                    (if (activeComposer.changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (activeComposer.changed(position)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && activeComposer.skipping) {
                    activeComposer.skipToGroupEnd()
                } else {
                    val item = (models as ArrayList<*>)[position] as LayoutWidgetItem
                    activeComposer.startReplaceGroup(-330649242)
                    val layoutType = LayoutType.GRID
                    val type = layoutType.value
                    AppHelpers.ActionButton(
                        null,
                        item,
                        this.onItemClick as (LayoutWidgetItem, Int, String) -> Unit,
                        position,
                        type,
                        activeComposer,
                        ((dirty and 0x7e) shl 6) and 0x1c00,
                    )
                    activeComposer.startReplaceGroup(1790457627)
                    var visibleState = activeComposer.rememberedValue()
                    if (visibleState === Composer.Empty) {
                        visibleState = derivedStateOf(ItemVisibleCheck(this.extra as LazyGridState, position, 5))
                        activeComposer.updateRememberedValue(visibleState)
                    }
                    val isVisible = visibleState as State<*>
                    activeComposer.endReplaceGroup()
                    if (isVisible.value as Boolean) {
                        val videoTracker = this.tracker as VideoTracker?
                        if (videoTracker != null) {
                            val source = layoutType.value
                            videoTracker.onCount(item.id, position, source, "content.view")
                        }
                    }
                    activeComposer.endReplaceGroup()
                }
            }
            // Mixed content widgets: onItemClick holds the ContentWidgetListState, while tracker
            // and extra are passed on to the answer listener for survey questions.
            2 -> {
                val itemScope = scope as LazyItemScope
                val position = (index as Number).toInt()
                val activeComposer = composer as Composer
                val changedFlags = (flags as Number).toInt()
                var dirty = if ((changedFlags and 6) == 0) {
                    (if (activeComposer.changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (activeComposer.changed(position)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && activeComposer.skipping) {
                    activeComposer.skipToGroupEnd()
                } else {
                    val value = models[position] as ContentWidget
                    activeComposer.startReplaceGroup(1869866099)
                    val isLayoutWidget = value is LayoutWidgetData
                    val state = this.onItemClick as ContentWidgetListState
                    val modifier: Modifier = Modifier
                    // Layout widgets, survey questions and text widgets each open their own
                    // replace group. Any other widget type opens an empty one, so every type still
                    // gets a group of its own.
                    if (isLayoutWidget) {
                        activeComposer.startReplaceGroup(1869876173)
                        val itemModifier = itemScope.a(modifier)
                        val layoutWidget = value as LayoutWidgetData
                        val actions = state.actions
                        activeComposer.startReplaceGroup(-1186601635)
                        // The remembered click handler is rebuilt whenever state.actions differs
                        // from the last composition, so it points at the current actions object's
                        // onItemClicked.
                        val actionsChanged = activeComposer.changed(actions)
                        var clickHandler = activeComposer.rememberedValue()
                        if (actionsChanged || clickHandler === Composer.Empty) {
                            clickHandler = actions::onItemClicked
                            activeComposer.updateRememberedValue(clickHandler)
                        }
                        activeComposer.endReplaceGroup()
                        LayoutWidgets.LayoutWidgetItem(
                            itemModifier,
                            layoutWidget,
                            clickHandler as (LayoutWidgetItem, Int, String) -> Unit,
                            state.pagerState,
                            activeComposer,
                            0,
                        )
                        activeComposer.endReplaceGroup()
                    } else if (value is SurveyQuestionWidgetData) {
                        activeComposer.startReplaceGroup(1870308995)
                        val itemModifier = itemScope.a(modifier.padding(top = 16.dp, bottom = 8.dp))
                        val question = value.question
                        val questionId = question.id
                        // selectedAnswers maps a question id to the chosen answer's index, and the
                        // description at that index becomes the selected text. It stays null when
                        // nothing is chosen or the question has no answers, and an index past the
                        // answer list throws.
                        val selectedIndex = state.selectedAnswers[questionId] as Int?
                        var selected: String? = null
                        if (selectedIndex != null) {
                            val answers = question.answers
                            if (answers != null) {
                                selected = (answers[selectedIndex] as SurveyAnswerData).description
                            }
                        }
                        activeComposer.startReplaceGroup(-1186577573)
                        // The answer listener is rebuilt when state is a different instance or the
                        // index changed. Index bits of 16 mean unchanged and give false. Bits of
                        // 32 mean changed and give true. Bits of 0 mean unknown: 0 xor 0x30 = 48 >
                        // 32, so changed(position) decides.
                        val invalid = activeComposer.changedInstance(state) or
                            (((dirty and 0x70) xor 0x30) > 32 && activeComposer.changed(position) ||
                                (dirty and 0x30) == 32)
                        var answerHandler = activeComposer.rememberedValue()
                        if (invalid || answerHandler === Composer.Empty) {
                            answerHandler = AnswerListener(state, this.tracker as b0.e0_2, position, this.extra as app.bridge.Z_2)
                            activeComposer.updateRememberedValue(answerHandler)
                        }
                        val onAnswerSelected = answerHandler as (Any?, Any?) -> Unit
                        activeComposer.endReplaceGroup()
                        // QuestionWidgetState bundles the question id, the selected description
                        // and the listener; ItemClickAction reads question and listener from this
                        // type when an answer is clicked.
                        com.bumptech.glide.e_2.i(
                            itemModifier,
                            question,
                            QuestionWidgetState(questionId, selected, onAnswerSelected),
                            null,
                            activeComposer,
                            0,
                        )
                        activeComposer.endReplaceGroup()
                    } else if (value is TextWidgetData) {
                        activeComposer.startReplaceGroup(1871157341)
                        val content = value.content
                        // Text widgets get 16 dp of padding on start, top and end, and none at the
                        // bottom.
                        val spacing = 16.dp
                        val itemModifier = itemScope.a(
                            modifier.padding(start = spacing, top = spacing, end = spacing),
                        )
                        UiUtils.HeaderSection(
                            content,
                            value.theme,
                            value.style,
                            itemModifier,
                            activeComposer,
                            0,
                        )
                        activeComposer.endReplaceGroup()
                    } else {
                        // Widgets of any other type render nothing.
                        activeComposer.startReplaceGroup(1871526272)
                        activeComposer.endReplaceGroup()
                    }
                    activeComposer.endReplaceGroup()
                }
            }
            else -> {
                // Learn video carousels: here tracker holds the LearnLandingState and extra holds
                // the optional VideoTracker, the reverse of how the layout branches use those
                // slots.
                val itemScope = scope as LazyItemScope
                val position = (index as Number).toInt()
                val activeComposer = composer as Composer
                val changedFlags = (flags as Number).toInt()
                var dirty = if ((changedFlags and 6) == 0) {
                    (if (activeComposer.changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (activeComposer.changed(position)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && activeComposer.skipping) {
                    activeComposer.skipToGroupEnd()
                } else {
                    val item = models[position] as VideoCarouselsList
                    activeComposer.startReplaceGroup(1732120364)
                    val tag = item.tag
                    val learnState = this.tracker as LearnLandingState
                    // The fifth argument is fixed at 0, and the change flags passed on are 0, so
                    // none of this branch's dirty bits reach LearnVideoCard.
                    LearnVideoCards.LearnVideoCard(
                        null,
                        this.onItemClick as LearnLandingLambda,
                        learnState,
                        item,
                        0,
                        this.extra as VideoTracker?,
                        tag,
                        activeComposer,
                        0,
                    )
                    activeComposer.endReplaceGroup()
                }
            }
        }
    }
}
