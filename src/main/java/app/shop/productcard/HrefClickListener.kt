package app.shop.productcard

import android.view.View
import androidx.navigation.findNavController
import app.deeplink3.AppHelpers
import app.navigation.href.HrefRouter
import com.elvalin.utils.magic.HrefTarget

/** A tap on a block placed among the products opens its [target] from the list's screen. */
class HrefClickListener(private val target: HrefTarget) : View.OnClickListener {
    override fun onClick(view: View) {
        AppHelpers.navigateWithEmptyTitle(HrefRouter.LISTING_ROUTER, view.findNavController(), target)
    }
}
