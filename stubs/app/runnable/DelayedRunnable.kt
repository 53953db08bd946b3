// Stand-in for a library's merged runnable (kind 23: hand a response's value to its holder), under
// the name app.process.DualSlotHolder builds. It keeps what it is given; no job runs it.
package app.runnable

class DelayedRunnable(val kind: Int, val holder: Any?, val value: Any?)
