// Stands in for Braze's request record (bo.app's request bookkeeping, not served) under the name
// app.request.RequestRecord that the merged time setter (app.functions.LongSwitchFunction1 kind 2)
// writes: the time the request was made.
package app.request

open class RequestRecord {
    @JvmField var time: Long = 0L
}
