// Stand-in for androidx.databinding.ViewDataBinding under the name app.databinding.BindingBase the tree's
// generated bindings extend (see androidx.databinding.ViewDataBinding, which holds the behaviour).
package app.databinding;

import android.view.View;

public abstract class BindingBase extends b2.m_2 {
    protected BindingBase(int localFieldCount, View root, Object bindingComponent) { super(localFieldCount, root, bindingComponent); }
}
