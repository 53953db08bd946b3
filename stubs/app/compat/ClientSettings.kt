// Stands in for Algolia's com.algolia.client.configuration.ClientOptions (stub there) under the name
// the in-tree search.SearchClient takes it by.
package app.compat

typealias ClientSettings = com.algolia.client.configuration.ClientOptions
