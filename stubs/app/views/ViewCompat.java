// Stands in for androidx.core.view.ViewCompat under the name app.views.ViewCompat: a thin subclass of
// the androidx.core.view stand-in, so its static members (getRootWindowInsets) are the same ones.
package app.views;

public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}
