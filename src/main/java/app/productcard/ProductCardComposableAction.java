/*
 * Re-invokes a product card composable with the captured modifier, model, position and tracker
 * when it is called with a Composer. The second argument, flagsArg, is never read. Kind 0 calls
 * ComposeUiHelpers.ProductCard and any other kind calls ProductCardComposables.ProductCard. Both
 * branches return Unit.
 */
package app.productcard;

import com.elvalin.magic.shop.data.ProductCardDataModel;

import app.ui2.ComposeUiHelpers;

import app.bridge.Composer;
import app.bridge.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.shop.listing.ProductCardTracker;

import app.modifier.ModifierChain;

public final class ProductCardComposableAction implements Function2 {
    // Selects which product card composable is invoked.
    public final int kind;
    public final ModifierChain modifier;
    public final ProductCardDataModel model;
    public final int position;
    public final ProductCardTracker tracker;
    public final int changed;

    public ProductCardComposableAction(ModifierChain modifier, ProductCardDataModel model, int position, ProductCardTracker tracker, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.model = model;
        this.position = position;
        this.tracker = tracker;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                // The composer argument is cast to Composer, so any other type throws
                // ClassCastException.
                Composer composer = (Composer) composerArg;
                ModifierChain modifier = this.modifier;
                ProductCardDataModel model = this.model;
                int position = this.position;
                ProductCardTracker tracker = this.tracker;
                // The stored changed mask is ORed with 1 before updateChangedFlags, so bit 0 is
                // always set in what is passed on; for example, a changed value of 6 becomes 7.
                ComposeUiHelpers.ProductCard(modifier, model, position, tracker, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ModifierChain modifier2 = this.modifier;
                ProductCardDataModel model2 = this.model;
                int position2 = this.position;
                ProductCardTracker tracker2 = this.tracker;
                // Argument handling matches kind 0; only the target composable differs.
                ProductCardComposables.ProductCard(modifier2, model2, position2, tracker2, composer2, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
