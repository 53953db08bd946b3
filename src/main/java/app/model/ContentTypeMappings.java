/*
 * Builds a lookup table that maps each ContentType ordinal to a case number, 1 through 9 in
 * declaration order, for switch statements elsewhere. The table is filled once, when the class
 * loads.
 */
package app.model;

public abstract class ContentTypeMappings {
    public static final int[] $SwitchMap$app$model$ContentType;

    static {
        // The table is sized by values(), so every ordinal has a slot, and a slot left unset keeps
        // 0, which matches no case; PRODUCT, for example, gets 3.
        int[] iArr = new int[ContentType.values().length];
        // Each store sits in its own try block, so a constant missing at run time raises
        // NoSuchFieldError and skips only that slot instead of failing class initialization.
        try {
            iArr[ContentType.CONTENT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ContentType.PRODUCT_LISTING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ContentType.PRODUCT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ContentType.BLOG_POST.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[ContentType.HELP_PAGE.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[ContentType.FINDER.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[ContentType.LIBRARY_ITEM.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[ContentType.LINK.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[ContentType.UNKNOWN.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        $SwitchMap$app$model$ContentType = iArr;
    }
}
