/*
 * Re-runs one of eleven composables with the four argument objects and the changed bitmask
 * captured at construction. Compose supplies a Composer and an int, and that int is not used here.
 * Kind picks the composable and so decides how each Object field is cast, so a wrapper built with
 * the wrong types for its kind fails with ClassCastException on invoke. Every branch passes
 * changed | 1 through b_2.z as its last argument and returns Unit.
 */
package ui.compose.wrappers;

import app.preferences.MultiHelper;

import app.cards.CardListState;

import app.functions.DispatchedActionThunk;

import vallatix.result.QuestionItemUiState;

import app.content.serialization.ContentData;

import app.vallatix.VallaTixLinkClickListener;

import app.bridge.Z_2;
import app.bridge.b_2;
import androidx.compose.runtime.Composer;

import app.deeplink3.AppHelpers;
import app.deeplink3.LandingSections;

import app.categories.ProductCategoryItemKt;

import di.executors.ButtonText;

import com.bumptech.glide.d_2;
import com.elvalin.common.domain.content.ThemeData;
import com.elvalin.magic.shop.data.ProductCategoriesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.shop.listing.ProductCardTracker;

import o0.p_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.pelratec.VallaTixScreenState;

import app.prefs.sync.UiState;

import app.ui.util.UiUtils;

import app.ui.shared.SharedUiUtilsKt;

import category.CategoryAnalyticsTracker;

import quiz.ContentWidgetListState;

import app.productlisting.ProductListingUtils;

import app.fragments.FragmentActionAdapter;

