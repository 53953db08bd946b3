/*
 * Suspends to return the negation of the boolean held in c.
 */
package app.userdetails.ui

import account.usecase.LoginState
import kotlin.jvm.internal.Ref

suspend fun invertedBoolean(it: LoginState, c: Ref.BooleanRef): Boolean {
    return !c.element
}
