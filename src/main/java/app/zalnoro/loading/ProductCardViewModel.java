/*
 * A view model over a ShopStore that builds a ProductCardActions presenter from three function
 * objects. Each is a CaseDispatchFunction that carries this, a method name, a JVM signature and a
 * dispatch code of 11, 12 or 13.
 */
package app.zalnoro.loading;

import app.dispatch.ComponentHolder;
import app.dispatch3.CaseDispatchFunction;
import app.shop.search.ProductCardActions;
import app.shop.ShopStore;

public final class ProductCardViewModel extends ComponentHolder {
    /**
     * This initializer runs after super(...) but before repository is assigned, so the function
     * objects are created while repository is still null.
     */
    public final ProductCardActions presenter = new ProductCardActions((kotlin.jvm.functions.Function1) new CaseDispatchFunction(1, this, ProductCardViewModel.class, "addProductToBasket", "addProductToBasket(Lcom/elvalin/magic/shop/data/ProductCardDataModel;)Landroidx/lifecycle/LiveData;", 0, 11), (kotlin.jvm.functions.Function1) new CaseDispatchFunction(1, this, ProductCardViewModel.class, "onProductCardClicked", "onProductCardClicked(Lcom/elvalin/magic/shop/data/ProductCardDataModel;)V", 0, 12), (kotlin.jvm.functions.Function1) new CaseDispatchFunction(1, this, ProductCardViewModel.class, "onWishListAction", "onWishListAction(Lcom/elvalin/magic/shop/data/ProductCardDataModel;)V", 0, 13));
    public final ShopStore repository;

    public ProductCardViewModel(ShopStore shopRepository) {
        super(shopRepository);
        this.repository = shopRepository;
    }
}
