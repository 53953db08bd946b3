package uiresources;

/** Attribute id arrays for styleable lookups. */
public abstract class StyleableIds {

    /**
     * Holds the same single id as attrsSecondary.
     */
    public static final int[] attrsPrimary = {16842755};
    public static final int[] attrsSecondary = new int[]{16842755};
    public static final int[] attrsTertiary = new int[]{2130969014};
}
