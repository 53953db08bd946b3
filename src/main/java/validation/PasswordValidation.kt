package validation

/** [app.flow.isValidPassword] of this text, as the password forms read it. */
@get:JvmName("isValidPasswordProperty")
val CharSequence?.isValidPassword: Boolean
    get() = app.flow.isValidPassword(this)

/** [app.flow.isValidPassword] under this package's name. */
fun isValidPassword(text: CharSequence?): Boolean = app.flow.isValidPassword(text)
