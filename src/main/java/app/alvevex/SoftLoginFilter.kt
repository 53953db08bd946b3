/*
 * Flow predicate that passes profile UI states only while the shared flag is false.
 */
package app.alvevex

import app.prefs.sync.UiState
import kotlin.jvm.internal.Ref

class SoftLoginFilter(private val loginRef: Ref.BooleanRef) : suspend (UiState<*>) -> Boolean {
	override suspend fun invoke(value: UiState<*>): Boolean {
		return !loginRef.element
	}
}
