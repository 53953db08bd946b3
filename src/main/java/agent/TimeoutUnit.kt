package agent

/**
 * The kind of call a Host serves (reads or writes); each kind has its own timeout.
 */
enum class TimeoutUnit { Read, Write }
