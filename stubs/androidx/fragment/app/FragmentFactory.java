// Stand-in for androidx.fragment.app.FragmentFactory: makes fragments from class names.
package androidx.fragment.app;

public class FragmentFactory {
    public static Class<? extends Fragment> loadFragmentClass(ClassLoader classLoader, String className) {
        try {
            // A class that is not a Fragment throws ClassCastException here; AndroidX wraps it in
            // InstantiationException.
            return Class.forName(className, false, classLoader).asSubclass(Fragment.class);
        } catch (ClassNotFoundException e) {
            throw new Fragment.InstantiationException("Unable to instantiate fragment " + className + ": make sure class name exists", e);
        }
    }

    public Fragment instantiate(ClassLoader classLoader, String className) {
        try {
            return loadFragmentClass(classLoader, className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new Fragment.InstantiationException("Unable to instantiate fragment " + className, e);
        }
    }
}
