// Stands in for Material's ViewUtils reflection cache under the obfuscated name app.keyset.s1_2: a
// whether View.computeFitSystemWindows was looked up, b the method found (null when missing).
package app.keyset;

import java.lang.reflect.Method;

public final class s1_2 {
    public static boolean a;
    public static Method b;

    private s1_2() {
    }
}
