// Stand-in for androidx.lifecycle.MutableLiveData under its obfuscated name c0_2 (Kotlin code reaches it
// as MutableLiveData through a typealias).
package androidx.lifecycle;

public class c0_2<T> extends X_2<T> {
    public c0_2() { super(); }
    public c0_2(T value) { super(value); }

    @Override public void postValue(T value) { super.postValue(value); }
    @Override public void setValue(T value) { super.setValue(value); }
}
