// Stand-in for a library clock interface: the current time in milliseconds.
package clock

interface Clock2 {
    fun now(): Long
}
