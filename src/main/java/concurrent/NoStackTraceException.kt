package concurrent

/**
 * Without an explicit kind, 2 is used and the stack trace is captured.
 */
internal class NoStackTraceException @JvmOverloads constructor(
	message: String,
	val kind: Int = 2
) : Throwable(message) {

	init {
		fillInStackTrace()
	}

	// Kinds 0 and 1 skip capturing a stack trace.
	override fun fillInStackTrace(): Throwable = when (kind) {
		0 -> this
		1 -> this
		else -> super.fillInStackTrace()
	}

}
