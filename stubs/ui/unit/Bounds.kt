// Stands in for Compose unit values (bounds and load status) under the names
// app.imageloading.ImageRequestHandler uses; nothing of them is called.
package ui.unit

interface Bounds

interface LoadStatus
