// Stands in for an R8-merged class of library callbacks under the obfuscated name A3.a_2 (kind); as a
// TransportScheduleCallback (kind 19), a(error) is onSchedule: nothing is done with it.
@file:Suppress("ClassName")

package A3

class a_2(@JvmField val kind: Int) {
    @JvmField
    var lastError: Exception? = null

    fun a(error: Exception?) {
        lastError = error
    }
}
