// Stands in for Kotlin's Lazy (a value made on first use) under the name the code casts to
// (app.holders.LazyHolder).
package app.holders

typealias LazyHolder = Lazy<*>
