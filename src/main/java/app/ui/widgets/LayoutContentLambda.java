/*
 * Captures the arguments of one PercentIndicator call so the call can be repeated through a
 * Function2 that takes a composer and a flags value. invoke ignores the flags and casts the
 * composer.
 */
package app.ui.widgets;

import app.bridge.ComposeUtils;
import app.bridge.ComposerHandle;

import app.compose.util.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.modifier.ModifierChain;

public final class LayoutContentLambda implements Function2 {
    public final float percent;
    public final ModifierChain modifier;
    public final float size;
    /**
     * Change flags from the original call. invoke sets bit 0 before passing them through
     * ComposeUtils.constructor_impl, so 4 becomes 5.
     */
    public final int changed;

    public LayoutContentLambda(float percent, float size, int changed, ModifierChain modifier) {
        this.percent = percent;
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Throws ClassCastException if the first argument is not a ComposerHandle.
        ComposerHandle composerHandle = (ComposerHandle) composer;
        // Re-invokes the indicator with the captured arguments.
        int updatedChanged = ComposeUtils.constructor_impl(this.changed | 1);
        ComposeHelpers.PercentIndicator(this.percent, this.modifier, this.size, composerHandle, updatedChanged);
        return Unit.INSTANCE;
    }
}
