/*
 * Suspends until the given LoginViewModel2 hands back its user data through its own awaitUserData.
 */
package app.profile

internal suspend inline fun awaitUserData(account: LoginViewModel2) = account.awaitUserData()
