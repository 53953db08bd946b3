// Stand-in for Optimizely's event.LogEvent (app.mothership.data.DispatchEvent): the event an
// event handler sends; named here only as the type it passes on.
package app.mothership.data

class DispatchEvent
