package app.magic.activity;

/**
 * Code that indexes into these arrays depends on the order of their entries. Reordering or
 * removing an entry shifts every later position.
 */
public abstract class ThemeAttributes {
    public static final int[] singleAttrs = {2130968578};
    public static final int[] twoAttrs = {2130968771, 2130969947};
    public static final int[] sevenAttrs = {2130969024, 2130969210, 2130969279, 2130969290, 2130969454, 2130969619, 2130969664};
    public static final int[] androidSingleAttr = {16843014};
    public static final int[] androidThreeAttrs = {16842766, 16843087, 2130969255};
    public static final int[] fourAttrs = {2130969298, 2130969333, 2130969334, 2130969338};
    public static final int[] fiveAttrs = {2130969332, 2130969335, 2130969336, 2130969337, 2130969339};
    public static final int[] threeAttrs = {2130968782, 2130968789, 2130970014};
    public static final int[] androidSevenAttrs = {16843087, 16843296, 16844118, 2130969081, 2130969237, 2130969425, 2130970126};
    public static final int[] twoMoreAttrs = {2130969541, 2130970097};
    /** The labeled text field's attributes (text, inputType, autofillHints, then the app's four). */
    public static final int[] labeledEditText = androidSevenAttrs;
    /** The beauty profile row's attributes (light style, label, large label, icon). */
    public static final int[] ItemZalnoRoAttr = fourAttrs;
    /** The product carousel section's attributes (view-all shown, title, colour). */
    public static final int[] itemProductListing = threeAttrs;
}
