// Stands in for Moshi's com.squareup.moshi.internal.Util (served) under the name jsonutil.ConstructorMarkers
// that some generated adapters call it by; wf.f_2 holds the members.
package jsonutil

typealias ConstructorMarkers = wf.f_2
