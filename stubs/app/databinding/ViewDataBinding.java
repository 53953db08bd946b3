// Stand-in for androidx.databinding.ViewDataBinding under the alias package app.databinding (see
// androidx.databinding.ViewDataBinding, which holds the behaviour).
package app.databinding;

import android.view.View;

public abstract class ViewDataBinding extends androidx.databinding.ViewDataBinding {
    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) { super(localFieldCount, root, bindingComponent); }
}
