/*
 * Both tables are filled once, when the class is initialized. ItemAppearance NAVIGATION and MODAL
 * map to 1 and 2, and Style GRID, CAROUSEL and FEED map to 1, 2 and 3. Any ordinal left unset
 * stays 0, which no case uses.
 */
package app.layout.mapper;

import com.elvalin.mothership.model.LayoutWidget;

// Ordinal-to-case lookup tables for switches over the LayoutWidget enums.
public abstract class LayoutWidgetSwitchMap {
    public static final int[] $SwitchMap$com$elvalin$mothership$model$LayoutWidget$ItemAppearance;
    public static final int[] $SwitchMap$com$elvalin$mothership$model$LayoutWidget$Style;

    static {
        // Sized from values(), so every ordinal of the enum as loaded at run time is a valid
        // index.
        int[] itemAppearanceMap = new int[LayoutWidget.ItemAppearance.values().length];
        // Each store has its own try, so a constant absent from the enum at run time raises
        // NoSuchFieldError. That only leaves its slot at 0, rather than failing class
        // initialization or skipping the other entries.
        try {
            itemAppearanceMap[LayoutWidget.ItemAppearance.NAVIGATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            itemAppearanceMap[LayoutWidget.ItemAppearance.MODAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elvalin$mothership$model$LayoutWidget$ItemAppearance = itemAppearanceMap;
        int[] styleMap = new int[LayoutWidget.Style.values().length];
        try {
            styleMap[LayoutWidget.Style.GRID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[LayoutWidget.Style.CAROUSEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[LayoutWidget.Style.FEED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elvalin$mothership$model$LayoutWidget$Style = styleMap;
    }
}
