/*
 * Flow predicate that passes login states only while the shared flag is still false.
 */
package app.alvevex

import account.usecase.LoginState
import kotlin.jvm.internal.Ref

class AwaitFreshLoginFilter(private val loginRef: Ref.BooleanRef) :
	suspend (LoginState) -> Boolean {
	override suspend fun invoke(value: LoginState): Boolean {
		return !loginRef.element
	}
}
