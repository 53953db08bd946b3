// Stand-in for androidx.databinding.OnRebindCallback: told by ViewDataBinding before a pass of its
// pending bindings (returning false halts the pass), when a halted pass is cancelled, and after it.
package androidx.databinding;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class OnRebindCallback<T extends ViewDataBinding> {
    public boolean onPreBind(T binding) { return true; }

    public void onCanceled(T binding) {}

    public void onBound(T binding) {}
}
