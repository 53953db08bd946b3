/*
 * Wraps the listing header's views: inflate builds the layout and casts its root, then the
 * constructor looks up every child by id once, so holders read the fields without searching again.
 */
package app.shop.productcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elvalin.magic.R

/** View binding of the product listing's header (layout product_listing_header). */
class ProductListingHeaderBinding(val root: LinearLayout) {
    /**
     * Each lookup ends in !!, so a layout missing any of these ids throws when the binding is
     * built.
     */
    val title: TextView = root.findViewById<TextView>(R.id.title)!!
    val subtitle: TextView = root.findViewById<TextView>(R.id.subtitle)!!
    val button: Button = root.findViewById<Button>(R.id.button)!!
    val viewOnlyPageTitle: TextView = root.findViewById<TextView>(R.id.view_only_page_title)!!
    val ivType: ImageView = root.findViewById<ImageView>(R.id.iv_type)!!
    val tvTitle: TextView = root.findViewById<TextView>(R.id.tv_title)!!
    val tvInfo: TextView = root.findViewById<TextView>(R.id.tv_info)!!
    val container: View = root.findViewById<View>(R.id.container)!!

    companion object {
        /**
         * With attachToParent true, LayoutInflater returns parent itself, so parent must be a
         * LinearLayout or the cast throws.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProductListingHeaderBinding =
            ProductListingHeaderBinding(inflater.inflate(R.layout.product_listing_header, parent, attachToParent) as LinearLayout)
    }
}
