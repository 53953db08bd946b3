// Stand-in for Material's BadgeState.State (the badge's settable values) under its shrunk name.
package Jb;

public class BadgeStateValues {
    public static final int NOT_SET = -2;
    public static final int BADGE_NUMBER_NONE = -1;

    public int backgroundColor;
    public int badgeTextColor;
    /** The badge's number (Material's State.number; the launcher's inlined setNumber writes it as maxCount). */
    public int maxCount = BADGE_NUMBER_NONE;
    public String text;
    public int maxNumber = NOT_SET;
    public int maxCharacterCount = NOT_SET;
    public boolean visible = true;
    public int horizontalOffset;
    public int verticalOffset;
    public CharSequence contentDescription;
    public int alpha = 255;
}
