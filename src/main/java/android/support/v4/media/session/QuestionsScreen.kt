package android.support.v4.media.session

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.enums.SurveyQuestionWidgetData
import app.prefs.sync.Loading
import app.prefs.sync.Success
import com.elvalin.magic.R
import errorviews.ErrorView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import loading.LoadingView
import vallatix.result.QuestionItemUiState

/**
 * The VallaTix questions page (the app's composable R8 put in this holder as `a`): while the page
 * in [questionsState] loads, a progress indicator; when it failed (or held no questions page), the
 * error with a reload
 * ([onReload]); when loaded, each survey question of the page with its answers in [listState]'s
 * list, a tap on an answer handing the question code and the answer's value to [onAnswer], the
 * chosen answer in bold, and a next button, enabled once [proceedEnabled] says every question of the
 * page has an answer, that runs [onNext]. [pageIndex] is the page's index and [pageCount] the
 * number of pages (for the "n / count" line).
 */
@Composable
fun a(
    modifier: Modifier?,
    listState: LazyListState,
    pageIndex: Int,
    pageCount: Flow<*>,
    questionsState: MutableStateFlow<*>,
    proceedEnabled: Flow<*>,
    onAnswer: Function2<Any?, Any?, Any?>,
    onReload: () -> Unit,
    onNext: Function0<Any?>,
) {
    val state = questionsState.collectAsState().value
    val count = pageCount.collectAsState(initial = 0).value as? Number
    val canProceed = proceedEnabled.collectAsState(initial = false).value == true
    when {
        state is Success<*> && state.data is QuestionItemUiState -> {
            val page = state.data as QuestionItemUiState
            val questions = page.contentData.widgets.filterIsInstance<SurveyQuestionWidgetData>()
            Column(modifier = modifier ?: Modifier.fillMaxSize()) {
                if (count != null && count.toInt() > 0) {
                    Text(text = "${pageIndex + 1} / ${count.toInt()}")
                }
                LazyColumn(state = listState) {
                    items(questions) { widget ->
                        val question = widget.question
                        Text(text = question.question ?: question.title.orEmpty(), fontWeight = FontWeight.Bold)
                        val selected = page.selectedAnswers[question.questionCode]
                        question.answers.orEmpty().forEachIndexed { index, answer ->
                            Text(
                                text = answer.description ?: answer.title ?: answer.answerValue,
                                modifier = Modifier.clickable { onAnswer(question.questionCode, answer.answerValue) },
                                fontWeight = if (selected == index) FontWeight.Bold else null,
                            )
                        }
                    }
                }
                Button(onClick = { onNext() }, enabled = canProceed) {
                    Text(text = stringResource(R.string.vallatix_next))
                }
            }
        }
        state == null || state is Loading<*> -> LoadingView.show(modifier, null, null, null, null, 0, 0)
        // An error, an empty page or a page that is not a questions page
        else -> ErrorView.show(modifier, null, onReload, null, 0, 0)
    }
}

/**
 * One loaded questions page as a list (the composable the restart ComposeLambdaWrapper kind 2 calls,
 * R8's `h` of this holder): each survey question of [page] with its answers in [listState]'s list, the
 * chosen answer in bold; a tap on an answer hands the question code and the answer's value to [onAnswer].
 */
@Composable
fun questionsList(modifier: Modifier?, listState: LazyListState, page: QuestionItemUiState, onAnswer: Function2<Any?, Any?, Any?>) {
    val questions = page.contentData.widgets.filterIsInstance<SurveyQuestionWidgetData>()
    LazyColumn(modifier = modifier ?: Modifier, state = listState) {
        items(questions) { widget ->
            val question = widget.question
            Text(text = question.question ?: question.title.orEmpty(), fontWeight = FontWeight.Bold)
            val selected = page.selectedAnswers[question.questionCode]
            question.answers.orEmpty().forEachIndexed { index, answer ->
                Text(
                    text = answer.description ?: answer.title ?: answer.answerValue,
                    modifier = Modifier.clickable { onAnswer(question.questionCode, answer.answerValue) },
                    fontWeight = if (selected == index) FontWeight.Bold else null,
                )
            }
        }
    }
}
