/*
 * Re-runs one of three AppHelpers layout composables by variant: 0 calls CarouselLayoutItem, 1
 * calls GridLayoutItem, and any other value calls LayoutWidgetItem. All three take the same four
 * captured values in constructor order, the given composer, and updateChangedFlags of the stored
 * flags with bit 0 set.
 */
package app.question;

import app.bridge.UiComposer;
import app.bridge.ComposeUtils;
import app.deeplink3.AppHelpers;
import app.enums.LayoutWidgetData;
import app.media2.VideoTracker;
import app.modifier.ModifierChain;
import Vg.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda2 implements Function2 {

    public final int variant;
    /**
     * Field names do not match contents: onClick holds the ModifierChain, modifier the
     * LayoutWidgetData, onCdpClick the card content slot, contentPadding the padding values and
     * override the changed flags.
     */
    public final l_2 onCdpClick;
    public final ModifierChain onClick;
    public final LayoutWidgetData modifier;
    public final Z3.l_2 contentPadding;
    public final int override;

    public ListContentLambda2(ModifierChain modifierChain, LayoutWidgetData layoutWidgetData, l_2 cardContentSlot, Z3.l_2 paddingValues, int changed, int variant) {
        this.variant = variant;
        this.onClick = modifierChain;
        this.modifier = layoutWidgetData;
        this.onCdpClick = cardContentSlot;
        this.contentPadding = paddingValues;
        this.override = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).intValue();
                // override | 1 sets bit 0, so 4, for example, becomes 5; the second argument is
                // unboxed only for its cast and is otherwise unused.
                AppHelpers.CarouselLayoutItem(this.onClick, this.modifier, this.onCdpClick, this.contentPadding, composer, ComposeUtils.updateChangedFlags(this.override | 1));
                return Unit.INSTANCE;
            case 1:
                UiComposer gridComposer = (UiComposer) obj;
                ((Integer) obj2).intValue();
                AppHelpers.GridLayoutItem(this.onClick, this.modifier, this.onCdpClick, this.contentPadding, gridComposer, ComposeUtils.updateChangedFlags(this.override | 1));
                return Unit.INSTANCE;
            default:
                UiComposer widgetComposer = (UiComposer) obj;
                ((Integer) obj2).intValue();
                AppHelpers.LayoutWidgetItem(this.onClick, this.modifier, this.onCdpClick, this.contentPadding, widgetComposer, ComposeUtils.updateChangedFlags(this.override | 1));
                return Unit.INSTANCE;
        }
    }
}
