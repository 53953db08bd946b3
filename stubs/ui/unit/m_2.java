// Stands in for Compose's LayoutDirection under the obfuscated name a Java switch table reads
// (ui.unit.m_2): its constants and values() are the LayoutDirection stand-in's own.
package ui.unit;

import androidx.compose.ui.unit.LayoutDirection;

public final class m_2 {
    public static final LayoutDirection Ltr = LayoutDirection.Ltr;
    public static final LayoutDirection Rtl = LayoutDirection.Rtl;

    private m_2() {
    }

    public static LayoutDirection[] values() {
        return LayoutDirection.values();
    }
}
