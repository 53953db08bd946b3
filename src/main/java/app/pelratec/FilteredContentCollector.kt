/*
 * Rebuilds the colour-profile survey page from answers, or passes values on with a count,
 * depending on kind. With kind 0, each answers map that arrives rebuilds page index from content,
 * keeps only the conditional questions whose dependencies those answers meet, and turns each
 * answer into its option's position. It then writes Success or Error into sink. Any other kind
 * counts values in owner and forwards them to content.
 */
package app.pelratec

import vallatix.result.QuestionItemUiState
import app.content.serialization.ContentData
import app.content.serialization.ContentState
import app.enums.QuestionItem as AnswerList
import app.enums.ConditionalSurveyQuestionWidgetData
import app.enums.SurveyQuestionWidgetData
import api.ApiError
import app.prefs.sync.Error
import app.pelratec.QuestionDependency as DependencyKey
import app.prefs.sync.Result
import app.prefs.sync.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAbort
import kotlin.jvm.internal.Ref

/**
 * What owner, content and sink are depends on kind. For kind 0 they are the view model, the loaded
 * ContentData and the output flow. Otherwise they are a Ref.IntRef counter, a downstream collector
 * and the value handed to emitAbort.
 */
class FilteredContentCollector(
    private val index: Int,
    private val kind: Int,
    private val owner: Any,
    private val content: Any,
    private val sink: Any
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val answers = value as Map<String, Any?>
                val vm = owner as ColourProfileViewModel
                val collection = vm.questionCollectionUseCase.currentCollection
                val contentResult = content as ContentData
                var maybeResultItem: QuestionItemUiState? = null
                if (collection is ContentState && collection.items.isNotEmpty()) {
                    val displayedList = mutableListOf<AnswerList>()
                    for (raw in contentResult.list) {
                        if (raw is ConditionalSurveyQuestionWidgetData) {
                            // Conditional questions are shown only when every dependency matches the given answer
                            val unmet = raw.dependencies.indexOfFirst { answers[it.questionCode] != it.answerValue }
                            // indexOfFirst gives -1 when no dependency is unmet, and also when the
                            // list is empty, so a group with no dependencies is always shown.
                            if (unmet == -1) {
                                displayedList.addAll(raw.questions)
                            }
                        } else {
                            displayedList.add(raw)
                        }
                    }
                    val updated = contentResult.copy(widgets = displayedList)
                    val questionWidgets = displayedList.filterIsInstance<SurveyQuestionWidgetData>()
                    val resolved: LinkedHashMap<String, Int>?
                    if (questionWidgets.isNotEmpty()) {
                        resolved = LinkedHashMap()
                        for (widget in questionWidgets) {
                            val question = widget.question
                            val qcode = question.questionCode
                            val ans = answers[qcode] as String?
                            if (ans != null) {
                                // The answer text is matched against each option's description. A
                                // null options list or no match gives -1, and the question is left
                                // out of resolved. For example, q1 answered "Red" with options
                                // Blue, Red stores q1 to 1.
                                val found = question.answers?.indexOfFirst { it.description == ans } ?: -1
                                if (found >= 0) {
                                    resolved[qcode] = found
                                }
                            }
                        }
                    } else {
                        resolved = null
                    }
                    // With no question widgets, resolved stays null and the page is reported as an
                    // error, even when other widgets were shown.
                    if (resolved != null) {
                        maybeResultItem = QuestionItemUiState(index, collection.items.size, updated, resolved)
                    }
                }
                val flow = sink as MutableStateFlow<Result<*>>
                if (maybeResultItem != null) {
                    val store = vm.answerStore
                    val conditionals = contentResult.list.filterIsInstance<ConditionalSurveyQuestionWidgetData>()
                    // This walks every conditional in the unfiltered list, not only the shown
                    // ones. It maps each (questionCode, answerValue) pair to the question codes
                    // that pair reveals, and a later conditional with the same pair overwrites the
                    // earlier entry.
                    for (conditional in conditionals) {
                        val condition = conditional.dependencies
                        val qcodes = conditional.questions.map { it.question.questionCode }
                        for (dep in condition) {
                            val key = DependencyKey(dep.questionCode, dep.answerValue)
                            store.secondaryHolder[key] = qcodes
                        }
                    }
                    vm.resultsByQuestion[index] = maybeResultItem
                    flow.value = Success(maybeResultItem)
                } else {
                    flow.value = Error(ApiError(-2))
                }
            }
            else -> {
                val ref = owner as Ref.IntRef
                val c = content as FlowCollector<Any?>
                // The counter is incremented before the test. With index 3, the first two values
                // are emitted downstream and the third goes to emitAbort along with sink.
                if (++ref.element < index) {
                    c.emit(value)
                } else {
                    c.emitAbort(value, sink)
                }
            }
        }
    }
}
