// Stand-in for a Play services library's merged continuation (kind 4 carries DualSlotHolder's
// Boolean on), under the name app.process.DualSlotHolder builds. It keeps what it is given.
package app.dispatch

class ContinuationCallback(val kind: Int, val holder: Any?, val value: Any?)
