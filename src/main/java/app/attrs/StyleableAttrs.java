/*
 * Holds two public constant int arrays listed in fixed order: styleAttrs with seven entries and
 * optionAttrs with two, shared as static fields.
 */
package app.attrs;

public abstract class StyleableAttrs {
    public static final int[] styleAttrs =
            {
                    16842931,
                    2130969357,
                    2130969358,
                    2130969359,
                    2130969408,
                    2130969418,
                    2130969419,
            };

    public static final int[] optionAttrs =
            {
                    2130969344,
                    2130969876,
            };
}
