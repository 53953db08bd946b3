// Stands in for a library listener type held by app.imageloading.ImageRequestHandler; nothing of it
// is called.
package app.listener

interface Listener
