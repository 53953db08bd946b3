/*
 * Holds one static b_2, built once from the shared TextButtonLabel instance.
 */
package app.ui.compose;

import j0.b_2;

public abstract class SecondaryContentHolder {

    public static final b_2 content;

    static {
        content = new b_2(false, 669920733, TextButtonLabel.INSTANCE);
    }
}
