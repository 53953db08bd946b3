// Stand-in for androidx.loader.app.LoaderManager under the obfuscated name l0_2 the tree uses (a
// fragment's getLoaderManager()). The app starts no loaders; this keeps the manager per owner.
package androidx.fragment.app;

public abstract class l0_2 {
    public static l0_2 getInstance(Object owner) {
        return new l0_2() {
            @Override public boolean hasRunningLoaders() { return false; }
        };
    }

    public abstract boolean hasRunningLoaders();
}
