/*
 * Stores the full argument list of one of three Compose calls so the call can run later as a
 * Function2 that receives the Composer and an Integer. Each constructor fills all fourteen fields
 * and sets kind. invoke then casts the fields back by kind and forwards them, with two recomputed
 * flag words, to Dimension.Content, ContentCardListKt.ContentCardList or
 * StoreSelectionKt.StoreSelection. Field names fit the card-list layout only loosely, and for the
 * other kinds the slots hold unrelated types, so the constructor for a kind is the guide to which
 * field carries which argument.
 */
package app.account;

import app.account3.RegisterMutableData;
import app.contentcards2.ContentCardListKt;
import app.dimension.Dimension;
import app.flow.ResultListener;
import app.store.StoreSelectionKt;
import app.ui.compose2.ToolbarState;

import com.braze.jetpackcompose.contentcards.styling.ContentCardListStyling;
import com.braze.jetpackcompose.contentcards.styling.ContentCardStyling;
import com.elvalin.magic.view.me.StoreSelectorItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-invokes one of three composables, chosen by kind, with the captured arguments.
public final class LambdaAdapter implements Function2 {

    /**
     * Chooses the branch in invoke: 0 comes from the content-item constructor and 1 from the
     * card-list constructor. Any other value, which is set only as 2, falls to the store-selection
     * default.
     */
    public final int kind;
    public final Object target;
    public final Object items;
    public final Object firstArg;
    public final Object secondArg;
    public final Object label;
    public final Object handler;
    /**
     * Typed as kotlin.Function because it holds a Function0 for kinds 0 and 2 but a Function1 for
     * kind 1; onSecondAction works the same way.
     */
    public final kotlin.Function onFirstAction;
    public final kotlin.Function onSecondAction;
    /**
     * Holds ContentCardListStyling only for kind 1. Kinds 0 and 2 put the ToolbarState here, and
     * cardStyling likewise holds the mutable state for those kinds.
     */
    public final Object listStyling;
    public final Object cardStyling;
    public final kotlin.Function action;
    /**
     * Caller's flag word; invoke sets its lowest bit and passes it through b0.b_2.z, while
     * changedFlagsAlt goes through the same call unchanged.
     */
    public final int changedFlags;
    public final int changedFlagsAlt;

    /**
     * Kind 0 layout: fields take arguments in parameter order, except that label, cardStyling and
     * handler hold the fifth content item, the mutable state and the sixth content item.
     */
    public LambdaAdapter(b0.h0_2 contentItem, b0.h0_2 contentItem2, b0.h0_2 contentItem3, b0.h0_2 contentItem4, Function0 function0, Function0 function02, ToolbarState toolbarState, b0.h0_2 contentItem5, app.bridge.Z_2 mutableState, b0.h0_2 contentItem6, Function0 function03, int i, int i2) {
        kind = 0;
        target = contentItem;
        items = contentItem2;
        firstArg = contentItem3;
        secondArg = contentItem4;
        onFirstAction = function0;
        onSecondAction = function02;
        listStyling = toolbarState;
        label = contentItem5;
        cardStyling = mutableState;
        handler = contentItem6;
        action = function03;
        changedFlags = i;
        changedFlagsAlt = i2;
    }

    /**
     * Kind 1 layout: the modifier, list and strings go to target, items, firstArg and label, and
     * the card content slot goes to action.
     */
    public LambdaAdapter(o0.p_2 modifierChain, List list, String str, Function2 function2, String str2, Function1 function1, Function1 function12, Function1 function13, Vg.l_2 cardContentSlot, ContentCardListStyling contentCardListStyling, ContentCardStyling contentCardStyling, int i, int i2) {
        kind = 1;
        target = modifierChain;
        items = list;
        firstArg = str;
        secondArg = function2;
        label = str2;
        handler = function1;
        onFirstAction = function12;
        onSecondAction = function13;
        action = cardContentSlot;
        listStyling = contentCardListStyling;
        cardStyling = contentCardStyling;
        changedFlags = i;
        changedFlagsAlt = i2;
    }

