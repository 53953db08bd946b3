// Stands in for kotlinx.coroutines' internal ThreadState (the previous values of the thread-context
// elements updated for a context, and those elements) and for the match whose input a regex splitter
// reads, under the names the merged lambda class app.contentcards2.CardFunction2 uses.
package app.contentcards2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class CardAccumulator(@JvmField val context: CoroutineContext, size: Int) {
    @JvmField val values = arrayOfNulls<Any?>(size)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<*>>(size)
    @JvmField var index = 0
}

class TextMatch(@JvmField val input: CharSequence)
