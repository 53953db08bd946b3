// Stands in for WorkManager's StartWorkRunnable owner (its processor).
package app.deps

class ProcessorRef(@JvmField val processor: Any?)
