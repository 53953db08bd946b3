/*
 * Returns the host activity's view-model store (kind 0), creation extras (kind 1) or provider
 * factory (any other kind), all read through requireActivity when invoked.
 */
package app.click

import com.elvalin.magic.view.StoreSelectorFragment
import kotlin.jvm.internal.Lambda

class StoreSelectorLambda(val fragment: StoreSelectorFragment, val kind: Int) :
    Lambda<Any>(0),
    () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
