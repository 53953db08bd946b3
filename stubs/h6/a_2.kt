// Stands in for Glide's UriLoader (h6.a_2) as app.bridge.TypedHolder builds it over its fetcher factory:
// it keeps the factory; no image is loaded here.
@file:Suppress("ClassName")

package h6

class a_2(@JvmField val factory: Any?) : g6.s_2<Any?, Any?>
