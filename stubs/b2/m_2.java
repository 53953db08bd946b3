// Stand-in for androidx.databinding.ViewDataBinding under its obfuscated name b2.m_2 (see
// androidx.databinding.ViewDataBinding, which holds the behaviour).
package b2;

import android.view.View;

public abstract class m_2 extends app.databinding.ViewDataBinding {
    protected m_2(int localFieldCount, View root, Object bindingComponent) { super(localFieldCount, root, bindingComponent); }
}
