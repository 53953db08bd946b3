/*
 * Holds one static b_2, built once from the shared DefaultContentLambda instance.
 */
package app.ui.compose;

import j0.b_2;

public abstract class ContentHolder {

    public static final b_2 content;

    static {
        content = new b_2(false, 37977058, DefaultContentLambda.INSTANCE);
    }
}
