// Stand-in for the merged class R8 placed at com.google.firebase.perf.util.a_2: built without a
// kind it is one of the application component's modules (app.di.AppComponent keeps the instance
// it is built with; no binding reads it); built with a kind (18: the wishlist source's response
// mapper) it only carries that kind here.
@file:Suppress("ClassName")

package com.google.firebase.perf.util

class a_2(@JvmField val kind: Int) {
    constructor() : this(-1)
}
