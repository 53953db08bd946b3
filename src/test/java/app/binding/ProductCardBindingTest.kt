package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.view.utils.ButtonWishlist
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** A product item: the product card binding puts the product's badge, brand and name into its views. */
@RunWith(RobolectricTestRunner::class)
class ProductCardBindingTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun bind(model: ProductCardDataModel): ProductCardBindingImpl {
        val root = ConstraintLayout(context)
        val binding = ProductCardBindingImpl(root, TextView(context), ButtonWishlist(context, null), ImageView(context),
            root, TextView(context), TextView(context))
        binding.data = model
        binding.invalidateAll()
        binding.executePendingBindings()
        ShadowLooper.idleMainLooper()
        return binding
    }

    @Test
    fun aProductItemBindsItsDataIntoItsViews() {
        val binding = bind(ProductCardDataModel(_badge = "New", _title = "Matte Revolution", _subTitle = "Lipstick", _sku = "LIP-MR-01"))
        assertEquals("New", binding.titleView.text.toString())
        assertEquals(View.VISIBLE, binding.titleView.visibility)
        assertEquals("Lipstick", binding.subtitleView.text.toString())
        assertEquals("Matte Revolution", binding.priceView.text.toString())
        // Without a badge the badge view keeps its place but is not shown.
        val plain = bind(ProductCardDataModel(_title = "Airbrush Flawless", _subTitle = "Setting spray"))
        assertEquals(View.INVISIBLE, plain.titleView.visibility)
        assertEquals("Airbrush Flawless", plain.priceView.text.toString())
    }
}
