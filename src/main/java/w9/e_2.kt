@file:Suppress("ClassName")

package w9

import app.flow.ResultListener

/**
 * The VallaTix card list's refresh link: tapping it runs the list's listener (the results
 * landing's reselect-questions listener, which reads neither argument).
 */
class e_2(private val listener: ResultListener) : Function0<Unit> {
    override fun invoke() {
        listener.onEvent("", "")
    }
}
