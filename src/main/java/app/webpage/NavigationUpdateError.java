/*
 * Adds nothing to NavigationNode; the constructor only passes its Navigator to the superclass.
 */
package app.webpage;

import navigation.NavigationNode;
import navigation.Navigator;

public final class NavigationUpdateError extends NavigationNode {
    public NavigationUpdateError(Navigator navigator) {
        super(navigator);
    }
}
