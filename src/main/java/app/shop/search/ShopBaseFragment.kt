/*
 * Serves as the base for shop screens. It supplies the product view model from an activity-scoped
 * SessionViewModel, builds the ShopPresenter and then the screen's view in onCreateView, inflates
 * the basket menu, and starts observing the basket LiveData on each resume. Subclasses provide the
 * view through createView and the product screen through showProduct, which the presenter calls on
 * card clicks. A factory passed to the constructor replaces the activity's default view model
 * factory.
 */
package app.shop.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.BaseScreenFragment
import app.shop3.ProductViewModel
import app.shop3.SessionViewModel
import com.elvalin.magic.R
import com.elvalin.magic.shop.data.ProductCardDataModel

abstract class ShopBaseFragment constructor(
    factoryProducer: (() -> ViewModelProvider.Factory)?
) : BaseScreenFragment() , ChannelConfig {
    var basketMenuItem: MenuItem? = null

    /**
     * Set only in onCreateView, so reading it earlier, in onResume or anywhere else, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shopPresenter: ShopPresenter

    // Activity-scoped view model; the factory falls back to the activity's default one.
    @Suppress("UNCHECKED_CAST")
    val sessionViewModel by ViewModelLazy(
        SessionViewModel::class,
        BaseViewModelAccessor(this, 0) as () -> ViewModelStore,
        factoryProducer ?: BaseViewModelAccessor(this, 2) as () -> ViewModelProvider.Factory,
        BaseViewModelAccessor(this, 1) as () -> CreationExtras
    )

    /**
     * Subclasses override this to supply their own presenter; it runs once per view creation.
     */
    open fun createPresenter(): ShopPresenter {
        return ShopPresenter(this)
    }

    final override fun getLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    /**
     * Same instance as sessionViewModel. Because its store is the activity's, it is shared with
     * every fragment of that activity.
     */
    final override val productViewModel: ProductViewModel
        get() = sessionViewModel

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.basket_menu, menu)
        // Looked up after inflation; it stays null if the inflated menu has no item with that id.
        basketMenuItem = menu.findItem(R.id.nav_basket_action_shop)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Built before createView so that a subclass's view setup can already use shopPresenter.
        shopPresenter = createPresenter()
        return createView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        // The observer is tied to the view lifecycle owner, so the library removes it when the
        // view is destroyed.
        val shopView = shopPresenter.view as ChannelConfig
        // Observes the basket state for the view's lifetime.
        shopView.productViewModel.getBasketState().observe(shopView.getLifecycleOwner()) { }
        super.onResume()
    }

    abstract fun showProduct(data: ProductCardDataModel)

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

}
