/*
 * Bundles several zero-argument lookups on a shoppable content fragment into one callable, picked
 * by the constructor's selector: 0 to 2 read view-model parts of the host activity, 3 reads the
 * fragment's arguments, and any other value returns the fragment itself.
 */
package app.media

import com.elvalin.magic.view.shoppable.ShoppableContentFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentAccessor(
    private val fragment: ShoppableContentFragment,
    private val selector: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {

        when (selector) {

            0 -> {

                // requireActivity throws when the fragment is detached, so selectors 0 to 2 must
                // be invoked only while it is attached.
                val result =
                    fragment.requireActivity().viewModelStore

                return result

            }

            1 -> {

                val result =
                    fragment.requireActivity().defaultViewModelCreationExtras

                return result

            }

            2 -> {

                val result =
                    fragment.requireActivity().defaultViewModelProviderFactory

                return result

            }

            3 -> {

                val result =
                    fragment.arguments

                if (result != null) return result

                throw IllegalStateException(
                    "Fragment $fragment has null arguments"
                )

            }

            else -> {

                return fragment

            }
        }
    }
}
