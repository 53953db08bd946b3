package app.ui.layout;

import Ig.o_2;
import Ig.p_2;

/**
 * Abstract with only static members, so it is used without any instance.
 */
public abstract class DefaultSelection {

    // Created on first access, without synchronization.
    public static final Object defaultLazy = o_2.a(p_2.NONE, DefaultSelectionInitializer.INSTANCE);
}
