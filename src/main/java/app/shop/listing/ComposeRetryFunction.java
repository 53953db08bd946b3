/*
 * Replays a ProductListingUtils.ProductGrid call with the PageData, int, ProductCardTracker,
 * MasterclassResult, LiveBannerTracker and content lambda captured at construction. To these it
 * adds the composer given to invoke and the captured flags with bit 0 set, run through b0.b_2.z.
 */
package app.shop.listing;

import shop.page.result.PageData;

import app.content.MasterclassResult;

import app.shop.LiveBannerTracker;

import app.productlisting.ProductListingUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRetryFunction implements Function2 {
    public final PageData holder;
    /**
     * Passed to ProductGrid unchanged as its second argument, unlike flags, which gains bit 0.
     */
    public final int changed;
    public final ProductCardTracker config;
    public final MasterclassResult theme;
    public final LiveBannerTracker shape;
    public final Function2 content;
    public final int flags;

    public ComposeRetryFunction(PageData pageData, int i, ProductCardTracker productCardTracker, MasterclassResult masterclassResult, LiveBannerTracker liveBannerTracker, Function2 function2, int i2) {
        this.holder = pageData;
        this.changed = i;
        this.config = productCardTracker;
        this.theme = masterclassResult;
        this.shape = liveBannerTracker;
        this.content = function2;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // For example, flags 8 becomes 9 before z; an odd value stays as it is.
        int updatedFlags = b0.b_2.z(this.flags | 1);
        LiveBannerTracker liveBannerTracker = this.shape;
        Function2 function2 = this.content;
        ProductListingUtils.ProductGrid(this.holder, this.changed, this.config, this.theme, liveBannerTracker, function2, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
