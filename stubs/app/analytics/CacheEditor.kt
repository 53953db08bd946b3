// Stands in for Coil's DiskLruCache.Editor under the name app.analytics.CacheEditor.
package app.analytics

typealias CacheEditor = app.dispatch.StateHolder
