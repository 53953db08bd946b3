// Stands in for Firebase's Deferred.DeferredHandler under the obfuscated name fb.h_2: o(provider) is
// handle, called once the deferred component's provider is there.
@file:Suppress("ClassName")

package fb

interface h_2<T> {
    fun o(provider: Ee.d_2<T>)
}
