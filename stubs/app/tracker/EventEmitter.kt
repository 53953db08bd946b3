// Stand-in name: app.tracker.EventEmitter is the Snowplow Emitter stand-in delivery.EventEmitter.
package app.tracker

typealias EventEmitter = delivery.EventEmitter
