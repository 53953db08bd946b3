// Stand-in for Firebase transport's Clock (time.Clock2: the wall or uptime clock the scheduler config
// reads); the same clock as persistence.EventClock, getTime() in milliseconds.
package time

fun interface Clock2 : persistence.EventClock
