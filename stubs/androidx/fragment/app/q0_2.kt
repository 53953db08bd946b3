// Stand-in for androidx.fragment.app.FragmentResultListener. The tree implements it under the obfuscated
// name q0_2 with member c(result, requestKey); FragmentResultListener extends it with the real member.
package androidx.fragment.app

import android.os.Bundle

fun interface q0_2 {
    fun c(result: Bundle, requestKey: String)
}

fun interface FragmentResultListener : q0_2 {
    fun onFragmentResult(requestKey: String, result: Bundle)
    override fun c(result: Bundle, requestKey: String) = onFragmentResult(requestKey, result)
}

typealias FragmentHostCallback<E> = H_2<E>
typealias FragmentManager = M_2
