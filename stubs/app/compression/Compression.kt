// Stands in for the Algolia Kotlin client's CompressionType (com.algolia.client.configuration, not served)
// under the name the client's Ktor set-up (app.question.LazyLayoutBlock kind 6) reads it by.
package app.compression

enum class Compression { GZIP, NONE }
