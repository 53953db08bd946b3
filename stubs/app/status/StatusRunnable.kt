// Stand-in for a library's runnable that reports a failed status to its holder, under the name
// app.process.DualSlotHolder builds. It keeps what it is given; no job runs it.
package app.status

class StatusRunnable(val code: Int, val extra: Int, val holder: Any?)
