package app.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import com.elvalin.magic.shop.presentation.view.productCarousel.ItemShopProductCarousel
import com.google.android.material.progressindicator.CircularProgressIndicator

// The shoppable media page's view names (fragment_shoppable_media) over ProductPageBinding's
// positional fields, as ShoppableContentFragment and its player setup read them.

val ProductPageBinding.contentLoadingProgress: CircularProgressIndicator get() = loadingIndicator
val ProductPageBinding.scrollviewPane: NestedScrollView get() = scrollView
val ProductPageBinding.videoPlayerGroup: Group get() = group
val ProductPageBinding.contentTitle: TextView get() = footerText
val ProductPageBinding.contentDate: TextView get() = titleText
val ProductPageBinding.contentDescription: TextView get() = subtitleText
val ProductPageBinding.contentImgView: ImageView get() = imageView
val ProductPageBinding.shopProductCarousel: ItemShopProductCarousel get() = productCarousel
val ProductPageBinding.container: androidx.constraintlayout.widget.ConstraintLayout get() = constraintLayout

// The page's two toolbar stubs (ViewStubProxy-like holders): layout_media_toolbar first, the
// collapsing toolbar second.
val ProductPageBinding.mediaToolbarStub: app.preferences.ContextHolder get() = firstIncludedBinding
val ProductPageBinding.toolbarStub: app.preferences.ContextHolder get() = secondIncludedBinding

/** The stub a stub holder keeps, or null once it has been inflated (it has left its parent then). */
val app.preferences.ContextHolder.viewStub: android.view.ViewStub?
    get() = (rolloutVariant as? android.view.ViewStub)?.takeIf { it.parent != null }

/** Runs the binding's pending bindings now (the included toolbars' too). */
fun ProductPageBinding.refreshBindings() = executePendingBindings()

/** The binding's root view under the name the shoppable player set-up reads. */
val ProductPageBinding.rootView: android.view.View get() = root
