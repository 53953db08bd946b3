package app.prefs.sync;

import com.elvalin.common.domain.content.ThemeData;

public abstract class ThemeAlignmentSwitchMap {
    // Map enum ordinals to switch case labels.
    public static final int[] $SwitchMap$ThemeData$FontFamily;
    public static final int[] $SwitchMap$TextAlignment;

    static {
        // Only HELVETICA_NEUE_HEAVY is labelled; every other font family reads 0 and takes the
        // default branch.
        int[] fontOrdinals = new int[ThemeData.FontFamily.values().length];
        try {
            fontOrdinals[ThemeData.FontFamily.HELVETICA_NEUE_HEAVY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ThemeData$FontFamily = fontOrdinals;
        // Alignment labels: LEFT 1, CENTER 2, RIGHT 3.
        int[] alignmentOrdinals = new int[TextAlignment.values().length];
        try {
            alignmentOrdinals[TextAlignment.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            alignmentOrdinals[TextAlignment.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            alignmentOrdinals[TextAlignment.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$TextAlignment = alignmentOrdinals;
    }
}
