/*
 * Binder interface whose two calls each pass a name and a HashMap; evaluate returns a string.
 */
package app.tagmanager;

import android.os.IInterface;

import java.util.HashMap;

public interface CustomEvaluator extends IInterface {
    String evaluate(String str, HashMap hashMap);

    void register(String str, HashMap hashMap);
}
