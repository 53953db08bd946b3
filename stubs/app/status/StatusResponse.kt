// Stand-in for a library's status response (a status code and a value), under the name
// app.process.DualSlotHolder reads.
package app.status

interface StatusResponse {
    val code: Int
    val value: Any?
}
