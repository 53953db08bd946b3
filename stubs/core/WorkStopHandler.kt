// Stands in for WorkManager's delayed-stop holder (core.WorkStopHandler): the launcher it stops
// work through.
package core

class WorkStopHandler(@JvmField val launcher: Any)
