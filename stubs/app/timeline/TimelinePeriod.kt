// Stands in for Media3's Timeline.Period; nothing of it is read.
package app.timeline

open class TimelinePeriod
