// Stands in for the Media3 surface-ready callback (a Runnable) under the name the surface sync code uses.
package app.pending

typealias SurfaceReadyCallback = Runnable
