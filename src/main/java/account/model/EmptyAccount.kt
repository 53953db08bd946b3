package account.model

/** An account call that succeeded without a body: no profile to show, and no error. */
object EmptyAccount : AccountResponse() {
    override fun toString(): String = "EmptyAccount"
}
