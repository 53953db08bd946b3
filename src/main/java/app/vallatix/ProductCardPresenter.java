/*
 * Links the result child fragment to product card actions. The three callbacks given to
 * ProductCardActions dispatch to the add-to-basket, card-click and wishlist handlers, with this
 * presenter as receiver. The handler methods expose the fragment and its UI state, and favourite
 * clicks toggle that model's wishlist entry on the UI state.
 */
package app.vallatix;

import app.dispatch.ComponentHolder;
import app.dispatch3.CaseDispatchFunction;
import app.shop.search.ProductCardActions;

import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixResultChildFragment;

public final class ProductCardPresenter extends ComponentHolder implements vallatix.ResultProductHandler {
    public final VallaTixResultChildFragment fragment;
    public final ProductCardActions productCallbacks;

    public ProductCardPresenter(VallaTixResultChildFragment fragment) {
        super(fragment);
        this.fragment = fragment;
        // Each callback takes one argument and carries its own case number (19, 20 or 21); the
        // descriptor strings name the method and signature it stands for.
        this.productCallbacks = new ProductCardActions((kotlin.jvm.functions.Function1) new CaseDispatchFunction(1, this, ProductCardPresenter.class, "addProductToBasket", "addProductToBasket(Lcom/elvalin/magic/shop/data/ProductCardDataModel;)Landroidx/lifecycle/LiveData;", 0, 19), (kotlin.jvm.functions.Function1) new CaseDispatchFunction(1, this, ProductCardPresenter.class, "onProductCardClicked", "onProductCardClicked(Lcom/elvalin/magic/shop/data/ProductCardDataModel;)V", 0, 20), (kotlin.jvm.functions.Function1) new CaseDispatchFunction(1, this, ProductCardPresenter.class, "onWishListAction", "onWishListAction(Lcom/elvalin/magic/shop/data/ProductCardDataModel;)V", 0, 21));
    }

    // As the handler the card callbacks (cases 19-21 of CaseDispatchFunction) cast it to: the
    // result screen's product view model and the screen itself.
    @Override
    public Object getViewModel() {
        return fragment.getUiState();
    }

    @Override
    public androidx.fragment.app.Fragment getResultFragment() {
        return fragment;
    }

    @Override
    public void onFavouriteClicked(com.elvalin.magic.shop.data.ProductCardDataModel model) {
        fragment.getUiState().toggleWishlist(model);
    }
}
