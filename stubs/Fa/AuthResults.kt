// Stands in for the two forms a boxed attestation result takes under the names the sign-in identity
// helper (com.bumptech.glide.c_2.r) checks: AuthSuccess the token, AuthFailure the exception
// (kotlin.Result's success value and Result.Failure; the tree's app.identity.AppIdentityProvider
// answers a kotlin.Result, which of(result) turns into one of these).
package Fa

class AuthSuccess(@JvmField val value: Any?)

class AuthFailure(@JvmField val exception: Throwable)

object AuthResults {
    @JvmStatic
    fun of(result: Result<*>): Any = result.exceptionOrNull()?.let { AuthFailure(it) } ?: AuthSuccess(result.getOrNull())
}
