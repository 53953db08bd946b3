/*
 * Function2 that captures an icon id, text, modifier chain, three long values and flags, and on
 * each invoke forwards them with the given composer to e_2.j, returning Unit.
 */
package app.glide.content;

import app.bridge.ComposeUtils;
import app.bridge.Composer;

import app.modifier.ModifierChain;

import com.bumptech.glide.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconPainterContent implements Function2 {
    public final String text;
    public final ModifierChain style;
    public final int iconId;
    public final long startTime;
    public final long endTime;
    public final long elapsed;
    public final int flags;

    public IconPainterContent(int iconId, String str, ModifierChain modifierChain, long startTime, long endTime, long elapsed, int flags) {
        this.iconId = iconId;
        this.text = str;
        this.style = modifierChain;
        this.startTime = startTime;
        this.endTime = endTime;
        this.elapsed = elapsed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Sets bit 0 before the update: flags 6 becomes 7, and flags 7 stays 7.
        int changedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        e_2.j(this.iconId, this.text, this.style, this.startTime, this.endTime, this.elapsed, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
