// Stand-in for Material's BadgeState under its shrunk name: the values asked for (overridingState)
// and the values in force (currentState).
package Jb;

public class BadgeState {
    public final BadgeStateValues overridingState;
    public final BadgeStateValues currentState = new BadgeStateValues();

    /**
     * Values are copied as given, with no theme or style attributes read for unset ones, unlike
     * Material's BadgeState, which fills those from the badge style.
     */
    public BadgeState(BadgeStateValues storedState) {
        overridingState = storedState == null ? new BadgeStateValues() : storedState;
        currentState.backgroundColor = overridingState.backgroundColor;
        currentState.badgeTextColor = overridingState.badgeTextColor;
        currentState.maxCount = overridingState.maxCount;
        currentState.text = overridingState.text;
        currentState.maxNumber = overridingState.maxNumber;
        currentState.maxCharacterCount = overridingState.maxCharacterCount;
        currentState.visible = overridingState.visible;
        currentState.horizontalOffset = overridingState.horizontalOffset;
        currentState.verticalOffset = overridingState.verticalOffset;
        currentState.contentDescription = overridingState.contentDescription;
        currentState.alpha = overridingState.alpha;
    }

    public boolean hasText() {
        return currentState.text != null;
    }

    public boolean hasNumber() {
        return currentState.maxCount != BadgeStateValues.BADGE_NUMBER_NONE;
    }
}
