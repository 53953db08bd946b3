/*
 * Holds the same registration fields as Compose MutableState holders, each created through b_2.r
 * with an empty string or false.
 */
package app.account3

import androidx.compose.runtime.MutableState as Z_2
import app.bridge.b_2

data class RegisterMutableData(
    val firstName: Z_2<String> = b_2.r(""),
    val lastName: Z_2<String> = b_2.r(""),
    val email: Z_2<String> = b_2.r(""),
    val password: Z_2<String> = b_2.r(""),
    val setReceiveEmail: Z_2<Boolean> = b_2.r(false),
)
