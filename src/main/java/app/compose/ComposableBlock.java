/*
 * Holds the arguments of one composable call so it can be replayed later. invoke takes a Composer
 * and a changed-flags Integer, casts the stored objects back to the types that the branch for tag
 * expects, and calls that composable with them. Each fixed-tag constructor pairs with one branch:
 * 0, 1 or 4. The two open constructors let the caller name any tag, so the caller must store
 * objects whose types fit that branch. The returned value is always Unit.
 */
package app.compose;

import android.os.Parcelable;
import android.support.v4.media.session.b_2;

import androidx.lifecycle.O_2;

import app.bridge.ComposeUtils;
import app.bridge.Composer;
import app.compat.ParcelReader;
import app.featureflags.ReviewState;
import app.flow.ResultListener;
import app.layout.item.LayoutWidgetItem;
import app.productlisting.ProductListingUtils;
import app.shop.ProductListingData;
import shop.landing.ViewAllListener;
import app.shop.listing.ProductCardTracker;
import app.shop.search.ProductCardActions;
import app.ui.shared.SharedUiUtilsKt;
import app.ui.util.UiUtils;

import Vg.l_2;

import com.elvalin.magic.learn.domain.LearnTag;
import com.elvalin.magic.learn.domain.MediaInfo;
import com.elvalin.magic.shop.data.ProductCardDataModel;
import com.google.crypto.tink.shaded.protobuf.t0_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import modifier.ErrorInfo;
import app.modifier.ModifierChain;

import navigation.Navigator;

import slots.ParcelSlot;

import widgets.WidgetCards;

/**
 * Restart lambda that calls one of several composables again with its captured arguments,
 * chosen by {@code tag}.
 */
public final class ComposableBlock implements Function2 {

    /**
     * Chooses the branch in invoke. Values 0 to 6 have their own cases, and every other value,
     * negative ones included, runs the ParcelReader.Content branch.
     */
    public final int tag;
    /**
     * Usually the index handed to the composable. In branch 2 and the default branch it is instead
     * the value run through updateChangedFlags.
     */
    public final int width;
    public final Object items;
    public final Object callback;
    public final Object extra;
    public final ModifierChain state;
    /**
     * These flags are marked and updated before the call, except in branch 2 and the default
     * branch, where they are passed on unchanged as the last argument.
     */
    public final int flags;

    /**
     * Sets up branch 0: width holds index, items the list, state the modifier chain, callback the
     * Function1 and extra the Navigator.
     */
    public ComposableBlock(
            final int index,
            final ArrayList widget,
            final ModifierChain listener,
            final Function1 parcels,
            final Navigator pluginMessages,
            final int errorInfo
    ) {
        this.tag = 0;
        this.width = index;
        this.items = widget;
        this.state = listener;
        this.callback = parcels;
        this.extra = pluginMessages;
        this.flags = errorInfo;
    }

    /**
     * Sets up branch 4, which calls ProductListingUtils.ProductCard.
     */
    public ComposableBlock(
            final ProductCardDataModel dataModel,
            final ProductCardTracker productCardTracker,
            final int index,
            final O_2 owner,
            final ModifierChain modifier,
            final int hash
    ) {
        this.tag = 4;
        this.items = dataModel;
        this.callback = productCardTracker;
        this.width = index;
        this.extra = owner;
        this.state = modifier;
        this.flags = hash;
    }

    /**
     * Sets up branch 1, which calls WidgetCards.WidgetCard, with the identifier string kept in
     * extra.
     */
    public ComposableBlock(
            final ModifierChain failureCallback,
            final LayoutWidgetItem cardContents,
            final l_2 onTap,
            final int index,
            final String identifier,
            final int hash
    ) {
        this.tag = 1;
        this.state = failureCallback;
        this.items = cardContents;
        this.callback = onTap;
        this.width = index;
        this.extra = identifier;
        this.flags = hash;
    }

    /**
     * Open constructor that keeps items as a Parcelable. tag is taken as given, so the stored
     * objects must fit the casts of that branch, or invoke throws ClassCastException.
     */
    public ComposableBlock(
            final ModifierChain modifier,
            final Parcelable parcelable,
            final int index,
            final Object callback,
            final Object extra,
            final int hash,
            final int tag
    ) {
        this.tag = tag;
        this.state = modifier;
        this.items = parcelable;
        this.width = index;
        this.callback = callback;
        this.extra = extra;
        this.flags = hash;
    }

