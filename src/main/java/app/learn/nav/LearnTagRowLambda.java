/*
 * Function2 that calls LearnComposables.LearnTagRow with the captured index, enabled flag and
 * modifier chain, the composer it receives, updated flags and the captured count. The int argument
 * is unboxed but not used; the flags passed on are the captured changedFlags with bit 0 set, run
 * through ComposeUtils.updateChangedFlags.
 */
package app.learn.nav;

import app.bridge.Composer;
import app.bridge.ComposeUtils;
import app.learn.compose.LearnComposables;
import app.modifier.ModifierChain;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LearnTagRowLambda implements Function2 {
    public final int index;
    public final boolean enabled;
    public final ModifierChain style;
    public final int changedFlags;
    public final int count;

    public LearnTagRowLambda(int index, boolean enabled, ModifierChain modifier, int changedFlags, int count) {
        this.index = index;
        this.enabled = enabled;
        this.style = modifier;
        this.changedFlags = changedFlags;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The count goes after the flags, matching LearnTagRow's parameter order; captured flags 2
        // become 3 before updateChangedFlags.
        LearnComposables.LearnTagRow(this.index, this.enabled, this.style, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1), this.count);
        return Unit.INSTANCE;
    }
}
