// The Play services listener registration (stand-in app.listeners.Registration) under the name
// app.coordinator.TypedHolder uses.
package app.registry

typealias Registration = app.listeners.Registration
