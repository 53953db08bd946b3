// Stands in for a Compose drawing value held in app.drawstate.StateHolder's state; nothing of it is
// called.
package app.drawing

interface Spacing
