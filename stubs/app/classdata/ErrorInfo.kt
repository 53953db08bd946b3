// Stand-in for kotlin-reflect's ClassData (a class's metadata and where it was read from) under the
// name app.coordinator.TypedHolder returns (only as a type).
package app.classdata

interface ErrorInfo
