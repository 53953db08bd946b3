@file:Suppress("ClassName")

package B8

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.compose.util.QuestionResultItem
import app.pelratec.VallaTixScreenState

/**
 * LazyColumn content lambdas, chosen by kind. Kind 22 is the VallaTix results landing's list: one
 * result item per category the mapper could name (the mapper gives null for the others).
 */
class l_2(private val kind: Int, private val state: Any?) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {
        when (kind) {
            22 -> {
                val items = (state as VallaTixScreenState).categories.filterNotNull()
                (scope as LazyListScope).items(items.size) { index ->
                    QuestionResultItem(o0.m_2.a, items[index], currentComposer, 0)
                }
            }
            else -> throw IllegalStateException("no list content for kind $kind")
        }
    }
}
