// Stand-in for androidx.recyclerview:recyclerview's DefaultItemAnimator (no animations run here).
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends SimpleItemAnimator {
}
