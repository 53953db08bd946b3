// Stand-in for a library's visited node under the name app.ui.TypedHolder's onIndex receives (only
// as a type).
package app.visit

interface IndexedNode