// Restart lambda: re-invokes one of several composables with its captured arguments, chosen by kind.
public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Kinds 0 to 9 have their own branches, and any other value renders the default ErrorMessage
     * branch.
     */
    public final int kind;
    /**
     * Most branches read this as the p_2 argument, but kind 8 reads it as a UiState.
     */
    public final Object context;
    public final Object title;
    public final Object data;
    public final Object content;
    /**
     * Bitmask from the original call. Invoke sets its lowest bit before passing it on, so a
     * captured 6 reaches b_2.z as 7, and an odd value is unchanged.
     */
    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            // Kinds 0 and 1 both render ButtonText. Kind 0 carries two Strings in title and data,
            // while kind 1 keeps an icon in data and has its own constructor.
            case 0:
                p_2 modifier = (p_2) this.context;
                String str = (String) this.title;
                String str2 = (String) this.data;
                DispatchedActionThunk uiActionHandler = (DispatchedActionThunk) this.content;
                ButtonText.Show(modifier, str, str2, uiActionHandler, composer, b_2.z(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                p_2 modifier2 = (p_2) this.context;
                String str3 = (String) this.title;
                DispatchedActionThunk uiActionHandler2 = (DispatchedActionThunk) this.content;
                j0.b_2 icon = (j0.b_2) this.data;
                ButtonText.ShowWithLambda(modifier2, str3, uiActionHandler2, icon, composer, b_2.z(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                p_2 modifier3 = (p_2) this.context;
                CardListState cardGroup = (CardListState) this.title;
                QuestionItemUiState question = (QuestionItemUiState) this.data;
                Function2 uiActionHandler3 = (Function2) this.content;
                android.support.v4.media.session.b_2.h(modifier3, cardGroup, question, uiActionHandler3, composer, b_2.z(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                p_2 modifier4 = (p_2) this.context;
                VallaTixScreenState screenState = (VallaTixScreenState) this.title;
                VallaTixLinkClickListener clickListener = (VallaTixLinkClickListener) this.data;
                Function0 onLoginClick = (Function0) this.content;
                LandingSections.LoginToSaveSection(modifier4, screenState, clickListener, onLoginClick, composer, b_2.z(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                // Kind 4 reads title as a MutableStateFlow, data and content as Function0, and
                // passes context last. That order matches the constructor that takes its p_2
                // fourth.
                d_2.a((MutableStateFlow) this.title, (Function0) this.data, (Function0) this.content, (p_2) this.context, composer, b_2.z(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                p_2 modifier5 = (p_2) this.context;
                String boxName = (String) this.title;
                ThemeData themeData = (ThemeData) this.data;
                app.enums.Alignment themeAlignment = (app.enums.Alignment) this.content;
                // ThemedImage takes the p_2 fourth, after the alignment held in content.
                UiUtils.ThemedImage(boxName, themeData, themeAlignment, modifier5, composer, b_2.z(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                CardListState cardGroup2 = (CardListState) this.title;
                ContentData content = (ContentData) this.data;
                SharedUiUtilsKt.ContentList(cardGroup2, content, (p_2) this.context, (ContentWidgetListState) this.content, composer, b_2.z(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                p_2 modifier6 = (p_2) this.context;
                ProductCategoriesDataModel categoriesList = (ProductCategoriesDataModel) this.title;
                Function1 function1 = (Function1) this.data;
                CategoryAnalyticsTracker categoryItemAnalyticsTracker = (CategoryAnalyticsTracker) this.content;
                ProductCategoryItemKt.ProductCategoryItem(modifier6, categoriesList, function1, categoryItemAnalyticsTracker, composer, b_2.z(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                // The only branch that reads context as something other than p_2.
                UiState uiState = (UiState) this.context;
                ProductCardTracker categoryItemAnalyticsTracker2 = (ProductCardTracker) this.title;
                E4.c_2 productListingModel = (E4.c_2) this.data;
                Function0 returnClicked = (Function0) this.content;
                ProductListingUtils.ProductListingContent(uiState, categoryItemAnalyticsTracker2, productListingModel, returnClicked, composer, b_2.z(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                String name = (String) this.title;
                p_2 modifier7 = (p_2) this.context;
                FragmentActionAdapter action = (FragmentActionAdapter) this.data;
                Z_2 mutableQuestionState = (Z_2) this.content;
                SharedUiUtilsKt.ActionButton(name, modifier7, action, mutableQuestionState, composer, b_2.z(this.changed | 1));
                return Unit.INSTANCE;
            // Any kind without its own case, including negatives, lands here. It renders
            // ErrorMessage as long as the fields pass these casts.
            default:
                String errorTitle = (String) this.title;
                String errorDesc = (String) this.data;
                p_2 modifier8 = (p_2) this.context;
                Function0 onShowSnackBar = (Function0) this.content;
                UiUtils.ErrorMessage(errorTitle, errorDesc, modifier8, onShowSnackBar, composer, b_2.z(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * General form: the caller supplies kind, and the arguments go into context, title, data and
     * content in that order.
     */
    public ComposeLambdaWrapper(Object context, Object title, Object data, Object content, int changed, int kind) {
        this.kind = kind;
        this.context = context;
        this.title = title;
        this.data = data;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Parameter order title, data, p_2, content matches the call order used by kind 6 and the
     * default branch.
     */
    public ComposeLambdaWrapper(Object title, Object data, p_2 context, Object content, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.data = data;
        this.context = context;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Parameter order title, data, content, p_2 matches the call order used by kinds 4 and 5.
     */
    public ComposeLambdaWrapper(Object title, Object data, Object content, p_2 context, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.data = data;
        this.content = content;
        this.context = context;
        this.changed = changed;
    }

    /**
     * Fixes kind to 1. Parameters follow ShowWithLambda's order, with content ahead of the icon
     * stored in data.
     */
    public ComposeLambdaWrapper(p_2 context, String title, DispatchedActionThunk content, j0.b_2 data, int changed) {
        this.kind = 1;
        this.context = context;
        this.title = title;
        this.content = content;
        this.data = data;
        this.changed = changed;
    }

    /**
     * Fixes kind to 9. Parameters follow ActionButton's order: name, p_2, action, then question
     * state.
     */
    public ComposeLambdaWrapper(String title, p_2 context, FragmentActionAdapter data, Z_2 content, int changed) {
        this.kind = 9;
        this.title = title;
        this.context = context;
        this.data = data;
        this.content = content;
        this.changed = changed;
    }
}