    /**
     * Open constructor with items typed as any Object and width given explicitly. tag and the
     * field types must agree, as with the Parcelable form.
     */
    public ComposableBlock(
            final ModifierChain modifier,
            final Object items,
            final Object callback,
            final Object extra,
            final int width,
            final int hash,
            final int tag
    ) {
        this.tag = tag;
        this.state = modifier;
        this.items = items;
        this.callback = callback;
        this.extra = extra;
        this.width = width;
        this.flags = hash;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final int type = tag;

        // The changed argument is only cast and unboxed, and its value is never read. A null or
        // non-Integer argument therefore fails here, before any branch runs.
        final Integer flag = (Integer) changedObject;
        flag.intValue();
        switch(type) {
            case 0 -> {
                // Setting the low bit before the update turns, for example, stored flags 6 into 7.
                // The same step starts every branch.
                final int errorInfo = ComposeUtils.updateChangedFlags(flags | 1);
                final Composer dataModel = (Composer) composerObject;
                final Navigator navigator = (Navigator) extra;
                final Function1 productCardTracker = (Function1) callback;
                final ArrayList lazyListState = (ArrayList) items;
                final ModifierChain dataModel2 = state;
                final int index = width;
                // Argument order differs per target. Here index comes first, and the Composer and
                // the updated flags come last.
                b_2.b(index, lazyListState, dataModel2, productCardTracker, navigator, dataModel, errorInfo);
                final Unit result = Unit.INSTANCE;
                return result;
            }
            case 1 -> {
                final int errorInfo = ComposeUtils.updateChangedFlags(flags | 1);
                final Composer dataModel = (Composer) composerObject;
                final int index = width;
                final String listener = (String) extra;
                final l_2 parcels = (l_2) callback;
                final ModifierChain errorInfo2 = state;
                final LayoutWidgetItem i = (LayoutWidgetItem) items;
                final ModifierChain dataModel2 = errorInfo2;
                WidgetCards.WidgetCard(dataModel2
                        , i
                        , parcels
                        , index
                        , listener
                                , dataModel, errorInfo);
                final Unit result = Unit.INSTANCE;
                return result;
            }
            case 2 -> {
                // Unlike most branches, the marked value comes from width. flags goes through
                // untouched as the final argument, hash.
                final int errorInfo = ComposeUtils.updateChangedFlags(width | 1);
                final Composer identifier = (Composer) composerObject;
                final ResultListener errorInfo2 = (ResultListener) extra;
                final int hash = flags;
                final Function0 parcels = (Function0) items;
                final Function0 productCardTracker = (Function0) callback;
                final ModifierChain dataModel = state;
                // items and callback are both Function0 here and are passed in that order, after
                // the modifier chain.
                t0_2.a(dataModel
                        , parcels
                        , productCardTracker
                        , errorInfo2
                        , identifier, errorInfo, hash);
                final Unit result = Unit.INSTANCE;
                return result;
            }
            case 3 -> {
                final int errorInfo = ComposeUtils.updateChangedFlags(flags | 1);
                final Composer dataModel = (Composer) composerObject;
                final ModifierChain errorInfo2 = state;
                final ReviewState hash = (ReviewState) extra;
                final ProductCardTracker parcels = (ProductCardTracker) callback;
                final ProductCardDataModel productCardTracker = (ProductCardDataModel) items;
                final ReviewState dataModel2 = hash;
                final int index = width;
                // The modifier chain leads here, while branch 4 passes it fifth, after the owner.
                ProductListingUtils.ReviewProductCard(errorInfo2, productCardTracker, index, parcels
                        , dataModel2, dataModel, errorInfo);
                final Unit result = Unit.INSTANCE;
                return result;
            }
            case 4 -> {
                final int errorInfo = ComposeUtils.updateChangedFlags(flags | 1);
                final Composer dataModel = (Composer) composerObject;
                final O_2 errorInfo2 = (O_2) extra;
                final ProductCardTracker parcels = (ProductCardTracker) callback;
                final ProductCardDataModel productCardTracker = (ProductCardDataModel) items;
                final ModifierChain dataModel2 = state;
                final int index = width;
                // Data model, tracker, index and owner come before the modifier chain, in the same
                // order as the branch 4 constructor's parameters.
                ProductListingUtils.ProductCard(productCardTracker, parcels, index, errorInfo2
                        , dataModel2, dataModel, errorInfo);
                final Unit result = Unit.INSTANCE;
                return result;
            }
            case 5 -> {
                final int errorInfo = ComposeUtils.updateChangedFlags(flags | 1);
                final Composer dataModel = (Composer) composerObject;
                final ProductListingData errorInfo2 = (ProductListingData) extra;
                final int hash = width;
                final ViewAllListener parcels = (ViewAllListener) callback;
                final ProductCardActions productCardTracker = (ProductCardActions) items;
                final int index = hash;
                final ModifierChain dataModel2 = state;
                // width is passed as the index, after the listing data.
                SharedUiUtilsKt.ProductRow(dataModel2, productCardTracker, parcels, errorInfo2, index, dataModel, errorInfo);
                final Unit result = Unit.INSTANCE;
                return result;
            }
            case 6 -> {

                final int errorInfo = ComposeUtils.updateChangedFlags(flags | 1);
                final Composer dataModel = (Composer) composerObject;
                final LearnTag errorInfo2 = (LearnTag) extra;
                final Function2 parcels = (Function2) callback;
                final MediaInfo productCardTracker = (MediaInfo) items;
                final int index = width;

                ModifierChain modifier = state;
                // The Function2 from callback and the LearnTag from extra follow the index.
                UiUtils.MediaCard(modifier
                        , productCardTracker, index, parcels, errorInfo2, dataModel, errorInfo);
                final Unit result = Unit.INSTANCE;
                return result;
            }
            default -> {
                // As in branch 2, width is the marked value and flags is passed unchanged as the
                // last argument. items must be a String here.
                final int errorInfo = ComposeUtils.updateChangedFlags(width | 1);
                final Composer identifier = (Composer) composerObject;
                final String parcels = (String) items;
                final ParcelSlot requireName = (ParcelSlot) callback;
                final ErrorInfo hash = (ErrorInfo) extra;
                ModifierChain modifier = state;
                ParcelReader.Content(modifier, parcels, requireName, hash, identifier, errorInfo, flags);
                final Unit result = Unit.INSTANCE;
                return result;
            }
        }
    }
}
