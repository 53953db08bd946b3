/*
 * Builds two ordinal-to-case tables at class load, for switches over ThemeData.FontStyle and
 * Alignment. Only HELVETICA_NEUE_HEAVY gets a label (1), and other font styles stay 0; LEFT,
 * CENTER and RIGHT get 1, 2 and 3. Each store is guarded, so a constant absent at runtime is
 * skipped instead of failing initialization.
 */
package app.prefs.sync;

import app.enums.Alignment;

import com.elvalin.common.domain.content.ThemeData;

public abstract class ThemeAlignmentSwitchMap {
    // Map enum ordinals to switch case labels.
    public static final int[] $SwitchMap$ThemeData$FontFamily;
    public static final int[] $SwitchMap$TextAlignment;

    static {
        int[] fontOrdinals = new int[ThemeData.FontStyle.values().length];
        try {
            fontOrdinals[ThemeData.FontStyle.HELVETICA_NEUE_HEAVY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ThemeData$FontFamily = fontOrdinals;
        int[] alignmentOrdinals = new int[Alignment.values().length];
        try {
            alignmentOrdinals[Alignment.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            alignmentOrdinals[Alignment.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            alignmentOrdinals[Alignment.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$TextAlignment = alignmentOrdinals;
    }
}
