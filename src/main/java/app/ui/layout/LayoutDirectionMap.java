/*
 * Builds a lookup table once, at class load, indexed by enum ordinal: Ltr gives 1, Rtl gives 2,
 * and any other direction gives 0.
 */
package app.ui.layout;

import ui.unit.m_2;

// Maps each layout direction's ordinal to its switch case.
public abstract class LayoutDirectionMap {

    public static final int[] $SwitchMap$k1$m_2;

    static {
        int[] mapping = new int[m_2.values().length];
        try {
            mapping[m_2.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[m_2.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$k1$m_2 = mapping;
    }
}
