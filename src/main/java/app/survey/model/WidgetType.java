/*
 * Lists the survey widget kinds, each carrying a display string returned by getValue, plus a
 * static entries list built once at class load.
 */
package app.survey.model;

import org.jetbrains.annotations.NotNull;

public enum WidgetType {
    RADIO("Radio"),
    CHECKBOX("Checkbox"),
    CAROUSEL("Carousel"),
    GRID("Grid"),
    PILL("Pill"),
    VISUAL_LIST("Visual List");

    private static final kotlin.enums.EnumEntries $ENTRIES = com.bumptech.glide.e_2.M(values());
    @NotNull
    public static final WidgetTypeCompanion Companion = new WidgetTypeCompanion();
    @NotNull
    private final String value;

    WidgetType(String value) {
        this.value = value;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
