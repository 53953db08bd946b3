// Stand-in for Play services' DefaultClock (the wall clock Tag Manager's resource loader stamps cache
// entries with) under the name app.container.ContainerLoader uses (timing.EventSink.INSTANCE).
package timing

object EventSink {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
