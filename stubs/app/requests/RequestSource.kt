// Stand-in for a Play services library's request source under the name app.coordinator.TypedHolder
// keeps (only as a type).
package app.requests

interface RequestSource
