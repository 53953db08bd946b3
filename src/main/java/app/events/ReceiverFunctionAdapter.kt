/*
 * Acts as a two-argument function bound to a receiver. The constructor hands arity, flags, owner
 * class, receiver, name and signature to the o_2 base, and invoke casts the receiver and both
 * arguments according to kind. Each branch expects a different receiver type, so a mismatched kind
 * fails with ClassCastException on the first call. Branches that only navigate or track return
 * Unit.
 */
package app.events

import O0.x_2
import androidx.navigation.fragment.findNavController
import vallatix.ResultsLandingToCategoryAction
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixResultChildFragment
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixResultsLandingFragment
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.shop.data.Source
import com.elvalin.magic.shop.presentation.view.productlisting.PLPStandardFragment
import com.elvalin.utils.magic.HrefData
import app.navigation.href.HrefRouter
import items.ItemSource
import app.navigation2.NavigationHelper as SafeNavigation
import selection.SelectionChecker
import t0.d_2
import u0.c_2

/**
 * Bound function reference that dispatches to one of several targets, chosen by [kind].
 */
class ReceiverFunctionAdapter(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.o_2(arity, flags, ownerClass, receiver, name, signature), (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? =
        when (kind) {
            0 -> x_2.j(receiver as x_2, first as d_2, second as c_2)
            1 -> {
                val model = first as ProductCardDataModel
                // The position arrives boxed and is read through Number, so any numeric type
                // works.
                val position = (second as Number).toInt()
                val fragment = receiver as VallaTixResultChildFragment
                // The card's click at its position: tracked, then handled (ProductCardTracker).
                fragment.productCardClickListener
                    .trackProductClick(model, position, fragment.viewLifecycleOwner, null as Source?)
                Unit
            }
            2 -> {
                val category = first as String
                val title = second as String
                val fragment = receiver as VallaTixResultsLandingFragment
                val navController = fragment.findNavController()
                SafeNavigation.navigateSafely(
                    navController,
                    ResultsLandingToCategoryAction(title.uppercase(), category),
                    null
                )
                Unit
            }
            3 -> {
                val items = first as ItemSource
                val position = (second as Number).toInt()
                val checker = receiver as SelectionChecker
                // isHidden is checked first, so itemAt is never called for a hidden position; the
                // result is both stored on the checker and returned.
                val result = !items.isHidden(position) && items.itemAt(position).isSelectable()
                checker.lastResult = result
                result
            }
            else -> {
                val title = first as String
                val href = second as String
                val fragment = receiver as PLPStandardFragment
                // The raw href string is wrapped in HrefData.Link before routing.
                HrefRouter.LISTING_ROUTER.navigateToHrefData(fragment.getNavController(), HrefData.Link(href), title)
                Unit
            }
        }
}
