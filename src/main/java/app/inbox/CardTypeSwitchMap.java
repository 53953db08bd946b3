/*
 * Builds a table from Braze CardType ordinals to case numbers 1–4 for use in a switch. Constants
 * that are not listed stay 0.
 */
package app.inbox;

import com.braze.enums.CardType;

public abstract class CardTypeSwitchMap {
    public static final int[] $SwitchMap$com$braze$enums$CardType;

    static {
        int[] iArr = new int[CardType.values().length];
        // Catching NoSuchFieldError means a constant that is missing at runtime leaves its slot at
        // 0 and class initialization still completes.
        try {
            iArr[CardType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CardType.CAPTIONED_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CardType.SHORT_NEWS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CardType.TEXT_ANNOUNCEMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$braze$enums$CardType = iArr;
    }
}
