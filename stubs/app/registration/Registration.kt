// The Play services listener registration (stand-in app.listeners.Registration) under the name
// app.mothership.data.FeedRepository uses.
package app.registration

typealias Registration = app.listeners.Registration
