package shop

import app.di.BaseScreenFragment

/** Base of the shop's listing screens: a screen that names the listing it shows for analytics. */
abstract class ShopListingBaseFragment : BaseScreenFragment() {
    /** The id of the listing on screen (its slug). */
    abstract fun getScreenId(): String
}
