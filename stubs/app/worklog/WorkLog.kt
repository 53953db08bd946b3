// Stands in for WorkManager's Logger (the app.work.WorkLogger stand-in) and WorkerParameters.RuntimeExtras (ExtraData) under the names the processor code uses.
package app.worklog

typealias WorkLogger = app.work.WorkLogger

class ExtraData
