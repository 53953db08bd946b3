// Stands in for Moshi's com.squareup.moshi.internal.Util (served) under the name jsonutil.ConstructorMarkers
// that some generated adapters call it by.
package jsonutil

typealias ConstructorMarkers = com.squareup.moshi.internal.Util
