// Stand-in for the Snowplow tracker's Emitter: nothing is sent here.
package delivery

open class EventEmitter