    /**
     * Kind 2 layout: the scroll state and register data go to firstArg and secondArg, while target
     * and items hold the two content items and label holds the StoreSelectorItem.
     */
    public LambdaAdapter(androidx.compose.foundation.ScrollState navigator, RegisterMutableData registerMutableData, Function0 function0, Function0 function02, ToolbarState toolbarState, b0.h0_2 contentItem, app.bridge.Z_2 mutableState, b0.h0_2 contentItem2, StoreSelectorItem storeSelectorItem, ResultListener resultListener, Function0 function03, int i, int i2) {
        kind = 2;
        firstArg = navigator;
        secondArg = registerMutableData;
        onFirstAction = function0;
        onSecondAction = function02;
        listStyling = toolbarState;
        target = contentItem;
        cardStyling = mutableState;
        items = contentItem2;
        label = storeSelectorItem;
        handler = resultListener;
        action = function03;
        changedFlags = i;
        changedFlagsAlt = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (kind) {
            // Each branch casts the Integer argument only to call getClass, so a null second
            // argument throws NullPointerException and its value is otherwise ignored.
            case 0:
                ((Integer) obj2).getClass();
                // OR with 1 forces the lowest bit on before conversion; a caller value of 4
                // becomes 5, and 5 stays 5.
                int z = b0.b_2.z(changedFlags | 1);
                int z2 = b0.b_2.z(changedFlagsAlt);
                b0.h0_2 contentItem = (b0.h0_2) target;
                b0.h0_2 contentItem2 = (b0.h0_2) items;
                b0.h0_2 contentItem3 = (b0.h0_2) firstArg;
                b0.h0_2 contentItem4 = (b0.h0_2) secondArg;
                Function0 function0 = (Function0) onFirstAction;
                Function0 function02 = (Function0) onSecondAction;
                ToolbarState toolbarState = (ToolbarState) listStyling;
                b0.h0_2 contentItem5 = (b0.h0_2) label;
                app.bridge.Z_2 mutableState = (app.bridge.Z_2) cardStyling;
                b0.h0_2 contentItem6 = (b0.h0_2) handler;
                Function0 function03 = (Function0) action;
                Dimension.Content(contentItem, contentItem2, contentItem3, contentItem4, function0, function02, toolbarState, contentItem5, mutableState, contentItem6, function03, (androidx.compose.runtime.Composer) composer, z, z2);
                // Every branch returns Unit after the call because Function2 must yield an object
                // result.
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                int z3 = b0.b_2.z(changedFlags | 1);
                int z4 = b0.b_2.z(changedFlagsAlt);
                o0.p_2 modifierChain = (o0.p_2) target;
                List list = (List) items;
                String str = (String) firstArg;
                Function2 function22 = (Function2) secondArg;
                String str2 = (String) label;
                Function1 function1 = (Function1) handler;
                Function1 function12 = (Function1) onFirstAction;
                Function1 function13 = (Function1) onSecondAction;
                Vg.l_2 cardContentSlot = (Vg.l_2) action;
                ContentCardListStyling contentCardListStyling = (ContentCardListStyling) listStyling;
                ContentCardStyling contentCardStyling = (ContentCardStyling) cardStyling;
                ContentCardListKt.ContentCardList(modifierChain, list, str, function22, str2, function1, function12, function13, cardContentSlot, contentCardListStyling, contentCardStyling, (androidx.compose.runtime.Composer) composer, z3, z4);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                int z5 = b0.b_2.z(changedFlags | 1);
                int z6 = b0.b_2.z(changedFlagsAlt);
                // Reads the kind 2 slots: firstArg and secondArg come first, and target and items
                // carry the content items.
                androidx.compose.foundation.ScrollState navigator = (androidx.compose.foundation.ScrollState) firstArg;
                RegisterMutableData registerMutableData = (RegisterMutableData) secondArg;
                Function0 function04 = (Function0) onFirstAction;
                Function0 function05 = (Function0) onSecondAction;
                ToolbarState toolbarState2 = (ToolbarState) listStyling;
                b0.h0_2 contentItem7 = (b0.h0_2) target;
                app.bridge.Z_2 mutableState2 = (app.bridge.Z_2) cardStyling;
                b0.h0_2 contentItem8 = (b0.h0_2) items;
                StoreSelectorItem storeSelectorItem = (StoreSelectorItem) label;
                ResultListener resultListener = (ResultListener) handler;
                Function0 function06 = (Function0) action;
                StoreSelectionKt.StoreSelection(navigator, registerMutableData, function04, function05, toolbarState2, contentItem7, mutableState2, contentItem8, storeSelectorItem, resultListener, function06, (androidx.compose.runtime.Composer) composer, z5, z6);
                return Unit.INSTANCE;
        }
    }
}
