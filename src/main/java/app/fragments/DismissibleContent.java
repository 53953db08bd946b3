/*
 * Composable content that, when enabled, shows an icon button drawing the shared back-arrow lambda
 * and wired to the dismiss action. The click handler is remembered in the composer and rebuilt
 * only when the action or the controller changes. When not enabled, nothing is emitted.
 */
package app.fragments;

import androidx.navigation.NavController;

import app.widgets.IconButtonHost;

import app.bridge.ComposerCompanion;
import app.bridge.Composer;
import app.bridge.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DismissibleContent implements Function2 {
    public final Function0 onDismiss;
    public final NavController scope;
    public final boolean enabled;

    public DismissibleContent(boolean enabled, Function0 function0, NavController scope) {
        this.enabled = enabled;
        this.onDismiss = function0;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        if ((((Number) obj2).intValue() & 3) != 2 ||
                !((ComposerImpl)composer).getSkipping()) {
            if (enabled) {
                ((ComposerImpl) composer).startReplaceGroup(-869091604);
                Function0 function0 = onDismiss;
                // The non-short-circuit | below makes both change checks run on every pass, so
                // neither value is left unchecked.
                boolean isDismissible = ((ComposerImpl) composer).changed(function0);
                NavController controller = scope;

                boolean changed = (isDismissible | ((ComposerImpl)composer).changedInstance(controller));
                Object descriptor = ((ComposerImpl)composer).rememberedValue();
                // EMPTY means no value has been remembered yet, so the first composition always
                // builds a handler.
                if (changed || descriptor == ComposerCompanion.EMPTY) {
                    // This constructor drops the controller and uses selector 0, so a null
                    // onDismiss gives a click that does nothing.
                    descriptor = new ActionRunner(function0, controller);
                    ((ComposerImpl)composer).updateRememberedValue(descriptor);
                }
                Function0 onClick = (Function0) descriptor;
                ((ComposerImpl)composer).endReplaceGroup(false);
                IconButtonHost.iconButton(onClick, null,
                    false,
                    null,
                    null,ComposableHolder.composableLambda,(ComposerImpl)composer,196608, 30);
            }
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
