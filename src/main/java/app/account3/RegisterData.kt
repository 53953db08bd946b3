/*
 * Holds the registration form's fields as plain immutable values.
 */
package app.account3

data class RegisterData(
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val setReceiveEmail: Boolean,
)
