// Stands in for Glide's ResourceTranscoder (o6.a_2: o transcodes a resource with options) under the
// obfuscated name app.bridge.TypedHolder implements.
@file:Suppress("ClassName")

package o6

interface a_2 {
    fun o(resource: app.state.A_2?, options: a6.j): app.state.A_2?
}
