package modifier

/** An error value ComposableBlock's default branch hands its content composable; nothing reads members of it. */
interface ErrorInfo
