// Stand-in for androidx.navigation.NavDirections: an action id and its arguments.
package androidx.navigation;

public interface NavDirections extends N3.G_2 {
    int getActionId();

    @Override
    default int a() { return getActionId(); }
}
