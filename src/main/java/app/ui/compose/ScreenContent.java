/*
 * Captures all sixteen arguments of ProductMapper.StoreSelectorScreen together with two flag words
 * and replays that call whenever invoked with a Composer. Unlike the kind-based lambdas in this
 * package it serves a single callee, so every field maps one to one onto a parameter in the same
 * order.
 */
package app.ui.compose;

import androidx.compose.foundation.ScrollState;
import app.ui.compose2.ToolbarState;
import app.bridge.Composer;
import app.bridge.Z_2;
import app.bridge.h0_2;
import com.elvalin.magic.view.me.StoreSelectorItem;
import store.ProductMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {

    public final o0.p_2 modifier;

    public final ScrollState scope;

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final h0_2 firstState;

    public final h0_2 secondState;

    public final ToolbarState toolbarState;

    public final h0_2 thirdState;

    public final Z_2 sharedState;

    public final h0_2 fourthState;

    public final StoreSelectorItem storeSelectorItem;

    public final Function0 thirdAction;

    public final Function0 fourthAction;

    public final boolean enabled;

    public final Function0 fifthAction;

    public final Function0 sixthAction;

    /**
     * First flag word; the replay sets its lowest bit before passing it through b0.b_2.z.
     */
    public final int changed;

    /**
     * Second flag word, passed through b0.b_2.z with no bit added.
     */
    public final int changed1;

    /**
     * Stores every argument unchanged; the argument order here must stay in step with the call in
     * invoke, since no types distinguish the six Function0 or the four h0_2 values.
     */
    public ScreenContent(o0.p_2 modifier, ScrollState scope, Function0 firstAction, Function0 secondAction, h0_2 firstState, h0_2 secondState, ToolbarState toolbarState, h0_2 thirdState, Z_2 sharedState, h0_2 fourthState, StoreSelectorItem storeSelectorItem, Function0 thirdAction, Function0 fourthAction, boolean enabled, Function0 fifthAction, Function0 sixthAction, int changed, int changed1) {
        this.modifier = modifier;
        this.scope = scope;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.firstState = firstState;
        this.secondState = secondState;
        this.toolbarState = toolbarState;
        this.thirdState = thirdState;
        this.sharedState = sharedState;
        this.fourthState = fourthState;
        this.storeSelectorItem = storeSelectorItem;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.enabled = enabled;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The next line only checks the second argument: the cast fails for a non-Integer and
        // getClass throws on null.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Example: changed 4 is passed as 4 | 1 = 5, while changed1 of 4 stays 4 before b0.b_2.z.
        ProductMapper.StoreSelectorScreen(this.modifier, this.scope, this.firstAction, this.secondAction, this.firstState, this.secondState, this.toolbarState, this.thirdState, this.sharedState, this.fourthState, this.storeSelectorItem, this.thirdAction, this.fourthAction, this.enabled, this.fifthAction, this.sixthAction, composer, b0.b_2.z(this.changed | 1), b0.b_2.z(this.changed1));
        return Unit.INSTANCE;
    }
}
