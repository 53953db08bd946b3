/*
 * A static initializer fills an ordinal-indexed table once, giving CALENDAR 1, TAB 2, CONTENT 3
 * and VIDEO 4; any slot left unset stays 0.
 */
package app.deeplink2;

// Maps ModuleType ordinals to the case numbers used by switches over ModuleType.
public abstract class ModuleTypeMapping {
    public static final int[] $SwitchMap$app$deeplink2$ModuleType;

    static {
        int[] mapping = new int[ModuleType.values().length];
        try {
            // Each store sits in its own try block, so a constant missing at run time
            // (NoSuchFieldError) leaves only its own slot at 0.
            mapping[ModuleType.CALENDAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ModuleType.TAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ModuleType.CONTENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ModuleType.VIDEO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$deeplink2$ModuleType = mapping;
    }
}
