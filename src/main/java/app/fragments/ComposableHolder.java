/*
 * Holds one shared ComposableLambda around the ArrowBackIconContent singleton, created once by the
 * static initializer when the class first loads.
 */
package app.fragments;

import app.composable.ComposableLambda;

public abstract class ComposableHolder {
    static {
        ArrowBackIconContent content = ArrowBackIconContent.instance;
        composableLambda = new ComposableLambda(false, 1740935747,
                content);
    }

    public static final ComposableLambda composableLambda;
}
