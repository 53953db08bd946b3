/*
 * Acts as a lazy producer for the web view fragment, returning one of four things by kind. Kinds 0
 * to 2 give the hosting activity's ViewModelStore, default creation extras or default factory. Any
 * other kind gives the fragment's own arguments.
 */
package app.fragment.callbacks

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.elvalin.magic.view.help.WebViewInMeFragment

import kotlin.jvm.internal.Lambda

class FragmentOwnerProvider(
    @JvmField val fragment: WebViewInMeFragment,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore

            1 -> fragment.requireActivity().defaultViewModelCreationExtras

            2 -> fragment.requireActivity().defaultViewModelProviderFactory

            else -> {
                val host: Fragment = fragment
                val bundle: Bundle? = host.arguments
                // Fails instead of returning null, so a caller asking for arguments always gets a
                // Bundle.
                if (bundle == null) {
                    throw IllegalStateException("Fragment $host has null arguments")
                }
                bundle
            }
        }
    }
}
