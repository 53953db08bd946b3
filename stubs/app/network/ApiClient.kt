// Stand-in for a library's API client under the name app.coordinator.TypedHolder keeps (only as a
// type).
package app.network

interface ApiClient
