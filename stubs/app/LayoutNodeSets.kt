// Stand-in names for Compose UI's layout node and its DepthSortedSet (stand-ins in app.layout) under
// the names app.mothership.data.FeedRepository uses.
@file:Suppress("UNUSED_TYPEALIAS_PARAMETER")
package app

typealias AppInstanceIdClient = app.layout.Node

typealias EventNameMapper<T> = app.layout.DepthSortedSet
