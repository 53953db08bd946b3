/*
 * Holds the arguments of one of three composable calls so it can be replayed with a Composer. Each
 * constructor fixes index to 0, 1 or 2 and stores a source object, a boolean and a state object.
 * invoke casts them back and calls the matching composable with the stored flags, after setting
 * their low bit. Only these three values are ever assigned, so the default branch runs only for
 * index 2.
 */
package app.compose;

import android.support.v4.media.session.b_2;

import app.bridge.ComposeUtils;
import app.bridge.Composer;
import app.productcard.ProductCardComposables;

import com.elvalin.magic.shop.data.ProductCardDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.modifier.ModifierChain;

/**
 * Restart lambda that calls one of three composables again with its captured arguments,
 * chosen by {@code index}.
 */
public final class ComposableThunk implements Function2 {

    /**
     * Fixed by the constructor used: the String-identifier form gives 0, the modifier-chain form
     * with flags first gives 1, and the product-card form gives 2.
     */
    public final int index;
    public final Object source;
    public final boolean enabled;
    public final Object state;
    public final int flags;

    /**
     * Flags come first here and last in the other two constructors. The overloads differ by
     * parameter types, so the argument types choose which branch is built.
     */
    public ComposableThunk(
            final int flags,
            final Function0 callback,
            final ModifierChain identifier,
            final boolean enabled
    ) {
        this.index = 1;
        this.source = callback;
        this.state = identifier;
        this.enabled = enabled;
        this.flags = flags;
    }

    public ComposableThunk(
            final boolean enabled,
            final Function0 callback,
            final String identifier,
            final int flags
    ) {
        this.index = 0;
        this.enabled = enabled;
        this.source = callback;
        this.state = identifier;
        this.flags = flags;
    }

    public ComposableThunk(
            final ProductCardDataModel source1
            , boolean source2
            , final ModifierChain identifier
            , final int flags
    ) {
        this.index = 2;
        this.source = source1;
        this.enabled = source2;
        this.state = identifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        switch (this.index) {
            case 0 -> {
                final Composer composer = (Composer) composerObject;
                final Integer changed = (Integer) changedObject;
                // The changed value is unboxed but never used. Only its cast and null check have
                // an effect.
                changed.intValue();
                final int flagsValue = flags;
                // For example, stored flags 4 become 5 before updateChangedFlags.
                final int updatedFlags = ComposeUtils.updateChangedFlags(flagsValue | 1);
                b_2.c(enabled
                        , (Function0) source
                        , (String) state
                        , composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1 -> {
                final Composer composer = (Composer) composerObject;
                final Integer changed = (Integer) changedObject;
                // getClass here gives the same null check as intValue does in branch 0.
                changed.getClass();
                final int errorInfo = ComposeUtils.updateChangedFlags(flags | 1);

                final int updatedFlags = errorInfo;
                final Function0 callback = (Function0) this.source;
                final ModifierChain modifier = (ModifierChain) state;
                final boolean isEnabled = enabled;
                // The updated flags and the Composer lead this call, unlike branch 0, where they
                // come last.
                b_2.f(updatedFlags
                        , composer, callback, modifier, isEnabled
                );
                return Unit.INSTANCE;
            }
            default -> {
                final Composer dataModel = (Composer) composerObject;
                final Integer changed = (Integer) changedObject;
                changed.getClass();
                final int errorInfo = ComposeUtils.updateChangedFlags(flags | 1);
                final ProductCardDataModel productCardTracker = (ProductCardDataModel) source;
                final boolean mediaInfo = enabled;
                final ModifierChain productCardTracker2 = (ModifierChain) state;
                final int errorInfo2 = errorInfo;
                ProductCardComposables.ProductCardItem(productCardTracker, mediaInfo, productCardTracker2, dataModel, errorInfo2);
                return Unit.INSTANCE;
            }
        }
    }

}
